package com.norrilin.nnleraylib.animator;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

/**
 * Implemented by RecyclerView.ViewHolder subclasses to define custom
 * view animations.
 */
public interface AnimateViewHolder {

    /**
     * 添加项目动画
     * @param vh
     * @param listener
     */
    void animateAddImpl(final RecyclerView.ViewHolder vh, ViewPropertyAnimatorListener listener);

    /**
     * 移除项目动画
     * @param vh
     * @param listener
     */
    void animateRemoveImpl(final RecyclerView.ViewHolder vh, ViewPropertyAnimatorListener listener);

    /**
     * 预移除项目动画
     * @param vh
     */
    void preAnimateRemoveImpl(final RecyclerView.ViewHolder vh);

    /**
     * 预添加项目动画
     * @param vh
     */
    void preAnimateAddImpl(final RecyclerView.ViewHolder vh);

}
