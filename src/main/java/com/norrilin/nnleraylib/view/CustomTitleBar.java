/*
 * Builds a title bar inside this RelativeLayout from layout_titlebar. It has a left back area, a
 * title, a right text area and two extra icons. onFinishInflate looks up and sizes the child
 * views, so every setter needs it to have run first; until then the view fields are null. A tap on
 * the left area finishes the hosting Activity. A tap on the right area passes the right text view
 * to the registered RightClickListener.
 */
package com.norrilin.nnleraylib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.ViewUtils;

public class CustomTitleBar extends RelativeLayout implements OnClickListener {

    private LinearLayout mainLayout;
    /**
     * Holds the inflated child with id rootView, not this bar itself; setBackground and the
     * gradient background act on it.
     */
    private RelativeLayout rootView = null;

    private LRTextView tvTitle, tvRight, tvCancel;
    private ImageView ivBack;
    private LRImageView ivOther;
    private LRImageView ivLeyu;
    private RelativeLayout lyRight;
    private RightClickListener mRightClickListener = null;
    private Context context;

    public CustomTitleBar(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        // Called by hand because a view built in code is not inflated from XML, so the framework
        // never calls onFinishInflate for it.
        onFinishInflate();
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rootView = findViewById(R.id.rootView);

        mainLayout = findViewById(R.id.mainlayout);
        // Spans WxApplication.WIDTH at ViewUtils.actionHeight_90 and is transparent, so the
        // gradient drawable set on rootView shows through.
        ViewUtils.setViewWidthAndHeightRelativeLayout(mainLayout, WxApplication.WIDTH, ViewUtils.actionHeight_90);
        mainLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        rootView.setBackgroundResource(R.drawable.jianbian_index_bg_white);
        ivBack = findViewById(R.id.ivBack);
        ViewUtils.setViewMarginWithRelative(true, ivBack, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39, StyleNumbers.I().DP_13, 0, StyleNumbers.I().DP_10, 0);

        tvCancel = findViewById(R.id.tvTitleCancel);
        // Size is given in dip, so it ignores the user's font-scale setting, unlike sp.
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewUtils.setViewMarginWithRelative(false, tvCancel, 0, 0, ViewUtils.dip2px(context, 13), 0, 0, 0);

        tvTitle = findViewById(R.id.tvTitle);

        lyRight = findViewById(R.id.rightLayout);
        tvRight = findViewById(R.id.tvRight);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The listener sits on the container lyRight rather than on tvRight, so the whole right
        // area can be tapped.
        lyRight.setOnClickListener(this);

        rlLeft = findViewById(R.id.rlLeft);
        // The left area is clickable from the start, so a new bar finishes the Activity on tap
        // until setIsShowLeftReturn(false) or setBackImg(null) removes the listener.
        rlLeft.setOnClickListener(this);

        ivOther = findViewById(R.id.ivOther);
        ViewUtils.setViewMarginWithRelative(false, ivOther, StyleNumbers.I().DP_21, StyleNumbers.I().DP_4, 0, 0, StyleNumbers.I().DP_13, 0);
        ivLeyu = findViewById(R.id.ivLeyu);
    }

    /**
     * Declared here but assigned in onFinishInflate like the other view fields.
     */
    private RelativeLayout rlLeft;

    @Override
    public void onClick(View v) {

        // The bar's context must be an Activity, otherwise this cast throws ClassCastException.
        if (v.getId() == R.id.rlLeft) {
            ((Activity) getContext()).finish();

        } else if (v.getId() == R.id.rightLayout) {
            // With no listener registered, a tap on the right area is ignored.
            if (mRightClickListener != null) {
                mRightClickListener.OnRightClickListener(tvRight);
            }
        }
    }

    /**
     * Swaps the back arrow for a text label. The left click listener is kept, so tapping the text
     * still finishes the Activity.
     */
    public void setLeftText(String txt) {
        ivBack.setVisibility(GONE);
        tvCancel.setVisibility(VISIBLE);
        tvCancel.setText(txt);
    }

    public ImageView getBack() {
        return ivBack;
    }

    public LRImageView getIvOther() {
        return ivOther;
    }

    public void setLeftStatus(int visiblity) {
        rlLeft.setVisibility(visiblity);
    }

    public void setLeftLeyuVisibility(int visiblity) {
        ivLeyu.setVisibility(visiblity);
    }


    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTitleBottom(int bottom) {
        RelativeLayout.LayoutParams params = (LayoutParams) tvTitle.getLayoutParams();
        params.bottomMargin = bottom;
        tvTitle.setLayoutParams(params);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) uses sp, unlike the dip sizes set in onFinishInflate and
     * autoSize.
     */
    public void setTitleSize(int size) {
        tvTitle.setTextSize(size);
    }

    /**
     * Shows tvRight but leaves the visibility of its container lyRight as it is; use
     * setRightVisible if the container is hidden.
     */
    public void setTvRightText(String content, RightClickListener mRightClickListener) {
        tvRight.setText(content);
        tvRight.setVisibility(VISIBLE);
        this.mRightClickListener = mRightClickListener;
    }

    public void setRightClickListener(RightClickListener mRightClickListener) {
        this.mRightClickListener = mRightClickListener;
    }

    public LRTextView getTvRightText() {
        return tvRight;
    }

    /**
     * Always hides the cancel text. A null drawable also removes the left click listener, so the
     * left area stops finishing the Activity.
     */
    public void setBackImg(Drawable drawable) {
        tvCancel.setVisibility(View.INVISIBLE);
        if (drawable == null) {
            rlLeft.setOnClickListener(null);
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageDrawable(drawable);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the arrow keeps its space, while setBackImg(null) uses GONE.
     */
    public void setIsShowLeftReturn(boolean b) {
        if (b) {
            rlLeft.setOnClickListener(this);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            rlLeft.setOnClickListener(null);
            ivBack.setVisibility(View.INVISIBLE);
        }
    }

    public void setBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * Width and height are in dip and go through ViewUtils.dip2px before being written into
     * tvRight's current layout params; the whole right area is then made visible.
     */
    public void setRightBackground(Drawable draw, int width, int heigh) {
        tvRight.setBackground(draw);
        RelativeLayout.LayoutParams params = (LayoutParams) tvRight.getLayoutParams();
        params.width = ViewUtils.dip2px(tvRight.getContext(), width);
        params.height = ViewUtils.dip2px(tvRight.getContext(), heigh);
        lyRight.setVisibility(VISIBLE);
    }

    public LRTextView getTitle() {
        return tvTitle;
    }

    public void setRightVisible(int v) {
        lyRight.setVisibility(v);
    }

    /**
     * Preset that shows the left area and the extra ivLeyu icon and uses the function drawable as
     * a 24 by 5 dip right button.
     */
    public void setDetailTitle() {
        setLeftStatus(VISIBLE);
        Drawable functionIcon = ContextCompat.getDrawable(context, R.drawable.function);
        setRightBackground(functionIcon, 24, 5);
        setLeftLeyuVisibility(VISIBLE);
    }

    /**
     * Pushes the bar down by WxApplication.topbarHeight as a top margin, keeps the other margins
     * and resets the height to ViewUtils.actionHeight_90.
     */
    public void autoSize() {
        RelativeLayout.LayoutParams params = (LayoutParams) mainLayout.getLayoutParams();
        params.height = ViewUtils.actionHeight_90;
        params.setMargins(params.leftMargin, WxApplication.topbarHeight, params.rightMargin, params.bottomMargin);
        mainLayout.setLayoutParams(params);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    public interface RightClickListener {
        void OnRightClickListener(LRTextView tvRight);
    }
}
