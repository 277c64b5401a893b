/*
 * Plain mutable holder for the outcome of withdrawing a customer-service request: a numeric code,
 * a status flag, a message and two payment identifiers, each read and written through its own
 * getter and setter.
 */
package quaralix.esaisj.com.app.bean;

/**
 * 撤销客服申请
 */
public class UndoCustomerServiceApply {

    private int code;
    /**
     * Primitive, so it reads false until set; its getter follows the boolean naming form
     * isOperationStatus.
     */
    private boolean operationStatus;
    private String msg;
    private String extensionPayId;
    private String payOrderId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(boolean operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
}
