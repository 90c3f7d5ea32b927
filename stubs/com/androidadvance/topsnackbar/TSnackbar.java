// Stand-in for TSnackbar (com.androidadvance.topsnackbar.TSnackbar): a snackbar at the top of
// the screen.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar holding the message (a TextView with id R.id.snackbar_text) and an optional action,
 * added at the top of the nearest FrameLayout at or above the given view (the decor view when
 * given it) until dismissed.
 */
public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final TextView mMessage;
    private final TextView mAction;

    private TSnackbar(ViewGroup parent) {
        mParent = parent;
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        mView = new LinearLayout(parent.getContext());
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setBackgroundColor(0xFF323232);
        mView.setPadding(pad, pad, pad, pad);
        mMessage = new TextView(parent.getContext());
        mMessage.setId(R.id.snackbar_text);
        mMessage.setTextColor(Color.WHITE);
        mView.addView(mMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mAction = new TextView(parent.getContext());
        mAction.setVisibility(View.GONE);
        mAction.setPadding(pad, 0, 0, 0);
        mView.addView(mAction, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The duration is kept for the caller: the bar stays until dismiss().
     */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        View v = view;
        // Stops at the first FrameLayout at or above the view, unlike TSnackbar, which prefers a
        // CoordinatorLayout and otherwise climbs to the window's content FrameLayout.
        while (!(v instanceof FrameLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        TSnackbar snackbar = new TSnackbar((ViewGroup) v);
        snackbar.mMessage.setText(text);
        return snackbar;
    }

    /**
     * Shows an action at the end of the bar; clicking it calls the listener and dismisses the bar.
     */
    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setVisibility(View.VISIBLE);
        mAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Padding between the message and its icon.
     */
    public TSnackbar setIconPadding(int padding) {
        mMessage.setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return mView;
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }

    /**
     * Adds the bar at once with no slide-in, and no timer removes it, unlike TSnackbar, which
     * animates it and hides it after LENGTH_SHORT or LENGTH_LONG.
     */
    public void show() {
        if (mView.getParent() == null) {
            mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void dismiss() {
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
