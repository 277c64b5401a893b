/*
 * Holds a response with code, msg, responseAt and a payload that pairs a primitive boolean flag,
 * false when absent, with a message.
 */
package quaralix.esaisj.com.app.bean;

import quaralix.esaisj.com.app.base.mvvm.BaseVO;

public class DeletePicBean extends BaseVO {

    public PayloadBean payload;
    public String code;
    public String msg;
    public String responseAt;

    public static class PayloadBean {

        public boolean flag;
        public String message;
    }
}
