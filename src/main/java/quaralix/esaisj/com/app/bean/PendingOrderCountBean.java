/*
 * Extends BaseBean with responseAt and a payload of seven pending-work counters. The counters are
 * boxed Integer, so any of them may be null, and unboxing one into an int throws
 * NullPointerException.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PendingOrderCountBean extends BaseBean {
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean {
        public Integer pendingOrderTotalNew;
        public Integer waitHireCount;
        public Integer repairOrderCount;
        public Integer addItemCount;
        public Integer abnormalOrderCount;
        public Integer extensionPayAuditCount;
        public Integer waitPayCount;
    }
}
