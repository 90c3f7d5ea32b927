/*
 * Drives a sticky-header RecyclerView of match rows: each row shows one MatchBean, and rows whose
 * millisecond string matches share one header that shows the day, group name and week. A full bind
 * first lays live values from PushUtils over the bean, then wipes the recycled row with setEntry
 * and fills it again with initData, choosing views and colours by match status and sport type.
 * When the adapter is built with showDel, each row can be swiped left to reveal a delete button.
 * mShownDelPos, shared by all holders, records the single open row, and opening another row closes
 * it through a payload-only rebind. Item clicks go to OnItemClickListener with the adapter
 * position that the bind stored as the row's tag.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.SpacesLeftItemDecoration;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * Adapter for one row type (match_body_item) plus a header type. The adapter itself is the click
 * listener of every row, so it is both the list adapter and the click relay.
 */
public class MatchHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, View.OnClickListener {
	/**
	 * Public constant kept by the class; nothing in this class reads it.
	 */
	public static final String   ActionCode    = "MatchHeaderBean";
	private             Context  mContext;
	private             List<MatchBean> mList;
	/**
	 * Tab the list belongs to; the value 2 makes bind send a remove-attention broadcast for rows
	 * that are no longer followed.
	 */
	private             int      tabType       = -1;
	private             String   tabId;                    // 分区id
	private             OnItemClickListener mOnItemClickListener = null;
	/**
	 * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
	 * holder, not to any particular row.
	 */
	private             ItemViewHolder      itemHolder;
	private             boolean             showDel;       // 是否显示删除
	private             boolean             showRili;      // 显示日历头部
	private             StyleNumbers style           = StyleNumbers.getInstance();    //获取尺寸大小类
	/**
	 * Adapter position of the one row whose delete button is open, or -1 when none is; every
	 * holder reads and writes it, which keeps at most one row open.
	 */
	private             int          mShownDelPos    = -1;                             // 显示删除view的pos
	/**
	 * Payload sent with notifyItemChanged to ask for a row to be closed without a full rebind.
	 */
	private static final int CHANGE_DEL_STATE = 11;

	/**
	 * The list is kept by reference, not copied, so changes the caller makes to it show up on the
	 * next bind or count.
	 */
	public MatchHeaderAdapter(List<MatchBean> list, Context context, String tabId, int tabType, boolean showDel) {
		mList = list;
		mContext = context;
		this.tabId = tabId;
		this.tabType = tabType;
		this.showDel = showDel;
	}


