/*
 * Model of a paged goods search result: current page number and size, total pages and total
 * element count, plus the elements on this page. Each element holds goods and category ids and
 * names, sale status, floor price, score and sort order.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SearchGoodsListBean extends BaseBean implements Serializable {

     public String responseAt;
     public PayloadBean payload;

    public static class PayloadBean implements Serializable{
        public int currentPageNum;
        public int currentPageSize;
        public int totalPages;
        public int totalElements;
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {
            public String goodsId;
            public String categoryId;
            public String goodsName;
            public int salesStatus;
            /**
             * floorPrice is kept as a String, so any arithmetic on it needs parsing first.
             */
            public String floorPrice;
            public double score;
            public int sortOrder;
            public String topCategoryId;
            public String topCategoryName;
            public String categoryName;
            public String ancestorName;
            public List<String> orderType;
            public List<String> categoryAncestorIdList;
        }
    }
}
