/*
 * Holds four review counts in a nested PayloadBean whose public int fields also have getters and
 * setters.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class EvaluateCountBean extends BaseBean {
    public PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        /**
         * These are primitive ints, so an unset count reads as 0 rather than null, and absence
         * cannot be told apart from a real zero.
         */
        public int commGoodCount;
        public int commMiddleCount;
        public int commBadCount; //差评数量
        /**
         * Stored as given rather than summed: with good 5, middle 2 and bad 1, the total is
         * whatever was set, not necessarily 8.
         */
        public int totalCount; //总评价

        public int getCommGoodCount() {
            return commGoodCount;
        }

        public void setCommGoodCount(int commGoodCount) {
            this.commGoodCount = commGoodCount;
        }

        public int getCommMiddleCount() {
            return commMiddleCount;
        }

        public void setCommMiddleCount(int commMiddleCount) {
            this.commMiddleCount = commMiddleCount;
        }

        public int getCommBadCount() {
            return commBadCount;
        }

        public void setCommBadCount(int commBadCount) {
            this.commBadCount = commBadCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
