/*
 * Maps a pushed basketball live-score message: an Action, a server time and a list of entries,
 * each pairing a DataID with one DataBean of Status, Time and per-team score lists. The basketball
 * overload of LiveDataBean.replaceBean takes one entry and its DataBean, finds the cached match
 * under DataID + ",1" and copies these values onto it.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

public class PublishBasketSoccerLiveBean extends LyBaseBean{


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
		 * DataID : 756047
		 * Data : {"Status":1,"Time":148,"AScore":[103,98,1,10,14],"BScore":[99,89,4,11,9]}
		 */

		private String DataID;
		private DataBean Data;

		public String getDataID() {
			return DataID;
		}

		public void setDataID(String DataID) {
			this.DataID = DataID;
		}

		public DataBean getData() {
			return Data;
		}

		public void setData(DataBean Data) {
			this.Data = Data;
		}

		public static class DataBean {
			/**
			 * Status : 1
			 * Time : 148
			 * AScore : [103,98,1,10,14]
			 * BScore : [99,89,4,11,9]
			 */

			private int Status;
			/**
			 * replaceBean stores this as text in the match's played time, so 148 becomes "148".
			 */
			private int Time;
			/**
			 * replaceBean reads up to five positions into the home team's score, red, yellow,
			 * scorePoint and corner fields; the sample [103,98,1,10,14] gives score "103" and
			 * corner "14".
			 */
			private List<String> AScore;
			private List<String> BScore;

			public int getStatus() {
				return Status;
			}

			public void setStatus(int Status) {
				this.Status = Status;
			}

			public int getTime() {
				return Time;
			}

			public void setTime(int Time) {
				this.Time = Time;
			}

			public List<String> getAScore() {
				return AScore;
			}

			public void setAScore(List<String> AScore) {
				this.AScore = AScore;
			}

			public List<String> getBScore() {
				return BScore;
			}

			public void setBScore(List<String> BScore) {
				this.BScore = BScore;
			}
		}
	}
}
