package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One purchase-order template (TradeOrderSkuTemplate): a named goods of a category with its
 * service, specs, remark and pictures. Sent whole to SaveTradeOrderSkuTemplate, which deletes it
 * when isDeleted is "1".
 */
public class GoodsTemplateBean implements Serializable {
    public String id;
    public String title;
    public String topCategoryId;
    public String topCategoryName;
    public String categoryId;
    public String categoryName;
    public String goodsId;
    public String goodsTitle;
    public String skuId;
    public String serviceCatId;
    public String serviceName;
    public String goodsRemark;
    public String remark;
    public String isDeleted;
    public List<GoodsPictureListBean> goodsPictureList;

    public static class GoodsPictureListBean implements Serializable {
        public String fileId;
        public String url;
    }
}
