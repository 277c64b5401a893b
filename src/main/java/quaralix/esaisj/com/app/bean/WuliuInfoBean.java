/*
 * Maps a JSON response with Jackson into a list of groups, each with a key, a title and named
 * items that carry their own keys; unknown properties are skipped at every level.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WuliuInfoBean extends BaseBean {
    @JsonProperty("data")
    public List<DataDTO> data;
    /**
     * The JSON property "code" lands in the field codeX, so Java code must read codeX to get it.
     */
    @JsonProperty("code")
    public Integer codeX;
    @JsonProperty("key")
    public Object key;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO implements Serializable {
        @JsonProperty("items")
        public List<ItemsDTO> items;
        @JsonProperty("key")
        public String key;
        @JsonProperty("title")
        public String title;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO implements Serializable {
            @JsonProperty("name")
            public String name;
            @JsonProperty("key")
            public String key;
        }
    }
}
