/*
 * Models one page of claims: code and msg around a payload that holds a total count and this
 * page's elements. Each element is one claim and carries its own list of ordered items. There are
 * only getters, so the object is filled by deserialization and then read. Money is kept in integer
 * cents and must be divided by 100 to show whole units, so 12345 shows as 123.45.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH findAfterSaleClaimListByPageForApp: one page of compensation claims (amounts in
 * cents).
 */
public class ClaimListData implements Serializable {

    private int code;
    private String msg;
    private PayloadBean payload;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * An int, kept apart from elementList. The list holds only the claims sent in this page,
         * so its size can be smaller than this count.
         */
        private int totalElements;
        private List<ElementListBean> elementList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public static class ElementListBean implements Serializable {
            private String id;
            private String claimApplyId;
            private String payOrderId;
            private String customerName;
            private String customerPhone;
            private String address;
            private String orderTypeStr;
            /**
             * A long, so it can hold more than the int limit: 2147483647 cents is only 21474836.47
             * in whole units.
             */
            private long customerPay;
            /**
             * A String, so compare it with equals rather than ==.
             */
            private String claimStatus;
            private String claimStatusDesc;
            private int amount;
            private List<OrderListBean> orderList;

            public String getId() {
                return id;
            }

            public String getClaimApplyId() {
                return claimApplyId;
            }

            public String getPayOrderId() {
                return payOrderId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getAddress() {
                return address;
            }

            public String getOrderTypeStr() {
                return orderTypeStr;
            }

            public long getCustomerPay() {
                return customerPay;
            }

            public String getClaimStatus() {
                return claimStatus;
            }

            public String getClaimStatusDesc() {
                return claimStatusDesc;
            }

            public int getAmount() {
                return amount;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public static class OrderListBean implements Serializable {
                private String payOrderId;
                /**
                 * Nothing here fills it, so it may be null. Guard it before taking a picture from
                 * it.
                 */
                private List<String> imageUrls;
                private String skuTitle;
                private String serviceItem;
                private String specification;
                /**
                 * In cents as a long, so 1999 shows as 19.99 after dividing by 100.
                 */
                private long unitPrice;
                private int amount;

                public String getPayOrderId() {
                    return payOrderId;
                }

                public List<String> getImageUrls() {
                    return imageUrls;
                }

                public String getSkuTitle() {
                    return skuTitle;
                }

                public String getServiceItem() {
                    return serviceItem;
                }

                public String getSpecification() {
                    return specification;
                }

                public long getUnitPrice() {
                    return unitPrice;
                }

                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
