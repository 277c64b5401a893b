/*
 * Runs the merchant home screen's network requests and passes their results to a HomeView. Each
 * public method builds a Retrofit service through RetrofitUtils, sends one request, moves the work
 * off the main thread and back, and receives the result in a BaseObserver. Every success handler
 * checks isAttach() before touching the view, so a response that arrives after the view detaches
 * is dropped. Most methods hide the loading dialog on both error and completion, so it does not
 * stay on screen after a failed call. The methods do not depend on each other and keep no fields
 * of their own.
 */
package quaralix.esaisj.com.app.module.fragment.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.BannerListBean;
import quaralix.esaisj.com.app.bean.CouponDoubleBean;
import quaralix.esaisj.com.app.bean.CouponPostResponse;
import quaralix.esaisj.com.app.bean.CouponUnreceivedBean;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.bean.OrderCompletedCount;
import quaralix.esaisj.com.app.bean.PayloadBooleanBean;
import quaralix.esaisj.com.app.bean.PendingOrderCountBean;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;
import quaralix.esaisj.com.app.bean.UserCouponInfo;
import quaralix.esaisj.com.app.bean.UserInfoBean;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.ICouponApiService;
import quaralix.esaisj.com.app.service.IOrderApiService;
import quaralix.esaisj.basic_core.base.BaseCallBack;

