/*
 * Maps a JSON reply whose result is a list of entries with Id, Title and Content strings,
 * alongside success, error, authorization and target-URL fields.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Unknown JSON keys are skipped instead of failing deserialisation, here and in ResultDTO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtraTipsBean extends BaseBean {

    @JsonProperty("result")
    public List<ResultDTO> result;
    @JsonProperty("success")
    public Boolean success;
    @JsonProperty("error")
    public Object error;
    @JsonProperty("unAuthorizedRequest")
    public Boolean unAuthorizedRequest;
    @JsonProperty("__abp")
    public Boolean abp;
    @JsonProperty("targetUrl")
    public Object targetUrl;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultDTO implements Serializable {
        @JsonProperty("Id")
        public String Id;
        @JsonProperty("Title")
        public String Title;
        @JsonProperty("Content")
        public String Content;
    }
}
