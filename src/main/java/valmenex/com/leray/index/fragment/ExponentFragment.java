/*
 * Shows a match's index sections as a row of tabs above a stack of ExponentView pages, with only
 * one page visible at a time. initView builds the tab list over mList. initDatas requests the live
 * detail data once, fills mList, creates one page per section inside rlBottom and selects the
 * current tab. selectTab keeps a single tab flagged, shows the matching page and loads that page's
 * data the first time it appears. The empty-state layout is shown when there is no match, no
 * sections, or the request fails.
 */
package valmenex.com.leray.index.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.match.view.ExponentView;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

public class ExponentFragment extends BaseView {
    private RecyclerView rvTab;
    private RelativeLayout rlBottom;
    private BaseRecycleViewAdapter<LiveDetailDataBean.ModeDataBean.ListDataBean> tabAdapter;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList = new ArrayList<>();
    private BaseActivity mContext;
    private MatchBean dataBean;
    /**
     * Index of the selected tab. It starts at 0 and is kept across reloads, so the first section
     * is selected on the first load.
     */
    private int currentPos = 0;
    /**
     * Pages kept in the same order as mList, so a tab index addresses its page directly.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    public ExponentFragment(BaseActivity context,MatchBean dataBean) {
        super(context);
        this.mContext  = context;
        this.dataBean = dataBean;
        initView();
    }

    protected void initView() {
        rootView = View.inflate(mContext,R.layout.livedetail_exponentfrag_layout, null);
        rlNullData = (RelativeLayout)rootView.findViewById(R.id.ui_RlNull);
        NaImageView ivData = (NaImageView)rootView.findViewById(R.id.ivData);
        ivData.loadImageWithDefault("",R.drawable.zhishu);
        TextView tvData = (TextView)rootView.findViewById(R.id.tvData);
        tvData.setText("暂无指数内容.");
        llLoading = (LinearLayout)rootView.findViewById(R.id.llLoading);
        rvTab = (RecyclerView)rootView.findViewById(R.id.rvTab_Exponent);
        MethodBean.setRvHorizontalNoScroll(rvTab,getContext());
        rlBottom = (RelativeLayout)rootView.findViewById(R.id.rlExBottom);
        // Each tab is drawn from its bean's click flag. Flagged tabs get the selected background
        // and white text, and the others get the alternate background and dark text.
        tabAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.ModeDataBean.ListDataBean>(getContext(),R.layout.item_livedetail_exponent,mList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.ModeDataBean.ListDataBean bean) {
                TextView tvExponentItem = (TextView) holder.getView(R.id.tvExponentItem);
                MethodBean_2.setTextViewSize_24(tvExponentItem);
                tvExponentItem.setText(bean.getSectionName());
                if (bean.isClick()){
                    tvExponentItem.setBackground(ContextCompat.getDrawable(ExponentFragment.this.getContext(),R.drawable.bg_ff3b4a_body_radius));
                    tvExponentItem.setTextColor(ContextCompat.getColor(ExponentFragment.this.getContext(),R.color.white));
                }else {
                    tvExponentItem.setBackground(ContextCompat.getDrawable(ExponentFragment.this.getContext(),R.drawable.bg_gony_body_radius));
                    tvExponentItem.setTextColor(ContextCompat.getColor(ExponentFragment.this.getContext(),R.color.color_333333));
                }
            }
        };
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                selectTab(postion);
            }
        });
        rvTab.setAdapter(tabAdapter);

    }

    /**
     * Requires mList and mViewList to hold at least pos+1 entries. The old tab's flag is cleared
     * before the new one is set, so only one tab is flagged. For example, moving from 0 to 2
     * unflags tab 0, flags tab 2, shows page 2 and hides pages 0 and 1.
     */
    private void selectTab (int pos){
        mList.get(currentPos).setClick(false);
        currentPos = pos;
        mList.get(currentPos).setClick(true);
        tabAdapter.notifyDataSetChanged();
        for (int i=0;i<mViewList.size();i++){
            if (i == pos){
                mViewList.get(i).getView().setVisibility(View.VISIBLE);
            }else {
                mViewList.get(i).getView().setVisibility(View.GONE);
            }
        }

        // Pages load lazily. While a page's hasLoad is false it receives its section type and its
        // own initDatas runs when it is shown.
        if (!mViewList.get(pos).hasLoad){
            mViewList.get(pos).sectionType = mList.get(pos).getSectionType();
            mViewList.get(pos).initDatas();
        }
    }

    @Override
    public void initDatas() {
        // Without a match there is nothing to request, so the empty view is shown.
        if (dataBean == null){
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // The flag is set before the request is sent, so later calls return here even if that
        // request failed.
        if (hasLoad) return;
        hasLoad = true;
        // Requests the match's live detail with the fixed argument 7 and an empty extra argument.
        // The results arrive in the callbacks below.
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(),dataBean.getSportType(),7,
                "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> bean) {
                closeRefresh();
                // Data counts only when every level down to the list is non-null and the list
                // holds at least one section.
                boolean hasDate = bean != null && bean.getData() != null
                        && bean.getData().getModeData() != null &&
                        bean.getData().getModeData().getListData() != null
                        && bean.getData().getModeData().getListData().size() > 0;
                if (hasDate){
                    mList.clear();
                    mList.addAll(bean.getData().getModeData().getListData());
                    tabAdapter.notifyDataSetChanged();
                    // The pages must exist before selectTab runs, because it indexes mViewList
                    // with the same position.
                    initViewPager();
                    selectTab(currentPos);
                }else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> cache) {
                // Returning false leaves cached responses unused here.
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }


        });

    }

    /**
     * Rebuilds every page from scratch, clearing the old views first so repeated calls do not
     * stack pages. Each ExponentView also receives the full section list.
     */
    private void initViewPager (){
        if (mList.size()>0){
            mViewList.clear();
            rlBottom.removeAllViews();
            for (int i=0;i<mList.size();i++){
                ExponentView ePView = new ExponentView(mContext,mList.get(i).getSectionType(),dataBean,mList);
                mViewList.add(ePView);
                rlBottom.addView(ePView.getView());
            }
            selectTab(currentPos);
        }

    }

    @Override
    public View getView() {
        return rootView;
    }
}
