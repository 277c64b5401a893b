/*
 * Exposes the split address as public nested fields with no accessors, reached as
 * payload.data.address. Each level is held as a field of the one above, so each must be
 * Serializable for the outer object to serialize. Nothing here sets any level, so every level can
 * be null.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * An address text taken apart (analyzeAdressV1): the name, phone and address parts found in it.
 */
public class AnalyzeAdressV1 extends BaseBean implements Serializable {
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {
        public DataBean data;

        public static class DataBean implements Serializable {
            public String name;
            public String phone;
            public AddressBean address;

            public static class AddressBean implements Serializable {
                public String province;
                public String city;
                public String district;
                public String detail;
            }
        }
    }
}
