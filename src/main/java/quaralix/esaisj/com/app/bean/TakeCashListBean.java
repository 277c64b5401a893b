/*
 * Jackson-mapped page of records with a deposit id, money amounts, a time, a channel name and an
 * account. Unknown JSON keys are ignored at each level, so extra server fields don't break
 * parsing.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * ignoreUnknown makes Jackson skip JSON properties with no matching field instead of failing; it
 * is repeated on each nested class because the setting applies per class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TakeCashListBean extends BaseBean{
    @JsonProperty("payload")
    public Payload payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payload implements Serializable {
        /**
         * Boxed Integers, so an absent key leaves null rather than 0; unboxing one directly throws
         * a NullPointerException.
         */
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable{
            @JsonProperty("depositFundLogId")
            public String depositFundLogId;
            /**
             * Boxed Double, null when absent. As binary floating point, amounts like 0.1 are not
             * exact, so sums can show tiny rounding errors.
             */
            @JsonProperty("depositMoney")
            public Double depositMoney;
            @JsonProperty("depositTime")
            public String depositTime;
            @JsonProperty("channelName")
            public String channelName;
            @JsonProperty("withdrawalAccount")
            public String withdrawalAccount;
            @JsonProperty("withdrawalMoneyLimit")
            public Double withdrawalMoneyLimit;
        }
    }
}
