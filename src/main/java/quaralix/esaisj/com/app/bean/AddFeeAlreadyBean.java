/*
 * Jackson model of a response whose payload record holds an id, an order id, an apply reason,
 * money, and pay status and type fields. Unknown keys are ignored at both levels, so extra server
 * fields do not stop parsing.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeAlreadyBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        @JsonProperty("id")
        public String id;
        @JsonProperty("orderId")
        public String orderId;
        @JsonProperty("applyReason")
        public String applyReason;
        /**
         * Typed Object, so Jackson accepts any JSON value here and returns its generic form, such
         * as a String, a Number or a Map.
         */
        @JsonProperty("dateCustomerHandle")
        public Object dateCustomerHandle;
        /**
         * Boxed Double: it stays null when the key is absent or null, so check it before unboxing.
         */
        @JsonProperty("applyMoney")
        public Double applyMoney;
        @JsonProperty("extensionPayStatus")
        public String extensionPayStatus;
        @JsonProperty("aftersalesServiceId")
        public String aftersalesServiceId;
        @JsonProperty("extensionPayType")
        public Integer extensionPayType;
    }
}
