/*
 * Keeps the cancel-order answer in four plain fields with getters and setters and no checks. res
 * and msg are separate text fields. Nothing here falls back from one to the other when one is
 * empty or null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of OrderManage/DeleteOrderByPayOrderId (cancel an order): code 1 done, res the text shown.
 */
public class DeleteOrderByPayOrderId implements Serializable {
    private int code;
    private String res;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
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
