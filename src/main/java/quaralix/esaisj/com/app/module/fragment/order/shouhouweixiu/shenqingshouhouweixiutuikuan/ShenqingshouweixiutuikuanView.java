/*
 * Callbacks the refund-request presenter uses to hand results back to its screen: the intervention
 * check, an upload error, an uploaded image's URL with its slot type, and the order list.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GetIsNeedIntervene;

public interface ShenqingshouweixiutuikuanView extends BaseView {

    void getIsNeedIntervene(GetIsNeedIntervene data);
    void showError(String message);

    /**
     * The type is the same string the caller passed to UploadFile.
     */
    void goodsImg(String fullUrl, String type);

    void getActivistOrderList(GetActivistOrderList data);
}
