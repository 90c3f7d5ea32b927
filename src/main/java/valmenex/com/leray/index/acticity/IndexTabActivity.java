/*
 * Two four-column grids edit the tab lists loaded from the "CUSTOMTYPE" preference: myTabs
 * (ISCUSTOM) and otherTabs (NOTCUSTOM). Clicks and drags only move IndexAllTab objects between and
 * within these two lists; nothing is stored until finish. finish then writes every tab's group and
 * position, saves each one and broadcasts CUSTOM_REFRESH. Every finish path saves, including a tap
 * on a channel outside edit mode, which also records that channel's tabId.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.Collections;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.util.DefaultItemTouchHelpCallback;
import valmenex.com.leray.util.DefaultItemTouchHelper;

/**
 * 首页频道编辑：我的频道（isCustom 1，按indexPos显示在首页）可拖动排序，编辑时点击移到更多频道，
 * 点击更多频道加入我的频道；不可拖动的频道固定在我的频道。非编辑时点击我的频道即打开该频道。
 * 关闭时保存并通过CUSTOM_REFRESH让首页按新频道重建。
 */
public class IndexTabActivity extends BaseActivity implements DefaultItemTouchHelpCallback.OnItemTouchCallbackListener {

    private List<IndexAllTab> myTabs;
    private List<IndexAllTab> otherTabs;
    /**
     * Each adapter draws straight from its list, so a move between lists needs both adapters
     * notified.
     */
    private BaseRecycleViewAdapter<IndexAllTab> myAdapter, otherAdapter;
    private DefaultItemTouchHelper touchHelper;
    private boolean isEdit = false;
    /**
     * Null unless a channel was tapped outside edit mode, so a plain close broadcasts no tab id.
     */
    private String selectTabId;

    public static void lauch(Context context) {
        Intent intent = new Intent(context, IndexTabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_tab);
        String custom = mShareUtil.getValue("CUSTOMTYPE", "");
        myTabs = IndexAllTab.getCustomLis2(custom, IndexAllTab.ISCUSTOM);
        otherTabs = IndexAllTab.getCustomLis2(custom, IndexAllTab.NOTCUSTOM);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("频道管理");
        titleBar.autoSize();
        titleBar.setTvRightText("编辑", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView tvRight) {
                isEdit = !isEdit;
                tvRight.setText(isEdit ? "完成" : "编辑");
                // touchHelper is assigned further down in onCreate. This listener only runs on a
                // later tap, by which time it is set.
                touchHelper.setDragEnable(isEdit);
            }
        });

        RecyclerView rvMyTabs = findViewById(R.id.rvMyTabs);
        rvMyTabs.setLayoutManager(new GridLayoutManager(mContext, 4));
        myAdapter = getTabAdapter(myTabs);
        rvMyTabs.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored before the list is indexed, since get with a
                // negative index would throw.
                if (position < 0) {
                    return;
                }
                IndexAllTab tab = myTabs.get(position);
                if (!isEdit) {
                    // Outside edit mode the tap selects the channel and closes; finish then saves
                    // and sends this id.
                    selectTabId = tab.getTabId();
                    finish();
                } else if (!tab.getTabData().isCantDrag()) {
                    otherTabs.add(0, myTabs.remove(position));
                    myAdapter.notifyDataSetChanged();
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });
        touchHelper = new DefaultItemTouchHelper(this);
        touchHelper.attachToRecyclerView(rvMyTabs);

        RecyclerView rvOtherTabs = findViewById(R.id.rvOtherTabs);
        rvOtherTabs.setLayoutManager(new GridLayoutManager(mContext, 4));
        otherAdapter = getTabAdapter(otherTabs);
        rvOtherTabs.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                // This works in and out of edit mode; the tab is appended after the last entry of
                // myTabs.
                myTabs.add(otherTabs.remove(position));
                myAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
            }
        });
    }

    private BaseRecycleViewAdapter<IndexAllTab> getTabAdapter(List<IndexAllTab> list) {
        return new BaseRecycleViewAdapter<IndexAllTab>(mContext, R.layout.item_index_tab, list) {
            @Override
            public void convert(BaseViewHolder holder, IndexAllTab tab) {
                LRTextView tvTabName = holder.getView(R.id.tvTabName);
                tvTabName.setText(tab.getTabName());
                // Fixed tabs are greyed so they read as not movable.
                tvTabName.setTextColor(tab.getTabData().isCantDrag() ? Color.parseColor("#999999") : Color.parseColor("#333333"));
            }
        };
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // The move is refused when either end is a fixed tab, so fixed tabs keep their slots.
        if (srcPosition < 0 || targetPosition < 0 || myTabs.get(srcPosition).getTabData().isCantDrag()
                || myTabs.get(targetPosition).getTabData().isCantDrag()) {
            return false;
        }
        // Only the two positions trade places: dragging from 0 onto 2 swaps them, and the tab at 1
        // stays.
        Collections.swap(myTabs, srcPosition, targetPosition);
        myAdapter.notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    @Override
    public void onSwiped(int adapterPosition) {
    }

    /**
     * The new order is written back as indexPos within each group, then the home page is rebuilt
     * and, when a channel was tapped, switched to it.
     */
    @Override
    public void finish() {
        // Every tab is saved, moved or not, so both groups are stored in full on each close.
        for (int i = 0; i < myTabs.size(); i++) {
            myTabs.get(i).setIsCustom(IndexAllTab.ISCUSTOM);
            myTabs.get(i).setIndexPos(i);
            myTabs.get(i).save();
        }
        for (int i = 0; i < otherTabs.size(); i++) {
            otherTabs.get(i).setIsCustom(IndexAllTab.NOTCUSTOM);
            otherTabs.get(i).setIndexPos(i);
            otherTabs.get(i).save();
        }
        Intent intent = new Intent("CUSTOM_REFRESH");
        // A null extra means that no channel was chosen.
        intent.putExtra("tabId", selectTabId);
        BroadCastUtils.sendCustomRefresh(mContext, intent);
        super.finish();
    }
}
