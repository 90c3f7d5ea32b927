// Stand-in for the Aliyun player-view module's control bar: holds the buttons the code reaches; controls nothing
// but the screen mode, whose button (全屏) sits at the bottom right.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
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
    private final TextView mScreenModeButton;
    private final TextView mRightTimeText;
    private boolean mSmallInfoBarShown = true;

    public ControlView(Context context) {
        super(context);
        mBackButton = new ImageView(context);
        mMoreButton = new ImageView(context);
        mScreenModeButton = new TextView(context);
        mScreenModeButton.setText("全屏");
        mScreenModeButton.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mScreenModeButton.setPadding(pad, pad, pad, pad);
        mRightTimeText = new TextView(context);
        addView(mBackButton);
        addView(mMoreButton);
        LayoutParams corner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        corner.addRule(ALIGN_PARENT_BOTTOM);
        corner.addRule(ALIGN_PARENT_RIGHT);
        addView(mScreenModeButton, corner);
        addView(mRightTimeText);
    }

    public void hideBackButton() {
        mBackButton.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        mMoreButton.setVisibility(View.GONE);
    }

    /**
     * Here this only records the flag, and nothing shows or hides; the module's control bar shows
     * or hides its small info bar.
     */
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
