/*
 * Paged list response. code and msg are private behind accessors, responseAt and payload are
 * public, and isSuccess decides success from the code. The payload holds paging numbers and an
 * element list, where each element links a SKU and goods to categories, a service code, service
 * items, picture and video lists, a remark, names and two untyped lists. Every class implements
 * Serializable.
 */
package quaralix.esaisj.com.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class QuickOrderListBean extends BaseVO implements Serializable {


    /**
     * code is private; isSuccess and getCode both read it, and setCode is the only way outside
     * code can change it.
     */
    private String code;
    private String msg;
    public String responseAt;
    public PayloadBean payload;


    /**
     * True only when code is exactly the string "0": "0" gives true, while "00", "" or a null code
     * give false, because TextUtils.equals treats null as unequal to any non-null string.
     */
    public boolean isSuccess() {
        return TextUtils.equals(code, "0");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class PayloadBean implements Serializable {

        /**
         * Paging numbers are boxed Integer and may be null, and unboxing a missing totalPages or
         * currentPageNum throws NullPointerException.
         */
        public Integer totalElements;
        public Integer totalPages;
        public Integer currentPageNum;
        public Integer currentPageSize;
        public List<ElementListBean> elementList;


        /**
         * The fields are public and also have getters and setters, so both routes read and write
         * the same storage; no accessor copies or checks its value.
         */
        public static class ElementListBean implements Serializable {

            public String id;
            public String userId;
            public String merchantId;
            public String skuId;
            public String goodsId;
            public String categoryId;
            public String topCategoryId;
            public String catServiceCode;
            public List<OrderServiceListBean> orderServiceList;
            public List<GoodsPictureListBean> goodsPictureList;
            public List<GoodsVideoList> goodsVideoList;
            public String goodsRemark;
            public String skuName;
            public String topCategoryName;
            /**
             * skuSpecificationList is typed Object and servicePriceList is List<?>, so reading
             * them needs runtime type checks and casts.
             */
            public Object skuSpecificationList;
            public List<?> servicePriceList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            /**
             * merchantPrice and workerPrice are primitive int that read 0 when unset, while the
             * sub-item prices are boxed Double and can be null, so the two kinds of price need
             * different missing-value handling.
             */
            public static class OrderServiceListBean implements Serializable {


                public String serviceObjectCode;
                public String measureScope;
                public int merchantPrice;
                public int workerPrice;
                public String itemId;
                public String itemName;
                public String subItemCode;
                public String subItemName;
                public Double subItemMerchantPrice;
                public Double subItemWorkerPrice;
                public String itemServiceCode;
                /**
                 * itemType, amount and serviceType are primitive int and default to 0.
                 */
                public int itemType;
                public String catServiceCode;
                public String serviceCatId;
                public String serviceCatName;
                public String serviceProcess;
                public int amount;
                public int serviceType;
                public String userInput;


            }

            /**
             * Same url and fileId shape as the OrderSameBean picture and video classes, but these
             * nested types are distinct and cannot be assigned across.
             */
            public static class GoodsPictureListBean implements Serializable {

                public String url;
                public String fileId;


            }


            public static class GoodsVideoList implements Serializable {


                public String url;
                public String fileId;

            }

        }
    }
}
