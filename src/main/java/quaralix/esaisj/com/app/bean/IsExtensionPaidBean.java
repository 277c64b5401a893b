/*
 * Holds one primitive boolean payload, which reads as false when absent.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class IsExtensionPaidBean extends BaseBean {
    public boolean payload;
}
