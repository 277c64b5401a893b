/*
 * Callback contract that the Xinzeng presenter drives: one method per parsed response, a pair for
 * the image-upload indicator, and one success and error pair shared by template create and update.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.AddMerchantPhotos;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.bean.GoodsTemplate;
import quaralix.esaisj.com.app.bean.InitIndex;

public interface XinzengView extends BaseView {
    void getInitIndex(InitIndex initIndex);
    void getSkuByCategory(GetSkuByCategory getSkuByCategory);
    void goodsImg(List<CmlGoodsImg> cmlGoodsImgs);
    void showImgLoading();
    void hideImgLoading();
    void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates);
    /**
     * This receives either the server msg for a non-zero code or the exception message from a
     * failed request.
     */
    void addGoodsTemplatesError(String s);
    void onGetGoodsTemplates(GoodsTemplate getGoodsTemplates);

    void onAddMerchantPhotos(AddMerchantPhotos addMerchantPhotos);
}
