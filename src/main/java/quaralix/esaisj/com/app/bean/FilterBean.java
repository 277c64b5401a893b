/*
 * Maps a JSON response whose payload carries an input string, an output string and a list of
 * words; unknown keys at both levels are ignored.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;


    @JsonIgnoreProperties( ignoreUnknown = true )
    public static class PayloadDTO implements Serializable {
        /**
         * The explicit no-argument constructor stays available to Jackson even if other
         * constructors are added.
         */
        public PayloadDTO(){}
        @JsonProperty("input")
        public String input;
        @JsonProperty("output")
        public String output;
        @JsonProperty("sensitiveWordList")
        public List<String> sensitiveWordList;
    }
}
