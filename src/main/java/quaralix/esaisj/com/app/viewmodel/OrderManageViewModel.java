/*
 * Gives the UI layer access to order-management requests by forwarding each call, with its
 * arguments unchanged, to an OrderManageRepository and returning the BaseLiveData that the
 * repository hands back. Apart from the inherited repository, this view model keeps no state of
 * its own, so callers observe the returned live data for each request. initRepository builds the
 * repository from the lifecycle of the inherited owner, and onCreated does nothing.
 */
package quaralix.esaisj.com.app.viewmodel;

import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.AddFeeStatusBean;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.DeleteOrderBean;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.IncreaseFeeButtonBean;
import quaralix.esaisj.com.app.bean.IncreaseIdBean;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.OrderAfterCouponBean;
import quaralix.esaisj.com.app.bean.OrderBodyBean;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import quaralix.esaisj.com.app.bean.OrderItemServiceListBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.bean.TabCountBean;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.bean.urgerBean;
import quaralix.esaisj.com.app.repository.OrderManageRepository;

public class OrderManageViewModel extends BaseViewModel<OrderManageRepository> {
    @Override
    protected OrderManageRepository initRepository() {
        // The owner's Lifecycle is passed rather than the owner itself, so the repository receives
        // the same lifecycle as the screen that holds this view model.
        return new OrderManageRepository(mLifecycleOwner.getLifecycle());
    }

    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> checkWorkerChangePermission(String payOrderId) {
        return mRepository.checkWorkerChangePermission(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<IncreaseFeeButtonBean>> getIncreaseFeeButton(String payOrderId) {
        return mRepository.getIncreaseFeeButton(payOrderId);
    }

    /**
     * This method and getOrderAfterCouponPrice take a ready-built OkHttp RequestBody, so the
     * caller must serialize the request; this layer adds nothing to it.
     */
    public BaseLiveData<BaseLiveDataWrapper<IncreaseIdBean>> saveOrderIncreaseFee(RequestBody map) {
        return mRepository.saveOrderIncreaseFee(map);
    }

    public BaseLiveData<BaseLiveDataWrapper<OrderAfterCouponBean>> getOrderAfterCouponPrice(RequestBody map) {
        return mRepository.getOrderAfterCouponPrice(map);
    }

    /**
     * getOrderPageList and getOrderState take the same OrderBodyBean type, so one filter object
     * built by the caller can drive both the page list and the tab counts.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderListBean>> getOrderPageList(OrderBodyBean bean) {
        return mRepository.getOrderPageList(bean);
    }

    public BaseLiveData<BaseLiveDataWrapper<TabCountBean>> getOrderState(OrderBodyBean bean) {
        return mRepository.getOrderState(bean);
    }

    /**
     * remeasureChangedRodType is forwarded as a plain int with no range check here, so any value
     * the caller passes reaches the repository unchanged.
     */
    public BaseLiveData<BaseLiveDataWrapper<UrgeProviderToService>> UrgeProviderToService(String payOrderId, int remeasureChangedRodType) {
        return mRepository.UrgeProviderToService(payOrderId, remeasureChangedRodType);
    }

    public BaseLiveData<BaseLiveDataWrapper<String>> SKUSoldOutOrLockByPayOrderId(String payOrderId) {
        return mRepository.SKUSoldOutOrLockByPayOrderId(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderByPayOrderId>> DeleteOrderByPayOrderId(String payOrderId) {
        return mRepository.DeleteOrderByPayOrderId(payOrderId);
    }

    /**
     * reason is an int code passed through unchecked, and this class defines no mapping from codes
     * to meanings.
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> cancelRefund(String payOrderId, int reason) {
        return mRepository.cancelRefund(payOrderId, reason);
    }

    public BaseLiveData<BaseLiveDataWrapper<PromoteHighOpinionStatus>> PromoteHighOpinionStatus(String payOrderId) {
        return mRepository.PromoteHighOpinionStatus(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<OrderAdditionalDetail>> OrderAdditionalDetail(String payOrderId) {
        return mRepository.OrderAdditionalDetail(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<ConfirmOrder>> ConfirmOrder(String payOrderId) {
        return mRepository.ConfirmOrder(payOrderId);
    }

    /**
     * This request is keyed by orderMasterId rather than payOrderId, which most other requests
     * here use, so callers must supply that id.
     */
    public BaseLiveData<BaseLiveDataWrapper<MeasureServiceObjectData>> queryMeasureServiceObjectByCode(String orderMasterId) {
        return mRepository.queryMeasureServiceObjectByCode(orderMasterId);
    }

    public BaseLiveData<BaseLiveDataWrapper<GetConfirmCode>> GetConfirmCode(String payOrderId) {
        return mRepository.GetConfirmCode(payOrderId);
    }

    /**
     * pageNum and size are forwarded with no bounds check, so a zero or negative size reaches the
     * repository as given.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderDynamicBean>> getOrderDynamicList(String businessOrderId, int pageNum, int size) {
        return mRepository.getOrderDynamicList(businessOrderId, pageNum, size);
    }

    public BaseLiveData<BaseLiveDataWrapper<ReDeliver>> ReDeliver(String payOrderId) {
        return mRepository.ReDeliver(payOrderId);
    }

    /**
     * This is distinct from DeleteOrderByPayOrderId above: it calls a different repository method
     * and returns DeleteOrderBean instead of the DeleteOrderByPayOrderId bean.
     */
    public BaseLiveData<BaseLiveDataWrapper<DeleteOrderBean>> realDeleteOrderByPayOrderId(String payOrderId) {
        return mRepository.realDeleteOrderByPayOrderId(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<urgerBean>> urgeConstruction(String payOrderId) {
        return mRepository.urgeConstruction(payOrderId);
    }

    //撤回工人变更
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> revokeChangeWorker(String payOrderId) {
        return mRepository.revokeChangeWorker(payOrderId);
    }

    public BaseLiveData<BaseLiveDataWrapper<remeasureToPayBean>> remeasureToPay(String payOrderId) {
        return mRepository.remeasureToPay(payOrderId);
    }

    /**
     * This request is keyed by two ids, outTradeId then payId; swapping them would still compile
     * because both are Strings, so the argument order must be kept.
     */
    public BaseLiveData<BaseLiveDataWrapper<AddFeeStatusBean>> getPayStatus(String outTradeId, String payId) {
        return mRepository.getPayStatus(outTradeId, payId);
    }

    /**
     * This is the only request here that takes no argument, so this layer sends nothing
     * order-specific.
     */
    public BaseLiveData<BaseLiveDataWrapper<OrderItemServiceListBean>> getOrderItemServiceList() {
        return mRepository.getOrderItemServiceList();
    }

    /**
     * This is left empty because the view model prepares no live data holders up front; every
     * result comes from the live data returned by the methods above.
     */
    @Override
    protected void onCreated() {

    }
}
