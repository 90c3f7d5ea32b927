/*
 * Shows two CommentView pages in a swipeable pager, each with a header tab and an underline
 * layout. Tapping a tab calls setCurrentItem, and a selected page, reached by swipe or by tap, is
 * handled by selectItem. selectItem switches which underline is visible and makes the selected
 * page show loading and load its data again. The back icon finishes the activity.
 */
package valmenex.com.leray.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.index.adapter.LiveDetailVPAdapter;
import valmenex.com.leray.my.fragment.CommentView;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import valmenex.com.leray_new.util.MethodBean_2;

public class CommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are mode values handed to CommentView. initViewPager puts ATE_ME (0) at pager index 0
     * and COMMENT_ME (1) at index 1, so each page's index equals its mode.
     */
    private static final int COMMENT_ME = 1;
    public static final int ATE_ME = 0;
    private NaImageView ivCommentBack;
    private CustomBugViewPager vpComment;
    private RelativeLayout tvAteMeLine;
    private RelativeLayout tvMeCountLine;
    private List<CommentView> fragmentList;
    private LiveDetailVPAdapter vpAdapter;

    public static void lauch(Context mContext){
        Intent intent = new Intent(mContext, CommentActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initView();
    }

    private void  initView(){
        RelativeLayout rlTitleLayout = (RelativeLayout) findViewById(R.id.rlTitleLayout);
        MethodBean.autoActionBarSize(rlTitleLayout);
        TextView tvBlank = (TextView) findViewById(R.id.tvBlank);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvBlank, style.data_style_120,  0);
        ivCommentBack = (NaImageView) findViewById(R.id.ivCommentBack);
        // The back icon's width, height and left margin all come from style fields. The last three
        // margins are 0.
        MethodBean.setViewMarginWithRelative(true, ivCommentBack,
                style.actionleftImgWidth_21,
                style.actionleftImgHight_39,
                style.margins_36,0,0,0);
        ivCommentBack.setOnClickListener(this);
        TextView tvAteMeLayout = (TextView) findViewById(R.id.tvAteMeLayout);
        MethodBean_2.setHeaderTextSize(tvAteMeLayout);
        tvAteMeLayout.setOnClickListener(this);
        TextView tvMeCountLayout = (TextView) findViewById(R.id.tvMeCountLayout);
        tvMeCountLayout.setOnClickListener(this);
        MethodBean_2.setHeaderTextSize(tvMeCountLayout);

        tvMeCountLine = (RelativeLayout) findViewById(R.id.tvMeCountLine);
        tvAteMeLine = (RelativeLayout) findViewById(R.id.tvAteMeLine);

        vpComment = (CustomBugViewPager) findViewById(R.id.vpComment);
        // Every page selection goes through selectItem, so the underline and the data reload
        // follow both swipes and tab taps.
        vpComment.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initViewPager();
    }
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CommentView(mContext, ATE_ME));
        fragmentList.add(new CommentView(mContext, COMMENT_ME));
        // The two CommentView instances are created once here and reused by selectItem through
        // fragmentList, whose order must stay the same as the tab indices used in onClick.
        vpAdapter = new LiveDetailVPAdapter(fragmentList, mContext);
        vpComment.setAdapter(vpAdapter);
        vpComment.setCurrentItem(0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivCommentBack:
                finish();
                break;
            case R.id.tvAteMeLayout:
                vpComment.setCurrentItem(0);
                break;
            case R.id.tvMeCountLayout:
                vpComment.setCurrentItem(1);
                break;
            default:break;
        }
    }
    /**
     * Position 0 shows the "at me" underline and position 1 the other. Any other position leaves
     * both underlines unchanged.
     */
    private void selectItem(int position) {
        switch (position) {
            case 0:
                tvAteMeLine.setVisibility(View.VISIBLE);
                tvMeCountLine.setVisibility(View.GONE);
                break;
            case 1:
                tvMeCountLine.setVisibility(View.VISIBLE);
                tvAteMeLine.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Each selection calls showLoading and then initData(true) on the selected page, so
        // returning to a tab loads its data again instead of keeping the previous load.
        fragmentList.get(position).showLoading();
        fragmentList.get(position).initData(true);
    }
}
