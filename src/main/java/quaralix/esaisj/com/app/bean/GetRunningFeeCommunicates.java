/*
 * Holds a list of communication entries. code and msg describe the outcome, and data is the list
 * itself. Each entry records who sent it (sourceType and sourceName), a kind code, text content, a
 * creation time already formatted as text, and picture strings. Each field has a plain getter and
 * setter, so values can be read as filled in from an answer or set by hand.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetRunningFeeCommunicates implements Serializable {
    public static class DataBean implements Serializable {
    
        /**
         * sourceType is a primitive int, so an entry that leaves it out reads 0 and cannot be told
         * apart from a sender coded 0.
         */
        private int sourceType;

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        private String sourceName;

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        private int communicateType;

        public int getCommunicateType() {
            return communicateType;
        }

        public void setCommunicateType(int communicateType) {
            this.communicateType = communicateType;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The time stays text. Nothing here parses it, so any sorting or date math must parse it
         * first.
         */
        private String dateCreatedStr;

        public String getDateCreatedStr() {
            return dateCreatedStr;
        }

        public void setDateCreatedStr(String dateCreatedStr) {
            this.dateCreatedStr = dateCreatedStr;
        }

        /**
         * pics is null when the answer has no pictures, so check for null before iterating, not
         * just for an empty list.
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

    /**
     * data is a list of entries rather than a single object. An answer without it reads null, not
     * an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
