package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of Rec.referenceTraderCount (api/Marketing/ReferenceTraderCount): how many traders the
 * merchant referred.
 */
public class ReferenceTraderCount implements Serializable {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
