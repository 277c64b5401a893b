/*
 * Holds one answer in nested beans: code and msg at the top, and a data body carrying ids, a
 * status, reasons, an amount, contact names and phones, pictures, per-order lines and a
 * communicate block. Data runs top-down: GetAddItemDetail owns one DataBean, which owns a list of
 * OrdersBean (each with a list of ApplyItemsBean), one ExtensionPayBtn and one CommunicateBean.
 * Every type here is Serializable, so the whole tree can pass through Java serialization as one
 * object. No field has logic behind it; each getter returns what was set, or the Java default when
 * nothing was.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

public class GetAddItemDetail implements Serializable {
    /**
     * The body of the answer; getData() returns null until setData is called, so callers must
     * check it before reaching into orders or communicate.
     */
    public static class DataBean implements Serializable {
        /**
         * Public field with no accessor, read and written directly; null when absent.
         */
        public ExtensionPayBtn extensionPayBtn;
        /**
         * Each flag is a Boolean wrapper, so it can be null as well as true or false; using one
         * directly in an if unboxes it and throws NullPointerException on null, while
         * Boolean.TRUE.equals(flag) reads null as false without throwing.
         */
        public static class ExtensionPayBtn implements Serializable {
            public Boolean agreeBtn;
            public Boolean refuseBtn;
            public Boolean commentBtn;
            public Boolean applyPlatformHandleBtn;
        }
        /**
         * One entry of the orders list, with its own title, reason, pictures and apply items; its
         * pics list is separate from the DataBean-level pics.
         */
        public static class OrdersBean implements Serializable {
        
            private String skuTitle;

            public String getSkuTitle() {
                return skuTitle;
            }

            public void setSkuTitle(String skuTitle) {
                this.skuTitle = skuTitle;
            }

            private String reason;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            private List<String> pics;

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            private List<ApplyItemsBean> applyItems;

            public List<ApplyItemsBean> getApplyItems() {
                return applyItems;
            }

            public void setApplyItems(List<ApplyItemsBean> applyItems) {
                this.applyItems = applyItems;
            }
        
            /**
             * Each apply item keeps its own reason beside the order's reason, and holds its amount
             * only as text.
             */
            public static class ApplyItemsBean implements Serializable {
            
                private String reason;

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                /**
                 * Amount as ready-made text; nothing here converts it or checks it against
                 * DataBean.totalAmount.
                 */
                private String totalAmountStr;

                public String getTotalAmountStr() {
                    return totalAmountStr;
                }

                public void setTotalAmountStr(String totalAmountStr) {
                    this.totalAmountStr = totalAmountStr;
                }
            }
}
    
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String payOrderID;

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }

        private String applyReason;

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        private String dateCreatedStr;

        public String getDateCreatedStr() {
            return dateCreatedStr;
        }

        public void setDateCreatedStr(String dateCreatedStr) {
            this.dateCreatedStr = dateCreatedStr;
        }

        /**
         * Primitive int, so an answer without it reads as 0 and cannot be told from an explicit 0.
         */
        private int extensionPayStatus;

        public int getExtensionPayStatus() {
            return extensionPayStatus;
        }

        public void setExtensionPayStatus(int extensionPayStatus) {
            this.extensionPayStatus = extensionPayStatus;
        }

        private String locksmithName;

        public String getLocksmithName() {
            return locksmithName;
        }

        public void setLocksmithName(String locksmithName) {
            this.locksmithName = locksmithName;
        }

        private String locksmithPhone;

        public String getLocksmithPhone() {
            return locksmithPhone;
        }

        public void setLocksmithPhone(String locksmithPhone) {
            this.locksmithPhone = locksmithPhone;
        }

        /**
         * A double, so money values can carry binary rounding error (0.1 + 0.2 gives
         * 0.30000000000000004); format it before showing it.
         */
        private double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Also a primitive int that reads as 0 when unset.
         */
        private int refusedCount;

        public int getRefusedCount() {
            return refusedCount;
        }

        public void setRefusedCount(int refusedCount) {
            this.refusedCount = refusedCount;
        }

        /**
         * Null, not empty, when never set, so loops over it need a null check first.
         */
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        private List<String> pics;

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        private CommunicateBean communicate;

        public CommunicateBean getCommunicate() {
            return communicate;
        }

        public void setCommunicate(CommunicateBean communicate) {
            this.communicate = communicate;
        }
    
        /**
         * Both type fields are int and default to 0; orderExtensionPayID is the only string in
         * this block.
         */
        public static class CommunicateBean implements Serializable {
        
            private int communicateType;

            public int getCommunicateType() {
                return communicateType;
            }

            public void setCommunicateType(int communicateType) {
                this.communicateType = communicateType;
            }

            private int sourceType;

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            private String orderExtensionPayID;

            public String getOrderExtensionPayID() {
                return orderExtensionPayID;
            }

            public void setOrderExtensionPayID(String orderExtensionPayID) {
                this.orderExtensionPayID = orderExtensionPayID;
            }
        }
}

    /**
     * Status of the whole answer; 0 when unset, the same as a real 0.
     */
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
