/*
 * Binds a response whose payload holds only a payOrderId, alongside a responseAt string.
 * ignoreUnknown on both classes lets extra JSON keys be skipped instead of failing the parse.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeasurementRetestResponse extends BaseBean
{
    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable
    {
        @JsonProperty("payOrderId")
        public String payOrderId;
    }
}
