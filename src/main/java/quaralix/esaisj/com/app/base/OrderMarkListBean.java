/*
 * Maps a paged JSON response of order labels with Jackson. The payload holds page counters and a
 * list of entries, and each entry has label text and a colour code, an update time, a creator name
 * and merchant details. Every class ignores unknown JSON properties, so extra server fields do not
 * make deserialization fail.
 */
package quaralix.esaisj.com.app.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderMarkListBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        /**
         * The page counters are Integer wrappers, so a missing value stays null rather than 0, and
         * unboxing one without a check throws NullPointerException.
         */
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable {

            @JsonProperty("labelInfo")
            public LabelInfoDTO labelInfo;
            @JsonProperty("id")
            public String id;

            @JsonProperty("updatedAt")
            public String updatedAt;

            @JsonProperty("creatorName")
            public String creatorName;
            @JsonProperty("merchant")
            public MerchantDTO merchant;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LabelInfoDTO implements Serializable {

                @JsonProperty("labelContent")
                public String labelContent;
                /**
                 * Declared as Object, so Jackson keeps whatever JSON type arrives (String, Number,
                 * Map, List or null). Callers must check the runtime type before casting.
                 */
                @JsonProperty("labelColorCode")
                public Object labelColorCode;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class MerchantDTO implements Serializable {

                @JsonProperty("legacyMerchantId")
                public String legacyMerchantId;
                /**
                 * Like labelColorCode, these Object fields keep the JSON value in whatever type
                 * was sent.
                 */
                @JsonProperty("userId")
                public Object userId;
                @JsonProperty("merchantId")
                public Object merchantId;

                @JsonProperty("merchantNickName")
                public String merchantNickName;
            }
        }
    }
}
