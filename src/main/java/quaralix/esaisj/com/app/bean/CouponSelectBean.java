/*
 * Maps a coupon selection response: order-level totals and discounts, plus the list of coupons,
 * each with amounts, validity times, flags and a status code. The outer class, the payload and the
 * coupon class each skip unknown JSON properties, and every JsonProperty name matches its field
 * name.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponSelectBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        @JsonProperty("goodsCategoryDiscountAmount")
        public Double goodsCategoryDiscountAmount;
        @JsonProperty("orderDiscountAmount")
        public Double orderDiscountAmount;
        @JsonProperty("coupons")
        public List<CouponsDTO> coupons;
        @JsonProperty("orderCategoryDiscountVoList")
        public List<?> orderCategoryDiscountVoList;
        @JsonProperty("discountAmount")
        public Double discountAmount;
        @JsonProperty("goodsTotalPrice")
        public Double goodsTotalPrice;
        @JsonProperty("payTotalPrice")
        public Double payTotalPrice;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponsDTO implements Serializable {
            @JsonProperty("effectiveEndTimePcStr")
            public String effectiveEndTimePcStr;
            /**
             * isExclusive and isCombine are boxed Booleans; the annotation pins the JSON key to
             * the exact field name, and a missing flag reads as null.
             */
            @JsonProperty("isExclusive")
            public Boolean isExclusive;
            @JsonProperty("effectiveEndTimeStr")
            public String effectiveEndTimeStr;
            @JsonProperty("orderType")
            public String orderType; // 工单类型
            @JsonProperty("effectiveBeginTime")
            public String effectiveBeginTime;
            @JsonProperty("amount")
            public Double amount;
            @JsonProperty("isCombine")
            public Boolean isCombine;
            @JsonProperty("discountAmount")
            public Double discountAmount;
            @JsonProperty("thresholdAmount")
            public Double thresholdAmount;
            @JsonProperty("subType")
            public Integer subType;
            /**
             * Boxed Integer, so a missing status is null rather than zero; the code values are not
             * defined in this class.
             */
            @JsonProperty("checkStatus")
            public Integer checkStatus; // 优惠券状态
            @JsonProperty("useRangeString")
            public String useRangeString;
            @JsonProperty("couponType")
            public Integer couponType;
            @JsonProperty("name")
            public String name;
            @JsonProperty("description")
            public String description;
            @JsonProperty("id")
            public String id;
            @JsonProperty("effectiveEndTime")
            public String effectiveEndTime;

        }
    }
}
