/*
 * Holds a basketball statistics payload as plain getter/setter beans with no logic. The top-level
 * record has an Action string, a long server time and a list of DataBeanX entries, and each entry
 * pairs a DataID with one DataBean. A DataBean carries two TeamStat totals and two PlayerStat
 * lists, one of each under the H_ prefix and one under the A_ prefix. Nothing here validates,
 * derives or cross-checks numbers, so any agreement between player rows and team totals depends on
 * whoever fills the beans.
 */
package valmenex.com.leray.bean;

import java.util.List;

public class BasketStatBean extends LyBaseBean {

    /**
     * Fields keep a leading capital, and each setter's lower-case parameter differs only in case,
     * so an unqualified assignment such as Action = action writes the field. Renaming either side
     * to match the other would turn it into a self-assignment.
     */
    private String Action;
    /**
     * Stored as a long exactly as given; this class applies no time unit or conversion.
     */
    private long SeverTime;
    /**
     * Stays null until set, and getData returns the stored list itself, so changes made through it
     * show in this bean.
     */
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public long getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(long severTime) {
        SeverTime = severTime;
    }

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> data) {
        Data = data;
    }

    /**
     * One player's row. Shots, ThreeShots and FreeThrows each sit beside an All counterpart, and
     * TotalBoards is kept beside AttackBoard and DefensiveBoard with no check that the parts add
     * up. For example, a row with ThreeShots 2 and ThreeShotsAll 5 is stored as given, and any
     * ratio such as 2 of 5 must be computed by the caller.
     */
    public static  class PlayerStat extends LyBaseBean<PlayerStat>{

        private int Clubnumber;
        private String Name;
        /**
         * PlayerId and Name are Strings that nothing here requires to be set, so either may be
         * null.
         */
        private String PlayerId;
        private String Position;
        /**
         * IsEnterTheField and IsSubstitution are ints, not booleans, and this class never reads
         * their values, so their meaning is fixed only by the code that sets and reads them.
         */
        private int IsEnterTheField;
        private int IsSubstitution;
        /**
         * Time is a String here and in TeamStat, so any numeric use needs parsing by the caller.
         */
        private String Time;
        private int Shots;
        private int ShotsAll;
        private int ThreeShots;
        private int ThreeShotsAll;
        private int FreeThrows;
        private int FreeThrowsAll;
        private int TotalBoards;
        private int AttackBoard;
        private int DefensiveBoard;
        private int Assists;
        private int Foul;
        private int Steals;
        private int Error;
        private int Blocks;
        /**
         * Score is a String for a player but an int in TeamStat. Code that sums player scores into
         * a team figure has to parse each one and handle a null or non-numeric value.
         */
        private String Score;
        private int EfficiencyPlusMinus;
        /**
         * Sort is only stored; no comparator or ordering in this class uses it.
         */
        private int Sort;
        /**
         * AbsentReason has no link to IsEnterTheField here; the two are set independently.
         */
        private String AbsentReason;
        private int FastBreak;
        private int SlamDunk;

        public String getPosition() {
            return Position;
        }

        public void setPosition(String position) {
            Position = position;
        }

        public int getShotsAll() {
            return ShotsAll;
        }

        public void setShotsAll(int shotsAll) {
            ShotsAll = shotsAll;
        }

        public int getThreeShotsAll() {
            return ThreeShotsAll;
        }

        public void setThreeShotsAll(int threeShotsAll) {
            ThreeShotsAll = threeShotsAll;
        }

        public int getFreeThrowsAll() {
            return FreeThrowsAll;
        }

        public void setFreeThrowsAll(int freeThrowsAll) {
            FreeThrowsAll = freeThrowsAll;
        }

        public int getFastBreak() {
            return FastBreak;
        }

        public void setFastBreak(int fastBreak) {
            FastBreak = fastBreak;
        }

        public int getSlamDunk() {
            return SlamDunk;
        }

        public void setSlamDunk(int slamDunk) {
            SlamDunk = slamDunk;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getClubnumber() {
            return Clubnumber;
        }

        public void setClubnumber(int clubnumber) {
            Clubnumber = clubnumber;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPlayerId() {
            return PlayerId;
        }

        public void setPlayerId(String playerId) {
            PlayerId = playerId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getShots() {
            return Shots;
        }

        public void setShots(int shots) {
            Shots = shots;
        }

        public int getThreeShots() {
            return ThreeShots;
        }

        public void setThreeShots(int threeShots) {
            ThreeShots = threeShots;
        }

        public int getFreeThrows() {
            return FreeThrows;
        }

        public void setFreeThrows(int freeThrows) {
            FreeThrows = freeThrows;
        }

        public int getAttackBoard() {
            return AttackBoard;
        }

        public void setAttackBoard(int attackBoard) {
            AttackBoard = attackBoard;
        }

        public int getDefensiveBoard() {
            return DefensiveBoard;
        }

        public void setDefensiveBoard(int defensiveBoard) {
            DefensiveBoard = defensiveBoard;
        }

        public int getTotalBoards() {
            return TotalBoards;
        }

        public void setTotalBoards(int totalBoards) {
            TotalBoards = totalBoards;
        }

        public int getAssists() {
            return Assists;
        }

        public void setAssists(int assists) {
            Assists = assists;
        }

        public int getFoul() {
            return Foul;
        }

        public void setFoul(int foul) {
            Foul = foul;
        }

        public int getSteals() {
            return Steals;
        }

        public void setSteals(int steals) {
            Steals = steals;
        }

        public int getError() {
            return Error;
        }

        public void setError(int error) {
            Error = error;
        }

        public int getBlocks() {
            return Blocks;
        }

        public void setBlocks(int blocks) {
            Blocks = blocks;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public int getEfficiencyPlusMinus() {
            return EfficiencyPlusMinus;
        }

        public void setEfficiencyPlusMinus(int efficiencyPlusMinus) {
            EfficiencyPlusMinus = efficiencyPlusMinus;
        }

        /**
         * Returns 0 when never set, because int fields default to zero, so an unset value cannot
         * be told apart from an explicit 0.
         */
        public int getIsEnterTheField() {
            return IsEnterTheField;
        }

        public void setIsEnterTheField(int isEnterTheField) {
            IsEnterTheField = isEnterTheField;
        }

        public String getAbsentReason() {
            return AbsentReason;
        }

        public void setAbsentReason(String absentReason) {
            AbsentReason = absentReason;
        }

        public int getIsSubstitution() {
            return IsSubstitution;
        }

        public void setIsSubstitution(int isSubstitution) {
            IsSubstitution = isSubstitution;
        }
    }

    /**
     * Wraps one statistics block with its DataID. The nested DataBean stays null until setData is
     * called.
     */
    public static class DataBeanX extends LyBaseBean<DataBeanX>{

        private String DataID;
        private DataBean Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String dataID) {
            DataID = dataID;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean data) {
            Data = data;
        }

        /**
         * Groups two team totals and two player lists under the H_ and A_ prefixes. The getters
         * return the stored objects, so callers change this bean when they change a returned list.
         */
        public static class DataBean extends LyBaseBean<DataBean>{

            private TeamStat H_Stat_Total;
            private TeamStat A_Stat_Total;
            /**
             * Player lists keep the order they were given in; nothing here sorts them by the
             * PlayerStat Sort field.
             */
            private List<PlayerStat> H_Stat;
            private List<PlayerStat> A_Stat;

            public TeamStat getH_Stat_Total() {
                return H_Stat_Total;
            }

            public void setH_Stat_Total(TeamStat h_Stat_Total) {
                H_Stat_Total = h_Stat_Total;
            }

            public TeamStat getA_Stat_Total() {
                return A_Stat_Total;
            }

            public void setA_Stat_Total(TeamStat a_Stat_Total) {
                A_Stat_Total = a_Stat_Total;
            }

            public List<PlayerStat> getH_Stat() {
                return H_Stat;
            }

            public void setH_Stat(List<PlayerStat> h_Stat) {
                H_Stat = h_Stat;
            }

            public List<PlayerStat> getA_Stat() {
                return A_Stat;
            }

            public void setA_Stat(List<PlayerStat> a_Stat) {
                A_Stat = a_Stat;
            }

            /**
             * Team totals. Unlike PlayerStat, it has no All attempt counts and no AttackBoard, so
             * a team shooting ratio cannot be derived from its fields; PenaltyShootingRate is
             * supplied ready-made instead.
             */
            public static class TeamStat extends LyBaseBean<TeamStat>{
                private String TeamId;

                private String Time;
                /**
                 * ThreeShots here and the ThreePoints field below are separate values, and no
                 * relation between them is enforced.
                 */
                private int ThreeShots;
                private int FreeThrows;
                private int DefensiveBoard;
                private int TotalBoards;
                private int Assists;
                private int Foul;
                private int Steals;
                private int Error;
                private int Blocks;

                /**
                 * 球队得分
                 */
                private int Score;
                /**
                 * 三分球
                 */
                private int ThreePoints;

                /**
                 * 两分球
                 */
                private int TwoPoints;

                /**
                 * 罚球得分
                 */
                private int PenaltyScore;

                /**
                 * 暂停数
                 */
                private int TimeOut;

                /**
                 * Kept as a double exactly as set. No code here computes it from PenaltyScore or
                 * FreeThrows, so it can disagree with them.
                 */
                private double PenaltyShootingRate;

                public int getPenaltyScore() {
                    return PenaltyScore;
                }

                public void setPenaltyScore(int penaltyScore) {
                    PenaltyScore = penaltyScore;
                }

                public int getTimeOut() {
                    return TimeOut;
                }

                public void setTimeOut(int timeOut) {
                    TimeOut = timeOut;
                }

                public double getPenaltyShootingRate() {
                    return PenaltyShootingRate;
                }

                public void setPenaltyShootingRate(double penaltyShootingRate) {
                    PenaltyShootingRate = penaltyShootingRate;
                }

                public int getTwoPoints() {
                    return TwoPoints;
                }

                public void setTwoPoints(int twoPoints) {
                    TwoPoints = twoPoints;
                }

                public int getThreePoints() {
                    return ThreePoints;
                }

                public void setThreePoints(int threePoints) {
                    ThreePoints = threePoints;
                }

                public String getTeamId() {
                    return TeamId;
                }

                public void setTeamId(String teamId) {
                    TeamId = teamId;
                }

                public String getTime() {
                    return Time;
                }

                public void setTime(String time) {
                    Time = time;
                }

                public int getThreeShots() {
                    return ThreeShots;
                }

                public void setThreeShots(int threeShots) {
                    ThreeShots = threeShots;
                }

                public int getFreeThrows() {
                    return FreeThrows;
                }

                public void setFreeThrows(int freeThrows) {
                    FreeThrows = freeThrows;
                }

                public int getDefensiveBoard() {
                    return DefensiveBoard;
                }

                public void setDefensiveBoard(int defensiveBoard) {
                    DefensiveBoard = defensiveBoard;
                }

                public int getTotalBoards() {
                    return TotalBoards;
                }

                public void setTotalBoards(int totalBoards) {
                    TotalBoards = totalBoards;
                }

                public int getAssists() {
                    return Assists;
                }

                public void setAssists(int assists) {
                    Assists = assists;
                }

                public int getFoul() {
                    return Foul;
                }

                public void setFoul(int foul) {
                    Foul = foul;
                }

                public int getSteals() {
                    return Steals;
                }

                public void setSteals(int steals) {
                    Steals = steals;
                }

                public int getError() {
                    return Error;
                }

                public void setError(int error) {
                    Error = error;
                }

                public int getBlocks() {
                    return Blocks;
                }

                public void setBlocks(int blocks) {
                    Blocks = blocks;
                }

                /**
                 * Returns the int total as set; it is not recomputed from ThreePoints, TwoPoints
                 * and PenaltyScore.
                 */
                public int getScore() {
                    return Score;
                }

                public void setScore(int score) {
                    Score = score;
                }

            }

        }
    }

}
