/*
 * Jackson model with the same payload keys as AddFeeAlreadyBean, minus the after-sales id and pay
 * type, and with dateCustomerHandle as a String.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeBukuanBean extends BaseBean {

    public PayloadBean payload;


    public static class PayloadBean implements Serializable {

        @JsonProperty("id")
        public String id;
        @JsonProperty("orderId")
        public String orderId;
        @JsonProperty("applyReason")
        public String applyReason;
        @JsonProperty("dateCustomerHandle")
        public String dateCustomerHandle;
        @JsonProperty("applyMoney")
        public Double applyMoney;
        @JsonProperty("extensionPayStatus")
        public String extensionPayStatus;
    }
}
