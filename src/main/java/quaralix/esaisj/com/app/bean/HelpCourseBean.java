/*
 * Holds a payload list of entries, each with an id, merchantHelpCenterId, title, content and link
 * URL, all kept as strings.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class HelpCourseBean extends BaseBean {


    public List<PayLoad> payload;

    public static class PayLoad {
        public String id;
        public String merchantHelpCenterId;
        public String title;
        public String content;
        public String linkUrl;


    }


}
