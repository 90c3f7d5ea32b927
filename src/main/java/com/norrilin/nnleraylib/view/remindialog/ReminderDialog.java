/*
 * A styled confirm/cancel dialog with a title, a message and up to two buttons. The constructor
 * inflates the layout, sizes the views from StyleNumbers, and reads the buttons' default labels.
 * The chained setters only store text, and show copies that text into the views. Button taps are
 * routed through onClick to the registered listeners. The show and hide methods toggle button
 * visibility and rebalance side margins so one button or a pair lays out evenly.
 */
package com.norrilin.nnleraylib.view.remindialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 提示框
 */
public class ReminderDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared dp dimension table used for every padding, margin and size below.
     */
    private StyleNumbers style = StyleNumbers.I();
    private LRTextView tvTitle;
    private LRTextView tvContent;
    private LRTextView tvOk;
    private LRTextView tvCancel;
    OnNegativeClickListener onCancelClickListener;
    OnPositiveClickListener onOkClickListener;
    /**
     * Pending texts applied on each show; the two button labels start as the layout's own labels,
     * read in setLayout.
     */
    private String mCancelText;
    private String mOkText;
    private String mContent;
    private String mTitle;

    public ReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
        setLayout(context);
    }

    public ReminderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setLayout(context);
    }

    /**
     * The delegated constructor has already inflated a layout. This call inflates a second one and
     * replaces the content view and all view fields with it.
     */
    public ReminderDialog(Context context) {
        this(context, R.style.CustomDimDialogStyle);
        setLayout(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Taps only notify listeners; the dialog is not dismissed here. A listener must call dismiss
     * on the passed dialog itself, and a tap with no listener does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            if (null != onCancelClickListener) {
                onCancelClickListener.onNegativeClick(this);
            }
        } else if (R.id.tv_ok == id) {
            if (null != onOkClickListener) {
                onOkClickListener.onPositiveClick(this);
            }
        }
    }

    /**
     * Text is pushed after super.show, so texts set while the dialog is already showing appear
     * only on the next show call.
     */
    @Override
    public void show() {
        super.show();
        if (null != tvTitle) {
            tvTitle.setText(mTitle);
        }
        if (null != tvContent) {
            tvContent.setText(mContent);
        }
        if (null != tvOk) {
            tvOk.setText(mOkText);
        }
        if (null != tvCancel) {
            tvCancel.setText(mCancelText);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stores the label only; it is written to the button on the next show.
     */
    public ReminderDialog setPositiveButtonText(String text) {
        mOkText = text;
        return this;
    }

    public ReminderDialog setNegativeButtonText(String text) {
        mCancelText = text;
        return this;
    }

    public ReminderDialog setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        onCancelClickListener = onNegativeClickListener;
        return this;
    }

    public ReminderDialog setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        onOkClickListener = onPositiveClickListener;
        return this;
    }

    public ReminderDialog setTitle(String str) {
        mTitle = str;
        return this;
    }

    public ReminderDialog setContent(String str) {
        mContent = str;
        return this;
    }

    /**
     * Routes to the show or hide pair below, which also adjust the other button's margins.
     */
    public ReminderDialog setShowPositiveButton(boolean show) {
        if (show) {
            showPositiveButton();
        } else {
            hidePositiveButton();
        }
        return this;
    }

    public ReminderDialog setShowNegativeButton(boolean show) {
        if (show) {
            showNegativeButton();
        } else {
            hideNegativeButton();
        }
        return this;
    }

    /**
     * When cancel is visible, the pair gets mirrored margins: cancel 27 left and 18 right, ok 18
     * left and 27 right. Otherwise ok keeps 0 side margins as the only button. Top and bottom stay
     * 8 and 20 dp in both cases.
     */
    public ReminderDialog showPositiveButton() {
        int ml = 0;
        int mr = 0;
        if (null != tvCancel && tvCancel.getVisibility() == View.VISIBLE) {
            ml = style.DP_18;
            mr = style.DP_27;
            MethodBean.setMargin(tvCancel, style.DP_27, style.DP_8, style.DP_18, style.DP_20);
        }
        if (null != tvOk) {
            MethodBean.setMargin(tvOk, ml, style.DP_8, mr, style.DP_20);
            tvOk.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets visibility back to VISIBLE and updates the margins of a button hidden earlier.
     */
    public ReminderDialog showNegativeButton() {
        int ml = 0;
        int mr = 0;
        // Uses the same paired margins as showPositiveButton, so it doesn't matter which button is
        // shown second.
        if (null != tvOk && tvOk.getVisibility() == View.VISIBLE) {
            ml = style.DP_27;
            mr = style.DP_18;
            MethodBean.setMargin(tvOk, style.DP_18, style.DP_8, style.DP_27, style.DP_20);
        }
        if (null != tvCancel) {
            MethodBean.setMargin(tvCancel, ml, style.DP_8, mr, style.DP_20);
            tvCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * If cancel starts hidden, the first call gives ok zero side margins. The second call then
     * sees ok visible and sets the paired margins, so both buttons end up evenly spaced.
     */
    public ReminderDialog showAllButtons() {
        showPositiveButton();
        showNegativeButton();
        return this;
    }

    public ReminderDialog hideAllButtons() {
        hideNegativeButton();
        hidePositiveButton();
        return this;
    }

    /**
     * The remaining ok button gets zero side margins, keeping the vertical 8/20 dp spacing.
     */
    public ReminderDialog hideNegativeButton() {
        if (null != tvOk) {
            MethodBean.setMargin(tvOk, 0, style.DP_8, 0, style.DP_20);
        }
        if (null != tvCancel) {
            tvCancel.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Mirror of hideNegativeButton: cancel loses its side margins and ok is removed from layout.
     */
    public ReminderDialog hidePositiveButton() {
        if (null != tvCancel) {
            MethodBean.setMargin(tvCancel, 0, style.DP_8, 0, style.DP_20);
        }
        if (null != tvOk) {
            tvOk.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Builds the view tree used by every other method. The container is fixed at 270 dp wide and
     * both buttons at 89 dp. The initial button margins assume both buttons are visible.
     */
    private void setLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_remider, null, false);
        LinearLayout layContainer = view.findViewById(R.id.ll_container);
        MethodBean.setLayoutSize(layContainer, style.DP_270, LinearLayout.LayoutParams.WRAP_CONTENT);

        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setPadding(0, style.DP_16, 0, style.DP_16);
        MethodBean.setTextViewSize_32(tvTitle);

        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setPadding(style.DP_18, style.DP_16, style.DP_18, style.DP_16);
        MethodBean.setTextViewSize_28(tvContent);

        tvCancel = view.findViewById(R.id.tv_cancel);
        MethodBean.setLayoutSize(tvCancel, style.DP_89, LinearLayout.LayoutParams.WRAP_CONTENT);
        MethodBean.setTextViewSize_28(tvCancel);
        MethodBean.setMargin(tvCancel, style.DP_27, style.DP_8, style.DP_18, style.DP_20);
        tvCancel.setPadding(0, style.DP_8, 0, style.DP_8);
        tvCancel.setOnClickListener(this);

        tvOk = view.findViewById(R.id.tv_ok);
        MethodBean.setTextViewSize_28(tvOk);
        MethodBean.setLayoutSize(tvOk, style.DP_89, LinearLayout.LayoutParams.WRAP_CONTENT);
        MethodBean.setMargin(tvOk, style.DP_18, style.DP_8, style.DP_27, style.DP_20);
        tvOk.setPadding(0, style.DP_8, 0, style.DP_8);
        tvOk.setOnClickListener(this);

        // Must run before the label reads below only in that it installs this inflated tree; later
        // visibility changes act on these same fields.
        setContentView(view);

        // Seeds the label fields from the layout so show rewrites the default labels rather than
        // blanking them when no button text was set.
        this.mOkText = tvOk.getText().toString();
        this.mCancelText = tvCancel.getText().toString();
    }


}
