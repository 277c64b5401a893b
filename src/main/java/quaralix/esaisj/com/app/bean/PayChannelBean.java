/*
 * Extends BaseBean with a responseAt string and a payload whose only field is the payChannel
 * string.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PayChannelBean extends BaseBean {
    public Payload payload;
    public String responseAt;

    public static class Payload {
        public String payChannel;
    }
}
