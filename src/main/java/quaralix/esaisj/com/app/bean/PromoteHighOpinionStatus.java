/*
 * Maps the status answer as code, msg and success plus an int data state, each with a getter and a
 * setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Additional/PromoteHighOpinionStatus: data is the good-review promotion state (3 or more: proof uploaded).
 */
public class PromoteHighOpinionStatus implements Serializable {
    private int code;
    private String msg;
    private boolean success;
    /**
     * Primitive int, so a missing state reads as 0. For example, with a check of data >= 3, a
     * value of 2 or 0 counts as not uploaded and a value of 3 counts as uploaded.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
