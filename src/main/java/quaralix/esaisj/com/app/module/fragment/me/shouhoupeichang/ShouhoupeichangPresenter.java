/*
 * Loads pages of after-sale claims and revokes a claim application, handing each result to the
 * attached ShoushoupeichangView. Paging state lives in skipCount: a refresh resets it to page 1, a
 * load-more advances it, and a failed load-more steps it back so the next attempt asks for the
 * same page again. The list uses an EasyHttp GET with a fixed page size of 10. The revoke uses a
 * Retrofit call on an io thread, observed on the main thread, with a loading dialog around it.
 * Every callback checks isAttach before touching the view.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.ClaimListData;
import quaralix.esaisj.com.app.bean.DelClaimApply;
import quaralix.esaisj.com.app.service.IOrderApiService;

public class ShouhoupeichangPresenter extends BasePresenter<ShoushoupeichangView> {
    /**
     * Holds the 1-based number of the last requested page. It is shared by all list calls on this
     * instance, so one presenter tracks exactly one list.
     */
    private int skipCount = 1;


    public void getClaimListByPage(final String status, boolean isRefresh) {
        if (isRefresh) {
            skipCount = 1;
        } else {
            skipCount += 1;
        }
        // Snapshot of the page this call asks for. onError uses it to roll back only if nothing
        // else has moved skipCount since. Example: load-more moves 1 to 2 and fails, skipCount is
        // still 2, so it goes back to 1.
        final int page = skipCount;
        // Requests page skipCount, which equals page at this point, with 10 rows per page.
        GetRequest request = EasyHttp.get("/transaction/order/afterSaleClaimService/findAfterSaleClaimListByPageForApp?_c=1")
                .params("status", status)
                .params("pageSize", String.valueOf(10))
                .params("page", String.valueOf(skipCount));
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                if (!isRefresh && skipCount == page)
                    skipCount--;
                if (isAttach())
                    getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String message) {
                // Parses the raw JSON body into ClaimListData before handing it on.
                ClaimListData claimListData = GsonUtils.fromJson(message, ClaimListData.class);
                if (isAttach())
                    getBaseView().getClaimList(claimListData, skipCount);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    public void delClaimApply(String Id) {
        // The dialog is dismissed in onError or onComplete, not in onSuccess.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The server expects the id under the key claimApplyId.
        map.put("claimApplyId", Id);
        RetrofitUtils.create(IOrderApiService.class).DelClaimApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DelClaimApply>() {
                    @Override
                    public void onSuccess(DelClaimApply getClaimApply) {
                        if (isAttach())
                            getBaseView().delClaimApply(getClaimApply);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        ShouhoupeichangPresenter.this.dismissLoadingDialog();
                        if (isAttach())
                            getBaseView().getError(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        ShouhoupeichangPresenter.this.dismissLoadingDialog();
                        // Calling super keeps BaseObserver's own completion handling after the
                        // dialog is closed.
                        super.onComplete();
                    }
                });
    }
}
