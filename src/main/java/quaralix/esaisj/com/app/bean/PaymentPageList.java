/*
 * Holds a total and a list of RowsBean payment records, all private behind plain getters and
 * setters that store and return values with no conversion or checks. Several records keep two
 * fields for one topic, such as payStatus and _PayStatus or remark and _Remark; each pair is
 * stored independently, so setting one never updates the other.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class PaymentPageList {

    /**
     * Primitive int, so it reads 0 when never set; it is kept apart from rows and is not derived
     * from rows.size().
     */
    private int total;
    /**
     * Null until setRows is called; getRows returns the same list reference, so changes made
     * through it show up in this object.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Twenty-two private fields, each with exactly one getter and one setter that read and write
     * it directly.
     */
    public static class RowsBean {

        private String id;
        /**
         * customerName, customerAddress, serviceType and serviceId are typed Object, so callers
         * must check the runtime type before casting.
         */
        private Object customerName;
        private Object customerAddress;
        private String orderInfoID;
        /**
         * amount is a primitive double that reads 0.0 when unset, while balance and both real-time
         * balance fields are strings.
         */
        private double amount;
        private String balance;
        private String dateCreated;
        private String dateEnd;
        private String _ServiceType;
        private String _AccountType;
        private String realTimeBalace;
        private String _Remark;
        /**
         * preparationType, paymentType and payStatus are primitive int and read 0 when unset, so a
         * 0 cannot be told apart from a missing value.
         */
        private int preparationType;
        private Object serviceType;
        private String skuid;
        private int paymentType;
        private String remark;
        private Object serviceId;
        private String _PayStatus;
        /**
         * payStatus and _PayStatus have separate accessors, and because nothing keeps them in
         * step, the int and the string can disagree.
         */
        private int payStatus;
        private String _RealTimeBalace;
        private String _Date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * get_Remark reads _Remark, which is a different field from the one getRemark returns.
         */
        public String get_Remark() {
            return _Remark;
        }

        public void set_Remark(String _Remark) {
            this._Remark = _Remark;
        }

        public String getRealTimeBalace() {
            return realTimeBalace;
        }

        public void setRealTimeBalace(String realTimeBalace) {
            this.realTimeBalace = realTimeBalace;
        }

        public String get_RealTimeBalace() {
            return _RealTimeBalace;
        }

        public void set_RealTimeBalace(String _RealTimeBalace) {
            this._RealTimeBalace = _RealTimeBalace;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String get_Date() {
            return _Date;
        }

        public void set_Date(String _Date) {
            this._Date = _Date;
        }

        public Object getServiceId() {
            return serviceId;
        }

        public void setServiceId(Object serviceId) {
            this.serviceId = serviceId;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public String get_ServiceType() {
            return _ServiceType;
        }

        public void set_ServiceType(String _ServiceType) {
            this._ServiceType = _ServiceType;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public String getOrderInfoID() {
            return orderInfoID;
        }

        public void setOrderInfoID(String orderInfoID) {
            this.orderInfoID = orderInfoID;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String get_PayStatus() {
            return _PayStatus;
        }

        public void set_PayStatus(String _PayStatus) {
            this._PayStatus = _PayStatus;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getPreparationType() {
            return preparationType;
        }

        public void setPreparationType(int preparationType) {
            this.preparationType = preparationType;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String get_AccountType() {
            return _AccountType;
        }

        public void set_AccountType(String _AccountType) {
            this._AccountType = _AccountType;
        }

        public Object getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(Object customerAddress) {
            this.customerAddress = customerAddress;
        }
    }
}
