/*
 * Holds one page of results: code, message, response time and a payload with page number, page
 * size, total counts and a list of elements, each with a url, content type, ids and upload time.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class GoodMapBean extends BaseVO {
    public String code;
    public String msg;
    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean {

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<ElementListBean> elementList;

        public static class ElementListBean {

            public String url;
            public String contentType;
            public String id;
            public String uploadedAt;
            public String imgId;
            /**
             * This flag is set on the client side only and starts false for every new element.
             */
            public boolean isSelected = false;//是否被选中
        }
    }
}
