package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.ChangePlayer;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.ReliDataBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.TrendChartView;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailAdapter extends RecyclerView.Adapter {
	private BaseActivity mContext;

	class LiveDetailViewHolder extends RecyclerView.ViewHolder {
		/**
		 * This is per-row selection state for the heat-map, history and recent-match filters. It
		 * lives on the holder, so it persists while this holder is reused.
		 */
		private int selectReliTeam = 0;
		private int selectHomeReliPlayer = 0;
		private int selectAwayReliPlayer = 0;
		private int selectReliType = 0;
		private int currentTeamType = 0;
		private String currentTeamName = "";
		private List<ReliFtbDataBean.BallPathDataBean> reliPathList = new ArrayList<>();
		private List<String> strTypeList = new ArrayList<>();
		private List<ReliFtbDataBean.SelectTypesBean> typeList = new ArrayList<>();
		private List<ReliFtbDataBean.TeamSelectsBean> reliTeamList = new ArrayList<>();
		private List<String> strTeamList = new ArrayList<>();
		private List<ReliFtbDataBean.PlayerSelectsBean> reliPlayerList = new ArrayList<>();
		private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> popPlayerList = new ArrayList<>();

		private RecyclerView recyclerHead;
		private RecyclerView recyclerBody;
		private LinearLayout match_root_view;

		private ReliDataBean btbReliData;
		private TrendChartView lineChar;

		public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;

		private BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> historyAdapter;
		private LiveDetailDataBean.LeagueMatchListBean historyBean;
		private LiveDetailDataBean.LeagueMatchListBean resentHome = null;
		private LiveDetailDataBean.LeagueMatchListBean resentAway = null;
		private boolean isClickHome = true;
		private List<LiveDetailDataBean.CompetetionSituationBean> bsSaiKuangs = new ArrayList<>();// 篮球赛况
		private List<LiveDetailDataBean.CompetetionSituationBean> fbSaiKuangs = new ArrayList<>();// 足球赛况
		private int currentProspect = 0;
		private List<ReliDataBean.PlayerGroupsBean> btbPlayers=new ArrayList<>();
		private int currentTeamIndex=0;
		/**
		 * The selected basketball period starts at 5 rather than 0.
		 */
		private int currentBtbQ=5;
		private String strCurrentQ="";
		private int currentHomeBtbPlayer=0;
		private int currentAwayBtbPlayer=0;
		private List<ReliDataBean.BtbThermalDatasBean> btbPaths=new ArrayList<>();
		private List<ReliDataBean.BtbGroupDatasBean> btbQList=new ArrayList<>();
		private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentHomePlayerBean;
		private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentAwayPlayerBean;

		private View foulPauseLayout;
		private RelativeLayout headerLayout;
		private LRImageView ivHomeStrengthHead;
		private LRImageView ivAwayStrengthHead;
		private LRTextView tvHomeStrengthText;
		private LRTextView tvAwayStrengthText;
		private LRTextView tvHomeText;
		private LRTextView tvAwayText;
		private LRTextView tvFoulText;
		private LRTextView tvAwayFoulCount, tvHomeFoulCount, tvHomPauseCount, tvAwayPauseCount;

		private View layoutStrength;
		private View layoutMark;
		private View layoutChar;
		private View lineQ1, lineQ2, lineQ3, lineQ4, lineQ5;
		private View layoutSenceControl;
		private LRTextView tvSingleNull;
		private View rlSingleNull;
		private View viewSceneLine;
		private RelativeLayout clickGuessAway, clickGuessHome;
		private LinearLayout rlSaikuangStart;
		private View rlReliSelect;
		private ImageView ivSingleNull, ivReliStart, ivSaikuangEnd;
		private RelativeLayout rlReliExplain;
		private View llBasketMatch;
		private LinearLayout llShemenExplain, llChuanqiuExplain, llGuess, llDisributeHeader,
				llDisributeShowType, llLiveTypeLayout;
		private RecyclerView rvLiveDetailType, rvVertical, rvHorizontal;
		private LRImageView ivTechnologHome, ivTechnologAway;
		private LRTextView tvTechnologHome, tvTechnologAway, tvNullItem, tvBtbPlayer, tvFtbPlayer;
		private RelativeLayout llTechnologLayout;
		private LinearLayout llZhenrongSelect;// 阵容选择
		private LRTextView tabGuessPing, tvGuessPing;
		private RelativeLayout rlGuessPing, rlGuessHome, rlGuessAway;
		private RelativeLayout rlClickSelectPlayer, rlBtbClickPlayer;
		private X5WebView webBtbReli;
		private X5WebView webFtbReli;
		private RelativeLayout rlHistoryLayout;
		private LRImageView ivGuessHomeIcon, ivGuessAwayIcon;
		private LRTextView tvGuessHome, tvGuessHomeFootBall, tvGuessAway, tvGuessAwayFootBall;

		private LinearLayout llBtbReli, llFtbReli;
		private LinearLayout llHR_Home, llHR_Away, llBenChangHR_Home, llBenChangHR_Away, llBenChangHR,
				llDoubleLive, llShare;
		private LRImageView ivBenChangHR_Home, ivBenChangHR_Away;
		private LRTextView tvBenChangHR_Home, tvBenChangHR_Away;

		private LRImageView ivSubHomeIcon, ivSubAwayIcon;
		private LRTextView tvMovementHome, tvMovementAway, tvSubHomeTitle, tvSubAwayTitle;
		private RelativeLayout rlSubHeaderLayout;
		private LinearLayout llLiveDetail, llLiveDetailVideo;
		private RecyclerView rvSubHome, rvSubAway;
		private RelativeLayout rlSubBasketLayout;
		private Switch swLiveDetailVideo;
		private LRImageView ivBtbIcon;

		private RelativeLayout rlFtbTab1, rlFtbTab2, rlFtbTab3;
		private LRTextView tvFtbTab1, tvFtbTab2, tvFtbTab3;
		private RelativeLayout rlFootCoach;
		private RelativeLayout rlFootCoachbg;

		private LRTextView tvReliAway, tvReliHome;
		private LRTextView tvReliStart;
		private LRTextView tvBtbQ1, tvBtbQ2, tvBtbQ3, tvBtbQ4, tvBtbQ5, tvBtbQ6;
		private LRTextView tvBtbStartExplan1, tvBtbStartExplan2, tvBtbStartExplan3;
		private LRTextView tvBtbEndExplan1, tvBtbEndExplan2, tvBtbEndExplan3;

		private LRTextView tvTitle;
		private LRTextView tvDes;

		private LRImageView ivCoachIcon, ivCoachHomeIcon, ivCoachAwayIcon;
		private LRTextView tvCoachJL, tvCoachTeam;
		private LRTextView tvCoachHome, tvCoachHomeName, tvCoachHomeBZ, tvCoachAway, tvCoachAwayName, tvCoachAwayBZ;
		private RelativeLayout rlCoach, rlCoachMain, rlBasketCoach;

		private boolean hisSameCom=false;
		private boolean hisSameHomeAway=false;
		private boolean history6=false;
		private boolean history12=false;
		private boolean resentCom=false;
		private boolean resentHomeAway=false;
		private boolean resent10=false;
		private boolean resent20=false;
		private int leftSession=0;
		private int rightSession=0;

		/**
		 * The view lookups happen once here, so the fields above are bound before any data is
		 * applied.
		 */
		public LiveDetailViewHolder(View view) {
			super(view);
			initView(view);
		}
	}

	/**
	 * Maps an event code to its icon. The image is cleared first so that a recycled view given an
	 * unknown code shows nothing rather than the previous event's icon. Codes 6 and 7 and any
	 * other unlisted value leave the view empty.
	 */
	private void setLiveType(int val, ImageView view) {
		// goals = 0,penalty = 1,ownGoals = 2,yellowCards = 3,redCards = 4,punish
		// = 5,fumble = 8
		view.setImageDrawable(null);
		switch (val) {
		case 0:
			// "进球";
			view.setImageResource(R.drawable.live_goal);
			break;
		case 1:
			// "点球";
			view.setImageResource(R.drawable.live_penaltykick);
			break;
		case 2:
			// "乌龙球";
			view.setImageResource(R.drawable.live_owngoal);
			break;
		case 3:
			// "黄牌";
			view.setImageResource(R.drawable.live_yellowcard);
			break;
		case 4:
			// "红牌";
			view.setImageResource(R.drawable.live_recard);
			break;
		case 5:
			// "罚点球";
			view.setImageResource(R.drawable.live_punish);
			break;
		case 8:
			// "失误";
			view.setImageResource(R.drawable.live_fumble);
			break;
		case 101:
			// "换人（上）";
			view.setImageResource(R.drawable.live_swapin);
			break;
		case 102:
			// "换人（下）";
			view.setImageResource(R.drawable.live_swapout);
			break;
		case 103:
			// "助攻";
			view.setImageResource(R.drawable.live_zhugong);
			break;

		}
	}

	/**
	 * Fills the layout with one inflated row per substitution, showing the incoming player, the
	 * outgoing player and the change time. It assumes that when change items are present, the up,
	 * down and time lists are all non-null.
	 */
	private void addHuanRen(LinearLayout layout, ChangePlayer playersDatas) {
		// 换人列表
		if (playersDatas.getChangeItems() == null) {
			return;
		}
		// Old rows are cleared only after the null check, so a payload with no change items leaves
		// the previous list on screen instead of emptying it.
		layout.removeAllViews();
		ChangePlayer.ChangeItem changeItem = playersDatas.getChangeItems();

		int count = 0;
		int timeCount = changeItem.getChangeTime().size();
		int downCount = changeItem.getDownPlayer().size();
		int upCount = changeItem.getUpPlayer().size();

		// The row count is the longest of the three lists, so no substitution is dropped when the
		// server sends lists of different lengths. Example: 3 up players, 2 down players and 4
		// times give 4 rows.
		count = Math.max(upCount, downCount);
		if (count < timeCount) {
			count = timeCount;
		}
		for (int i = 0; i < count; i++) {
			View huanrenView = View.inflate(mContext, R.layout.changge_playerlayout, null);
			LRTextView tvUpName = (LRTextView) huanrenView.findViewById(R.id.tvChangeUpName);
			MethodBean.setTextViewSize_18(tvUpName);
			LRTextView tvUpPos = (LRTextView) huanrenView.findViewById(R.id.tvChangeUpPos);
			MethodBean.setTextViewSize_18(tvUpPos);
			LRTextView tvDownName = (LRTextView) huanrenView.findViewById(R.id.tvChangeDownName);
			MethodBean.setTextViewSize_18(tvDownName);
			LRTextView tvDownPos = (LRTextView) huanrenView.findViewById(R.id.tvChangeDownPos);
			MethodBean.setTextViewSize_18(tvDownPos);
			LRImageView upIcon = (LRImageView) huanrenView.findViewById(R.id.ivChangeUp);

			ImageView eventIcon1 = (ImageView) huanrenView.findViewById(R.id.ivUp1);
			ImageView eventIcon2 = (ImageView) huanrenView.findViewById(R.id.ivUp2);
			ImageView eventIcon3 = (ImageView) huanrenView.findViewById(R.id.ivUp3);
			ImageView eventIcon4 = (ImageView) huanrenView.findViewById(R.id.ivUp4);
			ImageView eventIcon5 = (ImageView) huanrenView.findViewById(R.id.ivUp5);
			ImageView eventIcon6 = (ImageView) huanrenView.findViewById(R.id.ivUp6);
			ImageView eventIcon7 = (ImageView) huanrenView.findViewById(R.id.ivUp7);
			ImageView eventIcon8 = (ImageView) huanrenView.findViewById(R.id.ivUp8);

			ImageView eventIconDown1 = (ImageView) huanrenView.findViewById(R.id.ivDown1);
			ImageView eventIconDown2 = (ImageView) huanrenView.findViewById(R.id.ivDown2);
			ImageView eventIconDown3 = (ImageView) huanrenView.findViewById(R.id.ivDown3);
			ImageView eventIconDown4 = (ImageView) huanrenView.findViewById(R.id.ivDown4);
			ImageView eventIconDown5 = (ImageView) huanrenView.findViewById(R.id.ivDown5);
			ImageView eventIconDown6 = (ImageView) huanrenView.findViewById(R.id.ivDown6);
			ImageView eventIconDown7 = (ImageView) huanrenView.findViewById(R.id.ivDown7);
			ImageView eventIconDown8 = (ImageView) huanrenView.findViewById(R.id.ivDown8);
			String picUrl = "";

			// A row is drawn only where the list is long enough and the entry is non-null, so
			// uneven up, down and time lists leave blank cells instead of failing; the name and
			// position fields then keep the inflated layout's defaults.
			if (changeItem.getUpPlayer().size() > i && changeItem.getUpPlayer().get(i) != null) {
				PlayerBean upPlayer = changeItem.getUpPlayer().get(i);

				// 上场球员

				String upName = upPlayer.getName();
				// Only the part after the last "." is shown, so "J.Smith" becomes "Smith". A name
				// with no dot gives a one-element array and stays whole.
				String[] nameArrays = upPlayer.getName().split("\\.");
				if (nameArrays != null && nameArrays.length > 0) {
					upName = nameArrays[nameArrays.length - 1];
				}
				// A "·"-separated name overrides the dot split and keeps its last segment, so
				// "A.B·C" shows "C" rather than "B·C". The contains check skips a second split for
				// names without "·".
				if (upPlayer.getName().contains("·")) {
					String[] nameArrays2 = upPlayer.getName().split("·");
					if (nameArrays2 != null && nameArrays2.length > 0) {
						upName = nameArrays2[nameArrays2.length - 1];
					}
				}
				tvUpName.setText(upName);

				if (upPlayer.getStrPictrue() != null && upPlayer.getStrPictrue().size() > 0) {
					List<String> photoList = upPlayer.getStrPictrue();
					// Each event picture goes into a fixed icon slot by its index. Only the first
					// eight fit, because the layout has eight slots per side; indexes 8 and above
					// match no case and are dropped.
					for (int index = 0; index < photoList.size(); index++) {
						switch (index) {
						case 0:
							ChangePlayer.setThingImage(eventIcon1, photoList.get(index), mContext);
							break;
						case 1:
							ChangePlayer.setThingImage(eventIcon2, photoList.get(index), mContext);
							break;
						case 2:
							ChangePlayer.setThingImage(eventIcon3, photoList.get(index), mContext);
							break;
						case 3:
							ChangePlayer.setThingImage(eventIcon4, photoList.get(index), mContext);
							break;
						case 4:
							ChangePlayer.setThingImage(eventIcon5, photoList.get(index), mContext);
							break;
						case 5:
							ChangePlayer.setThingImage(eventIcon6, photoList.get(index), mContext);
							break;
						case 6:
							ChangePlayer.setThingImage(eventIcon7, photoList.get(index), mContext);
							break;
						case 7:
							ChangePlayer.setThingImage(eventIcon8, photoList.get(index), mContext);
							break;
						}

					}
				}

				picUrl = upPlayer.getLogo();
				String pos = "";
				if (!TextUtils.isEmpty(upPlayer.getShirtNo())) {
					// The shirt number comes before the position with a spacer, so "10" and "FW"
					// give "10号   FW". Either part is left out when it is empty.
					pos += upPlayer.getShirtNo() + "号   ";
				}
				if (!TextUtils.isEmpty(upPlayer.getPosition())) {
					pos += upPlayer.getPosition();
				}

				tvUpPos.setText(pos);
			}

			// This runs even when the up player is missing, so picUrl stays "" and the row falls
			// back to the default player icon.
			upIcon.loadImageWithDefault(picUrl, ConstantsBean.DEFAULTE_PLARICON);

			// 下场球员
			String picDownUrl = "";
			LRImageView downIcon = (LRImageView) huanrenView.findViewById(R.id.ivChangeDown);
			if (changeItem.getDownPlayer().size() > i && changeItem.getDownPlayer().get(i) != null) {
				PlayerBean downPlayer = changeItem.getDownPlayer().get(i);
				if (downPlayer.getStrPictrue() != null && downPlayer.getStrPictrue().size() > 0) {
					List<String> photoList = downPlayer.getStrPictrue();
					for (int index = 0; index < photoList.size(); index++) {
						switch (index) {
						case 0:
							ChangePlayer.setThingImage(eventIconDown1, photoList.get(index), mContext);
							break;
						case 1:
							ChangePlayer.setThingImage(eventIconDown2, photoList.get(index), mContext);
							break;
						case 2:
							ChangePlayer.setThingImage(eventIconDown3, photoList.get(index), mContext);
							break;
						case 3:
							ChangePlayer.setThingImage(eventIconDown4, photoList.get(index), mContext);
							break;
						case 4:
							ChangePlayer.setThingImage(eventIconDown5, photoList.get(index), mContext);
							break;
						case 5:
							ChangePlayer.setThingImage(eventIconDown6, photoList.get(index), mContext);
							break;
						case 6:
							ChangePlayer.setThingImage(eventIconDown7, photoList.get(index), mContext);
							break;
						case 7:
							ChangePlayer.setThingImage(eventIconDown8, photoList.get(index), mContext);
							break;

						}

					}
				}
				String downName = downPlayer.getName();
				String[] nameArrays = downPlayer.getName().split("\\.");
				if (nameArrays != null && nameArrays.length > 0) {
					downName = nameArrays[nameArrays.length - 1];
				}
				if (downPlayer.getName().contains("·")) {
					String[] nameArrays2 = downPlayer.getName().split("·");
					if (nameArrays2 != null && nameArrays2.length > 0) {
						downName = nameArrays2[nameArrays2.length - 1];
					}
				}
				String pos = "";
				picDownUrl = downPlayer.getLogo();
				tvDownName.setText(downName);
				if (!TextUtils.isEmpty(downPlayer.getShirtNo())) {
					pos += downPlayer.getShirtNo() + "号   ";
				}
				if (!TextUtils.isEmpty(downPlayer.getPosition())) {
					pos += downPlayer.getPosition();
				}

				tvDownPos.setText(pos);
			}

			// As on the up side, a missing down player leaves picDownUrl as "" and the default
			// icon is loaded.
			downIcon.loadImageWithDefault(picDownUrl, ConstantsBean.DEFAULTE_PLARICON);

			// 时间
			LRTextView tvTime = (LRTextView) huanrenView.findViewById(R.id.tvTime);
			MethodBean.setTextViewSize_18(tvTime);
			// The minute mark is appended after the time text, so a time of "67" shows "67'". When
			// the entry is missing, the time text is left as the layout sets it.
			if (changeItem.getChangeTime().size() > i && changeItem.getChangeTime().get(i) != null) {
				tvTime.setText(changeItem.getChangeTime().get(i).getStrTime() + "'");
			}

			layout.addView(huanrenView);
		}

	}

	public void refreshGoal() {

	}
}
