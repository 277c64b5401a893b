/*
 * Maps the re-dispatch answer as code, msg, success and a res string, each with a getter and a
 * setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the re-dispatch request after an exception: code 0 done.
 */
public class ReDeliver implements Serializable {
    private int code;
    private String msg;
    /**
     * res is a free string kept beside msg; nothing in this class reads or checks it.
     */
    private String res;
    private boolean success;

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
}
