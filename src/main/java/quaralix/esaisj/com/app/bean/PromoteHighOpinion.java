/*
 * Maps this answer as code, msg and success plus data. Each of the four has a setter, and the
 * class is Serializable.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Additional/PromoteHighOpinion (ask for a good review): data is the extension payment to pay.
 */
public class PromoteHighOpinion implements Serializable {
    private int code;
    private String msg;
    private boolean success;
    /**
     * data is a String, so an amount in it must be parsed before use, and that parse can fail.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
