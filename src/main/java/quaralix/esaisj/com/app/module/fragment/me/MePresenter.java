/*
 * Runs the account screen's network requests and reports their results to a MeView. Each public
 * method builds a service through RetrofitUtils, runs the call on the IO scheduler and delivers
 * the response on the Android main thread to an anonymous BaseObserver. Every callback that
 * touches the view first checks isAttach(), so a response that arrives after the view has detached
 * is dropped. The only state the methods share is the loading dialog from BasePresenter: some
 * methods show it first, and each closes it in onError and in either onSuccess or onComplete.
 */
package quaralix.esaisj.com.app.module.fragment.me;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.ReferenceTraderCount;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.service.IRecommandService;

/**
 * Declares no fields of its own, so each request stands alone and overlapping calls share only the
 * loading dialog.
 */
public class MePresenter extends BasePresenter<MeView> {

    /**
     * When showLoading is false the request runs without a dialog, and the flag is passed
     * unchanged to onMallApiAccountInfo. The dialog is closed in onError or onComplete, never in
     * onSuccess.
     */
    public void getMallApiAccountInfo(boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        RetrofitUtils.create(IAccountApiService.class)
                .getMallAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMallApiAccountInfo>() {
                    @Override
                    public void onSuccess(GetMallApiAccountInfo bean) {
                        // A response that arrives after detach is ignored here, and closing the
                        // dialog is left to onComplete.
                        if (!isAttach()) return;
                        getBaseView().onMallApiAccountInfo(bean, showLoading);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The dialog is dismissed before the attach check, so it closes even when
                        // the view is gone.
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        getBaseView().onErrorToast(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Shows no dialog of its own, but its dismiss calls act on the shared dialog. A response with
     * a null bean or null payload is dropped without calling the view.
     */
    public void getFinanceAccount() {
        RetrofitUtils.create(IAccountApiService.class)
                .getFinanceAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFinanceAccount>() {
                    @Override
                    public void onSuccess(GetFinanceAccount bean) {
                        if (!isAttach()) return;
                        if (bean != null && bean.payload != null) {
                            getBaseView().onFinanceAccount(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        getBaseView().onErrorToast(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * The view's logout() runs whether the server call succeeds or fails, because both onSuccess
     * and onError end in getBaseView().logout().
     */
    public void logout() {
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .Logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!isAttach()) return;
                        getBaseView().logout();
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        // No error toast is shown on this path, and the local logout still goes
                        // ahead.
                        getBaseView().logout();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * activityCode is passed straight to the coupon service. This method closes the dialog in
     * onSuccess and onError rather than in onComplete, and an error produces no toast.
     */
    public void getUserCouponInfo(String activityCode) {
        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class)
                .getUserCouponInfo(activityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCouponInfo>() {
                    @Override
                    public void onSuccess(UserCouponInfo bean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        // Only the payload reaches the view, so a null bean or payload means no
                        // callback at all.
                        if (bean != null && bean.payload != null) {
                            getBaseView().onUserCouponInfo(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Handles the dialog the same way as getUserCouponInfo, and the view receives the plain int
     * from getData().
     */
    public void getRecommendNumber() {
        showLoadingDialog();
        RetrofitUtils.create(IRecommandService.class)
                .referenceTraderCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReferenceTraderCount>() {
                    @Override
                    public void onSuccess(ReferenceTraderCount bean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        if (bean != null) {
                            getBaseView().referenceTraderCount(bean.getData());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // A failure only closes the dialog, and the view gets no callback.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
