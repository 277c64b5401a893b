/*
 * Model of a saved template payload: ids for category, top category, goods, sku, merchant and
 * user, two remark texts, a title, and picture entries that pair a file id with a URL.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SaveTemplateBean extends BaseBean implements Serializable {


    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String categoryId;
        public String goodsId;
        public String goodsRemark;
        public String id;
        public String merchantId;
        public String serviceRemark;
        public String skuId;
        public String title;
        public String topCategoryId;
        public String userId;
        /**
         * legacy and goodsVideoList are untyped, so whoever reads them has to cast their contents.
         */
        public Object legacy;
        public List<?> goodsVideoList;
        public List<GoodsPictureListBean> goodsPictureList;

        public static class GoodsPictureListBean implements Serializable {
            public String fileId;
            public String url;
        }
    }
}
