/*
 * Holds a basketball statistics response: a top-level Action string, a SeverTime number and a list
 * of DataBeanX entries, each pairing a DataID with one DataBean. A DataBean carries two TeamStat
 * totals, H_Stat_Total and A_Stat_Total, and two PlayerStat lists, H_Stat and A_Stat. A caller
 * walks getData(), then each entry's getData(), then the totals or the player lists. Every class
 * is a plain holder extending LyBaseBean: fields are only stored and returned, and nothing is
 * computed or checked.
 */
package com.norrilin.nnleraylib.bean.match;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 获取赛事全时段比分比分带球员数据
 */
public class BasketStatBean extends LyBaseBean {
    /**
     * Under Gson's default naming the JSON key is the field name itself, so renaming Action,
     * SeverTime or Data here changes which key fills them.
     */
    private String Action;
    /**
     * Stored as a long, so a value beyond int's range is kept whole; nothing here converts it to a
     * date or time.
     */
    private long SeverTime;
    /**
     * Null until setData is called or a parser fills it, so callers iterating getData() should
     * check for null first.
     */
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    /**
     * The parameter is lowercase and the field is capitalised, so the plain assignment reaches the
     * field without this. The nested classes reuse the field name for the parameter and so need
     * this.
     */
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
     * One player's statistics row, kept as received. No field is computed from another: changing
     * AttackBoard from 2 to 5 leaves TotalBoards as it was.
     */
    public static class PlayerStat extends LyBaseBean<PlayerStat> {
        private int TimeOut;
        private int TotalBoards;

        /**
         * Position, Score and PenaltyShootingRate are Strings here, while TeamStat holds Score as
         * an int and PenaltyShootingRate as a double, so code shared between player and team rows
         * has to convert.
         */
        private String Position;
        private String PenaltyShootingRate;
        private int ThreeShotsAll;
        /**
         * IsEnterTheField and IsSubstitution are ints, not booleans, so callers compare them
         * against numbers; this class defines no named constants for their values.
         */
        private int IsEnterTheField;
        private String Score;
        private int SlamDunk;
        private String PlayerId;
        private int Steals;
        private int ThreePoints;
        private int Error;
        private int Assists;
        /**
         * Only stored; nothing in this class orders H_Stat or A_Stat by it.
         */
        private int Sort;
        private int Foul;
        private int FreeThrowsAll;
        private String Name;
        private int ThreeShots;
        private int Shots;
        private int AttackBoard;
        private int DefensiveBoard;
        private int TwoPoints;
        private int Clubnumber;
        private int ShotsAll;
        private int FastBreak;
        private int Blocks;
        /**
         * A String in both PlayerStat and TeamStat and not parsed here.
         */
        private String Time;
        private int PenaltyScore;
        private int EfficiencyPlusMinus;
        private int FreeThrows;
        private int IsSubstitution;
        /**
         * String fields in this class default to null and int fields to 0 when unset.
         */
        private String AbsentReason;

        public int getTimeOut() {
            return TimeOut;
        }

        public void setTimeOut(int TimeOut) {
            this.TimeOut = TimeOut;
        }

        /**
         * Returns the rate as the stored String, neither formatted nor parsed, unlike TeamStat's
         * double of the same name.
         */
        public String getPenaltyShootingRate() {
            return PenaltyShootingRate;
        }

        public void setPenaltyShootingRate(String PenaltyShootingRate) {
            this.PenaltyShootingRate = PenaltyShootingRate;
        }

        public int getPenaltyScore() {
            return PenaltyScore;
        }

        public void setPenaltyScore(int PenaltyScore) {
            this.PenaltyScore = PenaltyScore;
        }

        public int getTwoPoints() {
            return TwoPoints;
        }

        public void setTwoPoints(int TwoPoints) {
            this.TwoPoints = TwoPoints;
        }

        public int getThreePoints() {
            return ThreePoints;
        }

