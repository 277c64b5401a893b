/*
 * Plain serializable holder for four strings: scene, sessionid, sig and token.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

public class CapchaBean implements Serializable {
    public String scene;

    public String sessionid;
    public String sig;
    public String token;
}
