/*
 * Screen that lists match tabs in three sections (hot, football and basketball), each a
 * non-scrolling grid of four columns. onCreate sets the layout, then initView builds one adapter
 * per section over an empty field list and wires its click handler. initData then appends the
 * cached startup tabs to those same lists, notifies each adapter and reveals every section that
 * got content. Tapping a cell opens IndexDataActivity for that tab.
 */
package valmenex.com.leray.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.data.IndexDataActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

//点击进入赛事
public class DataMatchChooseActivity extends BaseActivity {

    private RecyclerView rvHot;
    private RecyclerView rvFoot;
    private RecyclerView rvBasket;
    private View hotLayout;
    private View footLayout;
    private View basketLayout;
    private LRTextView tvBasket;
    private LRTextView tvFoot;
    private LRTextView tvHot;

    private BaseRecycleViewAdapter hotAdapter;
    private BaseRecycleViewAdapter footAdapter;
    private BaseRecycleViewAdapter basketAdapter;
    private List<IndexTabsBean.DataBean> hotList = new ArrayList<>();
    private List<IndexTabsBean.DataBean> footList = new ArrayList<>();
    private List<IndexTabsBean.DataBean> basketList = new ArrayList<>();

    /**
     * Starts the screen with no extras, because all of its data comes from the startup cache.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DataMatchChooseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_match_choose);
        // initView must run first, since initData uses the adapters and section layouts that
        // initView assigns. Swapping the two calls would dereference null fields.
        initView();
        initData();
    }

    /**
     * Spacing in pixels used for the grid cell margins in convert.
     */
    int gap = style_2.DP_8;

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();
        titleBar.setTitle("点击进入赛事");
        // Only left and right margins are set; top and bottom stay at 0.
        MethodBean.setLayoutMargin(findViewById(R.id.ll_content), style_2.DP_13, 0, style_2.DP_13, 0);

        hotLayout = findViewById(R.id.ll_hot);
        footLayout = findViewById(R.id.ll_foot);
        basketLayout = findViewById(R.id.ll_basket);


        tvHot = (LRTextView) findViewById(R.id.tv_hot);
        tvFoot = (LRTextView) findViewById(R.id.tv_foot);
        tvBasket = (LRTextView) findViewById(R.id.tv_basket);

        MethodBean.setTextViewSize_26(tvHot);
        MethodBean.setTextViewSize_26(tvFoot);
        MethodBean.setTextViewSize_26(tvBasket);

        rvHot = (RecyclerView) findViewById(R.id.rv_hot);
        rvFoot = (RecyclerView) findViewById(R.id.rv_foot);
        rvBasket = (RecyclerView) findViewById(R.id.rv_basket);

        // The column count of 4 must match the modulo 4 in convert, or the right-edge margin rule
        // will fall on the wrong cells.
        MethodBean.setRvGridLayoutNoScroll(rvHot, mContext, 4);
        MethodBean.setRvGridLayoutNoScroll(rvFoot, mContext, 4);
        MethodBean.setRvGridLayoutNoScroll(rvBasket, mContext, 4);

        // Each adapter receives the field list itself, so the later addAll in initData becomes
        // visible after notifyDataSetChanged with no new adapter.
        hotAdapter = getItemAdapter(hotList);
        footAdapter = getItemAdapter(footList);
        basketAdapter = getItemAdapter(basketList);

        hotAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The bounds check drops clicks whose position is -1 or lies outside the list that
                // currently backs the adapter.
                if (position >= 0 && position < hotList.size()) {
                    IndexDataActivity.lauch(mContext, hotList.get(position), 0);
                }
            }
        });
        footAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position >= 0 && position < footList.size()) {
                    IndexDataActivity.lauch(mContext, footList.get(position), 0);
                }
            }
        });
        basketAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position >= 0 && position < basketList.size()) {
                    IndexDataActivity.lauch(mContext, basketList.get(position), 0);
                }
            }
        });

        rvHot.setAdapter(hotAdapter);
        rvFoot.setAdapter(footAdapter);
        rvBasket.setAdapter(basketAdapter);
    }

    private void initData() {
        // With no cached startup data, all three lists stay empty and no section's visibility is
        // changed.
        IndexStartUp_2 startUp = CacheManager.getStartUp();
        if (null == startUp) {
            return;
        }
        if (null != startUp.getDataTabs()) {
            IndexStartUp_2.DataTabsBean dataTabs = startUp.getDataTabs();
            // A section is shown and filled only when its list is non-null and non-empty. initData
            // runs once per onCreate on freshly created lists, so entries are not duplicated.
            if (null != dataTabs.getTabsListHot() && dataTabs.getTabsListHot().size() > 0) {
                hotLayout.setVisibility(View.VISIBLE);
                hotList.addAll(dataTabs.getTabsListHot());
                hotAdapter.notifyDataSetChanged();
            }
            if (null != dataTabs.getTabsListFB() && dataTabs.getTabsListFB().size() > 0) {
                footLayout.setVisibility(View.VISIBLE);
                footList.addAll(dataTabs.getTabsListFB());
                footAdapter.notifyDataSetChanged();
            }
            if (null != dataTabs.getTabsListBtb() && dataTabs.getTabsListBtb().size() > 0) {
                basketLayout.setVisibility(View.VISIBLE);
                basketList.addAll(dataTabs.getTabsListBtb());
                basketAdapter.notifyDataSetChanged();
            }
        }
    }

    private BaseRecycleViewAdapter<IndexTabsBean.DataBean> getItemAdapter(List<IndexTabsBean.DataBean> list) {
        return new BaseRecycleViewAdapter<IndexTabsBean.DataBean>(mContext, R.layout.item_data_match, list) {
            @Override
            public void convert(BaseViewHolder holder, IndexTabsBean.DataBean bean) {
                LRTextView tv = holder.getView(R.id.textview);
                MethodBean.setTextViewSize_26(tv);
                MethodBean.setLayoutSize(tv,0,style_2.DP_30);
                tv.setText(bean.getTabName());
                // Cells in columns 0 to 2 get a right margin of gap, and the last column gets
                // none. For example, positions 0, 1 and 2 get a right gap, position 3 gets 0, and
                // position 4 starts a new row with 4 % 4 = 0.
                if(holder.getAdapterPosition() % 4 < 3){
                    MethodBean.setLayoutMargin(tv,0,gap,gap,gap);
                } else {
                    MethodBean.setLayoutMargin(tv,0,gap,0,gap);
                }
            }
        };
    }
}
