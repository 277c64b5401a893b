/*
 * Response model whose payload is a list of entries, each linking a suborder id to its repair
 * instruction text, a worker id and a pay order id. Jackson maps each field by its annotated key.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RepairInstructionsResponse extends BaseBean {

    /**
     * The payload is a List rather than a single object, and it stays null when the key is absent.
     */
    @JsonProperty("payload")
    public List<PayloadDTO> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("suborderId")
        public String suborderId;
        @JsonProperty("repairInstructions")
        public String repairInstructions;
        @JsonProperty("workerId")
        public String workerId;
        @JsonProperty("payOrderId")
        public String payOrderId;
    }
}
