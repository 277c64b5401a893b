/*
 * Holds the coupons offered for a quote. code and msg describe the outcome and data lists the
 * coupons, each with name, amount, spending threshold, validity window, order type, subtype,
 * coupon type, check state and a range text. Every field is public and most also have getters.
 * setCheckStatus and setData let the screen change the selection or replace the list after the
 * answer arrives.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of couponService/optimalCombineCoupons: the coupons usable on a quote, the best
 * combination pre-checked (checkStatus 0 checked, 1 not). Amounts are in cents.
 */
public class OptimalCombinCoupons implements Serializable {
    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String id;
        public String couponName;
        /**
         * money and accordLimit are boxed Longs in cents. For example, money 500 means 5.00 off,
         * and accordLimit 10000 means the coupon applies from 100.00. Either can be null, so unbox
         * them only after a null check.
         */
        public Long money;
        public Long accordLimit;
        /**
         * The validity bounds are text and nothing here parses them.
         */
        public String effectBegin;
        public String effectEnd;
        public String orderType;
        public int subType;
        /**
         * couponType is a boxed Integer with no getter, so it is read through the field and may be
         * null.
         */
        public Integer couponType;
        /**
         * A primitive int defaults to 0, so a coupon that leaves out checkStatus reads as checked.
         */
        public int checkStatus;
        public String useRangeString;

        public String getId() {
            return id;
        }

        public String getCouponName() {
            return couponName;
        }

        public Long getMoney() {
            return money;
        }

        public Long getAccordLimit() {
            return accordLimit;
        }

        public String getEffectBegin() {
            return effectBegin;
        }

        public String getEffectEnd() {
            return effectEnd;
        }

        public String getOrderType() {
            return orderType;
        }

        public int getSubType() {
            return subType;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        /**
         * Callers flip this when the user toggles a coupon. Nothing here recomputes the best
         * combination, so other coupons keep their states.
         */
        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getUseRangeString() {
            return useRangeString;
        }
    }
}
