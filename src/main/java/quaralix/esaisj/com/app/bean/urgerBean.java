/*
 * Holds an urging response: an extension payment id and the period until the next urge, exposed
 * both as public fields and through getters and setters.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class urgerBean extends BaseBean{

    /**
     * payload : {"extensionPayId":"7092256658432840311423668","nextUrgingPeriod":30}
     */

    public PayLoad payload;

    public static class PayLoad {
        /**
         * extensionPayId : 7092256658432840311423668
         * nextUrgingPeriod : 30
         */

        public String extensionPayId;
        /**
         * Boxed Long, so it is null until set, and unboxing it while null throws
         * NullPointerException.
         */
        public Long nextUrgingPeriod;

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public Long getNextUrgingPeriod() {
            return nextUrgingPeriod;
        }

        public void setNextUrgingPeriod(Long nextUrgingPeriod) {
            this.nextUrgingPeriod = nextUrgingPeriod;
        }
    }
}
