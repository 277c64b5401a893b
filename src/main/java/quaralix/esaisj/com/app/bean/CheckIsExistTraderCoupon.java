/*
 * Brings the vouchers and the order prices back together. goodsTotalPrice, discountAmount and each
 * voucher's checkStatus have setters, so they can be changed after the answer is read.
 * payTotalPrice has no setter and is never recomputed from the other two, so changing them leaves
 * it as it was.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/Coupon/CheckIsExistTraderCoupon (old place-order flow), code 0 on success: the vouchers the merchant
 * can use on the order and the order's prices. A voucher's checkStatus is 0 chosen, 1 not chosen,
 * 2 not usable.
 */
public class CheckIsExistTraderCoupon implements Serializable {
    private int code;
    private String msg;
    /**
     * Null if nothing sets it. The getter returns this same list, so changes made through it
     * change this object.
     */
    private List<DataBean> data;
    /**
     * The prices are doubles, so sums can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing them.
     */
    private double goodsTotalPrice;
    private double discountAmount;
    private double payTotalPrice;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(double goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPayTotalPrice() {
        return payTotalPrice;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String couponName;
        private double money;
        private double accordLimit;
        private int subType;
        private String orderType;
        private String useRangeString;
        private String effectBeginPcStr;
        private String effectEndPcStr;
        /**
         * setCheckStatus stores any int without checking that it is 0, 1 or 2, so a bad value is
         * kept as given.
         */
        private int checkStatus;

        public String getId() {
            return id;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getMoney() {
            return money;
        }

        public double getAccordLimit() {
            return accordLimit;
        }

        public int getSubType() {
            return subType;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getUseRangeString() {
            return useRangeString;
        }

        public String getEffectBeginPcStr() {
            return effectBeginPcStr;
        }

        public String getEffectEndPcStr() {
            return effectEndPcStr;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