        public void setThreePoints(int ThreePoints) {
            this.ThreePoints = ThreePoints;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public int getShotsAll() {
            return ShotsAll;
        }

        public void setShotsAll(int ShotsAll) {
            this.ShotsAll = ShotsAll;
        }

        public int getThreeShotsAll() {
            return ThreeShotsAll;
        }

        public void setThreeShotsAll(int ThreeShotsAll) {
            this.ThreeShotsAll = ThreeShotsAll;
        }

        public int getFreeThrowsAll() {
            return FreeThrowsAll;
        }

        public void setFreeThrowsAll(int FreeThrowsAll) {
            this.FreeThrowsAll = FreeThrowsAll;
        }

        public int getFastBreak() {
            return FastBreak;
        }

        public void setFastBreak(int FastBreak) {
            this.FastBreak = FastBreak;
        }


        public int getSlamDunk() {
            return SlamDunk;
        }

        public void setSlamDunk(int SlamDunk) {
            this.SlamDunk = SlamDunk;
        }


        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getClubnumber() {
            return Clubnumber;
        }

        public void setClubnumber(int Clubnumber) {
            this.Clubnumber = Clubnumber;
        }


        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }


        /**
         * PlayerId is a String; Name and Clubnumber are separate fields and are never checked
         * against it.
         */
        public String getPlayerId() {
            return PlayerId;
        }

        public void setPlayerId(String PlayerId) {
            this.PlayerId = PlayerId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getShots() {
            return Shots;
        }

        public void setShots(int Shots) {
            this.Shots = Shots;
        }

        public int getThreeShots() {
            return ThreeShots;
        }

        public void setThreeShots(int ThreeShots) {
            this.ThreeShots = ThreeShots;
        }

        public int getFreeThrows() {
            return FreeThrows;
        }

        public void setFreeThrows(int FreeThrows) {
            this.FreeThrows = FreeThrows;
        }


        public int getAttackBoard() {
            return AttackBoard;
        }

        public void setAttackBoard(int AttackBoard) {
            this.AttackBoard = AttackBoard;
        }

        public int getDefensiveBoard() {
            return DefensiveBoard;
        }

        public void setDefensiveBoard(int DefensiveBoard) {
            this.DefensiveBoard = DefensiveBoard;
        }

        /**
         * Returns TotalBoards as it was set; it is not AttackBoard plus DefensiveBoard computed on
         * the fly.
         */
        public int getTotalBoards() {
            return TotalBoards;
        }

        public void setTotalBoards(int TotalBoards) {
            this.TotalBoards = TotalBoards;
        }


        public int getAssists() {
            return Assists;
        }

        public void setAssists(int Assists) {
            this.Assists = Assists;
        }

        public int getFoul() {
            return Foul;
        }

        public void setFoul(int Foul) {
            this.Foul = Foul;
        }

        public int getSteals() {
            return Steals;
        }

        public void setSteals(int Steals) {
            this.Steals = Steals;
        }

        public int getError() {
            return Error;
        }

        public void setError(int Error) {
            this.Error = Error;
        }

        public int getBlocks() {
            return Blocks;
        }

        public void setBlocks(int Blocks) {
            this.Blocks = Blocks;
        }

        /**
         * Returns Score as stored: a row set with "12" returns "12", and a row never set returns
         * null, whereas TeamStat.getScore returns 0.
         */
        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }


        public int getEfficiencyPlusMinus() {
            return EfficiencyPlusMinus;
        }

        public void setEfficiencyPlusMinus(int EfficiencyPlusMinus) {
            this.EfficiencyPlusMinus = EfficiencyPlusMinus;
        }


        /**
         * Returns the raw int; this class defines no meaning for its values.
         */
        public int getIsEnterTheField() {
            return IsEnterTheField;
        }

        public void setIsEnterTheField(int IsEnterTheField) {
            this.IsEnterTheField = IsEnterTheField;
        }

        public String getAbsentReason() {
            return AbsentReason;
        }

        public void setAbsentReason(String AbsentReason) {
            this.AbsentReason = AbsentReason;
        }

        public int getIsSubstitution() {
            return IsSubstitution;
        }

        public void setIsSubstitution(int IsSubstitution) {
            this.IsSubstitution = IsSubstitution;
        }

    }

