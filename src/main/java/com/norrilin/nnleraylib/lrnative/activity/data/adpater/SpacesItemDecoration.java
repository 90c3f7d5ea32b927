/*
 * Pulls a list item up by DP_9, using a negative top offset, whenever its standings row has a
 * non-empty rank name.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.List;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private StyleNumbers style;
    private boolean hasHeader;
    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list;
    public SpacesItemDecoration(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list) {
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
        // With a header, the adapter position is moved down one so it indexes the data list; the
        // header itself becomes -1.
        if(hasHeader){
            position --;
        }
        // Without a header, the first item is never pulled up; with one, list index 0 is included.
        // NO_POSITION fails both tests. Example: with a header, adapter position 1 maps to list
        // index 0 and is offset if that row has a rank name.
        if (position > 0 || (hasHeader && position >= 0)) {
            // The size check skips trailing items that have no list entry.
            if (list != null && position < list.size() && !TextUtils.isEmpty(list.get(position).getRankName())) {
                outRect.top = -style.DP_9;
            }
        }
    }
}
