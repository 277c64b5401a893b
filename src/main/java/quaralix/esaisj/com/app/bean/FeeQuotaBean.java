/*
 * Holds a payload with a numeric maximum and minimum plus a showRange string.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class FeeQuotaBean extends BaseBean {

    public PayLoad payload;

    public static class PayLoad {

        public Number maxPrice;
        public Number minPrice;
        public String  showRange;

    }

}
