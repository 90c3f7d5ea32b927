/*
 * Holds one match's statistics for both sides as a flat set of paired home and away fields, plus
 * the match, competition and team ids, with a getter and setter per field and no other logic. Most
 * values are doubles. Three home/away pairs hold nested win/flat/low count beans and one pair
 * holds corner-kick beans, and each of those pairs sits beside its own pair of double score
 * fields. Nothing links one field to another: no setter computes, checks or updates any other
 * field, so whoever fills the bean must keep related values consistent, and any order of setter
 * calls gives the same result.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * No constructor is declared, so a new instance starts with every double at 0.0, every int at 0
 * and every nested bean null until a setter runs.
 */
public class MatchStatAnalysisDataBean extends BaseBean<MatchStatAnalysisDataBean> {

    /**
     * Each statistic is a home/away pair of doubles, so counts set from ints widen exactly:
     * setHomeFoul(12) stores 12.0. A pair with only one side set reads 0.0 on the other side,
     * which cannot be told apart from a real zero.
     */
    private double homeFreeKick;
    private double awayFreeKick;
    private double homeFoul;
    private double awayFoul;
    /**
     * The score pair is independent of the per-half goal fields below: setting homeFirstHalfGoal
     * to 1 and homeSecondHalfGoal to 2 leaves homeScore at whatever was last set, not 3.
     */
    private double homeScore;
    private double awayScore;
    /**
     * Half-split values come as first/second pairs per side with no total field, so a caller
     * needing one adds the two, e.g. 1.0 + 2.0 = 3.0.
     */
    private double homeFirstHalfGoal;
    private double homeSecondHalfGoal;
    private double awayFirstHalfGoal;
    private double awaySecondHalfGoal;
    /**
     * Same first/second half layout as the goal fields, kept per side.
     */
    private double homeFirstHalfFumble;
    private double homeSecondHalfFumble;
    private double awayFirstHalfFumble;
    private double awaySecondHalfFumble;
    /**
     * Efficiency is stored as given and is never computed here from the shooting fields, so its
     * scale is whatever the code filling the bean used.
     */
    private double homeScoringEfficiency;
    private double awayScoringEfficiency;
    /**
     * Shooting, shooted and missed values are three separate pairs with no enforced relation
     * between them.
     */
    private double homeShootingTimes;
    private double awayShootingTimes;
    private double homeShootedTimes;
    private double awayShootedTimes;
    private double homeMissedShots;
    private double awayMissedShots;
    /**
     * From here, three categories (battle, record, same) each have a nested-bean info pair and a
     * double score pair. The info types differ per side, so a HomeBattleInfoBean can only go to
     * setHomeBattleInfo and the compiler rejects it for the away side.
     */
    private HomeBattleInfoBean homeBattleInfo;
    private AwayBattleInfoBean awayBattleInfo;
    /**
     * The score is not derived from the info bean beside it: setting a homeBattleInfo with win 3
     * leaves homeBattleScore at 0.0 until it is set on its own.
     */
    private double homeBattleScore;
    private double awayBattleScore;
    private HomeRecordInfoBean homeRecordInfo;
    private AwayRecordInfoBean awayRecordInfo;
    private double homeRecordScore;
    private double awayRecordScore;
    private HomeSameInfoBean homeSameInfo;
    private AwaySameInfoBean awaySameInfo;
    private double homeSameScore;
    private double awaySameScore;
    /**
     * Unlike battle, record and same, the goal and fumble categories keep their info as a plain
     * double rather than a nested bean, next to a separate score double.
     */
    private double homeGoalInfo;
    private double awayGoalInfo;
    private double homeGoalScore;
    private double awayGoalScore;
    /**
     * The fumble info and score pairs are independent of the per-half fumble fields above.
     */
    private double homeFumbleInfo;
    private double awayFumbleInfo;
    private double homeFumbleScore;
    private double awayFumbleScore;
    /**
     * The control rate pair is stored as given; nothing checks that the two sides add up to any
     * total.
     */
    private double homeControlRate;
    private double awayControlRate;
    /**
     * The dangerous-attack and attack-times pairs are separate values with no enforced ordering
     * between them.
     */
    private double homeDangerousAttack;
    private double awayDangerousAttack;
    private double homeAttackTimes;
    private double awayAttackTimes;
    /**
     * Corner-kick info uses its own gain/lose beans, again one type per side, beside a double
     * score pair.
     */
    private HomeCornerKickInfoBean homeCornerKickInfo;
    private AwayCornerKickInfoBean awayCornerKickInfo;
    private double homeCornerKickScore;
    private double awayCornerKickScore;
    /**
     * Bookings carry only an info double per side, with no matching score field.
     */
    private double homeBookingsInfo;
    private double awayBookingsInfo;
    /**
     * matchId is a double while the other three ids are int. A double holds whole numbers exactly
     * only up to 2^53, so 9007199254740993 would be stored as 9007199254740992.
     */
    private double matchId;
    /**
     * The competition and team ids are int and read back as 0 when never set.
     */
    private int competitionId;
    private int homeTeamId;
    private int awayTeamId;

