/*
 * Caches live-score data and applies pushed updates to cached matches. The bean is stored as the
 * LiveData table, with the raw JSON in the json column. Both static replaceBean overloads take one
 * entry of a soccer or basketball push and fetch the match from PushUtils.I().getMatch, using a
 * sport suffix on the DataID. They then overwrite its status, times and per-team counts. When a
 * favourited match's status moves from 2 to 1, they broadcast a notification.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.BaseBean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 实时数据缓存
 */
@Table(name = "LiveData")
public class LiveDataBean extends BaseBean {
	@Column(name = "json")
	private String jsonResult;
	/**
	 * 截至当前刷新时间
	 */
	@Column(name = "time", isId = true)
	private String time;
	/**
	 * 数据标识
	 */
	private String mac = "";
	/**
	 * 当前显示比赛种类名称
	 */
	private String groupName;
	/**
	 * 星期
	 */
	private String weekDay;
	private String millinsecond;// 服务器时间毫秒

	public String getJsonResult() {
		return jsonResult;
	}

	public void setJsonResult(String jsonResult) {
		this.jsonResult = jsonResult;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public String getMillinsecond() {
		return millinsecond;
	}

	public void setMillinsecond(String millinsecond) {
		this.millinsecond = millinsecond;
	}

	public List<MatchBean> getList() {
		return list;
	}

	public void setList(List<MatchBean> list) {
		this.list = list;
	}

	private List<MatchBean> list;

	/**
	 * Callback for storing a string-keyed ConcurrentHashMap of MatchBean values.
	 */
	public interface LiveListener {
		public void storeCache(ConcurrentHashMap<String, MatchBean> hashUse);
	}

	/**
	 * 替换足球实时推送的更新的相关信息
	 */
	public static void replaceBean(valmenex.com.leray.bean.PublishSoccerLiveBean.DataBeanX.DataBean data,
			valmenex.com.leray.bean.PublishSoccerLiveBean.DataBeanX pushEntry, Context context) {
		// Soccer matches are looked up under the DataID followed by ",0", so DataID 755485 becomes
		// "755485,0"; the basketball overload uses ",1".
		MatchBean updateBean = PushUtils.I().getMatch(pushEntry.getDataID() + ",0");
		// The pushEntry null check comes after pushEntry was already dereferenced for the key, so a null
		// pushEntry fails before this guard. A null data or an uncached match makes the whole push a
		// no-op.
		if (updateBean != null && data != null && pushEntry != null) {
			if (updateBean.getHome() != null) {
				Log.e("process", updateBean.getHome().getName());
			}
			// The old status is read before setStatusAll overwrites it, so the check at the end
			// can compare the status before and after this push; read later, it would show the new
			// value on both sides.
			int status = updateBean.getStatus();
			updateBean.setStatusAll(data.getStatus());
			updateBean.setHalfSocre(data.getHalf());
			updateBean.setNote(data.getNote());
			// The begin time and stamp are replaced only when TimeUtils formats the pushed Date
			// into a non-empty "mm:ss" string. TStartTime below is formatted only as the same
			// check; when that yields text, the raw stamp is stored, not the formatted string.
			String newTime = TimeUtils.getTimeByStampSafe("mm:ss",
					data.getDate());
			if (!TextUtils.isEmpty(newTime)) {
				updateBean.setBeginTimeStamp(data.getDate());
				updateBean.setBeginTime(newTime);
			}
			newTime = TimeUtils.getTimeByStampSafe("mm:ss",
					data.getTStartTime());
			if (!TextUtils.isEmpty(newTime)) {
				updateBean.settStartTime(data.getTStartTime());
			}
			// A missing home team is created and attached first so every setter below has a
			// target; then index 0 of each pushed list goes to home. A null or empty list leaves
			// that count as it was: the sample's null ScorePoint and Corner change nothing, while
			// ScoreAll ["2","2"] sets the score to "2".
			TeamBean home = updateBean.getHome();
			if (home == null) {
				home = new TeamBean();
				updateBean.setHome(home);
			}
			// 比分
			if (data.getScoreAll() != null && data.getScoreAll().size() > 0) {
				home.setScore(data.getScoreAll().get(0));

			}
			// 红牌数
			if (data.getRedCard() != null && data.getRedCard().size() > 0) {
				home.setRed(data.getRedCard().get(0));

			}
			// 黄牌数
			if (data.getYellowCard() != null && data.getYellowCard().size() > 0) {
				home.setYellow(data.getYellowCard().get(0));
			}
			// 点球数
			if (data.getScorePoint() != null && data.getScorePoint().size() > 0) {
				home.setScorePoint(data.getScorePoint().get(0));
			}
			// 角球数
			if (data.getCorner() != null && data.getCorner().size() > 0) {
				home.setCorner(data.getCorner().get(0));
			}

			TeamBean away = updateBean.getAway();
			if (away == null) {
				away = new TeamBean();
				updateBean.setAway(away);
			}
			// Away values need a list of at least two elements, read at index 1; a one-element
			// list updates only the home team.
			if (data.getScoreAll() != null && data.getScoreAll().size() > 1) {
				away.setScore(data.getScoreAll().get(1));
			}

			if (data.getRedCard() != null && data.getRedCard().size() > 1) {
				away.setRed(data.getRedCard().get(1));

			}
			if (data.getYellowCard() != null && data.getYellowCard().size() > 1) {
				away.setYellow(data.getYellowCard().get(1));

			}
			if (data.getScorePoint() != null && data.getScorePoint().size() > 1) {
				away.setScorePoint(data.getScorePoint().get(1));

			}
			if (data.getCorner() != null && data.getCorner().size() > 1) {
				away.setCorner(data.getCorner().get(1));

			}
			// Fires only when isFav is 1, the status read before this push was 2 and the one read
			// after setStatusAll is 1; LiveType names these STATUS_NOSTART and STATUS_ONLIVE. The
			// match itself travels in the NOTIFICATION_YUYUE extra.
			if (status == 2 && updateBean.getStatus() == 1
					&& updateBean.getIsFav() == 1) {// 设置预约
				Intent intent = new Intent();
				intent.putExtra("NOTIFICATION_YUYUE", updateBean);
				BroadCastUtils.sendNotification(context, intent);
			}

		}

	}

	/**
	 * 篮球实时推送的数据更新
	 */
	public static void replaceBean(com.norrilin.nnleraylib.bean.match.PublishBasketSoccerLiveBean.DataBeanX.DataBean data,
			com.norrilin.nnleraylib.bean.match.PublishBasketSoccerLiveBean.DataBeanX pushEntry, Context context) {
		// Basketball uses the ",1" suffix, e.g. "756047,1", and the pushed Time is stored as text
		// played time.
		MatchBean updateBean = PushUtils.I().getMatch(pushEntry.getDataID() + ",1");
		if (updateBean != null && data != null && pushEntry != null) {
			int status = updateBean.getStatus();
			updateBean.setStatusAll(data.getStatus());
			updateBean.setHasPlayedTime(data.getTime() + "");
			// As in the soccer overload, a missing home team is created first. Then AScore
			// positions 0 to 4 go, in order, to the home score, red, yellow, scorePoint and corner
			// fields; each position is checked on its own, so a three-element list fills only the
			// first three. BScore fills the away team by the same positions.
			TeamBean home = updateBean.getHome();
			if (home == null) {
				home = new TeamBean();
				updateBean.setHome(home);
			}
			// 比分
			if (data.getAScore() != null && data.getAScore().size() > 0) {
				home.setScore(data.getAScore().get(0));

			}
			if (data.getAScore() != null && data.getAScore().size() > 1) {
				home.setRed(data.getAScore().get(1));
			}
			if (data.getAScore() != null && data.getAScore().size() > 2) {
				home.setYellow(data.getAScore().get(2));
			}
			if (data.getAScore() != null && data.getAScore().size() > 3) {
				home.setScorePoint(data.getAScore().get(3));
			}
			if (data.getAScore() != null && data.getAScore().size() > 4) {
				home.setCorner(data.getAScore().get(4));
			}
			TeamBean away = updateBean.getAway();
			if (away == null) {
				away = new TeamBean();
				updateBean.setAway(away);
			}
			if (data.getBScore() != null && data.getBScore().size() > 0) {
				away.setScore(data.getBScore().get(0));
			}

			if (data.getBScore() != null && data.getBScore().size() > 1) {
				away.setRed(data.getBScore().get(1));

			}
			if (data.getBScore() != null && data.getBScore().size() > 2) {
				away.setYellow(data.getBScore().get(2));

			}
			if (data.getBScore() != null && data.getBScore().size() > 3) {
				away.setScorePoint(data.getBScore().get(3));

			}
			if (data.getBScore() != null && data.getBScore().size() > 4) {
				away.setCorner(data.getBScore().get(4));

			}
			if (status == 2 && updateBean.getStatus() == 1
					&& updateBean.getIsFav() == 1) {// 设置预约
				Intent intent = new Intent();
				intent.putExtra("NOTIFICATION_YUYUE", updateBean);
				BroadCastUtils.sendNotification(context, intent);
			}

		}

	}

	/**
	 * Pairs two MatchBean values, param and data, in one LyBaseBean.
	 */
	public static class PushLiveBean extends LyBaseBean {
		private MatchBean param;
		private MatchBean data;

		public MatchBean getParam() {
			return param;
		}

		public void setParam(MatchBean param) {
			this.param = param;
		}

		public MatchBean getData() {
			return data;
		}

		public void setData(MatchBean data) {
			this.data = data;
		}
	}
}
