/*
 * Fetches data for the referral screen from three Marketing endpoints, sends the login token as a
 * Bearer Authorization header, parses each JSON response with Gson and hands the result to the
 * attached WodetuijianView. The two list requests page on their own counters, skipCount and
 * skipCount2. A refresh resets its counter to 1. A load-more raises it before the request and
 * lowers it again on failure. Errors from all three requests go to the view's getError with the
 * exception message.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.com.app.bean.GetRebateTraderRebate;
import quaralix.esaisj.com.app.bean.GetRebateTraders;
import quaralix.esaisj.com.app.bean.ReferenceInfo;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class WodetuijianPresenter extends BasePresenter<WodetuijianView> {
    /**
     * 1-based page counters, one per list, shared by every call on this presenter, including calls
     * whose responses are still pending.
     */
    private  int skipCount=1;
    private  int skipCount2=1;
    public void getRebateTraderRebate(final boolean isRefres, String search){
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount = skipCount + 1;
        }
        // Snapshot of the page this call asked for. Example: skipCount is 3, a load-more makes it
        // 4, and the request fails. Since skipCount is still 4, it goes back to 3, so the next
        // load-more asks for page 4 again. If a refresh had reset it to 1 in between, the values
        // differ and no rollback happens.
        final int page = skipCount;
        // The counter is sent as currentPage, alongside a fixed pageNumber of 10 and the caller's
        // search text.
        EasyHttp.post("api/Marketing/GetRebateTraderRebate").headers("Authorization", "Bearer "+ SettingsUtil.getToken()).params("pageNumber", String.valueOf(10)).params("currentPage", String.valueOf(skipCount)).params("search", search).execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                // Only this list request shows and hides the loading dialog; the other two have
                // empty start and completion callbacks.
                showLoadingDialog();
            }
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }
            @Override
            public void onError(ApiException e) {
                if (!isRefres && skipCount == page) {
                    skipCount = page - 1;
                }
                getBaseView().getError(e.getMessage());
            }
            @Override
            public void onSuccess(String response) {
                GetRebateTraderRebate getRebateTraderRebatevo = GsonUtils.fromJson(response, GetRebateTraderRebate.class);
                // Passes the counter as it stands when the response arrives, which is the
                // requested page unless another call changed it meanwhile.
                getBaseView().getRebateTraderRebate(getRebateTraderRebatevo, skipCount);
            }

        });
    }
    /**
     * Same paging and rollback scheme as getRebateTraderRebate, but on skipCount2 and with no
     * loading dialog.
     */
    public void getRebateTraders(final boolean isRefres, String search){
        if(isRefres){
            skipCount2 = 1;
        }else{
            skipCount2 = skipCount2+1;
        }
        final int page = skipCount2;
        EasyHttp.post("api/Marketing/GetRebateTraders").headers("Authorization", "Bearer "+ SettingsUtil.getToken()).params("pageNumber", String.valueOf(10)).params("currentPage", String.valueOf(skipCount2)).params("search", search).execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(ApiException e) {
                if (!isRefres && skipCount2 == page) {
                    skipCount2 = page - 1;
                }
                getBaseView().getError(e.getMessage());
            }
            @Override
            public void onSuccess(String response) {
                GetRebateTraders getRebateTraderRebatevo = GsonUtils.fromJson(response, GetRebateTraders.class);
                getBaseView().getRebateTraders(getRebateTraderRebatevo, skipCount2);
            }

        });
    }
    /**
     * No paging or parameters, and neither counter is touched, so it can run alongside the list
     * requests.
     */
    public void referenceInfo(){
        EasyHttp.post("api/Marketing/ReferenceInfo").headers("Authorization", "Bearer "+ SettingsUtil.getToken()).execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(ApiException e) {
                getBaseView().getError(e.getMessage());
            }
            @Override
            public void onSuccess(String response) {
                ReferenceInfo referenceInfo = GsonUtils.fromJson(response, ReferenceInfo.class);
                getBaseView().referenceInfo(referenceInfo);
            }

        });
    }
}
