/*
 * Shows a competition filter screen: a row of tabs above a ViewPager with one ScoreSelectView per
 * tab, the tab set chosen by sport type. A tab tap moves the pager, and each page change runs
 * selectTab, which moves the highlight and calls initDatas on that page. State saved in
 * SaveMapUtils.allCaches under the key from the intent is restored: the cached page first gets
 * sxData, and after the first layout the pager moves to the cached index or tab 0 is selected.
 */
package valmenex.com.leray.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.util.SaveMapUtils;
import valmenex.com.leray.view.match.ScoreSelectView;

public class ScoreSelectActivity extends BaseActivity {
    private ViewPager vpSelect;
    private BaseRecycleViewAdapter<ItemTabBean> tabAdapter;
    private List<ItemTabBean> mTabList = new ArrayList<>();
    private List<BaseView> mViewList = new ArrayList<>();
    /**
     * Any value other than 0 builds the four-tab set below.
     */
    private int mSportType = 0;
    private String currentKey = "";//缓存对应的key
    private SaveMapUtils.CacheBean cacheBean;
    public static void lauch(BaseActivity context , int sportType , String key){
        Intent intent = new Intent(context, ScoreSelectActivity.class);
        intent.putExtra("sportType", sportType);
        intent.putExtra("key",key);
        context.startActivity(intent);
    }
    /**
     * Index of the highlighted tab; selectTab clears it before setting the new one, and it starts
     * at 0 so the first call has a valid tab to clear.
     */
    private int currentPos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_select);
        mSportType = getIntent().getIntExtra("sportType", 0);//  0 足球  1 篮球
        currentKey = getIntent().getStringExtra("key");
        initView();
    }

    private void initView() {
        titleBar =(CustomTitleBar) findViewById(R.id.barScoreSelectHeader);
        titleBar.setTitle("赛事筛选");
        titleBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.autoSize();

        // Sport type 0 gets five tabs and any other value four; page index equals tab index
        // because the views are created in this list's order.
        if (mSportType == 0){
            mTabList.add(new ItemTabBean("全部" , false , ""));
            mTabList.add(new ItemTabBean("一级" , false , ""));
            mTabList.add(new ItemTabBean("竞彩" , false , ""));
            mTabList.add(new ItemTabBean("北单" , false , ""));
            mTabList.add(new ItemTabBean("足彩" , false , ""));
        }else {
            mTabList.add(new ItemTabBean("全部" , false , ""));
            mTabList.add(new ItemTabBean("NBA" , false , ""));
            mTabList.add(new ItemTabBean("CBA" , false , ""));
            mTabList.add(new ItemTabBean("竞彩" , false , ""));

        }
        for(int i = 0 ; i <  mTabList.size() ; i ++){
            // Each page receives the sport type, its tab title, the cache key and its own index.
            ScoreSelectView scoreSelectView = new ScoreSelectView(mContext , mSportType , mTabList.get(i).getTitle(),currentKey,i);
            mViewList.add(scoreSelectView);
        }

        //恢复状态
        cacheBean = SaveMapUtils.allCaches.get(currentKey);
        // The cached index must lie within this sport type's tab count, or the get below throws.
        if(cacheBean != null){
            mViewList.get(cacheBean.getCurrentIndex()).sxData();
        }

        RecyclerView rvTab = (RecyclerView) findViewById(R.id.rvTab);

        MethodBean.setRvHorizontalNoScroll(rvTab,mContext);
        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.score_select_tab, mTabList) {
            @Override
            public void convert(BaseViewHolder holder, ItemTabBean itemTabBean) {

                RelativeLayout rlScoreTab = (RelativeLayout) holder.getView(R.id.rlScoreTab);
                // Each tab is a fifth of the smaller of WxApplication.WIDTH and HEIGHT, e.g. 1080
                // and 1920 give 216.
                MethodBean.setViewWidthAndHeightRelativeLayout(rlScoreTab,Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)/5,0);

                LRTextView tvName = (LRTextView) holder.getView(R.id.tvName);
                LRTextView tvColor = (LRTextView) holder.getView(R.id.tvColor);

                tvName.setText("");
                tvName.setText(itemTabBean.getTitle());

                // isClick marks the selected tab: its underline view is shown and the name drawn
                // in the darker colour.
                if (itemTabBean.isClick()){
                    tvColor.setVisibility(View.VISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_111111));
                }else {
                    tvColor.setVisibility(View.INVISIBLE);
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                }
            }
        };

        rvTab.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tab taps only move the pager; the highlight follows through onPageSelected.
                vpSelect.setCurrentItem(postion);
            }
        });

        vpSelect = (ViewPager) findViewById(R.id.vpSelect);
        LiveVpAdapter liveVpAdapter = new LiveVpAdapter(mViewList);
        vpSelect.setAdapter(liveVpAdapter);
        vpSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the restore runs once.
                vpSelect.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if ( cacheBean == null){
                    selectTab(0);
                    return;
                }
                // Setting the pager to page 0, which it already shows, would not report a page
                // change, so tab 0 is selected directly; other cached indexes go through
                // setCurrentItem and onPageSelected.
                if ( cacheBean.getCurrentIndex() == 0){
                    selectTab(0);
                }else {
                    vpSelect.setCurrentItem(cacheBean.getCurrentIndex());
                }
            }
        });

        vpSelect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears the old highlight, stores and highlights the new position, redraws the tab row and
     * calls initDatas on the page; this runs on every page selection, so a page visited before
     * gets initDatas again.
     */
    private void selectTab(int postion){
        mTabList.get(currentPos).setClick(false);
        currentPos = postion;
        mTabList.get(postion).setClick(true);
        tabAdapter.notifyDataSetChanged();
        mViewList.get(postion).initDatas();
    }
}
