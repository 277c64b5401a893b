/*
 * Carries a reward price range as two Number fields inside a payload object.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class RewardAmountBean extends BaseBean {



    public PayLoad payload;
    public static  class PayLoad {
        public Number rewardMaxPrice;
        public Number rewardMinPrice;
    }
}
