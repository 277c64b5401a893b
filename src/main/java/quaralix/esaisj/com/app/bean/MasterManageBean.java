/*
 * Binds a paged list of locksmith records from a JSON response. The payload carries page number,
 * page size, total elements and total pages, and elementList holds one ElementListDTO per record.
 * Every class is marked to ignore unknown keys, so extra fields in the response do not break
 * parsing.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MasterManageBean extends BaseBean
{

    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable
    {
        /**
         * The paging counters are Integer, so a response missing one leaves null rather than 0.
         * Check them before doing arithmetic.
         */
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
            /**
             * cooperationCount and praiseRate arrive as strings and need parsing for numeric use,
             * while score is a nullable Double.
             */
            @JsonProperty("cooperationCount")
            public String cooperationCount;
            @JsonProperty("id")
            public String id;
            @JsonProperty("legacyId")
            public String legacyId;
            @JsonProperty("locksmithName")
            public String locksmithName;
            @JsonProperty("praiseRate")
            public String praiseRate;
            @JsonProperty("remark")
            public String remark;
            @JsonProperty("score")
            public Double score;
            /**
             * serviceArea stays null, not empty, when the key is missing from the response.
             */
            @JsonProperty("serviceArea")
            public List<String> serviceArea;
            @JsonProperty("status")
            public String status;
        }
    }
}
