/*
 * Presenter for a goods-template form. It loads home initialization data and category SKUs,
 * uploads image files, creates or updates a template, and fetches an existing template, each
 * through an EasyHttp POST. Responses arrive as raw strings, are parsed with GsonUtils into beans,
 * and reach the XinzengView only while isAttach() is true. Most calls send the stored token as a
 * Bearer Authorization header and show the shared loading dialog while they run. The upload uses
 * the view's own image-loading indicator instead. Create and update report back through the same
 * success and error callbacks on the view.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.CmlGoodsImg;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;
import quaralix.esaisj.com.app.bean.GoodsTemplate;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class XinzengPresenter extends BasePresenter<XinzengView> {
    public void getInitIndex () {
        // The parsed InitIndex goes to the view without any check of a response code, unlike
        // getSkuByCategory and the template calls.
        EasyHttp.post("api/Home/InitIndex")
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
                        // The dialog is dismissed here as well as in onCompleted, so a failed
                        // request does not leave it showing.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        InitIndex initIndex = GsonUtils.fromJson(s, InitIndex.class);
                        if(isAttach()){
                            getBaseView().getInitIndex(initIndex);
                        }
                    }
                });
    }

    public void getSkuByCategory (String categoriesID) {
        EasyHttp.post("api/OrderCenter/GetSkuByCategory")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("categoriesId", categoriesID)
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
                        // Only code 0 reaches the view. Any other code is dropped silently, so the
                        // view gets no callback for a failed lookup, though the dialog is still
                        // closed.
                        if(getSkuByCategory.getCode() == 0)
                            if(isAttach()){
                                getBaseView().getSkuByCategory(getSkuByCategory);
                            }
                    }
                });
    }

    public void uploadFiles(List<String> stringList) {
        // The request is kept in a variable so the loop can add one multipart part per path before
        // execute is called.
        PostRequest request = EasyHttp.post("upload");
        for (String s : stringList) {
            File file = new File(s);
            // Every file goes under the same field name "files". For ["/a/x.jpg", "/a/y.png"] this
            // adds two parts named files, with filenames x.jpg and y.png. An empty list sends the
            // request with no file parts.
            request.params("files", file, file.getName(), null);
        }
        request.execute(new CallBack<String>() {
            @Override
            public void onStart() {
                getBaseView().showImgLoading();
            }

            @Override
            public void onCompleted() {
                getBaseView().hideImgLoading();
            }

            @Override
            public void onSuccess(String s) {
                // An anonymous TypeToken subclass keeps the generic List<CmlGoodsImg> type at
                // runtime, so Gson builds CmlGoodsImg elements instead of generic maps. The
                // response body must be a bare JSON array.
                Type listType = new TypeToken<List<CmlGoodsImg>>() {
                }.getType();
                List<CmlGoodsImg> listAlarm = GsonUtils.fromJson(s, listType);
                if (isAttach()) {
                    getBaseView().goodsImg(listAlarm);
                }
            }


            @Override
            public void onError(ApiException e) {
                // On error the image indicator is hidden here, and the view gets no other notice
                // of the failure.
                if (isAttach()) {
                    getBaseView().hideImgLoading();
                }
            }

        });
    }

    public void addGoodsTemplates(String title, String categories, String thirdId, String goodsRemark, List<String> img, String remark) {
        // The fields are packed into a map and sent as one JSON string in the form field data, not
        // as separate params. Pics becomes a JSON array, for example ["p1","p2"]. The keys mix
        // casing ("thirdId" beside "Title"), and they are sent exactly as written.
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("CategoriesID", categories);
        map.put("thirdId", thirdId);
        map.put("GoodsRemark", goodsRemark);
        map.put("Remark", remark);
        map.put("Pics", img);
        EasyHttp.post("api/OrderCenter/AddGoodsTemplatesToWx")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("data", GsonUtils.toJson(map))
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
                        if (isAttach()) {
                            getBaseView().addGoodsTemplatesError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddGoodsTemplates addGoodsTemplates = GsonUtils.fromJson(s, AddGoodsTemplates.class);
                        // Code 0 counts as success, and any other code sends the server's msg to
                        // addGoodsTemplatesError. Transport failures in onError send the exception
                        // message to that same callback.
                        if (addGoodsTemplates.getCode() == 0) {
                            if (isAttach()) {
                                getBaseView().addGoodsTemplates(addGoodsTemplates);
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().addGoodsTemplatesError(addGoodsTemplates.getMsg());
                            }
                        }
                    }
                });
    }

    public void UpdateTemplates(String title, String categories, String id,
                                                           String thirdId, String goodsRemark,
                                                           List<String> img, String remark) {
        // The payload is the same as in addGoodsTemplates, plus an Id entry that carries the id
        // argument.
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("Id", id);
        map.put("CategoriesID", categories);
        map.put("thirdId", thirdId);
        map.put("GoodsRemark", goodsRemark);
        map.put("Remark", remark);
        map.put("Pics", img);
        EasyHttp.post("api/OrderCenter/UpdateTemplatesToWx")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("data", GsonUtils.toJson(map))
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
                        if (isAttach()) {
                            getBaseView().addGoodsTemplatesError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddGoodsTemplates addGoodsTemplates = GsonUtils.fromJson(s, AddGoodsTemplates.class);
                        if (addGoodsTemplates.getCode() == 0) {
                            if (isAttach()) {
                                // This reuses the add callbacks, so the view cannot tell from the
                                // callback alone whether a create or an update succeeded.
                                getBaseView().addGoodsTemplates(addGoodsTemplates);
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().addGoodsTemplatesError(addGoodsTemplates.getMsg());
                            }
                        }
                    }
                });
    }

    public void getGoodsTemplates (String id) {
        EasyHttp.post("api/OrderCenter/GetGoodsTemplates")
                .params("Id", id)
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
                        GoodsTemplate getGoodsTemplates = GsonUtils.fromJson(s, GoodsTemplate.class);
                        // A non-zero code is dropped without any call to the view, though the
                        // dialog still closes.
                        if(getGoodsTemplates.getCode() == 0){
                            if(isAttach()){
                                getBaseView().onGetGoodsTemplates(getGoodsTemplates);
                            }
                        }

                    }
                });
    }
}
