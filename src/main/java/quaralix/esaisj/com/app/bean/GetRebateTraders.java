/*
 * Holds one page of referred traders, each with a nickname and this month's turnover. code and msg
 * describe the outcome, and data carries the page total and its rows. All fields are private and
 * have only getters, so each value is whatever the answer filled in. A missing number reads 0 and
 * a missing object or list reads null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of EH api/Marketing/GetRebateTraders: one page of referred traders.
 */
public class GetRebateTraders implements Serializable {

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

    /**
     * total is the count over all pages, so a pager compares it with the rows loaded so far to
     * decide whether to ask for more.
     */
    public static class DataBean implements Serializable {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String nickName;
            /**
             * This month's turnover, in yuan.
             */
            private double monthDeal;

            public String getNickName() {
                return nickName;
            }

            /**
             * When the answer omits monthDeal it reads 0.0, which cannot be told apart from a real
             * zero turnover.
             */
            public double getMonthDeal() {
                return monthDeal;
            }
        }
    }
}
