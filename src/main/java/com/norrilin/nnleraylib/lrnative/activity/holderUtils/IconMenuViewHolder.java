/*
 * Shows a horizontal strip of icon menu entries, each with an image loaded from the item's icon
 * URL and its title. initData sets the layout, builds a new adapter over the section's display
 * data and attaches whatever click listener was last given to setOnItemClickListener. release
 * clears pending image loads on the entries that are on screen.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class IconMenuViewHolder extends LeRayViewHolder {
    private RecyclerView rvIconMenu;
    private LRTextView tvIndexLivingDivider;
    /**
     * Read only inside initData, so it must be set before that call to reach the adapter. A
     * listener set later does not change the adapter already attached.
     */
    private MyItemClickListener myItemClickListener;

    public IconMenuViewHolder(View itemView) {
        super(itemView);
        rvIconMenu = itemView.findViewById(R.id.index_living_rv);
        tvIndexLivingDivider = (LRTextView) itemView.findViewById(R.id.tvIndexLivingDivider);

    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeModel) {
        super.initData(displaytypeModel);
        MethodBean.setRvHorizontal(rvIconMenu, mContext);
        final BaseRecycleViewAdapter<DisplayDatas> adapter =
                new BaseRecycleViewAdapter<DisplayDatas>(mContext,
                        R.layout.item_index_iconmenu,
                        displaytypeModel.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas mDisplayDatas) {
                        // Runs on every bind of a cell, so the item is handed to CacheManager
                        // again each time its cell scrolls back into view.
                        CacheManager.saveIndexItemModel(mDisplayDatas);
                        LRImgLoadUtil.loadByDisplayType((LRImageView) holder.getView(R.id.ivIconMenu), mDisplayDatas.getIconUrl(), 28);
                        LRTextView view = holder.getView(R.id.tvIconMenuName);
                        MethodBean.setTextViewSize_24(view);
                        view.setText(mDisplayDatas.getTitle());
                        LinearLayout llMenu = holder.getView(R.id.llIndexIcoMenuRoot);
                        // The root of each entry gets a fixed width and height taken from style
                        // values.
                        MethodBean.setViewWidthAndHeightRelativeLayout(llMenu, style.index_218, style.index_72);
                    }
                };
        rvIconMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(myItemClickListener);
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public void release() {
        super.release();
        // Only children currently attached to the strip are visited. For each one, the icon's
        // Glide request is cleared so no load finishes into a released view.
        if (rvIconMenu != null) {
            int count = rvIconMenu.getChildCount();
            for (int i = 0; i < count; i++) {
                if (rvIconMenu.getChildAt(i) != null) {
                    LRImageView image = (LRImageView) rvIconMenu.getChildAt(i).findViewById(R.id.ivIconMenu);
                    if (image != null) {
                        Glide.with(mContext).clear(image);
                    }
                }
            }
        }
    }
}
