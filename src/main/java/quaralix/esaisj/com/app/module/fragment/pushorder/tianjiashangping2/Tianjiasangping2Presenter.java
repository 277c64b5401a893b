/*
 * Fetches order categories, the SKUs of one category and the goods of a pay order, and uploads
 * local image files, each through a single EasyHttp POST. JSON replies are parsed with GsonUtils
 * into the matching bean and passed to a Tianjiasangping2View callback. The three lookups share
 * one pattern: the loading dialog is shown on start and dismissed on completion and on error, and
 * the view is called only while one is attached. The upload reports progress through the view's
 * own image-loading methods instead of the dialog.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.tianjiashangping2;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetGoodsInfoByPayOrderId;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class Tianjiasangping2Presenter extends BasePresenter<Tianjiasangping2View> {
    /**
     * Only this request carries the bearer token from SettingsUtil. A reply whose code is not 0 is
     * dropped without any view callback, so the screen gets no categories and no error.
     */
    public void getCategories() {
        EasyHttp.post("api/OrderCenter/GetCategories")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The dialog is closed on failure too, so a failed request never leaves it
                        // on screen. The ApiException itself is not passed on to the view.
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {

                        GetCategories getCategories = GsonUtils.fromJson(s, GetCategories.class);
                        // The reply arrives asynchronously, so isAttach is checked before
                        // getBaseView to skip delivery when no view is attached any more.
                        if (getCategories.getCode() == 0) {
                            if (isAttach()) {
                                getBaseView().onCategoriesCallback(getCategories);
                            }

                        }

                    }
                });
    }

    /**
     * Posts the category id as the form field categoriesId with no Authorization header. Only a
     * code of 0 reaches onSkuByCategoryCallback.
     */
    public void getSkuByCategory(String id) {
        EasyHttp.post("api/OrderCenter/GetSkuByCategory")
                .params("categoriesId", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {

                        GetSkuByCategory getSkuByCategory = GsonUtils.fromJson(s, GetSkuByCategory.class);
                        if (getSkuByCategory.getCode() == 0) {
                            if (isAttach()) {
                                getBaseView().onSkuByCategoryCallback(getSkuByCategory);
                            }
                        }

                    }
                });
    }


    public void getGoodsInfoByPayOrderId(String id) {
        EasyHttp.post("api/OrderCenter/GetGoodsInfoByPayOrderId")
                .params("PayOrderID", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {

                        // Unlike the two lookups above, there is no code check here: the parsed
                        // bean reaches the view whatever its code, so the view has to inspect it.
                        GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId = GsonUtils.fromJson(s, GetGoodsInfoByPayOrderId.class);

                        if (isAttach()) {
                            getBaseView().onGoodsInfoByPayOrderIdCallback(getGoodsInfoByPayOrderId);
                        }

                    }
                });
    }


    /**
     * Builds one multipart request with one part per path, all under the same key files. For
     * example, two paths give two parts named files, each carrying its own file name. An empty
     * list still sends the request, with no parts.
     */
    public void uploadFiles(List<String> Files) {

        PostRequest post = EasyHttp.post("fileservice/uploadImg");
        for (String filePath : Files) {
            // The path is not checked here, so a missing file only shows up when the request body
            // is written.
            File file = new File(filePath);
            post.params("files", file, file.getName(), null);
        }
        post.execute(new CallBack<String>() {
            @Override
            public void onStart() {
                // Uses the view's image indicator instead of the loading dialog, so an upload does
                // not block the screen the way the lookups do.
                getBaseView().showImgLoading();
            }

            @Override
            public void onCompleted() {
                getBaseView().hideImgLoading();
            }

            @Override
            public void onError(ApiException e) {
                if (isAttach()) {
                    getBaseView().hideImgLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The reply is a bare JSON array, so a TypeToken supplies the List<CmlGoodsImg>
                // type that a plain class literal cannot express.
                List<CmlGoodsImg> cmlGoodsImgs = GsonUtils.fromJson(result, new TypeToken<List<CmlGoodsImg>>() {
                }.getType());

                if (isAttach()) {
                    getBaseView().onImageUploadedCallback(cmlGoodsImgs);
                }


            }
        });
    }

}
