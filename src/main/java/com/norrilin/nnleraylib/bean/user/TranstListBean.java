/*
 * Transfer ranking types: each KingItemListBean is one team row, read-only after parsing, with
 * team id, name, photo, badge icon and display values, all as strings.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 转会榜
 */
public class TranstListBean extends LyBaseBean<TranstListBean> {
    public static class KingItemListBean {
        private String teamId;
        private String teamName;
        private String photo;
        private String kingIcon;
        /**
         * textColor arrives as a string and is handed out unparsed.
         */
        private String textColor;
        private String assume;
        /**
         * investMoney is text without its unit, which moneyUnit carries separately; nothing here
         * parses the amount.
         */
        private String investMoney;
        private String moneyUnit;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getKingIcon() {
            return kingIcon;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getAssume() {
            return assume;
        }

        public String getInvestMoney() {
            return investMoney;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

    }
}
