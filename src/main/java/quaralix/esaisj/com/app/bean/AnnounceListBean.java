/*
 * Response model whose payload is a list of entries with ids, a type, a title, a subtitle and
 * content.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AnnounceListBean extends BaseBean {


    public List<PayloadBean> payload;
    public String responseAt;

    public static class PayloadBean {
        public String categoryId;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        public int announcementType;
        public String orderModel;
        public String id;
        public String title;
        public String subtitle;
        public String content;
    }
}
