/*
 * Holds a payload whose total is a boxed Integer, so a missing total stays null rather than
 * reading as 0.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class LocationMasterCountBean extends BaseBean {

    public PayloadBean payload;
    private String responseAt;

    public static class PayloadBean {
        public Integer total;
    }
}
