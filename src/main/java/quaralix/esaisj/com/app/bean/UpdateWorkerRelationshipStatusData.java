package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of the worker favourite/block/remark actions: code "0" with a payload is success.
 */
public class UpdateWorkerRelationshipStatusData extends BaseBean implements Serializable {

    private Object payload;

    public Object getPayload() {
        return payload;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
