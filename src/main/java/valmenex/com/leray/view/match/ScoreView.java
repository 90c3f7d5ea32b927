/*
 * Builds a score page that shows football and basketball pages in a pager that cannot be swiped.
 * The CUSTOMTYPE preference chooses the layout: "leray_1" gives a football-only page and "leray_2"
 * a basketball-only page, and both hide the sport header. Any other value shows the header, with
 * football at index 0 and basketball at index 1. currentPos marks the selected page and is used
 * for loading, saving, key lookup and match lookup. Live pushes are routed by custom type and by
 * the sport type carried in the match data or ID string. The refresh icon spins without stopping
 * after a tap until closeRefreshAni runs.
 */
package valmenex.com.leray.view.match;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.match.MainMatchView;
import valmenex.com.leray.view.match.basketball.BasketScoreView;
import valmenex.com.leray.view.match.football.FootSocreView;

/**
 * @Description: 比分页面
 */
public class ScoreView extends BaseView implements View.OnClickListener {

    public static final int isResultModel = 0;
    public static final int isCompetitionModel = 1;
    public static final int isAttentModel = 2;

    public static final int index_IMME = 0;
    public static final int index_RES  = 1;
    public static final int index_COM  = 2;
    public static final int index_ATT  = 3;

    private ImageView ivFootType, ivBasketType,ivRefresh;
    private LRTextView tvFootType, tvBasketType;
    /**
     * Spins the refresh icon; it is started on a refresh tap and stopped only in closeRefreshAni.
     */
    private ObjectAnimator objectAnimator;

    private NoScrollViewPager vpScore;

