/*
 * Maps a pushed goal message: an Action, a numeric server time and a list of entries keyed by
 * MatchId, each holding per-minute records with home and away GoalBean lists.
 */
package valmenex.com.leray.bean;

import java.util.List;

public class PublishMatchGoalBean extends LyBaseBean{


	private String Action;
	private long SeverTime;
	private List<DataBeanX> Data;

	public String getAction() {
		return Action;
	}

	public void setAction(String Action) {
		this.Action = Action;
	}

	public long getSeverTime() {
		return SeverTime;
	}

	public void setSeverTime(long SeverTime) {
		this.SeverTime = SeverTime;
	}

	public List<DataBeanX> getData() {
		return Data;
	}

	public void setData(List<DataBeanX> Data) {
		this.Data = Data;
	}

	/**
	 * Identifies the match by MatchId, not the DataID used by the other push beans, so code
	 * reading it must use getMatchId.
	 */
	public static class DataBeanX {
		/**
		 * MatchId : 711749
		 * Data : [{"Minute":35,"Home_Goal":[...],"Away_Goal":[]}]
		 */

		private String MatchId;
		/**
		 * Minute : 35
		 * Home_Goal : [...]
		 * Away_Goal : []
		 */

		private List<DataBean> Data;

		public String getMatchId() {
			return MatchId;
		}

		public void setMatchId(String MatchId) {
			this.MatchId = MatchId;
		}

		public List<DataBean> getData() {
			return Data;
		}

		public void setData(List<DataBean> Data) {
			this.Data = Data;
		}

		/**
		 * One record per minute value; in the sample, minute 35 has home goals and an empty away
		 * list, so either side's list may be empty.
		 */
		public static class DataBean {
			private int Minute;

			private List<GoalBean> Home_Goal;
			private List<GoalBean> Away_Goal;

			public int getMinute() {
				return Minute;
			}

			public void setMinute(int Minute) {
				this.Minute = Minute;
			}

			public List<GoalBean> getHome_Goal() {
				return Home_Goal;
			}

			public void setHome_Goal(List<GoalBean> Home_Goal) {
				this.Home_Goal = Home_Goal;
			}

			public List<GoalBean> getAway_Goal() {
				return Away_Goal;
			}

			public void setAway_Goal(List<GoalBean> Away_Goal) {
				this.Away_Goal = Away_Goal;
			}
		}
	}
}
