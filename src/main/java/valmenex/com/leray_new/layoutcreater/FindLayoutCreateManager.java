/*
 * Builds the RecyclerView adapters for the find, team, player, transfer-ranking and personal-page
 * screens. Each method returns an anonymous BaseRecycleViewAdapter whose convert method binds one
 * bean to one row layout. Callers get the shared manager from getInstance, request an adapter with
 * a context and a data list, and attach it to their own RecyclerView. Several binders compare the
 * holder position with that same list to decide whether a divider is shown. Margins and sizes come
 * from the StyleNumbers object cached at construction, and text sizes come from the static
 * MethodBean_2 helpers. Taps open other screens through activity lauch methods or
 * OperationManagementTools. Some rows build a second adapter for a nested RecyclerView inside the
 * row.
 */
package valmenex.com.leray_new.layoutcreater;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.bean.AttentPerson;
import com.norrilin.nnleraylib.bean.circle.CirclePersonalMainPageBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.PlayerBottomDataBean;
import com.norrilin.nnleraylib.bean.match.PlayerNewsBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.match.TeamNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamPlayerBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import valmenex.com.leray.index.adapter.HomeTeamRvAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.bean.menu.TeamPageTab;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.activity.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import com.norrilin.nnleraylib.bean.user.TranstListBean;
import com.norrilin.nnleraylib.bean.user.TranstTabsBean;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_18;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_20;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_22;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_24;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_26;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_28;
import static valmenex.com.leray_new.util.MethodBean_2.setTextViewSize_30;
import static valmenex.com.leray_new.util.MethodBean_2.str4Html;

public class FindLayoutCreateManager {
	/**
	 * Read once in the constructor. Every width, height and margin set by the binders below comes
	 * from this object, so the values used are whatever StyleNumbers.I() returned when this
	 * manager was created.
	 */
	private StyleNumbers style;

	private static FindLayoutCreateManager manager;

	/**
	 * Creates the manager on the first call and returns that same object on later calls. The
	 * constructor is public, so calling new directly gives a separate instance with its own style
	 * reference.
	 */
	public static FindLayoutCreateManager getInstance() {
		if (manager == null) {
			manager = new FindLayoutCreateManager();
		}
		return manager;
	}

	public FindLayoutCreateManager() {
		this.style = StyleNumbers.I();
	}

	/**
	 * Which tab is selected is read only from each bean's click flag. Both branches set the
	 * underline's visibility, so a recycled row never keeps the underline from another tab.
	 */
	public BaseRecycleViewAdapter<CirclePersonalMainPageBean.TabsBean> getPersonTabAdapter(BaseActivity context, List<CirclePersonalMainPageBean.TabsBean> dataList) {
		return new BaseRecycleViewAdapter<CirclePersonalMainPageBean.TabsBean>(context, R.layout.rv_persontab_item, dataList) {
			@Override
			public void convert(BaseViewHolder holder, CirclePersonalMainPageBean.TabsBean dataBean) {
				TextView tvName = holder.getView(R.id.tvTabName);
				setTextViewSize_26(tvName);
				TextView tvCount = holder.getView(R.id.tvNumber);
				setTextViewSize_22(tvCount);
				tvName.setText(dataBean.getTitle());
				tvCount.setText(dataBean.getCount());
				TextView line = holder.getView(R.id.tvPersonTabLine);
				if (dataBean.getClick()) {
					line.setVisibility(View.VISIBLE);
				}else{
					line.setVisibility(View.GONE);
				}

			}
		};
	}

	/**
	 * Each competition shows its name and a rounded logo. The nodata drawable is used when the
	 * logo cannot be shown.
	 */
	public BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean> getTranstKingRightAdapter(BaseActivity context, List<TranstTabsBean.CompetitionDataBean> dataList) {
		return new BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean>(context,R.layout.transt_king_rightitem,dataList){
			@Override
			public void convert(BaseViewHolder holder, TranstTabsBean.CompetitionDataBean dataBean) {
				holder.setText(R.id.tvTranstKingTitle,dataBean.getName());
				NaImageView imageView = holder.getView(R.id.ivtranstKingRight);
				imageView.loadRoundImageWithDefault(dataBean.getLogo(),R.drawable.nodata);
			}
		};
	}


