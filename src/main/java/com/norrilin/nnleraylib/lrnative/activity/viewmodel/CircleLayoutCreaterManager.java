/*
 * Holds one shared instance that builds the RecyclerView adapters for circle lists, data-page
 * lists and the mention list. Several methods only construct a dedicated adapter class from the
 * caller's list and context. The others return anonymous BaseRecycleViewAdapter subclasses whose
 * convert binds one bean to a row layout and sizes views from the shared StyleNumbers values. The
 * two post-list adapters toggle following a circle through
 * OperationManagementTools.userFarouriteAction and flip the row's isFlow flag only when the
 * callback reports success. Most per-row view state is set in both branches of each check, so a
 * recycled row does not keep an earlier item's look.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.BasketTeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueGroupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.adapter.AiteListAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class CircleLayoutCreaterManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static CircleLayoutCreaterManager manager;
    /**
     * Read by the convert methods for row sizes and margins; fetched once in the constructor and
     * shared by every adapter this manager builds.
     */
    private StyleNumbers style;
    private BaseRecycleViewAdapter<IndexTabsBean.DataBean> tabsListAdapter;

    /**
     * Private, so instances come only from getInstance.
     */
    private CircleLayoutCreaterManager() {
        style = StyleNumbers.getInstance();
    }

    /**
     * Creates the instance lazily: the first call constructs it, and later calls return the same
     * object.
     */
    public static CircleLayoutCreaterManager getInstance() {
        if (manager == null) {
            manager = new CircleLayoutCreaterManager();
        }
        return manager;
    }

    /**
     * Builds a row per match result, showing its tab name and tinting the dot view with its tag
     * color.
     */
    public BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean> getDotListAdapter(Context context, List<DataLeagueBean.MatchResultBean> datas) {

        BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean> adapter = new BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean>(context, R.layout.data_dotitem, datas) {
            @Override
            public void convert(BaseViewHolder holder, final DataLeagueBean.MatchResultBean dataBean) {
                holder.setText(R.id.tvDot, dataBean.getTabName());
                CircleTextView circleTextView = (CircleTextView) holder.getView(R.id.tvPoint);
                // The background is set only when a color string is present; Color.parseColor
                // throws IllegalArgumentException on a non-empty string it cannot parse.
                if (!TextUtils.isEmpty(dataBean.getTagColor())) {
                    circleTextView.setBackgroundColor(Color.parseColor(dataBean.getTagColor()));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }
        };
        return adapter;
    }

    /**
     * This method and the next four only construct the named adapter class from the caller's list
     * and context; the manager keeps no reference to what they return.
     */
    public DataFootBallPlayerLeftDataAdapter getFootLeftTabAdapter(List<DataLeftTabBean> datas, Context context, DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab dataPlayerLeftTab) {
        return new DataFootBallPlayerLeftDataAdapter(datas, context, dataPlayerLeftTab);
    }

    public PlayerRightItemAdapter getFootPlayerRightAdapter(List<DataFootRightBean.ListBean.GroupDataBean> groupDatas, Context context) {
        return new PlayerRightItemAdapter(groupDatas, context);
    }

    public LeagueAdapter getLeagueAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> matchListBeans, Context context) {
        return new LeagueAdapter(matchListBeans, context);
    }

    public DataRightHeaderAdapter getDataRightData(List<DataFootRightBean.ListBean.GroupDataBean> datas, Context context) {
        return new DataRightHeaderAdapter(datas, context);
    }

    public BasketTeamRightItemAdapter getTeamHeaderRight(List<DataFootRightBean.ListBean.GroupDataBean> datas, Context context) {
        return new BasketTeamRightItemAdapter(datas, context);
    }

    /**
     * Left tab column for the all-circles page: each row shows the tab name, and the bean's
     * selected flag decides how the row looks.
     */
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getAllLeftAdapter(Context context, List<AllCircleDetailListBean> mData) {
        // Both colors are resolved once per adapter and captured by convert rather than looked up
        // on every bind.
        final int selectedBg = ContextCompat.getColor(context, R.color.white);
        final int noSelectedBg = ContextCompat.getColor(context, R.color.color_F2F2F2);

        BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.item_allcircle_left, mData) {
            @Override
            public void convert(BaseViewHolder holder, AllCircleDetailListBean dataBean) {
                LinearLayout llTab = holder.getView(R.id.circle_LeftTab);
                // The tab is sized to find_style_170 by circle_style_86 from StyleNumbers, and the
                // indicator line gets width data_style_4.
                MethodBean.setViewWidthAndHeightRelativeLayout(llTab, style.find_style_170, style.circle_style_86);
                LRTextView tvLine = holder.getView(R.id.tvAllCircleLeftLine);
                MethodBean.setViewWidthAndHeightLinearLayout(tvLine, style.data_style_4, 0);
                LRTextView tvName = holder.getView(R.id.tvAllCircleType);
                MethodBean.setTextViewSize_26(tvName);
                // Selected row: indicator line visible, white name background. Any other row: line
                // GONE, so it takes no space, and the lighter grey background. Both branches run
                // on every bind, so a recycled row never keeps the old selection look.
                if (dataBean.isSelected()) {
                    tvLine.setVisibility(View.VISIBLE);
                    tvName.setBackgroundColor(selectedBg);
                } else {
                    tvLine.setVisibility(View.GONE);
                    tvName.setBackgroundColor(noSelectedBg);
                }
                tvName.setText(dataBean.getTabName());
            }
        };
        return mAdapter;
    }

    /**
     * Circle list row with picture, name, introduction, post and follow counts, and a follow icon
     * whose tap toggles following.
     */
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getPostListAdapter(Context context, List<AllCircleDetailListBean> postListDatas) {
        BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.attent_post_item, postListDatas) {
            @Override
            public void convert(BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                LRImageView heat = holder.getView(R.id.ivPostIcon);
                heat.loadImageWithDefault(dataBean.getCirclePic(), R.drawable.post_default, 12);
                LRTextView tvTitle = holder.getView(R.id.tvPostTitle);
                tvTitle.setHtColor(R.color.black);
                MethodBean.setTextViewSize_26(tvTitle);
                tvTitle.setNoChanged(true);
                tvTitle.setText(dataBean.getCircleName());
                LRTextView tvIntroduction = holder.getView(R.id.tvIntroduction);
                MethodBean.setTextViewSize_20(tvIntroduction);
                // Cleared before the check so a recycled row whose new item has no introduction
                // shows nothing instead of the last item's text.
                tvIntroduction.setText("");
                if (!TextUtils.isEmpty(dataBean.getIntroduction())) {
                    tvIntroduction.setText(dataBean.getIntroduction());
                }
                LRTextView tvPostTlun = holder.getView(R.id.tvPostTlun);
                MethodBean.setTextViewSize_20(tvPostTlun);
                // The count label appears only when a post count is present and the circle id is
                // not "-1"; otherwise the fixed fallback text is shown. The follow count below
                // uses the same rule but falls back to an empty string.
                if (!TextUtils.isEmpty(dataBean.getPostCount()) && !dataBean.getCircleId().equals("-1")) {
                    tvPostTlun.setText("讨论 : " + dataBean.getPostCount());
                } else {
                    tvPostTlun.setText("新话题");
                }

                LRTextView tvPostAttent = holder.getView(R.id.tvPostAttent);
                MethodBean.setTextViewSize_20(tvPostAttent);
                if (!TextUtils.isEmpty(dataBean.getFollowCount()) && !dataBean.getCircleId().equals("-1")) {
                    tvPostAttent.setText("关注 : " + dataBean.getFollowCount());
                } else {
                    tvPostAttent.setText("");
                }

                final ImageView ivPostAttent = holder.getView(R.id.ivPostAttent);

                // A row whose circle id is "-1" keeps its icon slot INVISIBLE, so the layout keeps
                // its space; other rows show the filled icon when isFlow is 1 and the outline icon
                // otherwise.
                if (!dataBean.getCircleId().equals("-1")) {
                    ivPostAttent.setVisibility(View.VISIBLE);
                    if (dataBean.getIsFlow() == 1) {
                        ivPostAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));

                    } else {
                        ivPostAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                    }
                } else {
                    ivPostAttent.setVisibility(View.INVISIBLE);
                }

                ivPostAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The circle id is read from the list at the holder's current position,
                        // while the current follow state comes from the bean bound in convert; 203
                        // and the empty string are passed through unchanged.
                        OperationManagementTools.userFarouriteAction(mContext, mDataList.get(holder.getAdapterPosition()).getCircleId(), 203, dataBean.getIsFlow() == 1, "",
                                new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String entity) {
                                        // The list may shrink before the request returns, so the
                                        // position is checked against the size first. A row that
                                        // was removed, with position -1, is skipped as well.
                                        if (holder.getAdapterPosition() >= 0 && mDataList.size() > holder.getAdapterPosition()) {
                                            // Flips the flag relative to the bound bean: for
                                            // example isFlow 0 was sent as not followed, so
                                            // success sets 1 and the rebind shows the filled icon.
                                            mDataList.get(holder.getAdapterPosition()).setIsFlow(dataBean.getIsFlow() == 1 ? 0 : 1);
                                            notifyItemChanged(holder.getAdapterPosition());
                                            // The broadcast follows the new value: becoming 1
                                            // sends the add broadcast with the circle name,
                                            // becoming 0 sends the remove one.
                                            if (mDataList.get(holder.getAdapterPosition()).getIsFlow() == 1) {
                                                BroadCastUtils.sendAddHuati(mContext, mDataList.get(holder.getAdapterPosition()).getCircleName());
                                            } else {
                                                BroadCastUtils.sendRemoveHuati(mContext, mDataList.get(holder.getAdapterPosition()).getCircleName());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        // On failure the flag is left unchanged and only the error
                                        // text is shown.
                                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
            }
        };
        return mAdapter;
    }

    public AiteListAdapter getAiteListAdapter(BaseActivity activity, List<AiteListBean> hasLetterDatas, AiteListActivity.clickAiteItemListener listener) {
        return new AiteListAdapter(activity, hasLetterDatas, listener);
    }

    /**
     * Static, so it needs no manager instance; each row shows a user's avatar and nickname and
     * reports taps to the listener.
     */
    public static BaseRecycleViewAdapter<UserBean> getAiteItemAdapter(Context activity, List<UserBean> mDatas, final AiteListActivity.clickAiteItemListener listener) {
        BaseRecycleViewAdapter<UserBean> mAdapter = new BaseRecycleViewAdapter<UserBean>(activity, R.layout.aite_item, mDatas) {
            @Override
            public void convert(BaseViewHolder holder, final UserBean userData) {
                LRImageView lrImageView = holder.getView(R.id.ivIcon);
                final IconTextView tvIcon = holder.getView(R.id.tvIcon);
                // Hidden on every bind so a recycled row does not keep a text icon from an earlier
                // failed load.
                tvIcon.setVisibility(View.GONE);
                lrImageView.loadCircleHeadWithListener(userData.getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvIcon.setVisibility(View.VISIBLE);
                        tvIcon.setIconText26(userData.getNickName());
                        // Returning true tells Glide the failure is handled, so it does not also
                        // call the target's own failure handling.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded image on the view as usual.
                        return false;
                    }
                });

                LRTextView tvName = holder.getView(R.id.tvName);
                holder.getView(R.id.rlAiteLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener makes the tap do nothing instead of throwing.
                        if (listener != null) {
                            listener.onSearch(userData);
                        }
                    }
                });

                tvName.setText(userData.getNickName());
            }
        };
        return mAdapter;
    }

    /**
     * Same structure as getAllLeftAdapter, with a lighter unselected background and text color
     * also switched by selection.
     */
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getXQMLeftAdapter(Context context, List<AllCircleDetailListBean> mData) {
        final int selectedBg = ContextCompat.getColor(context, R.color.white);
        final int noSelectedBg = ContextCompat.getColor(context, R.color.color_f7f7f7);

        BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.item_allcircle_left, mData) {
            @Override
            public void convert(BaseViewHolder holder, AllCircleDetailListBean dataBean) {
                LinearLayout llTab = holder.getView(R.id.circle_LeftTab);
                MethodBean.setViewWidthAndHeightRelativeLayout(llTab, style.find_style_170, style.circle_style_86);
                LRTextView tvLine = holder.getView(R.id.tvAllCircleLeftLine);
                // The indicator color is set on each bind, not taken from the shared layout.
                tvLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_43d1b7));
                MethodBean.setViewWidthAndHeightLinearLayout(tvLine, style.data_style_4, 0);
                LRTextView tvName = holder.getView(R.id.tvAllCircleType);
                MethodBean.setTextViewSize_26(tvName);
                if (dataBean.isSelected()) {
                    tvLine.setVisibility(View.VISIBLE);
                    tvName.setBackgroundColor(selectedBg);
                    // Text color is set in both branches, so recycled rows swap between the dark
                    // selected color and the grey unselected color.
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_292929));

                } else {
                    tvLine.setVisibility(View.GONE);
                    tvName.setBackgroundColor(noSelectedBg);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
                tvName.setText(dataBean.getTabName());
            }
        };
        return mAdapter;
    }

    /**
     * Variant of getPostListAdapter that uses the layout's tvFollow text button instead of the
     * icon and sends no broadcasts.
     */
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getXQMPostListAdapter(Context context, List<AllCircleDetailListBean> postListData) {
        BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.attent_post_item, postListData) {
            @Override
            public void convert(BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                LRImageView heat = holder.getView(R.id.ivPostIcon);
                heat.loadImageWithDefault(dataBean.getCirclePic(), R.drawable.post_default, 12);
                LRTextView tvTitle = holder.getView(R.id.tvPostTitle);
                MethodBean.setTextViewSize_30(tvTitle);
                tvTitle.setText(dataBean.getCircleName());
                LRTextView tvPostTlun = holder.getView(R.id.tvPostTlun);
                MethodBean.setTextViewSize_20(tvPostTlun);
                tvPostTlun.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                if (!TextUtils.isEmpty(dataBean.getPostCount()) && !dataBean.getCircleId().equals("-1")) {
                    tvPostTlun.setText("讨论 : " + dataBean.getPostCount());
                } else {
                    tvPostTlun.setText("新话题");
                }
                LRTextView tvPostAttent = holder.getView(R.id.tvPostAttent);
                MethodBean.setTextViewSize_20(tvPostAttent);
                tvPostAttent.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                if (!TextUtils.isEmpty(dataBean.getFollowCount()) && !dataBean.getCircleId().equals("-1")) {
                    tvPostAttent.setText("关注 : " + dataBean.getFollowCount());
                } else {
                    tvPostAttent.setText("");
                }
                final ImageView ivPostAttent = holder.getView(R.id.ivPostAttent);

                // The icon from the shared layout is hidden, and tvFollow takes its place.
                ivPostAttent.setVisibility(View.GONE);

                final LRTextView tvFollow = holder.getView(R.id.tvFollow);

                MethodBean.setLayoutSize(tvFollow, style.DP_53, style.DP_23);

                // Circle id "-1" keeps the button INVISIBLE; followed rows show the followed
                // drawable with no text, and unfollowed rows show the colored background with the
                // follow string.
                if (!dataBean.getCircleId().equals("-1")) {
                    tvFollow.setVisibility(View.VISIBLE);
                    if (dataBean.getIsFlow() == 1) {
                        tvFollow.setBackgroundResource(R.drawable.attentionm);
                        tvFollow.setText("");
                    } else {
                        tvFollow.setBackgroundResource(R.drawable.bg_radius_43d1b7);
                        tvFollow.setText(R.string.follow);
                    }
                } else {
                    tvFollow.setVisibility(View.INVISIBLE);

                }
                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.userFarouriteAction(mContext, mDataList.get(holder.getAdapterPosition()).getCircleId(), 203, dataBean.getIsFlow() == 1, "",
                                new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String entity) {
                                        // As in getPostListAdapter, the position is checked
                                        // against the size first. The whole list is refreshed
                                        // after the toggle rather than one row.
                                        if (holder.getAdapterPosition() >= 0 && mDataList.size() > holder.getAdapterPosition()) {
                                            // Same flip as in getPostListAdapter: isFlow 1 becomes
                                            // 0 and anything else becomes 1.
                                            mDataList.get(holder.getAdapterPosition()).setIsFlow(dataBean.getIsFlow() == 1 ? 0 : 1);
                                        }
                                        // Runs even when the position check fails, so every
                                        // visible row is rebound.
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
                View line = holder.getView(R.id.line);
                MethodBean.setLayoutMargin(line, style.DP_16, 0, style.DP_17, 0);
            }
        };
        return mAdapter;
    }

    /**
     * Only wraps the group list and context in a LeagueGroupAdapter.
     */
    public LeagueGroupAdapter getLeagueGroupAdapter(List<DataLeagueBean.LeagueMatchListDataGroupBean> dataGroupBeans, Context context) {
        return new LeagueGroupAdapter(dataGroupBeans, context);
    }
}
