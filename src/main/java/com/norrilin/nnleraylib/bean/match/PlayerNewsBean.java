/*
 * Represents one entry of a grouped player list: a group name and a PlayerBean, plus a static
 * helper that turns a string into a list of these entries through BaseListBean.json2List. Two
 * inner classes describe transfer and injury rows. Their string getters turn null or empty text
 * into "" so display code can use them without null checks, while the outer getters return fields
 * as stored.
 */
package com.norrilin.nnleraylib.bean.match;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;

import java.util.List;

public class PlayerNewsBean extends LyBaseBean<PlayerNewsBean> {

    /**
     * Creates a fresh BaseListBean on every call and returns the data list from the json2List
     * result. What happens on null or malformed input depends on json2List and getData, not on
     * this method.
     */
    public static List<PlayerNewsBean> getParJson(String str) {
        BaseListBean<PlayerNewsBean> tBaseListBean = new BaseListBean<>();
        return tBaseListBean.json2List(str, PlayerNewsBean.class).getData();
    }

    /**
     * Unlike the inner classes, the groupName and groupData getters have no "" fallback, so both
     * can return null.
     */
    private String groupName;
    private PlayerBean groupData;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public PlayerBean getGroupData() {
        return groupData;
    }

    public void setGroupData(PlayerBean groupData) {
        this.groupData = groupData;
    }

    /**
     * Non-static inner class: every instance holds a reference to an enclosing PlayerNewsBean and
     * is created as outer.new TransferBean(), so it cannot be built without an outer instance.
     */
    public class TransferBean extends LyBaseBean<TransferBean> {
        private String tranDate;
        private String fromTeam;
        private String toTeam;
        private String tranMoney;

        /**
         * tranMoneyType has no fallback and reads 0 when never set.
         */
        private int tranMoneyType;

        public String getTranDate() {
            // TextUtils.isEmpty is true for both null and "", so this returns "" in either case
            // and the stored value otherwise.
            if (TextUtils.isEmpty(tranDate)) {
                return "";
            }
            return tranDate;
        }

        public void setTranDate(String tranDate) {
            this.tranDate = tranDate;
        }

        public String getFromTeam() {
            if (TextUtils.isEmpty(fromTeam)) {
                return "";
            }
            return fromTeam;
        }

        public void setFromTeam(String fromTeam) {
            this.fromTeam = fromTeam;
        }

        public String getToTeam() {
            if (TextUtils.isEmpty(toTeam)) {
                return "";
            }
            return toTeam;
        }

        public void setToTeam(String toTeam) {
            this.toTeam = toTeam;
        }

        public String getTranMoney() {
            if (TextUtils.isEmpty(tranMoney)) {
                return "";
            }
            return tranMoney;
        }

        public void setTranMoney(String tranMoney) {
            this.tranMoney = tranMoney;
        }

        public int getTranMoneyType() {
            return tranMoneyType;
        }

        public void setTranMoneyType(int tranMoneyType) {
            this.tranMoneyType = tranMoneyType;
        }
    }

    /**
     * Also a non-static inner class, so like TransferBean it needs an enclosing PlayerNewsBean to
     * be created.
     */
    public class InjuryList extends LyBaseBean<InjuryList> {
        private String clubName;
        private String injuryName;
        private String dateStr;

        public String getClubName() {
            if (TextUtils.isEmpty(clubName)) {
                return "";
            }
            return clubName;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public String getInjuryName() {
            if (TextUtils.isEmpty(injuryName)) {
                return "";
            }
            return injuryName;
        }

        public void setInjuryName(String injuryName) {
            this.injuryName = injuryName;
        }

        public String getDateStr() {
            if (TextUtils.isEmpty(dateStr)) {
                return "";
            }
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }
}
