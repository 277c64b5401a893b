/*
 * Extends BaseBean with a responseAt string and a primitive boolean payload that starts false.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PayloadBooleanBean extends BaseBean {
    public String responseAt;
    public boolean payload;
}
