/*
 * Holds a response with a goods id and a list of prices kept as strings, so callers parse each
 * entry, such as "40", before doing arithmetic.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class definePriceBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        /**
         * goodId : 75588942810313223358334518
         * pricesList : ["0","40","40","40","60","60","60","80","80","120","120","120"]
         */
        public String goodId;
        public List<String> pricesList;

    }
}
