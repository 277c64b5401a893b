/*
 * Holds the answer of opening contact with a service worker: an outcome code and msg, a boolean
 * result in data, and the worker's phone.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class OpenServiceContact implements Serializable {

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

    /**
     * Primitive boolean, so a missing data reads false, the same as an explicit no.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    /**
     * The phone sits at the top level, beside data rather than inside it, and is null when the
     * answer omits it.
     */
    private String locksmithPhone;

    public String getLocksmithPhone() {
        return locksmithPhone;
    }

    public void setLocksmithPhone(String locksmithPhone) {
        this.locksmithPhone = locksmithPhone;
    }
}