    public double getHomeFreeKick() {
        return homeFreeKick;
    }

    /**
     * Setters only assign; none checks the range, so negative or NaN values are kept exactly as
     * passed.
     */
    public void setHomeFreeKick(double homeFreeKick) {
        this.homeFreeKick = homeFreeKick;
    }

    public double getAwayFreeKick() {
        return awayFreeKick;
    }

    public void setAwayFreeKick(double awayFreeKick) {
        this.awayFreeKick = awayFreeKick;
    }

    public double getHomeFoul() {
        return homeFoul;
    }

    public void setHomeFoul(double homeFoul) {
        this.homeFoul = homeFoul;
    }

    public double getAwayFoul() {
        return awayFoul;
    }

    public void setAwayFoul(double awayFoul) {
        this.awayFoul = awayFoul;
    }

    public double getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(double homeScore) {
        this.homeScore = homeScore;
    }

    public double getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(double awayScore) {
        this.awayScore = awayScore;
    }

    public double getHomeFirstHalfGoal() {
        return homeFirstHalfGoal;
    }

    public void setHomeFirstHalfGoal(double homeFirstHalfGoal) {
        this.homeFirstHalfGoal = homeFirstHalfGoal;
    }

    public double getHomeSecondHalfGoal() {
        return homeSecondHalfGoal;
    }

    public void setHomeSecondHalfGoal(double homeSecondHalfGoal) {
        this.homeSecondHalfGoal = homeSecondHalfGoal;
    }

    public double getAwayFirstHalfGoal() {
        return awayFirstHalfGoal;
    }

    public void setAwayFirstHalfGoal(double awayFirstHalfGoal) {
        this.awayFirstHalfGoal = awayFirstHalfGoal;
    }

    public double getAwaySecondHalfGoal() {
        return awaySecondHalfGoal;
    }

    public void setAwaySecondHalfGoal(double awaySecondHalfGoal) {
        this.awaySecondHalfGoal = awaySecondHalfGoal;
    }

    public double getHomeFirstHalfFumble() {
        return homeFirstHalfFumble;
    }

    public void setHomeFirstHalfFumble(double homeFirstHalfFumble) {
        this.homeFirstHalfFumble = homeFirstHalfFumble;
    }

    public double getHomeSecondHalfFumble() {
        return homeSecondHalfFumble;
    }

    public void setHomeSecondHalfFumble(double homeSecondHalfFumble) {
        this.homeSecondHalfFumble = homeSecondHalfFumble;
    }

    public double getAwayFirstHalfFumble() {
        return awayFirstHalfFumble;
    }

    public void setAwayFirstHalfFumble(double awayFirstHalfFumble) {
        this.awayFirstHalfFumble = awayFirstHalfFumble;
    }

