/*
 * Serializable response that extends BaseVO, carrying a code, a message and a block of
 * per-category order counts.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class TabCountBean extends BaseVO implements Serializable{

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{

        /**
         * Every count is a primitive int, so a count missing from the data reads 0 here, the same
         * as a real zero.
         */
        public int waitPayOrderCount;
        public int workingOrderCount;
        public int completedOrderCount;
        public int refundingOrderCount;
        public int refundedOrderCount;
        public int abnormalOrderCount;
        public int extensionPayAuditCount;
        public int repairOrderCount;
        public int addItemCount;
        public int emptyfeeCount;
        public int waitHireCount;
    }
}
