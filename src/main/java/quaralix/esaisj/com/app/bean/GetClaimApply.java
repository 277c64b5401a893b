/*
 * Carries one answer with code, msg and a data body whose only content is a list of messages on a
 * claim. Each message keeps its text, a date string, who posted it, a list of picture addresses
 * and a picture type string. Reading goes one way down, getData, then getClaimCommunicateList,
 * then each message's getters, and any of these can return null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetClaimApply implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * The date stays a string, so this bean does no time ordering; the list's own order is the
         * only order it keeps.
         */
        public static class ClaimCommunicateListBean implements Serializable {
        
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            private String messagePeople;

            public String getMessagePeople() {
                return messagePeople;
            }

            public void setMessagePeople(String messagePeople) {
                this.messagePeople = messagePeople;
            }

            /**
             * pic is a list, while picType is a single string for the whole message.
             */
            private List<String> pic;

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }

            private String picType;

            public String getPicType() {
                return picType;
            }

            public void setPicType(String picType) {
                this.picType = picType;
            }
        }
    
        private List<ClaimCommunicateListBean> claimCommunicateList;

        public List<ClaimCommunicateListBean> getClaimCommunicateList() {
            return claimCommunicateList;
        }

        public void setClaimCommunicateList(List<ClaimCommunicateListBean> claimCommunicateList) {
            this.claimCommunicateList = claimCommunicateList;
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
     * Null until set; check it before calling getClaimCommunicateList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
