/*
 * Response model for a parsed address. The payload holds a numeric result and data with a name, a
 * phone number, an optional extension, and province, city, district and detail parts.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AnalyzeAdressV2 extends BaseBean {
    public PayloadDTO payload;
    public String responseAt;

    public static class PayloadDTO implements Serializable {
        public DataDTO data;
        /**
         * Declared as Number, so the concrete numeric class depends on the parser; read it with
         * intValue() or similar rather than casting.
         */
        public Number result;

        public static class DataDTO implements Serializable {
            public AddressDTO address;
            public String name;
            public String phone;
            public Boolean hasPhoneExtension;
            public String phoneExtension;

            public static class AddressDTO implements Serializable {
                public String province;
                public String city;
                public String district;
                public String detail;
            }
        }
    }
}
