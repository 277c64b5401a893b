/*
 * Holds the answer used before undoing a customer-service application. code and msg describe the
 * outcome, a flag says whether the undo may go ahead directly, and reasonlist holds the selectable
 * reasons as id and title pairs. Every field has a plain getter and setter.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetUndoCustomerServiceApplyReason implements Serializable {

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

    /**
     * Primitive boolean, so an answer without it reads false, the same as an explicit refusal.
     */
    private boolean iscandirectlyundo;

    public boolean isIscandirectlyundo() {
        return iscandirectlyundo;
    }

    public void setIscandirectlyundo(boolean iscandirectlyundo) {
        this.iscandirectlyundo = iscandirectlyundo;
    }

    /**
     * reasonlist is null when the answer has no reasons, so a picker must check for null before
     * listing the titles.
     */
    private List<ReasonlistBean> reasonlist;

    public List<ReasonlistBean> getReasonlist() {
        return reasonlist;
    }

    public void setReasonlist(List<ReasonlistBean> reasonlist) {
        this.reasonlist = reasonlist;
    }

    /**
     * id is what identifies the chosen reason and title is the text it shows. Both stay null when
     * missing.
     */
    public static class ReasonlistBean implements Serializable {
    
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
