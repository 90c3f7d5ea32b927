/*
 * Builds list adapters for tab bars, color legends, circle category columns, followed-circle rows
 * and mention lists, all from one lazily created shared instance. Several methods only construct a
 * dedicated adapter class. The others return anonymous BaseRecycleViewAdapter subclasses whose
 * convert binds one bean to one inflated row. Row sizes come from MethodBean, MethodBean_2 and the
 * StyleNumbers instance read in the constructor. Following a circle goes through
 * OperationManagementTools, and its ActionCallBack result flips the row's follow flag and redraws
 * the list.
 */
package valmenex.com.leray_new.layoutcreater;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import valmenex.com.leray.circle.activity.AiteListActivity;
import valmenex.com.leray.circle.adapter.AiteListAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.adapter.BasketTeamRightItemAdapter;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class CircleLayoutCreaterManager {

    /**
     * Shared instance, built on the first getInstance call and reused afterwards.
     */
    private static CircleLayoutCreaterManager manager;
    /**
     * Dimension table used when sizing the category rows; it is read once, when the instance is
     * built.
     */
    private StyleNumbers style;
    private BaseRecycleViewAdapter<IndexTabsBean.DataBean> tabsListAdapter;

    private CircleLayoutCreaterManager() {
        style = StyleNumbers.getInstance();
    }

    /**
     * Builds the instance only when none exists yet, so StyleNumbers is read a single time.
     */
    public static CircleLayoutCreaterManager getInstance() {
        if (manager == null) {
            manager = new CircleLayoutCreaterManager();
        }
        return manager;
    }

    /*********************************************************tab item*********************************************************/

    public BaseRecycleViewAdapter<IndexTabsBean.DataBean> getTabsListAdapter(Context mContext,
                                                                             List<IndexTabsBean.DataBean> mList) {
        // Tab bar adapter: each row shows the tab name plus an underline dot whose look follows
        // bean.isClick(). The extra true argument is passed to BaseRecycleViewAdapter unchanged.
        return new BaseRecycleViewAdapter<IndexTabsBean.DataBean>(mContext, R.layout.data_tabitem, mList, true) {
            @Override
            public void convert(BaseViewHolder holder, final IndexTabsBean.DataBean bean) {
                // Dot height, dot width and title spacing are recomputed on every bind through
                // MethodBean.calWidth, so they follow that helper's scaling of the given units.
                final int itemHeight = MethodBean.calWidth(6);
                final int itemWidth = MethodBean.calWidth(28);
                final int itemScroll = MethodBean.calWidth(32);

                final int textColorClicked = ContextCompat.getColor(mContext, R.color.tab_isclick);
                final int textColorUnClicked = ContextCompat.getColor(mContext, R.color.tab_noclick);
                holder.setText(R.id.itemTab, bean.getTabName());
                final TextView tvItemTitle = holder.getView(R.id.itemTab);
                // Sets the title's margins, with itemScroll as the only non-zero value.
                MethodBean.setViewMarginWithRelative(false, tvItemTitle, 0, 0, 0, 0, itemScroll, 0);
                TextView tvItemDot = holder.getView(R.id.item_color);
                // The dot's parent must be a RelativeLayout; otherwise this cast throws
                // ClassCastException.
                RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) tvItemDot.getLayoutParams();
                dotParams.height = itemHeight;
                dotParams.width = itemWidth;
                tvItemDot.setLayoutParams(dotParams);
                // A selected tab gets the clicked color, text size 36 and a visible dot. The
                // others get size 32, the unclicked color and an INVISIBLE dot. INVISIBLE keeps
                // the dot's space, so the row does not change height when the selection moves.
                if (bean.isClick()) {
                    tvItemTitle.setTextColor(textColorClicked);
                    MethodBean_2.setTextViewSize_36(tvItemTitle);
                    tvItemDot.setVisibility(View.VISIBLE);

                } else {
                    MethodBean_2.setTextViewSize_32(tvItemTitle);
                    tvItemTitle.setTextColor(textColorUnClicked);
                    tvItemDot.setVisibility(View.INVISIBLE);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
    }

    /*********************************************************内容数据0*********************************************************/
    public BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean> getDotListAdapter(Context mContext,
                                                                                    List<DataLeagueBean.MatchResultBean> mList) {
        // Legend adapter: each match-result entry shows its tab name beside a CircleTextView
        // filled with the entry's tag color.
        return new BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean>(mContext, R.layout.data_dotitem, mList) {
            @Override
            public void convert(BaseViewHolder holder, DataLeagueBean.MatchResultBean bean) {

                holder.setText(R.id.tvDot, bean.getTabName());
                CircleTextView tvDot = holder.getView(R.id.tvPoint);
                // Color.parseColor accepts strings such as #RRGGBB or a named color and throws
                // IllegalArgumentException for anything else, so every bean must carry a color
                // string it can parse.
                tvDot.setBackgroundColor(Color.parseColor(bean.getTagColor()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
    }

    /*********************************************************果粉足球左侧Tab*********************************************************/
    public DataFootBallPlayerLeftDataAdapter getFootLeftTabAdapter(List<DataLeftTabBean> mList,
                                                                   Context mContext,
                                                                   DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab inter) {
        // Passes the list, context and tab callback straight to the adapter; the manager keeps no
        // reference to what it returns.
        return new DataFootBallPlayerLeftDataAdapter(mList, mContext, inter);
    }

    /*********************************************************果粉足球右侧PlayerList*********************************************************/
    public PlayerRightItemAdapter getFootPlayerRightAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList,
                                                            Context mContext) {
        // The player list adapter is built fresh on each call, so callers must keep the instance
        // if they later update it.
        return new PlayerRightItemAdapter(mList, mContext);
    }

    public LeagueAdapter getLeagueAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList,
                                          Context context) {
        return new LeagueAdapter(mList, context);
    }


    /**
     * Builds the right-hand header adapter from the same GroupDataBean list type that the player
     * and basketball adapters take.
     */
    public DataRightHeaderAdapter getDataRightData(List<DataFootRightBean.ListBean.GroupDataBean> mList, Context context) {
        return new DataRightHeaderAdapter(mList, context);
    }

    /*********************************************************果粉篮球右侧*********************************************************/
    public BasketTeamRightItemAdapter getTeamHeaderRight(List<DataFootRightBean.ListBean.GroupDataBean> mList, Context context) {
        return new BasketTeamRightItemAdapter(mList, context);
    }


    /*********************************************************所有圈子 左侧标题列表*********************************************************/
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getAllLeftAdapter(Context context,
                                                                             List<AllCircleDetailListBean> mGroupList) {
        // Both background colors are resolved once here and captured by the adapter, rather than
        // looked up on every bind.
        final int colorClick = ContextCompat.getColor(context, R.color.white);
        final int colorUnClick = ContextCompat.getColor(context, R.color.color_F2F2F2);
        // Category column: the selected category shows its side line on the white background.
        // Every other category hides the line with GONE and uses the other color resource.
        return new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.item_allcircle_left, mGroupList) {
            @Override
            public void convert(BaseViewHolder holder, AllCircleDetailListBean bean) {
                LinearLayout circle_LeftTab = holder.getView(R.id.circle_LeftTab);
                // Width and height come from the shared StyleNumbers values, so every category row
                // gets the same size.
                MethodBean.setViewWidthAndHeightRelativeLayout(circle_LeftTab,
                        style.find_style_170,
                        style.circle_style_86);
                TextView tvAllCircleLeftLine = holder.getView(R.id.tvAllCircleLeftLine);
                MethodBean.setViewWidthAndHeightLinearLayout(tvAllCircleLeftLine, style.data_style_4, 0);
                TextView tvAllCircleType = holder.getView(R.id.tvAllCircleType);
                MethodBean_2.setTextViewSize_26(tvAllCircleType);
                if (bean.isSelected()) {
                    tvAllCircleLeftLine.setVisibility(View.VISIBLE);
                    tvAllCircleType.setBackgroundColor(colorClick);
                } else {
                    tvAllCircleLeftLine.setVisibility(View.GONE);
                    tvAllCircleType.setBackgroundColor(colorUnClick);
                }

                // The name is set after the styling, so a reused row's old text is always
                // overwritten.
                tvAllCircleType.setText(bean.getTabName());
            }
        };
    }


    /*********************************************************发帖列表*********************************************************/
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getPostListAdapter(Context context, List<AllCircleDetailListBean> mList) {
        // Followed-circle list: each row shows the circle picture, name, post and follower counts,
        // and a follow toggle. A circle id of "-1" marks a placeholder entry: it reads 新话题, shows
        // no follower text and hides the toggle.
        return new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.attent_post_item, mList) {
            @Override
            public void convert(BaseViewHolder holder, AllCircleDetailListBean dataBean) {
                NaImageView ivPostIcon = holder.getView(R.id.ivPostIcon);
                // The circle picture is loaded center-cropped, with post_default as the default
                // image.
                ivPostIcon.loadImageWithDefault(dataBean.getCirclePic(), R.drawable.post_default, ScalingUtils.ScaleType.CENTER_CROP, 12);
                TextView tvPostTitle = holder.getView(R.id.tvPostTitle);
                MethodBean_2.setTextViewSize_26(tvPostTitle);
                tvPostTitle.setText(dataBean.getCircleName());
                TextView tvPostTlun = holder.getView(R.id.tvPostTlun);
                MethodBean_2.setTextViewSize_20(tvPostTlun);
                // Example: postCount "12" with circleId "5" shows "讨论 : 12". An empty or null
                // count, or id "-1", shows 新话题 instead. getCircleId() must not be null, since
                // equals is called on its result.
                if (TextUtils.isEmpty(dataBean.getPostCount()) || dataBean.getCircleId().equals("-1")) {
                    tvPostTlun.setText("新话题");
                } else {
                    tvPostTlun.setText("讨论 : " + dataBean.getPostCount());
                }
                TextView tvPostAttent = holder.getView(R.id.tvPostAttent);
                MethodBean_2.setTextViewSize_20(tvPostAttent);
                // Follower counts follow the same rule, but the fallback is an empty string, so
                // placeholder rows show nothing here.
                if (TextUtils.isEmpty(dataBean.getFollowCount()) || dataBean.getCircleId().equals("-1")) {
                    tvPostAttent.setText("");
                } else {
                    tvPostAttent.setText("关注 : " + dataBean.getFollowCount());
                }
                final ImageView ivPostAttent = holder.getView(R.id.ivPostAttent);
                // This first listener checks login before toggling. The listener set further down
                // replaces it, because a view holds only one click listener.
                ivPostAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserDataManager.isLogin()) {
                            OperationManagementTools.noticeLogin(mContext);
                            return;
                        }
                        if (dataBean == null) {
                            return;
                        }
                        // Passes the current follow state (true when isFlow is 1) to
                        // userFarouriteAction, together with the circle id and type code 203.
                        boolean tag = dataBean.getIsFlow() == 1 ? true : false;
                        //根据关注状态改变箭头状态
                        OperationManagementTools.userFarouriteAction(mContext, dataBean.getCircleId(), 203, tag, new ActionCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                if (dataBean.getIsFlow() == 1 ? true : false) {
                                    ivPostAttent.setBackgroundResource(R.drawable.attention_red);
                                } else {
                                    ivPostAttent.setBackgroundResource(R.drawable.attention1_red);
                                }
                            }

                            @Override
                            public void onFailed(String s) {
                                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                // The icon reflects the follow flag: isFlow 1 shows attention1_red and any other
                // value shows attention_red. Placeholder rows hide the icon with INVISIBLE, so the
                // row keeps its layout.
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
                // This is the listener taps actually reach. It reads the circle id from mDataList
                // at the holder's current position rather than from dataBean, so the id matches
                // the row even if items have moved since the bind.
                ivPostAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean tag = dataBean.getIsFlow() == 1 ? true : false;
                        //根据关注状态改变箭头状态
                        OperationManagementTools.userFarouriteAction(mContext, mDataList.get(holder.getAdapterPosition()).getCircleId(), 203, tag, new ActionCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                // On success the local flag is flipped (1→0, 0→1) and the whole
                                // list is redrawn, so the icon branch above picks up the new
                                // state. A row removed before the callback (position -1) or past
                                // the list's end is skipped.
                                if (holder.getAdapterPosition() >= 0 && mDataList.size() > holder.getAdapterPosition()) {
                                    // Worked example: a followed circle with isFlow 1 becomes 0,
                                    // and on the redraw its row rebinds to attention_red; a value
                                    // of 0 becomes 1 and shows attention1_red.
                                    mDataList.get(holder.getAdapterPosition()).setIsFlow(dataBean.getIsFlow() == 1 ? 0 : 1);
                                }
                                // The redraw runs even when the position check fails, so the list
                                // is refreshed in every success case.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String s) {
                                // On failure only the message is shown; isFlow and the icon stay
                                // as they were.
                                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });


            }
        };
    }

    public AiteListAdapter getAiteListAdapter(BaseActivity activity, List<AiteListBean> mlist, AiteListActivity.clickAiteItemListener listener) {
        // Wraps AiteListAdapter and hands it the row tap listener unchanged.
        return new AiteListAdapter(activity, mlist, listener);
    }

    /**
     * Static, unlike the other builders, so it needs no instance. Each row shows a rounded avatar,
     * with default_head as the default, and the nickname. Tapping the row passes that nickname to
     * listener.onSearch, and a null listener makes taps do nothing.
     */
    public static BaseRecycleViewAdapter<UserBean> getAiteItemAdapter(Context context, List<UserBean> list, final AiteListActivity.clickAiteItemListener listener) {
        return new BaseRecycleViewAdapter<UserBean>(context, R.layout.aite_item, list) {
            @Override
            public void convert(BaseViewHolder holder, final UserBean userData) {
                NaImageView ivIcon = holder.getView(R.id.ivIcon);
                ivIcon.loadRoundImageWithDefault(userData.getHeadImageUrl(), R.drawable.default_head);
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(userData.getNickName());
                holder.getView(R.id.rlAiteLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSearch(userData.getNickName());
                        }
                    }
                });
            }
        };
    }
}
