/*
 * Carries a football match result for upload: the match ID, an umpire record, three separate score
 * objects, the winning side's ID and a status code, each behind a plain getter and setter.
 */
package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;

public class UploadFootScoreBean implements Serializable {

	private long MatchID;
	private StaffUmpireBean StaffUmpire;
	/**
	 * ScoreHalf, ScoreAll and Score are independent references. Setting one leaves the others
	 * unchanged, and nothing here derives the full score from the half score.
	 */
	private ScoreBean ScoreHalf;
	private ScoreBean ScoreAll;
	private ScoreBean Score;
	private long WinningParty;
	private int Status;

	public long getMatchID() {
		return MatchID;
	}

	public void setMatchID(long matchID) {
		MatchID = matchID;
	}

	public StaffUmpireBean getStaffUmpire() {
		return StaffUmpire;
	}

	public void setStaffUmpire(StaffUmpireBean staffUmpire) {
		StaffUmpire = staffUmpire;
	}

	public ScoreBean getScoreHalf() {
		return ScoreHalf;
	}

	public void setScoreHalf(ScoreBean scoreHalf) {
		ScoreHalf = scoreHalf;
	}

	public ScoreBean getScoreAll() {
		return ScoreAll;
	}

	public void setScoreAll(ScoreBean scoreAll) {
		ScoreAll = scoreAll;
	}

	public ScoreBean getScore() {
		return Score;
	}

	public void setScore(ScoreBean score) {
		Score = score;
	}

	public long getWinningParty() {
		return WinningParty;
	}

	public void setWinningParty(long winningParty) {
		WinningParty = winningParty;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
