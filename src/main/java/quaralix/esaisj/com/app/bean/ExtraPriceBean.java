package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Response wrapper whose payload carries the price breakdown. responseAt is kept as the raw string
 * received and is not parsed here.
 */
public class ExtraPriceBean extends BaseBean implements Serializable {

    private PayloadBean payload;
    private String responseAt;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public static class PayloadBean {

        /**
         * Money values are typed as Number so any numeric type the parser produces is accepted.
         * Read them with doubleValue() or similar rather than casting to one subclass, and expect
         * null when a field is absent.
         */
        private Number deliveryCost;
        private Number goodsPrice;

        private Number advanceFreightMoney;
        private Number totalPrice;
        private Number discountAmount;
        /**
         * Kept as Object because no fixed shape is declared, so callers must check its runtime
         * type before use.
         */
        private Object goodsSkuList;
        /**
         * Null when the response has no coupon list, so check it before iterating.
         */
        private List<CouponListBean> couponList;
        private Number payTotalPrice;

        public Number getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(Number deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public Number getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Number goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public Number getAdvanceFreightMoney() {
            return advanceFreightMoney;
        }

        public void setAdvanceFreightMoney(Number advanceFreightMoney) {
            this.advanceFreightMoney = advanceFreightMoney;
        }

        public Number getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Number totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Number getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(Number discountAmount) {
            this.discountAmount = discountAmount;
        }

        public Number getPayTotalPrice() {
            return payTotalPrice;
        }

        public void setPayTotalPrice(Number payTotalPrice) {
            this.payTotalPrice = payTotalPrice;
        }

        public static class CouponListBean {

            private String id;
            private String name;
            private Number amount;
            private Number thresholdAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Number getAmount() {
                return amount;
            }

            public void setAmount(Number amount) {
                this.amount = amount;
            }

            public Number getThresholdAmount() {
                return thresholdAmount;
            }

            public void setThresholdAmount(Number thresholdAmount) {
                this.thresholdAmount = thresholdAmount;
            }
        }

        /**
         * highOpinionPrice is public and also has accessors, so both routes read and write the
         * same field.
         */
        public Number getHighOpinionPrice() {
            return highOpinionPrice;
        }

        public void setHighOpinionPrice(Number highOpinionPrice) {
            this.highOpinionPrice = highOpinionPrice;
        }

        public Number highOpinionPrice;
        private Number urgentPrice;

        public Integer getCouponType() {
            return couponType;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        /**
         * Boxed so that an absent value stays null instead of reading as 0.
         */
        public Integer couponType;

        /**
         * These public fields have no accessors and are bound directly. Each is a boxed Double, so
         * it is null when absent, and unboxing it throws NullPointerException.
         */
        public Double quotedOrderActivityDiscountAmount;
        public Double refundCost;
        public Double supplementaryCost;
        public Double refundableCostWithoutPraise;
        public String quotedDiscountLabel;
        public Double tripCost;
        public Double orderActivityDiscountAmount;
        public Double goodsCategoryDiscountAmount;

        public Number getUrgentPrice() {
            return urgentPrice;
        }

        public void setUrgentPrice(Number urgentPrice) {
            this.urgentPrice = urgentPrice;
        }

        public Object getGoodsSkuList() {
            return goodsSkuList;
        }

        public void setGoodsSkuList(Object goodsSkuList) {
            this.goodsSkuList = goodsSkuList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }
    }
}
