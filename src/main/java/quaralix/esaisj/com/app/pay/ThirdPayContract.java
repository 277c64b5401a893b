/*
 * Defines the payment contract between screens and the payment presenter. View lists the callbacks
 * the presenter can raise with results. Presenter lists what screens invoke to show pay dialogs
 * and start wallet, Alipay, penalty, extension-order and deposit payments. CmlPayResultListener
 * carries a final result code and amount back to a caller, and its string constants are the shared
 * codes for results and order pay types.
 */
package quaralix.esaisj.com.app.pay;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseView;
import quaralix.esaisj.com.app.bean.AliPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfo;
import quaralix.esaisj.com.app.bean.OrderPayInfoBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;

public interface ThirdPayContract {

    /**
     * Every View method has an empty default body, so a screen overrides only the callbacks it
     * needs.
     */
    interface View extends BaseView {

        /**
         * BaseView's loading methods are no-ops here, so a payment view shows no progress UI
         * unless it overrides them.
         */
        @Override
        default void showLoadingDialog() {
        }

        @Override
        default void dismissLoadingDialog() {
        }

        @Override
        default void showLoadingBar() {
        }

        @Override
        default void dismissLoadingBar() {
        }

        /** A list screen redraws the order it just paid. */
        default void refreshOrderItem() {
        }

        /**
         * 扩展单支付
         */
        default void onOrderExtensionPay() {
        }

        /**
         * 订单支付信息
         */
        default void onOrderPayInfo(OrderPayInfo orderPayInfo) {
        }

        /**
         * 支付宝支付信息
         */
        default void onAliPayInfo(AliPayInfo aliPayInfo) {
        }

        /**
         * 支付宝支付信息通过金额
         */
        default void onAliPayInfoByAmount(AliPayInfo aliPayInfo, String error) {
        }

        /**
         * 预支付提交
         */
        default void submitPayCallback(Double money) {
        }
        /**
         * This overload also carries a transaction id. The two submitPayCallback variants are
         * separate defaults, so a view must override the one actually invoked.
         */
        default void submitPayCallback(Double  money, String transactionId) {
        }

        /**
         * PermissionNextListener triggers this when the user cancels (pay type 0) on any order
         * type except debt.
         */
        default void onPayActiveCancel() {
        }

        /**
         * 支付宝支付罚单信息
         */
        default void onDoAlipayPenalty(AliPayInfo aliPayInfo) {
        }

        /**
         * 余额支付
         */
        default void onWalletPay(BaseBean baseBean, Double totalPrice) {
        }

        /**
         * 扩展单余额支付
         */
        default void onExtensionWalletPay(BaseBean baseBean, Double totalPrice) {
        }

        /**
         * 获取扩展单支付信息
         */
        default void onExtensionGetPayInfo(OrderPayInfo orderPayInfo) {
        }

        /**
         * 获取支付罚单信息
         */
        default void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys bean) {
        }

        /**
         * 余额支付罚单
         */
        default void onWalletPayPenalty(BaseBean baseBean) {
        }
    }

    /**
     * The type argument uses the same codes as the PAY_TYPE_* constants below. The javadocs list
     * 0, 1 and 2, but PAY_TYPE_ADD_FEE "3" also exists. The longer showPayDialog overload differs
     * only by the trailing isCompleteConstruction.
     */
    interface Presenter {

        /**
         * 支付弹窗
         *
         * @param type  0：全款   1：附加费   2：欠款
         * @param extensionPayID 扩展单金额
         */
        void getCompleteOrderCount(String channel, String oId, String type, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean pingAnBean, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, boolean isAdminAssignedSheet, Number sharingChannel);

        /**
         * 支付弹窗
         *
         * @param type  0：全款   1：附加费   2：欠款
         * @param extensionPayID 扩展单金额
         */
        void showPayDialog(String channel, String oId, String type, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean pingAnBean, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, boolean isAdminAssignedSheet, Number sharingChannel);

        /**
         * 支付弹窗
         *
         * @param type  0：全款   1：附加费   2：欠款
         * @param extensionPayID 扩展单金额
         */
        void showPayDialog(String channel, String oId, String type, String extensionPayID, OrderPayInfo orderPayInfo, OrderPayInfoBean pingAnBean, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, OrderPayInfoBean finalOrderPayInfoBean, boolean isAdminAssignedSheet, Number sharingChannel, Boolean isCompleteConstruction );

        /**
         * 创建支付Dialog
         *
         * @param id       订单id 或者 欠款id
         * @param type     0：全款   1：附加费   2：欠款
         */
        void showNativePayDialog(String title, String content, String id, String type, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean isAdminAssignedSheet);

        /**
         * A shorter overload without an order type or isAdminAssignedSheet.
         */
        void showNativePayDialog(String title, String content, String id, boolean haveWxPay, boolean haveAliPay, boolean haveBalance);

        /**
         * 显示罚单Dialog
         */
        void showPenaltyDialog(WaitHandleTraderPenaltys bean, double finalTotalPrice);

        void getAliPayInfo(String id, Double money);

        /**
         * 余额支付罚单
         */
        void getWalletPayPenalty(String id, String payBalance);

        /**
         * 余额支付正常单
         */
        void getWalletPay(String id, String payBalance, Double money);

        /**
         * 扩展单余额支付
         */
        void getExtensionWalletPay(String payBalance, String orderId, String money, Double money1);

        void getWaitHandleTraderPenalty();

        /**
         * PermissionNextListener calls this for attach payments with channel "PING_AN_PAY" or
         * "ALI_PAY", an empty deviceNo and isReceiveOrder true. It passes the extension id in the
         * payExtensionTotalPrice slot.
         */
        void checkOrderExtensionPayPrompt(String channel, OrderPayInfoBean pingAnBean, String id, String type, String deviceNo, String payExtensionTotalPrice, boolean isReceiveOrder, Double money, Number sharingChannel);

        /**
         * PermissionNextListener calls this with the fixed channel "BALANCE" when the user picks
         * balance payment.
         */
        void showBalancePayDialog(String channel, OrderPayInfoBean pingAnBean, String id, String type, String deviceNo, OrderPayInfo orderPayInfo, OrderPayInfoBean finalOrderPayInfoBean, Number sharingChannel);

        /**
         * The listener argument is the result callback defined below. The other operations report
         * through View callbacks instead.
         */
        void showCmlPayDialog(String oId, String channel, String digest, String goodsDesc, boolean haveWxPay, boolean haveAliPay, boolean haveBalance, boolean isAdminAssignedSheet, CmlPayResultListener listener);

        /**
         * Dialog 创建存款
         */
        void deposit(String type, String amount, Integer sharingChannel);
    }

    /**
     * 支付结果回调
     */
    interface CmlPayResultListener {
        /**
         * Result codes are strings: "1" success, "-1" failure, "0" cancel. RESULT_CODE_CANCEL and
         * PAY_TYPE_PAYMENT share "0", so compare a value only with constants of its own group.
         */
        String RESULT_CODE_SUCCESS = "1";
        String RESULT_CODE_FAILED = "-1";
        String RESULT_CODE_CANCEL = "0";
        /**
         * These are order pay types. PermissionNextListener also writes PAY_TYPE_DEBT's value as
         * the literal "2".
         */
        String PAY_TYPE_PAYMENT = "0";
        String PAY_TYPE_ATTACH_PAYMENT = "1";
        String PAY_TYPE_DEBT = "2";
        String PAY_TYPE_ADD_FEE = "3";

        /**
         * The amount is a primitive double, so a cancel or failure result still has to supply a
         * number.
         */
        void onResult(String resultCode, String msg, double amount);
    }
}