    private BaseActivity mContext;
    private MainMatchView.OnSocreSportTypeListener sportTypeListener;
    /**
     * In single-sport mode this holds one page, and in two-sport mode it holds football then
     * basketball; it also serves as the pager's page list.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    private int currentPos = 0;   //0 足球  1篮球

    public ScoreView(BaseActivity context, MainMatchView.OnSocreSportTypeListener listener) {
        super(context);
        mContext = context;
        sportTypeListener = listener;
        initView();
    }

    private void initView(){
        rootView = View.inflate(mContext, R.layout.score_view,null);

        //头部
        RelativeLayout rlType = (RelativeLayout) rootView.findViewById(R.id.rlScoreType);
        String mCustomType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
        // Maps "leray_1" to 1 and "leray_2" to 0. Index 1 then builds only a football page, index
        // 0 only a basketball page, and -1 builds both.
        int mCustomTypeIndex = -1;
        switch (mCustomType){
            case "leray_1":
                mCustomTypeIndex = 1;
                break;
            case "leray_2":
                mCustomTypeIndex = 0;
                break;
            default:
                mCustomTypeIndex = -1;
                break;
        }
        switch (mCustomTypeIndex){
            case 0:
                // With one sport the header is made INVISIBLE, not GONE, so it still takes up its
                // space.
                rlType.setVisibility(View.INVISIBLE);
                mViewList.add(new BasketScoreView(mContext));
                break;
            case 1:
                 rlType.setVisibility(View.INVISIBLE);
                mViewList.add(new FootSocreView(mContext));
                break;
            default:
                rlType.setVisibility(View.VISIBLE);
                mViewList.add(new FootSocreView(mContext));
                mViewList.add(new BasketScoreView(mContext));
                break;
        }

        //列表
        vpScore = (NoScrollViewPager) rootView.findViewById(R.id.vpScore);
        // The adapter is built after mViewList is filled, so pager positions follow the list
        // order.
        BaseVpAdapter2 vpAdapter = new BaseVpAdapter2(mViewList);
        vpScore.setAdapter(vpAdapter);

        //头部
        rootView.findViewById(R.id.rlScoreFType).setOnClickListener(this);
        ivFootType = (ImageView) rootView.findViewById(R.id.ivFootType);
        tvFootType = (LRTextView) rootView.findViewById(R.id.tvFootType);

        rootView.findViewById(R.id.rlScoreBType).setOnClickListener(this);
        ivBasketType = (ImageView) rootView.findViewById(R.id.ivBasketType);
        tvBasketType = (LRTextView) rootView.findViewById(R.id.tvBasketType);
        ivRefresh = (ImageView) rootView.findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(this);
        // The refresh icon starts hidden.
        ivRefresh.setVisibility(View.GONE);
        // Turns the icon to 360 degrees over 500 ms at a constant rate and restarts from the start
        // each cycle, with no end.
        objectAnimator = ObjectAnimator.ofFloat(ivRefresh,"rotation",360);
        objectAnimator.setDuration(500);
        LinearInterpolator lin = new LinearInterpolator();
        objectAnimator.setInterpolator(lin);
        objectAnimator.setRepeatMode( ValueAnimator.RESTART);
        objectAnimator.setRepeatCount( ValueAnimator.INFINITE);
    }

    @Override
    public void initDatas() {
        // Loads the selected page with its loading flag set to true.
        mViewList.get(currentPos).initDatas(true);
    }

    @Override
    public void initDatas(boolean isLoading) {
        // The isLoading argument is ignored, and the call always loads with true.
        initDatas();

    }
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlScoreFType:
                // selectType runs first so that getCurrentSelectKey reads the newly selected page.
                selectType(0);
                if(sportTypeListener!=null){
                    sportTypeListener.onClick(0,getCurrentSelectKey());
                }
                break;
            case R.id.rlScoreBType:
                selectType(1);
                if(sportTypeListener!=null){
                    sportTypeListener.onClick(1,getCurrentSelectKey());
                }
                break;
            case R.id.ivRefresh:
                objectAnimator.start();
                mViewList.get(currentPos).initDatas(true);
                break;
        }
    }

    /**
     * The type doubles as the pager index and the new currentPos; for example, type 1 turns the
     * basketball label and icon active and shows page 1. Any other value leaves colors and
     * currentPos unchanged but still passes the value to setCurrentItem.
     */
    private void selectType(int type){
        switch (type){
            case 0:
                tvFootType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvBasketType.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                ivFootType.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.score_foot2));
                ivBasketType.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.score_basket1));
                currentPos = 0;
                break;
            case 1:
                tvBasketType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvFootType.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                ivBasketType.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.score_basket2));
                ivFootType.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.score_foot1));
                currentPos = 1;
                break;
            default:
                break;
        }
        vpScore.setCurrentItem(type);
    }

    @Override
    public void saveCurrentScoreTab(boolean isChange) {
        // Only the selected page saves its tab state.
        mViewList.get(currentPos).saveCurrentScoreTab(isChange);
    }

    /**
     * 不刷新头布局，只更新列表
     */
    @Override
    public void notiftyAdapter() {
        // This bound check skips the update when currentPos has no page.
        if(mViewList.size()>currentPos){
            mViewList.get(currentPos).notiftyAdapter();
        }
    }

    /**
     * 只更新对应赛事比分
     * @param MatchID
     */
    @Override
    public void processLiveMatchScroceChanged(String MatchID) {
        // Matches that PushUtils does not know are ignored. In single-sport mode every change goes
        // to page 0; otherwise sport type 0 goes to page 0 and any other value goes to page 1.
        MatchBean match = PushUtils.I().getMatch(MatchID);
        if(match==null) return;
        String mCustomType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
        int mCustomTypeIndex = -1;
        switch (mCustomType){
            case "leray_1":
                mCustomTypeIndex = 1;
                break;
            case "leray_2":
                mCustomTypeIndex = 0;
                break;
            default:
                mCustomTypeIndex = -1;
                break;
        }
        if (mCustomTypeIndex == 1 || mCustomTypeIndex == 0) {
            mViewList.get(0).processLiveMatchScroceChanged(MatchID);
        } else {
            if (match.getSportType()==0) {
                mViewList.get(0).processLiveMatchScroceChanged(MatchID);
            } else {
                mViewList.get(1).processLiveMatchScroceChanged(MatchID);
            }
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        // Unlike the ID-based overload, this forwards the score refresh to every page.
        if(mViewList.size()>0){
            for(int i=0;i<mViewList.size();i++){
                mViewList.get(i).processLiveMatchScroceChanged();
            }
        }
    }

    @Override
    public String getCurrentSelectKey() {
        // The key comes from the selected page, so it changes with selectType.
        return mViewList.get(currentPos).getCurrentSelectKey();
    }


    /**
     * 关闭刷新动画
     */
    public void closeRefreshAni(){
        if(objectAnimator!=null){
            objectAnimator.cancel();
        }
        // After the animation is cancelled, the icon is turned back to 0 degrees over 60 ms so it
        // is not left part-way through a turn.
        ivRefresh.animate().rotation(0).setDuration(60).start();
    }


    @Override
    public void processLiveMatchAdd(String MatchID) {
        // MatchID is read as comma-separated with the sport type in the second field. IDs with
        // fewer than two fields or an empty first field are ignored. In two-sport mode, for
        // example, "123,1" goes to the basketball page at index 1, and a sport type other than 0
        // or 1 is dropped.
        String[] mSplit = MatchID.split(",");
        if (mSplit.length > 1 && !TextUtils.isEmpty(mSplit[0])) {
            // A single-entry list means single-sport mode, where every add goes to the only page.
            if (mViewList != null && mViewList.size()>0) {
                int mCustomTypeIndex = -1;
                String mCustomType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
                switch (mCustomType){
                    case "leray_1":
                        mCustomTypeIndex = 1;
                        break;
                    case "leray_2":
                        mCustomTypeIndex = 0;
                        break;
                    default:
                        mCustomTypeIndex = -1;
                        break;
                }
                if(mCustomTypeIndex == 1 || mCustomTypeIndex == 0){
                    mViewList.get(0).processLiveMatchAdd(MatchID);
                }else {
                    // Integer.parseInt throws NumberFormatException when the second field is not
                    // an integer.
                    int sportType = Integer.parseInt(mSplit[1]);
                    switch (sportType){
                        case 0:
                            mViewList.get(0).processLiveMatchAdd(MatchID);
                            break;
                        case 1:
                            mViewList.get(1).processLiveMatchAdd(MatchID);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void processLiveMatchRemove(String MatchID) {
        // Uses the same parsing and routing as processLiveMatchAdd: single-sport mode goes to page
        // 0, and two-sport mode goes to the page named by the second field.
        String[] mSplit = MatchID.split(",");
        if (mSplit.length > 1 && !TextUtils.isEmpty(mSplit[0])) {
            // Like processLiveMatchAdd, this goes to the only page when one sport page exists.
            if (mViewList != null && mViewList.size() > 0) {
                String mCustomType = mContext.mShareUtil.getValue("CUSTOMTYPE","");
                int mCustomTypeIndex = -1;
                switch (mCustomType){
                    case "leray_1":
                        mCustomTypeIndex = 1;
                        break;
                    case "leray_2":
                        mCustomTypeIndex = 0;
                        break;
                    default:
                        mCustomTypeIndex = -1;
                        break;
                }
                if (mCustomTypeIndex == 1 || mCustomTypeIndex == 0) {
                    mViewList.get(0).processLiveMatchRemove(MatchID);
                } else {
                    int sportType = Integer.parseInt(mSplit[1]);
                    switch (sportType) {
                        case 0:
                            mViewList.get(0).processLiveMatchRemove(MatchID);
                            break;
                        case 1:
                            mViewList.get(1).processLiveMatchRemove(MatchID);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void notifyData() {
        // Refreshes both header labels and then every page; refreshStatus below refreshes only the
        // pages.
        if(tvBasketType!=null){
            tvBasketType.notifyData();
        }
        if(tvFootType!=null){
            tvFootType.notifyData();
        }
        if(mViewList.size()>0){
            for(BaseView mBaseV : mViewList){
                mBaseV.notifyData();
            }
        }
    }


    /**
     * 刷新所有子页面
     */
    public void refreshStatus(){
        if(mViewList.size()>0){
            for(BaseView mBaseV : mViewList){
                mBaseV.notifyData();
            }
        }
    }

    @Override
    public boolean hasMatch(MatchBean matchBean) {
        // Checks only the selected page, and falls back to the base implementation when there are
        // no pages.
        if(mViewList.size()>0){
            return mViewList.get(currentPos).hasMatch(matchBean);
        }
        return super.hasMatch(matchBean);
    }
}
