/*
 * Represents one named group of team facts. getParJson parses a response into a list of these
 * through BaseListBean.json2List. GroupDataBean holds the facts: names, logo, honours, average
 * age, founding date, location, stadium, capacity and website.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 球队资料的一组：组名和球队的基本信息
 */
public class TeamNewsBean extends LyBaseBean<TeamNewsBean> {
    private String groupName;
    private GroupDataBean groupData;

    public String getGroupName() {
        return groupName;
    }

    public GroupDataBean getGroupData() {
        return groupData;
    }


    /**
     * 球队资料接口返回的json解析成列表
     */
    public static List<TeamNewsBean> getParJson(String str) {
        // Follows the same steps as CompetitionBean.getParJson: a new BaseListBean per call, with
        // getData read straight from the json2List result.
        BaseListBean<TeamNewsBean> tBaseListBean = new BaseListBean<>();
        return tBaseListBean.json2List(str, TeamNewsBean.class).getData();
    }

    public static class GroupDataBean {
        private String name;
        private String enName;
        private String logo;
        private String honor;
        /**
         * ageAvg is the only numeric field. It stays 0.0 if never set, which can't be told apart
         * from a real average of zero; the string fields stay null instead.
         */
        private double ageAvg;
        private String establishDate;
        private String country;
        private String city;
        private String stadium;
        /**
         * capacity and establishDate are strings, so any formatting they carry is kept as sent.
         */
        private String capacity;
        private String website;

        public String getName() {
            return name;
        }

        public String getEnName() {
            return enName;
        }

        public String getLogo() {
            return logo;
        }

        public String getHonor() {
            return honor;
        }

        public double getAgeAvg() {
            return ageAvg;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getStadium() {
            return stadium;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getWebsite() {
            return website;
        }

    }
}