	/**
	 * Reads back the position that onBindViewHolder stored as the row's tag. The cast only works
	 * on views whose tag is an Integer, which holds for row item views.
	 */
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(v, (int) v.getTag());
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {       //响应点击事件
		mOnItemClickListener = listener;
	}

	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}


	/**
	 * Every row uses the same layout whatever viewType is, and the adapter is set as the click
	 * listener here once per created view, not on each bind.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater lif = LayoutInflater.from(mContext);
		View view = lif.inflate(R.layout.match_body_item, parent, false);
		view.setOnClickListener(this);
		itemHolder = new ItemViewHolder(view);
		return itemHolder;
	}

	/**
	 * 单独刷新item删除状态用
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
		// With no payload this is a normal rebind; the superclass passes it on to the two-argument
		// onBindViewHolder below.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads); //payload主要用于当需要局部刷新时判断
		} else {
			// Only the first payload is checked, and only the Integer CHANGE_DEL_STATE value does
			// anything; the row scrolls back without touching its other views.
			Object payload = payloads.get(0);
			if (payload instanceof Integer) {
				// Sent by closePrevious when another row starts opening. hideDeleteView(true) then
				// runs on the holder that was bound at this position.
				int state = (int) payload;
				// The reset clears mShownDelPos only if it still records this row, so a newly opened row stays recorded.
				if (state == CHANGE_DEL_STATE && holder instanceof ItemViewHolder) {
					((ItemViewHolder) holder).hideDeleteView(true);
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// When the away, home and sources JSON strings are all empty, the bean is asked to build
		// them from itself before it is shown.
		if (TextUtils.isEmpty(mList.get(position).getAwayJson()) && TextUtils.isEmpty(mList.get(position)
																								.getHomeJson()) && TextUtils.isEmpty(mList.get(position)
																																			 .getSourcesJson())) {
			mList.get(position).saveJson(mList.get(position));
		}
		MatchBean temp = mList.get(position);
		// Key for the live push cache, the match id and sport type joined by a comma, e.g. match
		// 123 of sport 0 gives "123,0".
		String cpId = temp.getMatchId() + "," + temp.getSportType();
		MatchBean live_temp = PushUtils.I().getMatch(cpId);
		// If a pushed live copy exists its values are copied into the list's own bean, so later
		// binds of this row start from the updated values.
		if (live_temp != null) {
			temp.copyLiveValue(live_temp, 1);
		}
		final ItemViewHolder itemHolder = (ItemViewHolder) holder;
		// The tag carries the position that onClick hands to the listener.
		itemHolder.itemView.setTag(position);
		itemHolder.dataBean = temp;
		// currentPos is what the swipe code compares with mShownDelPos and what the follow
		// callback refreshes.
		itemHolder.currentPos = position;
		// setEntry must come before initData: initData often only switches views on, so it relies
		// on the row having been reset to its empty state first.
		itemHolder.setEntry();
		itemHolder.initData();
	}


	// 设置头部
	@Override
	public long getHeaderId(int position) {
		// Rows with equal millisecond strings get the same id and so share one sticky header; a
		// null bean or an empty string gives 0, grouping all such rows together. A non-empty value
		// has to parse as a long.
		if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getMillinsecond())) {
			return Long.valueOf(mList.get(position).getMillinsecond());
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		// Header holders are built from an anonymous ViewHolder subclass because the header needs
		// no fields; its views are looked up again on every bind.
		final LayoutInflater lif = LayoutInflater.from(mContext);
		final View view = lif.inflate(R.layout.item_head01, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header's size and margins are set on every bind rather than once at creation.
		MethodBean.setLayoutSize(holder.itemView, 0, style.DP_24);
		MethodBean.setLayoutMargin(holder.itemView, style.DP_6, 0, style.DP_6, 0);
		LRTextView tv = holder.itemView.findViewById(R.id.item_head_tv);
		MethodBean.setLayoutMargin(tv, style.DP_7, 0, style.DP_3, 0);
		LRTextView tv1 = holder.itemView.findViewById(R.id.item_week_tv);
		// With an empty day the header shows only the group name; otherwise it shows the day, a
		// space and the group name, e.g. day "D" and group "G" give "D G".
		tv.setText(TextUtils.isEmpty(mList.get(position).getDay()) ? mList.get(position).getGroupName() : (mList.get(position).getDay() + " " + mList.get(position).getGroupName()));
		tv1.setText(mList.get(position).getWeek());
	}


	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]+");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be created before data arrives.
		if (mList == null) {
			return 0;
		}
		return mList.size();
	}

	/**
	 * Returns the first stored MatchBean with the same contentId, or null when there is none or
	 * the query throws.
	 */
	private MatchBean getLCacheBean(MatchBean temp) {
		MatchBean cacheMatchBean = null;
		try {
			cacheMatchBean = LitePal.where("contentId=?", temp.getContentId()).findFirst(MatchBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cacheMatchBean;
	}


	/**
	 * Holds one row's views, its bound bean and position, and its swipe state. Inner, so it reads
	 * and writes the adapter's mShownDelPos and style directly.
	 */
	private class ItemViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Set by the adapter on each full bind; the click listeners made at creation read it at
		 * click time, so they act on the current bean, not the first one.
		 */
		public MatchBean dataBean;
		/**
		 * Adapter position from the last full bind; it is used to match this row against
		 * mShownDelPos.
		 */
		public int       currentPos;
		private LRTextView tvName;
		private View       layoutTourmament;
		private View         layoutAwayScore;
		private View         layoutHomeScore;
		private LRTextView   tvRemarks;
		private ImageView    iconMark;
		private LRTextView tvState;
		private LinearLayout llMatchLiveStatus;
		private ImageView    ivMatchLiveStatusImg;
		private LRTextView   tvMatchLiveStatusInfo;
		public  ImageView    ivMatchGif;
		private ImageView    ivTourmament;
		private LRTextView   tvRound;
		private ImageView    ivAttention;
		private LRTextView   tvTime;
		private LRTextView   tvScorePrev;
		public  LRTextView   tvDel;                                             // 预约删除
		public  LinearLayout llYuyue;                                           // 预约布局
		private LRImageView  homeLogo;
		private LRImageView  awayLogo;
		private LRTextView   homeName;
		private LRTextView   awayName;
		private LRTextView   tvType;
		private ImageView    homeWin;
		private ImageView    awayWin;
		private LRTextView   tvHomeScore;
		private LRTextView   tvAwayScore;
		private LRTextView   tvHomeDcount;
		private LRTextView   tvAwayDcount;
		private RecyclerView rvAuthor;
		private View divideLine;
		// 滑动相关
		private float   clickX  = 0;
		/**
		 * clickX and mDownY hold the ACTION_DOWN point, clickX2 the latest move x, and scorll the
		 * signed horizontal distance while dragging or the scroll width once the row is open.
		 */
		private float   mDownY  = 0;                                          // 判断抬起是否是同一点
		private float   clickX2 = 0;
		private int     scorll  = 0;
		/**
		 * Cleared as soon as a move leaves the touch slop, so ACTION_UP can tell a tap from a
		 * swipe.
		 */
		private boolean isClick = true;


		public ItemViewHolder(View view) {
			super(view);
			initRecyItem(view);
		}

		/**
		 * Looks up and sizes every view once per holder; data-dependent state is left to setEntry
		 * and initData.
		 */
		private void initRecyItem(View view) {
			llYuyue = view.findViewById(R.id.llYuyue);
			tvDel = view.findViewById(R.id.tvDel_Yuyue);
			tvDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes a null listener, so no refresh is started from here after the
					// request.
					dataBean.sendYuyue(mContext, null);
				}
			});
			MethodBean.setTextViewSize_24(tvDel);
			// Scaling comes from StyleNumbers sizes, so layout dimensions follow that class rather
			// than the XML values.
			MethodBean.setLayoutMargin(view, style.DP_6, 0, style.DP_6, 0);
			MethodBean.setLayoutSize(view.findViewById(R.id.layout), 0, style.DP_74);
			tvType = view.findViewById(R.id.tvStartMatchType);
			tvType.setNoChanged(true);
			iconMark = view.findViewById(R.id.iconMark);
			MethodBean.setTextViewSize_18(tvType);
			tvName = view.findViewById(R.id.tvName);
			MethodBean.setTextViewSize_28(tvName);
			MethodBean.setLayoutMargin(tvName, style.DP_12, style.DP_27, style.DP_10, style.DP_27);
			tvScorePrev = view.findViewById(R.id.tvScorePrev);
			MethodBean.setTextViewSize_18(tvScorePrev);
			homeName = view.findViewById(R.id.home_name);
			homeName.setNoChanged(true);
			awayName = view.findViewById(R.id.away_name);
			awayName.setNoChanged(true);
			homeLogo = view.findViewById(R.id.home_logo);
			awayLogo = view.findViewById(R.id.away_logo);
			tvRemarks = view.findViewById(R.id.tvRemarks);
			MethodBean.setLayoutSize(tvRemarks, 0, style.DP_22);
			MethodBean.setTextViewSize_20(tvRemarks);
			homeWin = view.findViewById(R.id.home_win);
			awayWin = view.findViewById(R.id.away_win);
			MethodBean.setLayoutSize(homeWin, style.DP_4, style.DP_8);
			MethodBean.setLayoutSize(awayWin, style.DP_4, style.DP_8);
			rvAuthor = view.findViewById(R.id.rvAuthor);
			// The author avatar list is set to horizontal once here; its adapter is replaced on
			// each bind in initData.
			MethodBean.setRvHorizontal(rvAuthor, mContext);

			MethodBean.setViewMarginWithRelative(true, view.findViewById(R.id.layoutRight), style.DP_103, 0, style.DP_7, 0, style.DP_10, 0);
			tvHomeScore = view.findViewById(R.id.home_score);
			tvAwayScore = view.findViewById(R.id.away_score);
			MethodBean.setTextViewSize_34(tvHomeScore);
			MethodBean.setTextViewSize_34(tvAwayScore);
			MethodBean.setViewMarginWithRelative(true, homeLogo, style.DP_22, style.DP_22, style.DP_12, 0, style.DP_8, 0);
			MethodBean.setViewMarginWithRelative(true, awayLogo, style.DP_22, style.DP_22, style.DP_12, 0, style.DP_8, 0);
			tvHomeDcount = view.findViewById(R.id.tvHomeDcount);
			tvAwayDcount = view.findViewById(R.id.tvAwayDcount);
			MethodBean.setTextViewSize_24(tvHomeDcount);
			MethodBean.setTextViewSize_24(tvAwayDcount);

			layoutHomeScore = view.findViewById(R.id.layoutHomeScore);
			layoutAwayScore = view.findViewById(R.id.layoutAwayScore);
			tvHomeScore.setMinHeight(style.DP_24);
			tvAwayScore.setMinHeight(style.DP_24);
			MethodBean.setLayoutMargin(layoutHomeScore, style.DP_5, style.DP_8, style.DP_12, style.DP_6);
			MethodBean.setLayoutMargin(layoutAwayScore, style.DP_5, 0, style.DP_12, style.DP_11);
			MethodBean.setTextViewSize_28(homeName);
			MethodBean.setTextViewSize_28(awayName);

			ivAttention = view.findViewById(R.id.ivLiveAttention);
			MethodBean.setViewMarginWithRelative(true, ivAttention, style.DP_18, style.DP_18, 0, 0, style.DP_15, 0);

			tvTime = view.findViewById(R.id.tvStartMatchTime);
			ivTourmament = view.findViewById(R.id.ivTourmament);
			MethodBean.setViewMarginWithLinear(true, ivTourmament, style.DP_13, style.DP_10, 0, 0, style.DP_2, 0);
			MethodBean.setLayoutMargin(tvTime, style.DP_5, 0, 0, 0);
			MethodBean.setTextViewSize_22(tvTime);
			layoutTourmament = view.findViewById(R.id.layoutTourmament);
			LRTextView tvTourmament = view.findViewById(R.id.tvTourmament);
			MethodBean.setTextViewSize_22(tvTourmament);
			tvState = view.findViewById(R.id.tvState);
			MethodBean.setTextViewSize_22(tvState);
			divideLine = view.findViewById(R.id.divideLine);
			MethodBean.setLayoutMargin(divideLine, style.DP_13,0, style.DP_13, 0);

			ivAttention.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The follow icon sends the request for the bound bean; only success redraws
					// the row, through a full rebind of currentPos, and an error leaves the icon
					// as it is.
					dataBean.sendYuyue(mContext, new MatchBean.YuYueListener() {
						@Override
						public void onDone() {
							notifyItemChanged(currentPos);
						}

						@Override
						public void onError() {
						}
					});
				}
			});

			llMatchLiveStatus = view.findViewById(R.id.llMatchLiveStatus);
			ivMatchLiveStatusImg = view.findViewById(R.id.ivMatchLiveStatusImg);
			MethodBean.setLayoutSize(ivMatchLiveStatusImg, style.DP_13, style.DP_10);
			tvMatchLiveStatusInfo = view.findViewById(R.id.tvMatchLiveStatusInfo);
			MethodBean.setTextViewSize_22(tvMatchLiveStatusInfo);
			ivMatchGif = view.findViewById(R.id.ivMatchGif);
			// The animated image is loaded once per holder, and binds only toggle its visibility.
			Glide.with(mContext).load(R.drawable.match_miao).into(ivMatchGif);
			tvRound = view.findViewById(R.id.tvRound);
			MethodBean.setTextViewSize_20(tvRound);

		}


		/**
		 * Fills the row from dataBean after setEntry has reset it. Team, author and score values
		 * come first, then the status switch (4, 3, 2, 1) picks which views and colours show;
		 * other status values leave the reset state for those views.
		 */
		public void initData() {
			// The touch listener is attached again on every bind when deletion is enabled, and the
			// row's open or closed scroll is restored for its position.
			if (showDel) handleShowDelItem();
			ScorePushSetingBean scb = null;
			try {
				// Push settings for this sport are looked up by the sport type as a string; scb
				// stays null when the query fails or finds nothing, and it is passed on to the
				// name helpers.
				scb = LitePal.where("sportType = ?", dataBean.getSportType() + "").findFirst(ScorePushSetingBean.class);
			} catch (Exception e) {
			}
			TeamBean homeBean = null, awayBean = null;
			if (!TextUtils.isEmpty(dataBean.getNote())) {
				tvRemarks.setVisibility(View.VISIBLE);
				tvRemarks.setText(dataBean.getNote());
			}
			tvType.setText(MethodBean.getMatchName(dataBean, scb));
			tvTime.setText(dataBean.getBeginTimeNoDate());
			if (!TextUtils.isEmpty(dataBean.getCompetetionRound())) {
				tvRound.setVisibility(View.VISIBLE);
				tvRound.setText(dataBean.getCompetetionRound());
			}

			if (dataBean.getHome() != null) {
				homeBean = dataBean.getHome();
				homeName.setText(MethodBean.getTeamName(homeBean, scb));
				// The team bean gets the match's sport type before its logo loads, falling back to
				// the default home or away icon.
				homeBean.setSportType(dataBean.getSportType());
				homeLogo.loadImageQuicklyNoA(homeBean.getLogo(), ConstantsBean.DEFEULT_HOMEICON);
			}

			if (dataBean.getAway() != null) {
				awayBean = dataBean.getAway();
				awayName.setText(MethodBean.getTeamName(awayBean, scb));
				awayBean.setSportType(dataBean.getSportType());
				awayLogo.loadImageQuicklyNoA(awayBean.getLogo(), ConstantsBean.DEFEULT_AWAYICON);
			}

			// A program row hides both teams and their scores and shows the competition name and a
			// mark icon instead. INVISIBLE on the score blocks keeps their space in the layout.
			if (dataBean.isProgram()) {
				homeLogo.setVisibility(View.GONE);
				homeName.setVisibility(View.GONE);
				layoutHomeScore.setVisibility(View.INVISIBLE);
				awayWin.setVisibility(View.GONE);
				awayLogo.setVisibility(View.GONE);
				awayName.setVisibility(View.GONE);
				layoutAwayScore.setVisibility(View.INVISIBLE);
				tvName.setVisibility(View.VISIBLE);
				tvName.setText(dataBean.getCompetetionName());
				iconMark.setVisibility(View.VISIBLE);
			} else {
				homeLogo.setVisibility(View.VISIBLE);
				homeName.setVisibility(View.VISIBLE);
				layoutHomeScore.setVisibility(View.VISIBLE);
				awayWin.setVisibility(View.VISIBLE);
				awayLogo.setVisibility(View.VISIBLE);
				awayName.setVisibility(View.VISIBLE);
				layoutAwayScore.setVisibility(View.VISIBLE);
			}

			////////////////////////////////////// 初始化作者头像的显示
			rvAuthor.setVisibility(View.GONE);
			// Authors are deduplicated by sourceId, id "0" is skipped and at most five are kept,
			// e.g. ids 0, a, a, b give a, b; the list stays hidden if none are left.
			Map<String, String> mAuthorMaps = new HashMap<>();
			if (dataBean.getSources() != null && dataBean.getSources().size() > 0) {
				List<MatchBean.SourcesBean> authorSourcesList = new ArrayList<>();
				for (MatchBean.SourcesBean sourcesBean : dataBean.getSources()) {
					if (!sourcesBean.getSourceId().equals("0") && !mAuthorMaps.containsKey(sourcesBean.getSourceId()) && authorSourcesList.size() < 5) {
						mAuthorMaps.put(sourcesBean.getSourceId(), sourcesBean.getSourceId());
						authorSourcesList.add(sourcesBean);
					}
				}
				if (authorSourcesList.size() > 0) {
					LivingWatcherAdapter2 liveItemAuthorAdapter = new LivingWatcherAdapter2(mContext, authorSourcesList);
					rvAuthor.setAdapter(liveItemAuthorAdapter);
					// The holder's RecyclerView survives rebinds, so the spacing decoration is
					// added only the first time.
					if (rvAuthor.getItemDecorationCount() == 0) {
						rvAuthor.addItemDecoration(new SpacesLeftItemDecoration());
					}
					rvAuthor.setVisibility(View.VISIBLE);
				}
			}

			// Both win marks start hidden, and the score comparisons below show at most one of
			// them.
			homeWin.setVisibility(View.GONE);
			awayWin.setVisibility(View.GONE);
			String home_score;
			String away_score;
			String home_score_send;
			String away_score_send;
			int home_score_int = 0;
			int away_score_int = 0;
			String hasTwo = "";
			if (homeBean != null && awayBean != null) {
				home_score = homeBean.getScore();
				away_score = awayBean.getScore();
				home_score_send = TextUtils.isEmpty(homeBean.getScorePoint()) ?
						"" : homeBean.getScorePoint();
				away_score_send = TextUtils.isEmpty(awayBean.getScorePoint()) ?
						"" : awayBean.getScorePoint();


				// Scores that are empty or fail the integer check count as 0 in the comparisons.
				if (!TextUtils.isEmpty(home_score) && MethodBean.isInteger(homeBean.getScore())) {
					try {
						home_score_int = Integer.parseInt(homeBean.getScore());
					} catch (Exception e) {
					}
				}
				if (!TextUtils.isEmpty(awayBean.getScore()) && MethodBean.isInteger(awayBean.getScore())) {
					try {
						away_score_int = Integer.parseInt(awayBean.getScore());
					} catch (Exception e) {
					}
				}
				int home_sen_int = 0, away_sen_int = 0;
				// Only when both teams have a score point is it compared: the higher side gets the
				// darker colour on both its score texts and its win mark, and a tie greys both
				// points.
				if ((!TextUtils.isEmpty(homeBean.getScorePoint()) && !TextUtils.isEmpty(awayBean.getScorePoint()))) {
					try {
						home_sen_int = Integer.parseInt(homeBean.getScorePoint());
						away_sen_int = Integer.parseInt(awayBean.getScorePoint());
						if (home_sen_int > away_sen_int) {

							tvHomeDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
							tvAwayDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							homeWin.setVisibility(View.VISIBLE);
							tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
							tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
						} else if (home_sen_int < away_sen_int) {
							tvHomeDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							tvAwayDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
							awayWin.setVisibility(View.VISIBLE);
							tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
						} else {
							tvHomeDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							tvAwayDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
						}
					} catch (Exception e) {

					}
				}
				// A previous-leg score of -1 on either side means no two-leg total. Otherwise each
				// side's point, previous score and score are summed, e.g. home 1+2+0 and away
				// 0+1+1 give "两回合 3-2".
				if (homeBean.getScorePrev() != -1 && awayBean.getScorePrev() != -1) {
					hasTwo = TextUtils.isEmpty(hasTwo) ? "" : "   ";
					hasTwo += "两回合 " + (home_sen_int + homeBean.getScorePrev() + home_score_int)
							+ "-" + (away_sen_int + awayBean.getScorePrev() + away_score_int);
				}
				if (!TextUtils.isEmpty(hasTwo)) {
					tvScorePrev.setText(hasTwo);
					tvScorePrev.setVisibility(View.VISIBLE);
				}

			} else {
				// Without both teams every score string is empty and both integers are 0, so the
				// status cases below show blank scores.
				home_score = "";
				away_score = "";
				home_score_send = "";
				away_score_send = "";
				home_score_int = 0;
				away_score_int = 0;
			}
			switch (dataBean.getStatus()) {
				case 4:
					//升降初始化
					llMatchLiveStatus.setVisibility(View.GONE);
					// Status 4 takes one of two paths depending on noBeginDispaly: it shows like a
					// match that has not started, or like a finished match with its exception
					// text.
					ivAttention.setVisibility(View.INVISIBLE);
					layoutTourmament.setVisibility(View.GONE);
					layoutHomeScore.setVisibility(View.VISIBLE);
					layoutAwayScore.setVisibility(View.VISIBLE);
					tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));
					if (!TextUtils.isEmpty(dataBean.exceptionDispaly())) {
						tvState.setVisibility(View.VISIBLE);
						tvState.setText(dataBean.exceptionDispaly());
					}
					// 未开赛显示
					if (dataBean.noBeginDispaly()) {
						// Not started: the scores are hidden, the names get a right margin, and
						// the follow icon shows in its followed or unfollowed form.
						layoutHomeScore.setVisibility(View.INVISIBLE);
						layoutAwayScore.setVisibility(View.INVISIBLE);
						MethodBean.setLayoutMargin(homeName,0, 0, style.DP_15, 0);
						MethodBean.setLayoutMargin(awayName,0, 0, style.DP_15, 0);
						//预约
						ivAttention.setVisibility(View.VISIBLE);
						if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
							ivAttention.setImageResource(R.drawable.icon_followed_1);
						} else {
							ivAttention.setImageResource(R.drawable.icon_follow);
							// On tab type 2, a row that is not followed sends a remove-attention
							// broadcast with its key on every bind.
							if (2 == tabType) {
								BroadCastUtils.sendRemoveAttention(mContext, dataBean.getKey());
							}
						}
						// 异常显示 如果是未开赛
						return;
					} else {
						// Scores are read again from the bean here; the results match the homeBean
						// and awayBean values read above, since those are the same objects.
						if (dataBean.getHome() != null) {
							home_score = dataBean.getHome().getScore();
						}
						if (dataBean.getAway() != null) {
							away_score = dataBean.getAway().getScore();
						}
						if (dataBean.getHome() != null && !TextUtils.isEmpty(dataBean.getHome().getScore()) && MethodBean.isInteger(dataBean.getHome().getScore())) {
							home_score_int = Integer.parseInt(dataBean.getHome().getScore());
						}
						if (dataBean.getAway() != null && !TextUtils.isEmpty(dataBean.getAway().getScore()) && MethodBean.isInteger(dataBean.getAway().getScore())) {
							away_score_int = Integer.parseInt(dataBean.getAway().getScore());
						}
						// The higher integer score gets the darker colour and the win mark; on a
						// tie the colours stay as setEntry left them.
						if (home_score_int < away_score_int) {
							tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
							awayWin.setVisibility(View.VISIBLE);
						} else if (home_score_int > away_score_int) {
							tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
							tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
							homeWin.setVisibility(View.VISIBLE);
						}
						if (home_score != null)
							tvHomeScore.setText(home_score);
						if (away_score != null)
							tvAwayScore.setText(away_score);
						// Score points show in brackets, e.g. "(3)", and an empty point gives an
						// empty text.
						tvHomeDcount.setText(TextUtils.isEmpty(home_score_send) ? "" : ("(" + home_score_send + ")"));
						tvAwayDcount.setText(TextUtils.isEmpty(away_score_send) ? "" : ("(" + away_score_send + ")"));
					}
					break;
				case 3:
					// Finished: author avatars and live status are hidden even if authors were set
					// above.
					rvAuthor.setVisibility(View.GONE);
					llMatchLiveStatus.setVisibility(View.GONE);
					//预约显示
					ivAttention.setVisibility(View.INVISIBLE);
					//显示比分
					layoutHomeScore.setVisibility(View.VISIBLE);
					layoutAwayScore.setVisibility(View.VISIBLE);
					tvType.setTextColor(ContextCompat.getColor(mContext, R.color.text_9c9b9b));
					if (home_score_int < away_score_int) {
						tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
						tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
						awayWin.setVisibility(View.VISIBLE);
					} else if (home_score_int > away_score_int) {
						tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
						tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
						homeWin.setVisibility(View.VISIBLE);
					}
					if (home_score != null)
						tvHomeScore.setText(home_score);
					if (away_score != null)

						tvAwayScore.setText(away_score);

					tvHomeDcount.setText(TextUtils.isEmpty(home_score_send) ? "" : ("(" + home_score_send + ")"));
					tvAwayDcount.setText(TextUtils.isEmpty(away_score_send) ? "" : ("(" + away_score_send + ")"));
					MatchBean cacheBean = getLCacheBean(dataBean);
					tvState.setVisibility(View.VISIBLE);
					// A program row reads as the end of a live stream; any other row reads as
					// finished.
					if (dataBean.isProgram()) {
						tvState.setText("直播结束");
					} else {
						tvState.setText("已结束");
					}
					// layoutTourmament is reset to GONE by setEntry, so it ends up visible only
					// when hasCollection is not 1.
					if (dataBean.getHasCollection() == 1 && dataBean.getHasRecord() == 1) {
						// 两者都有时保持原样
					} else if (dataBean.getHasCollection() == 1) {
						layoutTourmament.setVisibility(View.GONE);
					} else {
						layoutTourmament.setVisibility(View.VISIBLE);
					}
					break;
				case 2:
					//升降初始化
					layoutHomeScore.setVisibility(View.INVISIBLE);
					// Upcoming: scores are hidden, the start time and follow icon show, and the
					// live-status line says which kind of coverage is planned.
					layoutAwayScore.setVisibility(View.INVISIBLE);
					tvTime.setVisibility(View.VISIBLE);
					MethodBean.setLayoutMargin(homeName,0, 0, style.DP_15, 0);
					MethodBean.setLayoutMargin(awayName,0, 0, style.DP_15, 0);
					//预约
					ivAttention.setVisibility(View.VISIBLE);
					if (dataBean != null && dataBean.getIsFav() == MatchBean.ATTENTION) {
						ivAttention.setImageResource(R.drawable.icon_followed_1);
					} else {
						ivAttention.setImageResource(R.drawable.icon_follow);
						if (2 == tabType) {
							BroadCastUtils.sendRemoveAttention(mContext, dataBean.getKey());
						}
					}

					llMatchLiveStatus.setVisibility(View.VISIBLE);
					tvState.setVisibility(View.GONE);
					tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
					ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
					tvMatchLiveStatusInfo.setVisibility(View.VISIBLE);
					// Coverage type 1 is text, 2 and 4 are video, 3 is animation; any other value
					// hides the icon and says no live coverage.
					switch (dataBean.getHaveLiveType()) {
						case 1:
							ivMatchLiveStatusImg.setImageResource(R.drawable.image_text2);
							tvMatchLiveStatusInfo.setText("文字直播");
							break;
						case 2:
						case 4:
							ivMatchLiveStatusImg.setImageResource(R.drawable.icon_video);
							tvMatchLiveStatusInfo.setText("视频直播");
							break;
						case 3:
							ivMatchLiveStatusImg.setImageResource(R.drawable.icon_animlive);
							tvMatchLiveStatusInfo.setText("动画直播");
							break;
						default:
							ivMatchLiveStatusImg.setVisibility(View.GONE);
							ivMatchGif.setVisibility(View.GONE);
							tvState.setVisibility(View.GONE);
							tvMatchLiveStatusInfo.setText("暂无直播");
							break;
					}
					break;
				case 1:
					//升降初始化
					layoutAwayScore.setVisibility(View.VISIBLE);
					// In play: scores and the live-status line show in live colours, and the
					// follow icon stays hidden.
					layoutHomeScore.setVisibility(View.VISIBLE);
					llMatchLiveStatus.setVisibility(View.VISIBLE);
					tvMatchLiveStatusInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
					ivAttention.setVisibility(View.INVISIBLE);
					// The icon picked here stays. The status text set in this block is replaced
					// below by the clock or period text, whichever sport branch runs.
					if (dataBean.isProgram()) {
						ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
						ivMatchLiveStatusImg.setImageResource(R.drawable.live_type_video);
						tvMatchLiveStatusInfo.setText("直播中");
					} else {
						switch (dataBean.getHaveLiveType()) {
							case 1:
								ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
								ivMatchLiveStatusImg.setImageResource(R.drawable.image_text6);
								tvMatchLiveStatusInfo.setText("文字直播");

								break;
							case 2:
							case 4:
								ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
								ivMatchLiveStatusImg.setImageResource(R.drawable.live_type_video);
								tvMatchLiveStatusInfo.setText("视频直播");
								break;
							case 3:
								ivMatchLiveStatusImg.setVisibility(View.VISIBLE);
								ivMatchLiveStatusImg.setImageResource(R.drawable.live_anima);
								tvMatchLiveStatusInfo.setText("动画直播");
								break;

							default:
								ivMatchLiveStatusImg.setVisibility(View.GONE);
								break;
						}
					}

					/******下面的是每个比赛的状态字段进行判断，*****/
					if (dataBean.getSportType() == 0) {
						// Sport type 0 shows the moving marker for statusAll 1, 3, 8 and 9 only
						// once a start time is set, and takes its text from playTime(1).
						switch (dataBean.getStatusAll()) {
							case 1:
							case 3:
							case 8:
							case 9:
								if (dataBean.gettStartTime() == 0) {
									ivMatchGif.setVisibility(View.GONE);
								} else
									ivMatchGif.setVisibility(View.VISIBLE);
								break;
							default:
								ivMatchGif.setVisibility(View.GONE);
						}
						tvMatchLiveStatusInfo.setText(dataBean.playTime(1));

					} else {
						tvMatchLiveStatusInfo.setText(dataBean.disPlayBasketOnline(1));

						// Other sports: for statusAll 1, 3, 5 and 7 a played time of "0" swaps the
						// online text for the matching period label and hides the marker, and 10
						// does the same with the extra-time label; otherwise the marker shows.
						// Values not listed keep the marker hidden from setEntry.
						switch (dataBean.getStatusAll()) {
							case 1:
								if (dataBean.getHasPlayedTime().equals("0")) {
									ivMatchGif.setVisibility(View.GONE);
									tvMatchLiveStatusInfo.setText("第一节");
								} else
									ivMatchGif.setVisibility(View.VISIBLE);
								break;
							case 7:
								if (dataBean.getHasPlayedTime().equals("0")) {
									ivMatchGif.setVisibility(View.GONE);
									tvMatchLiveStatusInfo.setText("第四节");
								} else
									ivMatchGif.setVisibility(View.VISIBLE);
								break;
							case 5:
								if (dataBean.getHasPlayedTime().equals("0")) {
									ivMatchGif.setVisibility(View.GONE);
									tvMatchLiveStatusInfo.setText("第三节");
								} else
									ivMatchGif.setVisibility(View.VISIBLE);

								break;
							case 3:
								if (dataBean.getHasPlayedTime().equals("0")) {
									ivMatchGif.setVisibility(View.GONE);
									tvMatchLiveStatusInfo.setText("第二节");
								} else
									ivMatchGif.setVisibility(View.VISIBLE);
								break;
							case 10:
								if (dataBean.getHasPlayedTime().equals("0")) {
									ivMatchGif.setVisibility(View.GONE);
									tvMatchLiveStatusInfo.setText("加时赛");
								} else
									ivMatchGif.setVisibility(View.VISIBLE);
								break;
							case 2:

							case 4:

							case 6:
							case 8:
							case 11:
								ivMatchGif.setVisibility(View.GONE);
						}
					}

					// Live scores use the same colour on both sides, with no win mark for either.
					tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
					tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
					if (home_score != null)
						tvHomeScore.setText(home_score);
					if (away_score != null)
						tvAwayScore.setText(away_score);
					tvHomeDcount.setText(TextUtils.isEmpty(home_score_send) ? "" : ("(" + home_score_send + ")"));
					tvAwayDcount.setText(TextUtils.isEmpty(away_score_send) ? "" : ("(" + away_score_send + ")"));
					tvState.setVisibility(View.GONE);

					break;
			}
		}

		/**
		 * 全部刷新纯净数据，清空 item View 的显示效果；
		 */
		public void setEntry() {
			// Puts every view that initData changes back to its default, since a recycled holder
			// still shows the previous row's visibility, text, colour and margins.
			tvRemarks.setVisibility(View.GONE);
			iconMark.setVisibility(View.GONE);
			tvName.setText("");
			tvName.setVisibility(View.GONE);

			llMatchLiveStatus.setVisibility(View.GONE);
			tvType.setText("");
			tvRound.setText("");
			tvRound.setVisibility(View.GONE);
			tvTime.setText("");
			tvTime.setVisibility(View.GONE);
			tvHomeScore.setText("");
			tvHomeDcount.setText("");
			tvAwayDcount.setText("");
			tvAwayScore.setText("");
			homeName.setText("");
			awayName.setText("");
			tvScorePrev.setText("");
			tvScorePrev.setVisibility(View.GONE);
			tvState.setText("");
			tvState.setVisibility(View.GONE);
			tvMatchLiveStatusInfo.setText("");

			ivMatchLiveStatusImg.setVisibility(View.GONE);
			ivAttention.setVisibility(View.INVISIBLE);
			layoutTourmament.setVisibility(View.GONE);
			ivMatchGif.setVisibility(View.GONE);
			tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
			tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));

			tvHomeDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
			tvAwayDcount.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
			// Clears the right margin that the not-started paths add to the team names.
			MethodBean.setLayoutMargin(homeName,0, 0, 0, 0);
			MethodBean.setLayoutMargin(awayName,0, 0, 0, 0);
		}


		/**
		 * 隐藏删除 view
		 */
		public void hideDeleteView(boolean reSet) {
			// Scrolls the row back closed. With reSet the drag distance is also zeroed, and the
			// shared open-row record is cleared if it pointed at this row; without reSet only the
			// scroll changes.
			llYuyue.scrollTo(0, 0);
			if (reSet) {
				scorll = 0;
				if (mShownDelPos == currentPos) {
					mShownDelPos = -1;
				}
			}
		}

		/**
		 * 显示删除 view
		 */
		public void showDeleteView() {
			// Scrolls by scorll pixels, which after a completed swipe equals the delete button's
			// width.
			llYuyue.scrollTo(scorll, 0);
		}

		/**
		 * 处理左滑删除
		 */
		private void handleShowDelItem() {
			// Swipe-to-delete handling: a left drag follows the finger up to a third of the button
			// width; on release the row either snaps fully open or closes.
			llYuyue.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The snap threshold is a third of the delete button's measured width, e.g. a
					// 180 px button gives 60 px.
					int def = tvDel.getMeasuredWidth() / 3;
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Each new touch starts out as a possible tap and from zero distance.
							isClick = true;
							scorll = 0;
							clickX = event.getX(); //移动起点
							mDownY = event.getY();
							break;
						case MotionEvent.ACTION_MOVE:
							// The tap check is made again on every move against the down point, so
							// the last move decides whether the release counts as a tap.
							isClick = isClickEvent(v, event);
							//移动中更新scrollX为手指滑动的距离
							clickX2 = event.getX();
							// Negative for a left swipe. With the 60 px threshold, a 40 px left
							// drag gives -40 and scrolls the row 40 px; past -60 the row stops
							// following and waits for the release to snap.
							scorll = (int) (clickX2 - clickX);
							int slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
							if (Math.abs(scorll) > slop) {
								if (scorll < 0 && scorll > -def) {
									// Any other row still open is closed as soon as this one
									// starts moving, which keeps the single-open-row rule.
									closePrevious();
									llYuyue.scrollTo(-scorll, 0);
								}
							}
							break;
						case MotionEvent.ACTION_UP:
							// A tap on the open row closes it instead of clicking; a tap on any
							// other row is passed on as a click.
							if (isClick) {
								if (mShownDelPos >= 0 && mShownDelPos == currentPos) {
									hideDeleteView(true);
								} else {
									v.performClick();
								}
							} else {
								// On release past the threshold the row snaps fully open to the
								// button's width and becomes the one recorded open row; anything
								// shorter closes it and clears the record if it held this row.
								if (scorll <= -def) {
									closePrevious();
									scorll = tvDel.getMeasuredWidth();
									showDeleteView();
									mShownDelPos = currentPos;
								} else {
									hideDeleteView(true);
								}
							}
							break;
						case MotionEvent.ACTION_CANCEL:
							// Cancel resets the shared record only when this row is the recorded
							// one, then returns false so the cancel is not consumed.
							hideDeleteView(mShownDelPos == currentPos);
							return false;
						default:
							return false;
					}
					// DOWN, MOVE and UP are consumed, so the row gets the whole gesture.
					return true;
				}

				/**
				 * 处理下一个显示的时候关掉上一个显示的，只会显示一个，保证其它的不显示
				 */
				private void closePrevious() {
					// Only a different, still-recorded row is closed, through a payload rebind;
					// its holder then clears the record in hideDeleteView.
					if (mShownDelPos >= 0 && mShownDelPos != currentPos) {
						notifyItemChanged(mShownDelPos, CHANGE_DEL_STATE);
					}
				}

				// Counts as a tap only while both the x and y distance from the down point stay
				// within the system touch slop.
				private boolean isClickEvent(View view, MotionEvent event) {
					float disX = Math.abs(event.getX() - clickX);          //点击坐标和抬起坐标差
					float disY = Math.abs(event.getY() - mDownY);          //点击坐标和抬起坐标差
					int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
					return disX <= slop && disY <= slop;
				}
			});

			//如果当前pos就是记录的显示pos，则显示删除view
			if (mShownDelPos == currentPos) {
				showDeleteView();
			} else {
				hideDeleteView(false);
			}
		}
	}

	public void setShowRili(boolean showRili) {
		this.showRili = showRili;
	}
}
