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
        /**
         * Number accepts integer or decimal JSON; convert it, for example with doubleValue(),
         * before arithmetic.
         */
        @JsonProperty("applyMoney")
        public Number applyMoney;
        @JsonProperty("extensionPayStatus")
        public String extensionPayStatus;
    }
}
