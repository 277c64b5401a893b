/*
 * Maps a response whose payload is a list of field entries, each with a key, name, type, subtitle
 * and loosely typed value and style. The top-level class skips unknown JSON properties when
 * Jackson reads it.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonMeasureDetailBean extends BaseBean {
    @JsonProperty("payload")
    public List<PayloadDTO> payload;
    @JsonProperty("responseAt")
    public String responseAt;

    public static class PayloadDTO implements Serializable {
        @JsonProperty("fieldKey")
        public String fieldKey;
        @JsonProperty("fieldName")
        public String fieldName;
        /**
         * Declared as Object, so Jackson fills it with whatever JSON shape arrives, such as a
         * string, number, map or list, and readers must check its type.
         */
        @JsonProperty("fieldValue")
        public Object fieldValue;
        @JsonProperty("fieldType")
        public String fieldType;
        @JsonProperty("fieldStyle")
        public Object fieldStyle;
        /**
         * Has no JsonProperty annotation, so Jackson binds it by its field name.
         */
        public String subTitle; // 测量项子标题

        public static class Images implements Serializable {
            @JsonProperty("fileId")
            public String fileId;
            @JsonProperty("fileUrl")
            public String fileUrl;
        }
    }
}
