/*
 * A team's transfer joins: each JoinListBean is one row of read-only text values, namely icon,
 * name, teamName, address and investMoney.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 球队的转会加盟列表
 */
public class TranstTeamBean extends LyBaseBean<TranstTeamBean> {
    public static class JoinListBean {
        private String icon;
        private String name;
        private String teamName;
        private String address;
        /**
         * investMoney stays a string, so sorting or summing it needs parsing first.
         */
        private String investMoney;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getAddress() {
            return address;
        }

        public String getInvestMoney() {
            return investMoney;
        }

    }
}
