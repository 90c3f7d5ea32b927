/*
 * Models the province list. Each DataBean names a province and its CityGroupBean entries, each
 * holding one city name. Every field has a setter, so the lists can be built on the client as well
 * as filled from a response. The outer class declares no fields.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 省市列表：省和省下的城市
 */
public class CityBean extends LyBaseBean<CityBean> {
    public static class DataBean {
        private String province;
        /**
         * Cities in the order received; getCityGroup returns the stored list, not a copy.
         */
        private List<CityGroupBean> cityGroup;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<CityGroupBean> getCityGroup() {
            return cityGroup;
        }

        public void setCityGroup(List<CityGroupBean> cityGroup) {
            this.cityGroup = cityGroup;
        }

        public static class CityGroupBean {
            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

        }
    }
}
