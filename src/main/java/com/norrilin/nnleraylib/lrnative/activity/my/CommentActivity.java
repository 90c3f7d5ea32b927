/*
 * Shows two comment lists as pages of a ViewPager, with one tab for each page. Page 0 holds
 * CommentForMeView and matches the tvAteMeLayout tab and ATE_ME; page 1 holds CommentToMeView and
 * matches tvMeCountLayout and COMMENT_ME. Tab clicks only change the current page, and the page
 * change listener calls selectItem, which restyles the tabs and reloads the chosen page.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    private LRImageView ivCommentBack;

    private LRTextView tvAteMeLayout, tvMeCountLayout;

    private RelativeLayout tvAteMeLine, tvMeCountLine;
    private ViewPager vpComment;
    private List<BaseView> fragmentList;
    private BaseVpAdapter2 vpAdapter;
    /**
     * Page indexes used by selectItem; they must match the order in which initViewPager adds the
     * views.
     */
    public static final int ATE_ME = 0;
    public static final int COMMENT_ME = 1;

    /**
     * Text colors for the selected and the unselected tab, resolved once in initView.
     */
    private int clickColor;
    private int defaultColor;


    public static void lauch(Context context) {
        Intent intent = new Intent(context, CommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initView();
    }

    private void initView() {
        clickColor = ContextCompat.getColor(this, R.color.color_222222);
        defaultColor = ContextCompat.getColor(this, R.color.color_535353);
        RelativeLayout rlTitleLayout = (RelativeLayout) findViewById(R.id.rlTitleLayout);
        MethodBean.autoActionBarSize(rlTitleLayout);
        LRTextView tvBlank = (LRTextView) findViewById(R.id.tvBlank);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvBlank, style_2.data_style_84, 0);
        ivCommentBack = (LRImageView) findViewById(R.id.ivCommentBack);

        MethodBean.setViewMarginWithRelative(true, ivCommentBack, style_2.actionleftImgWidth_21,
                style_2.actionleftImgHight_39, style_2.margins_36, 0, 0, 0);
        ivCommentBack.setOnClickListener(this);
        findViewById(R.id.rllCommentBack).setOnClickListener(this);
        tvAteMeLayout = (LRTextView) findViewById(R.id.tvAteMeLayout);
        MethodBean.setHeaderTextSize(tvAteMeLayout);
        tvAteMeLayout.setOnClickListener(this);
        tvMeCountLayout = (LRTextView) findViewById(R.id.tvMeCountLayout);
        tvMeCountLayout.setOnClickListener(this);
        MethodBean.setHeaderTextSize(tvMeCountLayout);

        tvMeCountLine = (RelativeLayout) findViewById(R.id.tvMeCountLine);
        tvAteMeLine = (RelativeLayout) findViewById(R.id.tvAteMeLine);

        // Converts a tab's text size from pixels to sp and measures a label string at that size,
        // so each underline bar gets the width of a tab label.
        float pixel = MethodBean.px2sp(mContext, tvAteMeLayout.getTextSize());
        int textWidth = MethodBean.getTextWidth(mContext, "回复我的", pixel);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvMeCountLine, textWidth, 0);
        pixel = MethodBean.px2sp(mContext, tvMeCountLayout.getTextSize());
        textWidth = MethodBean.getTextWidth(mContext, "我评论的", pixel);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvAteMeLine, textWidth, 0);

        vpComment = (ViewPager) findViewById(R.id.vpComment);
        vpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether by swipe or by setCurrentItem from a tab click, goes
                // through selectItem.
                selectItem(position);

            }
        });
        initViewPager();
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CommentForMeView(mContext));
        fragmentList.add(new CommentToMeView(mContext));
        vpAdapter = new BaseVpAdapter2(fragmentList);
        vpComment.setAdapter(vpAdapter);
        // Called directly because the ViewPager does not fire onPageSelected for the first page it
        // shows.
        selectItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back image and its surrounding layout both close the screen.
        if (id == R.id.ivCommentBack || id == R.id.rllCommentBack) {
            finish();
        } else if (id == R.id.tvMeCountLayout) {
            vpComment.setCurrentItem(1);
        } else if (id == R.id.tvAteMeLayout) {
            vpComment.setCurrentItem(0);
        }
    }

    /**
     * 切换vpAdapter
     *
     * @param position 哪个按钮被选中
     */
    private void selectItem(int position) {

        switch (position) {
            case ATE_ME://@我的
                tvAteMeLine.setVisibility(View.VISIBLE);
                tvMeCountLine.setVisibility(View.GONE);
                tvAteMeLayout.setTextColor(clickColor);
                tvMeCountLayout.setTextColor(defaultColor);
                break;
            case COMMENT_ME://评论我的
                tvMeCountLine.setVisibility(View.VISIBLE);
                tvAteMeLine.setVisibility(View.GONE);
                tvAteMeLayout.setTextColor(defaultColor);
                tvMeCountLayout.setTextColor(clickColor);

                break;
            default:
                break;

        }

        // Each selection shows the loading state and calls initDatas(true) again, so every tab
        // switch reloads that page. position must be 0 or 1, the only indexes fragmentList holds.
        fragmentList.get(position).showLoading();
        fragmentList.get(position).initDatas(true);
    }
}
