/*
 * Holds three boxed payload values, two Boolean flags and an Integer fee, so each can be null when
 * absent.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class IncreaseFeeButtonBean extends BaseBean{

    public Payload payload;

    public static class Payload {
        public Boolean showIncreaseFee;
        public Boolean showEmptyRunningFee;
        public Integer defaultEmptyRunningFee;
    }
}