    /**
     * One entry of the top-level Data list, pairing DataID with a nested DataBean that holds the
     * team and player rows. The nested field is also named Data, so getData means a different
     * level here than on BasketStatBean.
     */
    public static class DataBeanX extends LyBaseBean<DataBeanX> {
        private DataBean Data;
        /**
         * A String identifier for the entry; this class has no lookup by it.
         */
        private String DataID;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        /**
         * Returns this entry's DataBean, or null if none was set.
         */
        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        /**
         * Groups two TeamStat totals with two PlayerStat lists. Totals and rows are separate
         * objects, so changing a player row in H_Stat or A_Stat does not change either total.
         */
        public static class DataBean extends LyBaseBean<DataBean> {
            private TeamStat H_Stat_Total;
            private TeamStat A_Stat_Total;
            /**
             * Both lists keep the order they were set in; nothing here sorts them by Sort or
             * Clubnumber.
             */
            private List<PlayerStat> H_Stat;
            private List<PlayerStat> A_Stat;

            /**
             * Returns the TeamStat object itself, not a copy, so changes made through its setters
             * show through this DataBean.
             */
            public TeamStat getH_Stat_Total() {
                return H_Stat_Total;
            }

            public void setH_Stat_Total(TeamStat H_Stat_Total) {
                this.H_Stat_Total = H_Stat_Total;
            }

            public TeamStat getA_Stat_Total() {
                return A_Stat_Total;
            }

            public void setA_Stat_Total(TeamStat A_Stat_Total) {
                this.A_Stat_Total = A_Stat_Total;
            }

            /**
             * Returns the very list held by the field, not a copy.
             */
            public List<PlayerStat> getH_Stat() {
                return H_Stat;
            }

            public void setH_Stat(List<PlayerStat> H_Stat) {
                this.H_Stat = H_Stat;
            }

            public List<PlayerStat> getA_Stat() {
                return A_Stat;
            }

            public void setA_Stat(List<PlayerStat> A_Stat) {
                this.A_Stat = A_Stat;
            }

            /**
             * Team totals. They share most counter names with PlayerStat but have TotalFoul and
             * TeamId instead of the player fields, and hold Score as an int and
             * PenaltyShootingRate as a double.
             */
            public static class TeamStat extends LyBaseBean<TeamStat> {
                /**
                 * Exists only at team level and is stored apart from Foul; neither is derived from
                 * the other.
                 */
                private int TotalFoul;
                /**
                 * Both this field and PenaltyShootingRateX map to the JSON key
                 * "PenaltyShootingRate". Gson rejects a class that declares the same serialized
                 * name twice, so PenaltyShootingRateX is transient and only this field is bound.
                 */
                private double PenaltyShootingRate;
                /**
                 * Transient, so Gson skips it and its duplicate key does not clash with the field
                 * above it.
                 */
                @SerializedName("PenaltyShootingRate")
                private transient double PenaltyShootingRateX;
                private int ThreeShotsAll;
                /**
                 * A String; nothing here ties it to the PlayerStat rows in the same DataBean.
                 */
                private String TeamId;
                private int PenaltyScore;
                private int SlamDunk;
                private int Steals;
                private int FreeThrowsAll;
                private String Time;
                private int AttackBoard;
                private int Blocks;
                private int TimeOut;
                private int TwoPoints;
                private int DefensiveBoard;
                private int ShotsAll;
                private int FastBreak;
                private int ThreePoints;
                private int Error;
                private int Assists;
                private int FreeThrows;
                private int Foul;
                private int TotalBoards;
                private int ThreeShots;
                private int Shots;
                /**
                 * An int here, so an unset total reads as 0, whereas PlayerStat keeps Score as a
                 * String that reads as null.
                 */
                private int Score;

                public int getTotalFoul() {
                    return TotalFoul;
                }

                public void setTotalFoul(int TotalFoul) {
                    this.TotalFoul = TotalFoul;
                }

                public String getTeamId() {
                    return TeamId;
                }

                public void setTeamId(String TeamId) {
                    this.TeamId = TeamId;
                }


                public String getTime() {
                    return Time;
                }

                public void setTime(String Time) {
                    this.Time = Time;
                }

                public int getThreeShots() {
                    return ThreeShots;
                }

                public void setThreeShots(int ThreeShots) {
                    this.ThreeShots = ThreeShots;
                }

                public int getFreeThrows() {
                    return FreeThrows;
                }

                public void setFreeThrows(int FreeThrows) {
                    this.FreeThrows = FreeThrows;
                }

