/*
 * Binds a paged list of a merchant's customer records. payload holds the page counters and
 * elementList. Each ElementListDTO gives a customer's name, phone and an address split into
 * province, city, district, street and village, with matching region codes. Unlike the sibling
 * beans, no class here declares ignoreUnknown, so handling of an unexpected key depends on the
 * mapper's own settings.
 */
package quaralix.esaisj.com.app.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MerchantCustomBean extends BaseBean
{
    public PayloadDTO payload;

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

        public static class ElementListDTO implements Serializable
        {
            /**
             * Province, city and district codes sit beside the readable address parts, so one
             * record returns both forms. All of them are strings.
             */
            @JsonProperty("cityCode")
            public String cityCode;
            @JsonProperty("customerAddress")
            public String customerAddress;
            @JsonProperty("customerCity")
            public String customerCity;
            @JsonProperty("customerDistrict")
            public String customerDistrict;
            @JsonProperty("customerName")
            public String customerName;
            @JsonProperty("customerPhone")
            public String customerPhone;
            @JsonProperty("customerProvince")
            public String customerProvince;
            @JsonProperty("customerStreet")
            public String customerStreet;
            @JsonProperty("customerVillage")
            public String customerVillage;
            @JsonProperty("districtCode")
            public String districtCode;
            @JsonProperty("id")
            public String id;
            /**
             * merchantId is a separate field from the record's own id; both are plain strings.
             */
            @JsonProperty("merchantId")
            public String merchantId;
            @JsonProperty("provinceCode")
            public String provinceCode;
        }
    }
}
