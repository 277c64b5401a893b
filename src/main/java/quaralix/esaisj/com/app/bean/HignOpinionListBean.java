/*
 * Reads a JSON data array into a list of Doubles through Jackson, skipping any key the class does
 * not declare.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HignOpinionListBean extends BaseBean {

    @JsonProperty("data")
    public List<Double> data;
}
