/*
 * Holds one football team's figures for a match as a mutable bean: identity and display fields
 * (name, logo, kit colour, ID, type), scores by period, and a long row of event counters and
 * rates. Every method is a plain getter or setter over one private field, with no checks,
 * conversions or derived values. What a caller reads back is exactly what was last stored. Fields
 * never set keep Java defaults: zero for the numbers and null for the three strings.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

/**
 * The base type is parameterized with this class itself, so anything it declares in terms of its
 * type parameter works with TeamFootBallBean.
 */
public class TeamFootBallBean extends BaseBeanXQM<TeamFootBallBean>{
	private String teamLogo;
	/**
	 * This is the only counter stored as a long; every other count and rate here is an int, so a
	 * value above 2,147,483,647 fits here but cannot go through the int setters without a cast.
	 */
	private long ballControlTime;
	/**
	 * The first-half, second-half and overtime scores are kept apart from score, and no setter
	 * recomputes one from the others. For example, setting halves to 1 and 2 with overtime 0
	 * leaves score at whatever was last set, not 3, so a caller must update score itself to keep
	 * them in step.
	 */
	private int firstHalfScore;
	private int secondHalfScore;
	private int overTimeScore;
	private String teamName;
	/**
	 * Any int is accepted; nothing here limits the values or gives them meaning.
	 */
	private int teamType;
	/**
	 * Stored as a long, so an ID wider than int range is kept whole.
	 */
	private long teamID;
	private String clothesColor;
	private int score;
	private int penalty;
	private int own;
	private int yellowCard;
	private int redCard;
	private int twoYellowRed;
	private int penaltyMissed;
	private int outsideBall;
	private int cornerKick;
	private int freeKick;
	private int goalBall;
	private int substitution;
	private int midfielder;
	/**
	 * This field is separate from firstHalfScore, and neither setter writes the other, so the two
	 * can hold different numbers.
	 */
	private int halfScore;
	private int shooting;
	private int shepian;
	private int attack;
	private int dangerousOffense;
	/**
	 * ballControl, ballControlRate and ballControlTime are three independent fields; none is
	 * worked out from another.
	 */
	private int ballControl;
	/**
	 * This and the other rate fields are plain ints with no range check or scaling, so negatives
	 * or values above 100 are stored as given.
	 */
	private int ballControlRate;
	private int offside;
	private int steals;
	private int foul;
	private int passRate;
	private int passMiddleRate;
	private int stealsRate;
	private int headRate;
	private int saves;
	private int playerUp;
	private int playerDown;
	private int assist;
	private int loss_ball;//失球数

	public String getTeamLogo() {
		return teamLogo;
	}

	public void setTeamLogo(String teamLogo) {
		this.teamLogo = teamLogo;
	}

	public long getBallControlTime() {
		return ballControlTime;
	}

	public void setBallControlTime(long ballControlTime) {
		this.ballControlTime = ballControlTime;
	}

	public int getFirstHalfScore() {
		return firstHalfScore;
	}

	public void setFirstHalfScore(int firstHalfScore) {
		this.firstHalfScore = firstHalfScore;
	}

	public int getSecondHalfScore() {
		return secondHalfScore;
	}

	public void setSecondHalfScore(int secondHalfScore) {
		this.secondHalfScore = secondHalfScore;
	}

	public int getOverTimeScore() {
		return overTimeScore;
	}

