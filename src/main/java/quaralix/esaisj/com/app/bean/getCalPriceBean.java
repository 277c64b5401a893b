/*
 * Collects order-pricing inputs, then transformCalPriceBeanToMap turns them into a nested map of
 * plain keys and values: defaults replace null amounts, services with zero amount are dropped, and
 * urgentMoney is added only for urgent orders. goodsSkuInfoList and each SKU's serviceList must be
 * non-null before the call, since both are iterated directly.
 */
package quaralix.esaisj.com.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;

public class getCalPriceBean {

    public int orderType;
    public int urgent;
    public Double rewardOrderMoney;
    public Double advanceFreightMoney;
    public Integer urgentMoney;
    /**
     * Gson writes these three fields under the capitalized names given here, while the map built
     * below uses camelCase keys for them.
     */
    @SerializedName("GoodsSkuInfoList")
    public List<GoodsSkuInfoListBean> goodsSkuInfoList;
    public String couponIds;
    @SerializedName("GoodsCategoryId")
    public String goodsCategoryId;
    @SerializedName("HighOpinion")
    public Integer highOpinion;
    public int minimumPriceRuleEnable = 0;

    public Map<String, Object> transformCalPriceBeanToMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponIds", couponIds);
        map.put("urgent", urgent);
        // A null amount is sent as 0.0 so neither money field carries null; highOpinion and
        // goodsCategoryId below default to 0 and "" the same way, while couponIds is put as it
        // stands, null included.
        map.put("rewardOrderMoney", rewardOrderMoney != null ? rewardOrderMoney : 0D);
        map.put("advanceFreightMoney", advanceFreightMoney != null ? advanceFreightMoney : 0D);
        map.put("orderType", orderType);
        map.put("highOpinion", highOpinion != null ? highOpinion : 0);
        map.put("goodsCategoryId", goodsCategoryId == null ? "" : goodsCategoryId);
        map.put("minimumPriceRuleEnable", minimumPriceRuleEnable);
        List<Map<String, Object>> goodsSkuInfoListNew = new ArrayList<>();
        for (GoodsSkuInfoListBean infoListBean : goodsSkuInfoList) {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("goodsIndex", infoListBean.goodsIndex);
            infoMap.put("goodsSkuId", infoListBean.goodsSkuId);
            List<Map<String, Object>> serviceListNew = new ArrayList<>();
            for (GoodsSkuInfoListBean.ServiceListBean serviceListBean : infoListBean.serviceList) {
                // Services with amount 0 are left out; for example a SKU with services of amounts
                // 4 and 0 sends a serviceList holding only the first.
                if (serviceListBean.amount == 0)
                    continue;
                Map<String, Object> infoListNew = new HashMap<>();
                infoListNew.put("amount", serviceListBean.amount);
                infoListNew.put("itemId", serviceListBean.itemId);
                infoListNew.put("serviceCatId", serviceListBean.serviceCatId);
                infoListNew.put("userInput", serviceListBean.userInput);
                // measureScope and subItemCode are added only when TextUtil.textNotEmpty accepts
                // them, while userInput is always added, even when null.
                if (TextUtil.textNotEmpty(serviceListBean.measureScope))
                    infoListNew.put("measureScope", serviceListBean.measureScope);
                if (TextUtil.textNotEmpty(serviceListBean.subItemCode))
                    infoListNew.put("subItemCode", serviceListBean.subItemCode);
                serviceListNew.add(infoListNew);
            }
            infoMap.put("serviceList", serviceListNew);
            goodsSkuInfoListNew.add(infoMap);
        }
        map.put("goodsSkuInfoList", goodsSkuInfoListNew);
        // Added only when urgent is 1 and a value exists; for example urgent 1 with urgentMoney 5
        // adds 5, while urgent 0 leaves the key out. The cast unboxes the Integer.
        if (urgentMoney != null && urgent == 1)
            map.put("urgentMoney", (int) urgentMoney);
        return map;
    }

    public static class GoodsSkuInfoListBean {
        /**
         * goodsIndex : 0
         * goodsSkuId : 52813262414861510869145462
         * serviceList : [{"itemId":"52813250490406527113693301","serviceCatId":"52813248890133596270342709","amount":4}]
         */

        public int goodsIndex;
        public String goodsSkuId;
        public List<ServiceListBean> serviceList;

        public static class ServiceListBean {
            public String itemId;
            public String serviceCatId;
            public int amount;
            public String subItemCode;
            public String measureScope;
            public String userInput;

        }
    }


}
