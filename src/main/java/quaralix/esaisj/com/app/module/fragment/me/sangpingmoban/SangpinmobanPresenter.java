/*
 * Sends the template list and delete requests with a bearer token from SettingsUtil and passes
 * parsed results to the attached view. Paging state lives in skipCount, a page index shared by all
 * list calls. A refresh resets it, load-more increments it before the request, and a failed
 * load-more steps it back. Delete results go to addGoodsTemplates, whose handler in the activity
 * starts a fresh list load.
 */
package quaralix.esaisj.com.app.module.fragment.me.sangpingmoban;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.AddGoodsTemplates;
import quaralix.esaisj.com.app.bean.GetListByPage;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class SangpinmobanPresenter extends BasePresenter<SangpinmobanView> {
    /**
     * Index of the last page requested, not an item offset; the request sends skipCount * 30 as
     * skip.
     */
    private int skipCount=0;
    /**
     * 获取商品模板列表
     *
     * @param categoriesId 分类
     * @param searchTxt    搜索关键字
     * @param isRefres     是否是第一次加载
     */
    public void getListByPage(String categoriesId, String searchTxt, boolean isRefres) {
        // Example: after a refresh (0) and two load-mores, skipCount is 2 and the request asks for
        // skip 60, limit 30.
        if (isRefres) {
            skipCount=0;
        } else {
            skipCount++;
        }
        EasyHttp.post("api/OrderCenter/GetListByPage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("searchTxt", searchTxt)
                .params("skip", String.valueOf(skipCount * 30))
                .params("categoriesId", categoriesId)
                .params("limit", "30")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Rolling back a failed load-more makes the next load-more ask for the
                        // same page again; a refresh needs no rollback because the counter is
                        // already 0.
                        if (!isRefres && skipCount > 0) {
                            skipCount--;
                        }
                        getBaseView().getListByPageError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetListByPage getListByPage = GsonUtils.fromJson(s, GetListByPage.class);
                        if (isAttach()) {
                            // The counter value at response time is passed along, so the view can
                            // tell a first page (0) from a later one.
                            getBaseView().getListByPage(getListByPage, skipCount);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 删除商品模板
     *
     * @param id 模板ID
     */
    public void DelTemplates(String id) {
        EasyHttp.post("api/OrderCenter/DelTemplates")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isAttach()) {
                            // Delete failures reuse the list error handler, so they produce the
                            // same login redirect, toasts and error state as a failed list load.
                            getBaseView().getListByPageError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddGoodsTemplates addGoodsTemplates = GsonUtils.fromJson(s, AddGoodsTemplates.class);
                        if (isAttach()) {
                            getBaseView().addGoodsTemplates(addGoodsTemplates);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
