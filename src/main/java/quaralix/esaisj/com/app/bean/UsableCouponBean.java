/*
 * Holds a coupon-calculation response with public fields nested under payload: payment, goods and
 * discount totals, a list of tiered category discounts and a list of coupons.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class UsableCouponBean extends BaseVO implements Serializable {

    public String code;
    public String msg;
    public String responseAt;
    public PayloadBean payload;


    public static class PayloadBean {

        /**
         * Boxed Double fields stay null when no value is set, so unbox them only after a null
         * check.
         */
        public Double payTotalPrice;
        public Double goodsTotalPrice;
        public Double discountAmount;
        public Double orderDiscountAmount;
        public Double goodsCategoryDiscountAmount;
        public List<OrderCategoryDiscountVoList> orderCategoryDiscountVoList;
        public List<CouponsBean> coupons;

        /**
         * Each entry pairs a number range from beginNumber to endNumber with a discount, the
         * category names it covers, and discountCost and discountGoodsNumber.
         */
        public static class OrderCategoryDiscountVoList {

            public Integer beginNumber;
            public Integer endNumber;
            public Double discount;
            public List<String> categoryNames;
            public Double discountCost;
            public Integer discountGoodsNumber;


        }

        public static class CouponsBean {

            public String id;
            public String name;
            /**
             * couponType, subType, checkStatus and amount are primitives, so they read 0 until
             * set, and isExclusive and isCombine read false.
             */
            public int couponType;
            public int subType;
            public String effectiveEndTimePcStr;
            public String description;
            public String orderType;
            public boolean isExclusive;
            public boolean isCombine;
            public String effectiveBeginTime;
            public String effectiveEndTime;
            public int checkStatus;
            public String useRangeString;//1使用范围显示词，如20元以上
            public Number thresholdAmount;//3使用金额数，如20
            public Number discountAmount;//4优惠金额数，如5
            public String effectiveEndTimeStr;//5有效时间显示词
            public int amount;//数量

        }
    }
}
