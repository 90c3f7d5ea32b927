// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagAdapter).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies one tag view per item of its list; notifyDataChanged rebuilds the TagFlowLayout
 * it is set on from the list's current content.
 */
public abstract class TagAdapter<T> {
    private final List<T> mData;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    int getCount() {
        return mData == null ? 0 : mData.size();
    }

    T getItem(int position) {
        return mData.get(position);
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
