/*
 * Runs the two network calls behind the claim detail screen and passes results to the attached
 * view. getOrderAfterSaleClaimInfo issues a GET through EasyHttp and parses the raw string with
 * Gson itself. delClaimApply goes through a Retrofit service with RxJava, making the request on
 * the io scheduler and receiving the callbacks on the main thread. Both show a loading dialog at
 * the start and dismiss it on error and on completion.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.DelClaimApply;
import quaralix.esaisj.com.app.bean.OrderAfterSaleClaimInfo;
import quaralix.esaisj.com.app.service.IOrderApiService;

public class ShouhoupeichangxiangqingPresenter extends BasePresenter<ShouhoupeichangxiangqingView> {

    public void getOrderAfterSaleClaimInfo(String payOrderId) {
        EasyHttp.get("/transaction/order/afterSaleClaimService/getOrderAfterSaleClaimInfo")
                .params("payOrderId",payOrderId)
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
                        // The exception message is forwarded as a plain string; the activity's
                        // string overload only closes the loading dialog.
                        getBaseView().getError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Parsing happens before the attach check. A response without a payload is
                        // reported through getError("暂无数据") instead of getClaimInfo, so the view
                        // never receives an empty payload.
                        OrderAfterSaleClaimInfo orderAfterSaleClaimInfo = GsonUtils.fromJson(data, OrderAfterSaleClaimInfo.class);
                        if (isAttach()) {
                            if ( orderAfterSaleClaimInfo!= null&&orderAfterSaleClaimInfo.getPayload()!=null) {
                                getBaseView().getClaimInfo(orderAfterSaleClaimInfo);
                            } else {
                                getBaseView().getError("暂无数据");
                            }
                        }
                    }
                });
    }


    /**
     * The argument is sent under the "claimApplyId" key exactly as given, including null or blank.
     */
    public void delClaimApply(String Id){
        showLoadingDialog();
        HashMap<String, Object> params=new HashMap<>();
        params.put("claimApplyId",Id);
        RetrofitUtils.create(IOrderApiService.class).DelClaimApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DelClaimApply>() {
                    @Override
                    public void onSuccess(DelClaimApply delClaimApply) {
                        // Success is passed on whatever the response code, and the view decides by
                        // code; the dialog closes in onComplete.
                        if (isAttach()){
                            getBaseView().delClaimApply(delClaimApply);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()){
                            getBaseView().getError(baseErrorBean);
                        }
                    }
                    @Override
                    public void onComplete() {
                        // Dismissal comes before the base observer's own completion handling.
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
