package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of Ord.DelClaimApply (revoke a compensation claim): code 0 is success, msg is shown.
 */
public class DelClaimApply implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
