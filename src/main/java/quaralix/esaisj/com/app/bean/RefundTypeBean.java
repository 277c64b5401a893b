/*
 * Extends BaseBean with a payload that wraps a list of refund type strings.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class RefundTypeBean extends BaseBean {

    public Payload payload;

    public static class Payload {
        public List<String> refundTypes;
    }
}
