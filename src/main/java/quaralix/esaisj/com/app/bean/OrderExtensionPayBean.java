/*
 * Describes a payment response: a payload with a channel code, a channel transaction id, an
 * integer pay status and a createPayResponse holding channel-specific parameters, among them an
 * alipayParam block. Jackson maps each field from the key named in its @JsonProperty, and the
 * ignoreUnknown setting on every class skips keys that have no field instead of failing.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单增项支付参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderExtensionPayBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * Repeated here because Jackson reads this class-level annotation per class; the one on the
     * outer class does not cover nested classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("createPayResponse")
        public CreatePayResponseDTO createPayResponse;
        /**
         * Boxed Integer, so a missing key leaves null rather than 0.
         */
        @JsonProperty("channel")
        public Integer channel;
        @JsonProperty("channelTransactionId")
        public String channelTransactionId;
        @JsonProperty("payStatus")
        public Integer payStatus;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CreatePayResponseDTO implements Serializable {

            @JsonProperty("alipayParam")
            public AlipayParamDTO alipayParam;
            @JsonProperty("appBusiCode")
            public String appBusiCode;
            @JsonProperty("appBusiSeqNo")
            public String appBusiSeqNo;
            @JsonProperty("appKey")
            public String appKey;
            @JsonProperty("appUserId")
            public String appUserId;
            /**
             * Object-typed values receive whatever Jackson builds for untyped content, typically a
             * Map for a JSON object or a List for an array.
             */
            @JsonProperty("douyinPayParam")
            public Object douyinPayParam;
            @JsonProperty("orderRemark")
            public String orderRemark;
            @JsonProperty("payChannel")
            public String payChannel;
            /**
             * Same key name as PayloadDTO.payStatus but typed String here; the two are separate
             * values read at different levels.
             */
            @JsonProperty("payStatus")
            public String payStatus;
            @JsonProperty("payTransactionId")
            public String payTransactionId;
            @JsonProperty("subMode")
            public String subMode;
            @JsonProperty("totalMoney")
            public Integer totalMoney;
            @JsonProperty("tradeTransactionId")
            public String tradeTransactionId;
            @JsonProperty("umsAppPayParams")
            public Object umsAppPayParams;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AlipayParamDTO implements Serializable {

                @JsonProperty("actionUrl")
                public Object actionUrl;
                @JsonProperty("appPayParam")
                public String appPayParam;
                @JsonProperty("codeUrl")
                public String codeUrl;
                @JsonProperty("formParams")
                public Object formParams;
                @JsonProperty("tradeNo")
                public String tradeNo;
            }
        }
    }
}
