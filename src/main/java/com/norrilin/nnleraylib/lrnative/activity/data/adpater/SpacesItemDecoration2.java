/*
 * Pulls a cup-group section item up by DP_9, using a negative top offset, whenever its section row
 * has a non-empty rank name.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.List;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private StyleNumbers style;
    private boolean hasHeader;
    List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> list;
    public SpacesItemDecoration2(List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> list) {
        style = StyleNumbers.getInstance();
        this.list = list;
    }

    public void setHasHeader(boolean hasHeader){
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With a header, the adapter position is moved down one so it indexes the section list;
        // the header becomes -1 and is skipped.
        if(hasHeader){
            position --;
        }
        // Without a header, position 0 is never offset. NO_POSITION (-1) fails both tests, and the
        // size check skips items that have no section entry. Example: with a header, adapter
        // position 2 checks list index 1.
        if (position > 0 || (hasHeader && position >= 0)) {
            if (list != null && position < list.size() && !TextUtils.isEmpty(list.get(position).getRankName())) {
                outRect.top = -style.DP_9;
            }
        }
    }
}
