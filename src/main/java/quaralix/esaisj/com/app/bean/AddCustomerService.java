/*
 * Keeps the answer to creating a repair request in four plain fields, each with a getter and
 * setter. No field is checked or derived, so callers must test code and the id themselves.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Aftersales/AddCustomerService (a repair request): code 0 done, id the new request.
 */
public class AddCustomerService implements Serializable {
    private int code;
    private String msg;
    private boolean success;
    /**
     * Stays null if nothing sets it, so check code before reading it.
     */
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
