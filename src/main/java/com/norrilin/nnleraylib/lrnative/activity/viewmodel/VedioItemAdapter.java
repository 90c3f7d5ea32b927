/*
 * Shows match cards built from R.layout.index_live_item: two teams with logos, scores, date, time,
 * competition name and live status. Before each bind, onBindViewHolder swaps the item's MatchBean
 * for a newer one from PushUtils when one exists. ToutiaoViewHolder.setDatas then fills the team
 * views and leaves scores and status to MatchBean.setMatchStatus. Card width depends on isToutiao,
 * read when each holder is built. Clicks go to the MyItemClickListener given to
 * setOnItemClickLisenter, and onViewRecycled clears Glide loads on the holder's images.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class VedioItemAdapter extends RecyclerView.Adapter {

	private List<DisplayDatas> mList;
	private Context mContext;
	/**
	 * Chooses card width when holders are built. True gives half of (shorter screen side minus
	 * DP_35); false gives half of the shorter side.
	 */
	private boolean isToutiao;
	/**
	 * Holds only the most recently created holder; each onCreateViewHolder replaces it.
	 */
	private RecyclerView.ViewHolder mHolder;
	private StyleNumbers style = StyleNumbers.getInstance();
	/**
	 * Each holder copies this listener when it is created. It must therefore be set before holders
	 * exist, because holders made earlier keep the value they copied, which may be null.
	 */
	private MyItemClickListener listener;

	public VedioItemAdapter(Context context, List<DisplayDatas> displayDataList, boolean isToutiao) {
		super();
		this.mList = displayDataList;
		this.mContext = context;
		this.isToutiao = isToutiao;
	}

	/**
	 * Glide's clear cancels pending loads into these views, so a reused holder does not show, or
	 * later receive, a logo meant for its previous row.
	 */
	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof ToutiaoViewHolder){
			ToutiaoViewHolder holder2 = (ToutiaoViewHolder) holder;
			if (holder2.ivFirstTeamIcon != null) {
				Glide.with(mContext).clear(holder2.ivFirstTeamIcon);
			}
			if (holder2.ivLiveType != null) {
				Glide.with(mContext).clear(holder2.ivLiveType);
			}
			if (holder2.ivSecondTeamIcon != null) {
				Glide.with(mContext).clear(holder2.ivSecondTeamIcon);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(mContext, R.layout.index_live_item, null);
		mHolder = new ToutiaoViewHolder(view,listener);
		return mHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the default view type is ever returned, so onCreateViewHolder always builds a
		// ToutiaoViewHolder.
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		if (viewHolder instanceof ToutiaoViewHolder) {
			ToutiaoViewHolder holder = (ToutiaoViewHolder) viewHolder;
			// setMatch writes into the element of mList itself, so a pushed MatchBean stays on the
			// item for later binds even after PushUtils no longer returns it.
			DisplayDatas displayDatas = mList.get(position);
			if (displayDatas.getMatch() != null) {
				// The lookup key joins id and sport type with a comma; for example, match id 123
				// with sport type 1 gives "123,1".
				String matchIds = displayDatas.getMatch().getMatchId() + "," + displayDatas.getMatch().getSportType();
				MatchBean matcheBean2 = PushUtils.I().getMatch(matchIds);
				if (matcheBean2 != null) {
					displayDatas.setMatch(matcheBean2);
				}
			}
			holder.setDatas(displayDatas);
		}
	}
	@Override
	public int getItemCount() {
		// A null list counts as empty, so no binding happens.
		return mList == null ? 0 : mList.size();
	}
	public void setOnItemClickLisenter(MyItemClickListener listener){
		this.listener = listener;
	}

	/**
	 * 资讯头条页面
	 *
	 */
	public class ToutiaoViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private LRImageView ivFirstTeamIcon, ivSecondTeamIcon;
		private LRTextView tvFirstTeamName, tvSecondTeamName;
		private LRTextView tvFirstScore, tvSecondScore, tvDate, tvTime;
		private LRTextView tvMatchName;
		private View firstTag,secondTag;
		private ImageView ivLiveType;
		private LinearLayout llMatchStatus;
		private LRTextView tvMatchStatus;
		private MatchBean matchBean;
		/**
		 * A copy of the adapter's listener taken at construction; later setOnItemClickLisenter
		 * calls do not reach this holder.
		 */
		private MyItemClickListener listener;
		public ToutiaoViewHolder(View view,MyItemClickListener listener) {
			super(view);
			this.listener = listener;
			rootView = view.findViewById(R.id.rlIndexLiveList);
			// Taking the shorter side makes the card width independent of orientation; for
			// example, a 1080 × 1920 screen gives widthSC = 540.
			int WIDTH = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT);
			int widthSC = WIDTH / 2;


			if (isToutiao) {
				// For example, with a 1080-px shorter side and DP_35 at 105 px, the card is (1080
				// − 105) / 2 = 487 px wide, since integer division drops the .5.
				int availableWidth = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT)-style.DP_35;
				MethodBean.setLayoutSize(rootView,availableWidth/2,0);

			} else {
				MethodBean.setLayoutSize(rootView,widthSC, 0);

			}

			// Padding is DP_14 on the left and top, none on the right, and DP_10 at the bottom.
			rootView.setPadding(style.DP_14,style.DP_14,0,style.DP_10);

			MethodBean.setLayoutMargin(view.findViewById(R.id.rl_away),0,style.DP_3,0,style.DP_7);

			ivFirstTeamIcon = (LRImageView) view.findViewById(R.id.ivFirstTeamIcon);
			ivSecondTeamIcon  = (LRImageView) view.findViewById(R.id.ivSecondTeamIcon);
			
			MethodBean.setLayoutSize(ivFirstTeamIcon,style.DP_18,style.DP_18);
			MethodBean.setLayoutSize(ivSecondTeamIcon,style.DP_18,style.DP_18);
			
			tvFirstTeamName = (LRTextView) view.findViewById(R.id.tvFirstTeamName);
			MethodBean.setTextViewSize_22(tvFirstTeamName);
			MethodBean.setLayoutMargin(tvFirstTeamName,style.DP_6,0,style.DP_6,0);
			tvSecondTeamName = (LRTextView) view.findViewById(R.id.tvSecondTeamName);
			MethodBean.setTextViewSize_22(tvSecondTeamName);

			MethodBean.setLayoutMargin(tvSecondTeamName,style.DP_6,0,style.DP_6,0);
			tvFirstScore = (LRTextView) view.findViewById(R.id.tvFirstScore);
			MethodBean.setTextViewSize_24(tvFirstScore);

			MethodBean.setLayoutMargin(tvFirstScore,0,0,style.DP_12,0);

			tvSecondScore = (LRTextView) view.findViewById(R.id.tvSecondScore);
			MethodBean.setTextViewSize_24(tvSecondScore);
			MethodBean.setLayoutMargin(tvSecondScore,0,0,style.DP_12,0);
			firstTag = view.findViewById(R.id.first_tag);
			secondTag = view.findViewById(R.id.second_tag);
			MethodBean.setLayoutSize(firstTag,style.DP_6,style.DP_6);
			MethodBean.setLayoutSize(secondTag,style.DP_6,style.DP_6);
			// Both tag dots start visible; setMatchStatus receives them on every bind and decides
			// their final state.
			firstTag.setVisibility(View.VISIBLE);
			secondTag.setVisibility(View.VISIBLE);

			tvDate = (LRTextView) view.findViewById(R.id.tvMatchDate);
			tvTime = (LRTextView) view.findViewById(R.id.tvMatchTime);
			MethodBean.setTextViewSize_18(tvDate);
			MethodBean.setTextViewSize_18(tvTime);
			MethodBean.setLayoutMargin(tvDate,style.DP_3,0,0,0);
			MethodBean.setLayoutMargin(tvTime,style.DP_3,0,0,0);
			MethodBean.setLayoutMargin(view.findViewById(R.id.ll_bottom),0,0,style.DP_12,0);
			tvMatchName = (LRTextView) view.findViewById(R.id.tvMatchName);
			MethodBean.setTextViewSize_18(tvMatchName);

			ivLiveType = (ImageView) view.findViewById(R.id.iv_livetype);

			MethodBean.setLayoutSize(ivLiveType,style.DP_12,style.DP_9);
			
			llMatchStatus = (LinearLayout) view.findViewById(R.id.llMatchStatus);
			tvMatchStatus = (LRTextView) view.findViewById(R.id.tvMatchStatus);
			MethodBean.setTextViewSize_18(tvMatchStatus);
			MethodBean.setLayoutMargin(tvMatchStatus,style.DP_3,0,0,0);

			MethodBean.setLayoutMargin(view.findViewById(R.id.line),0,style.DP_3,0,style.DP_3);


		}

		public void setDatas(DisplayDatas dataBean) {
			// A new listener is attached on each bind. It looks up getAdapterPosition at click
			// time, so the reported position stays right after items move.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(v,getAdapterPosition());
					}
				}
			});
			// Each bind records the item through CacheManager before any match checks, so items
			// without a match are recorded too.
			CacheManager.saveIndexItemModel(dataBean);
			matchBean = dataBean.getMatch();
			// With no match the texts shown by the recycled holder are cleared.
			if (matchBean == null) {
				tvFirstTeamName.setText("");
				tvSecondTeamName.setText("");
				tvFirstScore.setText("");
				tvSecondScore.setText("");
				tvDate.setText("");
				tvTime.setText("");
				tvMatchStatus.setText("");
				tvMatchName.setText("");
				return;
			}
			TeamBean homeBean = matchBean.getHome();
			TeamBean awayBean = matchBean.getAway();
			// A missing team clears its logo load and name, so a reused holder does not keep the
			// previous row's team. The default icon constant differs between the home and away
			// sides.
			if (homeBean != null) {
				LRImgLoadUtil.loadByDisplayType(ivFirstTeamIcon, homeBean.getLogo(), 3, ConstantsBean.DEFEULT_HOMEICON);
				tvFirstTeamName.setText(homeBean.getName());

			} else {
				Glide.with(mContext).clear(ivFirstTeamIcon);
				tvFirstTeamName.setText("");
			}
			if (awayBean != null) {
				LRImgLoadUtil.loadByDisplayType(ivSecondTeamIcon, awayBean.getLogo(), 3, ConstantsBean.DEFEULT_AWAYICON);
				tvSecondTeamName.setText(awayBean.getName());
			} else {
				Glide.with(mContext).clear(ivSecondTeamIcon);
				tvSecondTeamName.setText("");
			}
			tvMatchName.setText(matchBean.getCompetetionShortName());
			// MatchBean writes the scores, live icon, status text, date, time and both tags
			// itself; this holder sets none of those on this path.
			matchBean.setMatchStatus(tvFirstScore, tvSecondScore, ivLiveType, tvMatchStatus, tvDate, tvTime,
					firstTag, secondTag);

		}

		/**
		 * Reads matchBean only when clicked, so it uses the match from the latest setDatas. Only
		 * status values 17 and 0 lead to sendYuyue, which is called with a null second argument.
		 */
		private View.OnClickListener yuyueListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (matchBean.getStatusAll() == 17 || matchBean.getStatusAll() == 0) {
					//未开始状态才响应点击事件
					matchBean.sendYuyue(mContext, null);
				}
			}
		};

	}
}
