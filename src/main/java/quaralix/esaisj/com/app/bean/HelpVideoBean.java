/*
 * Holds a single payload entry, not a list, with an id, config name, icon URL and link URL.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class HelpVideoBean extends BaseBean {

    public PayLoad payload;

    public static class PayLoad {

         public String id;
         public String configName;
         public String iconUrl;
         public String linkUrl;


    }
}
