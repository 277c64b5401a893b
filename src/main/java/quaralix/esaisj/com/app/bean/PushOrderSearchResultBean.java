package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * A goods search hit handed to the old goods pages: its category, product and sku.
 */
public class PushOrderSearchResultBean implements Serializable {
    private String categoryId;
    private String categoryName;
    private String pics;
    private String productId;
    private String skuId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPics() {
        return pics;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }
}
