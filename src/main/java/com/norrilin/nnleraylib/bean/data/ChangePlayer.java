/*
 * Holds one team's substitution data for a match view: team identity and logo, a sort value, the
 * owning-team marker, and a ChangeItem with lists of players leaving, players entering and change
 * times. The static setThingImage helper picks an event icon for an ImageView from a label string.
 * The ChangeItem and TimeBean getters never return null: a missing list becomes an empty ArrayList
 * and a missing time becomes an empty string, and the replacement is stored in the field. Team
 * entries are matched by teamId, and TimeBean entries sort by their sort value.
 */
package com.norrilin.nnleraylib.bean.data;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;

import java.util.ArrayList;
import java.util.List;

public class ChangePlayer extends LyBaseBean<ChangePlayer> {

    private int sort;
    private String teamName;
    private String teamId;
    private String teamLogo;
    /**
     * A single object despite the plural name; it groups the down, up and time lists for this
     * team.
     */
    private ChangeItem changeItems;
    /**
     * 归属球队
     */
    private int affiliatedTeam;

    /**
     * Sets the drawable that matches the event label, and two labels share the same icon. A label
     * with no case leaves the ImageView unchanged. thing must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static void setThingImage(ImageView iv, String thing, Context context) {
        switch (thing) {
            case "进球":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_goal));
                break;
            case "助攻":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_zhugong));
                break;
            case "黄牌":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_yellowcard));
                break;
            case "红牌":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_recard));
                break;
            case "点球":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_penaltykick));
                break;
            case "乌龙球":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_owngoal));
                break;
            case "点球射失":
            case "点失罚球":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_fumble));
                break;
            case "2黄换1红":
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.live_punish));
                break;
        }
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public ChangeItem getChangeItems() {
        return changeItems;
    }

    public void setChangeItems(ChangeItem changeItems) {
        this.changeItems = changeItems;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on teamId. Two entries with the same non-empty teamId are equal
        // whatever their other fields hold, and an entry with a null or empty teamId equals
        // nothing but itself. o is cast without a type check, so it is expected to be a
        // ChangePlayer.
        if (this == o) return true;
        ChangePlayer that = (ChangePlayer) o;
        if (TextUtils.isEmpty(teamId)) return false;
        return teamId.equals(that.getTeamId());
    }

    public int getAffiliatedTeam() {
        return affiliatedTeam;
    }

    public void setAffiliatedTeam(int affiliatedTeam) {
        this.affiliatedTeam = affiliatedTeam;
    }

    /**
     * The three lists are held independently; any pairing by index is kept by whoever fills them.
     */
    public static class ChangeItem {
        private List<PlayerBean> downPlayer;
        private List<PlayerBean> upPlayer;
        private List<TimeBean> changeTime;

        public List<PlayerBean> getDownPlayer() {
            // Creates and stores an empty list on first access, so a caller can add to the
            // returned list and the additions stay in this object.
            if (downPlayer == null)
                downPlayer = new ArrayList<>();
            return downPlayer;
        }

        public void setDownPlayer(List<PlayerBean> downPlayer) {
            this.downPlayer = downPlayer;
        }

        public List<PlayerBean> getUpPlayer() {
            // Same lazy empty-list rule as getDownPlayer.
            if (upPlayer == null)
                upPlayer = new ArrayList<>();
            return upPlayer;
        }

        public void setUpPlayer(List<PlayerBean> upPlayer) {
            this.upPlayer = upPlayer;
        }

        public List<TimeBean> getChangeTime() {
            // Same lazy empty-list rule as getDownPlayer.
            if (changeTime == null)
                changeTime = new ArrayList<>();
            return changeTime;
        }

        public void setChangeTime(List<TimeBean> changeTime) {
            this.changeTime = changeTime;
        }
    }

    public static class TimeBean implements Comparable<TimeBean> {
        private String strTime;

        public String getStrTime() {
            // Replaces a null or empty time with "" in the field itself, so later reads of the
            // field see a non-null value.
            if (TextUtils.isEmpty(strTime)) strTime = "";
            return strTime;
        }

        public void setStrTime(String strTime) {
            this.strTime = strTime;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        private int sort;

        @Override
        public int compareTo(TimeBean o) {
            // Orders ascending by sort, and strTime plays no part. For example, sort 3 against
            // sort 5 gives compare(3, 5) = -1, so the first entry comes earlier.
            return compare(sort, o.sort);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            TimeBean timeBean = (TimeBean) o;
            // Equality compares strTime only. Two entries with equal sort but different times
            // therefore compare as 0 yet are not equal.
            return (this.strTime.equals(timeBean.getStrTime()));
        }

        /**
         * Three-way comparison that returns exactly -1, 0 or 1. It avoids subtraction, so large or
         * negative ints cannot overflow.
         */
        public static int compare(int a, int b) {
            if (a > b) {
                return 1;
            } else if (a == b) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
