/*
 * Callback contract through which the order-detail presenter hands results to its screen. The
 * methods up to onGetExtraPrice are abstract and must be implemented. Everything after them has an
 * empty default body, so an implementer overrides only the results it handles. Most callbacks
 * receive a parsed response bean or its payload. Failures come either as raw text through getError
 * or as a BaseErrorBean in the paired *Fail or *Error methods.
 */
package quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing;

import android.widget.RelativeLayout;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.ConfirmOrder;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.DeliveryInfoBean;
import quaralix.esaisj.com.app.bean.DynamicStringBean;
import quaralix.esaisj.com.app.bean.ExtraPriceBean;
import quaralix.esaisj.com.app.bean.GetConfirmCode;
import quaralix.esaisj.com.app.bean.GetCustomerServiceDetails;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.IMMasterBean;
import quaralix.esaisj.com.app.bean.MeasureServiceObjectData;
import quaralix.esaisj.com.app.bean.MerchantMeasureDataListData;
import quaralix.esaisj.com.app.bean.OpenServiceContact;
import quaralix.esaisj.com.app.bean.OrderAdditionalDetail;
import quaralix.esaisj.com.app.bean.OrderDynamicBean;
import quaralix.esaisj.com.app.bean.OrderEvaluateBean;
import quaralix.esaisj.com.app.bean.OrderMarkBean;
import quaralix.esaisj.com.app.bean.OrderMeasureListBean;
import quaralix.esaisj.com.app.bean.PromoteHighOpinionStatus;
import quaralix.esaisj.com.app.bean.ReDeliver;
import quaralix.esaisj.com.app.bean.RefundBean;
import quaralix.esaisj.com.app.bean.RepairInstructionsResponse;
import quaralix.esaisj.com.app.bean.UrgeProviderToService;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.bean.remeasureToPayBean;
import quaralix.esaisj.com.app.bean.urgerBean;

public interface DingdanxiangqingView extends BaseView {
    void getMallOrdertail(GetMallOrdertail getMallOrdertail);

    void getOrderMark(OrderMarkBean.PayloadBean payload);

    void confirmOrder(ConfirmOrder confirmOrder);


    /**
     * Receives the pay order id and a mark string as two plain strings rather than a bean.
     */
    void sKUSoldOutOrLockByPayOrderId(String payOrderId, String mark);

    void disApplyRefundOrderByPayOrderId(String msg);

    void reDeliver(ReDeliver reDeliver);

    void getDeliveryInfo(DeliveryInfoBean bean);

    void promoteHighOpinionStatus(PromoteHighOpinionStatus promoteHighOpinionStatus);

    /**
     * Receives the raw error text, with no bean.
     */
    void getError(String error);

    void getPickUpGoodsResult(GoodsResultBean goodsResultBean);

    void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId);

    void getEvaluate(OrderEvaluateBean orderEvaluateBean);

    void openServiceContact(OpenServiceContact openServiceContact);

    /**
     * Delivers two independent flags in one call.
     */
    void getWorkerRelationshipStatus(boolean relationShip, boolean upWorkerRelationshipHasRepeat);

    void updateWorkerRelationshipStatus(String msg);

    void waitHandleTraderPenaltys(WaitHandleTraderPenaltys waitHandleTraderPenaltys);

    /**
     * The order id is passed back alongside the detail so the implementer knows which order the
     * result belongs to.
     */
    void orderAdditionalDetail(OrderAdditionalDetail orderAdditionalDetail, String orderId);

    void getConfirmCode(GetConfirmCode getConfirmCode);

    /**
     * The int position is passed back with the result so the implementer can find the item the
     * request was made for.
     */
    void urgeProviderToService(UrgeProviderToService urgeProviderToService, int position);

    void onGetExtraPrice(ExtraPriceBean extraPriceBean);

    default void getWorkerTimUserId(IMMasterBean.PayloadBean data) {
    }

    default void onImUserSig(IMUserBean.PayloadBean payload) {
    }

    default void getOrderDynamicList(OrderDynamicBean.PayloadBean data) {
    }

    default void getDynamicRollingData(DynamicStringBean data) {
    }

    default void queryMeasureServiceObjectByCode(MeasureServiceObjectData data) {
    }

    ;

    default void queryMerchantMeasureDataListByOrderId(MerchantMeasureDataListData data, boolean b) {
    }

    ;

    /**
     * The RelativeLayout is handed back with the data, which lets the implementer update the view
     * the request came from.
     */
    default void onQueryMeasureDataListByMerchant(OrderMeasureListBean data, boolean b, RelativeLayout view) {
    }

    ;

    default void onQueryMeasureDataListByMerchantError(BaseErrorBean orderResponse, boolean b) {
    }

    ;

    /**
     * Overloaded with the next method. Java picks between them by argument type: this one gets the
     * success payload, the other a BaseErrorBean on failure.
     */
    default void onRemeasureToPay(remeasureToPayBean.Payload data) {
    }

    ;

    default void onRemeasureToPay(BaseErrorBean data) {
    }

    ;

    default void urgeConstruction(urgerBean data) {
    }

    ;

    default void urgeConstructionFail(BaseErrorBean errorResponse) {
    }

    default void onCustomerServiceDetails(GetCustomerServiceDetails data) {
    }

    ;

    default void onGetLatestRefund(RefundBean data) {
    }

    ;

    default void onRepairInstructions(List<RepairInstructionsResponse.PayloadDTO> data) {
    }

    ;

    default void onRevokeChangeWorker(BaseBean data) {
    }

    ;

    /**
     * Delivers a message string plus a flag. The default body ignores both.
     */
    default void onCancelRefund(String data, boolean b) {
    }

    ;

    default void onCheckWorkerChangePermission(boolean canChangeWorker) {
    }
}
