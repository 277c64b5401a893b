/*
 * Carries code, msg and a data body with an int status, two time strings, a reason string and a
 * list of pictures. DataBean only holds values; it neither parses the times nor checks the status
 * against the reason.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetOrderPromoteInfo implements Serializable {
    public static class DataBean implements Serializable {
    
        /**
         * Primitive int that defaults to 0 when absent, so an unset status reads the same as a
         * real 0.
         */
        private int promoteHighOpinionStatus;

        public int getPromoteHighOpinionStatus() {
            return promoteHighOpinionStatus;
        }

        public void setPromoteHighOpinionStatus(int promoteHighOpinionStatus) {
            this.promoteHighOpinionStatus = promoteHighOpinionStatus;
        }

        /**
         * Both confirmTime and checkOutTime are plain strings that nothing here parses.
         */
        private String confirmTime;

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        private String checkOutTime;

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        private String highOpinionNoPassedReason;

        public String getHighOpinionNoPassedReason() {
            return highOpinionNoPassedReason;
        }

        public void setHighOpinionNoPassedReason(String highOpinionNoPassedReason) {
            this.highOpinionNoPassedReason = highOpinionNoPassedReason;
        }

        /**
         * Null when absent; check it before reading its size or items.
         */
        private List<String> pics;

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }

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

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
