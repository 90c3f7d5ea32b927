/*
 * View holder for a big-picture advertisement. The constructor sizes the image from the screen
 * dimensions and StyleNumbers, and sets fixed margins and padding. initDatas caches the item and
 * shows its title and icon with display type 5. A tap on the whole view opens the stored item
 * through OperationManagementTools.jumpToView, and release clears the image's Glide request.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class BigAvertisementViewHolder extends LeRayViewHolder {

    /**
     * Holds the most recently bound item; the click listener reads this field at tap time, so each
     * bind changes what a tap opens.
     */
    private DisplayDatas dataBean;
    private LRTextView tvAdver;
    private LRImageView img;
    private LRTextView title;
    private View mainView;
    private RelativeLayout rlAdverMainLayout;

    public BigAvertisementViewHolder(View view) {
        super(view);

        mainView = view;
        title = view.findViewById(R.id.index_bigpic_title);
        img = view.findViewById(R.id.index_bigpic);
        // Width is the shorter of WxApplication.WIDTH and HEIGHT minus 52; for example, 1080 and
        // 1920 give 1028. Height is StyleNumbers' bigimage_height, and the four trailing 26 values
        // go to MethodBean as margins.
        MethodBean.setViewMarginWithRelative(true, img, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - 52,
                StyleNumbers.getInstance().bigimage_height, 26, 26, 26, 26);
        tvAdver = view.findViewById(R.id.adver);
        // These padding values are raw numbers passed straight to setPadding, not StyleNumbers dp
        // fields.
        tvAdver.setPadding(8, 8, 8, 8);
        MethodBean.setViewMarginWithRelative(false, tvAdver, 0, 0, 0, 26, 0, 26);
        rlAdverMainLayout = view.findViewById(R.id.rlAdverMainLayout);
        MethodBean.setViewMarginWithRelative(false, rlAdverMainLayout, 0, 0, 26, 0, 26, 0);

    }
    @Override
    public void initDatas(DisplayDatas dataBean, final LeRayIndexAdapter adapter) {
        // dataBean must not be null, because it is dereferenced right away with no guard, unlike
        // in the other holders.
        CacheManager.saveIndexItemModel(dataBean);
        this.dataBean = dataBean;
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick(mainView);

        // Display type 5 selects how LRImgLoadUtil loads the big picture into img.
        LRImgLoadUtil.loadByDisplayType(img, dataBean.getIconUrl(), 5);
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field rather than the parameter, so the latest bind decides which item
                // a tap opens.
                if (BigAvertisementViewHolder.this.dataBean != null) {
                    OperationManagementTools.jumpToView(mContext, BigAvertisementViewHolder.this.dataBean, adapter);
                }
            }
        });
    }

    @Override
    public void release() {
        // Clears the image's Glide request through the holder's context.
        if (img != null) {
            Glide.with(mContext).clear(img);
        }
    }
}
