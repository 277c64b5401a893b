/*
 * Holds one page of evaluation records. A BaseBean subclass wraps a payload that carries paging
 * counters and a list of elements. Each element ties together an order, a worker and two
 * independent evaluations, one kept in merchant fields and one in owner fields. Values only go in
 * through setters and come out through getters; no method here computes, checks or copies
 * anything. Every reference field, lists included, stays null until it is set. Both evaluation
 * types carry the same four int scores plus a label list and an image list.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Top-level response object. Everything of interest sits under payload, which is null until set,
 * so callers must check getPayload() before walking down to the elements.
 */
public class ShiFuPingjiaBean extends BaseBean {

    /**
     * Null until setPayload is called or a deserializer fills it; the class never creates one
     * itself.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Paging envelope: four int counters describe the page and elementList carries its rows.
     * Nothing here derives a counter from the list or checks one against the other; each holds
     * exactly what was set.
     */
    public static class PayloadBean {

        /**
         * Each counter is a primitive int, so it reads 0 until set, and a real 0 can't be told
         * apart from a missing value.
         */
        private int totalElements;
        private int totalPages;
        private int currentPageNum;
        private int currentPageSize;
        /**
         * May be null or empty. Code that iterates it must handle both, because neither case is
         * replaced with an empty list here.
         */
        private List<ElementListBean> elementList;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(int currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        /**
         * Returns the stored list itself, not a copy. It is null until set, and any change made
         * through the returned list changes this bean.
         */
        public List<ElementListBean> getElementList() {
            return elementList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen through
         * getElementList.
         */
        public void setElementList(List<ElementListBean> elementList) {
            this.elementList = elementList;
        }

        /**
         * One evaluation record: an id plus four nested objects, any of which may be null. The
         * merchant and owner evaluations are stored separately, so either one can be present
         * without the other.
         */
        public static class ElementListBean {

            /**
             * Stored as given; nothing here checks that ids are unique across elementList.
             */
            private String id;
            private OrderBean order;
            private WorkerBean worker;
            private MerchantEvaluateBean merchantEvaluate;
            private OwnerEvaluateBean ownerEvaluate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public WorkerBean getWorker() {
                return worker;
            }

            public void setWorker(WorkerBean worker) {
                this.worker = worker;
            }

            public MerchantEvaluateBean getMerchantEvaluate() {
                return merchantEvaluate;
            }

            public void setMerchantEvaluate(MerchantEvaluateBean merchantEvaluate) {
                this.merchantEvaluate = merchantEvaluate;
            }

            public OwnerEvaluateBean getOwnerEvaluate() {
                return ownerEvaluate;
            }

            public void setOwnerEvaluate(OwnerEvaluateBean ownerEvaluate) {
                this.ownerEvaluate = ownerEvaluate;
            }

            /**
             * Order identifiers plus two time values. All of them are Strings, so times arrive
             * unparsed in whatever format was supplied.
             */
            public static class OrderBean {

                private String orderId;
                private String payOrderId;
                private String transactionId;
                /**
                 * tradingTime and completionsTime are compared only as text unless a caller parses
                 * them. Text order matches time order only for a fixed-width format, so parse them
                 * before comparing or sorting.
                 */
                private String tradingTime;
                private String completionsTime;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getPayOrderId() {
                    return payOrderId;
                }

                public void setPayOrderId(String payOrderId) {
                    this.payOrderId = payOrderId;
                }

                public String getTransactionId() {
                    return transactionId;
                }

                public void setTransactionId(String transactionId) {
                    this.transactionId = transactionId;
                }

                public String getTradingTime() {
                    return tradingTime;
                }

                public void setTradingTime(String tradingTime) {
                    this.tradingTime = tradingTime;
                }

                public String getCompletionsTime() {
                    return completionsTime;
                }

                public void setCompletionsTime(String completionsTime) {
                    this.completionsTime = completionsTime;
                }
            }

            /**
             * Two String ids for the worker, kept side by side. Nothing here links, converts or
             * falls back from one to the other, so callers choose which one to read.
             */
            public static class WorkerBean {

                private String workerId;
                private String legacyWorkerId;

                public String getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(String workerId) {
                    this.workerId = workerId;
                }

                public String getLegacyWorkerId() {
                    return legacyWorkerId;
                }

                public void setLegacyWorkerId(String legacyWorkerId) {
                    this.legacyWorkerId = legacyWorkerId;
                }
            }

            /**
             * Merchant-side evaluation: identity strings, free-text fields, four int scores, a
             * label list and an image list. It has the same shape as OwnerEvaluateBean apart from
             * legacyMerchantId and the declared type of the image fileId.
             */
            public static class MerchantEvaluateBean {

                private String merchantId;
                private String legacyMerchantId;
                private String merchantName;
                /**
                 * The type and created values are plain Strings; no enum mapping or date parsing
                 * happens here.
                 */
                private String merchantEvaluateType;
                private String merchantEvaluateCreated;
                private String merchantServiceGoods;
                private String merchantEvaluateContent;
                /**
                 * The four scores are primitive ints that read 0 until set. No range is enforced,
                 * so any int, including a negative one, is stored as given.
                 */
                private int merchantOrderScore;
                private int merchantSkillScore;
                private int merchantAttitudeScore;
                private int merchantServiceScore;
                /**
                 * Both lists are null until set. The getters return the stored references, not
                 * copies.
                 */
                private List<MerchantEvaluateLabelBean> merchantEvaluateLabel;
                private List<MerchantEvaluateImages> merchantEvaluateImages;

                /**
                 * Returns the same list object that was set, so callers that modify it also modify
                 * this bean.
                 */
                public List<MerchantEvaluateImages> getMerchantEvaluateImages() {
                    return merchantEvaluateImages;
                }

                public void setMerchantEvaluateImages(List<MerchantEvaluateImages> merchantEvaluateImages) {
                    this.merchantEvaluateImages = merchantEvaluateImages;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }

                public String getLegacyMerchantId() {
                    return legacyMerchantId;
                }

                public void setLegacyMerchantId(String legacyMerchantId) {
                    this.legacyMerchantId = legacyMerchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public String getMerchantEvaluateType() {
                    return merchantEvaluateType;
                }

                public void setMerchantEvaluateType(String merchantEvaluateType) {
                    this.merchantEvaluateType = merchantEvaluateType;
                }

                public String getMerchantEvaluateCreated() {
                    return merchantEvaluateCreated;
                }

                public void setMerchantEvaluateCreated(String merchantEvaluateCreated) {
                    this.merchantEvaluateCreated = merchantEvaluateCreated;
                }

                public String getMerchantServiceGoods() {
                    return merchantServiceGoods;
                }

                public void setMerchantServiceGoods(String merchantServiceGoods) {
                    this.merchantServiceGoods = merchantServiceGoods;
                }

                public String getMerchantEvaluateContent() {
                    return merchantEvaluateContent;
                }

                public void setMerchantEvaluateContent(String merchantEvaluateContent) {
                    this.merchantEvaluateContent = merchantEvaluateContent;
                }

                public int getMerchantOrderScore() {
                    return merchantOrderScore;
                }

                public void setMerchantOrderScore(int merchantOrderScore) {
                    this.merchantOrderScore = merchantOrderScore;
                }

                public int getMerchantSkillScore() {
                    return merchantSkillScore;
                }

                public void setMerchantSkillScore(int merchantSkillScore) {
                    this.merchantSkillScore = merchantSkillScore;
                }

                public int getMerchantAttitudeScore() {
                    return merchantAttitudeScore;
                }

                public void setMerchantAttitudeScore(int merchantAttitudeScore) {
                    this.merchantAttitudeScore = merchantAttitudeScore;
                }

                public int getMerchantServiceScore() {
                    return merchantServiceScore;
                }

                public void setMerchantServiceScore(int merchantServiceScore) {
                    this.merchantServiceScore = merchantServiceScore;
                }

                /**
                 * Null when no labels were set. An empty list and a null list are kept distinct
                 * here.
                 */
                public List<MerchantEvaluateLabelBean> getMerchantEvaluateLabel() {
                    return merchantEvaluateLabel;
                }

                public void setMerchantEvaluateLabel(List<MerchantEvaluateLabelBean> merchantEvaluateLabel) {
                    this.merchantEvaluateLabel = merchantEvaluateLabel;
                }

                /**
                 * One image entry. fileId is declared Object, so it accepts a value of any type,
                 * and a caller must check its runtime type before casting. In OwnerEvaluateImages
                 * the same value is a String.
                 */
                public static class MerchantEvaluateImages{

                    /**
                     * Returned exactly as stored; no conversion to String or number is attempted.
                     */
                    private Object fileId;
                    private String url;

                    public Object getFileId() {
                        return fileId;
                    }

                    public void setFileId(Object fileId) {
                        this.fileId = fileId;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * A label with a long id, its text and an int count. OwnerEvaluateLabel has the
                 * same three fields but is a separate type, so a list of one can't be assigned to
                 * a list of the other without copying element by element.
                 */
                public static class MerchantEvaluateLabelBean {

                    /**
                     * Primitive long, so it is 0 until set; an id of 0 is indistinguishable from
                     * an unset one.
                     */
                    private long evaluateLabelId;
                    private String evaluateLabelContent;
                    private int evaluateLabelCount;

                    public long getEvaluateLabelId() {
                        return evaluateLabelId;
                    }

                    public void setEvaluateLabelId(long evaluateLabelId) {
                        this.evaluateLabelId = evaluateLabelId;
                    }

                    public String getEvaluateLabelContent() {
                        return evaluateLabelContent;
                    }

                    public void setEvaluateLabelContent(String evaluateLabelContent) {
                        this.evaluateLabelContent = evaluateLabelContent;
                    }

                    public int getEvaluateLabelCount() {
                        return evaluateLabelCount;
                    }

                    public void setEvaluateLabelCount(int evaluateLabelCount) {
                        this.evaluateLabelCount = evaluateLabelCount;
                    }
                }
            }

            /**
             * Owner-side evaluation. It has the same text fields and four int scores as the
             * merchant side but only ownerId, with no legacy id. Its lists use the owner-specific
             * image and label types.
             */
            public static class OwnerEvaluateBean {

                private String ownerId;
                private String ownerName;
                private String ownerEvaluateType;
                private String ownerEvaluateCreated;
                private String ownerServiceGoods;
                private String ownerEvaluateContent;
                /**
                 * Primitive ints that read 0 until set. No range is checked, so any value passed
                 * to a setter is kept.
                 */
                private int ownerOrderScore;
                private int ownerSkillScore;
                private int ownerAttitudeScore;
                private int ownerServiceScore;
                /**
                 * Both lists stay null until set. The getters below hand back the stored
                 * references.
                 */
                private List<OwnerEvaluateImages> ownerEvaluateImages;
                private List<OwnerEvaluateLabel> ownerEvaluateLabel;

                public String getOwnerId() {
                    return ownerId;
                }

                public void setOwnerId(String ownerId) {
                    this.ownerId = ownerId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public String getOwnerEvaluateType() {
                    return ownerEvaluateType;
                }

                public void setOwnerEvaluateType(String ownerEvaluateType) {
                    this.ownerEvaluateType = ownerEvaluateType;
                }

                public String getOwnerEvaluateCreated() {
                    return ownerEvaluateCreated;
                }

                public void setOwnerEvaluateCreated(String ownerEvaluateCreated) {
                    this.ownerEvaluateCreated = ownerEvaluateCreated;
                }

                public String getOwnerServiceGoods() {
                    return ownerServiceGoods;
                }

                public void setOwnerServiceGoods(String ownerServiceGoods) {
                    this.ownerServiceGoods = ownerServiceGoods;
                }

                public String getOwnerEvaluateContent() {
                    return ownerEvaluateContent;
                }

                public void setOwnerEvaluateContent(String ownerEvaluateContent) {
                    this.ownerEvaluateContent = ownerEvaluateContent;
                }

                public int getOwnerOrderScore() {
                    return ownerOrderScore;
                }

                public void setOwnerOrderScore(int ownerOrderScore) {
                    this.ownerOrderScore = ownerOrderScore;
                }

                public int getOwnerSkillScore() {
                    return ownerSkillScore;
                }

                public void setOwnerSkillScore(int ownerSkillScore) {
                    this.ownerSkillScore = ownerSkillScore;
                }

                public int getOwnerAttitudeScore() {
                    return ownerAttitudeScore;
                }

                public void setOwnerAttitudeScore(int ownerAttitudeScore) {
                    this.ownerAttitudeScore = ownerAttitudeScore;
                }

                public int getOwnerServiceScore() {
                    return ownerServiceScore;
                }

                public void setOwnerServiceScore(int ownerServiceScore) {
                    this.ownerServiceScore = ownerServiceScore;
                }

                /**
                 * Returns the stored list itself; it is null if nothing was set.
                 */
                public List<OwnerEvaluateImages> getOwnerEvaluateImages() {
                    return ownerEvaluateImages;
                }

                public void setOwnerEvaluateImages(List<OwnerEvaluateImages> ownerEvaluateImages) {
                    this.ownerEvaluateImages = ownerEvaluateImages;
                }

                /**
                 * Same reference semantics as the image list: no copy is made, and null is
                 * returned when unset.
                 */
                public List<OwnerEvaluateLabel> getOwnerEvaluateLabel() {
                    return ownerEvaluateLabel;
                }

                public void setOwnerEvaluateLabel(List<OwnerEvaluateLabel> ownerEvaluateLabel) {
                    this.ownerEvaluateLabel = ownerEvaluateLabel;
                }

                /**
                 * Owner label entry with the same fields and defaults as
                 * MerchantEvaluateLabelBean: the id is 0 and the count is 0 until set.
                 */
                public static class OwnerEvaluateLabel{
                    private long evaluateLabelId;
                    private String evaluateLabelContent;
                    private int evaluateLabelCount;

                    public long getEvaluateLabelId() {
                        return evaluateLabelId;
                    }

                    public void setEvaluateLabelId(long evaluateLabelId) {
                        this.evaluateLabelId = evaluateLabelId;
                    }

                    public String getEvaluateLabelContent() {
                        return evaluateLabelContent;
                    }

                    public void setEvaluateLabelContent(String evaluateLabelContent) {
                        this.evaluateLabelContent = evaluateLabelContent;
                    }

                    public int getEvaluateLabelCount() {
                        return evaluateLabelCount;
                    }

                    public void setEvaluateLabelCount(int evaluateLabelCount) {
                        this.evaluateLabelCount = evaluateLabelCount;
                    }
                }

                /**
                 * Image entry whose fileId is typed String, unlike the Object-typed fileId on the
                 * merchant side.
                 */
                public static class OwnerEvaluateImages {

                    private String fileId;
                    private String url;

                    /**
                     * Returns fileId. This getter and setField are the only accessors for that
                     * field.
                     */
                    public String getField() {
                        return fileId;
                    }

                    /**
                     * Stores the argument into fileId.
                     */
                    public void setField(String field) {
                        this.fileId = field;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
