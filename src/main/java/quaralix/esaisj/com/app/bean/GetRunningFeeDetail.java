/*
 * Stores a response envelope of an int code, a message and one DataBean payload. DataBean holds an
 * amount as a double and as a separate string, int status and type codes, counters, and a picture
 * list. It also holds one CommunicateBean entry and an ExtensionPayBtn of nullable flags. All
 * these types only store values, and no method derives one field from another. Paired fields such
 * as the amount and its string, or a count and the single entry, agree only if whoever fills them
 * keeps them agreeing.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

public class GetRunningFeeDetail {


    /**
     * The class does not interpret code or msg, so checking them before reading data is left to
     * callers. data stays null until set.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int counters default to 0. Nothing here relates applyCount, communicateCount or
         * refusedCount to the single communicate entry or to each other.
         */
        private int applyCount;
        private String id;
        private String payOrderID;
        private String locksmithName;
        private String locksmithPhone;
        private String applyReason;
        /**
         * Held as a binary double, so a decimal amount such as 0.1 is stored only approximately.
         * applyMoneyStr is an independent string, and no method derives either one from the other.
         */
        private double applyMoney;
        private String applyMoneyStr;
        private int extensionPayStatus;
        private int extensionPayType;
        private int communicateCount;
        private int refusedCount;
        /**
         * dateCreated and dateCreatedStr are separate strings with no conversion between them in
         * this class.
         */
        private String dateCreated;
        private String dateCreatedStr;
        /**
         * Holds one communication entry, not a list, even though communicateCount is a number. It
         * stays null until set.
         */
        private CommunicateBean communicate;
        /**
         * List of picture strings, null until set. The getter returns the stored list itself, so
         * mutating that list changes this object.
         */
        private List<String> pics;

        /**
         * Public field with no accessor, unlike the other DataBean members, so it is read and
         * written directly and may be null.
         */
        public ExtensionPayBtn extensionPayBtn;

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        public String getLocksmithName() {
            return locksmithName;
        }

        public void setLocksmithName(String locksmithName) {
            this.locksmithName = locksmithName;
        }

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public double getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(double applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getApplyMoneyStr() {
            return applyMoneyStr;
        }

        public void setApplyMoneyStr(String applyMoneyStr) {
            this.applyMoneyStr = applyMoneyStr;
        }

        public int getExtensionPayStatus() {
            return extensionPayStatus;
        }

        public void setExtensionPayStatus(int extensionPayStatus) {
            this.extensionPayStatus = extensionPayStatus;
        }

        public int getExtensionPayType() {
            return extensionPayType;
        }

        public void setExtensionPayType(int extensionPayType) {
            this.extensionPayType = extensionPayType;
        }

        public int getCommunicateCount() {
            return communicateCount;
        }

        public void setCommunicateCount(int communicateCount) {
            this.communicateCount = communicateCount;
        }

        public int getRefusedCount() {
            return refusedCount;
        }

        public void setRefusedCount(int refusedCount) {
            this.refusedCount = refusedCount;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getDateCreatedStr() {
            return dateCreatedStr;
        }

        public void setDateCreatedStr(String dateCreatedStr) {
            this.dateCreatedStr = dateCreatedStr;
        }

        public CommunicateBean getCommunicate() {
            return communicate;
        }

        public void setCommunicate(CommunicateBean communicate) {
            this.communicate = communicate;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Four boxed Boolean flags exposed as public fields, each of which can be null. Test them
         * with Boolean.TRUE.equals rather than by unboxing, which throws NullPointerException on
         * null.
         */
        public static class ExtensionPayBtn {
            public Boolean refuseBtn;
            public Boolean agreeBtn;
            public Boolean applyPlatformHandleBtn;
            public Boolean commentBtn;

        }

        /**
         * One communication record: content text, a creation time in two string forms, int type
         * and source codes, and two string identifiers. No method interprets the codes.
         */
        public static class CommunicateBean {

            private String id;
            private String content;
            private String dateCreated;
            private String dateCreatedStr;
            /**
             * Primitive ints default to 0, so a record built without them reports type and source
             * as 0.
             */
            private int communicateType;
            private int sourceType;
            /**
             * sourceName and pics are typed Object, so they accept any value. pics here is not the
             * List<String> used in DataBean, and callers must check the runtime type before
             * casting.
             */
            private Object sourceName;
            private Object pics;
            private String orderExtensionPayID;
            private String sourceTraderID;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDateCreated() {
                return dateCreated;
            }

            public void setDateCreated(String dateCreated) {
                this.dateCreated = dateCreated;
            }

            public String getDateCreatedStr() {
                return dateCreatedStr;
            }

            public void setDateCreatedStr(String dateCreatedStr) {
                this.dateCreatedStr = dateCreatedStr;
            }

            public int getCommunicateType() {
                return communicateType;
            }

            public void setCommunicateType(int communicateType) {
                this.communicateType = communicateType;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public Object getSourceName() {
                return sourceName;
            }

            public void setSourceName(Object sourceName) {
                this.sourceName = sourceName;
            }

            public Object getPics() {
                return pics;
            }

            public void setPics(Object pics) {
                this.pics = pics;
            }

            public String getOrderExtensionPayID() {
                return orderExtensionPayID;
            }

            public void setOrderExtensionPayID(String orderExtensionPayID) {
                this.orderExtensionPayID = orderExtensionPayID;
            }

            public String getSourceTraderID() {
                return sourceTraderID;
            }

            public void setSourceTraderID(String sourceTraderID) {
                this.sourceTraderID = sourceTraderID;
            }
        }
    }
}
