/*
 * Fetches one page of after-sales orders of a given type and hands it to the attached view. Each
 * presenter instance keeps its own page counter, and each tab fragment creates its own presenter,
 * so every tab pages on its own. A refresh resets the counter, a load-more advances it, and a
 * failed load-more rolls it back.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.CustomerServiceListPage;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ShouhouguanliPresenter extends BasePresenter<ShoushouguanliView> {
    /**
     * Holds a 1-based page number (1, 2, 3…), which is sent as SkipCount.
     */
    private int skipCount = 1;

    /**
     * 售后单分页列表
     *
     * @param Status   售后单类型
     * @param isRefres true 从第一页重新加载，false 加载下一页
     */
    public void customerServiceListPage(String Status,boolean isRefres) {
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount = skipCount + 1;
        }
        // Remembers the page this request asked for. For example, after pages 1 and 2 a load-more
        // sends 3; if it fails, the counter returns to 2, so the next load-more asks for 3 again.
        final int requestedPage = skipCount;
        EasyHttp.get("api/Aftersales/CustomerServiceListPage?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Type", Status)
                .params("MaxResultCount", String.valueOf(10))
                .params("SkipCount", String.valueOf(skipCount))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        CustomerServiceListPage claimApplyPageListForApp = GsonUtils.fromJson(s, CustomerServiceListPage.class);
                        if (isAttach()) {
                            // Passes the counter as read when the response arrives; the views
                            // treat 1 as a first page that replaces the list.
                            getBaseView().customerServiceListPage(claimApplyPageListForApp, skipCount);

                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Rolls back only a failed load-more, and only if no later call has moved
                        // the counter since.
                        if (!isRefres && skipCount == requestedPage) {
                            skipCount = requestedPage - 1;
                        }
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


}
