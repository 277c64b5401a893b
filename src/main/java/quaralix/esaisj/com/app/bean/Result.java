package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

/**
 * Legacy action answer (account info save, password changes): status 1 is success, result is the
 * server's text.
 */
public class Result implements Serializable {

    private int status;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
