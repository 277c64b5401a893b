package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Answer of the old password screen's verification-code requests: status 1 is sent, result is the
 * server's text.
 */
public class VerificationCode implements Serializable {

    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
