/*
 * Holds a response whose payload carries one int count, which reads as 0 when the field is absent.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

public class IMUnReadBean implements Serializable {

    public String code;
    public String msg;
    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public int count;
    }
}
