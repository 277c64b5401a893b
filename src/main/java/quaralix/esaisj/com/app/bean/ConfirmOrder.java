/*
 * Keeps the confirm-order answer: status fields, a text res, and a Data block that matters when an
 * extension payment blocks the confirm. All fields have plain getters and setters with no checks
 * or derived values. The caller picks the case from code and only then reads data.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of OrderManage/ConfirmOrder: code 0 done, -2 an extension payment must be handled first (data).
 */
public class ConfirmOrder implements Serializable {
    private int code;
    private String msg;
    private String res;
    private boolean success;
    /**
     * Nothing here sets it, so it is null unless filled. Read it only in the -2 case, after
     * checking it is not null.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Integer, not int, so a missing type stays null. Unboxing it to int, as in a switch or a
         * comparison with an int, throws NullPointerException.
         */
        private Integer extensionPayType;
        private String extensionPayId;
        private String payOrderId;
        private String customerServiceId;

        public Integer getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(Integer extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getCustomerServiceId() {
            return customerServiceId;
        }

        public void setCustomerServiceId(String customerServiceId) {
            this.customerServiceId = customerServiceId;
        }
    }
}
