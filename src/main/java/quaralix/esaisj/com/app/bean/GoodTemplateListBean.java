/*
 * Holds a paged list response: code, message and a payload with page number, page size, total
 * counts and the list of goods templates on that page. Both levels are Serializable, so the whole
 * object can be passed as one value.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class GoodTemplateListBean extends BaseVO implements Serializable {
    public String code;
    public String msg;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public int currentPageNum;
        public int currentPageSize;
        public int totalElements;
        public int totalPages;
        public List<GoodsTemplateBean> elementList;
    }
}
