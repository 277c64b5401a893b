/*
 * Holds one page of coupon entries together with the page number, page size and totals. Every
 * nested class is Serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class CouponPageBean extends BaseBean implements Serializable {

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {

        /**
         * Primitive ints, so missing page fields read as zero. A response without totals therefore
         * looks like an empty page.
         */
        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {

            public String name;
            public String id;
            public int subType;
            /**
             * Object, so the used date can arrive as any JSON shape or as null.
             */
            public Object dateUsed;
            public String createdAt;
            public String description;
            public String effectiveBeginTime;
            public String effectiveEndTime;
            public int status;
            /**
             * Boxed Doubles, so amounts can be null, while status and subType default to zero when
             * absent.
             */
            public Double amount;
            public Double thresholdAmount;
            public String effectBeginTimeStr;
            public String effectiveEndTimeStr;
            public String effectiveBeginTimePcStr;
            public String effectiveEndTimePcStr;
            public String couponNotUsedIconUrl;
            public String couponUsedIconUrl;
            public String couponNotUsedSmallIconUrl;
            public String couponUsedSmallIconUrl;
            public String orderTypeString;
            public String useRangeString;
        }
    }
}
