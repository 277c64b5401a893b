/*
 * Response model carrying a remaining set count and a maximum set count inside a payload, plus a
 * response time. Jackson maps each annotated key onto its public field, and ignoreUnknown on both
 * classes lets extra keys pass without failing the parse.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemarkLimitBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        /**
         * Both counts are boxed Integers, so an absent key reads as null rather than 0 and must be
         * checked before unboxing.
         */
        @JsonProperty("remainingSetCount")
        public Integer remainingSetCount;
        @JsonProperty("maxSetCount")
        public Integer maxSetCount;
    }
}
