/*
 * Holds a three-level region tree: a list of provinces, each with its cities, each with its
 * districts, and every level carries a name and a code. ProvinceBean also implements
 * IPickerViewData, whose getPickerViewText supplies the text a picker shows for an item, so
 * province entries can go straight into a picker. Cities and districts do not implement it. Only
 * the nested lists link the levels, so walking the tree goes province to city to district, with a
 * null check at each list.
 */
package quaralix.esaisj.com.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class GetBrAreaInfo2 implements Serializable {
    /**
     * A null provinceName makes getPickerViewText return null as well.
     */
    public static class ProvinceBean implements Serializable, IPickerViewData {
    
        private String provinceName;

        /** The province's name, as the region picker shows it. */
        @Override
        public String getPickerViewText() {
            // Returns the same field as getProvinceName, so any change to provinceName changes the
            // picker text too.
            return provinceName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        private String provinceCode;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        /**
         * Cities of this province; null when the answer had none.
         */
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }
    
        /**
         * CityBean has no getPickerViewText, so showing cities in a picker means pulling their
         * names out by hand.
         */
        public static class CityBean implements Serializable {
        
            private String cityName;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            private String cityCode;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            private List<DistrictBean> district;

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public void setDistrict(List<DistrictBean> district) {
                this.district = district;
            }
        
            public static class DistrictBean implements Serializable {
            
                private String districtName;

                public String getDistrictName() {
                    return districtName;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                private String districtCode;

                public String getDistrictCode() {
                    return districtCode;
                }

                public void setDistrictCode(String districtCode) {
                    this.districtCode = districtCode;
                }
            }
}
}

    /**
     * Top of the tree; any list built from it keeps this province order.
     */
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }
}