/**
 * Typed to HomeView, so getBaseView() exposes the home-screen callbacks declared there; the
 * loading dialog and attach state come from BasePresenter.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * 获取app首页启动数据
     */
    @SuppressLint("CheckResult")
    public void initIndex(boolean isShowLoading) {
        // This is the only request passed through the view's bindAutoDispose() converter, which
        // links the subscription to the view rather than leaving it running unmanaged.
        RetrofitUtils.create(IAccountApiService.class)
                .initIndex()
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    // The dialog appears only on request, but doFinally dismisses it on success,
                    // error or disposal alike, so the dismiss call runs even when nothing was
                    // shown.
                    if(isShowLoading) {
                        showLoadingDialog();
                    }
                })
                .doFinally(this::dismissLoadingDialog)
                .as(getBaseView().bindAutoDispose())
                .subscribe(new BaseObserver<InitIndex>(){

                    @Override
                    public void onSuccess(InitIndex initIndex) {
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().getInitIndex(initIndex);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().getError(baseErrorBean.getMsg());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getMerchantCompletedOrderCount() {
        // No loading dialog is involved here; the count is fetched quietly and reported through
        // its own success and error callbacks.
        RetrofitUtils.create(IOrderApiService.class)
                .getMerchantCompletedOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<OrderCompletedCount>(){

                    @Override
                    public void onSuccess(OrderCompletedCount bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // A null bean and a null payload both become a null count, so the view
                        // gets a call on every successful response and can treat null as "unknown"
                        // rather than zero.
                        if(bean != null && bean.getPayload() != null){
                            getBaseView().onMerchantCompletedOrderCount(bean.getPayload().getOrderNumber());
                        }else {
                            getBaseView().onMerchantCompletedOrderCount(null);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        // Unlike initIndex, which forwards only the message, the whole error bean
                        // goes to the view so it can inspect the code as well.
                        getBaseView().onMerchantCompletedOrderCountError(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 商户领取优惠劵信息
     * @param activityCode
     */
    public void getUserCouponInfo(String activityCode, boolean isShowLoading) {
        // The dialog opens on the calling thread before the request is even built, so it is
        // already visible while the call is in flight.
        if(isShowLoading){
            showLoadingDialog();
        }
        RetrofitUtils.create(ICouponApiService.class)
                .getUserCouponInfo(activityCode)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<UserCouponInfo>(){

                    @Override
                    public void onSuccess(UserCouponInfo bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // When the payload is missing the view is not notified; onComplete still
                        // closes the dialog.
                        if(bean != null && bean.payload != null) {
                            getBaseView().onUserCouponInfo(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The error path only closes the dialog and tells the view nothing, so a
                        // failed lookup looks the same to the view as a missing payload.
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
     * 获取商户未领取优惠券信息
     */
    public void getUnreceivedCoupon() {
        // No dialog is shown for this call, and the whole bean is forwarded rather than its
        // payload.
        RetrofitUtils.create(ICouponApiService.class)
                .getUnreceivedCoupon()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponUnreceivedBean>(){

                    @Override
                    public void onSuccess(CouponUnreceivedBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null) {
                            getBaseView().getUnreceivedCoupon(bean);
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
     * 商户领取优惠券
     * @param id
     */
    public void postReceivedCoupon(String id) {
        // The request body is a JSON object with a single key, couponActivityParticipationId,
        // encoded with the UTF-8 JSON media type.
        Map<String, Object> map = new HashMap<>();
        map.put("couponActivityParticipationId", id);
        RetrofitUtils.create(ICouponApiService.class)
                .postReceivedCoupon(RetrofitUtils.convertParams(map,MediaType.parse("application/json;charset=utf-8")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponPostResponse>(){

                    @Override
                    public void onSuccess(CouponPostResponse bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // The result is chosen by the response code. The no-permission code gives
                        // a failure toast. The OK code with a non-empty participation id gives a
                        // success toast plus the postReceivedCoupon callback. Any other code is a
                        // failure. For example, code OK with an empty id shows the failure toast
                        // and skips the callback.
                        if(bean.getCode().equals(BaseErrorBean.HTTP_NO_PERMISSION_CODE)) {
                            getBaseView().toastError("优惠券领取失败");
                        }else if(bean.getCode().equals(BaseCallBack.HTTP_RESULT_OK)){
                            // TextUtils.isEmpty treats both null and "" as empty, so either one
                            // counts as a failed claim.
                            if(!TextUtils.isEmpty(bean.getPayload().getCouponActivityParticipationId())){
                                // The success message also goes through toastError, because the
                                // view has no separate success toast.
                                getBaseView().toastError("优惠券领取成功");
                                getBaseView().postReceivedCoupon(bean);
                            }else {
                                getBaseView().toastError("优惠券领取失败");
                            }
                        }else {
                            getBaseView().toastError("优惠券领取失败");
                        }

                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取待分配订单总数
     * @param isShowLoading
     */
    public void getPendingOrderCount(boolean isShowLoading) {
        // Same dialog pattern as getUserCouponInfo: it is shown only when asked for and closed in
        // both onError and onComplete.
        if(isShowLoading){
            showLoadingDialog();
        }
        RetrofitUtils.create(IOrderApiService.class)
                .getPendingOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<PendingOrderCountBean>(){

                    @Override
                    public void onSuccess(PendingOrderCountBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null && bean.payload != null) {
                            getBaseView().getPendingOrderCount(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // This error handler returns before dismissing when the view is detached,
                        // unlike the other handlers here, which dismiss unconditionally.
                        if (!isAttach()) {
                            return;
                        }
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
     * 获取快速抢单订单列表
     * @param isShowLoading
     */
    public void getQuickOrderList(boolean isShowLoading) {
        if(isShowLoading){
            showLoadingDialog();
        }
        // Both arguments are fixed, so every call sends an identical request.
        RetrofitUtils.create(IOrderApiService.class)
                .getQuickOrderList(1,16)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<QuickOrderListBean>(){

                    @Override
                    public void onSuccess(QuickOrderListBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null && bean.payload != null) {
                            getBaseView().getQuickOrderList(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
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
     * 查询无效订单消失
     * @param Ids
     * @param position
     */
    public void deleteTradeOrderSkuRecords(List<String> Ids,int position) {
        // The dialog is always shown here, whatever the caller wants.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The id list is sent under the key "Ids", exactly as spelled, inside a JSON body.
        map.put("Ids", Ids);
        // Threading is set directly instead of through RxSchedulersHelper: the request runs on the
        // io scheduler and the callbacks run on the Android main thread, so the view may be
        // updated from them.
        RetrofitUtils.create(IOrderApiService.class)
                .deleteTradeOrderSkuRecords(RetrofitUtils.convertParams(map,MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayloadBooleanBean>(){

                    @Override
                    public void onSuccess(PayloadBooleanBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // The view is called only when the payload is true. The position is passed
                        // back unchanged so the view can match the result to the row that asked
                        // for it.
                        if(bean != null && bean.payload) {

                            getBaseView().deleteTradeOrderSkuRecords(bean,position);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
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
     * 商户APP  首页  轮播图
     */
    public void getMobileBanner() {
        // No dialog is opened here, but both terminal callbacks still call dismissLoadingDialog.
        RetrofitUtils.create(IAccountApiService.class)
                .getMobileBanner()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null && bean.payload != null) {
                            getBaseView().getMobileBanner(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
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
     * 查询商户界面是否开启双倍优惠券功能
     */
    public void findDoubleSendCouponsConfigure(){
        // The dialog is always shown, and the configuration is looked up with the fixed key
        // "merchantRegister".
        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class)
                .findDoubleSendCouponsConfigure("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponDoubleBean>() {
                    @Override
                    public void onSuccess(CouponDoubleBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null && bean.payload != null) {
                            getBaseView().onDoubleSendCouponsConfigure(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // On failure the view receives null. A successful response without a
                        // payload produces no callback at all, so the two cases reach the view
                        // differently.
                        getBaseView().onDoubleSendCouponsConfigure(null);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void getUserInfo() {
        // Fetches the current user's profile without a loading dialog. On failure only the server
        // message is passed to getError.
        RetrofitUtils.create(IAccountApiService.class)
                .getUserInfo()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<UserInfoBean>(){

                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        if (!isAttach()) {
                            return;
                        }
                        if(bean != null && bean.payload != null) {
                            getBaseView().onGetUserInfo(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        getBaseView().getError(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
