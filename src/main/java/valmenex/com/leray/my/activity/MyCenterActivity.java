package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MarketUtil;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebView4TucaoActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.CommentActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.JfShopActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.SubscriptionActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.CanGetScrollListenerScrollView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.find.activity.ExpertJieduActivity;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 个人中心
 */
public class MyCenterActivity extends BaseActivity implements View.OnClickListener {
    private int CLAUSE = 0; // 服务条款
    private int PRIVACY = 1; // 隐私条款
    private final String strUserService = "support@contact.example";
    private final String strCooperation = "partner@contact.example";
    private final String strQQ = "123456789";
    private View titleLayout;
    private CustomPopupWindow customPopupWindow;
    private TextView tvName;
    private LRTextView tvLoginRemind;
    private LRTextView tvRukou;
    private TextView tvName2;
    private boolean needUpdateUserInfo = true;
    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;
    private List<MyNoticeBean> noticeBeanList;
    private LRTextView tvMyAttent, tvMyAttentNum, tvMyFansNum, tvMyFans, tvMyLyb, tvMyLybNum, tvMyJifen, tvMyJifenNum, tvMyQianbao, tvMyQianbaoTip, tvMyCollect, tvMyDingyue, tvMyYuYue, tvMyOrder, tvMyHistory, tvMyBlack, tvMyMarket, tvSystem, tvSysSetting, tvSysMsg, tvMsgCount, tvAbout, tvLianxi, tvPrivate, tvServe, tvMyYiJian, tvMyInvite, tvMyFabiao, tvMyPinglun, tvMyToupin;
    private LRTextView tvFishAge;
    private LRTextView tvFuncenter;
    private LRTextView tvYuliao;
    private LRTextView tvGuess;
    private LRTextView tvQuda;
    private LRTextView tvChoujiang;
    private View llbank, llGzFans;
    private UserBean userInfo;
    private String strClause, strPrivacy;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;
            switch (intent.getAction()) {
                case "REFRESH_HEADER":
                    updateHeader();
                    break;
                case "notice_update":
                    getNews();
                    break;
                case "LOGOUT":
                    initDatas();
                    BroadCastUtils.sendUpdateHeaderAction(mContext);
                    break;
                case "LOGIN":
                    initDatas();
                    break;
                case "notice_count_change":
                    int count = intent.getIntExtra("notice_count", 0);
                    if (count > 0) {
                        updateNoticeForPush(count);
                    }
                    break;
                case "TXT_TYPE":
                    notifTxtData();
                    break;
                case "UPDATE_USER_PROFILE":
                    needUpdateUserInfo = true;
                    break;
            }
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        setStatusBarColor(this, Color.TRANSPARENT, false);
        initView();
        getNews();
        getClauseData(CLAUSE);
        getClauseData(PRIVACY);
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addUpdateNotice(intentFilter);
        BroadCastUtils.addLogoutAction(intentFilter);
        BroadCastUtils.addLoginAction(intentFilter);
        BroadCastUtils.addNoticeCount(intentFilter);
        BroadCastUtils.addTxtType(intentFilter);
        BroadCastUtils.addRefreshHeaderAction(intentFilter);
        intentFilter.addAction("UPDATE_USER_PROFILE");
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
    }

    private void initView() {
        int height = style_2.statusBarHeight + style_2.actionHeight_90;
        titleLayout = findViewById(R.id.rlTitleLayout);
        MethodBean.setLayoutSize(titleLayout, 0, height);
        titleLayout.setPadding(0, style_2.statusBarHeight, 0, 0);

        MethodBean.setLayoutSize(findViewById(R.id.iv_back), ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_back), style_2.DP_11, 0, style_2.DP_20, 0);
        findViewById(R.id.rlBack).setOnClickListener(this);
        MethodBean.setLayoutMargin(findViewById(R.id.rlBack), 0, style_2.statusBarHeight, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.rlBack), 0, style_2.actionHeight_90);

        findViewById(R.id.ll_top).setPadding(0, height + style_2.DP_12, 0, 0);
        findViewById(R.id.ll_head).setOnClickListener(this);
        findViewById(R.id.ll_head_name).setOnClickListener(this);
        ivUserIcon = findViewById(R.id.ivUserIcon);
        tvUserIcon = findViewById(R.id.tv_usericon);
        tvName2 = findViewById(R.id.tvLogin2);
        MethodBean.setTextViewSize_32(tvName2);
        tvName2.setMaxWidth(style_2.DP_240);

        titleLayout.setAlpha(0);
        final int finalHeight = height;
        CanGetScrollListenerScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.addOnScrollChangedListener(new CanGetScrollListenerScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int distanceY) {
                distanceY = distanceY - style_2.DP_12;
                if (distanceY > 0) {
                    float alpha = Math.min((float) distanceY / finalHeight, 1f);
                    titleLayout.setAlpha(alpha);
                } else {
                    titleLayout.setAlpha(0);
                }
            }
        });

        MethodBean.setLayoutSize(findViewById(R.id.ll_head_name), 0, style_2.DP_70);
        MethodBean.setLayoutSize(findViewById(R.id.ll_head), style_2.DP_70, style_2.DP_70);
        MethodBean.setLayoutSize(ivUserIcon, style_2.DP_65, style_2.DP_65);
        MethodBean.setLayoutSize(tvUserIcon, style_2.DP_65, style_2.DP_65);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_head), style_2.DP_15, 0, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_user_r), style_2.DP_8 + style_2.DP_14 + style_2.DP_15, style_2.DP_70);
        findViewById(R.id.iv_user_r).setPadding(style_2.DP_15, style_2.DP_25, style_2.DP_8, style_2.DP_25);
        findViewById(R.id.iv_user_r).setOnClickListener(this);
        tvFishAge = findViewById(R.id.tvFishAge);
        MethodBean.setTextViewSize_20(tvFishAge);
        llGzFans = findViewById(R.id.ll_gzfans);
        tvName = findViewById(R.id.tvLogin);
        tvName.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvName);
        tvName.setMaxWidth(style_2.DP_240);

        tvLoginRemind = findViewById(R.id.tv_login_remind);
        MethodBean.setTextViewSize_32(tvLoginRemind);
        tvLoginRemind.setMaxWidth(style_2.DP_135);
        tvLoginRemind.setOnClickListener(this);
        tvLoginRemind.setVisibility(UserDataManager.isLogin() ? View.GONE : View.VISIBLE);

        findViewById(R.id.ll_rw).setOnClickListener(this);
        findViewById(R.id.ll_sc).setOnClickListener(this);
        MethodBean.setLayoutMargin(findViewById(R.id.menulayout), style_2.DP_6, style_2.DP_30, style_2.DP_6, 0);
        MethodBean.setLayoutSize(findViewById(R.id.menulayout), 0, style_2.DP_72);
        MethodBean.setLayoutSize(findViewById(R.id.iv_sc), style_2.DP_46, style_2.DP_46);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_sc), style_2.DP_20, 0, style_2.DP_8, 0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_rw), style_2.DP_46, style_2.DP_46);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_rw), style_2.DP_20, 0, style_2.DP_8, 0);
        MethodBean.setTextViewSize_38((TextView) findViewById(R.id.tv_sc));
        MethodBean.setTextViewSize_38((TextView) findViewById(R.id.tv_rw));
        MethodBean.setTextViewSize_24((TextView) findViewById(R.id.tv_sc_tip));
        MethodBean.setTextViewSize_24((TextView) findViewById(R.id.tv_rw_tip));

        MethodBean.setLayoutSize(findViewById(R.id.iv_sc_r), style_2.DP_11, style_2.DP_11);
        MethodBean.setLayoutSize(findViewById(R.id.iv_rw_r), style_2.DP_11, style_2.DP_11);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_sc_r), style_2.DP_5, 0, 0, style_2.DP_2);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_rw_r), style_2.DP_5, 0, 0, style_2.DP_2);

        findViewById(R.id.rlAttention).setOnClickListener(this);
        MethodBean.setLayoutMargin(findViewById(R.id.rlAttention), 0, 0, style_2.DP_15, 0);
        tvMyAttentNum = findViewById(R.id.tvAttentionNum);
        tvMyAttent = findViewById(R.id.tvMyAttent);
        MethodBean.setTextViewSize_34(tvMyAttentNum);
        MethodBean.setTextViewSize_24(tvMyAttent);
        MethodBean.setLayoutMargin(tvMyAttent, style_2.DP_5, 0, 0, 0);
        findViewById(R.id.rlFans).setOnClickListener(this);
        tvMyFansNum = findViewById(R.id.tvFansNum);
        tvMyFans = findViewById(R.id.tvFans);
        MethodBean.setTextViewSize_34(tvMyFansNum);
        MethodBean.setTextViewSize_24(tvMyFans);
        MethodBean.setLayoutMargin(tvMyFans, style_2.DP_5, 0, 0, 0);

        llbank = findViewById(R.id.ll_bank);
        MethodBean.setLayoutMargin(llbank, 0, style_2.DP_10, 0, 0);
        MethodBean.setLayoutSize(llbank, 0, style_2.DP_128);
        llbank.setPadding(style_2.DP_10, 0, style_2.DP_10, 0);

        // 二级title 资产
        MethodBean.setLayoutSize(findViewById(R.id.ll_lyb_jf), 0, style_2.DP_67);
        findViewById(R.id.ll_lyb).setOnClickListener(this);
        findViewById(R.id.ll_lyb).setPadding(style_2.DP_13, style_2.DP_10, style_2.DP_10, style_2.DP_10);
        MethodBean.setTextViewSize_28((TextView) findViewById(R.id.tv_congzhi));
        tvMyLyb = findViewById(R.id.tv_lyb);
        MethodBean.setTextViewSize_20(tvMyLyb);
        tvMyLybNum = findViewById(R.id.tv_lybnum);
        MethodBean.setTextViewSize_40(tvMyLybNum);
        MethodBean.setLayoutMargin(tvMyLybNum, 0, style_2.DP_7, style_2.DP_2, 0);
        tvMyLybNum.setPadding(0, 0, 0, -style_2.DP_4);

        findViewById(R.id.ll_jifen).setOnClickListener(this);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_jifen), style_2.DP_10, 0, 0, 0);
        findViewById(R.id.ll_jifen).setPadding(style_2.DP_13, style_2.DP_10, style_2.DP_10, style_2.DP_10);
        MethodBean.setTextViewSize_28((TextView) findViewById(R.id.tv_duihuan));
        tvMyJifen = findViewById(R.id.tv_jifen);
        MethodBean.setTextViewSize_20(tvMyJifen);
        tvMyJifenNum = findViewById(R.id.tv_jifennum);
        MethodBean.setTextViewSize_40(tvMyJifenNum);
        MethodBean.setLayoutMargin(tvMyJifenNum, 0, style_2.DP_7, style_2.DP_2, 0);
        tvMyJifenNum.setPadding(0, 0, 0, -style_2.DP_4);

        findViewById(R.id.ll_qianbao).setOnClickListener(this);
        tvMyQianbao = findViewById(R.id.tv_qianbao);
        MethodBean.setTextViewSize_30(tvMyQianbao);
        MethodBean.setLayoutMargin(tvMyQianbao, style_2.DP_6, 0, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_qianbao), style_2.DP_19, style_2.DP_19);
        MethodBean.setLayoutSize(findViewById(R.id.iv_qianbao_r), style_2.DP_11, style_2.DP_15);
        findViewById(R.id.ll_qianbao).setPadding(0, style_2.DP_15, 0, style_2.DP_17);
        tvMyQianbaoTip = findViewById(R.id.tv_qianbao_r);
        MethodBean.setTextViewSize_24(tvMyQianbaoTip);
        MethodBean.setLayoutMargin(tvMyQianbaoTip, 0, 0, style_2.DP_5, 0);
        findViewById(R.id.ll_rukou).setPadding(style_2.DP_10, 0, style_2.DP_10, 0);

        // 入口
        MethodBean.setLayoutMargin(findViewById(R.id.ll_rukou), 0, style_2.DP_10, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ll_rukou), 0, style_2.DP_306);
        tvRukou = findViewById(R.id.tv_rukou);
        MethodBean.setLayoutMargin(tvRukou, style_2.DP_6, 0, 0, 0);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_fuwu), 0, style_2.DP_19, 0, style_2.DP_22);
        MethodBean.setLayoutSize(findViewById(R.id.iv_fuwu), style_2.DP_19, style_2.DP_19);
        MethodBean.setTextViewSize_30(tvRukou);
        MethodBean.setLayoutSize(findViewById(R.id.ll_rukou1), 0, style_2.DP_55);
        findViewById(R.id.ll_invite).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_invite), style_2.DP_26, style_2.DP_26);
        tvMyInvite = findViewById(R.id.tv_invite);
        MethodBean.setTextViewSize_24(tvMyInvite);
        findViewById(R.id.ll_pinlun).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_pinlun), style_2.DP_26, style_2.DP_26);
        tvMyPinglun = findViewById(R.id.tv_pinlun);
        MethodBean.setTextViewSize_24(tvMyPinglun);
        findViewById(R.id.ll_fabiao).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_fabiao), style_2.DP_26, style_2.DP_26);
        tvMyFabiao = findViewById(R.id.tv_fabiao);
        MethodBean.setTextViewSize_24(tvMyFabiao);
        findViewById(R.id.ll_collect).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_collect), style_2.DP_26, style_2.DP_26);
        tvMyCollect = findViewById(R.id.tv_collect);
        MethodBean.setTextViewSize_24(tvMyCollect);
        findViewById(R.id.ll_dinyue).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_dinyue), style_2.DP_26, style_2.DP_26);
        tvMyDingyue = findViewById(R.id.tv_dinyue);
        MethodBean.setTextViewSize_24(tvMyDingyue);
        findViewById(R.id.ll_yuyue).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_yuyue), style_2.DP_26, style_2.DP_26);
        tvMyYuYue = findViewById(R.id.tv_yuyue);
        MethodBean.setTextViewSize_24(tvMyYuYue);
        // 入口2
        MethodBean.setLayoutSize(findViewById(R.id.ll_rukou2), 0, style_2.DP_55);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_rukou2), 0, style_2.DP_30, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ll_rukou3), 0, style_2.DP_55);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_rukou3), 0, style_2.DP_30, 0, 0);
        findViewById(R.id.ll_dindan).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_dindan), style_2.DP_26, style_2.DP_26);
        tvMyOrder = findViewById(R.id.tv_dindan);
        MethodBean.setTextViewSize_24(tvMyOrder);
        findViewById(R.id.ll_history).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_history), style_2.DP_26, style_2.DP_26);
        tvMyHistory = findViewById(R.id.tv_history);
        MethodBean.setTextViewSize_24(tvMyHistory);
        findViewById(R.id.ll_black).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_black), style_2.DP_26, style_2.DP_26);
        tvMyBlack = findViewById(R.id.tv_black);
        MethodBean.setTextViewSize_24(tvMyBlack);
        findViewById(R.id.ll_market).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_market), style_2.DP_26, style_2.DP_26);
        tvMyMarket = findViewById(R.id.tv_market);
        MethodBean.setTextViewSize_24(tvMyMarket);


        // 更多的系统
        findViewById(R.id.ll_system).setPadding(style_2.DP_10, 0, style_2.DP_10, 0);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_system), 0, style_2.DP_10, 0, style_2.DP_10);
        MethodBean.setLayoutSize(findViewById(R.id.ll_system), 0, style_2.DP_216);
        tvSystem = findViewById(R.id.tv_system);
        MethodBean.setLayoutMargin(tvSystem, style_2.DP_6, 0, 0, 0);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_sys), 0, style_2.DP_19, 0, style_2.DP_22);
        MethodBean.setLayoutSize(findViewById(R.id.iv_sys), style_2.DP_19, style_2.DP_19);
        MethodBean.setTextViewSize_30(tvSystem);
        MethodBean.setLayoutSize(findViewById(R.id.ll_system1), 0, style_2.DP_55);
        findViewById(R.id.ll_setting).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_setting), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_setting), 0, style_2.DP_2, 0, 0);
        tvSysSetting = findViewById(R.id.tv_setting);
        MethodBean.setTextViewSize_24(tvSysSetting);
        findViewById(R.id.ll_sysmsg).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_sysmsg), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_sysmsg), 0, style_2.DP_2, 0, 0);
        tvSysMsg = findViewById(R.id.tv_sysmsg);
        MethodBean.setTextViewSize_24(tvSysMsg);
        tvMsgCount = findViewById(R.id.tv_msgcount);
        MethodBean.setTextViewSize_17(tvMsgCount);
        MethodBean.setLayoutMargin(tvMsgCount, -style_2.DP_8, 0, 0, 0);
        MethodBean.setLayoutSize(tvMsgCount, style_2.DP_14, style_2.DP_14);
        tvMsgCount.setPadding(0, 0, 0, style_2.DP_1);
        findViewById(R.id.ll_lianxi).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_lianxi), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_lianxi), 0, style_2.DP_2, 0, 0);
        tvLianxi = findViewById(R.id.tv_lianxi);
        MethodBean.setTextViewSize_24(tvLianxi);
        findViewById(R.id.ll_about).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_about), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_about), 0, style_2.DP_2, 0, 0);
        tvAbout = findViewById(R.id.tv_about);
        MethodBean.setTextViewSize_24(tvAbout);
        // 更多的系统2
        MethodBean.setLayoutSize(findViewById(R.id.ll_system2), 0, style_2.DP_55);
        MethodBean.setLayoutMargin(findViewById(R.id.ll_system2), 0, style_2.DP_30, 0, 0);
        findViewById(R.id.ll_private).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_private), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_private), 0, style_2.DP_2, 0, 0);
        tvPrivate = findViewById(R.id.tv_private);
        MethodBean.setTextViewSize_24(tvPrivate);
        findViewById(R.id.ll_serve).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_serve), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_serve), 0, style_2.DP_2, 0, 0);
        tvServe = findViewById(R.id.tv_serve);
        MethodBean.setTextViewSize_24(tvServe);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_feedback), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_feedback), 0, style_2.DP_2, 0, 0);
        tvMyYiJian = findViewById(R.id.tv_feedback);
        MethodBean.setTextViewSize_24(tvMyYiJian);
        //设备
        findViewById(R.id.rllTvDevice).setOnClickListener(this);
        MethodBean.setLayoutSize(findViewById(R.id.iv_device), style_2.DP_26, style_2.DP_26);
        MethodBean.setLayoutMargin(findViewById(R.id.iv_device), 0, style_2.DP_2, 0, 0);
        tvMyToupin = findViewById(R.id.tvDevice);
        MethodBean.setTextViewSize_24(tvMyToupin);

        IndexStartUp_2 startUp = CacheManager.getStartUp();
        if (WxApplication.isOnline && startUp != null && startUp.getEntertainmentCenterTabs() != null
                && startUp.getEntertainmentCenterTabs().getTabsList() != null && startUp.getEntertainmentCenterTabs().getTabsList().size() > 0) {
            findViewById(R.id.ll_funcenter).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_funcenter).setPadding(style_2.DP_10, 0, style_2.DP_10, 0);
            MethodBean.setLayoutMargin(findViewById(R.id.ll_funcenter), 0, 0, 0, style_2.DP_10);
            MethodBean.setLayoutSize(findViewById(R.id.ll_funcenter), 0, style_2.DP_143);
            tvFuncenter = findViewById(R.id.tv_funcenter);
            MethodBean.setLayoutMargin(tvFuncenter, style_2.DP_6, 0, 0, 0);
            MethodBean.setLayoutMargin(findViewById(R.id.ll_fun), 0, style_2.DP_19, 0, style_2.DP_22);
            MethodBean.setLayoutSize(findViewById(R.id.iv_fun), style_2.DP_19, style_2.DP_19);
            MethodBean.setTextViewSize_30(tvFuncenter);
            MethodBean.setLayoutSize(findViewById(R.id.ll_fun1), 0, style_2.DP_55);

            final List<IndexTabsBean.DataBean> entTabs = startUp.getEntertainmentCenterTabs().getTabsList();
            if (entTabs.get(0) != null) {
                findViewById(R.id.ll_ent1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEntClick(entTabs.get(0).getTabType());
                    }
                });
                ImageView ivEnt1 = findViewById(R.id.iv_ent1);
                ivEnt1.setImageResource(getEntImageResId(entTabs.get(0).getTabType()));
                MethodBean.setLayoutSize(ivEnt1, style_2.DP_26, style_2.DP_26);
                MethodBean.setLayoutMargin(ivEnt1, 0, style_2.DP_2, 0, 0);
                tvYuliao = findViewById(R.id.tv_ent1);
                MethodBean.setTextViewSize_24(tvYuliao);
                tvYuliao.setText(entTabs.get(0).getTabName());
            }
            if (entTabs.size() > 1 && entTabs.get(1) != null) {
                findViewById(R.id.ll_ent2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEntClick(entTabs.get(1).getTabType());
                    }
                });
                ImageView ivEnt2 = findViewById(R.id.iv_ent2);
                ivEnt2.setImageResource(getEntImageResId(entTabs.get(1).getTabType()));
                MethodBean.setLayoutSize(ivEnt2, style_2.DP_26, style_2.DP_26);
                MethodBean.setLayoutMargin(ivEnt2, 0, style_2.DP_2, 0, 0);
                tvGuess = findViewById(R.id.tv_ent2);
                MethodBean.setTextViewSize_24(tvGuess);
                tvGuess.setText(entTabs.get(1).getTabName());
            }
            if (entTabs.size() > 2 && entTabs.get(2) != null) {
                findViewById(R.id.ll_ent3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEntClick(entTabs.get(2).getTabType());
                    }
                });
                ImageView ivEnt3 = findViewById(R.id.iv_ent3);
                ivEnt3.setImageResource(getEntImageResId(entTabs.get(2).getTabType()));
                MethodBean.setLayoutSize(ivEnt3, style_2.DP_26, style_2.DP_26);
                MethodBean.setLayoutMargin(ivEnt3, 0, style_2.DP_2, 0, 0);
                tvChoujiang = findViewById(R.id.tv_ent3);
                MethodBean.setTextViewSize_24(tvChoujiang);
                tvChoujiang.setText(entTabs.get(2).getTabName());
            }
            if (entTabs.size() > 3 && entTabs.get(3) != null) {
                findViewById(R.id.ll_ent4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEntClick(entTabs.get(3).getTabType());
                    }
                });
                ImageView ivEnt4 = findViewById(R.id.iv_ent4);
                ivEnt4.setImageResource(getEntImageResId(entTabs.get(3).getTabType()));
                MethodBean.setLayoutSize(ivEnt4, style_2.DP_26, style_2.DP_26);
                MethodBean.setLayoutMargin(ivEnt4, 0, style_2.DP_2, 0, 0);
                tvQuda = findViewById(R.id.tv_ent4);
                MethodBean.setTextViewSize_24(tvQuda);
                tvQuda.setText(entTabs.get(3).getTabName());
            }
        }
    }

    private int getEntImageResId(int tabType) {
        switch (tabType) {
            case 0:
                return R.drawable.myc_choujiang;
            case 1:
                return R.drawable.myc_yuliao;
            case 2:
                return R.drawable.myc_guess;
            case 3:
                return R.drawable.myc_quda;
        }
        return 0;
    }

    // 娱乐中心入口的点击，type 为入口类型
    private void onEntClick(int type) {
        switch (type) {
            case 0:
                YTWebViewActivity.launchLottery(mContext);
                break;
            case 1:
                ExpertJieduActivity.launch(mContext);
                break;
            case 2:
                if (UserDataManager.isLogin()) {
                    YTWebViewActivity.lauchYT(mContext, "guessActivity/index.html#/pages/GuessActivity/GuessActivity");
                } else {
                    AccountActivity.lauch(mContext);
                }
                break;
            case 3:
                YTWebViewActivity.lauchYT(mContext, "guessActivity/index.html#/pages/IntriguingQAHall/IntriguingQAHall");
                break;
        }
    }

    private void initDatas() {
        updateHeader();
        getNews();
    }

    public void updateHeader() {
        userInfo = UserDataManager.getInstance().getUserData(mContext);
        if (userInfo == null) {
            logoutSuccess();
        } else {
            loginSuccess();
        }
    }

    public void loginSuccess() {
        String strName = userInfo.getNickName();
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            strName = "";
        }
        tvName.setText(strName);
        tvName2.setText(strName);
        tvLoginRemind.setVisibility(View.GONE);
        tvFishAge.setVisibility(View.GONE);
        llGzFans.setVisibility(View.VISIBLE);
        tvUserIcon.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userInfo.getHeadImageUrl()) && !TextUtils.isEmpty(strName)) {
            tvUserIcon.setVisibility(View.VISIBLE);
            tvUserIcon.setIconText(strName);
        } else {
            final String finalStrName = strName;
            ivUserIcon.loadCircleHeadWithListener(userInfo.getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvUserIcon.setVisibility(View.VISIBLE);
                    tvUserIcon.setIconText(finalStrName);
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
        if (TextUtils.isEmpty(userInfo.getFlowCount())) {
            tvMyAttentNum.setText("-");
        } else {
            tvMyAttentNum.setText(MethodBean.getNumFormatW(userInfo.getFlowCount()));
        }
        if (TextUtils.isEmpty(userInfo.getFansCount())) {
            tvMyFansNum.setText("-");
        } else {
            tvMyFansNum.setText(MethodBean.getNumFormatW(userInfo.getFansCount()));
        }
        if (TextUtils.isEmpty(userInfo.getLerayCurrency())) {
            tvMyLybNum.setText("-");
        } else {
            tvMyLybNum.setText(StringUtil.getShortNum(userInfo.getLerayCurrency()));
        }
        if (TextUtils.isEmpty(userInfo.getScore())) {
            tvMyJifenNum.setText("-");
        } else {
            tvMyJifenNum.setText(StringUtil.getShortNum(userInfo.getScore()));
        }
        setMsgCountText(userInfo.getNoReadCount());
        llbank.setVisibility(View.VISIBLE);
    }

    public void logoutSuccess() {
        userInfo = null;
        tvUserIcon.setVisibility(View.GONE);
        llbank.setVisibility(View.GONE);
        tvMsgCount.setVisibility(View.GONE);
        tvMyAttentNum.setText("-");
        tvMyFansNum.setText("-");
        tvMyLybNum.setText("-");
        tvMyJifenNum.setText("-");
        tvLoginRemind.setText("登录/注册");
        tvLoginRemind.setVisibility(View.VISIBLE);
        tvName.setText("");
        tvName2.setText("");
        tvFishAge.setText("加入示例应用 海量赛事任你看");
        ivUserIcon.loadRoundImageWithDefault("", R.drawable.default_head);
    }

    /**
     * 得到服务条款和隐私条款
     */
    private void getClauseData(final int type) {
        NetWorkFactory_2.getClauseUrl(mContext, type, new RequestService.ObjectCallBack<ClauseBean>() {
            @Override
            public boolean onObjectCache(BaseBean<ClauseBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<ClauseBean> result) {
                boolean flag = result != null && result.getData() != null;
                if (flag) {
                    if (type == CLAUSE) {
                        strClause = result.getData().getUrl();
                    } else {
                        strPrivacy = result.getData().getUrl();
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 站内信和系统通知
     */
    private void getNews() {
        if (!UserDataManager.isLogin())
            return;
        NetWorkFactory_2.getMyNewList(this, 0, 1, new RequestService.ListCallBack<MyNoticeBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<MyNoticeBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<MyNoticeBean> result) {
                boolean hasData = result != null && result.getData() != null && result.getData().size() > 0;
                LitePal.deleteAll(MyNoticeBean.class);
                if (hasData) {
                    noticeBeanList = result.getData();
                    String strCount = null;
                    for (int i = 0; i < result.getData().size(); i++) {
                        String noReadCount = result.getData().get(i).getNoReadCount();
                        if (!TextUtils.isEmpty(noReadCount) && !noReadCount.equals("0")) {
                            strCount = noReadCount;
                            break;
                        }
                    }
                    setMsgCountText(strCount);
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 推送通知更新消息数量
     */
    private void updateNoticeForPush(int noUnReadCount) {
        if (tvMsgCount == null)
            return;
        tvMsgCount.setVisibility(View.GONE);
        if (noticeBeanList == null || noticeBeanList.size() <= 0)
            return;
        String strAllCount;
        for (int i = 0; i < noticeBeanList.size(); i++) {
            strAllCount = noticeBeanList.get(i).getNoReadCount();
            if (!TextUtils.isEmpty(strAllCount) && !strAllCount.equals("0")) {
                if (NumberUtils.isNumericFloat(strAllCount) || NumberUtils.isNumeric(strAllCount)) {
                    try {
                        noUnReadCount = noUnReadCount
                                + Integer.valueOf(strAllCount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        String str = String.valueOf(noUnReadCount);
        setMsgCountText(str);

    }

    private void setMsgCountText(String strCount) {
        if (strCount == null || strCount.equals("0")) {
            tvMsgCount.setVisibility(View.GONE);
        } else {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (strCount.length() > 2) {
                tvMsgCount.setText("99+");
                MethodBean.setTextViewSize_12(tvMsgCount);
            } else if (strCount.length() > 1) {
                MethodBean.setTextViewSize_14(tvMsgCount);
                tvMsgCount.setText(strCount);
            } else {
                MethodBean.setTextViewSize_18(tvMsgCount);
                tvMsgCount.setText(strCount);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ll_head:
            case R.id.ll_head_name:
            case R.id.tv_login_remind:
                if (UserDataManager.isLogin())
                    PersonalActivity.lauch(mContext, UserDataManager.getInstance().getUserData(mContext).getUserId());
                else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.iv_user_r:
            case R.id.tvLogin:
                if (UserDataManager.isLogin())
                    PersonalInfoActivity.lauch(mContext);
                else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.rlAttention:
                if (UserDataManager.isLogin())
                    AttentionActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.rlFans:
                if (UserDataManager.isLogin())
                    PersonalActivity.lauchFans(mContext, UserDataManager.getInstance().getUserData(mContext).getUserId());
                else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_lyb:
            case R.id.ll_qianbao:
                if (WxApplication.isLogin()) {
                    YTWebViewActivity.lauchWallet(mContext);
                    needUpdateUserInfo = true;
                } else
                    AccountActivity.lauch(mContext);

                break;
            case R.id.ll_jifen:
                if (WxApplication.isLogin()) {
                    YTWebViewActivity.lauchJFLYBExchange(mContext);
                    needUpdateUserInfo = true;
                } else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_collect:
                if (UserDataManager.isLogin())
                    CollectActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_pinlun:
                if (UserDataManager.isLogin())
                    CommentActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_fabiao:
                if (UserDataManager.isLogin())
                    PublishActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_dinyue:
                if (UserDataManager.isLogin())
                    SubscriptionActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_yuyue:
                if (UserDataManager.isLogin())
                    OrderActivity.lauch(mContext);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_about:
                AboutUsActivity.lauch(mContext);
                break;
            case R.id.ll_lianxi:
                tellMePopaWindown(v);
                break;
            case R.id.ll_private:
                if (!TextUtils.isEmpty(strPrivacy)) {
                    WebViewActivity.lauch(mContext, "隐私条款", strPrivacy, strPrivacy, strPrivacy, "", "", 1);
                }
                break;
            case R.id.ll_serve:
                if (!TextUtils.isEmpty(strClause)) {
                    WebViewActivity.lauch(mContext, "服务条款", strClause, strClause, strClause, "", "", 1);
                }
                break;
            case R.id.ll_invite:
                if (WxApplication.isLogin()) {
                    YTWebViewActivity.lauchInvite(mContext);
                } else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_setting:
                SettingActivity.lauch(mContext);
                break;
            case R.id.ll_sysmsg:
                if (UserDataManager.isLogin())
                    MyNewsActivity.lauch(mContext, true);
                else
                    OperationManagementTools.noticeLogin(mContext);
                break;
            case R.id.ll_history:
                HistoryRecordActivity.lauch(mContext);
                break;
            case R.id.ll_dindan:
                if (WxApplication.isLogin()) {
                    YTWebViewActivity.lauchYuliaoOrder(mContext);
                } else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_rw: //任务
                if (WxApplication.isLogin()) {
                    YTWebViewActivity.lauchQiandao(mContext);
                    needUpdateUserInfo = true;
                } else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_sc: //积分商城
                if (UserDataManager.isLogin()) {
                    JfShopActivity.launch(mContext);
                    needUpdateUserInfo = true;
                } else
                    AccountActivity.lauch(mContext);
                break;
            case R.id.ll_feedback:
                if (UserDataManager.isLogin()) {
                    UserBean userBean = UserDataManager.getInstance().getUserData(mContext);
                    if (userBean != null) {
                        WebView4TucaoActivity.lauch4ToCao(mContext, "意见反馈", "https://support.qq.com/product/YOUR_PRODUCT_ID", userBean.getNickName(),
                                userBean.getHeadImageUrl(), userBean.getUserId());
                    } else {
                        OperationManagementTools.noticeLogin(mContext);
                    }

                } else
                    OperationManagementTools.noticeLogin(mContext);
                break;

            case R.id.ll_market:
                if (!MarketUtil.openMarket(mContext))
                    showToast("感谢支持~但系统未能关联应用商店");
                break;
            case R.id.rllTvDevice:
                mContext.showTvSetting();
                break;

        }
    }

    /**
     * 联系我们弹窗
     */
    private void tellMePopaWindown(View view) {
        customPopupWindow = new CustomPopupWindow(this, R.layout.tellme);
        LRTextView tvServe1 = (LRTextView) customPopupWindow.getView(R.id.tvServe1);
        LRTextView tvServe2 = (LRTextView) customPopupWindow.getView(R.id.tvServe2);
        LRTextView tvServe3 = (LRTextView) customPopupWindow.getView(R.id.tvServe3);
        LRTextView cancel = (LRTextView) customPopupWindow.getView(R.id.tvPopupCancel);

        tvServe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(strUserService);
                customPopupWindow.dismiss();
            }
        });
        tvServe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(strCooperation);
                customPopupWindow.dismiss();
            }
        });
        tvServe3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    showToast("跳转添加qq");
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + strQQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请检查是否安装QQ");
                }
                customPopupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
        customPopupWindow.setBackgroundDrawable(null);
        // 在任意位置点击时dismiss
        customPopupWindow.setOutsideTouchable(true);
        customPopupWindow.setFocusable(true);
        // 在特定区域外，点击会 dismiss
        customPopupWindow.setOutSideDismiss(R.id.rlClauseLayout);
        customPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void sendEmail(String email) {
        Intent data = new Intent(Intent.ACTION_SEND);
        data.setType("message/rfc822");
        data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(data, "请选择邮件应用"));
    }

    /**
     * 替换字体动态变化
     */
    private void notifTxtData() {
        tvLoginRemind.notifyData();
        tvMyLyb.notifyData();
        tvMyLybNum.notifyData();
        tvMyJifen.notifyData();
        tvMyJifenNum.notifyData();
        tvMyQianbao.notifyData();
        tvMyQianbao.notifyData();
        tvRukou.notifyData();
        tvMyInvite.notifyData();
        tvMyCollect.notifyData();
        tvMyDingyue.notifyData();
        tvMyYuYue.notifyData();
        tvMyOrder.notifyData();
        tvMyHistory.notifyData();
        tvMyBlack.notifyData();
        tvMyMarket.notifyData();
        tvSystem.notifyData();
        tvSysSetting.notifyData();
        tvSysMsg.notifyData();
        tvMsgCount.notifyData();
        tvLianxi.notifyData();
        tvAbout.notifyData();
        tvPrivate.notifyData();
        tvServe.notifyData();
        tvMyYiJian.notifyData();
        tvMyToupin.notifyData();

        tvMyAttent.notifyData();
        tvMyAttentNum.notifyData();
        tvMyFans.notifyData();
        tvMyFansNum.notifyData();
        tvMyPinglun.notifyData();
        tvMyFabiao.notifyData();

        tvFishAge.notifyData();
        // 娱乐中心的控件只在有入口时才初始化
        if (tvFuncenter != null)
            tvFuncenter.notifyData();
        if (tvYuliao != null)
            tvYuliao.notifyData();
        if (tvGuess != null)
            tvGuess.notifyData();
        if (tvChoujiang != null)
            tvChoujiang.notifyData();
        if (tvQuda != null)
            tvQuda.notifyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needUpdateUserInfo) {
            if (UserDataManager.isLogin()) {
                NetWorkFactory_2.upUserDatas(mContext);
            } else {
                logoutSuccess();
            }
            needUpdateUserInfo = false;
        }
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        super.onDestroy();
    }
}
