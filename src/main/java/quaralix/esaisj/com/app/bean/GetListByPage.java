/*
 * Holds code, msg, a total count and the rows of a page, each row describing one goods template
 * with its category, sku and product as name-plus-id pairs, remarks and pictures. The outer class
 * has only getters, while RowsBean also has setters, so a row can be built or changed in place
 * after it arrives. Both levels are Serializable, so a picked row can travel by Java serialization
 * as a single object.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH api/OrderCenter/GetListByPage: one page of goods templates of the old template
 * screen; its rows also carry a template picked while placing an order.
 */
public class GetListByPage implements Serializable {

    private int code;
    private String msg;
    /**
     * Kept apart from rows; nothing here ties it to rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String title;
        /**
         * picCount, top1Pic and pics are three separate fields; setting pics leaves picCount and
         * top1Pic untouched, so code that edits pictures has to keep all three in step by hand.
         */
        private int picCount;
        /**
         * Category, sku and product each come as a name plus an id, and setting one does not
         * change its partner.
         */
        private String categoriesName;
        private String categoriesID;
        private String skuName;
        private String skuid;
        private String productName;
        private String productID;
        /**
         * goodsRemark and remark are two separate text fields.
         */
        private String goodsRemark;
        private String remark;
        private String top1Pic;
        private List<String> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPicCount() {
            return picCount;
        }

        public void setPicCount(int picCount) {
            this.picCount = picCount;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public void setCategoriesName(String categoriesName) {
            this.categoriesName = categoriesName;
        }

        public String getCategoriesID() {
            return categoriesID;
        }

        public void setCategoriesID(String categoriesID) {
            this.categoriesID = categoriesID;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTop1Pic() {
            return top1Pic;
        }

        public void setTop1Pic(String top1Pic) {
            this.top1Pic = top1Pic;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
