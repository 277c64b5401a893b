/*
 * Holds a paged quick-order response: an envelope with code, msg and responseAt wraps a payload of
 * page counters and a list of order entries. Each entry carries its ids, category and SKU names, a
 * remark, service lines with merchant and worker prices, and picture and video file lists. All
 * fields are public, so the entry's getters and setters are just another way to reach the same
 * fields, with no validation or copying.
 */
package quaralix.esaisj.com.app.base;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

/**
 * Only this outer class declares Serializable; the nested classes declare no interfaces.
 */
public class getQuickOrderBean extends BaseVO implements Serializable {

    public PayloadBean payload;
    public String code;
    public String msg;
    public String responseAt;

    public static class PayloadBean {
        /**
         * The page counters are primitive ints, so an absent value reads as 0 and cannot be told
         * apart from a real zero.
         */
        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        /**
         * Null until assigned, and a null list and an empty list are different states for callers.
         */
        public List<ElementListBean> elementList;

        /**
         * One quick-order entry. The list getters return the stored reference itself, so changes
         * to a returned list change this entry.
         */
        public static class ElementListBean {
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String id;
            public String userId;
            public String merchantId;
            public String skuId;
            public String goodsId;
            public String categoryId;
            public String topCategoryId;
            public String catServiceCode;
            public String skuName;
            public String topCategoryName;
            public String goodsRemark;
            public List<OrderServiceListBean> orderServiceList;
            public List<GoodsPictureListBean> goodsPictureList;
            public List<GoodsVideoList> goodsVideoList;
            /**
             * Typed as Object and List<?>, so this class does not fix the element shape, and
             * callers must check the runtime type before casting.
             */
            public Object skuSpecificationList;
            public List<?> servicePriceList;

            /**
             * One service line of an entry: the service category, item and sub-item codes and
             * names, the user's input and process text, and its prices and amount.
             */
            public static class OrderServiceListBean {

                public String serviceCatId;
                public String serviceCatName;
                public String itemId;
                public int itemType;
                public String itemServiceCode;

                public String catServiceCode;
                public String measureScope;

                public String serviceObjectCode;
                public String subItemCode;
                public String subItemName;
                public String userInput;
                public String serviceProcess;
                /**
                 * merchantPrice and workerPrice are ints that default to 0, while the sub-item
                 * prices are Double and stay null when unset. For example, a line with no prices
                 * set gives merchantPrice 0 but subItemMerchantPrice null, which needs a null
                 * check before unboxing.
                 */
                public int merchantPrice;
                public int workerPrice;
                public Double subItemMerchantPrice;
                public Double subItemWorkerPrice;
                public String itemName;
                public int serviceType;
                public int amount;

            }

            /**
             * Picture and video entries have the same shape, a file id and its url.
             */
            public static class GoodsPictureListBean {

                public String fileId;
                public String url;
            }


            public static class GoodsVideoList {
                public String fileId;
                public String url;
            }

            /**
             * The accessors below read and write the public fields directly, so using them has the
             * same effect as using the fields.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getTopCategoryId() {
                return topCategoryId;
            }

            public void setTopCategoryId(String topCategoryId) {
                this.topCategoryId = topCategoryId;
            }

            public String getCatServiceCode() {
                return catServiceCode;
            }

            public void setCatServiceCode(String catServiceCode) {
                this.catServiceCode = catServiceCode;
            }

            public List<OrderServiceListBean> getOrderServiceList() {
                return orderServiceList;
            }

            public void setOrderServiceList(List<OrderServiceListBean> orderServiceList) {
                this.orderServiceList = orderServiceList;
            }

            public List<GoodsPictureListBean> getGoodsPictureList() {
                return goodsPictureList;
            }

            public void setGoodsPictureList(List<GoodsPictureListBean> goodsPictureList) {
                this.goodsPictureList = goodsPictureList;
            }

            public List<GoodsVideoList> getGoodsVideoList() {
                return goodsVideoList;
            }

            public void setGoodsVideoList(List<GoodsVideoList> goodsVideoList) {
                this.goodsVideoList = goodsVideoList;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getTopCategoryName() {
                return topCategoryName;
            }

            public void setTopCategoryName(String topCategoryName) {
                this.topCategoryName = topCategoryName;
            }

            public Object getSkuSpecificationList() {
                return skuSpecificationList;
            }

            public void setSkuSpecificationList(Object skuSpecificationList) {
                this.skuSpecificationList = skuSpecificationList;
            }

            public List<?> getServicePriceList() {
                return servicePriceList;
            }

            public void setServicePriceList(List<?> servicePriceList) {
                this.servicePriceList = servicePriceList;
            }

        }
    }
}
