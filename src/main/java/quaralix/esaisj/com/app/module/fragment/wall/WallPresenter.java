/*
 * Fetches wallet-screen data from account, coupon and order services and passes the results to the
 * attached WallView. Each public method builds one request and subscribes a BaseObserver. Its
 * callbacks check isAttach before calling the view, except the error paths of the coupon and
 * withdrawal-number requests, which only close the dialog. Four requests subscribe on the io
 * scheduler and deliver on the Android main thread, and show a loading dialog that a callback
 * later dismisses. The order-count request uses RxSchedulersHelper's transformer and no dialog. A
 * null bean or payload is dropped silently everywhere except the order count, which forwards null.
 */
package quaralix.esaisj.com.app.module.fragment.wall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.OrderCompletedCount;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class WallPresenter extends BasePresenter<WallView> {

    /**
     * On success the dialog is closed in onComplete, not onSuccess, and the whole bean, not just
     * its payload, goes to onFinanceAccount. On failure the server message reaches the view
     * through onFinanceAccountError.
     */
    public void getFinanceAccount() {
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class).getFinanceAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFinanceAccount>() {
                    @Override
                    public void onSuccess(GetFinanceAccount bean) {
                        if (!isAttach())
                            return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().onFinanceAccount(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        if (!isAttach())
                            return;
                        dismissLoadingDialog();
                        getBaseView().onFinanceAccountError(e.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * activityCode is passed unchanged to the coupon service. Only the payload reaches the view,
     * and a failure just closes the dialog, so the view is never told of errors.
     */
    public void getUserCouponInfo(String activityCode) {
        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class).getUserCouponInfo(activityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCouponInfo>() {
                    @Override
                    public void onSuccess(UserCouponInfo bean) {
                        // Placed before the attach check so the dialog is dismissed even when the
                        // view has detached.
                        dismissLoadingDialog();
                        if (!isAttach())
                            return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().onUserCouponInfo(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same shape as the coupon request: the Integer payload goes to onAllowWithdrawalsNumber, and
     * errors only close the dialog.
     */
    public void getAllowWithdrawalsNumber() {
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class).getAllowWithdrawalsNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegeBean>() {
                    @Override
                    public void onSuccess(IntegeBean bean) {
                        dismissLoadingDialog();
                        if (!isAttach())
                            return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().onAllowWithdrawalsNumber(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * channel enters the request map only when textNotEmpty accepts it and it equals "5". For "5"
     * the map is {channel=5}; for "3" it stays empty and the service gets an empty map. Failures
     * show the server message as a toast instead of reaching the view.
     */
    public void validateWithdrawalsCondition(String channel) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtil.textNotEmpty(channel) && channel.equals("5")) {
            map.put("channel", channel);
        }
        RetrofitUtils.create(IAccountApiService.class).validateWithdrawalsCondition(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean bean) {
                        dismissLoadingDialog();
                        if (!isAttach())
                            return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().onValidateWithdrawalsCondition(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                        ToastUtils.show(e.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Runs without a loading dialog. Unlike the other requests, it calls the view with null when
     * the bean or payload is missing, and it passes the whole error bean on failure.
     */
    public void getMerchantCompletedOrderCount() {
        RetrofitUtils.create(IOrderApiService.class).getMerchantCompletedOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<OrderCompletedCount>() {
                    @Override
                    public void onSuccess(OrderCompletedCount bean) {
                        if (!isAttach())
                            return;
                        if (bean != null && bean.getPayload() != null) {
                            getBaseView().onMerchantCompletedOrderCount(bean.getPayload().getOrderNumber());
                        } else {
                            getBaseView().onMerchantCompletedOrderCount(null);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        if (!isAttach())
                            return;
                        getBaseView().onMerchantCompletedOrderCountError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
