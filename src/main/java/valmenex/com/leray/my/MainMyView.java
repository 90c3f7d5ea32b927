package valmenex.com.leray.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.lrnative.activity.WebView4TucaoActivity;
import com.norrilin.nnleraylib.view.NaImageView;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import valmenex.com.leray.bean.PersonDataBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import valmenex.com.leray.my.activity.AttentionActivity;
import valmenex.com.leray.my.activity.CollectActivity;
import valmenex.com.leray.my.activity.CommentActivity;
import valmenex.com.leray.my.activity.HistoryRecordActivity;
import valmenex.com.leray.my.activity.MyNewsActivity;
import valmenex.com.leray.my.activity.OrderActivity;
import valmenex.com.leray.my.activity.PersonalInfoActivity;
import valmenex.com.leray.my.activity.PublishActivity;
import valmenex.com.leray.my.activity.SettingActivity;
import valmenex.com.leray.my.activity.SubscriptionActivity;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 我的view
 */

public class MainMyView extends BaseView implements View.OnClickListener {
    private RelativeLayout userIcon;//编辑栏
    private ImageView setting; //设置
    private RelativeLayout rlCollect; //我的收藏
    private RelativeLayout rlRecord; // 浏览记录
    private RelativeLayout orderlayout;//我的预约
    private RelativeLayout rlAttention; // 我的关注
    private RelativeLayout rlComment; // 评论
    private RelativeLayout rlSubscription; // 订阅
    private RelativeLayout rlPublish;// 发布
    private RelativeLayout rlNewPic;//新消息
    private TextView tvFishAge; //鱼龄
    private TextView tvNewPoint;// 右上角提示

    private TextView tvLogin;//用户名
    private TextView tvUnFinish;//未完成预约
    private NaImageView ivUserIcon;// 用户头像
    private NaImageView ivEdit;

    private BaseActivity mContext;
    private PersonDataBean userInfo;


