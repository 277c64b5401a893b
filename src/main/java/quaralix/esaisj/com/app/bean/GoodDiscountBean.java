/*
 * Wraps a response timestamp string and a list of per-goods entries, each pairing category and
 * goods ids and a goods name with an original and a discount price.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class GoodDiscountBean extends BaseBean {

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String categoryId;
        /**
         * Both prices are boxed Double and may be null, so unboxing them into a double throws
         * NullPointerException when a value is missing.
         */
        public Double discountPrice;
        public String goodsId;
        public String goodsName;
        public Double originalPrice;
    }
}
