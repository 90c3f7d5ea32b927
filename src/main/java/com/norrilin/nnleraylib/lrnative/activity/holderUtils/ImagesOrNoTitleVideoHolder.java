/*
 * Shows a section's display data as a vertical list through PicRvAdapter. On release it clears the
 * Glide requests on the ivImgShow image of each row on screen.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.PicRvAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;

public class ImagesOrNoTitleVideoHolder extends LeRayViewHolder {
    private RecyclerView rvItems;
    public ImagesOrNoTitleVideoHolder(View itemView) {
        super(itemView);
        rvItems = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeModel) {
        // The layout and adapter are set on every call, so a rebind replaces the previous list as
        // a whole.
        MethodBean.setRvVerticalNoScroll(rvItems, mContext);
        PicRvAdapter adapter = new PicRvAdapter(mContext,displaytypeModel.getDisplayDatas());
        rvItems.setAdapter(adapter);
    }
    @Override
    public void release() {
        super.release();
        if (rvItems != null) {
            // Children are counted once before the loop. Rows scrolled off screen are not attached
            // and so are not visited.
            int count = rvItems.getChildCount();
            for (int i = 0; i < count; i++) {
                if (rvItems.getChildAt(i) != null) {
                    LRImageView view = (LRImageView) rvItems.getChildAt(i).findViewById(R.id.ivImgShow);
                    if (view != null) {
                        Glide.with(mContext).clear(view);
                    }
                }
            }
        }
    }
}
