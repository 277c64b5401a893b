/*
 * Carries the referral revenue-share answer. code and msg describe the request. data holds a list
 * of turnover steps, each pairing a turnover with its direct share rate, plus one indirect rate.
 * There are no setters, so the fields can only be filled by a parser that writes them directly.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH api/Marketing/RevenueShare: the referral share rates (percent) by turnover step.
 */
public class RevenueShare implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the answer has no steps, and possibly empty; check both before iterating.
         */
        private List<DirectSharesBean> directShares;
        /**
         * A primitive, so it reads 0 when the answer leaves it out.
         */
        private double indirectShare;

        public List<DirectSharesBean> getDirectShares() {
            return directShares;
        }

        public double getIndirectShare() {
            return indirectShare;
        }

        public static class DirectSharesBean implements Serializable {
            private double turnover;
            private double share;

            public double getTurnover() {
                return turnover;
            }

            public double getShare() {
                return share;
            }
        }
    }
}
