/*
 * Shows the user's followed people, circles and posts as three swipeable pages under a tab header
 * with an underline indicator. Every tab change, whether by tap or swipe, ends in seleteItem,
 * which highlights the tab and loads that page the first time it is shown. A broadcast receiver is
 * registered while the views are built and unregistered in finish. It sends post removals to the
 * post page and circle additions or deletions to whichever page currentPos says is showing.
 */
package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.adapter.AttentVpAdapter;
import valmenex.com.leray.my.fragment.AttentionCircleView;
import valmenex.com.leray.my.view.AttentionPostView;
import valmenex.com.leray.my.view.AttentionPresonView;

public class AttentionActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlAttentBack;
    private LRTextView tvPresonLine, tvAttentPreson, tvCircleLine, tvAttentCircle, tvPostLine, tvPostCircle;
    private CustomBugViewPager vpAttention;
    private AttentVpAdapter vpAdapter;
    private List<BaseView> mViewList;
    private int clickColor;
    private int defaultColor;
    /**
     * These three constants are both the page indices in mViewList and the cases in seleteItem, so
     * the order in which pages are added in initView must stay person, circle, post.
     */
    public static final int PRESON = 0;
    public static final int CIRCLE = 1;
    public static final int POST = 2;
    /**
     * Written by seleteItem and read by the receiver to choose which page gets circle add and
     * delete events.
     */
    private int currentPos = 0;
    public RefreshBroadCast refreshBroadCast;
    /**
     * Kept apart from mViewList so a post removal can reach the post page whichever tab is
     * current.
     */
    private AttentionPostView postView;

    public static void lauch(Context context) {
        Intent mIntent = new Intent(context, AttentionActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initView();
        // The order matters: setFixAtionSize reads the text views that initView looks up, and
        // initData needs the pager and page list to exist.
        setFixAtionSize();
        initData();
    }

    @Override
    public void finish() {
        // Mirrors the regist call in initView, so the receiver stops getting actions once the
        // screen is closed.
        BroadCastUtils.unRegist(this, refreshBroadCast);
        super.finish();
    }

    private void initData() {
        // Page 0 is already current when the adapter is set, so no page-change callback fires; the
        // first tab is highlighted and loaded here directly.
        vpAttention.setCurrentItem(0);
        seleteItem(PRESON);
    }

    private void initView() {
        View statusBar = findViewById(R.id.llAttentHeader);
        // The header is made as tall as the action bar plus the status bar, and its top padding
        // equals the status bar height, so its content sits just below the status bar.
        MethodBean.setLayoutSize(statusBar, 0, ViewUtils.actionHeight_90 + style_2.statusBarHeight);
        statusBar.setPadding(0, style_2.statusBarHeight, 0, 0);
        clickColor = ContextCompat.getColor(this, R.color.color_222222);
        defaultColor = ContextCompat.getColor(this, R.color.color_535353);
        refreshBroadCast = new RefreshBroadCast();
        IntentFilter filter = new IntentFilter();
        // The filter takes its actions from BroadCastUtils, and onReceive switches on the three
        // action strings it handles.
        BroadCastUtils.addAttentAction(filter);
        BroadCastUtils.addRemoveHuati(filter);
        BroadCastUtils.regist(this, refreshBroadCast, filter);
        rlAttentBack = (RelativeLayout) findViewById(R.id.rlAttentBack);
        rlAttentBack.setOnClickListener(this);
        tvPresonLine = (LRTextView) findViewById(R.id.tvPresonLine);
        tvAttentPreson = (LRTextView) findViewById(R.id.tvAttentPreson);
        tvCircleLine = (LRTextView) findViewById(R.id.tvCircleLine);
        tvAttentCircle = (LRTextView) findViewById(R.id.tvAttentCircle);
        tvPostLine = (LRTextView) findViewById(R.id.tvPostLine);
        tvPostCircle = (LRTextView) findViewById(R.id.tvPostCircle);
        vpAttention = (CustomBugViewPager) findViewById(R.id.vpAttention);
        tvPostCircle.setOnClickListener(this);
        tvAttentCircle.setOnClickListener(this);
        tvAttentPreson.setOnClickListener(this);
        // The list order sets the page order: index 0 person, 1 circle, 2 post, matching the
        // constants above.
        mViewList = new ArrayList<>();
        mViewList.add(new AttentionPresonView(mContext));
        mViewList.add(new AttentionCircleView(mContext));
        postView = new AttentionPostView(mContext);
        mViewList.add(postView);
        vpAdapter = new AttentVpAdapter(this, mViewList);
        vpAttention.setAdapter(vpAdapter);
        vpAttention.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page selection drives all tab state, because taps in onClick only move the
                // pager.
                seleteItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setFixAtionSize() {
        MethodBean.setHeaderTextSize(tvAttentPreson);
        MethodBean.setHeaderTextSize(tvAttentCircle);
        MethodBean.setHeaderTextSize(tvPostCircle);
        // Each underline is sized to the measured width of its tab label at the label's current
        // text size, converted from px to sp, so the indicator spans exactly the text.
        int prsLineWidth = MethodBean.getTextWidth(mContext, "关注的人", MethodBean.px2sp(mContext, tvAttentPreson.getTextSize()));
        MethodBean.setViewWidthAndHeightRelativeLayout(tvPresonLine, prsLineWidth, 0);
        int circleLineWidth = MethodBean.getTextWidth(mContext, "圈子", MethodBean.px2sp(mContext, tvAttentCircle.getTextSize()));
        MethodBean.setViewWidthAndHeightRelativeLayout(tvCircleLine, circleLineWidth, 0);
        int postLineWidth = MethodBean.getTextWidth(mContext, "话题", MethodBean.px2sp(mContext, tvPostCircle.getTextSize()));
        MethodBean.setViewWidthAndHeightRelativeLayout(tvPostLine, postLineWidth, 0);
    }

    /**
     * It first dims every tab, then lights only the one for pos. A pos outside 0 to 2 lights
     * nothing, and mViewList.get then throws IndexOutOfBoundsException.
     */
    private void seleteItem(int pos) {
        currentPos = pos;
        hideLine();
        switch (pos) {
            case PRESON:
                tvPresonLine.setVisibility(View.VISIBLE);
                tvAttentPreson.setTextColor(clickColor);
                break;
            case CIRCLE:
                tvCircleLine.setVisibility(View.VISIBLE);
                tvAttentCircle.setTextColor(clickColor);
                break;
            case POST:
                tvPostLine.setVisibility(View.VISIBLE);
                tvPostCircle.setTextColor(clickColor);
                break;
        }
        // initDatas(true) is called only while the page's hasLoad flag is false, so a tab that has
        // already been visited is not reloaded on every swipe.
        if (!mViewList.get(pos).hasLoad) {
            mViewList.get(pos).initDatas(true);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each underline's space in the layout, so the labels do not
     * shift when the indicator moves.
     */
    private void hideLine() {
        tvPostLine.setVisibility(View.INVISIBLE);
        tvPresonLine.setVisibility(View.INVISIBLE);
        tvCircleLine.setVisibility(View.INVISIBLE);
        tvAttentPreson.setTextColor(defaultColor);
        tvAttentCircle.setTextColor(defaultColor);
        tvPostCircle.setTextColor(defaultColor);
    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen. Each label only sets the pager item, and the highlight
        // and loading follow through onPageSelected.
        switch (v.getId()) {
            case R.id.rlAttentBack:
                AttentionActivity.this.finish();
                break;
            case R.id.tvAttentPreson:
                vpAttention.setCurrentItem(0);
                break;
            case R.id.tvAttentCircle:
                vpAttention.setCurrentItem(1);
                break;
            case R.id.tvPostCircle:
                vpAttention.setCurrentItem(2);
                break;
        }
    }

    public class RefreshBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an empty action is ignored before the switch.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "REMOVE_HUATI":
                    if (postView == null) {
                        return;
                    }
                    // The identifier comes from the HUATI_TITLE extra. An empty value returns
                    // early, so delItem never receives an empty id.
                    String id = intent.getStringExtra("HUATI_TITLE");
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    postView.delItem(id);
                    break;
                case "ATTENTION_CIRCLE_ADD":
                    Serializable addCircle = intent.getSerializableExtra("ATTENTION_CIRCLE");
                    if (addCircle == null) {
                        return;
                    }
                    AllCircleDetailListBean addBean = (AllCircleDetailListBean) addCircle;
                    // Circle changes go only to the page currently shown, and only once its view
                    // exists. For example, with currentPos 1 the circle page gets the bean, and
                    // with currentPos 2 the post page gets it.
                    if (mViewList.get(currentPos).getView() == null) {
                        return;
                    }
                    mViewList.get(currentPos).addSyntonyList(addBean);
                    break;
                case "ATTENTION_CIRCLE_DEL":
                    Serializable delCircle = intent.getSerializableExtra("ATTENTION_CIRCLE");
                    if (delCircle == null) {
                        return;
                    }
                    AllCircleDetailListBean delBean = (AllCircleDetailListBean) delCircle;
                    if (mViewList.get(currentPos).getView() == null) {
                        return;
                    }
                    mViewList.get(currentPos).delSyntonyList(delBean);
                    break;
            }
        }
    }
}
