/*
 * Jackson model of a status response. It does not extend BaseBean and declares code and msg
 * itself; its payload holds a remark, a paid total, a paid flag and a paid time.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * msg :
 * responseAt : 17:10:57
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddFeeStatusBean implements Serializable {
    /**
     * success
     */
    @JsonProperty("code")
    public String code;
    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("msg")
    public String msg;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {
        /**
         * remark : 罚款费
         * totalPaidMoney : 1.00
         * hasPaid : true
         * paidAt : 2021-11-19 10:30:53
         */

        @JsonProperty("remark")
        public String remark;
        /**
         * Kept as text, such as 1.00 in the sample above, so parsing involves no floating-point
         * rounding; convert it before doing arithmetic.
         */
        @JsonProperty("totalPaidMoney")
        public String totalPaidMoney;
        /**
         * Boxed, so a missing value is null, which is distinct from false.
         */
        @JsonProperty("hasPaid")
        public Boolean hasPaid;
        @JsonProperty("paidAt")
        public String paidAt;
    }
}
