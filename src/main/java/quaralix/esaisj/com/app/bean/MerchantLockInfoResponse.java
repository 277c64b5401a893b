/*
 * Binds a response whose payload lists lock-property entries, each with an id, property text,
 * property type and merchant id. Both classes ignore unknown JSON keys.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantLockInfoResponse extends BaseBean
{
    /**
     * Here payload is a JSON array rather than an object, so each element binds to one PayloadDTO.
     */
    @JsonProperty("payload")
    public List<PayloadDTO> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable
    {
        @JsonProperty("id")
        public String id;
        @JsonProperty("lockProperty")
        public String lockProperty;
        @JsonProperty("lockPropertyType")
        public String lockPropertyType;
        @JsonProperty("merchantId")
        public String merchantId;
    }
}
