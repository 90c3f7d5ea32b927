/*
 * Carries football technical statistics for upload as one flat list of rows under a match ID. Each
 * row pairs a statistic code and name with a value and a team type. Rows for both sides share the
 * same list and are told apart only by TeamType.
 */
package com.norrilin.nnleraylib.beanxqm;

import java.io.Serializable;
import java.util.List;

/**
 * @description 描述: 上传足球数据
 */
public class UploadFootTeamTechnologyStatusticsBean implements Serializable {
	private long matchId;
	/**数据**/
	private List<UploadFootTechnology> dataList;

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public List<UploadFootTechnology> getDataList() {
		return dataList;
	}

	public void setDataList(List<UploadFootTechnology> dataList) {
		this.dataList = dataList;
	}

	/**
	 * Static, so rows can be built without an outer instance. No field is checked, and rows keep
	 * the order of the list the caller set.
	 */
	public static class  UploadFootTechnology{
		private int Stat;//统计类型码
		private String StatName;//统计项名称
		/**
		 * Stored as any int with no range check; this class itself does not interpret the value.
		 */
		private int TeamType;
		private int StatValue;//统计数值

		public int getStat() {
			return Stat;
		}

		public void setStat(int stat) {
			Stat = stat;
		}

		public String getStatName() {
			return StatName;
		}

		public void setStatName(String statName) {
			StatName = statName;
		}

		public int getStatValue() {
			return StatValue;
		}

		public void setStatValue(int statValue) {
			StatValue = statValue;
		}

		public int getTeamType() {
			return TeamType;
		}

		public void setTeamType(int teamType) {
			TeamType = teamType;
		}
	}
}
