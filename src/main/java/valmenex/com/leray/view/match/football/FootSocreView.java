/*
 * Hosts the football score section: a five-column tab row, a pager with four child views, a
 * refresh icon and an all/hot toggle label. Tab clicks only set the pager item, and the pager's
 * onPageSelected then runs selectTab, so both swipes and clicks select a tab the same way; the
 * fifth tab has no page and opens ScoreSetingActivity instead. mTabList and mViewList share
 * indices 0 to 3 and currentPos indexes both. tvSwitch is created here and handed to
 * Foot_ResultView and Foot_CompletionView. Most callbacks go to the selected page, while adapter
 * refreshes, data notifications and live add/remove reach all four.
 */
package valmenex.com.leray.view.match.football;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.BaseVpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.MatchScoreTabBean;
import valmenex.com.leray.match.activity.ScoreSetingActivity;
import valmenex.com.leray.view.CustomRightSrcollViewPager;

public class FootSocreView extends BaseView {

    private RecyclerView rvScoreTab;
    private List<MatchScoreTabBean> mTabList = new ArrayList<>();
    private BaseRecycleViewAdapter<MatchScoreTabBean> mTabAdapter;
    private int currentPos = 0;
    private CustomRightSrcollViewPager vpScore;
    private List<BaseView> mViewList = new ArrayList<>();
    private LRImageView ivReFresh;
    private LRTextView tvSwitch;
    /**
     * Kept so the attention callback can rewrite this tab's label with an unread count.
     */
    private MatchScoreTabBean followTab;
    /**
     * Activity reference passed to every child view and to ScoreSetingActivity.lauchforResult.
     */
    private Activity mContext;

    public FootSocreView(Activity context) {
        super(context);
        this.mContext = context;

        initView();

    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.football_score_view, null);

        rvScoreTab = (RecyclerView) rootView.findViewById(R.id.rvScoreTab);

        MethodBean.setLayoutSize(rvScoreTab, 0, style_2.DP_39);

        // Five columns so all five tabs sit in one row.
        MethodBean.setRvGridLayout(rvScoreTab, mContext, 5);

        mTabList.add(new MatchScoreTabBean("即时"));
        mTabList.add(new MatchScoreTabBean("赛果"));
        mTabList.add(new MatchScoreTabBean("赛程"));
        followTab = new MatchScoreTabBean("关注");
        mTabList.add(followTab);
        // The settings tab is index 4, one past the last page in mViewList, so clicking it never
        // moves the pager.
        mTabList.add(new MatchScoreTabBean("设置", true));

