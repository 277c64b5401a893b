/*
 * Read-only holder with getters and no setters, so values reach its private fields only through
 * reflective field access. Each row names the category, product and sku ids, plus a remark, a
 * video address and pictures.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * The goods of an earlier order for ordering again (api/OrderCenter/GetGoodsInfoByPayOrderId): code
 * 0 on success, one row per goods.
 */
public class GetGoodsInfoByPayOrderId {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String categoriesId;
        private String productId;
        private String skuid;
        private String goodsRemark;
        private String installVideo;
        /**
         * Null when absent; rows carry no separate picture count, so use its size after a null
         * check.
         */
        private List<String> picUrls;

        public String getCategoriesId() {
            return categoriesId;
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public String getInstallVideo() {
            return installVideo;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }
    }
}
