/*
 * Models an order's progress as a header of string fields and one Object field, plus two lists.
 * One list holds service item strings. The other holds progress entries, each carrying int status
 * codes and many Object-typed timestamps. Everything is plain storage behind getters and setters.
 * No method sorts, filters or checks entries, so the progress list keeps whatever order the setter
 * was given.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class GetOrderProgress {

    private String orderInfoID;
    private String orderTime;
    private String skuTitle;
    /**
     * Typed as Object, so it accepts any value. Callers must check the runtime type before
     * casting, because a wrong cast throws ClassCastException.
     */
    private Object customerCurrentAddress;
    private String mallService;
    /**
     * Neither list is initialised here, so both stay null until set. Callers should handle null as
     * well as an empty list.
     */
    private List<MallServiceItemsBean> mallServiceItems;
    private List<MallOrderProgressOutBean> mallOrderProgressOut;

    public String getOrderInfoID() {
        return orderInfoID;
    }

    public void setOrderInfoID(String orderInfoID) {
        this.orderInfoID = orderInfoID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public Object getCustomerCurrentAddress() {
        return customerCurrentAddress;
    }

    public void setCustomerCurrentAddress(Object customerCurrentAddress) {
        this.customerCurrentAddress = customerCurrentAddress;
    }

    public String getMallService() {
        return mallService;
    }

    public void setMallService(String mallService) {
        this.mallService = mallService;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object's state.
     */
    public List<MallServiceItemsBean> getMallServiceItems() {
        return mallServiceItems;
    }

    public void setMallServiceItems(List<MallServiceItemsBean> mallServiceItems) {
        this.mallServiceItems = mallServiceItems;
    }

    public List<MallOrderProgressOutBean> getMallOrderProgressOut() {
        return mallOrderProgressOut;
    }

    public void setMallOrderProgressOut(List<MallOrderProgressOutBean> mallOrderProgressOut) {
        this.mallOrderProgressOut = mallOrderProgressOut;
    }

    /**
     * Wraps one service item as a single string; nothing here checks it for null or empty.
     */
    public static class MallServiceItemsBean {

        private String item;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }

    /**
     * One progress entry. Its timestamps are mostly Object-typed and null by default. The int
     * status and order fields default to 0, which cannot be told apart from an explicit 0.
     */
    public static class MallOrderProgressOutBean {

        /**
         * Each Object-typed time field holds whatever was assigned, possibly null; no method here
         * parses or compares them.
         */
        private Object confirmTime;
        private String detail;
        private int constructionStatus;
        private String orderTime;
        private Object deliverTime;
        private Object receivingTime;
        private Object subscribeTime;
        private Object startTime;
        private Object finishedTime;
        private String locksmithID;
        private int payStatus;
        private Object factoryPayTime;
        /**
         * date and dateTime are separate strings. Nothing keeps them consistent with each other or
         * with orderTime.
         */
        private String date;
        private String dateTime;
        /**
         * Typed Object here but String on the outer class, so the two order identifiers are not
         * type-compatible and nothing copies one into the other.
         */
        private Object orderInfoID;
        /**
         * Held as a String alongside the int order field. Nothing in this class compares either
         * one, so no sorting follows from them.
         */
        private String  orderByTime;
        private int order;
        private Object remark;
        /**
         * Object-typed like the other times, so callers must check for null and for its runtime
         * type before use.
         */
        private Object time;

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public Object getTime() {
            return time;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public int getConstructionStatus() {
            return constructionStatus;
        }

        public void setConstructionStatus(int constructionStatus) {
            this.constructionStatus = constructionStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public Object getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(Object deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getReceivingTime() {
            return receivingTime;
        }

        public void setReceivingTime(Object receivingTime) {
            this.receivingTime = receivingTime;
        }

        public Object getSubscribeTime() {
            return subscribeTime;
        }

        public void setSubscribeTime(Object subscribeTime) {
            this.subscribeTime = subscribeTime;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(Object finishedTime) {
            this.finishedTime = finishedTime;
        }

        public Object getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(Object confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getLocksmithID() {
            return locksmithID;
        }

        public void setLocksmithID(String locksmithID) {
            this.locksmithID = locksmithID;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public Object getFactoryPayTime() {
            return factoryPayTime;
        }

        public void setFactoryPayTime(Object factoryPayTime) {
            this.factoryPayTime = factoryPayTime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public Object getOrderInfoID() {
            return orderInfoID;
        }

        public void setOrderInfoID(Object orderInfoID) {
            this.orderInfoID = orderInfoID;
        }

        public String getOrderByTime() {
            return orderByTime;
        }

        public void setOrderByTime(String orderByTime) {
            this.orderByTime = orderByTime;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
