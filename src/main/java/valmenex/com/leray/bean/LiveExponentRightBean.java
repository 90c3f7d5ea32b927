/*
 * Holds one odds row for the right-hand side of the index view. Home, draw and away values are
 * strings, and each has an int flag that the field comments define as 0 for rise and 1 for fall.
 * The row also carries the change time and an oddsState marking which odds type it comes from.
 */
package valmenex.com.leray.bean;

/**
 * 指数右边
 */
public class LiveExponentRightBean extends LyBaseBean {
	/**
	 * 主胜
	 */
	private String home;
	/**
	 * 0升 1降
	 */
	private int homeRiseOrfall;
	/**
	 * 平局
	 */
	private String flat;
	/**
	 * 0升 1降
	 */
	private int flatRiseOrfall;
	/**
	 * 客胜
	 */
	private String away;
	/**
	 * 0升 1降
	 */
	private int awayRiseOrfall;
	/**
	 * 调价时刻
	 */
	private String changeTime;
	/**
	 * 诚信源，标识此数据的来源（1一胜负 2亚盘 3大小球
	 */
	private int oddsState;

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public int getHomeRiseOrfall() {
		return homeRiseOrfall;
	}

	public void setHomeRiseOrfall(int homeRiseOrfall) {
		this.homeRiseOrfall = homeRiseOrfall;
	}

	public String getFlat() {
		return flat;
	}

	public void setFlat(String flat) {
		this.flat = flat;
	}

	public int getFlatRiseOrfall() {
		return flatRiseOrfall;
	}

	public void setFlatRiseOrfall(int flatRiseOrfall) {
		this.flatRiseOrfall = flatRiseOrfall;
	}

	public String getAway() {
		return away;
	}

	public void setAway(String away) {
		this.away = away;
	}

	public int getAwayRiseOrfall() {
		return awayRiseOrfall;
	}

	public void setAwayRiseOrfall(int awayRiseOrfall) {
		this.awayRiseOrfall = awayRiseOrfall;
	}

	public String getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	/**
	 * oddsState takes the values 1, 2 and 3 listed in its field comment; this class stores the int
	 * without checking its range.
	 */
	public int getOddsState() {
		return oddsState;
	}

	public void setOddsState(int oddsState) {
		this.oddsState = oddsState;
	}
}
