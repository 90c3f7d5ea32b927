/*
 * Inflates the shuidi_view layout into this LinearLayout and keeps its ImageView, so setIcon can
 * swap the picture shown.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;

/**
 * 功能：首页-水滴-自定义控件
 */
public class IndexShuidiView extends LinearLayout {
    private View view;
    private ImageView ivimage;

    public IndexShuidiView(Context context) {
        super(context);
        init(context);
    }

    public IndexShuidiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexShuidiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IndexShuidiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Because this is passed as the root, the layout is attached here, and inflate returns
        // this same view rather than the layout's own top element.
        view = inflate(context, R.layout.shuidi_view, this);
        ivimage = (ImageView) view.findViewById(R.id.imageView);
    }

    @Override
    public View getRootView() {
        return view;
    }

    public void setIcon(Drawable drawable) {
        ivimage.setImageDrawable(drawable);
    }

    public void setBSRAlpha() {

    }

    public void setRoundWH(int type, int wh) {

    }

    public void start() {

    }
}
