/*
 * Pages through pre-built VPImageView wrappers, paired by index with the MultiImageBean entries,
 * so both lists must line up position by position. instantiateItem loads the image into the
 * wrapper and adds its view to the ViewPager container. destroyItem clears the Glide request,
 * calls onDestroy on the wrapper and removes the view. Tapping an image opens ImageActivity with
 * that bean and the whole list.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.view.VPImageView;

import java.util.ArrayList;
import java.util.List;

public class FishImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<VPImageView> imageListView = new ArrayList<>();
    private List<MultiImageBean> imageList = new ArrayList<>();


    public FishImagePagerAdapter(Context context, List<VPImageView> imageListView, List<MultiImageBean> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        this.imageListView = imageListView;
    }

    @Override
    public int getCount() {
        // The page count follows the view list, so imageList needs at least as many entries.
        return imageListView == null ? 0 : imageListView.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (imageListView.size() > position) {
            VPImageView vpImageView = imageListView.get(position);
            if (vpImageView != null && vpImageView.ivImage != null && mContext != null) {
                // The clear goes through the application-scoped RequestManager and stops any
                // pending load into ivImage.
                RequestManager requestManager = Glide.with(WxApplication.getInstance());
                requestManager.clear(vpImageView.ivImage);
            }
            if (vpImageView != null) {
                vpImageView.onDestroy();
            }
            container.removeView(imageListView.get(position).getView());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A position beyond the view list returns null and adds nothing.
        if (imageListView.size() > position) {
            VPImageView vpimg = imageListView.get(position);
            // Uses the big image URL, falling back to the little one when the big URL is null or
            // empty.
            vpimg.initData(TextUtils.isEmpty(imageList.get(position).getBigImg()) ? imageList.get(position).getLittleImg() : imageList.get(position).getBigImg());
            vpimg.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for each page, so a tap opens the bean shown on that
                    // page.
                    ImageActivity.lauch(mContext, imageList.get(position), imageList);
                }
            });
            container.addView(vpimg.getView());
            return imageListView.get(position).getView();
        } else {
            return null;
        }
    }
}
