/*
 * Describes a match the user can pick: its id, kind, team list, optional groups of teams and a
 * selected flag. xUtils maps it to a table through the @Table annotation. setSqlData stores a
 * string built from a list of these beans, and GroupBean nests a group name with its own team
 * list.
 */
package com.norrilin.nnleraylib.bean.mainteam;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;

import java.util.List;

import org.xutils.db.annotation.Table;

@Table(name = "ChooseAttentionTeamBean")
public class ChooseAttentionTeamBean extends LyBaseBean {

    /**
     * Selected  选中状态
     * groups: 联赛人员分组
     * groupName: 分组名称
     * matchParticipator[]:列表
     */
    private String sqlData;//对应表中的数据
    private String matchId;

    private String matchKind;

    /**
     * Read and written through getMatchTeam and setMatchTeam rather than through accessors named
     * after the field.
     */
    private List<TeamBean> matchParticipator;

    public String getSqlData() {
        return sqlData;
    }

    /**
     * Stores the List.toString() of beans, a bracketed, comma-separated join of each element's
     * toString. A null list throws NullPointerException, and no method here parses the string
     * back.
     */
    public void setSqlData(List<ChooseAttentionTeamBean> beans) {
        this.sqlData = beans.toString();
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchKind() {
        return matchKind;
    }

    public void setMatchKind(String matchKind) {
        this.matchKind = matchKind;
    }

    public List<TeamBean> getMatchTeam() {
        return matchParticipator;
    }

    public void setMatchTeam(List<TeamBean> matchParticipator) {
        this.matchParticipator = matchParticipator;
    }

    /**
     * No constructor sets this, so it starts false until setSelected runs.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * 联赛人员分组
     */
    private List<GroupBean> groups;

    /**
     * 是否有队伍分组   1：有分组，0：无分组
     */
    private int isGroup;

    public List<GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * ChooseAttentionTeamBean instance.
     */
    public class GroupBean {
        private String groupName;

        /**
         * matchParticipator[]:列表
         */
        private List<TeamBean> matchParticipator;


        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<TeamBean> getMatchParticipator() {
            return matchParticipator;
        }

        public void setMatchParticipator(List<TeamBean> matchParticipator) {
            this.matchParticipator = matchParticipator;
        }
    }
}
