/*
 * Models an evaluation record as nested getter and setter classes under one payload: an id, an
 * order part, a worker part, and two separate evaluations, one on the owner side and one on the
 * merchant side. Each evaluation carries a type, a creation time and content as strings, four int
 * scores, labels and images. No code here validates, copies or computes anything. Setters store
 * the given reference and getters return it, so nested objects and lists are shared with whoever
 * set them, and unset fields stay null or zero. The outer class extends BaseBean and adds only the
 * payload.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class OrderEvaluateBean extends BaseBean {


    /**
     * Null until setPayload is called, so callers must check it before reading any nested part.
     */
    private PayloadBean payload;



    /**
     * Returns the stored instance itself, so changes made through it are seen by every other
     * holder of this bean.
     */
    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Groups the four parts of one evaluation record. Any part may be null if it was never set, so
     * callers check each one before reading its fields.
     */
    public static class PayloadBean {


        /**
         * Record id kept as a plain string; its format is not checked here.
         */
        private String id;

        private MerchantEvaluateBean merchantEvaluate;
        /**
         * Order, worker and both evaluations are independent references; setting one leaves the
         * others untouched.
         */
        private OrderBean order;
        private OwnerEvaluateBean ownerEvaluate;
        private WorkerBean worker;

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
         * Owner-side evaluation. Unlike MerchantEvaluateBean it also has evaluateBy, and it keeps
         * its images as a typed list instead of an Object.
         */
        public static class OwnerEvaluateBean {
            /**
             * evaluateBy is a free string and no code here ties it to ownerId.
             */
            private String evaluateBy;

            private String ownerId;
            private String ownerName;
            private String ownerEvaluateType;
            /**
             * Creation time is kept as raw text; any parsing, comparing or formatting is left to
             * callers.
             */
            private String ownerEvaluateCreated;
            /**
             * Declared as Object, so it holds whatever value was set; check its runtime type with
             * instanceof before casting.
             */
            private Object ownerServiceGoods;
            private String ownerEvaluateContent;
            /**
             * The four scores are primitive ints, so an unset score reads as 0 and cannot be told
             * apart from an explicit zero score.
             */
            private int ownerOrderScore;
            private int ownerSkillScore;
            private int ownerAttitudeScore;
            private int ownerServiceScore;


            /**
             * Both lists default to null rather than empty, so guard against null before
             * iterating.
             */
            private List<OwnerEvaluateImages> ownerEvaluateImages;
            private List<OwnerEvaluateLabel> ownerEvaluateLabel;

            public String getEvaluateBy() {
                return evaluateBy;
            }

            public void setEvaluateBy(String evaluateBy) {
                this.evaluateBy = evaluateBy;
            }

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

            public Object getOwnerServiceGoods() {
                return ownerServiceGoods;
            }

            public void setOwnerServiceGoods(Object ownerServiceGoods) {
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
             * Returns the list itself, not a copy, so adding to or removing from it changes this
             * bean.
             */
            public List<OwnerEvaluateImages> getOwnerEvaluateImages() {
                return ownerEvaluateImages;
            }

            public List<OwnerEvaluateLabel> getOwnerEvaluateLabel() {
                return ownerEvaluateLabel;
            }

            /**
             * Stores the caller's list directly; later changes the caller makes to that list show
             * up here.
             */
            public void setOwnerEvaluateLabel(List<OwnerEvaluateLabel> ownerEvaluateLabel) {
                this.ownerEvaluateLabel = ownerEvaluateLabel;
            }

            public void setOwnerEvaluateImages(List<OwnerEvaluateImages> ownerEvaluateImages) {
                this.ownerEvaluateImages = ownerEvaluateImages;
            }
            /**
             * Label entry with the same three fields as MerchantEvaluateLabelBean, but a separate
             * type, so a list of one cannot be assigned to a field typed with the other.
             */
            public static class OwnerEvaluateLabel {
                /**
                 * Boxed Long, so an absent id is null, and unboxing it into a long throws a
                 * NullPointerException.
                 */
                private Long evaluateLabelId;
                private String evaluateLabelContent;
                /**
                 * Object-typed count; cast it only after checking its runtime type.
                 */
                private Object evaluateLabelCount;

                public Long getEvaluateLabelId() {
                    return evaluateLabelId;
                }

                public void setEvaluateLabelId(Long evaluateLabelId) {
                    this.evaluateLabelId = evaluateLabelId;
                }

                public String getEvaluateLabelContent() {
                    return evaluateLabelContent;
                }

                public void setEvaluateLabelContent(String evaluateLabelContent) {
                    this.evaluateLabelContent = evaluateLabelContent;
                }

                public Object getEvaluateLabelCount() {
                    return evaluateLabelCount;
                }

                public void setEvaluateLabelCount(Object evaluateLabelCount) {
                    this.evaluateLabelCount = evaluateLabelCount;
                }
            }
            /**
             * One image of the owner evaluation: a url string and a field string, both stored
             * exactly as given.
             */
            public static class OwnerEvaluateImages {
                private String url;
                private String field;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getField() {
                    return field;
                }

                public void setField(String field) {
                    this.field = field;
                }
            }
        }

        /**
         * Merchant-side evaluation. It mirrors the owner fields under merchant prefixes and adds
         * legacyMerchantId, but has no evaluateBy.
         */
        public static class MerchantEvaluateBean {

            private String merchantId;
            /**
             * Stored beside merchantId; no code here keeps the two ids linked or consistent.
             */
            private String legacyMerchantId;
            private String merchantName;
            private String merchantEvaluateType;
            private String merchantEvaluateCreated;
            private Object merchantServiceGoods;
            private String merchantEvaluateContent;
            /**
             * Primitive int scores, so unset values read as 0, as on the owner side.
             */
            private int merchantOrderScore;
            private int merchantSkillScore;
            private int merchantAttitudeScore;
            private int merchantServiceScore;
            /**
             * Held as Object, unlike the typed image list on the owner side, so its contents must
             * be inspected at runtime before use.
             */
            private Object merchantEvaluateImages;
            /**
             * Typed label list; null until set, and the getter returns this same list.
             */
            private List<MerchantEvaluateLabelBean> merchantEvaluateLabel;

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

            public Object getMerchantServiceGoods() {
                return merchantServiceGoods;
            }

            public void setMerchantServiceGoods(Object merchantServiceGoods) {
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

            public Object getMerchantEvaluateImages() {
                return merchantEvaluateImages;
            }

            public void setMerchantEvaluateImages(Object merchantEvaluateImages) {
                this.merchantEvaluateImages = merchantEvaluateImages;
            }


            public List<MerchantEvaluateLabelBean> getMerchantEvaluateLabel() {
                return merchantEvaluateLabel;
            }

            public void setMerchantEvaluateLabel(List<MerchantEvaluateLabelBean> merchantEvaluateLabel) {
                this.merchantEvaluateLabel = merchantEvaluateLabel;
            }

            /**
             * Same three fields as OwnerEvaluateLabel but a distinct class, so values must be
             * copied field by field to move between the two.
             */
            public static class MerchantEvaluateLabelBean {
                private Long evaluateLabelId;
                private String evaluateLabelContent;
                private Object evaluateLabelCount;

                public Long getEvaluateLabelId() {
                    return evaluateLabelId;
                }

                public void setEvaluateLabelId(Long evaluateLabelId) {
                    this.evaluateLabelId = evaluateLabelId;
                }

                public String getEvaluateLabelContent() {
                    return evaluateLabelContent;
                }

                public void setEvaluateLabelContent(String evaluateLabelContent) {
                    this.evaluateLabelContent = evaluateLabelContent;
                }

                public Object getEvaluateLabelCount() {
                    return evaluateLabelCount;
                }

                public void setEvaluateLabelCount(Object evaluateLabelCount) {
                    this.evaluateLabelCount = evaluateLabelCount;
                }
            }
        }

        /**
         * Holds the worker's workerId and legacyWorkerId as strings; either may be null, and no
         * code here relates one to the other.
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
         * Order part of the record: order, payment order and transaction ids plus two time values,
         * all kept as strings.
         */
        public static class OrderBean {

            private String orderId;
            /**
             * payOrderId and transactionId are independent strings; nothing here checks them
             * against orderId.
             */
            private String payOrderId;
            private String transactionId;
            /**
             * Both time fields are unparsed strings; callers parse, compare or format them
             * themselves.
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
    }
}
