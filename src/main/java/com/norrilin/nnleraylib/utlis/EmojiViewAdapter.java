/*
 * Pages a list of EmojiViews that were built in advance, attaching and detaching only their root
 * views. Each page's item taps become EmojiClickListener calls that add the page index. getCount
 * follows the list size and gives 0 for a null list.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

/**
 * Emoji页面适配器
 */
public class EmojiViewAdapter extends CustomBugPagerAdapter {

    private EmojiClickListener listener;

    private Context mContext;

    private List<EmojiView> views;

    private int position;

    public EmojiViewAdapter(List<EmojiView> views, Context context) {
        this.views = views;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (views == null) {
            return 0;
        }
        return views.size();
    }

    public void setOnItemClickListener(EmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the root view leaves the container; the EmojiView and its adapter stay in views for
        // the next instantiateItem.
        container.removeView(views.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each instantiation replaces the page's listener with one that captures this page
        // position. The outer listener is still read at tap time, so setOnItemClickListener can
        // come later.
        views.get(position).setOnItemClickLisenter(new EmojiView.EmojoItemClickListener() {
            @Override
            public void onItemClick(View view, int index, int resId) {
                if (listener != null) {
                    listener.onEmojiMap(view, position, index, resId);
                }
            }
        });

        if (views.contains(views.get(position).getView())) {
            return views.get(position).getView();
        } else {
            container.addView(views.get(position).getView());
            return views.get(position).getView();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Identity comparison matches because instantiateItem returns the page's root view itself
        // as the key.
        return obj == view;
    }
}