                public int getDefensiveBoard() {
                    return DefensiveBoard;
                }

                public void setDefensiveBoard(int DefensiveBoard) {
                    this.DefensiveBoard = DefensiveBoard;
                }

                public int getTotalBoards() {
                    return TotalBoards;
                }

                public void setTotalBoards(int TotalBoards) {
                    this.TotalBoards = TotalBoards;
                }

                public int getAssists() {
                    return Assists;
                }

                public void setAssists(int Assists) {
                    this.Assists = Assists;
                }

                public int getFoul() {
                    return Foul;
                }

                public void setFoul(int Foul) {
                    this.Foul = Foul;
                }

                public int getSteals() {
                    return Steals;
                }

                public void setSteals(int Steals) {
                    this.Steals = Steals;
                }

                public int getError() {
                    return Error;
                }

                public void setError(int Error) {
                    this.Error = Error;
                }

                public int getBlocks() {
                    return Blocks;
                }

                public void setBlocks(int Blocks) {
                    this.Blocks = Blocks;
                }

                /**
                 * A total of 0 cannot be told apart from a Score that was never set.
                 */
                public int getScore() {
                    return Score;
                }

                public void setScore(int Score) {
                    this.Score = Score;
                }

                public int getThreePoints() {
                    return ThreePoints;
                }

                public void setThreePoints(int ThreePoints) {
                    this.ThreePoints = ThreePoints;
                }

                public int getTwoPoints() {
                    return TwoPoints;
                }

                public void setTwoPoints(int TwoPoints) {
                    this.TwoPoints = TwoPoints;
                }

                public int getPenaltyScore() {
                    return PenaltyScore;
                }

                public void setPenaltyScore(int PenaltyScore) {
                    this.PenaltyScore = PenaltyScore;
                }

                public int getTimeOut() {
                    return TimeOut;
                }

                public void setTimeOut(int TimeOut) {
                    this.TimeOut = TimeOut;
                }


                /**
                 * Returns the double bound under the PenaltyShootingRate key, so an unset value
                 * reads 0.0.
                 */
                public double getPenaltyShootingRate() {
                    return PenaltyShootingRate;
                }

                public void setPenaltyShootingRate(double PenaltyShootingRate) {
                    this.PenaltyShootingRate = PenaltyShootingRate;
                }


                public int getShotsAll() {
                    return ShotsAll;
                }

                public void setShotsAll(int ShotsAll) {
                    this.ShotsAll = ShotsAll;
                }

                public int getThreeShotsAll() {
                    return ThreeShotsAll;
                }

                public void setThreeShotsAll(int ThreeShotsAll) {
                    this.ThreeShotsAll = ThreeShotsAll;
                }

                public int getFreeThrowsAll() {
                    return FreeThrowsAll;
                }

                public void setFreeThrowsAll(int FreeThrowsAll) {
                    this.FreeThrowsAll = FreeThrowsAll;
                }

                public int getShots() {
                    return Shots;
                }

                public void setShots(int Shots) {
                    this.Shots = Shots;
                }

                public int getAttackBoard() {
                    return AttackBoard;
                }

                public void setAttackBoard(int AttackBoard) {
                    this.AttackBoard = AttackBoard;
                }

                public int getFastBreak() {
                    return FastBreak;
                }

                public void setFastBreak(int FastBreak) {
                    this.FastBreak = FastBreak;
                }

                public int getSlamDunk() {
                    return SlamDunk;
                }

                public void setSlamDunk(int SlamDunk) {
                    this.SlamDunk = SlamDunk;
                }


                /**
                 * Returns the transient duplicate, which parsing leaves unfilled, so it reads 0.0
                 * unless setPenaltyShootingRateX stored a value. It never mirrors
                 * getPenaltyShootingRate.
                 */
                public double getPenaltyShootingRateX() {
                    return PenaltyShootingRateX;
                }

                /**
                 * Changes only the transient copy: after setPenaltyShootingRateX(0.8),
                 * getPenaltyShootingRate still returns its previous number.
                 */
                public void setPenaltyShootingRateX(double PenaltyShootingRateX) {
                    this.PenaltyShootingRateX = PenaltyShootingRateX;
                }
            }
        }
    }
}
