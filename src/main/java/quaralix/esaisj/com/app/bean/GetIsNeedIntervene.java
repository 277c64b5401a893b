/*
 * Answer with code, msg and a single flag saying whether intervention is needed; the flag is
 * primitive, so an answer without it reads as false.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetIsNeedIntervene implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private boolean isNeedIntervene;

    /**
     * Named isIsNeedIntervene, so bean-style introspection sees a property called isNeedIntervene.
     */
    public boolean isIsNeedIntervene() {
        return isNeedIntervene;
    }

    public void setIsNeedIntervene(boolean isNeedIntervene) {
        this.isNeedIntervene = isNeedIntervene;
    }
}
