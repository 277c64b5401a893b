/*
 * Standalone response whose payload is a primitive boolean, false on a new instance until set.
 */
package quaralix.esaisj.com.app.bean;

public class PayStatusBean {

        public String code;
        public String msg;
        public String responseAt;
        public boolean payload;

}
