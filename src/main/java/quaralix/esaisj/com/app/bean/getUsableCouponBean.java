/*
 * Holds inputs for a usable-coupon query: urgency, rating and reward values, a goods category, an
 * order type, and per-SKU service lists.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class getUsableCouponBean {

    /**
     * urgent : 0
     * rewardOrderMoney : 0
     */

    public int urgent;
    public int highOpinion;
    /**
     * Number accepts integer or decimal values, while the int fields read 0 until set.
     */
    public Number rewardOrderMoney;
    public String goodsCategoryId;
    public int orderType;

    public List<GoodsSkuInfoListBean> goodsSkuInfoList;

    public static class GoodsSkuInfoListBean {
        /**
         * goodsSkuId : 52813262414861510869145462
         * serviceList : [{"itemId":"52813250490406527113693301","serviceCatId":"52813248890133596270342709","amount":4}]
         */

        public String goodsSkuId;
        public List<ServiceListBean> serviceList;

        /**
         * Each service names an item and a service category with an amount, plus measureScope,
         * subItemCode and userInput strings.
         */
        public static class ServiceListBean {
            /**
             * itemId : 52813250490406527113693301
             * serviceCatId : 52813248890133596270342709
             * amount : 4
             * subItemCode : 2
             * measureScope : (10.00,20.00)
             * userInput : (10.00,20.00)
             */

            public String itemId;
            public String serviceCatId;
            public int amount;


            public String measureScope;
            public String subItemCode;
            public String userInput;

        }
    }
}
