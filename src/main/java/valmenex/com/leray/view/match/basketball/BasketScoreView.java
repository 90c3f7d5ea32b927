/*
 * Builds the basketball score screen: a five-tab strip (即时, 赛果, 赛程, 关注, 设置) above a pager that
 * holds four child views, one for each of the first four tabs. A tab tap only moves the pager. The
 * pager's page-selected callback then runs selectTab, which updates currentPos, the tab highlight
 * and the switch label, so currentPos is the shared index into both mTabList and mViewList.
 * Refresh, the 全部/热门 switch and most lifecycle and live-score calls go to the child at currentPos,
 * while data-wide notifications go to every child. The 设置 tab has no page and opens the settings
 * screen instead.
 */
package valmenex.com.leray.view.match.basketball;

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

/**
 * 篮球比分页面：即时，赛果，赛程，关注，设置
 */

public class BasketScoreView extends BaseView {


    private List<MatchScoreTabBean> mTabList = new ArrayList<>();
    private BaseRecycleViewAdapter<MatchScoreTabBean> mTabAdapter;
    /**
     * Index of the selected tab and page. Tabs 0–3 map one-to-one onto mViewList entries, so it
     * must stay below mViewList.size().
     */
    private int currentPos =0;
    private List<BaseView> mViewList = new ArrayList<>();
    private CustomRightSrcollViewPager vpScore;

    private Activity mContext;
    /**
     * Kept so that the attention child's callback can rewrite this tab's label with a count.
     */
    private MatchScoreTabBean followTab;
    private LRImageView ivReFresh;
    private LRTextView tvSwitch;


    public BasketScoreView(Activity context) {
        super(context);
        this.mContext=context;
        initView();
    }

