/*
 * Holds the choices and data behind a football heat map. selectTypes names the available types.
 * teamSelects and playerSelects list the teams and players under each selectType, and ballPathData
 * holds run points for a selectType, team and player. The selectType int is the value shared by
 * all four lists. To pick one view's points, match selectType across the lists, then match
 * teamName and playerName.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.HashMap;
import java.util.List;

/**
 * 足球热力图：类型、球队、球员和各球员的跑动数据
 */
public class ReliFtbDataBean extends LyBaseBean<ReliFtbDataBean> {
    /**
     * Each entry pairs a selectType code with the name shown for it.
     */
    private List<SelectTypesBean> selectTypes;
    private List<TeamSelectsBean> teamSelects;
    private List<PlayerSelectsBean> playerSelects;
    private List<BallPathDataBean> ballPathData;

    public List<SelectTypesBean> getSelectTypes() {
        return selectTypes;
    }

    public List<TeamSelectsBean> getTeamSelects() {
        return teamSelects;
    }

    public List<PlayerSelectsBean> getPlayerSelects() {
        return playerSelects;
    }

    public List<BallPathDataBean> getBallPathData() {
        return ballPathData;
    }

    public static class SelectTypesBean {
        private int selectType;
        private String name;

        public int getSelectType() {
            return selectType;
        }

        public String getName() {
            return name;
        }

    }

    public static class TeamSelectsBean {
        private int selectType;
        /**
         * Uses this package's TeamBean, with one list per selectType.
         */
        private List<TeamBean> teams;

        public int getSelectType() {
            return selectType;
        }

        public List<TeamBean> getTeams() {
            return teams;
        }

    }

    public static class PlayerSelectsBean {
        private int selectType;
        /**
         * Players are grouped by selectType and teamName. teamName is a plain string, so matching
         * these groups against BallPathDataBean compares names, not IDs.
         */
        private String teamName;
        private List<PlayersBean> players;

        public int getSelectType() {
            return selectType;
        }

        public String getTeamName() {
            return teamName;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public static class PlayersBean {
            /**
             * playerID is available here, but BallPathDataBean identifies a player only by
             * playerName, so the two are linked by name.
             */
            private String playerID;
            private String playerName;
            private String shirtNo;
            private String photo;
            private String position;

            public String getPlayerID() {
                return playerID;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getShirtNo() {
                return shirtNo;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPosition() {
                return position;
            }

        }
    }

    /**
     * One run series. selectType, teamName and playerName say which selection it belongs to, and
     * runData holds its points.
     */
    public static class BallPathDataBean {
        private int selectType;
        private String teamName;
        private String playerName;
        private List<RunDataBean> runData;

        public int getSelectType() {
            return selectType;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPlayerName() {
            return playerName;
        }

        public List<RunDataBean> getRunData() {
            // Returns the stored list directly. Each point is a map of string keys to objects, so
            // keys and value types are not checked here.
            return runData;
        }

        /**
         * 一个跑动点，原样交给热力图页面
         */
        public static class RunDataBean extends HashMap<String, Object> {
        }
    }
}
