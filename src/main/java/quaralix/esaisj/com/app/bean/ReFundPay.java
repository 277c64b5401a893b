/*
 * Maps this answer with a String code plus msg and success. Compare code with "0".equals(code): ==
 * compares references, and this form also returns false, without throwing, when code is null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the empty-run fee payment refusal/refund call: code "0" done.
 */
public class ReFundPay implements Serializable {
    private String code;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
