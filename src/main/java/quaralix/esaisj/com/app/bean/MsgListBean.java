/*
 * Binds a paged list of messages from a JSON response. The payload has page counters and
 * elementList. Each ElementListDTO carries ids, a category code, title, content, timestamps kept
 * as raw strings, nested key/value/color lists and a page path. Every class ignores unknown keys.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgListBean extends BaseBean
{
    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable
    {
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("totalPages")
        public Integer totalPages;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ElementListDTO implements Serializable
        {
            @JsonProperty("businessDataId")
            public String businessDataId;
            @JsonProperty("categoryCode")
            public String categoryCode;
            @JsonProperty("clientId")
            public String clientId;
            @JsonProperty("content")
            public String content;
            /**
             * contentData and extendData share the ContentDataDTO shape of key, value and color,
             * so one rendering path can serve both lists.
             */
            @JsonProperty("contentData")
            public List<ContentDataDTO> contentData;
            @JsonProperty("createdAt")
            public String createdAt;
            /**
             * deletedAt is typed Object, so Jackson keeps whatever JSON value arrives in its
             * default untyped form, such as a String, a number or a Map. Check the runtime type
             * before using it.
             */
            @JsonProperty("deletedAt")
            public Object deletedAt;
            @JsonProperty("extendData")
            public List<ContentDataDTO> extendData;
            @JsonProperty("extendParam1")
            public String extendParam1;
            @JsonProperty("id")
            public String id;
            /**
             * pagePath groups a page code with display text, and stays null when the key is
             * absent.
             */
            @JsonProperty("pagePath")
            public PagePathDTO pagePath;
            @JsonProperty("pushedAt")
            public String pushedAt;
            /**
             * readAt is a raw string timestamp; it is null when the key is missing or sent as
             * null.
             */
            @JsonProperty("readAt")
            public String readAt;
            @JsonProperty("title")
            public String title;
            @JsonProperty("updatedAt")
            public String updatedAt;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ContentDataDTO implements Serializable
            {
                @JsonProperty("color")
                public String color;
                @JsonProperty("key")
                public String key;
                @JsonProperty("value")
                public String value;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class PagePathDTO implements Serializable
            {
                @JsonProperty("pageCode")
                public String pageCode;
                @JsonProperty("text")
                public String text;
            }
        }
    }
}
