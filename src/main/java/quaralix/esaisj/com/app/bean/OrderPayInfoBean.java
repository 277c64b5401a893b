/*
 * Holds a payment-info payload: balance, fees, flags, coupons and per-order payment lines.
 * transToOrderPayInfo copies only the total fee, the password flag and the balance into an
 * OrderPayInfo. The other fees, the coupons and the payment lines are not carried over.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderPayInfoBean extends BaseBean implements Serializable {
    public PayloadBean payload;

    /**
     * Reads payload directly, so calling this while payload is null throws NullPointerException.
     * The primitive values are boxed on copy, so the result's three fields are never null; for
     * example, a balance of 0.0 becomes Double 0.0, not null.
     */
    public OrderPayInfo transToOrderPayInfo(){
        OrderPayInfo orderPayInfo = new OrderPayInfo();
        orderPayInfo.setTotalPrice(payload.totalFee);
        // The flag is copied as is: isSetWithPassword true gives getSetWithpassword() true, and false
        // gives false.
        orderPayInfo.setSetWithpassword(payload.isSetWithPassword);
        orderPayInfo.setBalance(payload.balance);
        return  orderPayInfo;
    }

    public static class PayloadBean {
        public double balance;
        public double totalFee;
        public double totalBaseOrderFee;
        public double urgentFee;
        public boolean isSetWithPassword;
        public double promoteHighOpinionFee;
        public double advanceFreightMoney;
        public boolean isExtensionPay;
        public double deliveryMoney;
        /**
         * Wildcard list, so elements can only be read as Object.
         */
        public List<?> userCouponList;
        public List<OrderPaymentInfoListBean> orderPaymentInfoList;

        public static class OrderPaymentInfoListBean {

            public String legacyPayOrderId;
            public String tradeOrderId;
            public String orderType;
            public String goodsInfo;
            public String orderRemark;
            /**
             * Kept apart from the entries in paymentInfoList; nothing here sums those entries into
             * this value.
             */
            public double totalActualMoney;
            public UseCouponInfoBean useCouponInfo;
            public List<PaymentInfoListBean> paymentInfoList;

            public static class UseCouponInfoBean {

                public double useCount;
                public double totalAmount;

            }

            public static class PaymentInfoListBean {

                public double originalMoney;
                public double discountMoney;
                public double actualMoney;
                public String paymentType;
                public String payStatus;
                public String paymentId;

            }
        }
    }
}
