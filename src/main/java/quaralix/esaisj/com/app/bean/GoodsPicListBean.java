/*
 * Response body for a list of category entries: payload holds one PayloadBean per entry with its
 * ids, name, tree depth, parent and children, and the pictures shown for it with their selection
 * state.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class GoodsPicListBean extends BaseBean implements Serializable {

    public String responseAt;
    public List<PayloadBean> payload;


    public static class PayloadBean implements Serializable {

        public String id="";
        public String categoryCode;
        public String name="";
        public String legacyCategoryId="";
        public String sortOrder;
        public Object parentId;
        public String customType;
        public String createdAt;
        public String updatedAt;
        public Object deletedAt;
        public int depth;
        public String goodsId="";
        public String productId="";
        public String discountLabel;
        public Object pictureUrl;
        public Object selectedPictureUrl;
        public List<?> childrenList;
        public List<CategoryPictureList> categoryPictureList;
        /**
         * Arrives as a list of strings, unlike the single Integer orderType of GoodsModel.
         */
        public List<String> orderType;


        public static class CategoryPictureList implements Serializable{
            public String fileId="";
            public String url="";
            public int selectedStatus;

        }
    }
}
