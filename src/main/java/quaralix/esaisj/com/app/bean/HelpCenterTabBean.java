/*
 * Holds a response whose payload is a list of help-center configuration entries; configType and
 * sort are boxed Integers, so an absent value stays null rather than reading as 0.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class HelpCenterTabBean extends BaseBean {

    public String responseAt;
    public List<PayloadDTO> payload;

    public static class PayloadDTO implements Serializable {

        public String id;
        public String configName;
        public Integer configType;
        public Integer sort;
        public String linkUrl;
        public String remark;
        public String iconUrl;
        public String title;

    }
}
