/*
 * Maps a Jackson response whose payload holds only an increaseFeeId string, left null when the key
 * is missing. ignoreUnknown on both classes lets other JSON keys pass without failing the read.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IncreaseIdBean extends BaseBean{

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("increaseFeeId")
        public String increaseFeeId;
    }
}
