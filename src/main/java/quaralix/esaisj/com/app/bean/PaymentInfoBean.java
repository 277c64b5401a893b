/*
 * Jackson-mapped payment record. The outer class adds a payload and responseAt to BaseBean, and
 * the payload DTO carries the payment type, status, account name, amounts, channel and legacy
 * transaction ids, order id, remark, and creation and end dates. Both classes carry
 * @JsonIgnoreProperties(ignoreUnknown = true), so extra JSON fields are skipped instead of failing
 * deserialization.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentInfoBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * Every value, amount and currentBalance included, is bound as a String, so sums or
     * comparisons need explicit parsing first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable{
        @JsonProperty("receiptUrl")
        public String receiptUrl;
        @JsonProperty("paymentType")
        public String paymentType;
        @JsonProperty("payStatus")
        public String payStatus;
        @JsonProperty("accountName")
        public String accountName;
        @JsonProperty("amount")
        public String amount;
        @JsonProperty("currentBalance")
        public String currentBalance;
        @JsonProperty("payChannel")
        public String payChannel;
        @JsonProperty("channelTransactionId")
        public String channelTransactionId;
        @JsonProperty("legacyTransactionId")
        public String legacyTransactionId;
        @JsonProperty("orderInfoId")
        public String orderInfoId;
        @JsonProperty("remark")
        public String remark;
        @JsonProperty("dateCreated")
        public String dateCreated;
        @JsonProperty("dateEnd")
        public String dateEnd;
        @JsonProperty("id")
        public String id;

    }
}
