/*
 * Callbacks through which Tianjiasangping2Presenter hands parsed replies and image-upload progress
 * to its screen. Every method has an empty default body, so an implementer overrides only the ones
 * it needs.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping2;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;

public interface Tianjiasangping2View extends BaseView {

    default void onImageUploadedCallback(List<CmlGoodsImg> cmlGoodsImgs){

    };
    default void onCategoriesCallback(GetCategories getCategories){

    };
    default void onSkuByCategoryCallback(GetSkuByCategory getSkuByCategory){

    };
    default void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId){

    };
    default void onGoodsTemplatesPicsCallback(List<String> imgUrl, String id){

    };

    /**
     * Called around an image upload. Left at the empty default, the upload shows no indicator at
     * all.
     */
    default void showImgLoading(){

    }
    default void hideImgLoading(){

    }


}
