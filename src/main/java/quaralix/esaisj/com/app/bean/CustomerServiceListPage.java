/*
 * Models one page of after-sales requests: a total count and rows, with each row holding its
 * ordered items. There are only getters, so the object is filled by deserialization and then read.
 * Each row keeps an int serviceType next to a String serviceTypeStr and statusStr. Item prices are
 * doubles, not integer cents.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH api/Aftersales/CustomerServiceListPage: one page of after-sales requests.
 */
public class CustomerServiceListPage implements Serializable {

    /**
     * An int, kept apart from rows. rows holds only this page, so its size can be smaller than
     * total.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String customerName;
        private String customerPhone;
        private String address;
        /**
         * 1 and 2 are repairs; the other values are refunds.
         */
        private int serviceType;
        private String serviceTypeStr;
        private String statusStr;
        /**
         * The field name already starts with "is", which is why its getter is named
         * isIsNewCustomerServiceProgress.
         */
        private boolean isNewCustomerServiceProgress;
        /**
         * Nothing here fills it, so it may be null. Guard it before iterating.
         */
        private List<OrderListBean> orderList;

        public String getId() {
            return id;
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

        public int getServiceType() {
            return serviceType;
        }

        public String getServiceTypeStr() {
            return serviceTypeStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public boolean isIsNewCustomerServiceProgress() {
            return isNewCustomerServiceProgress;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean implements Serializable {
            private String orderPic;
            private String skuTitle;
            private String serviceItem;
            private String specification;
            /**
             * A double, so values are held approximately: 0.1 + 0.2 prints 0.30000000000000004.
             * Format to two places before showing.
             */
            private double unitPrice;
            private int amount;

            public String getOrderPic() {
                return orderPic;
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

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
