/*
 * Holds one RecyclerView row and caches the views found inside it, so each lookup by id walks the
 * row's view tree only until the view is found. The static get() inflates a layout and wraps it.
 * The setters all resolve their target through getView and return the holder, so calls can be
 * chained. Text goes to TextView children and images go to NaImageView children.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

/**
 * The type of each child is fixed by the cast at the call site, so an id whose view is not a
 * TextView or NaImageView fails inside the setter with a ClassCastException.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to the found view, filled lazily by getView and kept for the life of the
     * holder.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public Object getSubHolder() {
        return subHolder;
    }

    public void setSubHolder(Object subHolder) {
        this.subHolder = subHolder;
    }

    /**
     * Extra per-row object that callers can attach and read back; the holder itself never reads
     * it.
     */
    private Object subHolder;
    public float lastY;

    public BaseViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.mContext = context;
        this.mConvertView = itemView;
        mViews = new SparseArray<View>();
    }


    public static BaseViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent is used only for layout params, and RecyclerView adds
        // the view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(context, itemView, parent);
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A missing id stores null, and SparseArray.get returns null for it, so such an id is
        // searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked and is only tested when the caller assigns the result, e.g.
        // TextView t = getView(id).
        return (T) view;
    }

    /**
     * 设置文本
     */
    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Null or empty text clears the view, so a recycled holder does not keep text from an
        // earlier item.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            view.setText("");
        }
        return this;
    }
    public BaseViewHolder setText(int viewId, SpannableString text) {
        TextView view = getView(viewId);
        // Unlike the String overload, a null or empty value is passed straight to the view.
        view.setText(text);
        return this;
    }
    /**
     * 加载图片--默认
     */
    public BaseViewHolder setImage(int viewId, String url) {
        NaImageView imageView = getView(viewId);
        // An empty url clears the view's load, so a recycled holder shows the placeholder, not the
        // previous image.
        if (!TextUtils.isEmpty(url)) {
            imageView.loadImageQuickly(url);
        } else {
            imageView.clear();
        }
        return this;
    }
    /**
     * 加载图片---指定默认
     */
    public BaseViewHolder setImage(int viewId, String url, int defaultImageId) {
                NaImageView imageView = getView(viewId);
        // The url is passed on without an empty check, so handling of empty urls is up to
        // loadImageWithDefault.
        imageView.loadImageWithDefault(url,defaultImageId);
        return this;
    }
    /**
     * 加载圆角图片--默认
     */
    public BaseViewHolder setRoundImage(int viewId, String url) {
        NaImageView imageView = getView(viewId);
        imageView.loadRoundImageQuickly(url);
        return this;
    }
    public BaseViewHolder setRoundImage(int viewId, String url,int defaultImageId) {
        NaImageView imageView = getView(viewId);
        imageView.loadRoundImageQuickly(url,defaultImageId);
        return this;
    }
}
