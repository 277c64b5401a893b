/*
 * Binds a JSON response through Jackson into nested payload classes and converts its Alipay part
 * into an AliPayInfo. trans2AliPayBeana walks payload, createPayResponse and alipayParam, copies
 * appPayParam only when all three are present, and always copies the code and message read through
 * the inherited getCode and getMsg. Each class is marked to ignore unknown keys, so extra JSON
 * properties do not stop binding.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Applies to this class alone, which is why every nested DTO repeats it; without it Jackson throws
 * on a key that has no matching property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DepositBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * Example: with payload and createPayResponse present but alipayParam null, the returned
     * AliPayInfo never gets a result set, yet it still carries the code and message.
     */
    public AliPayInfo trans2AliPayBeana(){
        AliPayInfo aliPayInfo = new AliPayInfo();
        // Checks each link from the outside in, since any of them may be missing from the JSON and
        // reading a field through a null link would throw.
        if (payload != null && payload.createPayResponse != null && payload.createPayResponse.alipayParam != null){
            aliPayInfo.setResult(payload.createPayResponse.alipayParam.appPayParam);
        }
        aliPayInfo.setCode(getCode());
        aliPayInfo.setMsg(getMsg());
        return aliPayInfo;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * An Integer, while createPayResponse has its own payStatus bound as a String; nothing in
         * this class compares the two.
         */
        @JsonProperty("payStatus")
        public Integer payStatus;
        @JsonProperty("channelTransactionId")
        public String channelTransactionId;
        @JsonProperty("createPayResponse")
        public CreatePayResponseDTO createPayResponse;
        @JsonProperty("payTransactionId")
        public String payTransactionId;
        @JsonProperty("platformChannelAccount")
        public String platformChannelAccount;
        @JsonProperty("channel")
        public Integer channel;
        @JsonProperty("expireTime")
        public Integer expireTime;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CreatePayResponseDTO implements Serializable {
            /**
             * Declared as Number, so Jackson picks the concrete subtype from the JSON literal;
             * read it through methods such as doubleValue rather than casting to one subtype.
             */
            @JsonProperty("totalMoney")
            public Number totalMoney;
            @JsonProperty("appUserId")
            public String appUserId;
            @JsonProperty("appBusiSeqNo")
            public String appBusiSeqNo;
            @JsonProperty("appBusiCode")
            public String appBusiCode;
            @JsonProperty("payStatus")
            public String payStatus;
            @JsonProperty("tradeTransactionId")
            public Object tradeTransactionId;
            @JsonProperty("orderRemark")
            public Object orderRemark;
            @JsonProperty("payChannel")
            public String payChannel;
            @JsonProperty("appKey")
            public String appKey;
            @JsonProperty("payTransactionId")
            public String payTransactionId;
            @JsonProperty("umsAppPayParams")
            public Object umsAppPayParams;
            @JsonProperty("wechatPayParam")
            public Object wechatPayParam;
            @JsonProperty("douyinPayParam")
            public Object douyinPayParam;
            @JsonProperty("subMode")
            public String subMode;
            @JsonProperty("alipayParam")
            public AlipayParamDTO alipayParam;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AlipayParamDTO implements Serializable {
                @JsonProperty("actionUrl")
                public String actionUrl;
                @JsonProperty("formParams")
                public Object formParams;
                @JsonProperty("codeUrl")
                public String codeUrl;
                @JsonProperty("tradeNo")
                public String tradeNo;
                @JsonProperty("appPayParam")
                public String appPayParam;
            }
        }
    }
}
