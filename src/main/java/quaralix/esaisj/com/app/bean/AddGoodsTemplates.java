package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of EH api/OrderCenter/AddGoodsTemplatesToWx, UpdateTemplatesToWx and DelTemplates of the
 * old template screens: code 0 is success, msg is shown.
 */
public class AddGoodsTemplates implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
