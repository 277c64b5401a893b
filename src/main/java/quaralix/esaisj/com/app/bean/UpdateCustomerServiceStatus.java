package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of an after-sales status change: code 0 is success, msg is shown either way.
 */
public class UpdateCustomerServiceStatus implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
