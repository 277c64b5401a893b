/*
 * Callbacks the presenter uses to hand results to the screen: the order data, one uploaded image
 * per upload, the submit result, and the message of any failed request.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddCustomerService;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.bean.GoodsImg;

public interface ShenqingjiancheweixiuView extends BaseView {

    void getActivistOrderList(GetActivistOrderList activistOrderList);

    void UploadFile(GoodsImg goodsImg);

    void AddCustomerService(AddCustomerService addCustomerService);

    void getError(String message);
}
