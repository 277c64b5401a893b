/*
 * Keeps a plain answer as a string code and a message, each with a getter and setter. code is a
 * String, so a check against "0" needs equals, not ==.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class ComplainAndCleanProvider implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
