/*
 * Binds a horizontal strip of live-match entries inside an outer list, building a new
 * VedioItemAdapter from a display-type bean on each initDatas call. Tapping an entry that has a
 * match opens LiveActivity; otherwise a broadcast is sent through BroadCastUtils. When isLazy is
 * set, the strip scrolls after its next layout to the first entry whose match status is 1 or 2. If
 * the outer list has already scrolled past this row, the refresh is deferred through
 * hasRefreshOper, and the outer code later calls notifyDataSetOnlineIfNeed to run it once the row
 * is no longer above the first visible position.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.VedioItemAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;

import java.util.List;

public class MatchLiveViewHolder extends LeRayViewHolder {
    /**
     * Null until the first bind that has data, and replaced on every such bind;
     * notifyDataSetOnlineIfNeed checks it for null.
     */
    public VedioItemAdapter onlinesadapter;
    private RecyclerView rvLive;
    private View vLine;
    /**
     * Set only by initDatas and cleared only by notifyDataSetOnlineIfNeed after it refreshes.
     */
    private boolean hasRefreshOper;// 是否有局部刷新的操作

    public MatchLiveViewHolder(View view) {
        super(view);
        rvLive = (RecyclerView) view
                .findViewById(R.id.rvIndexLive);
        MethodBean.setRvHorizontal(rvLive, view.getContext());
        MethodBean.setLayoutSize(rvLive, 0, style.DP_83);
        vLine = view.findViewById(R.id.vLine);
        MethodBean.setViewWidthAndHeightLinearLayout(vLine, -1, style.find_style_10);
    }

    public void initDatas(IndexDataBean.DisplaytypeBean bean, boolean isLazy, RecyclerView recyclerView, boolean isHot) {
        // With no entries, the previous adapter and line color are left untouched.
        if (bean.getDisplayDatas() == null || bean.getDisplayDatas().size() <= 0) {
            return;
        }
        if (isHot)
            vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
        else
            vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Turns off change animations so that the notifyDataSetChanged calls below rebind cards
        // without the default change animation.
        RecyclerView.ItemAnimator itemAnimator = rvLive.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        final List<DisplayDatas> liveList = bean.getDisplayDatas();
        onlinesadapter = new VedioItemAdapter(mContext, liveList, isHot);
        onlinesadapter.setOnItemClickLisenter(new MyItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (liveList.get(position).getMatch() != null) {
                    LiveActivity.lauch(mContext, liveList.get(position).getMatch());
                } else {
                    BroadCastUtils.sendSeletCom(mContext);
                }
            }
        });
        rvLive.setAdapter(onlinesadapter);
        if (isLazy) {
            // Stays 0 when no entry has status 1 or 2. Entries without a match are skipped:
            // matches of [none, 3, 2, 1] give index 2.
            int index = 0;
            for (int i = 0; i < liveList.size(); i++) {
                MatchBean matchBean = liveList.get(i).getMatch();
                if (matchBean == null) {
                    continue;
                }
                if (matchBean.getStatus() == 1 || matchBean.getStatus() == 2) {
                    index = i;
                    break;
                }
            }
            final int scroll = index;
            rvLive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first callback, so the scroll runs once per bind and not on
                    // every later layout pass.
                    rvLive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((LinearLayoutManager) rvLive.getLayoutManager())
                            .scrollToPositionWithOffset(scroll, 0);
                }
            });
        }
        // 若本条目已滑出屏幕上方（第一个可见位置在其之后），则暂不刷新
        if (recyclerView != null) {
            // Assumes the outer list uses a LinearLayoutManager. For example, a first visible
            // position of 5 with this row at 3 means the row is above the screen, so the refresh
            // waits.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > getAdapterPosition()) {
                hasRefreshOper = true;//再返回显示的时候需要刷新。
                return;
            }
            onlinesadapter.notifyDataSetChanged();
        } else
            onlinesadapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless initDatas deferred a refresh, and stays pending while the row is still
     * scrolled off above the first visible position.
     */
    public void notifyDataSetOnlineIfNeed(RecyclerView recyclerView) {
        // 有待执行的刷新时，若本条目已滑出首屏则不刷新，否则执行刷新
        if (hasRefreshOper && recyclerView != null && onlinesadapter != null) {
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > getAdapterPosition()) {
                return;
            }
            hasRefreshOper = false;
            onlinesadapter.notifyDataSetChanged();
        }
    }
}
