/*
 * Sends three server requests for one pay order: fetch the promotion-review record, reject it with
 * a reason, or approve it. Each method shows the loading dialog, puts the order id under
 * "payOrderID" in a map, runs the request on the io scheduler and delivers the result on the main
 * thread. A non-null result goes to the matching CuhaopingView callback only while the view is
 * attached, and the dialog is dismissed on error or on completion.
 */
package quaralix.esaisj.com.app.module.fragment.order.cuhaoping;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetOrderPromoteInfo;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionNoPass;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionPass;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class CuhaopingPresenter extends BasePresenter<CuhaopingView> {
    /**
     * 查询促好评信息
     *
     * @param payOrderID 订单ID
     */
    public void GetOrderPromoteInfo(String payOrderID) {
        // The dialog is shown before the request and closed in onError or onComplete, so it
        // disappears whatever the outcome.
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payOrderID", payOrderID);
        RetrofitUtils.create(IOrderApiService.class).getOrderPromoteInfo(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderPromoteInfo>() {
                    @Override
                    public void onSuccess(GetOrderPromoteInfo data) {
                        // A reply arriving after the view detaches, or a null body, is dropped;
                        // onComplete still dismisses the dialog.
                        if (isAttach() && data != null) {
                            getBaseView().getOrderPromoteInfo(data);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        // A failed fetch only closes the dialog and shows no message, unlike the
                        // pass and reject calls.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }


    /**
     * 促好评审核不通过
     *
     * @param payOrderID 支付订单ID
     */
    public void PromoteHighOpinionNoPass(String payOrderID, String reason) {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payOrderID", payOrderID);
        // The reason is the picker's selected string, sent as given.
        hashMap.put("reason", reason);

        RetrofitUtils.create(IOrderApiService.class).promoteHighOpinionNoPass(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinionNoPass>() {
                    @Override
                    public void onSuccess(PromoteHighOpinionNoPass data) {
                        if (isAttach() && data != null) {
                            getBaseView().promoteHighOpinionNoPass(data);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                        // The server's error message is shown to the reviewer.
                        ToastUtils.show(e.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }


    /**
     * 促好评审核通过
     *
     * @param payOrderID 支付订单ID
     */
    public void PromoteHighOpinionPass(String payOrderID) {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payOrderID", payOrderID);
        RetrofitUtils.create(IOrderApiService.class).promoteHighOpinionPass(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinionPass>() {
                    @Override
                    public void onSuccess(PromoteHighOpinionPass data) {
                        if (isAttach() && data != null) {
                            // Delivered on the main thread, so the activity can update views and
                            // post its delayed reload directly.
                            getBaseView().promoteHighOpinionPass(data);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                       dismissLoadingDialog();
                        ToastUtils.show(e.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

}
