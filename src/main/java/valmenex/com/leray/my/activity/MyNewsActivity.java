/*
 * Shows the user's messages as a ViewPager of BaseView pages under a horizontal tab strip. The
 * onlySys launch extra picks the layout: when false, a CommentForMeView page under a "消息" tab
 * followed by a NoticeViewOfMy page under "通知"; when true, only the notice page, under "系统消息".
 * selectTab loads a page's data the first time it is shown and moves the tab highlight. onResume
 * refreshes the notice page's unread count each time the screen returns.
 */
package valmenex.com.leray.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.CommentForMeView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseVpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.IndexTopTabsAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.view.NoticeViewOfMy;

public class MyNewsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Index of the first page, which is selected at start in both layouts.
     */
    public static final int NEWS = 0;
    public static final int NATICE = 1;
    private ViewPager newsVp;
    private RecyclerView rvTab;
    private IndexTopTabsAdapter mTabsAdapter;
    private List<IndexTabsBean.DataBean> tabList;
    private BaseVpAdapter viewAdapter;
    private NoticeViewOfMy systemView;
    private boolean onlySys;
    /**
     * Index of the highlighted tab; it starts at 0.
     */
    private int currentTab;

    private static String KEY_SYSTEM="key_system";
    private List<BaseView> mViewList;
    /**
     * Stores onlySys under KEY_SYSTEM; onCreate reads it back and defaults to false.
     */
    public static void lauch(Context context,boolean onlySys){
        Intent intent=new Intent(context, MyNewsActivity.class);
        intent.putExtra(KEY_SYSTEM,onlySys);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        onlySys = getIntent().getBooleanExtra(KEY_SYSTEM,false);
        // Both lists are created before initView fills them.
        mViewList=new ArrayList<>();
        tabList=new ArrayList<>();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // systemView stays null until initView has run.
        if (systemView !=null){
            systemView.updateUnreadCount();
        }
    }

    private void initView() {
        //设置title
        findViewById(R.id.top_layout).setPadding(0,style_2.statusBarHeight,0,0);
        MethodBean.setLayoutSize(findViewById(R.id.top_layout),0,style_2.statusBarHeight+ ViewUtils.actionHeight_90);

        findViewById(R.id.rlBack).setOnClickListener(this);
        View ivBack = findViewById(R.id.ivBack);
        MethodBean.setLayoutSize(ivBack,ViewUtils.actionleftImgWidth_21,ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(ivBack,style_2.DP_13,0,style_2.DP_10,0);
        //设置rvTab
        rvTab= (RecyclerView) findViewById(R.id.rv_tab);
        MethodBean.setRvHorizontal(rvTab, mContext);
        rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds DP_10 on each side of every tab.
                outRect.left=style_2.DP_10;
                outRect.right=style_2.DP_10;
            }
        });
        IndexTabsBean.DataBean sysNoticeTab = new IndexTabsBean.DataBean();
        sysNoticeTab.setTabName("系统消息");
        // The comment page and its tab are added before the notice page, so page index equals tab
        // index: messages 0, notices 1. The notice tab object already exists and is only renamed
        // here.
        if (!onlySys) {
            //评论我的
            CommentForMeView commentsForMeView = new CommentForMeView(mContext);
            mViewList.add(commentsForMeView);
            //message
            IndexTabsBean.DataBean sysMessageTab = new IndexTabsBean.DataBean();
            sysMessageTab.setTabName("消息");
            tabList.add(sysMessageTab);


            sysNoticeTab.setTabName("通知");
        }
        //notice
        tabList.add(sysNoticeTab);
        systemView = new NoticeViewOfMy(mContext);
        mViewList.add(systemView);
        mTabsAdapter = new IndexTopTabsAdapter(mContext, tabList);
        mTabsAdapter.setNormal(383);
        mTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the pager moves here; loading and highlighting follow through
                // onPageSelected.
                newsVp.setCurrentItem(position);
            }
        });
        rvTab.setAdapter(mTabsAdapter);



        newsVp = (ViewPager) findViewById(R.id.news_vp);
        viewAdapter=new BaseVpAdapter(mViewList);
        newsVp.setAdapter(viewAdapter);

        newsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Called directly because attaching the listener does not fire it for the initial page; in
        // onlySys mode index 0 is the notice page.
        selectTab(NEWS);
    }

    /**
     * hasLoad makes each page load once, with its loading indicator showing. With a single tab the
     * highlight step is skipped. For example, with two tabs, moving from 0 to 1 sets tab 0
     * unclicked and tab 1 clicked, and currentTab becomes 1.
     */
    private void selectTab(int position) {
        if (!mViewList.get(position).hasLoad) {
            mViewList.get(position).showLoading();
            mViewList.get(position).initDatas(true);
        }
        if (tabList.size()>1) {
            tabList.get(currentTab).setClick(false);
            tabList.get(position).setClick(true);
            mTabsAdapter.notifyDataSetChanged();
            currentTab=position;
        }
    }

    @Override
    public void finish() {
        // Simply delegates to the base finish.
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlBack:
                // Uses the base activity's Back handling.
                Back();
                break;
        }
    }
}