    public double getAwaySecondHalfFumble() {
        return awaySecondHalfFumble;
    }

    public void setAwaySecondHalfFumble(double awaySecondHalfFumble) {
        this.awaySecondHalfFumble = awaySecondHalfFumble;
    }

    public double getHomeScoringEfficiency() {
        return homeScoringEfficiency;
    }

    public void setHomeScoringEfficiency(double homeScoringEfficiency) {
        this.homeScoringEfficiency = homeScoringEfficiency;
    }

    public double getAwayScoringEfficiency() {
        return awayScoringEfficiency;
    }

    public void setAwayScoringEfficiency(double awayScoringEfficiency) {
        this.awayScoringEfficiency = awayScoringEfficiency;
    }

    public double getHomeShootingTimes() {
        return homeShootingTimes;
    }

    public void setHomeShootingTimes(double homeShootingTimes) {
        this.homeShootingTimes = homeShootingTimes;
    }

    public double getAwayShootingTimes() {
        return awayShootingTimes;
    }

    public void setAwayShootingTimes(double awayShootingTimes) {
        this.awayShootingTimes = awayShootingTimes;
    }

    public double getHomeShootedTimes() {
        return homeShootedTimes;
    }

    public void setHomeShootedTimes(double homeShootedTimes) {
        this.homeShootedTimes = homeShootedTimes;
    }

    public double getAwayShootedTimes() {
        return awayShootedTimes;
    }

    public void setAwayShootedTimes(double awayShootedTimes) {
        this.awayShootedTimes = awayShootedTimes;
    }

    public double getHomeMissedShots() {
        return homeMissedShots;
    }

    public void setHomeMissedShots(double homeMissedShots) {
        this.homeMissedShots = homeMissedShots;
    }

    public double getAwayMissedShots() {
        return awayMissedShots;
    }

