/*
 * Maps a pushed soccer text-live message: an Action, a server time kept as a string and a list of
 * entries, each pairing a DataID with a list of commentary lines.
 */
package valmenex.com.leray.bean;

import java.util.List;

public class PublishSoccerLiveTxtBean  extends LyBaseBean{


	private String Action;
	private String SeverTime;
	private List<DataBeanX> Data;

	public String getAction() {
		return Action;
	}

	public void setAction(String Action) {
		this.Action = Action;
	}

	public String getSeverTime() {
		return SeverTime;
	}

	public void setSeverTime(String SeverTime) {
		this.SeverTime = SeverTime;
	}

	public List<DataBeanX> getData() {
		return Data;
	}

	public void setData(List<DataBeanX> Data) {
		this.Data = Data;
	}

	public static class DataBeanX {
		/**
		 * DataID : 753909
		 * Data : [{"MatchTime":"84","Msg":"乌兹别克斯坦 - 短暂的中断结束后恢复比赛","Sort":5004,"EventType":null,"Score":"0: 0","HomeOrAway":0}]
		 */

		private String DataID;
		private List<DataBean> Data;

		public String getDataID() {
			return DataID;
		}

		public void setDataID(String DataID) {
			this.DataID = DataID;
		}

		public List<DataBean> getData() {
			return Data;
		}

		public void setData(List<DataBean> Data) {
			this.Data = Data;
		}

		/**
		 * Each line carries the match minute as a string, the message text, a sort number, the
		 * score as text such as "0: 0", an event type and an int side.
		 */
		public static class DataBean {
			/**
			 * MatchTime : 84
			 * Msg : 乌兹别克斯坦 - 短暂的中断结束后恢复比赛
			 * Sort : 5004
			 * EventType : null
			 * Score : 0: 0
			 * HomeOrAway : 0
			 */

			private String MatchTime;
			private String Msg;
			/**
			 * Typed Object, so fastjson keeps whatever JSON value arrives, null in the sample;
			 * callers must check its runtime type before use.
			 */
			private Object EventType;
			private int Sort;
			private String Score;
			/**
			 * Declared int, so a missing key leaves 0, the same value the sample sends.
			 */
			private int HomeOrAway;

			public String getMatchTime() {
				return MatchTime;
			}

			public void setMatchTime(String MatchTime) {
				this.MatchTime = MatchTime;
			}

			public String getMsg() {
				return Msg;
			}

			public void setMsg(String Msg) {
				this.Msg = Msg;
			}

			public Object getEventType() {
				return EventType;
			}

			public void setEventType(Object EventType) {
				this.EventType = EventType;
			}

			public int getSort() {
				return Sort;
			}

			public void setSort(int Sort) {
				this.Sort = Sort;
			}

			public String getScore() {
				return Score;
			}

			public void setScore(String Score) {
				this.Score = Score;
			}

			public int getHomeOrAway() {
				return HomeOrAway;
			}

			public void setHomeOrAway(int HomeOrAway) {
				this.HomeOrAway = HomeOrAway;
			}
		}
	}
}
