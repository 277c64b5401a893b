/*
 * Model of a paged remark list response: Jackson fills the payload with a total count and a list
 * of items, each carrying a template name and content, who added it, a time and a creation time.
 * Every level ignores unknown keys, so extra server fields do not break the parse.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemarkListBean extends BaseBean implements Serializable {

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        /**
         * totalCount comes straight from the server and may be null; nothing here ties it to
         * items.size(), which covers only the entries actually returned.
         */
        @JsonProperty("totalCount")
        public Integer totalCount;
        @JsonProperty("items")
        public List<ItemsDTO> items;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO implements Serializable {

            @JsonProperty("id")
            public String id;
            @JsonProperty("addPeople")
            public String addPeople;
            @JsonProperty("time")
            public String time;
            @JsonProperty("createdAt")
            public String createdAt;
            @JsonProperty("templateName")
            public String templateName;
            @JsonProperty("templateContent")
            public String templateContent;
        }
    }
}
