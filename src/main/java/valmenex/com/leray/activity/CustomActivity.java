/*
 * Lets the user pick one of three content rows (all, leray_1, leray_2), confirm the choice in a
 * dialog, store it and open IndexActivity. onClick updates the check views and the pending prompt
 * text, and through alterColor the row icon and selectBean. The confirm button passes tips to
 * showDialogs, whose right button writes selectBean under "CUSTOMTYPE". A receiver registered in
 * onCreate and unregistered in onDestroy closes the activity on an "activity_index_open" action,
 * and 300 ms after creation the activity sends its own open broadcast.
 */
package valmenex.com.leray.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

public class CustomActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivCustomFoot;
    private ImageView ivCustomBasket;
    private ImageView ivCustomAll;
    private View cbFoot;
    private View cbBasket;
    private View cbAll;
    private LRTextView tvBtn;
    /**
     * Current choice: "" for the all row, "leray_1" for the foot row, "leray_2" for the basket
     * row; only alterColor assigns it, and the dialog's confirm button persists it.
     */
    private String selectBean = "";//选中的bean
    /**
     * Finishes the activity on an "activity_index_open" action; intents without an action are
     * dropped first, which also keeps the string switch from throwing on null.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "activity_index_open":
                    finish();
                    break;
            }
        }
    };
    /**
     * Prompt for the confirm dialog; its start value matches the all row, which onCreate selects
     * through alterColor(""), so confirming without a tap stores "".
     */
    private String tips = "你确定显示全部内容？";

    public static void lauch(Context mContext) {
        Intent intent = new Intent(mContext, CustomActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field already holds this name while the base
        // class's onCreate runs.
        activityName = "CustomActivity";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        initView();
        // Marks the all row as the starting choice, leaving selectBean as "" before any tap.
        alterColor("");
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addActivityIndexOpen(intentFilter);
        // Paired with the unRegist call in onDestroy.
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
        // The open broadcast goes out 300 ms later on myHandler rather than during onCreate, and
        // its intent carries no extras.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                BroadCastUtils.sendActivityCustomOpen(mContext, intent);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Looks up the titles, the three selectable rows and the button, scales text and boxes with
     * the style_2 dimensions, and keeps the row icons and check views as fields for later updates.
     */
    private void initView() {
        LRTextView tvCustomTitle = (LRTextView) findViewById(R.id.tvCustomTitle);
        LRTextView tvCustomDesc = (LRTextView) findViewById(R.id.tvCustomDesc);
        LinearLayout llSelectCustomLayout = (LinearLayout) findViewById(R.id.llSelectCustomLayout);

        ivCustomBasket = (ImageView) findViewById(R.id.ivCustomBasket);
        View llBasketMainLayout = findViewById(R.id.llBasketMainLayout);
        LRTextView tvCustombasketTitle = (LRTextView) findViewById(R.id.tvCustombasketTitle);
        LRTextView tvCustombasketDesc = (LRTextView) findViewById(R.id.tvCustombasketDesc);

        ivCustomFoot = (ImageView) findViewById(R.id.ivCustomFoot);
        View llFootMainLayout = findViewById(R.id.llFootMainLayout);
        LRTextView tvCustomfootTitle = (LRTextView) findViewById(R.id.tvCustomfootTitle);
        LRTextView tvCustomfootDesc = (LRTextView) findViewById(R.id.tvCustomfootDesc);

        ivCustomAll = (ImageView) findViewById(R.id.ivCustomAll);
        View llAllMainLayout = findViewById(R.id.llAllMainLayout);
        LRTextView tvCustomAllTitle = (LRTextView) findViewById(R.id.tvCustomAllTitle);
        LRTextView tvCustomAllDesc = (LRTextView) findViewById(R.id.tvCustomAllDesc);
        tvBtn = (LRTextView) findViewById(R.id.tv_btn);

        MethodBean.setTextViewSize_46(tvCustomTitle);
        MethodBean.setViewMarginWithRelative(false, tvCustomTitle, 0, 0, 0, style_2.DP_74, 0, 0);

        MethodBean.setTextViewSize_24(tvCustomDesc);
        MethodBean.setViewMarginWithRelative(false, tvCustomDesc, 0, 0, 0, style_2.DP_10, 0, 0);

        MethodBean.setLayoutMargin(llSelectCustomLayout, style_2.DP_27, style_2.DP_55, style_2.DP_25, 0);

        MethodBean.setLayoutSize(ivCustomBasket, style_2.DP_42, style_2.DP_42);
        MethodBean.setLayoutMargin(ivCustomBasket, 0, 0, style_2.DP_10, 0);

        // Only the basket row gets top and bottom margins; the foot and all rows keep their layout
        // values.
        MethodBean.setLayoutMargin(llBasketMainLayout, 0, style_2.DP_22, 0, style_2.DP_22);
        MethodBean.setLayoutSize(llBasketMainLayout, 0, style_2.DP_74);
        llBasketMainLayout.setPadding(style_2.DP_16, style_2.DP_16, style_2.DP_17, style_2.DP_16);

        MethodBean.setTextViewSize_32(tvCustombasketTitle);
        MethodBean.setTextViewSize_22(tvCustombasketDesc);
        MethodBean.setLayoutMargin(tvCustombasketDesc, 0, style_2.index_22, 0, 0);

        MethodBean.setLayoutSize(ivCustomFoot, style_2.DP_42, style_2.DP_42);
        MethodBean.setLayoutMargin(ivCustomFoot, 0, 0, style_2.DP_10, 0);

        MethodBean.setLayoutSize(llFootMainLayout, 0, style_2.DP_74);
        llFootMainLayout.setPadding(style_2.DP_16, style_2.DP_16, style_2.DP_17, style_2.DP_16);

        MethodBean.setTextViewSize_32(tvCustomfootTitle);
        MethodBean.setTextViewSize_22(tvCustomfootDesc);
        MethodBean.setLayoutMargin(tvCustomfootDesc, 0, style_2.index_22, 0, 0);

        MethodBean.setLayoutSize(ivCustomAll, style_2.DP_42, style_2.DP_42);
        MethodBean.setLayoutMargin(ivCustomAll, 0, 0, style_2.DP_10, 0);

        MethodBean.setLayoutSize(llAllMainLayout, 0, style_2.DP_74);
        llAllMainLayout.setPadding(style_2.DP_16, style_2.DP_16, style_2.DP_17, style_2.DP_16);

        MethodBean.setTextViewSize_32(tvCustomAllTitle);
        MethodBean.setTextViewSize_22(tvCustomAllDesc);
        MethodBean.setLayoutMargin(tvCustomAllDesc, 0, style_2.index_22, 0, 0);

        MethodBean.setTextViewSize_36(tvBtn);
        MethodBean.setLayoutSize(tvBtn, 0, style_2.DP_45);
        MethodBean.setLayoutMargin(tvBtn, 0, style_2.DP_97, 0, 0);

        // The check views only ever have their background swapped between ic_xuanze and
        // ic_weixuan, so plain View references are enough.
        cbFoot = findViewById(R.id.ck_foot);
        cbBasket = findViewById(R.id.ck_basket);
        cbAll = findViewById(R.id.ck_all);
        MethodBean.setLayoutSize(cbFoot, style_2.DP_17, style_2.DP_17);
        MethodBean.setLayoutSize(cbBasket, style_2.DP_17, style_2.DP_17);
        MethodBean.setLayoutSize(cbAll, style_2.DP_17, style_2.DP_17);

        // All four clickable views share this activity as their listener and are told apart by id
        // in onClick.
        llBasketMainLayout.setOnClickListener(this);
        llFootMainLayout.setOnClickListener(this);
        llAllMainLayout.setOnClickListener(this);
        tvBtn.setOnClickListener(this);
    }

    /**
     * A row tap gives that row's check ic_xuanze and the other two ic_weixuan, stores the matching
     * prompt in tips and passes the row's key to alterColor; the button only opens the dialog with
     * the current tips, so the last row tapped decides what is saved.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAllMainLayout:
                cbBasket.setBackgroundResource(R.drawable.ic_weixuan);
                cbFoot.setBackgroundResource(R.drawable.ic_weixuan);
                cbAll.setBackgroundResource(R.drawable.ic_xuanze);
                tips = "你确定显示全部内容？";
                alterColor("");
                break;
            case R.id.llBasketMainLayout:
                cbBasket.setBackgroundResource(R.drawable.ic_xuanze);
                cbFoot.setBackgroundResource(R.drawable.ic_weixuan);
                cbAll.setBackgroundResource(R.drawable.ic_weixuan);
                tips = "你确定只显示篮球内容？";
                alterColor("leray_2");
                break;
            case R.id.llFootMainLayout:
                cbBasket.setBackgroundResource(R.drawable.ic_weixuan);
                cbFoot.setBackgroundResource(R.drawable.ic_xuanze);
                cbAll.setBackgroundResource(R.drawable.ic_weixuan);
                tips = "你确定只显示足球内容？";
                alterColor("leray_1");
                break;
            case R.id.tv_btn:
                showDialogs(tips);
                break;
        }
    }

    /**
     * 切换颜色
     */
    private void alterColor(String bean) {
        switch (selectBean) {
            case "":
                break;
            case "leray_1":
                break;
            case "leray_2":
                break;
            default:
        }

        // Sets the tapped row's icon and records its key in selectBean; an unknown key falls to
        // default and changes nothing. Example: alterColor("leray_1") gives ivCustomFoot the
        // custom_foot drawable and sets selectBean to "leray_1".
        switch (bean) {
            case "":
                ivCustomAll.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_all));
                selectBean = "";
                break;
            case "leray_1":
                ivCustomFoot.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_foot));
                selectBean = "leray_1";
                break;
            case "leray_2":
                ivCustomBasket.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.custom_basket));
                selectBean = "leray_2";
                break;
            default:
        }
    }

    /**
     * 显示dialog框
     */
    private void showDialogs(String tips) {
        // Builds a two-button dialog: the left button only dismisses it, and the right one saves
        // the choice and opens the index screen.
        CommonNoticeDialog dialog = new CommonNoticeDialog(CustomActivity.this);
        dialog.setContent(tips).setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
            }
        }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {//选择的类型作为颜色类型
                // Reads selectBean when the button is pressed, not when the dialog was built, and
                // stores it under "CUSTOMTYPE"; the all row stores "".
                mShareUtil.setValue("CUSTOMTYPE", selectBean);
                // This activity is not finished here; its receiver closes it once an
                // "activity_index_open" broadcast arrives.
                dialog.dismiss();
                //将选择的类型保存起来并打开首页
                IndexActivity.lauch(CustomActivity.this, null);
            }
        }).show();
    }
}
