/*
 * Feeds a grid of user entries to a list view, followed by one extra "more" cell. The constructor
 * copies the caller's entries into its own list and appends a sentinel entry whose user has isMore
 * set, so getCount is one more than the input size. getView inflates a cell, and the inner holder
 * fills it either with the user's avatar and nickname or with the fixed "more" picture and label.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * This is the adapter's own list, so adding or removing entries in the caller's list later
     * does not change what the grid shows.
     */
    private List<DisplayDatas> mData = new ArrayList<>();

    public GridViewAdapter(Context mContext, List<DisplayDatas> mData) {
        this.mData.addAll(mData);
        // This must run after the copy so that the sentinel lands last; with three users the list
        // holds four entries and the "more" cell is at position 3.
        addMore();
    }

    // 末尾追加一个“更多”条目
    private void addMore() {
        DisplayDatas bean = new DisplayDatas();
        UserBean userBean = new UserBean();
        userBean.isMore = true;
        bean.setUser(userBean);
        mData.add(bean);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = View.inflate(parent.getContext(), R.layout.column_two_layout, null);
        holder.initView(convertView);
        convertView.setTag(holder);
        holder.initDatas(mData.get(position));
        return convertView;
    }

    private class ViewHolder {
        private LRImageView img;
        private LRTextView name;

        public void initView(View convertView) {
            img = convertView.findViewById(R.id.column_img);
            name = convertView.findViewById(R.id.column_text);
        }

        public void initDatas(DisplayDatas bean) {
            // Every entry needs a non-null user, because the sentinel check reads it before either
            // branch runs.
            if (bean.getUser().isMore) {
                img.loadRoundImageQuickly("", R.drawable.morepic);
                name.setText("更多");
            } else {
                img.loadRoundImageQuickly(bean.getUser().getHeadImageUrl());
                name.setText(bean.getUser().getNickname());
            }

        }
    }
}
