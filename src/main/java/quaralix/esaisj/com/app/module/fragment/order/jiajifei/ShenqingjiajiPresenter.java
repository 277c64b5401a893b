/*
 * Runs the three network calls behind ShenqingjiajiActivity: the fee quota, the fee submission and
 * the extension-paid check. Each call builds a Retrofit service, runs the request on the io
 * scheduler and delivers the result on the main thread. Each also shows the loading dialog first
 * and dismisses it on error or completion. Results go to the view through its callbacks.
 */
package quaralix.esaisj.com.app.module.fragment.order.jiajifei;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.FactoryUrgent;
import quaralix.esaisj.com.app.bean.FeeQuotaBean;
import quaralix.esaisj.com.app.bean.IsExtensionPaidBean;
import quaralix.esaisj.com.app.service.IGoodsApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;

public class ShenqingjiajiPresenter extends BasePresenter<ShenqingjiajiView> {
    public void getExpeditedFeeQuota() {
        showLoadingDialog();
        RetrofitUtils.create(IGoodsApiService.class)
                .getExpeditedFeeQuota()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeeQuotaBean>() {
                    @Override
                    public void onSuccess(FeeQuotaBean FeeQuotaBean) {
                        // A null reply or payload is dropped, so the view's callback can read
                        // payload without checks. When a reply is dropped, the view keeps its
                        // default tips and hint.
                        if (isAttach() && FeeQuotaBean!=null && FeeQuotaBean.payload!=null){
                            getBaseView().ongetExpeditedFeeQuota(FeeQuotaBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Dismissed on both completion and error, since a stream ends with only
                        // one of them.
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    //加急申请
    public void FactoryUrgent(String payOrderID, String urgentMoney) {
        showLoadingDialog();
        // Sent as a map with payOrderID and urgentMoney keys; the fee string is passed through as
        // typed.
        HashMap<String, String> map = new HashMap<>();
        map.put("payOrderID", payOrderID);
        map.put("urgentMoney", urgentMoney);
        RetrofitUtils.create(IOrderApiService.class)
                .FactoryUrgent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FactoryUrgent>() {
                    @Override
                    public void onSuccess(FactoryUrgent FactoryUrgent) {
                        // The reply is forwarded whatever its code; the view treats code 0 as
                        // success.
                        if (isAttach()) {
                            getBaseView().FactoryUrgent(FactoryUrgent);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // Errors go to showMsg, so no FactoryUrgent callback runs and no payment
                        // starts.
                        getBaseView().showMsg(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    //加急费是否支付
    public void isExtensionPaid(String extensionId) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(extensionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean AdditionalIdBean) {
                        // The payload boolean goes straight to onExtensionPaid.
                        getBaseView().onExtensionPaid(AdditionalIdBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // A failed request is reported as not paid, so the view shows its failure
                        // toast and still clears its pending flag.
                        getBaseView().onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

}
