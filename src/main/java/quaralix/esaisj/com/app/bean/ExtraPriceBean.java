/*
 * Holds a price response: a responseAt string and a nested payload of nullable Double amounts, an
 * untyped goods SKU value, a typed coupon list and a coupon type code. Some payload fields are
 * private behind getters and setters, others are public, and several public ones have no accessors
 * at all, so readers must use field access for those. Nothing here computes or checks any amount;
 * totals, discounts and coupon values are stored exactly as supplied.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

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

    /**
     * Every amount here is a boxed Double or Integer, so an absent value stays null; unboxing one
     * into a primitive, for example double d = getTotalPrice(), throws NullPointerException when
     * it is null.
     */
    public static class PayloadBean {

        /**
         * Money values; null when a field is absent.
         */
        private Double deliveryCost;
        private Double goodsPrice;

        private Double advanceFreightMoney;
        private Double totalPrice;
        private Double discountAmount;
        /**
         * Declared as Object, so its runtime type is whatever the setter received; cast only after
         * an instanceof check.
         */
        private Object goodsSkuList;
        private List<CouponListBean> couponList;
        private Double payTotalPrice;

        public Double getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(Double deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public Double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(Double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public Double getAdvanceFreightMoney() {
            return advanceFreightMoney;
        }

        public void setAdvanceFreightMoney(Double advanceFreightMoney) {
            this.advanceFreightMoney = advanceFreightMoney;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(Double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public Double getPayTotalPrice() {
            return payTotalPrice;
        }

        public void setPayTotalPrice(Double payTotalPrice) {
            this.payTotalPrice = payTotalPrice;
        }

        /**
         * One coupon entry with no behaviour; it does not compare amount against thresholdAmount
         * or against any payload price.
         */
        public static class CouponListBean {

            private String id;
            private String name;
            private Double amount;
            private Double thresholdAmount;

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

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Double getThresholdAmount() {
                return thresholdAmount;
            }

            public void setThresholdAmount(Double thresholdAmount) {
                this.thresholdAmount = thresholdAmount;
            }
        }

        public Double getHighOpinionPrice() {
            return highOpinionPrice;
        }

        public void setHighOpinionPrice(Double highOpinionPrice) {
            this.highOpinionPrice = highOpinionPrice;
        }

        /**
         * Public and also reachable through getHighOpinionPrice and setHighOpinionPrice; both
         * routes read and write the same field, since the accessors only return and assign it.
         */
        public Double highOpinionPrice;
        private Double urgentPrice;

        public Integer getCouponType() {
            return couponType;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        /**
         * Public like highOpinionPrice, with accessors that merely read and assign it; a missing
         * code is null, not zero.
         */
        public Integer couponType;

        /**
         * These eight fields have no getters or setters, so they are set and read only by direct
         * field access; none is derived from the other amounts in this class.
         */
        public Double quotedOrderActivityDiscountAmount;
        public Double refundCost;
        public Double supplementaryCost;
        public Double refundableCostWithoutPraise;
        public String quotedDiscountLabel;
        public Double tripCost;
        public Double orderActivityDiscountAmount;
        public Double goodsCategoryDiscountAmount;

        public Double getUrgentPrice() {
            return urgentPrice;
        }

        public void setUrgentPrice(Double urgentPrice) {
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