	public void setOverTimeScore(int overTimeScore) {
		this.overTimeScore = overTimeScore;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public int getTeamType() {
		return teamType;
	}

	public void setTeamType(int teamType) {
		this.teamType = teamType;
	}

	public long getTeamID() {
		return teamID;
	}

	public void setTeamID(long teamID) {
		this.teamID = teamID;
	}

	public String getClothesColor() {
		return clothesColor;
	}

	public void setClothesColor(String clothesColor) {
		this.clothesColor = clothesColor;
	}

	/**
	 * The accessor names keep the field's underscore, so under JavaBeans naming the property is
	 * loss_ball, not a camel-case form.
	 */
	public int getLoss_ball() {
		return loss_ball;
	}

	public void setLoss_ball(int loss_ball) {
		this.loss_ball = loss_ball;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Only the stored total changes; the per-period scores are left as they were.
	 */
	public void setScore(int score) {
		this.score = score;
	}

	public int getPenalty() {
		return penalty;
	}

	public void setPenalty(int penalty) {
		this.penalty = penalty;
	}

	public int getOwn() {
		return own;
	}

	public void setOwn(int own) {
		this.own = own;
	}

	public int getYellowCard() {
		return yellowCard;
	}

	public void setYellowCard(int yellowCard) {
		this.yellowCard = yellowCard;
	}

	public int getRedCard() {
		return redCard;
	}

	public void setRedCard(int redCard) {
		this.redCard = redCard;
	}

	public int getTwoYellowRed() {
		return twoYellowRed;
	}

	public void setTwoYellowRed(int twoYellowRed) {
		this.twoYellowRed = twoYellowRed;
	}

	public int getPenaltyMissed() {
		return penaltyMissed;
	}

	public void setPenaltyMissed(int penaltyMissed) {
		this.penaltyMissed = penaltyMissed;
	}

	public int getOutsideBall() {
		return outsideBall;
	}

	public void setOutsideBall(int outsideBall) {
		this.outsideBall = outsideBall;
	}

	public int getCornerKick() {
		return cornerKick;
	}

	public void setCornerKick(int cornerKick) {
		this.cornerKick = cornerKick;
	}

	public int getFreeKick() {
		return freeKick;
	}

	public void setFreeKick(int freeKick) {
		this.freeKick = freeKick;
	}

	public int getGoalBall() {
		return goalBall;
	}

	public void setGoalBall(int goalBall) {
		this.goalBall = goalBall;
	}

	public int getSubstitution() {
		return substitution;
	}

	public void setSubstitution(int substitution) {
		this.substitution = substitution;
	}

	public int getMidfielder() {
		return midfielder;
	}

	public void setMidfielder(int midfielder) {
		this.midfielder = midfielder;
	}

	public int getHalfScore() {
		return halfScore;
	}

	public void setHalfScore(int halfScore) {
		this.halfScore = halfScore;
	}

	public int getShooting() {
		return shooting;
	}

	public void setShooting(int shooting) {
		this.shooting = shooting;
	}

	public int getShepian() {
		return shepian;
	}

	public void setShepian(int shepian) {
		this.shepian = shepian;
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getDangerousOffense() {
		return dangerousOffense;
	}

	public void setDangerousOffense(int dangerousOffense) {
		this.dangerousOffense = dangerousOffense;
	}

	public int getBallControlRate() {
		return ballControlRate;
	}

	public void setBallControlRate(int ballControlRate) {
		this.ballControlRate = ballControlRate;
	}

	public int getOffside() {
		return offside;
	}

	public void setOffside(int offside) {
		this.offside = offside;
	}

	public int getSteals() {
		return steals;
	}

	public void setSteals(int steals) {
		this.steals = steals;
	}

	public int getFoul() {
		return foul;
	}

	public void setFoul(int foul) {
		this.foul = foul;
	}

	public int getPassRate() {
		return passRate;
	}

	public void setPassRate(int passRate) {
		this.passRate = passRate;
	}

	public int getPassMiddleRate() {
		return passMiddleRate;
	}

	public void setPassMiddleRate(int passMiddleRate) {
		this.passMiddleRate = passMiddleRate;
	}

	public int getStealsRate() {
		return stealsRate;
	}

	public void setStealsRate(int stealsRate) {
		this.stealsRate = stealsRate;
	}

	public int getHeadRate() {
		return headRate;
	}

	public void setHeadRate(int headRate) {
		this.headRate = headRate;
	}

	public int getSaves() {
		return saves;
	}

	public void setSaves(int saves) {
		this.saves = saves;
	}

	public int getPlayerUp() {
		return playerUp;
	}

	public void setPlayerUp(int playerUp) {
		this.playerUp = playerUp;
	}

	public int getPlayerDown() {
		return playerDown;
	}

	public void setPlayerDown(int playerDown) {
		this.playerDown = playerDown;
	}

	public int getAssist() {
		return assist;
	}

	public void setAssist(int assist) {
		this.assist = assist;
	}

	/**
	 * Returns the raw count as stored, with no link to the rate or time fields.
	 */
	public int getBallControl() {
		return ballControl;
	}

	public void setBallControl(int ballControl) {
		this.ballControl = ballControl;
	}
}
