/*
 * Keeps a code and msg answer with a list of payload entries. Each entry ties an orderId and an
 * operationType to a message and to a list of detail items. The only content of a detail item is a
 * messageDetail string. Every field has a plain getter and setter, and nothing is checked or
 * derived.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicStringBean implements Serializable {
    public static class PayloadBean implements Serializable {
        public static class MessageDetailBean implements Serializable {
        
            private String messageDetail;

            public String getMessageDetail() {
                return messageDetail;
            }

            public void setMessageDetail(String messageDetail) {
                this.messageDetail = messageDetail;
            }
        }
    
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * The list and the string inside each MessageDetailBean share the name messageDetail. So
         * payload.get(0).getMessageDetail() returns the list, and the text is one level further
         * down, at getMessageDetail().get(0).getMessageDetail().
         */
        private List<MessageDetailBean> messageDetail;

        public List<MessageDetailBean> getMessageDetail() {
            return messageDetail;
        }

        public void setMessageDetail(List<MessageDetailBean> messageDetail) {
            this.messageDetail = messageDetail;
        }
    
        /**
         * A String, so compare it with equals rather than ==.
         */
        private String operationType;

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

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

    private List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }
}
