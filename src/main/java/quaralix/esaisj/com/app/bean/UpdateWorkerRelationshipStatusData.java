package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Answer of the worker favourite/block/remark actions: code "0" with a payload is success
 * (code and msg come from BaseBean).
 */
public class UpdateWorkerRelationshipStatusData extends BaseBean implements Serializable {

    private Object payload;

    public Object getPayload() {
        return payload;
    }
}
