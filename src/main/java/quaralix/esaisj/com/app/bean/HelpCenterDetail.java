/*
 * Maps a paged help-center response through Jackson, binding each JSON key named in @JsonProperty
 * to its field. The payload carries the paging counters and one page of entries, each with a
 * title, content and author.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * With ignoreUnknown set, Jackson skips JSON keys that no field declares instead of failing the
 * whole read. The nested classes repeat the setting because it does not carry over to them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpCenterDetail extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public Payload payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payload implements Serializable {

        /**
         * Boxed Integers, so a missing counter stays null, and unboxing it throws.
         */
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("elementList")
        public List<ElementList> elementList;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementList implements Serializable {

            @JsonProperty("id")
            public String id;
            @JsonProperty("merchantHelpCenterId")
            public String merchantHelpCenterId;
            @JsonProperty("title")
            public String title;
            @JsonProperty("content")
            public String content;
            @JsonProperty("author")
            public String author;
        }
    }
}
