/*
 * Carries a basketball match result for upload: the match ID, an umpire record, separate score
 * objects for four periods, overtime and the whole game, the winning side's ID, the court and a
 * status code. Each accessor reads or writes one field with no checks. Nothing sums the period
 * scores into ScoreAll, so the caller fills every slot it needs.
 */
package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;

/**
 * Java serialization of this object also writes the referenced umpire, score and court objects, so
 * those values must themselves be serializable whenever they are set.
 */
public class UploadBasketScoreBean implements Serializable{
	private long MatchID;
	private StaffUmpireBean StaffUmpire;
	private ScoreBean ScoreOne;
	private ScoreBean ScoreTwo;
	private ScoreBean ScoreThree;
	private ScoreBean ScoreFour;
	private ScoreBean ScoreOT;
	private ScoreBean ScoreAll;
	private long WinningParty;
	private CourtBean Court;
	private int Status;

	public long getMatchID() {
		return MatchID;
	}

	/**
	 * The field starts with a capital and the parameter does not; Java is case-sensitive, so this
	 * assignment writes the field, and the other setters work the same way.
	 */
	public void setMatchID(long matchID) {
		MatchID = matchID;
	}

	public StaffUmpireBean getStaffUmpire() {
		return StaffUmpire;
	}

	public void setStaffUmpire(StaffUmpireBean staffUmpire) {
		StaffUmpire = staffUmpire;
	}

	public ScoreBean getScoreOne() {
		return ScoreOne;
	}

	public void setScoreOne(ScoreBean scoreOne) {
		ScoreOne = scoreOne;
	}

	public ScoreBean getScoreTwo() {
		return ScoreTwo;
	}

	public void setScoreTwo(ScoreBean scoreTwo) {
		ScoreTwo = scoreTwo;
	}

	public ScoreBean getScoreThree() {
		return ScoreThree;
	}

	public void setScoreThree(ScoreBean scoreThree) {
		ScoreThree = scoreThree;
	}

	public ScoreBean getScoreFour() {
		return ScoreFour;
	}

	public void setScoreFour(ScoreBean scoreFour) {
		ScoreFour = scoreFour;
	}

	public ScoreBean getScoreOT() {
		return ScoreOT;
	}

	public void setScoreOT(ScoreBean scoreOT) {
		ScoreOT = scoreOT;
	}

	public ScoreBean getScoreAll() {
		return ScoreAll;
	}

	public void setScoreAll(ScoreBean scoreAll) {
		ScoreAll = scoreAll;
	}

	public long getWinningParty() {
		return WinningParty;
	}

	public void setWinningParty(long winningParty) {
		WinningParty = winningParty;
	}

	public CourtBean getCourt() {
		return Court;
	}

	public void setCourt(CourtBean court) {
		Court = court;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
