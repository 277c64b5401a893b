/*
 * Wraps a response payload typed as the ButtonConfig nested in GetMallOrdertail, reusing that type
 * instead of declaring fields of its own.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ShenQingShouHouButtonBean extends BaseBean {

    private GetMallOrdertail.ButtonConfig payload;

    public GetMallOrdertail.ButtonConfig getPayload() {
        return payload;
    }

    public void setPayload(GetMallOrdertail.ButtonConfig payload) {
        this.payload = payload;
    }


}
