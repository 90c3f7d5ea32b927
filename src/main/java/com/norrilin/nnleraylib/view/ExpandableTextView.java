/*
 * Subclasses LRTextView with its three standard constructors and adds an entry point that list
 * rows use to reset the content.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 帖子正文:文字经LRTextView处理话题、@和表情;updateForRecyclerView在列表复用时重设内容
 */
public class ExpandableTextView extends LRTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param text      正文
     * @param availableWidth 可用宽度,0表示按视图自己的宽度
     * @param state     展开状态
     */
    public void updateForRecyclerView(String text, int availableWidth, int state) {
        // Each call replaces the whole text, so a recycled row keeps nothing of the previous
        // item's text.
        setText(text);
    }

    /**
     * 统计表情占用的字符数
     */
    public interface ExpressionCallBack {
        void expressionCount(int count);
    }
}