        mTabAdapter = new BaseRecycleViewAdapter<MatchScoreTabBean>(mContext, R.layout.score_itemview, mTabList) {
            @Override
            public void convert(BaseViewHolder holder, MatchScoreTabBean bean) {
                ImageView ivScoreIcon = holder.getView(R.id.ivScoreIcon);
                MethodBean.setMargin(ivScoreIcon, 0, 0, style_2.DP_4, 0);

                // Only tabs whose isHasPic is true show the icon; others collapse it with GONE so
                // the text stays centred.
                if (bean.isHasPic()) {
                    ivScoreIcon.setVisibility(View.VISIBLE);
                } else {
                    ivScoreIcon.setVisibility(View.GONE);

                }

                LRTextView tvScoreTab = holder.getView(R.id.tvScoreTab);
                MethodBean.setTextViewSize_28(tvScoreTab);
                tvScoreTab.setText(bean.getStrTab());
                LRTextView tvScoreTabColor = holder.getView(R.id.tvScoreTabColor);
                MethodBean.setLayoutMargin(tvScoreTabColor, 0, 0, 0, style_2.DP_4);
                MethodBean.setLayoutSize(tvScoreTabColor, style_2.DP_18, style_2.DP_2_5);
                // The selected tab shows its underline and dark text; others keep the underline
                // space with INVISIBLE so the row does not shift.
                if (bean.isClick()) {
                    tvScoreTabColor.setVisibility(View.VISIBLE);
                    tvScoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                } else {
                    tvScoreTabColor.setVisibility(View.INVISIBLE);
                    tvScoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
            }
        };

        mTabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click on the already selected tab does nothing.
                if (currentPos == position || position < 0) {
                    return;
                }
                // Indices 0 to 3 have pages, so setCurrentItem fires onPageSelected, which calls
                // selectTab. Index 4 fails position < mViewList.size() and opens the settings
                // screen with 0 as the second argument.
                if (position < mViewList.size() && mTabList.get(position) != null
                        && !mTabList.get(position).isHasPic()) {
                    vpScore.setCurrentItem(position);
                } else {
                    //点击设置相应赛事列表
                    ScoreSetingActivity.lauchforResult(mContext, 0);
                }

            }
        });

        rvScoreTab.setAdapter(mTabAdapter);

        vpScore = (CustomRightSrcollViewPager) rootView.findViewById(R.id.vpScore);

        vpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection, by swipe or by tab click, passes through here.
                selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One animation object is built once and restarted on each refresh click.
        final RotateAnimation rotate = MethodBean.roundRotate(500);
        ivReFresh = (LRImageView) rootView.findViewById(R.id.ivRefresh);
        ivReFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivReFresh.startAnimation(rotate);
                // Refresh always reloads the selected page, even one that is already loaded.
                mViewList.get(currentPos).showLoading();

                mViewList.get(currentPos).initDatas(true);


            }
        });

        tvSwitch = (LRTextView) rootView.findViewById(R.id.tvSwitch);
        MethodBean.setLayoutSize(tvSwitch, style_2.DP_48, style_2.DP_48);
        MethodBean.setTextViewSize_28(tvSwitch);

        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label shows the mode the next click switches to. When it reads "热门", the
                // page is switched to "热门" and the label becomes "全部", and the reverse for any
                // other text.
                if ("热门".equals(tvSwitch.getOrignalString())) {
                    tvSwitch.setText("全部");
                    mViewList.get(currentPos).switchAllHot("热门");
                } else {
                    tvSwitch.setText("热门");
                    mViewList.get(currentPos).switchAllHot("全部");
                }
            }
        });
        // Must run after tvSwitch is found, because the pages built here receive it.
        setViewPagerType();

    }

    private void selectTab(int pos) {
        // There is no early return, so selectTab(0) during setup flags tab 0 even though
        // currentPos is already 0.
        mTabList.get(currentPos).setClick(false);
        currentPos = pos;
        mTabList.get(currentPos).setClick(true);

        mTabAdapter.notifyDataSetChanged();
        //判断页面是否未加载
        if (!mViewList.get(currentPos).hasLoad) {
            mViewList.get(currentPos).showLoading();
            mViewList.get(currentPos).initDatas(true);
        }

        // Pushes the latest score state into the newly selected page.
        processLiveMatchScroceChanged();//刷新比分状态

        if (tvSwitch != null) {
            // The label is taken from the newly selected page, so each page keeps its own all/hot
            // mode.
            tvSwitch.setText(mViewList.get(currentPos).getAllHotString());
        }

    }

    public void processLiveMatchScroceChanged(String matchId) {
        // Delegates only when currentPos is a valid index into the page list.
        if (mViewList.size() > currentPos && currentPos != -1) {
            mViewList.get(currentPos).processLiveMatchScroceChanged(matchId);
        }
    }

    public void processLiveMatchScroceChanged() {
        if (mViewList.size() > currentPos && currentPos != -1) {
            mViewList.get(currentPos).processLiveMatchScroceChanged();
        }

    }

    @Override
    public void initDatas(boolean init) {
        // Clearing hasLoad first means a later selectTab on this page would also reload it.
        mViewList.get(currentPos).hasLoad = false;
        mViewList.get(currentPos).initDatas(true);

    }

    private void setViewPagerType() {
        // Clearing first lets a rebuild start from an empty list instead of appending a second set
        // of pages.
        mViewList.clear();
        mViewList.add(new Foot_ImmediateView(mContext));

        Foot_ResultView resultResultView = new Foot_ResultView(mContext);
        resultResultView.setTvSwitch(tvSwitch);
        mViewList.add(resultResultView);

        Foot_CompletionView completionView = new Foot_CompletionView(mContext);
        completionView.setTvSwitch(tvSwitch);

        mViewList.add(completionView);

        Foot_AttentionView attentionView = new Foot_AttentionView(mContext);
        attentionView.setAttentionCallback(new Foot_AttentionView.AttentionCallback() {
            @Override
            public void update(int unreadCount) {
                // e.g. unreadCount 3 gives "关注(3)"; zero or a negative count restores the plain
                // label, and the row is redrawn either way.
                if (unreadCount > 0) {
                    followTab.setStrTab("关注" + "(" + unreadCount + ")");
                } else {
                    followTab.setStrTab("关注");
                }
                mTabAdapter.notifyDataSetChanged();
            }
        });
        // The attention page fetches at build time, before any selection, unlike the other pages,
        // which wait for selectTab.
        attentionView.initDatas(true);
        mViewList.add(attentionView);

        BaseVpAdapter adapter = new BaseVpAdapter(mViewList);

        vpScore.setAdapter(adapter);

        // Runs after the list is filled and the adapter is set, because selectTab indexes
        // mViewList.
        selectTab(0);
    }


    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void saveCurrentScoreTab(boolean needLoad) {
        // Unlike the basketball result view, needLoad is passed through unchanged.
        mViewList.get(currentPos).saveCurrentScoreTab(needLoad);
    }

    @Override
    public void notiftyAdapter() {
        if (mViewList.size() > 0) {
            for (BaseView view : mViewList) {
                view.notiftyAdapter();
            }
        }


    }

    @Override
    public String getCurrentSelectKey() {
        // e.g. tab "赛果" with sub key "T-D" gives "赛果_0_T-D"; an empty or null sub key leaves
        // "赛果_0".
        String key = mTabList.get(currentPos).getStrTab() + "_0";
        String subType = mViewList.get(currentPos).getCurrentSelectKey();
        if (!TextUtils.isEmpty(subType)) {
            key = key + "_" + subType;
        }
        return key;
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        // Removals reach all four pages, not only the selected one.
        for (BaseView view : mViewList) {
            view.processLiveMatchRemove(matchId);
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        // Adds are forwarded only for a match PushUtils returns whose sport type is not 1; an
        // unknown match id is dropped.
        MatchBean bean = PushUtils.I().getMatch(matchId);
        if (bean != null && bean.getSportType() != 1) {
            for (BaseView view : mViewList) {
                view.processLiveMatchAdd(matchId);
            }
        }
    }

    @Override
    public void notifyData() {
        // Every page is notified, then the tab row is redrawn so label changes show.
        if (mViewList.size() > 0) {
            for (BaseView view : mViewList) {
                view.notifyData();
            }
        }

        if (mTabAdapter != null) {
            mTabAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public boolean hasMatch(MatchBean data) {
        if (mViewList.size() > 0) {
            // Answers from the first page, Foot_ImmediateView, whichever tab is selected.
            return mViewList.get(0).hasMatch(data);
        }
        return super.hasMatch(data);
    }

}
