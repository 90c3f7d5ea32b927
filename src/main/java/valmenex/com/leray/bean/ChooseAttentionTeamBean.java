/*
 * Bean mapped by the xUtils @Table annotation to the ChooseAttentionTeamBean table. It holds a
 * match id and kind, a list of MatchTeamBean, a selected flag, and sqlData, a string built from a
 * list of beans.
 */
package valmenex.com.leray.bean;

import java.util.List;

import valmenex.com.leray.bean.team.MatchTeamBean;

import org.xutils.db.annotation.Table;

@Table(name = "ChooseAttentionTeamBean")
public class ChooseAttentionTeamBean extends LyBaseBean {

    private String sqlData;
    private String matchId;
    private String matchKind;
    private List<MatchTeamBean> matchParticipator;

    private boolean selected;

    public String getSqlData() {
        return sqlData;
    }

    /**
     * Takes a list rather than a String and stores its toString(), so the saved text depends on
     * the toString of the list and of each element. A null list throws NullPointerException.
     */
    public void setSqlData(List<ChooseAttentionTeamBean> listTemp) {
        this.sqlData = listTemp.toString();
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

    /**
     * Exposes the matchParticipator field under the name MatchTeam.
     */
    public List<MatchTeamBean> getMatchTeam() {
        return matchParticipator;
    }

    public void setMatchTeam(List<MatchTeamBean> matchParticipator) {
        this.matchParticipator = matchParticipator;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
