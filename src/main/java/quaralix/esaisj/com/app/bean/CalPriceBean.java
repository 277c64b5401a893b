/*
 * Pricing result that extends BaseVO rather than BaseBean and declares code and msg itself. The
 * payload holds boxed Double totals and discounts, per-SKU price lines with per-service lines,
 * coupons, and category discount tiers.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class CalPriceBean extends BaseVO implements Serializable {

    public String code;
    public String msg;
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean {
        /**
         * These boxed Doubles are null when missing. The primitive doubles in the nested SKU and
         * service lines read 0 instead.
         */
        public Double advanceFreightMoney;
        public Double deliveryCost;
        public Double discountAmount;
        public Double goodsCategoryDiscountAmount;
        public Double goodsPrice;
        public List<GoodsSkuListBean> goodsSkuList;
        public Double highOpinionPrice;
        public Double orderActivityDiscountAmount;
        public Double orderDiscountAmount;
        public Double payTotalPrice;
        public Double totalPrice;
        public Double urgentPrice;
        public List<CouponListBean> couponList;
        /**
         * The element type comes from UsableCouponBean, so it is a different type from the
         * OrderCategoryDiscountVoList declared further down in this class.
         */
        public List<UsableCouponBean.PayloadBean.OrderCategoryDiscountVoList> orderCategoryDiscountVoList;
        public Double fixedOrderMinimumMoney;
        public Integer couponType;

        public static class GoodsSkuListBean {
            public double goodsDiscountMoney;
            public int goodsIndex;
            public String goodsSkuId;
            public List<ServiceListBean> serviceList;
            public double originPrice;
            public double resultPrice;

            public static class ServiceListBean {
                public String itemId;
                public double originPrice;
                public double resultPrice;
                public double amount;
                public double servicePrice;
            }
        }

        public static class CouponListBean {
            public String id;
            public String name;
            /**
             * amount and thresholdAmount are whole ints here, unlike the Double amounts in the
             * payload.
             */
            public int amount;
            public int thresholdAmount;
        }

        public static class OrderCategoryDiscountVoList {
            public Integer beginNumber;
            public Integer endNumber;
            public Integer discountGoodsNumber;
            public Double discount;
            public Double discountCost;
            public List<String> categoryNames;
        }
    }
}
