/*
 * Jackson model whose payload is a list of id and title pairs, as in the sample below; unknown
 * keys are ignored at both levels.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertifiBean extends BaseBean implements Serializable {

    /**
     * payload : [{"id":"1","title":"驾驶证"},{"id":"2","title":"电工证"},{"id":"3","title":"登高证"},{"id":"4","title":"焊接作业证"}]
     * responseAt : 12:58:21
     */

    @JsonProperty("payload")
    public List<Payload> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    /**
     * id is a String even though the sample values are digits, so compare ids as text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payload implements Serializable {
        /**
         * id : 1
         * title : 驾驶证
         */

        @JsonProperty("id")
        public String id;
        @JsonProperty("title")
        public String title;
    }
}
