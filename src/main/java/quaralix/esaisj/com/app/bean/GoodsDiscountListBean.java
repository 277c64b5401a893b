/*
 * Holds a discount response: a response time and a payload with two blocks. The fixed block lists
 * goods with original and discount prices. The quoted block holds a category description, start
 * time, end time and a discount value, all as strings.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class GoodsDiscountListBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;
    public static class PayloadBean implements Serializable {

        public FixedGoodsDiscountBean fixedGoodsDiscount;
        public QuotedGoodsDiscountBean quotedGoodsDiscount;
        public static class FixedGoodsDiscountBean implements Serializable {
            public List<GoodsDiscountList> goodsDiscountList;
            public static class GoodsDiscountList implements Serializable {

                public String categoryId;
                public Double discountPrice;
                public String goodsId;
                public String goodsName;
                public Double originalPrice;
            }
        }
        public static class QuotedGoodsDiscountBean  implements Serializable{

            public String categoryDiscountDescribe;
            public String endTime;
            public String startTime;
            /**
             * discount is a String, while the prices in GoodsDiscountList are boxed Double values,
             * so any arithmetic on it needs parsing first. Either block of the payload may be null
             * if the response leaves it out.
             */
            public String discount;
        }
    }


}
