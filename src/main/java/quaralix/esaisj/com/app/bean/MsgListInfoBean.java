/*
 * A response listing message categories. Each entry carries a title, content, creation time, icon
 * URL and an Integer unread count that is null when absent.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MsgListInfoBean extends BaseBean
{
    public List<PayLoad> payload;

    public static class PayLoad
    {
        public String categoryCode;
        public String content;
        public String createdAt;
        public String iconUrl;
        public String title;
        public Integer unReadCount;
    }
}
