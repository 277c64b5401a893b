/*
 * Response model for a located point: coordinates as strings, an accuracy flag, loosely typed
 * address parts, and a list of named distances.
 */
package quaralix.esaisj.com.app.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AddressAccurateBean extends BaseBean implements Serializable {

    public PayloadBean payload;
    public String responseAt;

    public static class PayloadBean implements Serializable {
        public String source;
        public String latitude;
        public String longitude;
        /**
         * Primitive, so it reads false whenever the key is absent.
         */
        public boolean accurate;
        public String coordinateSystemType;
        /**
         * Typed Object, so whatever JSON shape arrives is kept as it is, and callers must check
         * the runtime type.
         */
        public Object province;
        public Object city;
        public Object district;
        public Object formattedAddress;
        public List<MutualDistancesBean> mutualDistances;

        public static class MutualDistancesBean implements Serializable {
            public double distance;
            public String name;
        }
    }
}
