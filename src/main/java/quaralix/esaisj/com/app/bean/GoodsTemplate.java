/*
 * Holds the goods template that the detail request returns. code gives the outcome and detail
 * carries the template's title, category, product, SKU, two remarks and picture strings. Every
 * field is private and has only a getter, so the screen can read the template but cannot change it
 * through this object.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the old template screen's detail request: the goods template being edited.
 */
public class GoodsTemplate implements Serializable {

    private int code;
    /**
     * The template comes under detail, not data or payload. It is null when the answer has none.
     */
    private Template detail;

    public int getCode() {
        return code;
    }

    public Template getDetail() {
        return detail;
    }

    public static class Template implements Serializable {
        private String title;
        private String categoriesName;
        /**
         * Category and SKU ids are kept as text, so compare them with equals, never as numbers.
         */
        private String categoriesID;
        private String productName;
        private String skuName;
        private String skuid;
        /**
         * remark and goodsRemark are separate fields. Nothing here copies one into the other, so a
         * form must fill each one from its own getter.
         */
        private String remark;
        private String goodsRemark;
        /**
         * pics is null when the template has no pictures.
         */
        private List<String> pics;

        public String getTitle() {
            return title;
        }

        public String getCategoriesName() {
            return categoriesName;
        }

        public String getCategoriesID() {
            return categoriesID;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getRemark() {
            return remark;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
