/*
 * Holds a worker's id pair and a list of labels with per-label counts, nested as PayloadBean with
 * WorkerBean and EvaluateLabelListBean. Everything goes through getters and setters with no logic.
 * Reaching a label count means walking getPayload, then getEvaluateLabelList, then an element, and
 * either of the first two can be null.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class EvaluateLabelsBean extends BaseBean {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        private WorkerBean worker;
        private List<EvaluateLabelListBean> evaluateLabelList;

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public List<EvaluateLabelListBean> getEvaluateLabelList() {
            return evaluateLabelList;
        }

        public void setEvaluateLabelList(List<EvaluateLabelListBean> evaluateLabelList) {
            this.evaluateLabelList = evaluateLabelList;
        }

        public static class WorkerBean {
            /**
             * Both ids are primitive longs that default to 0 when never set, so a zero id cannot
             * be told apart from a missing one.
             */
            private long workerId;
            private long legacyWorkerId;

            public long getWorkerId() {
                return workerId;
            }

            public void setWorkerId(long workerId) {
                this.workerId = workerId;
            }

            public long getLegacyWorkerId() {
                return legacyWorkerId;
            }

            public void setLegacyWorkerId(long legacyWorkerId) {
                this.legacyWorkerId = legacyWorkerId;
            }
        }

        public static class EvaluateLabelListBean {
            /**
             * A long here, while EvaluateLabelBean stores the label id as a String, so comparing
             * the same label across the two needs a conversion.
             */
            private long evaluateLabelId;
            private String evaluateLabelContent;
            /**
             * A primitive int starting at 0; nothing here relates it to the list length or to any
             * other count.
             */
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
}
