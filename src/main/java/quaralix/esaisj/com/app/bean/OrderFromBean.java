/*
 * Describes a paged list of sources: a payload with page number, page size, total element and page
 * counts and a list of entries, each holding an id and a source string, beside a responseAt
 * string.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderFromBean extends BaseBean {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        /**
         * Boxed Integers, so absent counters are null rather than 0; unboxing a null one throws.
         */
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;
        /**
         * Null when the key is missing from the input.
         */
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable{

            @JsonProperty("id")
            public String id;
            @JsonProperty("source")
            public String source;
        }
    }
}
