/*
 * Maps one statement page. payload holds totalElements and the rows, and each row keeps its
 * status, payment type, end date, amount and transaction id as strings, with no parsing here.
 */
package quaralix.esaisj.com.app.bean;

import java.util.List;

/**
 * One page of the account statement (paycenter/fundAccountLog/paymentPageList), as
 * ZhanghumingxiActivity reads it and ZhanghumingxiAdapter shows its rows.
 */
public class PaymentPageListData {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {

        /**
         * Primitive int, so a missing total reads as 0, and it is not derived from the size of
         * elementList.
         */
        private int totalElements;
        private List<ElementListBean> elementList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<ElementListBean> getElementList() {
            return elementList;
        }

        public static class ElementListBean {

            private String payStatus;
            private String paymentType;
            private String dateEnd;
            /**
             * The amount is text, so sums or sorting need a parse, which can fail on malformed
             * input.
             */
            private String amount;
            private String legacyTransactionId;

            public String getPayStatus() {
                return payStatus;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getDateEnd() {
                return dateEnd;
            }

            public String getAmount() {
                return amount;
            }

            public String getLegacyTransactionId() {
                return legacyTransactionId;
            }
        }
    }
}
