/*
 * Reward popup that shows a type label and an amount, with its layout inflated and sized in every
 * constructor. Callers store the values with setType and setRewards, or pass both to
 * show(typeName, rewards). show() then writes them into the two text views. If the amount contains
 * a known unit word, show() makes that unit smaller and sets it to normal weight. Both setters
 * turn null into an empty string.
 */
package com.norrilin.nnleraylib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * 奖励对话框
 */
public class RewardDialog extends Dialog {

    // 类型(积分/币)
    private String mTypeName;
    // 积分/币数额
    private String mRewards;

    // 类型(积分/币)
    private LRTextView tvType;
    // 积分/币数额
    private LRTextView tvRewards;

    /**
     * Uses the library's CustomDialogStyle theme when no theme is given.
     */
    public RewardDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public RewardDialog(Context context, int themeResId) {
        super(context, themeResId);
        setLayout(context);
    }

    /**
     * This constructor takes no theme, but it still builds the same layout.
     */
    public RewardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setLayout(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // mRewards is null only when no setRewards call has run, so the amount view keeps the text
        // from the layout.
        if (null != mRewards) {
            // 获取"积分"或者币种名称的索引值
            int unitIndex = mRewards.indexOf("积分");
            // Falls back to the second unit word only if the first one is absent; indexOf returns
            // -1 when neither is found.
            if (unitIndex < 0) unitIndex = mRewards.indexOf("乐鱼币");
            // 设置"+30 积分"此处"积分"的字体和字号
            if (unitIndex > 0) {
                // The unit is styled only when it comes after some text: "+30 积分" gives index 4,
                // so characters 4 to 6 are styled. A unit at index 0, or no unit, goes to the
                // plain-text branch.
                SpannableString spanString = new SpannableString(mRewards);
                // The true flag makes the size 11 dip rather than 11 pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
                spanString.setSpan(sizeSpan, unitIndex, mRewards.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spanString.setSpan(styleSpan, unitIndex, mRewards.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRewards.setText(spanString);
            } else {
                tvRewards.setText(mRewards);
            }
        }
        tvType.setText(mTypeName);
    }

    public void show(String typeName, String rewards) {
        setType(typeName);
        setRewards(rewards);
        show();
    }

    /**
     * 设置积分or币类型
     */
    public void setType(String typeName) {
        // Null becomes "" so show() never hands a null type to the view.
        this.mTypeName = typeName == null ? "" : typeName;
    }

    /**
     * 设置积分or币数额
     */
    public void setRewards(int rewards) {
        // The int is converted to text, so it has no unit and is displayed without styling.
        setRewards(String.valueOf(rewards));
    }

    /**
     * 设置积分or币数额
     */
    public void setRewards(String rewards) {
        this.mRewards = rewards == null ? "" : rewards;
    }

    private void setLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rewards, null, true);
        RelativeLayout rl_container = view.findViewById(R.id.rl_container);
        // The view is inflated with a null root, so the container has no usable layout params
        // until these wrap_content FrameLayout ones are set. setLayoutSize then sizes it.
        rl_container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        MethodBean.setLayoutSize(rl_container, StyleNumbers.I().DP_132, StyleNumbers.I().DP_152);

        // Both text views must exist before show(), which uses them directly and does not check
        // them for null.
        tvRewards = (LRTextView) view.findViewById(R.id.tv_rewards);
        tvType = (LRTextView) view.findViewById(R.id.tv_reward_type);
        MethodBean.setTextViewSize_28(tvType);
        MethodBean.setTextViewSize_36(tvRewards);
        MethodBean.setLayoutMargin(tvType, 0, StyleNumbers.I().DP_35, 0, StyleNumbers.I().DP_1);
        MethodBean.setLayoutMargin(tvRewards, 0, 0, 0, 0);

        // The content view is set last, once every child has been sized.
        this.setContentView(view);
    }

}
