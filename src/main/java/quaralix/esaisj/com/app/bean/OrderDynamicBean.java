/*
 * Maps one page of an order's flow entries into a tree of Serializable beans. The outer object
 * carries code, msg and success, PayloadBean wraps one paging object, and that object holds page
 * counters and a list of ElementListBean entries. A reader walks payload, then
 * dynamicDetailVoPaging, then elementList, and each level stays null until something sets it, so
 * each one needs a check before use.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of orderDynamicService/queryOrderDynamicInfoByOrderId: one page of an order's flow (dynamics).
 */
public class OrderDynamicBean implements Serializable {
    /**
     * code, msg and success are independent fields; nothing here keeps them consistent, so the
     * caller decides which one marks success.
     */
    private int code;
    private String msg;
    private boolean success;
    private PayloadBean payload;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * Public and also behind the getter and setter, so direct access and the accessors read
         * and write the same reference.
         */
        public DynamicDetailVoPagingBean dynamicDetailVoPaging;

        public DynamicDetailVoPagingBean getDynamicDetailVoPaging() {
            return dynamicDetailVoPaging;
        }

        public void setDynamicDetailVoPaging(DynamicDetailVoPagingBean dynamicDetailVoPaging) {
            this.dynamicDetailVoPaging = dynamicDetailVoPaging;
        }

        public static class DynamicDetailVoPagingBean implements Serializable {
            /**
             * Page counters are boxed Integers, so a missing value stays null, and unboxing it
             * into an int throws NullPointerException.
             */
            private Integer currentPageNum;
            private Integer currentPageSize;
            /**
             * totalPages and totalElements have getters but no setters, so no code in this class
             * ever writes them.
             */
            private Integer totalPages;
            private Integer totalElements;
            /**
             * May be null or empty; check it before indexing or iterating.
             */
            private List<ElementListBean> elementList;

            public Integer getCurrentPageNum() {
                return currentPageNum;
            }

            public void setCurrentPageNum(Integer currentPageNum) {
                this.currentPageNum = currentPageNum;
            }

            public Integer getCurrentPageSize() {
                return currentPageSize;
            }

            public Integer getTotalPages() {
                return totalPages;
            }

            public Integer getTotalElements() {
                return totalElements;
            }

            public List<ElementListBean> getElementList() {
                return elementList;
            }

            public void setElementList(List<ElementListBean> elementList) {
                this.elementList = elementList;
            }

            /**
             * One flow entry. markStr is "first" / "last" for the ends of the list; delete is a
             * part of detail shown struck through.
             */
            public static class ElementListBean implements Serializable {
                /**
                 * Entry times stay as raw strings; nothing here parses or sorts them.
                 */
                private String createdAt;
                private String detail;
                private String markStr;
                private String operationType;
                private String workerName;
                /**
                 * Public with no accessor, so readers and writers use the field directly.
                 */
                public String delete;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getDetail() {
                    return detail;
                }

                public String getMarkStr() {
                    return markStr;
                }

                /**
                 * markStr is the only entry field with a setter, so it can be rewritten after the
                 * entry is built.
                 */
                public void setMarkStr(String markStr) {
                    this.markStr = markStr;
                }

                public String getOperationType() {
                    return operationType;
                }

                public String getWorkerName() {
                    return workerName;
                }
            }
        }
    }
}
