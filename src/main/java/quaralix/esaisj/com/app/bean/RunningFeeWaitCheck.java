/*
 * Wraps the check answer: the server's code and msg, a success flag and a boolean data payload,
 * each with a getter and a setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of ApplyExtension/CustomerWaitCheck: code 0 done.
 */
public class RunningFeeWaitCheck implements Serializable {
    private int code;
    private String msg;
    private boolean success;
    /**
     * The payload is a single boolean rather than an object; it reads false when the answer leaves
     * it out.
     */
    private boolean data;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
