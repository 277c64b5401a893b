/*
 * Holds a list of message categories, each with code, title, icon, content and createdAt as
 * strings, plus an int unReadCount that reads 0 when absent.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class InAppMessageCountDetailVo extends BaseBean{

    public String responseAt;
    public List<PayloadBean> payload;

    public static class PayloadBean implements Serializable {

        public String categoryCode;
        public String title;
        public String iconUrl;
        public String content;
        public String createdAt;
        public int unReadCount;
    }
}