	/**
	 * sportType is captured by the click listener of every row, so all rows of one adapter open
	 * team pages for the same sport.
	 */
	public BaseRecycleViewAdapter<TranstListBean.KingItemListBean> getTranstKingAdapter(final BaseActivity context, List<TranstListBean.KingItemListBean> dataList, final int sportType) {
		return new BaseRecycleViewAdapter<TranstListBean.KingItemListBean>(context, R.layout.transt_bottom_item, dataList) {
			@Override
			public void convert(BaseViewHolder holder, final TranstListBean.KingItemListBean dataBean) {
				holder.setText(R.id.tvTranstKingItem_Name, dataBean.getTeamName());
				holder.setText(R.id.tvPlayerMessage, dataBean.getAssume());
				holder.setText(R.id.tvTranstMoney, dataBean.getInvestMoney());
				holder.setText(R.id.tvTranstUnit, dataBean.getMoneyUnit());
				NaImageView imageView = holder.getView(R.id.ivTranstHeader);
				imageView.loadRoundImageWithDefault(dataBean.getPhoto(),R.drawable.nodata);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Only rows whose bean has a team id open the team page. The captured
						// sport type and the literal 0 are passed to DataTeamActivity unchanged.
						if (!TextUtils.isEmpty(dataBean.getTeamId())){
							DataTeamActivity.lauch(mContext,sportType,dataBean.getTeamId(),0);
						}
					}
				});
				NaImageView ivKingIcon = holder.getView(R.id.ivKingIcon);
				ivKingIcon.loadImageQuickly(dataBean.getKingIcon());
				TextView ranking = holder.getView(R.id.tvTranstRanking);
				// The rank is the adapter position plus one. Evaluation runs left to right, so the
				// two ints are added before the empty string is concatenated: position 9 shows
				// "10", not "91".
				ranking.setText(holder.getAdapterPosition()+1+"");
				// The coloured badge with white text is applied only when the bean supplies a
				// colour string. Color.parseColor expects #RRGGBB or #AARRGGBB and throws
				// IllegalArgumentException for any other format.
				if (!TextUtils.isEmpty(dataBean.getTextColor())){
					ranking.setBackgroundColor(Color.parseColor(dataBean.getTextColor()));
					ranking.setTextColor(Color.WHITE);
				}
			}
		};
	}

	/**
	 * The selected competition tab gets the ff8600 text colour and the arrow2 background. Every
	 * other tab gets color_666666 and arrow1. Both branches assign both views, so recycled rows
	 * are always repainted.
	 */
	public BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean> getTranstTeamTabsAdapter(BaseActivity context, List<TranstTabsBean.CompetitionDataBean> dataList) {
		return new BaseRecycleViewAdapter<TranstTabsBean.CompetitionDataBean>(context, R.layout.transt_team_tab, dataList) {
			@Override
			public void convert(BaseViewHolder holder, TranstTabsBean.CompetitionDataBean dataBean) {
				TextView tvOtherName = holder.getView(R.id.tvTranstTeamTabName);
				tvOtherName.setText(dataBean.getName());
				ImageView otherImage = holder.getView(R.id.ivArrows2);
				if (dataBean.isClick()) {
					tvOtherName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
					otherImage.setBackgroundResource(R.drawable.arrow2);
				} else {
					tvOtherName.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
					otherImage.setBackgroundResource(R.drawable.arrow1);
				}
			}
		};
	}
	/**
	 * These are team chips for the chosen competition. The clicked chip gets the yellow rounded
	 * background and every other chip the gray border. Because each branch sets the background, a
	 * recycled chip never keeps its previous state.
	 */
	public BaseRecycleViewAdapter<TranstTabsBean.TeamList> getTranstTeamTabsListAdapter(Context context, List<TranstTabsBean.TeamList> dataList) {
		return new BaseRecycleViewAdapter<TranstTabsBean.TeamList>(context,R.layout.transt_team_tab_rvitem,dataList,true){
			@Override
			public void convert(BaseViewHolder holder, TranstTabsBean.TeamList dataBean) {
				TextView tvTranstItem = holder.getView(R.id.tvTranstItem);
				tvTranstItem.setText(dataBean.getTeamName());
				if (dataBean.isClick()){
					tvTranstItem.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_yellow_radius));
				}else {
					tvTranstItem.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_border_gray));
				}
			}
		};
	}


	/**
	 * Passes the list, context and click listener straight to HomeTeamRvAdapter and adds no
	 * binding of its own.
	 */
	public HomeTeamRvAdapter getHomeTeamTabsAdapter(List<HomeTeamTabsBean.ListBean> teamList, Context context , MyItemClickListener myItemClickListener) {
		return new HomeTeamRvAdapter(teamList,context,myItemClickListener);
	}

	/**
	 * Each row is a followable author: avatar, name, introduction, article and fan counts, and a
	 * follow toggle with a spinner.
	 */
	public BaseRecycleViewAdapter<AttentPerson> getSpecialListAdapter(final BaseActivity context, List<AttentPerson> dataList) {
		return new BaseRecycleViewAdapter<AttentPerson>(context, R.layout.item_attention_special, dataList) {
			@Override
			public void convert(BaseViewHolder holder, final AttentPerson dataBean) {
				NaImageView ivAttentionPlayerHead = holder.getView(R.id.ivAttentionPlayerHead);
				ivAttentionPlayerHead.loadRoundImageQuickly(dataBean.getHeadImageUrl(),R.drawable.nodata);
				ivAttentionPlayerHead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping the avatar or the name opens the same column detail screen for
						// the row's user id.
						OperationManagementTools.skipColumnDetailAcitvity(mContext,dataBean.getUserId());
					}
				});
				TextView tvAttentionPlayerName = holder.getView(R.id.tvAttentionPlayerName);
				tvAttentionPlayerName.setSelected(true);
				tvAttentionPlayerName.setText(dataBean.getNickName());
				tvAttentionPlayerName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						OperationManagementTools.skipColumnDetailAcitvity(mContext,dataBean.getUserId());
					}
				});
				TextView tvAllCircleComment = holder.getView(R.id.tvAllCircleComment);
				// An empty or null introduction is shown as "未知" (unknown) instead of leaving the
				// text blank.
				if (!TextUtils.isEmpty(dataBean.getIntroduce())) {
					tvAllCircleComment.setText(dataBean.getIntroduce());
				} else {
					tvAllCircleComment.setText("未知");
				}
				TextView tvArcitle = holder.getView(R.id.tvArcitle);
				tvArcitle.setText("文章 : " + dataBean.getArticleCount());
				TextView tvFanc = holder.getView(R.id.tvFanc);
				tvFanc.setText("粉丝 : " + dataBean.getFansCount());
				final ImageView privateTalkImage = holder.getView(R.id.ivPrivateTalk);
				final ProgressBar prograss = holder.getView(R.id.prograssBarPrivateTalk);
				// isFlow 1 shows the subscription icon and 2 shows the unsubscription icon; both
				// hide the spinner. Any other value changes neither view, so a recycled row keeps
				// what it showed before.
				switch (dataBean.getIsFlow()) {
					case 1:
						prograss.setVisibility(View.INVISIBLE);
						privateTalkImage.setImageResource(R.drawable.subscription);
						break;
					case 2:
						prograss.setVisibility(View.INVISIBLE);
						privateTalkImage.setImageResource(R.drawable.unsubscription);
						break;
				}
				privateTalkImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A user who is not logged in is sent to the account screen, and no follow
						// request is made.
						if (!UserDataManager.isLogin()) {
							AccountActivity.lauch(mContext);
							return;
						}
						if (dataBean == null) {
							context.showToast("数据出错");
							return;
						}
						// The spinner stays visible while the request runs. onFailed hides it
						// again and shows the returned message as a toast.
						prograss.setVisibility(View.VISIBLE);
						// Computed at tap time from the bean. A row currently reading 1 sends
						// true; any other value sends false.
						boolean isFollow = dataBean.getIsFlow() == 1;
						// The user id is read from the list at the holder's current adapter
						// position, not from the captured bean. The request therefore targets
						// whichever item occupies the row when it is tapped.
						OperationManagementTools.userFarouriteAction(mContext,dataList.get(holder.getAdapterPosition()).getUserId(),11,isFollow,new ActionCallBack() {
							@Override
							public void onSuccess(String msg) {
							}
							@Override
							public void onFailed(String msg) {
								context.showToast(msg);
								prograss.setVisibility(View.INVISIBLE);
							}
						});
					}
				});
			}
		};
	}

	/**
	 * The caller chooses the row layout through resId. Any layout passed here must contain
	 * tvGridItem and tvLine. An unselected tab's line is INVISIBLE rather than GONE, so it keeps
	 * its space and every tab keeps the same height.
	 */
	public BaseRecycleViewAdapter<TeamPageTab> getTeamTabAdapter(int resId, List<TeamPageTab> mTabs, BaseActivity activity) {
		return new BaseRecycleViewAdapter<TeamPageTab>(activity, resId, mTabs) {
			@Override
			public void convert(BaseViewHolder holder, TeamPageTab tab) {
				TextView tvTabName = (TextView) holder.getView(R.id.tvGridItem);
				setTextViewSize_26(tvTabName);
				TextView view = (TextView) holder.getView(R.id.tvLine);
				int selectedColor = ContextCompat.getColor(mContext, R.color.text_111111);
				int unselectedColor = ContextCompat.getColor(mContext, R.color.textColor_666666);
				tvTabName.setText(tab.getTabName());
				if (tab.isClick()) {
					tvTabName.setTextColor(selectedColor);
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.INVISIBLE);
					tvTabName.setTextColor(unselectedColor);
				}
			}
		};
	}

	/**
	 * Each row is a position group: a title plus a two-column grid of that group's players.
	 */
	public BaseRecycleViewAdapter<TeamPlayerBean> getTeamPlayerAdapter(Context context, List<TeamPlayerBean> dataList) {
		return new BaseRecycleViewAdapter<TeamPlayerBean>(context, R.layout.team_plaer, dataList) {
			@Override
			public void convert(BaseViewHolder holder, TeamPlayerBean dataBean) {
				TextView teamPlayerType = holder.getView(R.id.tvTeamPlayerGroup);
				setTextViewSize_24(teamPlayerType);
				teamPlayerType.setText(dataBean.getPosition());
				RecyclerView rvTeamPlayerGroup = holder.getView(R.id.rvTeamPlayerGroup);
				MethodBean.setRvGridLayout(rvTeamPlayerGroup,mContext,2);
				// Players are copied into a fresh list. A null or empty player list gives an empty
				// grid instead of handing the inner adapter a null list.
				List<TeamPlayerBean.PlayerBean> playerBeen = new ArrayList<>();
				if (dataBean.getPlayer() != null) {
					if (dataBean.getPlayer().size() > 0) {
						playerBeen.addAll(dataBean.getPlayer());
					}
				}
				// A new inner adapter is created every time the outer row is bound, so the grid
				// always shows the players of the current group.
				rvTeamPlayerGroup.setAdapter(new BaseRecycleViewAdapter<TeamPlayerBean.PlayerBean>(mContext,R.layout.team_plaeritem,playerBeen){
					@Override
					public void convert(BaseViewHolder holder, TeamPlayerBean.PlayerBean dataBean) {
						NaImageView imageView = holder.getView(R.id.ivIcon);
						imageView.loadRoundImageWithDefault(dataBean.getLogo(),R.drawable.player_header);
						TextView name = holder.getView(R.id.tvName);
						setTextViewSize_24(name);
						// Names of 7 or more characters are cut to the part after the last
						// separator. The separator is chosen in order: '.', then '·', then '-'.
						// For example, "Abcd.Efgh" shows "Efgh". A name with none of these
						// separators splits into one element, so the full name stays. "......."
						// splits into an empty array and falls back to the full name.
						if (!TextUtils.isEmpty(dataBean.getName()) && dataBean.getName().length() >= 7) {
							String[] names = null;
							if (dataBean.getName().contains(".")) {
								// split takes a regular expression, so the dot must be escaped. A
								// bare "." would match every character and leave no parts.
								names = dataBean.getName().split("\\.");
							} else if (dataBean.getName().contains("·")) {
								names = dataBean.getName().split("·");
							} else {
								names = dataBean.getName().split("-");
							}
							if(names.length>=1){
								name.setText(names[names.length - 1]);
							}else{
								name.setText(dataBean.getName());
							}
						} else {
							name.setText(dataBean.getName());
						}
						TextView shitNo = holder.getView(R.id.tvType);
						setTextViewSize_20(shitNo);
						shitNo.setText(dataBean.getShirtNo());
					}
				});
			}
		};
	}

	/**
	 * Each row is one info group of a team. The first row carries the team profile and the other
	 * rows carry honor text.
	 */
	public BaseRecycleViewAdapter<TeamNewsBean> getTeamNewsAdapter(Context context, List<TeamNewsBean> mNewsList) {
		return new BaseRecycleViewAdapter<TeamNewsBean>(context, R.layout.team_news, mNewsList,true) {
			@Override
			public void convert(BaseViewHolder holder, TeamNewsBean dataBean) {
				TextView tvType = holder.getView(R.id.tvType);
				setTextViewSize_30(tvType);
				tvType.setText(dataBean.getGroupName());
				TextView view = holder.getView(R.id.tvline);
				// The divider is hidden on the last row, judged against the list size at the time
				// of binding.
				if(holder.getAdapterPosition() == mNewsList.size()-1){
					view.setVisibility(View.GONE);
				}
				TextView tvCourse = holder.getView(R.id.tvCourse);
				setTextViewSize_22(tvCourse);
				LinearLayout rlCourse = holder.getView(R.id.rlCourse);
				NaImageView ivIcon = holder.getView(R.id.ivIcon);
				TextView tvName = holder.getView(R.id.tvName);
				setTextViewSize_26(tvName);
				TextView tvEName = holder.getView(R.id.tvEName);
				setTextViewSize_24(tvEName);
				TextView tvAge = holder.getView(R.id.tvAge);
				setTextViewSize_24(tvAge);
				TextView tvTime = holder.getView(R.id.tvTime);
				setTextViewSize_24(tvTime);
				TextView tvCity = holder.getView(R.id.tvCity);
				setTextViewSize_24(tvCity);
				TextView tvHome = holder.getView(R.id.tvHome);
				setTextViewSize_24(tvHome);
				TextView tvCapacity = holder.getView(R.id.tvCapacity);
				setTextViewSize_24(tvCapacity);
				TextView tvNet = holder.getView(R.id.tvNet);
				setTextViewSize_24(tvNet);

				// Without group data the binder stops after sizing the text views, so the fields
				// keep whatever text the layout or an earlier bind left.
				boolean hasGroupData = dataBean.getGroupData() != null ? true : false;
				if(!hasGroupData){
					return;
				}
				TeamNewsBean.GroupDataBean data = dataBean.getGroupData();
				// Rows after the first hide the profile block and show honors converted by
				// str4Html. The first row hides the honor text and fills the profile: logo, both
				// names, average age, founding date, country and city joined by a space, stadium,
				// capacity with the 人 (people) suffix, and website.
				if(holder.getAdapterPosition() != 0){
					rlCourse.setVisibility(View.GONE);
					tvCourse.setText(str4Html(data.getHonor()));
				}else{
					tvCourse.setVisibility(View.GONE);
					ivIcon.loadRoundImageWithDefault(data.getLogo());
					tvName.setText(data.getName());
					tvEName.setText(data.getEnName());
					tvAge.setText(data.getAgeAvg()+"");
					tvTime.setText(data.getEstablishDate());
					tvCity.setText(data.getCountry() + " " + data.getCity());
					tvHome.setText(data.getStadium());
					tvCapacity.setText(data.getCapacity() + "人");
					tvNet.setText(data.getWebsite());
				}

			}
		};
	}

	/**
	 * Hot topics are laid out so that even positions (first, third and so on) and odd positions
	 * get different margins. Only even-position rows also resize the shared tvCenterLine passed in
	 * by the caller.
	 */
	public BaseRecycleViewAdapter<DisplayDatas> getHotTopAdapter(Context context, List<DisplayDatas> list, final TextView tvCenterLine) {
		return new BaseRecycleViewAdapter<DisplayDatas>(context,R.layout.find_hotopic_item,list){
			@Override
			public void convert(BaseViewHolder holder, final DisplayDatas bean) {
				RelativeLayout layout = holder.getView(R.id.hotopicLayout);
				// Every topic row gets the fixed height circle_style_82.
				MethodBean.setViewWidthAndHeightRelativeLayout(layout,0,style.circle_style_82);
				if ((holder.getAdapterPosition()+1)%2 != 0){
					// The line height is (position + 1) × circle_style_40, so position 0 gives 1×
					// and position 4 gives 5×. Each even-position bind overwrites the height, so
					// the line ends at the value from the last such row bound.
					int tvCenterLineHeight = (holder.getAdapterPosition()+1)*style.circle_style_40;
					MethodBean.setViewWidthAndHeightRelativeLayout(tvCenterLine,0,tvCenterLineHeight);
					MethodBean.setViewMarginWithRelative(false,layout,0,0,0,0,style.data_style_26,0);
				}else{
					MethodBean.setViewMarginWithRelative(false,layout,0,0,style.data_style_26,0,0,0);
				}
				final TextView title = holder.getView(R.id.topicTitle);
				setTextViewSize_28(title);
				// The topic title is wrapped in # on both sides. The click handler passes this
				// full string to the detail screen even when the displayed text was shortened.
				final String strTitle = "#" + bean.getTitle()+"#";
				// Measuring waits for a global layout pass because getWidth() returns 0 before the
				// view is laid out. The listener stays attached, so the text is recomputed on
				// every later layout.
				title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						TextPaint textPaint = title.getPaint();
						// The paint is set to the view's current text size so that measureText
						// uses the size applied by setTextViewSize_28.
						textPaint.setTextSize(title.getTextSize());
						String tvString = "#" + bean.getTitle();
						if((int)textPaint.measureText(strTitle) > title.getWidth()){
							// shorten the title until it fits, ending with "... #"
							for(int i = 0;i<tvString.length();i++){
								// i counts characters removed from the end of "#title", starting
								// at 0. The first candidate that fits wins, so the longest prefix
								// is kept. If "#Abcdefgh... #" is too wide but "#Abcde... #" fits,
								// the loop stops at i = 3.
								int textWidth = (int)textPaint.measureText(tvString.substring(0,tvString.length()-i) + "..."+" #");
								if(textWidth <= title.getWidth()){
									tvString = tvString.substring(0,tvString.length()-i) + "..."+" #";
									break;
								}
							}
							title.setText(tvString);
						}else{
							title.setText(strTitle);
						}
					}
				});
				NaImageView ivHotTopicIcon = (NaImageView) holder.getView(R.id.topic_Icon);
				ivHotTopicIcon.loadImageWithInformation(bean.getIconUrl());
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HuatiDetailActivity.lauch(mContext,strTitle);
					}
				});
			}
		};
	}


	/**
	 * Each row shows only the first DisplayDatas entry of its group, with a dotted line between
	 * rows.
	 */
	public BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> getIntellAdapter(Context context, final List<IndexDataBean.DisplaytypeBean> intelliList) {
		return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context,R.layout.intelligence_item,intelliList,true){
			@Override
			public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean bean) {
				RelativeLayout headerLayout = holder.getView(R.id.intelligenceLayout);
				MethodBean.setViewMarginWithLinear(false,headerLayout,0,0,style.data_style_26,style.data_style_26,style.data_style_26,0);
				View lineView = holder.getView(R.id.dotted_line);
				MethodBean.setViewMarginWithLinear(false,lineView,0,0,style.data_style_26,style.circle_style_30,style.data_style_26,0);
				// The last row hides its dotted line, compared against the intelliList passed to
				// this method.
				if(holder.getAdapterPosition() == intelliList.size() -1){
					lineView.setVisibility(View.GONE);
				}
				// A missing, empty or null-first data list returns after the margins are applied,
				// leaving the row's text and image unbound.
				if (bean.getDisplayDatas() == null || bean.getDisplayDatas().isEmpty()) return;
				if (bean.getDisplayDatas().get(0) == null) return;
				final DisplayDatas data = bean.getDisplayDatas().get(0);

				TextView tvDate = holder.getView(R.id.intelligence_date);
				setTextViewSize_18(tvDate);
				// The view named date receives the content tag. The view named address receives
				// the publish time formatted by allData4YearDay.
				tvDate.setText(data.getContentTag());
				TextView tvAddress = holder.getView(R.id.intelligenceAddress);
				setTextViewSize_18(tvAddress);
				tvAddress.setText(MethodBean_2.allData4YearDay(data.getPubtime()));
				TextView title = holder.getView(R.id.intelligence_title);
				title.setText(data.getTitle());

				NaImageView ivPlayer = holder.getView(R.id.intelligenceIcon);
				ivPlayer.loadImageWithDefault(data.getIconUrl(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP,8);
			}
		};
	}

	/**
	 * Each cell is an avatar tile in a row of four for a team or player. A missing TeamBean
	 * returns after sizing, leaving the tile empty.
	 */
	public BaseRecycleViewAdapter getPlayerOrTeamAdapter(Context context, List<DisplayDatas> list) {
		return new BaseRecycleViewAdapter<DisplayDatas>(context,R.layout.column_two_layout,list,true){
			@Override
			public void convert(BaseViewHolder holder, DisplayDatas datas) {
				NaImageView ivPlayer = holder.getView(R.id.column_img);
				TextView tvPlayer = holder.getView(R.id.column_text);
				setTextViewSize_26(tvPlayer);
				// Screen width minus two circle_style_40 insets, divided by four with integer
				// division. With a width of 1080 and an inset of 40, each cell is (1080 − 80) / 4
				// = 250.
				int widthWhole = (WxApplication.WIDTH -(style.circle_style_40*2))/4;
				RelativeLayout headerLayout = holder.getView(R.id.columMainLayout);
				MethodBean.setViewWidthAndHeightRelativeLayout(headerLayout,widthWhole,0);
				RelativeLayout playerPicLayout = holder.getView(R.id.columImage);
				MethodBean.setViewWidthAndHeightRelativeLayout(playerPicLayout,style.find_style_90,style.find_style_90);
				MethodBean.setViewMarginWithRelative(false,headerLayout,0,0,0,style.circle_style_34,0,0);
				TeamBean team = datas.getTeamOrPlayer();
				if (team == null)return;
				// An id of "-1" marks the "更多推荐" (more recommendations) tile. It uses a smaller
				// find_style_60 image showing the more_2 drawable with an empty URL. Any other id
				// shows the item's own name and logo at find_style_90.
				if (team.getId().equals("-1")){
					MethodBean.setViewWidthAndHeightRelativeLayout(ivPlayer,style.find_style_60,style.find_style_60);
	 				ivPlayer.loadImageWithDefault("",R.drawable.more_2, ScalingUtils.ScaleType.CENTER_CROP);
					tvPlayer.setText("更多推荐");
				}else{
					MethodBean.setViewWidthAndHeightRelativeLayout(ivPlayer,style.find_style_90,style.find_style_90);
					tvPlayer.setText(team.getName());

					// A nonzero teamOrPlayer value loads the logo with rounding; 0 loads it as a
					// plain image.
					if (team.getTeamOrPlayer() != 0) {
						ivPlayer.loadRoundImageWithDefault(team.getLogo(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);//圆角
					} else {
						ivPlayer.loadImageWithDefault(team.getLogo(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
					}
				}
			}
		};
	}

	/**
	 * Each expert article row shows title, formatted publish time, author name and avatar. The
	 * divider is hidden on the row at the last index of mList.
	 */
	public BaseRecycleViewAdapter getExpertAdapter(Context context, final List<DisplayDatas> mList) {
		return new BaseRecycleViewAdapter<DisplayDatas>(context,R.layout.find_expertitem,mList){
			@Override
			public void convert(BaseViewHolder holder, DisplayDatas datas) {
				LinearLayout headerLayout = holder.getView(R.id.expert_IconLayout);
				MethodBean.setViewWidthAndHeightRelativeLayout(headerLayout,style.data_style_120,0);
				TextView line = holder.getView(R.id.find_expert_line);
				if (holder.getAdapterPosition() == mList.size()-1){
					line.setVisibility(View.GONE);
				}
				TextView title = holder.getView(R.id.expertTitle);
				setTextViewSize_28(title);
				title.setText(datas.getTitle());
				TextView time = holder.getView(R.id.expertTime);
				setTextViewSize_18(time);
				time.setText(MethodBean_2.allData4MatchDay(datas.getPubtime()));
				TextView expertName = holder.getView(R.id.expertName);
				setTextViewSize_18(expertName);
				NaImageView expertIcon = holder.getView(R.id.expertIcon);

				// Without a user object, the name and avatar are left as the layout or an earlier
				// bind set them.
				if (datas.getUser()!= null){
					expertName.setText(datas.getUser().getNickname());
					expertIcon.loadRoundImageWithDefault(datas.getUser().getHeadImageUrl(), R.drawable.default_head);
				}
			}
		};
	}

	/**
	 * Each row is a special-topic group: a tappable header plus a non-scrolling vertical list of
	 * that group's articles.
	 */
	public BaseRecycleViewAdapter getFindSpecialAdapter(Context context, final List<IndexDataBean.DisplaytypeBean> list) {
		return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context, R.layout.find_special_item, list,true) {
			// Reassigned on every bind that has items. Each child RecyclerView keeps the adapter
			// it was given, so this field only holds the most recently created child adapter.
			private BaseRecycleViewAdapter sonAdapter;
			@Override
			public void convert(BaseViewHolder holder, final IndexDataBean.DisplaytypeBean dataBean) {
				RelativeLayout header_layout = holder.getView(R.id.find_special_headerlayout);
				MethodBean.setViewWidthAndHeightRelativeLayout(header_layout,0,style.detailpost_36);
				header_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping the header opens the topic home only when the group date is
						// non-empty. The group date is what SpecialTopicHomeActivity receives.
						if (!TextUtils.isEmpty(dataBean.getGroupDate())){
							SpecialTopicHomeActivity.lauch(mContext,dataBean.getGroupDate());
						}
					}
				});
				TextView header_title = holder.getView(R.id.find_special_header_title_tv);
				setTextViewSize_26(header_title);
				header_title.setText(dataBean.getGoupName());
				TextView more_tv = holder.getView(R.id.find_special_header_move_tv);
				MethodBean.setViewMarginWithRelative(true,more_tv,0,0,0,style.circle_style_40,0,0);
				setTextViewSize_20(more_tv);
				RecyclerView find_special_rv = holder.getView(R.id.find_special_rv);
				MethodBean.setRvVerticalNoScroll(find_special_rv,mContext);
				// A group with no items hides its child list. Otherwise a new child adapter is
				// built over the group's own list.
				if (dataBean.getDisplayDatas() != null && dataBean.getDisplayDatas().size() > 0){
					sonAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.find_special_sonitem,dataBean.getDisplayDatas(),true) {
						@Override
						public void convert(BaseViewHolder holder, DisplayDatas datas) {
							TextView title = holder.getView(R.id.find_special_sonitem_title_tv);
							setTextViewSize_26(title);
							MethodBean.setViewMarginWithRelative(false,title,0,0,style.find_style_28,0,0,0);
							title.setText(datas.getTitle());
							RelativeLayout dataLayout = holder.getView(R.id.find_special_sonitem_data_layout);
							MethodBean.setViewMarginWithRelative(true,dataLayout,0,0,0,style.detailpost_30,0,style.detailpost_30);

							NaImageView icon = holder.getView(R.id.find_special_sonitem_icon);
							MethodBean.setViewWidthAndHeightRelativeLayout(icon,style.index_210,style.index_140);
							icon.loadImageWithDefault(datas.getIconUrl(), R.drawable.nodata);
							TextView tvArea = holder.getView(R.id.find_special_sonitem_address);
							setTextViewSize_18(tvArea);
							MethodBean.setViewMarginWithRelative(false,tvArea,0,0,style.find_style_28,0,0,0);
							tvArea.setText(datas.getContentTag());
							TextView tvComment = holder.getView(R.id.find_special_sonitem_comment);
							setTextViewSize_18(tvComment);
							NaImageView ivReviews = holder.getView(R.id.find_special_sonitem_review);
							// A zero comment count hides both the count text and the review icon.
							// INVISIBLE keeps their space, so the row layout does not shift.
							if (datas.getCommentCount() == 0){
								tvComment.setVisibility(View.INVISIBLE);
								ivReviews.setVisibility(View.INVISIBLE);
							}else{
								tvComment.setText(datas.getCommentCount() + "");
								ivReviews.setVisibility(View.VISIBLE);
							}
							NaImageView vedioPic = holder.getView(R.id.find_special_sonitem_vedioPic);
							// act values 8 and 9 show the video badge; every other value hides it.
							if (datas.getAct() == 8 || datas.getAct() == 9){
								vedioPic.setVisibility(View.VISIBLE);
							}else {
								vedioPic.setVisibility(View.INVISIBLE);
							}
						}
					};
					sonAdapter.setOnItemClickListener(new MyItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							// The clicked position indexes the list of the group captured for this
							// row, and jumpToView decides where that item leads.
							OperationManagementTools.jumpToView(mContext,dataBean.getDisplayDatas().get(position));
						}
					});
					find_special_rv.setAdapter(sonAdapter);
				}else{
					find_special_rv.setVisibility(View.GONE);
				}
			}
		};
	}

	/**
	 * Each row is one info group of a player. The group name decides which of three sections
	 * (text, profile block or nested list) is shown.
	 */
	public BaseRecycleViewAdapter<PlayerNewsBean> getPlayerNewsAdapter(Context context, List<PlayerNewsBean> mNewsList) {
		return new BaseRecycleViewAdapter<PlayerNewsBean>(context,R.layout.player_news,mNewsList,true){
			@Override
			public void convert(BaseViewHolder holder, PlayerNewsBean dataBean) {
				TextView tvType = holder.getView(R.id.tvType);
				setTextViewSize_30(tvType);
				tvType.setText(dataBean.getGroupName());
				TextView view = holder.getView(R.id.tvline);
				if(holder.getAdapterPosition() == mNewsList.size()-1){
					view.setVisibility(View.GONE);
				}
				TextView tvCourse = holder.getView(R.id.tvCourse);
				setTextViewSize_22(tvCourse);

				LinearLayout rlCourse = holder.getView(R.id.rlCourse);
				TextView tvName = holder.getView(R.id.tvTeamName);
				setTextViewSize_26(tvName);
				TextView tvShitNum = holder.getView(R.id.tvShitNum);
				setTextViewSize_24(tvShitNum);
				TextView tvHeight = holder.getView(R.id.tvHeight);
				setTextViewSize_24(tvHeight);
				TextView tvAddress = holder.getView(R.id.tvAddress);
				setTextViewSize_24(tvAddress);
				TextView tvWidget = holder.getView(R.id.tvWidget);
				setTextViewSize_24(tvWidget);
				TextView tvGuoji = holder.getView(R.id.tvGuoji);
				setTextViewSize_24(tvGuoji);
				RecyclerView rvNews = holder.getView(R.id.rvNews);
				MethodBean.setRvVerticalNoScroll(rvNews,mContext);

				// All three sections are hidden first because holders are recycled. The switch
				// below reveals at most one, so a row never shows a section left over from another
				// group.
				rlCourse.setVisibility(View.GONE);
				rvNews.setVisibility(View.GONE);
				tvCourse.setVisibility(View.GONE);

				boolean hasGroupData = dataBean.getGroupData() != null ? true : false;
				if(!hasGroupData){
					return;
				}
				PlayerBean data = dataBean.getGroupData();
				// The group names are 荣誉 (honors), 基本资料 (basic info), 转会 (transfers) and 伤病
				// (injuries). Any other name leaves every section hidden and shows only the group
				// title.
				switch (dataBean.getGroupName()) {
					case "荣誉":
						tvCourse.setVisibility(View.VISIBLE);
						// An empty honor string hides the text view again, so the group shows only
						// its title.
						if (!TextUtils.isEmpty(data.getHonor())) {
							tvCourse.setText(str4Html(data.getHonor()));
						}else{
							tvCourse.setVisibility(View.GONE);
						}
						break;
					case "基本资料":
						rlCourse.setVisibility(View.VISIBLE);
						tvName.setText(data.getName());
						// The 号 (number) suffix is appended only when it is missing: "10" becomes
						// "10号", while "10号" is left as is.
						if(!data.getShirtNo().contains("号")){
							tvShitNum.setText(data.getShirtNo()+"号");
						}else{
							tvShitNum.setText(data.getShirtNo());
						}
						tvHeight.setText(data.getHeight());
						// tvAddress shows the birthday and tvWidget shows the weight. The view ids
						// do not match the fields they display.
						tvAddress.setText(data.getBirthday());
						tvWidget.setText(data.getWeight());
						tvGuoji.setText(data.getNationality());
						break;
					case "转会":
						if(data.getTransferList() != null && data.getTransferList().size()>0){
							rvNews.setVisibility(View.VISIBLE);
							// The nested list gets the transfer adapter built by the private
							// method below. The injury group uses the injury adapter the same way.
							rvNews.setAdapter(getPlayerNewsTransferAdapter(mContext,data.getTransferList()));
						}
						break;
					case "伤病":
						if(data.getInjuryList() != null && data.getInjuryList().size()>0){
							rvNews.setVisibility(View.VISIBLE);
							rvNews.setAdapter(getPlayerNewsInjuryAdapter(mContext,data.getInjuryList()));
						}
						break;
				}
			}
		};
	}

	/**
	 * Injury rows reuse the three text view ids of the transfer row: tvTime shows the club name,
	 * tvThing the injury name and tvMoney the date string.
	 */
	private BaseRecycleViewAdapter<PlayerNewsBean.InjuryList> getPlayerNewsInjuryAdapter(Context context, List<PlayerNewsBean.InjuryList> list) {
		return new BaseRecycleViewAdapter<PlayerNewsBean.InjuryList>(context, R.layout.news_injurylistlayout, list) {
			@Override
			public void convert(BaseViewHolder holder, PlayerNewsBean.InjuryList dataBean) {
				TextView tvTime = holder.getView(R.id.tvTime);
				tvTime.setText(dataBean.getClubName());
				TextView tvThing = holder.getView(R.id.tvThing);
				tvThing.setText(dataBean.getInjuryName());
				TextView tvMoney = holder.getView(R.id.tvMoney);
				tvMoney.setText(dataBean.getDateStr());
			}
		};
	}

	/**
	 * Transfer rows show the transfer date, then both clubs joined by an arrow, then the amount.
	 */
	private BaseRecycleViewAdapter<PlayerNewsBean.TransferBean> getPlayerNewsTransferAdapter(Context context, List<PlayerNewsBean.TransferBean> list) {
		return new BaseRecycleViewAdapter<PlayerNewsBean.TransferBean>(context, R.layout.news_transtlerlayout, list) {
			@Override
			public void convert(BaseViewHolder holder, PlayerNewsBean.TransferBean dataBean) {
				TextView tvTime = holder.getView(R.id.tvTime);
				tvTime.setText(dataBean.getTranDate());
				TextView tvThing = holder.getView(R.id.tvThing);
				tvThing.setText(dataBean.getFromTeam() + "→" + dataBean.getToTeam());
				TextView tvMoney = holder.getView(R.id.tvMoney);
				// Money type 1 is shown as "转会(amount EUR)", a transfer fee. Any other type is
				// shown as "年薪(amount $)", an annual salary. With an amount of "500" and type 2,
				// the text is "年薪(500 $)".
				tvMoney.setText(dataBean.getTranMoneyType() == 1 ? "转会(" + dataBean.getTranMoney() + " EUR)" : "年薪(" + dataBean.getTranMoney() + " $)");
			}
		};
	}

	public BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean> getTeamDataAdapter(Context context, List<PlayerBottomDataBean.ItemListBean> list) {
		return new BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean>(context,R.layout.playeritem,list){

			@Override
			public void convert(BaseViewHolder holder, PlayerBottomDataBean.ItemListBean dataBean) {

			}
		};
	}
}