    private void initView() {
        View view=View.inflate(mContext, R.layout.football_score_view,null);
        rootView=view;
        RecyclerView rvScoreTab = (RecyclerView) view.findViewById(R.id.rvScoreTab);
        MethodBean.setLayoutSize(rvScoreTab,0,style_2.DP_39);
        // Five grid columns, so the five tabs sit in a single row.
        MethodBean.setRvGridLayout(rvScoreTab,mContext,5);
        mTabList.add(new MatchScoreTabBean("即时"));
        mTabList.add(new MatchScoreTabBean("赛果"));
        mTabList.add(new MatchScoreTabBean("赛程"));

        followTab=new MatchScoreTabBean("关注");
        mTabList.add(followTab);
        mTabList.add(new MatchScoreTabBean("设置",true));

        mTabAdapter=new BaseRecycleViewAdapter<MatchScoreTabBean>(mContext,R.layout.score_itemview,mTabList) {
            @Override
            public void convert(BaseViewHolder holder, MatchScoreTabBean matchScoreTabBean) {
                ImageView ivScoreIcon = (ImageView) holder.getView(R.id.ivScoreIcon);
                MethodBean.setMargin(ivScoreIcon,0,0,style_2.DP_4,0);
                // Only a tab whose isHasPic is true shows the icon, and the click handler uses the
                // same flag to pick the tab that opens settings.
                if(matchScoreTabBean.isHasPic()){
                    ivScoreIcon.setVisibility(View.VISIBLE);
                }else {
                    ivScoreIcon.setVisibility(View.GONE);
                }
                LRTextView tvScoreTab = (LRTextView) holder.getView(R.id.tvScoreTab);
                MethodBean.setTextViewSize_28(tvScoreTab);
                tvScoreTab.setText(matchScoreTabBean.getStrTab());
                LRTextView tvScoreTabColor = (LRTextView) holder.getView(R.id.tvScoreTabColor);
                MethodBean.setLayoutMargin(tvScoreTabColor,0,0,0,style_2.DP_4);
                MethodBean.setLayoutSize(tvScoreTabColor,style_2.DP_18,style_2.DP_2_5);

                // The selected tab gets dark text and its underline bar; INVISIBLE rather than
                // GONE keeps the unselected tabs the same height.
                if(matchScoreTabBean.isClick()){
                    tvScoreTabColor.setVisibility(View.VISIBLE);
                    tvScoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                }else {
                    tvScoreTabColor.setVisibility(View.INVISIBLE);
                    tvScoreTab.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                }
            }
        };

        mTabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Tapping the tab that is already selected does nothing.
                if(currentPos==position || position<0)
                    return;

                // Index 4 has no page, because mViewList holds only four children. The settings
                // tab, or any out-of-range or missing entry, therefore launches
                // ScoreSetingActivity with request code 1 and leaves the selection unchanged.
                if(position>=mViewList.size() || mTabList.size()<=position || mTabList.get(position)==null || mTabList.get(position).isHasPic()){
                    ScoreSetingActivity.lauchforResult(mContext,1);
                    return;
                }
                // Only moves the pager; currentPos and the highlight change afterwards in
                // onPageSelected.
                vpScore.setCurrentItem(position);
            }
        });
        rvScoreTab.setAdapter(mTabAdapter);
        vpScore = (CustomRightSrcollViewPager) view.findViewById(R.id.vpScore);
        vpScore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and tab taps arrive here, which makes selectTab the single place
                // that changes currentPos.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created once and reused for every refresh tap.
        final RotateAnimation rotate = MethodBean.roundRotate(500);
        ivReFresh = (LRImageView) view.findViewById(R.id.ivRefresh);

        ivReFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivReFresh.startAnimation(rotate);
                //这里要知道当前页面的对象，调用当前对象加载数据
                mViewList.get(currentPos).showLoading();
                mViewList.get(currentPos).initDatas(true);
            }
        });
        tvSwitch = (LRTextView) view.findViewById(R.id.tvSwitch);
        MethodBean.setLayoutSize(tvSwitch,style_2.DP_48,style_2.DP_48);
        MethodBean.setTextViewSize_28(tvSwitch);

        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //获取当前页面
                // 赛果 ，赛程   全部-热门
                if("热门".equals(tvSwitch.getOrignalString())){
                    tvSwitch.setText("全部");
                    mViewList.get(currentPos).switchAllHot("热门");
                } else {
                    tvSwitch.setText("热门");
                    mViewList.get(currentPos).switchAllHot("全部");
                }
            }
        });
        // Must run after vpScore and tvSwitch are assigned, because it sets the pager adapter and
        // hands tvSwitch to the result and schedule children.
        setViewPagerType();
    }

    private void selectTab(int position) {
        // Clears the old highlight before moving currentPos, so only the new tab is flagged when
        // the adapter redraws.
        mTabList.get(currentPos).setClick(false);
        currentPos = position;
        mTabList.get(currentPos).setClick(true);
        mTabAdapter.notifyDataSetChanged();
        // This reads the inherited hasLoad of this container, not the child's own flag; while it
        // is false, the newly shown child is reloaded on each selection.
        if(!hasLoad){
            mViewList.get(currentPos).showLoading();
            mViewList.get(currentPos).initDatas(true);
        }

        processLiveMatchScroceChanged();

        if(tvSwitch!=null){
            // The result and schedule children report their own 全部/热门 state, so the label follows
            // whichever page is shown.
            tvSwitch.setText(mViewList.get(currentPos).getAllHotString());
        }
    }



    @Override
    public void initDatas(boolean showLoading) {
        // Clears the current child's hasLoad before reloading it so that it fetches again. The
        // showLoading argument is ignored, and the child always gets true.
        mViewList.get(currentPos).hasLoad=false;
        mViewList.get(currentPos).initDatas(true);
    }

    /**
     * 比分页面的子页面
     */
    private void setViewPagerType() {

        mViewList.clear();
        // Children are added in tab order (即时, 赛果, 赛程, 关注), so a list index equals a tab index.
        mViewList.add(new Basket_ImmediateView(mContext));

        Basket_ResultView resultView = new Basket_ResultView(mContext);
        resultView.setTvSwitch(tvSwitch);
        mViewList.add(resultView);

        Basket_CompletionView scoreView = new Basket_CompletionView(mContext);
        scoreView.setTvSwitch(tvSwitch);
        mViewList.add(scoreView);

        Basket_AttentionView attentionView = new Basket_AttentionView(mContext);
        attentionView.setAttentionCallback(new Basket_AttentionView.AttentionCallback() {
            @Override
            public void update(int count) {
                // For example, count 3 gives 关注(3), and zero or less restores the plain label.
                if(count>0){
                    followTab.setStrTab("关注("+count+")");
                }else {
                    followTab.setStrTab("关注");
                }
                mTabAdapter.notifyDataSetChanged();
            }
        });
        // Loaded at once, not on first selection, so the follow count appears in the tab before
        // the user opens it.
        attentionView.initDatas(true);
        mViewList.add(attentionView);
        BaseVpAdapter vpAdapter = new BaseVpAdapter(mViewList);
        vpScore.setAdapter(vpAdapter);
        // selectTab clears and then resets this same flag; the call also loads the first page and
        // sets its switch label.
        mTabList.get(currentPos).setClick(true);
        selectTab(currentPos);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void saveCurrentScoreTab(boolean isSaveData) {
        mViewList.get(currentPos).saveCurrentScoreTab(isSaveData);
    }

    @Override
    public void notiftyAdapter() {
        if(mViewList.size()>0){
            for (BaseView baseView : mViewList) {
                baseView.notiftyAdapter();
            }
        }
    }

    @Override
    public void processLiveMatchScroceChanged(String matchId) {
        if(mViewList.size()>0 && currentPos!=-1 && mViewList.size()>currentPos){
            mViewList.get(currentPos).processLiveMatchScroceChanged(matchId);
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if(mViewList.size()>0 && currentPos!=-1 && mViewList.size()>currentPos){
            mViewList.get(currentPos).processLiveMatchScroceChanged();
        }
    }

    @Override
    public String getCurrentSelectKey() {
        // The key is the tab text, then _1, then _ and the child's key if that key is non-empty.
        // On the schedule tab this gives 赛程_1_ followed by the child's title-date key. On the
        // follow tab the text can include the count, as in 关注(3)_1.
        String key=mTabList.get(currentPos).getStrTab()+"_"+1;

        String key2 = mViewList.get(currentPos).getCurrentSelectKey();
        if(!TextUtils.isEmpty(key2)){
            key=key+"_"+key2;
        }
        return key;
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        // Removals and additions go to every child, not only the visible one, so hidden pages stay
        // current.
        for (BaseView baseView : mViewList) {
            baseView.processLiveMatchRemove(matchId);
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        MatchBean matchBean = PushUtils.I().getMatch(matchId);
        // Forwards only when PushUtils knows the match and its sport type is nonzero.
        if(matchBean!=null && matchBean.getSportType()!=0){
            for (BaseView baseView : mViewList) {
                baseView.processLiveMatchAdd(matchId);
            }
        }
    }

    @Override
    public void notifyData() {
        if(mViewList.size()>0){
            for (BaseView baseView : mViewList) {
                baseView.notifyData();
            }
        }
        if(mTabAdapter!=null){
            mTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasMatch(MatchBean matchBean) {
        //只要存在
        if(mViewList.size()>0){
          // Answers from the first child (即时) alone, as the comment says that presence there is
          // enough; super is used only when there are no children.
          return   mViewList.get(0).hasMatch(matchBean);
        }
        return super.hasMatch(matchBean);
    }
}
