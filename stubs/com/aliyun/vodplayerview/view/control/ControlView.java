// Stand-in for the Aliyun player-view module's control bar: holds the buttons the code reaches; controls nothing.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ControlView extends RelativeLayout {

    public interface OnShowMoreClickListener {
        void showMore();
    }

    private final ImageView mBackButton;
    private final ImageView mMoreButton;
    private final ImageView mScreenModeButton;
    private final TextView mRightTimeText;
    private boolean mSmallInfoBarShown = true;

    public ControlView(Context context) {
        super(context);
        mBackButton = new ImageView(context);
        mMoreButton = new ImageView(context);
        mScreenModeButton = new ImageView(context);
        mRightTimeText = new TextView(context);
        addView(mBackButton);
        addView(mMoreButton);
        addView(mScreenModeButton);
        addView(mRightTimeText);
    }

    public void hideBackButton() {
        mBackButton.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        mMoreButton.setVisibility(View.GONE);
    }

    public void hideOrShowSmallInfoBar(boolean show) {
        mSmallInfoBarShown = show;
    }

    public View getScreenModeBtn() {
        return mScreenModeButton;
    }

    public TextView getRightTimeTextView() {
        return mRightTimeText;
    }
}
