/*
 * Maps an increase-fee response through Jackson and can turn its payload into an OrderPayInfo
 * carrying the amount, balance and password flag.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IncreaseFeeDetailBean extends BaseBean{

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("hasPassword")
        public Boolean hasPassword;
        @JsonProperty("goodsInfo")
        public String goodsInfo;
        @JsonProperty("feeItemId")
        public String feeItemId;
        @JsonProperty("increaseFeeId")
        public String increaseFeeId;
        @JsonProperty("applyMoney")
        public Double applyMoney;
        @JsonProperty("orderId")
        public String orderId;
        @JsonProperty("balance")
        public Double balance;

        @JsonProperty("extensionPayType")
        public String extensionPayType;

        /**
         * Builds a new OrderPayInfo on each call from three fields only. With applyMoney 30.0,
         * balance 100.0 and hasPassword true, the result has total price 30.0, balance 100.0 and
         * the with-password flag true. The ids, goodsInfo and extensionPayType are not copied.
         */
        public OrderPayInfo addFeeTransToOrderPayInfo() {
            OrderPayInfo info = new OrderPayInfo();
            info.setTotalPrice(applyMoney);
            info.setSetWithpassword(hasPassword);
            info.setBalance(balance);
            return info;
        }
    }
}
