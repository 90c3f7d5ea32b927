/*
 * Maps a pushed soccer live-score message: an Action, a server time and a list of entries. Each
 * entry pairs a DataID with one DataBean of status, times and two-element per-team lists. The
 * soccer overload of LiveDataBean.replaceBean looks the match up under DataID + ",0" and copies
 * the DataBean onto it.
 */
package valmenex.com.leray.bean;

import java.util.List;

/**
 * The type argument makes the inherited toJson take PublishSoccerLiveBean.class.
 */
public class PublishSoccerLiveBean extends LyBaseBean<PublishSoccerLiveBean> {


	private String Action;
	private String SeverTime;
	private List<DataBeanX> Data;

	public String getAction() {
		return Action;
	}

	public void setAction(String Action) {
		this.Action = Action;
	}

	/**
	 * SeverTime has a setter but no getter, so fastjson can fill it when parsing while
	 * JSON.toJSONString leaves it out.
	 */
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
		 * DataID : 755485
		 * Data : {"Date":1463848484,"Status":4,"Half":"2:2","Note":"BscrPrct:52,41","ScorePoint":null,"Corner":null,"TStartTime":0,"Stats":null,"Score":null,"RedCard":["0","0"],"YellowCard":["1","4"],"ScoreAll":["2","2"]}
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

		/**
		 * replaceBean formats Date and TStartTime as "mm:ss" stamps, passes Status to setStatusAll
		 * and copies Half and Note as text. It reads ScoreAll, RedCard, YellowCard, ScorePoint and
		 * Corner with index 0 for home and 1 for away. Score and Stats are not read there.
		 */
		public static class DataBean {
			/**
			 * Date : 1463848484
			 * Status : 4
			 * Half : 2:2
			 * Note : BscrPrct:52,41
			 * ScorePoint : null
			 * Corner : null
			 * TStartTime : 0
			 * Stats : null
			 * Score : null
			 * RedCard : ["0","0"]
			 * YellowCard : ["1","4"]
			 * ScoreAll : ["2","2"]
			 */

			private long Date;
			private int Status;
			private String Half;
			private String Note;
			/**
			 * May be null, as in the sample; replaceBean then keeps both teams' previous values.
			 */
			private List<String> ScorePoint;
			private List<String> Corner;
			private long TStartTime;
			private String Stats;
			private List<String> Score;
			private List<String> RedCard;
			private List<String> YellowCard;
			/**
			 * The sample ["2","2"] sets both team scores to "2".
			 */
			private List<String> ScoreAll;

			public long getDate() {
				return Date;
			}

			public void setDate(long Date) {
				this.Date = Date;
			}

			public int getStatus() {
				return Status;
			}

			public void setStatus(int Status) {
				this.Status = Status;
			}

			public String getHalf() {
				return Half;
			}

			public void setHalf(String Half) {
				this.Half = Half;
			}

			public String getNote() {
				return Note;
			}

			public void setNote(String Note) {
				this.Note = Note;
			}

			public List<String> getScorePoint() {
				return ScorePoint;
			}

			public void setScorePoint(List<String> ScorePoint) {
				this.ScorePoint = ScorePoint;
			}

			public List<String> getCorner() {
				return Corner;
			}

			public void setCorner(List<String> Corner) {
				this.Corner = Corner;
			}

			public long getTStartTime() {
				return TStartTime;
			}

			public void setTStartTime(long TStartTime) {
				this.TStartTime = TStartTime;
			}

			public String getStats() {
				return Stats;
			}

			public void setStats(String Stats) {
				this.Stats = Stats;
			}

			public List<String> getScore() {
				return Score;
			}

			public void setScore(List<String> Score) {
				this.Score = Score;
			}

			public List<String> getRedCard() {
				return RedCard;
			}

			public void setRedCard(List<String> RedCard) {
				this.RedCard = RedCard;
			}

			public List<String> getYellowCard() {
				return YellowCard;
			}

			public void setYellowCard(List<String> YellowCard) {
				this.YellowCard = YellowCard;
			}

			public List<String> getScoreAll() {
				return ScoreAll;
			}

			public void setScoreAll(List<String> ScoreAll) {
				this.ScoreAll = ScoreAll;
			}
		}
	}
}
