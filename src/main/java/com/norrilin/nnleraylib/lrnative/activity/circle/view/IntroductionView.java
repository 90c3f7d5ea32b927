/*
 * Inflates a text block for an introduction, scales its text and spacing with the style_2
 * dimensions, and shows the given text or a fixed fallback. The root view is inflated in the
 * constructor before initViews, which looks up the text view inside it.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRTextView;

public class IntroductionView extends BaseView {
    private LRTextView tvIntroduction;

    public IntroductionView(Activity activity) {
        super(activity);
        rootView = View.inflate(activity, R.layout.introduction_view, null);
        initViews();
    }
    private void initViews() {
        tvIntroduction = rootView.findViewById(R.id.tvIntroduction);
        MethodBean.setTextViewSize_28(tvIntroduction);
        MethodBean.setLayoutMargin(tvIntroduction,style_2.DP_15,style_2.DP_10,style_2.DP_15,style_2.DP_10);
        tvIntroduction.setPadding(style_2.DP_15,style_2.DP_16,style_2.DP_15,style_2.DP_15);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Null or empty input shows the fallback "暂无相关简介" instead of leaving the previous text.
     */
    public void setTvIntroductionText(String intro) {
        if(!TextUtils.isEmpty(intro)){
            tvIntroduction.setText(intro);
        }else{
            tvIntroduction.setText("暂无相关简介");
        }
    }
}
