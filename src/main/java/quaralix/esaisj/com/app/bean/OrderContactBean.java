/*
 * Holds a paged list of contacts: a payload with page number, page size, total element and page
 * counts and an element list, each element holding contacts, contactsPhone and id strings, beside
 * a responseAt string.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderContactBean extends BaseBean implements Serializable {
    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        /**
         * Null, not empty, until assigned.
         */
        public List<ElementListBean> elementList;

        public static class ElementListBean implements Serializable {

            public String contacts;
            public String contactsPhone;
            public String id;
        }
    }
}