    public void setAwayMissedShots(double awayMissedShots) {
        this.awayMissedShots = awayMissedShots;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are seen by this
     * bean. It is null if setHomeBattleInfo was never called.
     */
    public HomeBattleInfoBean getHomeBattleInfo() {
        return homeBattleInfo;
    }

    /**
     * Stores the given reference as is. Passing null clears it, and later callers of the getter
     * must then handle null.
     */
    public void setHomeBattleInfo(HomeBattleInfoBean homeBattleInfo) {
        this.homeBattleInfo = homeBattleInfo;
    }

    public AwayBattleInfoBean getAwayBattleInfo() {
        return awayBattleInfo;
    }

    public void setAwayBattleInfo(AwayBattleInfoBean awayBattleInfo) {
        this.awayBattleInfo = awayBattleInfo;
    }

    /**
     * Holds only what setHomeBattleScore last stored; reading it never looks at homeBattleInfo.
     */
    public double getHomeBattleScore() {
        return homeBattleScore;
    }

    public void setHomeBattleScore(double homeBattleScore) {
        this.homeBattleScore = homeBattleScore;
    }

    public double getAwayBattleScore() {
        return awayBattleScore;
    }

    public void setAwayBattleScore(double awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public HomeRecordInfoBean getHomeRecordInfo() {
        return homeRecordInfo;
    }

    public void setHomeRecordInfo(HomeRecordInfoBean homeRecordInfo) {
        this.homeRecordInfo = homeRecordInfo;
    }

    public AwayRecordInfoBean getAwayRecordInfo() {
        return awayRecordInfo;
    }

    public void setAwayRecordInfo(AwayRecordInfoBean awayRecordInfo) {
        this.awayRecordInfo = awayRecordInfo;
    }

    public double getHomeRecordScore() {
        return homeRecordScore;
    }

    public void setHomeRecordScore(double homeRecordScore) {
        this.homeRecordScore = homeRecordScore;
    }

    public double getAwayRecordScore() {
        return awayRecordScore;
    }

    public void setAwayRecordScore(double awayRecordScore) {
        this.awayRecordScore = awayRecordScore;
    }

    public HomeSameInfoBean getHomeSameInfo() {
        return homeSameInfo;
    }

    public void setHomeSameInfo(HomeSameInfoBean homeSameInfo) {
        this.homeSameInfo = homeSameInfo;
    }

    public AwaySameInfoBean getAwaySameInfo() {
        return awaySameInfo;
    }

    public void setAwaySameInfo(AwaySameInfoBean awaySameInfo) {
        this.awaySameInfo = awaySameInfo;
    }

    public double getHomeSameScore() {
        return homeSameScore;
    }

    public void setHomeSameScore(double homeSameScore) {
        this.homeSameScore = homeSameScore;
    }

    public double getAwaySameScore() {
        return awaySameScore;
    }

    public void setAwaySameScore(double awaySameScore) {
        this.awaySameScore = awaySameScore;
    }

    public double getHomeGoalInfo() {
        return homeGoalInfo;
    }

    public void setHomeGoalInfo(double homeGoalInfo) {
        this.homeGoalInfo = homeGoalInfo;
    }

    public double getAwayGoalInfo() {
        return awayGoalInfo;
    }

    public void setAwayGoalInfo(double awayGoalInfo) {
        this.awayGoalInfo = awayGoalInfo;
    }

    public double getHomeGoalScore() {
        return homeGoalScore;
    }

    public void setHomeGoalScore(double homeGoalScore) {
        this.homeGoalScore = homeGoalScore;
    }

    public double getAwayGoalScore() {
        return awayGoalScore;
    }

    public void setAwayGoalScore(double awayGoalScore) {
        this.awayGoalScore = awayGoalScore;
    }

    public double getHomeFumbleInfo() {
        return homeFumbleInfo;
    }

    public void setHomeFumbleInfo(double homeFumbleInfo) {
        this.homeFumbleInfo = homeFumbleInfo;
    }

    public double getAwayFumbleInfo() {
        return awayFumbleInfo;
    }

    public void setAwayFumbleInfo(double awayFumbleInfo) {
        this.awayFumbleInfo = awayFumbleInfo;
    }

    public double getHomeFumbleScore() {
        return homeFumbleScore;
    }

    public void setHomeFumbleScore(double homeFumbleScore) {
        this.homeFumbleScore = homeFumbleScore;
    }

    public double getAwayFumbleScore() {
        return awayFumbleScore;
    }

    public void setAwayFumbleScore(double awayFumbleScore) {
        this.awayFumbleScore = awayFumbleScore;
    }

    public double getHomeControlRate() {
        return homeControlRate;
    }

    public void setHomeControlRate(double homeControlRate) {
        this.homeControlRate = homeControlRate;
    }

    public double getAwayControlRate() {
        return awayControlRate;
    }

    public void setAwayControlRate(double awayControlRate) {
        this.awayControlRate = awayControlRate;
    }

    public double getHomeDangerousAttack() {
        return homeDangerousAttack;
    }

    public void setHomeDangerousAttack(double homeDangerousAttack) {
        this.homeDangerousAttack = homeDangerousAttack;
    }

    public double getAwayDangerousAttack() {
        return awayDangerousAttack;
    }

    public void setAwayDangerousAttack(double awayDangerousAttack) {
        this.awayDangerousAttack = awayDangerousAttack;
    }

    public double getHomeAttackTimes() {
        return homeAttackTimes;
    }

    public void setHomeAttackTimes(double homeAttackTimes) {
        this.homeAttackTimes = homeAttackTimes;
    }

    public double getAwayAttackTimes() {
        return awayAttackTimes;
    }

    public void setAwayAttackTimes(double awayAttackTimes) {
        this.awayAttackTimes = awayAttackTimes;
    }

    /**
     * Null until set, like the other nested-bean getters, so calling getCornerGain() on the result
     * for a fresh bean throws NullPointerException.
     */
    public HomeCornerKickInfoBean getHomeCornerKickInfo() {
        return homeCornerKickInfo;
    }

    public void setHomeCornerKickInfo(HomeCornerKickInfoBean homeCornerKickInfo) {
        this.homeCornerKickInfo = homeCornerKickInfo;
    }

    public AwayCornerKickInfoBean getAwayCornerKickInfo() {
        return awayCornerKickInfo;
    }

    public void setAwayCornerKickInfo(AwayCornerKickInfoBean awayCornerKickInfo) {
        this.awayCornerKickInfo = awayCornerKickInfo;
    }

    public double getHomeCornerKickScore() {
        return homeCornerKickScore;
    }

    public void setHomeCornerKickScore(double homeCornerKickScore) {
        this.homeCornerKickScore = homeCornerKickScore;
    }

    public double getAwayCornerKickScore() {
        return awayCornerKickScore;
    }

    public void setAwayCornerKickScore(double awayCornerKickScore) {
        this.awayCornerKickScore = awayCornerKickScore;
    }

    public double getHomeBookingsInfo() {
        return homeBookingsInfo;
    }

    public void setHomeBookingsInfo(double homeBookingsInfo) {
        this.homeBookingsInfo = homeBookingsInfo;
    }

    public double getAwayBookingsInfo() {
        return awayBookingsInfo;
    }

    public void setAwayBookingsInfo(double awayBookingsInfo) {
        this.awayBookingsInfo = awayBookingsInfo;
    }

    /**
     * Returns the raw double, so string concatenation gives "123.0" rather than "123"; callers
     * needing an integer id cast first, e.g. (long) getMatchId().
     */
    public double getMatchId() {
        return matchId;
    }

    /**
     * Takes a double, so an int or long argument widens implicitly, and a long above 2^53 may be
     * rounded on the way in.
     */
    public void setMatchId(double matchId) {
        this.matchId = matchId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    /**
     * Three ints per bean, all starting at 0, with nothing relating them to the matching score
     * field. The six win/flat/low classes are identical in shape but separate types, so a change
     * to one does not carry over to the others.
     */
    public static class HomeBattleInfoBean {

        /**
         * win, flat and low are used as named; the setters store any int, including negatives.
         */
        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Away-side twin of HomeBattleInfoBean with the same three int fields.
     */
    public static class AwayBattleInfoBean {

        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Same three-int shape as the battle beans, for the home record pair.
     */
    public static class HomeRecordInfoBean {

        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Away-side twin of HomeRecordInfoBean.
     */
    public static class AwayRecordInfoBean {

        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Same three-int shape again, for the home same pair.
     */
    public static class HomeSameInfoBean {

        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Away-side twin of HomeSameInfoBean.
     */
    public static class AwaySameInfoBean {

        private int win;
        private int flat;
        private int low;

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }
    }

    /**
     * Corner values are doubles here, unlike the int counts in the win/flat/low beans, so a count
     * of 5 reads back as 5.0.
     */
    public static class HomeCornerKickInfoBean {

        private double cornerGain;
        private double cornerLose;

        public double getCornerGain() {
            return cornerGain;
        }

        public void setCornerGain(double cornerGain) {
            this.cornerGain = cornerGain;
        }

        public double getCornerLose() {
            return cornerLose;
        }

        public void setCornerLose(double cornerLose) {
            this.cornerLose = cornerLose;
        }
    }

    /**
     * Away-side twin of HomeCornerKickInfoBean with the same two doubles.
     */
    public static class AwayCornerKickInfoBean {

        private double cornerGain;
        private double cornerLose;

        public double getCornerGain() {
            return cornerGain;
        }

        public void setCornerGain(double cornerGain) {
            this.cornerGain = cornerGain;
        }

        public double getCornerLose() {
            return cornerLose;
        }

        public void setCornerLose(double cornerLose) {
            this.cornerLose = cornerLose;
        }
    }
}
