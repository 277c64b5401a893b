/*
 * Holds one goods template: ids and titles for the goods and sku, a category id, a remark and a
 * picture list. Fields have getters only, so nothing outside the class can change them once the
 * template is filled.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * A goods template handed back by the template page (old goods page): goods, sku, remark and
 * pictures.
 */
public class ProductTemplateBean {
    private String id;
    private String categoryId;
    private String goodsId;
    private String goodsTitle;
    private String skuId;
    private String skuTitle;
    private String goodsRemark;
    /**
     * May be null or empty when the template carries no pictures.
     */
    private List<String> goodsPictureList;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public List<String> getGoodsPictureList() {
        return goodsPictureList;
    }
}