    /**
     * initView must run before initDatas, since initDatas writes into the header views that
     * initView looks up.
     */
    public MainMyView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
        initDatas();

    }

    /**
     * Re-reads the cached user so the header follows a login or logout made on another screen;
     * same branch as initDatas but without the notice request.
     */
    public void updateHeader(){
        userInfo = UserDataManager.getInstance().getUserData(mContext);
        if (userInfo == null) {
            logoutSuccess();
        } else {
            loginSuccess();
        }
    }

    /**
     * Expects userInfo to be non-null; callers only reach this after checking it.
     */
    public void loginSuccess(){
        tvLogin.setText(userInfo.getNickName());
        // The avatar is only replaced for URLs beginning "http" or " http"; any other value keeps
        // whatever image the view already shows.
        if (userInfo.getHeadImageUrl().startsWith("http") || userInfo.getHeadImageUrl().startsWith(" http")) {
            ivUserIcon.loadRoundImageWithDefault(userInfo.getHeadImageUrl(),
                    R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);
        }
        // regTime is parsed as seconds and scaled to milliseconds, e.g. "1500000000" becomes
        // 1500000000000L. A non-numeric string throws NumberFormatException.
        tvFishAge.setText("成为乐鱼" + TimeUtils.getDayFromMillions(Long.valueOf(userInfo.getRegTime()) * 1000L) + "天");
    }

    /**
     * Clears the cached user field as well, so later reads here see the logged-out state.
     */
    public void logoutSuccess(){
        userInfo = null;
        tvLogin.setText("点击登录");
        tvFishAge.setText("登录可享受更多服务");
        // An empty URL is passed so the round default head image is shown.
        ivUserIcon.loadRoundImageWithDefault("", R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.circlefragview, null);
        MethodBean_2.setTextViewSize_22((TextView) rootView.findViewById(R.id.tvMyAttent));
        MethodBean_2.setTextViewSize_22((TextView) rootView.findViewById(R.id.tvMyComment));
        MethodBean_2.setTextViewSize_22((TextView) rootView.findViewById(R.id.tvMyPublish));
        MethodBean_2.setTextViewSize_24((TextView) rootView.findViewById(R.id.tvMyHistory));
        MethodBean_2.setTextViewSize_24((TextView) rootView.findViewById(R.id.tvMyYuYue));
        MethodBean_2.setTextViewSize_24((TextView) rootView.findViewById(R.id.tvMyCollect));
        MethodBean_2.setTextViewSize_24((TextView) rootView.findViewById(R.id.tvMyDingyue));
        MethodBean_2.setTextViewSize_24((TextView) rootView.findViewById(R.id.tvMyYiJian));
        // Pushes the header down by the status bar height so it sits below the system status bar.
        MethodBean.setViewMarginWithRelative(
                true,
                (RelativeLayout) rootView.findViewById(R.id.rlMyHeaderLayout),
                0,
                style.actionHeight_90,
                0,
                style.statusBarHeight,
                0,
                0);
        userIcon = (RelativeLayout)rootView.findViewById(R.id.user_icon);
        userIcon.setOnClickListener(this);
        setting = (ImageView) rootView.findViewById(R.id.setting);
        setting.setOnClickListener(this);
        rlNewPic= (RelativeLayout) rootView.findViewById(R.id.rlNewPic);
        rlNewPic.setOnClickListener(this);
        tvFishAge = (TextView) rootView.findViewById(R.id.tvFishAge);
        MethodBean_2.setTextViewSize_20(tvFishAge);
        rlAttention = (RelativeLayout) rootView.findViewById(R.id.rlAttention);
        rlAttention.setOnClickListener(this);
        orderlayout = (RelativeLayout) rootView.findViewById(R.id.orderlayout);
        orderlayout.setOnClickListener(this);
        rlCollect = (RelativeLayout) rootView.findViewById(R.id.collectlayout);
        rlCollect.setOnClickListener(this);
        rlComment = (RelativeLayout) rootView.findViewById(R.id.rlComment);
        rlComment.setOnClickListener(this);
        rlSubscription = (RelativeLayout) rootView.findViewById(R.id.subscriptionslayout);
        rlSubscription.setOnClickListener(this);
        rlPublish = (RelativeLayout) rootView.findViewById(R.id.rlPublish);
        rlPublish.setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.tvTickling)).setOnClickListener(this);
        rlRecord = (RelativeLayout) rootView.findViewById(R.id.recordlayout);
        rlRecord.setOnClickListener(this);
        ivEdit = (NaImageView) rootView.findViewById(R.id.ivEdit);
        ivEdit.setOnClickListener(this);
        tvNewPoint = (TextView) rootView.findViewById(R.id.tvNewPoint);
        // tvLogin gets no click listener here, so its case in onClick only fires if something else
        // registers it.
        tvLogin = (TextView) rootView.findViewById(R.id.tvLogin);
        MethodBean_2.setTextViewSize_26(tvLogin);
        ivUserIcon = (NaImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUnFinish = (TextView) rootView.findViewById(R.id.tvUnFinish);

    }
    @Override
    public void initDatas() {
        userInfo = UserDataManager.getInstance().getUserData(mContext);
        if (userInfo == null) {
            logoutSuccess();
        } else {
            loginSuccess();
        }
        getNotice();
    }

    /**
     * Asks for the first page of one notice entry only to decide whether to show the red dot.
     * Nothing is requested when logged out.
     */
    public void getNotice() {
        if (!UserDataManager.isLogin()) { //未登录
            return;
        }else {
            NetWorkFactory_2.getMyNewList(
                    getContext(),
                    0,
                    1
                    , new RequestService.ListCallBack<MyNoticeBean>() {
                        @Override
                        public boolean onObjectCache(BaseListBean<MyNoticeBean> result) {
                            // Returning false ignores cached results; only the network answer
                            // drives the dot.
                            return false;
                        }

                        @Override
                        public void onWin(BaseListBean<MyNoticeBean> result) {
                            //清空本地通知，检查是否有未读消息
                            boolean hasNew = true;
                            if (result == null || result.getData() ==null || result.getData().size() <= 0){
                                hasNew = false;
                            }
                            // Local notices are wiped on every successful reply, including an
                            // empty one, before the unread check.
                            LitePal.deleteAll(MyNoticeBean.class);
                            if (hasNew) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    // The first entry whose unread count is not "0" shows the dot
                                    // and stops the loop. Nothing here hides the dot, so one set
                                    // earlier stays visible.
                                    if (!result.getData().get(i).getNoReadCount().equals("0")) {
                                        hasNews();
                                        return;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onDone() {

                        }


                        @Override
                        public void onFailed(Throwable ex, boolean isOnCallback) {
                        }
                    });
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The stored user is re-read at click time instead of using the userInfo field, which
            // can be stale.
            case R.id.user_icon://个人主页
                if (UserDataManager.isLogin()){
                    PersonalPageActivity.lauch(getContext(),
                            UserDataManager.getInstance().getUserData(mContext).getUserId());
                }else {
                    AccountActivity.lauch(mContext);
                }
                break;
            case R.id.collectlayout://我的收藏
                if (UserDataManager.isLogin()){
                    CollectActivity.lauch(mContext);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            // Browsing history and settings open without a login check.
            case R.id.recordlayout://我的浏览
                HistoryRecordActivity.lauch(getContext());
                break;
            case R.id.orderlayout://我的预约
                if (UserDataManager.isLogin()){
                    OrderActivity.lauch(getContext());
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.rlAttention://我的关注
                if (UserDataManager.isLogin()){
                    AttentionActivity.lauch(mContext);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.rlPublish://我的发布
                if (UserDataManager.isLogin()){
                    PublishActivity.lauch(mContext);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.tvLogin://点击登录
            case R.id.ivEdit:
                if (UserDataManager.isLogin()){
                    PersonalInfoActivity.lauch(mContext);
                }else {
                    AccountActivity.lauch(mContext);
                }
                break;
            case R.id.rlComment://评论
                if (UserDataManager.isLogin()){
                    CommentActivity.lauch(mContext);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.rlNewPic://我的消息
                if (UserDataManager.isLogin()){
                    MyNewsActivity.lauch(getContext(), false);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.subscriptionslayout://订阅
                if (UserDataManager.isLogin()){
                    SubscriptionActivity.lauch(mContext);
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;
            case R.id.setting:
                SettingActivity.lauch(getContext());
                break;
            case R.id.tvTickling://意见反馈
                if (UserDataManager.isLogin()){
                    // Login is checked twice: isLogin may be true while the stored user data is
                    // missing, and that case also asks the user to log in.
                    PersonDataBean userInfo = UserDataManager.getInstance().getUserData(mContext);
                    if (userInfo != null) {
                        //创建工单
                        WebView4TucaoActivity.lauch4ToCao(
                                getContext(),
                                "意见反馈",
                                "https://support.qq.com/product/YOUR_PRODUCT_ID",
                                userInfo.getNickName(),
                                userInfo.getHeadImageUrl(),
                                userInfo.getUserId());
                    }else {
                        OperationManagementTools.noticeLogin(mContext);
                    }
                }else {
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;

        }
    }
    public void hasNews(){
        tvNewPoint.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE so the header layout keeps its size when the dot hides.
     */
    public void notNews(){
        tvNewPoint.setVisibility(View.INVISIBLE);
    }
    @Override
    public View getView() {
        return rootView;
    }
}
