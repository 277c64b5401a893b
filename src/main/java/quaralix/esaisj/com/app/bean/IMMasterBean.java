/*
 * Holds a response with code, msg and responseAt, and a payload carrying nick, faceUrl and userId,
 * all as strings.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

public class IMMasterBean implements Serializable {

    public String code;
    public String msg;
    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public String nick;
        public String faceUrl;
        public String userId;
    }
}
