/*
 * Maps a pushed text-live message. It holds an Action, a numeric server time and a list of
 * entries; each entry pairs a DataID with a list of text lines. Each line holds a match time, a
 * message, a sort value, a score string and a side.
 */
package valmenex.com.leray.bean;

import java.io.Serializable;
import java.util.List;

public class PublishBtbLiveTxtBean  extends LyBaseBean implements Serializable{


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
	 * The nested classes implement Serializable themselves because a static nested class gets
	 * nothing from the outer class's interfaces. Java serialization of a bean with a non-empty
	 * Data list relies on this.
	 */
	public static class DataBeanX implements Serializable{
		/**
		 * DataID : 26
		 * Data : [{"MatchTime":"0","Msg":"全场 漂亮亚历克斯-沃斯利前场带球到禁区上抡43#711951;沃斯利中投命中,此球得3分","Sort":3006,"Score":"109: 95","HomeOrAway":1}]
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

		public static class DataBean implements Serializable{
			/**
			 * MatchTime : 0
			 * Msg : 全场 漂亮亚历克斯-沃斯利前场带球到禁区上抡43#711951;沃斯利中投命中,此球得3分
			 * Sort : 3006
			 * Score : 109: 95
			 * HomeOrAway : 1
			 */

			private String MatchTime;
			private String Msg;
			private int Sort;
			/**
			 * Score stays raw text, e.g. "109: 95" with a space after the colon; nothing here
			 * splits it.
			 */
			private String Score;
			/**
			 * Declared String, so fastjson turns the sample's number 1 into "1"; the soccer text
			 * bean declares the same key as int.
			 */
			private String HomeOrAway;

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

			public String getHomeOrAway() {
				return HomeOrAway;
			}

			public void setHomeOrAway(String HomeOrAway) {
				this.HomeOrAway = HomeOrAway;
			}
		}
	}
}
