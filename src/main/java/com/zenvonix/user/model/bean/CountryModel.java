/*
 * Models a three-level region tree for picker widgets: a country holds a list of provinces, and
 * each province holds a list of cities. Every level implements PickerItem by returning its name
 * from getText, with a null name shown as an empty string. Equality and hashing at all three
 * levels use only regionName, so ids play no part in matching. When equals is called on a model,
 * it also accepts a plain String equal to that model's name.
 */
package com.zenvonix.user.model.bean;

import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

import java.util.List;

public class CountryModel implements PickerItem{

    private int regionId;
    private String regionName;
    private int countryId;
    private List<ProvinceListBean> provinceList;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    @Override
    public String getText() {
        // A null name is shown as "" so the picker never receives null text.
        return regionName == null?"":regionName;
    }

    @Override
    public int hashCode() {
        // The hash comes from the name alone to stay consistent with equals; a null name hashes to
        // 0.
        return regionName == null ? 0 : regionName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // Once the identity check has passed, a model with no name equals nothing, not even
        // another model without a name.
        if(regionName == null)
            return false;
        Class<?> objClazz = obj.getClass();
        // This is an exact class comparison, so a subclass instance never counts as equal, even
        // when its name matches.
        if(CountryModel.class == objClazz) {
            CountryModel model = (CountryModel) obj;
            return regionName.equals(model.regionName);
        }
        // A String matches by value: a model named "Hubei" returns true for equals("Hubei").
        if(objClazz == String.class)
            return regionName.equals(obj);
        return false;
    }

    /**
     * The second level is a province with its own ids and its list of cities; its name handling
     * mirrors the outer class.
     */
    public static class ProvinceListBean implements PickerItem{

        private int regionId;
        private String regionName;
        private int countryId;
        private int provinceId;
        private List<CityListBean> cityList;

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        @Override
        public String getText() {
            return regionName == null?"":regionName;
        }

        @Override
        public int hashCode() {
            return regionName == null ? 0 : regionName.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            if(obj == null)
                return false;
            // As at the country level, a province without a name matches only itself.
            if(regionName == null)
                return false;
            Class<?> objClazz = obj.getClass();
            if(ProvinceListBean.class == objClazz) {
                ProvinceListBean bean = (ProvinceListBean) obj;
                return regionName.equals(bean.regionName);
            }
            if(objClazz == String.class)
                return regionName.equals(obj);
            return false;
        }

        /**
         * The third level is a city; its fields start at 0 and an empty name, so a fresh city has
         * usable text and a usable hash before any setter runs.
         */
        public static class CityListBean implements PickerItem {

            private int regionId = 0;
            private String regionName = "";
            private int countryId = 0;
            private int provinceId = 0;
            private int cityId = 0;

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public int getCountryId() {
                return countryId;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            @Override
            public String getText() {
                return regionName == null?"":regionName;
            }

            @Override
            public int hashCode() {
                // There is no null branch here, so regionName must be non-null; the field starts
                // as an empty string.
                return regionName.hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                if(this == obj)
                    return true;
                if(obj == null)
                    return false;
                Class<?> objClazz = obj.getClass();
                if(CityListBean.class == objClazz) {
                    CityListBean bean = (CityListBean) obj;
                    // The same precondition applies, because this comparison dereferences
                    // regionName.
                    return regionName.equals(bean.regionName);
                }
                if(objClazz == String.class)
                    return regionName.equals(obj);
                return false;
            }
        }
    }
}
