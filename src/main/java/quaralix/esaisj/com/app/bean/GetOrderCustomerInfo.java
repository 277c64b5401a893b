/*
 * Carries code, msg and one data body with a customer's contact, address, wished-for visit time,
 * remark and shipping details, all as strings. The outer bean and DataBean each have one getter
 * and setter per field and no other logic, so values pass through unchanged. Both levels are
 * Serializable, so the whole answer can move as one object by Java serialization.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetOrderCustomerInfo implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until set; read customer fields only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    
        private String customerName;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        private String customerPhone;

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        /**
         * The extension is kept apart from customerPhone, and joining them is left to the caller.
         */
        private String customerPhoneExtension;

        public String getCustomerPhoneExtension() {
            return customerPhoneExtension;
        }

        public void setCustomerPhoneExtension(String customerPhoneExtension) {
            this.customerPhoneExtension = customerPhoneExtension;
        }

        /**
         * The address comes in four parts (province, city, district and street line) that a caller
         * joins for display; any part can be null, and string concatenation would print it as the
         * word null.
         */
        private String customerProvince;

        public String getCustomerProvince() {
            return customerProvince;
        }

        public void setCustomerProvince(String customerProvince) {
            this.customerProvince = customerProvince;
        }

        private String customerCity;

        public String getCustomerCity() {
            return customerCity;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
        }

        private String customerDistrict;

        public String getCustomerDistrict() {
            return customerDistrict;
        }

        public void setCustomerDistrict(String customerDistrict) {
            this.customerDistrict = customerDistrict;
        }

        private String customerAddress;

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        /**
         * A string, not a date: nothing here parses or checks it, so its format is whatever the
         * setter was given.
         */
        private String hopeHomeTime;

        public String getHopeHomeTime() {
            return hopeHomeTime;
        }

        public void setHopeHomeTime(String hopeHomeTime) {
            this.hopeHomeTime = hopeHomeTime;
        }

        private String orderRemark;

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        /**
         * Shipping company and number come as a pair, and either can be null on its own.
         */
        private String postCompanyName;

        public String getPostCompanyName() {
            return postCompanyName;
        }

        public void setPostCompanyName(String postCompanyName) {
            this.postCompanyName = postCompanyName;
        }

        private String postNumber;

        public String getPostNumber() {
            return postNumber;
        }

        public void setPostNumber(String postNumber) {
            this.postNumber = postNumber;
        }
    }
}
