/*
 * Groups one basketball match's statistics for upload: a match ID plus a home and an away side.
 * Both sides use the same nested type, which holds one team-level record and a list of per-player
 * records. Accessors store and return references unchanged.
 */
package com.norrilin.nnleraylib.beanxqm;

import java.util.List;

public class UploadBasketTeamTechnologyStatisticalBean {
    private long matchId;
    private UploadHomeBean homeTeam;
    private UploadHomeBean awayTeam;


    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public UploadHomeBean getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(UploadHomeBean homeTeam) {
        this.homeTeam = homeTeam;
    }

    public UploadHomeBean getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(UploadHomeBean awayTeam) {
        this.awayTeam = awayTeam;
    }


    /**
     * Static, so a side can be built without an outer instance. TeamStatList holds a single
     * object, while PlayerStatList holds a list.
     */
    public static class UploadHomeBean {
        private TeamBasketDataBean TeamStatList;
        private List<PlayerBasketDataBean> PlayerStatList;

        /**
         * Returns the same list the setter stored, so a caller's later changes to that list show
         * up here; this getter returns null until the setter is called.
         */
        public List<PlayerBasketDataBean> getPlayerStatList() {
            return PlayerStatList;
        }

        public void setPlayerStatList(List<PlayerBasketDataBean> playerStatList) {
            PlayerStatList = playerStatList;
        }

        public TeamBasketDataBean getTeamStatList() {
            return TeamStatList;
        }

        public void setTeamStatList(TeamBasketDataBean teamStatList) {
            TeamStatList = teamStatList;
        }
    }

}
