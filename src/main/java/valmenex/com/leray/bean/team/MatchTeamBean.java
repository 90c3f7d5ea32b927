package valmenex.com.leray.bean.team;

import java.io.Serializable;
import java.util.Objects;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import org.xutils.db.annotation.Column;

public class MatchTeamBean extends LyBaseBean implements Serializable {
    @Column(autoGen = true, isId = true, name = "coke") private int coke;

    public static final int ATTENTION = 1;

    public static final int NO_ATTENTION = 0;

    public static final int PROCESSING = 2;

    public static final int FOOTBALL_TEAM = 5;

    public static final int FOOTBALL_PLAYER = 6;

    public static final int BASKETBALL_TEAM = 7;

    public static final int BASKETBALL_PLAYER = 8;

    @Column(name = "id")
    private String id;

    @Column(name = "name")
    private String name;

    @Column(name = "logo")
    private String logo;

    @Column(name = "isAttention")
    private int isAttention;

    @Column(name = "isTeam")
    private int isTeam;

    @Column(name = "sportType")
    private int sportType;

    @Column(name = "isClick")
    private boolean isClick;

    /**
     * sportType is not set here and stays 0 until setSportType is called.
     */
    public MatchTeamBean(String id, String name, String logo, int isAttention, int isTeam, boolean isClick){
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.isAttention = isAttention;
        this.isTeam = isTeam;
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o == null || getClass() != o.getClass()){
            return false;
        }
        MatchTeamBean player = (MatchTeamBean) o;
        // Identity is id, isTeam and sportType only. For example, two beans with id "12", isTeam 1
        // and sportType 0 are equal even if name, logo, isAttention or isClick differ.
        return this.sportType == player.sportType &&
                this.isTeam == player.isTeam &&
                Objects.equals(this.id, player.id);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. Changing id, isTeam or sportType on a bean held in
        // a HashSet, or used as a HashMap key, leaves it in the wrong bucket.
        return Objects.hash(id, sportType, isTeam);
    }
}
