/*
 * Shows the user's saved items as three tabs over three pages: a grid RecyclerView of tab titles
 * kept in step with a CustomBugViewPager of CollectInformationView pages built with type values 1,
 * 2 and 3. Tapping a tab only moves the pager, and the page-change listener calls selectItem,
 * which moves the highlight flag in titleList, redraws the tab grid and has the chosen page reload
 * its stored data. A broadcast receiver, registered in onCreate and unregistered in finish, passes
 * each collect or uncollect event to every page so all three lists stay current.
 */
package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.index.adapter.CollectInformationAdapter;
import valmenex.com.leray.my.fragment.CollectInformationView;

public class CollectActivity extends BaseActivity {
    private CustomBugViewPager vpCollect;
    private List<CollectInformationView> fragmentList;
    private CollectInformationAdapter vpAdapter;
    private BaseRecycleViewAdapter tabAdapter;
    private List<ItemTabBean> titleList;
    private List<IndexDataBean.DisplaytypeBean> dataList;

    public static void lauch(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles only the "operCollect" action, and only when the "MyCollectBean" extra is a
     * DisplaytypeBean; anything else is ignored. A missing KEY_isCancel flag reads as false, so
     * the event is treated as not cancelling. Every page receives the event whatever its type, and
     * each page decides for itself whether the item concerns it.
     */
    private BroadcastReceiver operCollectListBroad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                switch (action) {
                    case "operCollect":
                        Serializable serializableExtra = intent.getSerializableExtra("MyCollectBean");
                        if (serializableExtra != null && serializableExtra instanceof IndexDataBean.DisplaytypeBean) {
                            IndexDataBean.DisplaytypeBean collectBean = (IndexDataBean.DisplaytypeBean) serializableExtra;
                            boolean isCancel = intent.getBooleanExtra("KEY_isCancel", false);
                            // Guards against the list being null or empty, so an early or late
                            // broadcast does not fail.
                            if (fragmentList != null && fragmentList.size() > 0) {
                                for (CollectInformationView fragment : fragmentList) {
                                    fragment.updateItems(collectBean, isCancel);
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initView();
        // Registration happens after initView, so fragmentList already holds the three pages by
        // the time any event can arrive.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addCollectActionAdu(filter);
        BroadCastUtils.regist(this, operCollectListBroad, filter);
    }


    private void initView() {
        //初始化titleBar
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlCollectLayout);
        titleBar = (CustomTitleBar) relativeLayout.findViewById(R.id.titleBar);
        LRTextView tvTitle = titleBar.getTitle();
        MethodBean.setHeaderTextSize(tvTitle);
        tvTitle.setText("收藏");
        titleBar.autoSize();

        MethodBean.px2sp(mContext, MethodBean.calHeight(32));
        //tabBar的初始化、
        RecyclerView rvMyCollectTab = (RecyclerView) findViewById(R.id.rvCollectTab);
        // Uses a three-column grid so the three tabs share a single row.
        MethodBean.setRvGridLayout(rvMyCollectTab, mContext, 3);
        titleList = new ArrayList<>();
        // The first tab starts flagged as clicked, matching currentPos 0 and the page that
        // initViewPager selects first.
        titleList.add(new ItemTabBean("资讯", true, ""));
        titleList.add(new ItemTabBean("视频", false, ""));
        titleList.add(new ItemTabBean("帖子", false, ""));
        // convert draws each tab. The underline view is sized to the measured width of the title
        // text, so the bar spans exactly the text. The click flag chooses black text with a
        // visible bar, or grey text with the bar INVISIBLE, which still takes up its space so the
        // row height does not change.
        tabAdapter = new BaseRecycleViewAdapter<ItemTabBean>(mContext, R.layout.collect_tabitem, titleList) {

            private LRTextView tvCollectTab;
            private LRTextView tvItemColor;
            // Both colours are resolved once, when the adapter is created, instead of on every
            // bind.
            private int isClickColor = ContextCompat.getColor(mContext, R.color.black);
            private int noClickColor = ContextCompat.getColor(mContext, R.color.text_707070);

            @Override
            public void convert(BaseViewHolder holder, ItemTabBean itemTabBean) {
                //初始化itemTitle
                tvCollectTab = (LRTextView) holder.getView(R.id.tvCollectTab);
                MethodBean.setTextViewSize_26(tvCollectTab);
                tvCollectTab.setText(itemTabBean.getTitle());

                //初始化itemTabColor
                tvItemColor = (LRTextView) holder.getView(R.id.tvCollectColor);
                // The width is measured after setTextViewSize_26 has run, so it uses the resized
                // font; the px text size is converted to sp first because that is what
                // getTextWidth is given.
                int textWidth = MethodBean.getTextWidth(mContext, itemTabBean.getTitle(), MethodBean.px2sp(mContext, tvCollectTab.getTextSize()));
                MethodBean.setViewWidthAndHeightRelativeLayout(tvItemColor, textWidth, 0);

                if (itemTabBean.isClick()) {
                    tvCollectTab.setTextColor(isClickColor);
                    tvItemColor.setVisibility(View.VISIBLE);
                } else {
                    tvCollectTab.setTextColor(noClickColor);
                    tvItemColor.setVisibility(View.INVISIBLE);
                }
            }
        };
        rvMyCollectTab.setAdapter(tabAdapter);
        // Only the pager is moved here; the highlight and the data load follow through
        // onPageSelected and then selectItem.
        tabAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                vpCollect.setCurrentItem(position);
            }
        });
        //viewPager的初始化
        vpCollect = (CustomBugViewPager) findViewById(R.id.vpCollect);
        // Runs before the page listener is attached, so the first selection is made by the direct
        // selectItem call inside initViewPager rather than by a page event.
        initViewPager();
        vpCollect.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Index of the highlighted tab and its page; it must stay valid for both titleList and
     * fragmentList, which each hold three entries.
     */
    private int currentPos = 0;

    /**
     * Clears the old flag before setting the new one, so exactly one tab is flagged. For example,
     * moving from 0 to 2 sets titleList[0] to false and titleList[2] to true, and currentPos
     * becomes 2. The selected page reloads from storage on every selection, not just the first.
     */
    private void selectItem(int position) {
        titleList.get(currentPos).setClick(false);
        currentPos = position;
        titleList.get(position).setClick(true);
        tabAdapter.notifyDataSetChanged();
        CollectInformationView fragment = fragmentList.get(position);
        fragment.initSqlData();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CollectInformationView(mContext, 1));
        fragmentList.add(new CollectInformationView(mContext, 2));
        fragmentList.add(new CollectInformationView(mContext, 3));
        vpAdapter = new CollectInformationAdapter(fragmentList, mContext);
        vpCollect.setAdapter(vpAdapter);
        // Loads page 0's data on start; tabAdapter must already exist because selectItem notifies
        // it.
        selectItem(currentPos);
    }
    @Override
    public void finish() {
        // Unregisters in finish, pairing with the registration in onCreate.
        BroadCastUtils.unRegist(CollectActivity.this,operCollectListBroad);
        super.finish();
    }
}
