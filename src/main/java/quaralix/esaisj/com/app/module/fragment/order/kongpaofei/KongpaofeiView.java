/*
 * Receives what KongpaofeiPresenter fetches for the empty-run fee screen: the fee detail, the
 * refund-and-settle result, the pick-up record, the order list that holds the one order, and the
 * result of agreeing to the fee. The presenter calls each of these only while the view is
 * attached.
 */
package quaralix.esaisj.com.app.module.fragment.order.kongpaofei;

import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.GetRunningFeeDetail;
import quaralix.esaisj.com.app.bean.GoodsResultBean;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.bean.ReFundPay;
import quaralix.esaisj.com.app.bean.RunningFeeWaitCheck;

/**
 * The empty-run / second-visit fee screen's view.
 */
public interface KongpaofeiView extends BaseView {
    void getRunningFeeDetail(GetRunningFeeDetail getRunningFeeDetail);

    void RefundPayThenSettle(ReFundPay reFundPay);

    void getPickUpGoodsResult(GoodsResultBean goodsResultBean);

    void onGetOrderList(OrderListBean bean);

    void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck);
}
