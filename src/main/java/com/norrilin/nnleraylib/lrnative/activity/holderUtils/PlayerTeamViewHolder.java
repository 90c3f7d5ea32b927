/*
 * Binds a home-index block that lists teams or players in a RecyclerView, inside a container that
 * is hidden when the block has no data. initData shows the container and sets up the inner list's
 * layout and side margins. It asks IndexLayoutCreaterManager for an adapter built from the block's
 * display data and poster position, and sets the divider line's margins when the group size is 2.
 * release cancels Glide loads on the icons of the rows currently attached, and setShowLine toggles
 * the divider separately from initData.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class PlayerTeamViewHolder extends LeRayViewHolder {

    private RelativeLayout rlIndexAllCircleLayout;
    private RecyclerView rvCircleAttent;
    private LRTextView tvCircleLine;


    public PlayerTeamViewHolder(View itemView) {
        super(itemView);
        rlIndexAllCircleLayout = (RelativeLayout) itemView.findViewById(R.id.rlIndexAllCircleLayout);
        rvCircleAttent = (RecyclerView) itemView.findViewById(R.id.rvCircleAttent);
        tvCircleLine = (LRTextView) itemView.findViewById(R.id.tvCircleLine);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean beandata, int groupsize, String poster_position) {
        // The base holder handles the same three arguments before this holder does any layout
        // work; the style and isIndex values read below belong to the base class.
        super.initData(beandata, groupsize, poster_position);
        // An empty or null data list hides the whole block; a non-empty list shows it again.
        if (beandata.getDisplayDatas() != null && beandata.getDisplayDatas().size() > 0) {
            rlIndexAllCircleLayout.setVisibility(View.VISIBLE);
            MethodBean.setRvVerticalNoScroll(rvCircleAttent, mContext);

            // Only the left and right margins are set, both style.index_36, so the rows line up
            // with the block's inner edges.
            MethodBean.setViewMarginWithRelative(false, rvCircleAttent, 0, 0, style.index_36, 0, style.index_36, 0);

            // A fresh adapter is built on every bind, so rebinding a recycled holder replaces the
            // previous adapter rather than updating it.
            BaseRecycleViewAdapter<DisplayDatas> mPlayerTeam = IndexLayoutCreaterManager.getInstance().getTeamOrPlayer(beandata.getDisplayDatas(), mContext, poster_position);
            rvCircleAttent.setAdapter(mPlayerTeam);
            // Only a group of two sets the divider margins; for other sizes the line keeps
            // whatever margins it already had, including those from an earlier bind of this
            // recycled holder.
            if (groupsize == 2) {
                // The two branches differ only in the bottom margin: style.index_23 when isIndex
                // is true, 0 otherwise.
                if (isIndex)
                    MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                else
                    MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0, 0, style.index_36, style.data_style_26, style.index_36, 0);
            }
        } else
            rlIndexAllCircleLayout.setVisibility(View.GONE);

    }

    @Override
    public void release() {
        super.release();
        // Only rows currently attached to the inner list are visited, since getChildCount counts
        // attached children rather than adapter items.
        if (rvCircleAttent != null) {
            View ivTeamOrPlayer_Icon = null;
            for (int i = 0; i < rvCircleAttent.getChildCount(); i++) {
                if (rvCircleAttent.getChildAt(i) != null) ivTeamOrPlayer_Icon = rvCircleAttent.getChildAt(i).findViewById(R.id.ivTeamOrPlayer_Icon);
                if (ivTeamOrPlayer_Icon != null) Glide.with(mContext).clear(ivTeamOrPlayer_Icon);
            }
        }
    }

    /**
     * Called separately from initData, so the divider's visibility survives a rebind unless the
     * caller sets it again.
     */
    public void setShowLine(boolean b) {
        if (tvCircleLine != null) tvCircleLine.setVisibility(b ? View.VISIBLE : View.GONE);
    }

}
