/*
 * Drives the login and sign-up screens. It hands out focus listeners and text watchers that switch
 * a clear icon, a code label and a submit button between an active style and a muted style. It
 * also requests verification codes, runs third-party authorization through ShareSDK, and uploads
 * pending matches in the background. The sign-up watchers write to static flags shared by every
 * caller, and visibilitySign reads all of them to style the button. Third-party login flows from
 * openIdOauth to authorize and then to the oauthListener callbacks, which post to the activity's
 * handler. On success the platform data goes to upUserData, which stores the returned user and
 * broadcasts a login.
 */
package valmenex.com.leray.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.mob.tools.utils.Strings;
import com.norrilin.nnleraylib.utlis.ReportToBugly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.bean.match.SynchronizationMatchBean;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class LoginUtils {

    /**
     * Callback for getCode. onSucceed receives the server's own code and message, and onFailed
     * receives -1 with the exception message.
     */
    public interface onCodeListener {
        void onSucceed(int code, String msg);

        void onFailed(int code, String msg);
    }

    /**
     * Agreement checkbox state. It starts true, so the sign-up button can become active without a
     * tap, and each tap on the icon flips it.
     */
    private static boolean clickChoose = true;//同意用户协议
    /**
     * Read by PassWordEditSeting and by the INPHONE branch of PassWordEditSeting1. It is public
     * and static, so whoever sets it affects every listener made here.
     */
    public static boolean isVisity;
    /**
     * The has* flags start false and are set only by the watchers from signUtils. Because they are
     * static, their values carry over between screens and between calls.
     */
    private static boolean hasCode;//验证码
    private static boolean hasPhone;//手机号码
    private static boolean hasPassword;//密码
    private static boolean hasUser;//用户名
    private static boolean hasRePassWord;//重复密码
    /**
     * Activity that shows the toasts and whose handler runs the authorization callbacks.
     * removeDialog sets it to null, and every callback checks for that.
     */
    private BaseActivity mContext;
    /**
     * Type codes passed to PassWordEditSeting1 to choose its rule.
     */
    public static final int INPHONE = 2048;//手机号
    public static final int INACCPUNT = 1024;//账号
    public static final int INSIGN_INPHONE = 3072;
    public static final int INSIGN_ACCPUNT = 4096;
    /**
     * INCODE has the same value as INSIGN_INPHONE, so passing INCODE to PassWordEditSeting1 takes
     * the INSIGN_INPHONE branch.
     */
    public static final int INCODE = 3072;//验证码

    /**
     * The oauthListener field initializer runs before this body. It captures this instance and
     * reads progressDialog only when a callback fires, so the dialog exists by then. The dialog is
     * built on the activity and can be cancelled by the user.
     */
    public LoginUtils(BaseActivity mContext) {
        this.mContext = mContext;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
    }

    /**
     * Returns a focus listener, and either view may be null, in which case it is skipped. The
     * active style shows only while the field has focus and is non-empty. Gaining focus on an
     * empty field, or losing focus, hides the icon (INVISIBLE keeps its space) and greys the
     * label.
     */
    public static View.OnFocusChangeListener AccountEditSeting(final EditText editText, final ImageView img, final TextView tvCode) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && editText.getText().length() > 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    if (tvCode != null) {
                        tvCode.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.ff8600));
                    }
                } else {
                    if (img != null) {
                        img.setVisibility(View.INVISIBLE);
                    }
                    if (tvCode != null) {
                        tvCode.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.color_999999));
                    }
                }
            }
        };

    }

    /**
     * Focus listener for a password field. When it gains focus with text, the clear icon is shown
     * and, only if isVisity is true, the login button gets the active style. Losing focus hides
     * the icon but leaves the button as it was. tvLogin must be non-null whenever isVisity is
     * true.
     */
    public static View.OnFocusChangeListener PassWordEditSeting(final EditText editText, final ImageView img, final TextView tvLogin) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && editText.getText().length() > 0) {
                    if (isVisity) {
                        tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
                        tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_333333));
                    }
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (img != null) {
                        img.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };

    }

    /***
     * 账号 密码 验证码 输入框一个值变化影响 按钮状态以及是否显示删除按钮
     *
     */
    public static TextWatcher AccountEditSeting1(final EditText editText, final ImageView img, final TextView tvCode) {
        // Gives the same styling as AccountEditSeting, but driven by text changes instead of
        // focus. Typing into or clearing the field updates the icon and label whether or not the
        // field has focus.
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editText.getText().length() > 0) {
                    if (img != null) {
                        img.setVisibility(View.VISIBLE);
                    }
                    if (tvCode != null) {
                        tvCode.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.ff8600));
                    }
                } else {
                    if (img != null) {
                        img.setVisibility(View.INVISIBLE);
                    }
                    if (tvCode != null) {
                        tvCode.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.color_999999));
                    }
                }
            }
        };
    }


    /**
     * Watcher for the field that enables the submit button, with type choosing the rule. tvLogin
     * is used in every handled case and must be non-null. ivCodeDel is touched only for INPHONE
     * and may be null.
     */
    public static TextWatcher PassWordEditSeting1(final ImageView ivCodeDel, final TextView tvLogin, final int type) {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any type other than these three, such as INSIGN_ACCPUNT, makes the watcher do
                // nothing at all.
                switch (type) {
                    case INACCPUNT:
                    case INSIGN_INPHONE:
                        // Example: with type INACCPUNT, typing "a" gives the ffd100 background and
                        // 333333 text. Deleting back to empty returns the button to ffe986 and
                        // 999999.
                        if (editable.length() > 0) {
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_333333));
                        } else {
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffe986));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_999999));
                        }
                        break;
                    case INPHONE:
                        // This branch needs both text and isVisity. With text "1" but isVisity
                        // false, the delete icon is hidden and the button stays muted.
                        if (editable.length() > 0 && isVisity) {
                            if (ivCodeDel != null) {
                                ivCodeDel.setVisibility(View.VISIBLE);
                            }
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_333333));
                        } else {
                            if (ivCodeDel != null) {
                                ivCodeDel.setVisibility(View.INVISIBLE);
                            }
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffe986));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_999999));
                        }
                        break;

                }
            }
        };
    }


    /**
     * 状态联合
     */

    public static void signUtils(EditText user, EditText phone, EditText code,
                                 EditText password, EditText rePassword, final ImageView ivDealChoose, final TextView tvSign) {


        // Registers one watcher per sign-up field plus a click toggle on the agreement icon. Each
        // updates its own static flag and then restyles tvSign, and all seven views must be
        // non-null. Because the flags start false and added watchers do not fire for existing
        // text, a prefilled field counts as empty until it is edited.
        user.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A field counts as filled by length alone. A single space is enough, and the
                // content itself is never checked.
                if (editable.toString().length() > 0) {
                    hasUser = true;
                } else {
                    hasUser = false;
                }
                visibilitySign(tvSign);
            }
        });

        phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    hasPhone = true;
                } else {
                    hasPhone = false;
                }
                visibilitySign(tvSign);
            }
        });

        code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    hasCode = true;
                } else {
                    hasCode = false;
                }
                visibilitySign(tvSign);
            }
        });
        password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    hasPassword = true;
                } else {
                    hasPassword = false;
                }
                visibilitySign(tvSign);
            }
        });
        rePassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    hasRePassWord = true;
                } else {
                    hasRePassWord = false;
                }
                visibilitySign(tvSign);
            }
        });

        // Each tap flips clickChoose and swaps the icon between sign_choose and sign_nochoose. The
        // icon's starting drawable is not set here, so it comes from the layout.
        ivDealChoose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickChoose) {
                    clickChoose = false;
                    ivDealChoose.setBackground(ContextCompat.getDrawable(ivDealChoose.getContext(), R.drawable.sign_nochoose));
                } else {
                    clickChoose = true;
                    ivDealChoose.setBackground(ContextCompat.getDrawable(ivDealChoose.getContext(), R.drawable.sign_choose));
                }
                visibilitySign(tvSign);
            }
        });
    }

    /**
     * The button is active only when all five fields are flagged and the agreement is ticked.
     * Example: user, phone, code and password filled, repeat password empty and agreement ticked
     * gives the muted style. Typing one character into the repeat field turns the button active.
     */
    private static void visibilitySign(TextView tvSign) {
        if (hasCode && hasUser && hasPassword && hasPhone && hasRePassWord && clickChoose) {
            tvSign.setBackground(ContextCompat.getDrawable(tvSign.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
            tvSign.setTextColor(ContextCompat.getColor(tvSign.getContext(), R.color.color_333333));
        } else {
            tvSign.setBackground(ContextCompat.getDrawable(tvSign.getContext(), R.drawable.single_backgroud_coloryellow_ffe986));
            tvSign.setTextColor(ContextCompat.getColor(tvSign.getContext(), R.color.color_999999));
        }
    }


    /**
     * Scans the installed packages (flag 0 asks for no extra details) and returns true at the
     * first case-insensitive match on either QQ package name. A null list or no match gives false.
     */
    public static boolean checkQQ(BaseActivity context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Asks NetWorkFactory_2 for a verification code for phoneNum, passing type through unchanged.
     * The cache hooks return false and cancel and done are ignored, so only onFailed and onWin
     * reach the listener, which may be null.
     */
    public static void getCode(Context context, String phoneNum, int type, final onCodeListener listener) {
        NetWorkFactory_2.getCode(context, phoneNum, type, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                if (listener != null) {
                    // Failures report code -1 with the exception's message, which may itself be
                    // null.
                    listener.onFailed(-1, e.getMessage());
                }
            }

            @Override
            public void onWin(BaseBean<BaseBean> result) {
                if (listener != null) {
                    listener.onSucceed(result.getCode(), result.getMsg());
                }
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * 开放平台授权
     */
    private static final int MSG_ACTION_CCALLBACK = 0;
    /**
     * Auth type codes for openIdOauth and authorize. Any other value makes openIdOauth do nothing,
     * so no dialog and no authorization.
     */
    public static final int SINA_TYPE = 1;//新浪微博
    public static final int WECHAT_TYPE = 4; //微信
    public static final int QQ_TYPE = 7;//QQ
    /**
     * Set by each openIdOauth call and kept on the instance.
     */
    private int useType = 0;
    private ProgressDialog progressDialog;

    /**
     * Picks the platform for authType, attaches the shared oauthListener, passes false to
     * SSOSetting and starts authorization. The three cases differ only in the platform name.
     * Results come back through this instance's mContext and progressDialog.
     */
    public void openIdOauth(int authType, int useType) {
        this.useType = useType;
        switch (authType) {
            case SINA_TYPE:
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.setPlatformActionListener(oauthListener);
                sinaWeibo.SSOSetting(false);
                authorize(sinaWeibo, authType);
                break;
            case WECHAT_TYPE:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(oauthListener);
                wechat.SSOSetting(false);
                authorize(wechat, authType);
                break;
            case QQ_TYPE:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(oauthListener);
                qq.SSOSetting(false);
                authorize(qq, authType);
                break;
        }
    }

    /**
     * 开放平台监听
     */
    private PlatformActionListener oauthListener = new PlatformActionListener() {

        // On error the activity shows a failure toast, and the action code, platform name and
        // message are reported to Bugly. If the activity or its handler is gone, the dialog is
        // dismissed and nothing else happens.
        @Override
        public void onError(final Platform platform, final int action, final Throwable t) {
            // 操作失败的处理代码
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            // The work is posted to the activity's handler so the toast runs on that handler's
            // thread. The null check is repeated inside because removeDialog may run between
            // posting and running.
            mContext.myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext == null || mContext.myHandler == null) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        return;
                    }
                    mContext.showToast("登录失败");
                    StringBuilder sb = new StringBuilder();
                    sb.append("错误码:" + action);
                    if (platform != null) {
                        sb.append("平台:" + platform.getName());
                    }
                    if (t != null) {
                        sb.append("信息:" + t.getMessage());
                    }
                    ReportToBugly.postBugly1("登录失败", sb.toString());
                }
            });
        }

        @Override
        public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            mContext.myHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 如果操作成功
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Copies values from the platform's stored data into a LoginUserBean: the user
                    // id as open id, the token, the "unionid" entry, the full exported data and
                    // the platform id. upUserData then sends them to the server.
                    if (platform != null) {
                        LoginUserBean mine = new LoginUserBean();
                        mine.setOpenId(platform.getDb().getUserId());
                        mine.setThirdPartToken(platform.getDb().getToken());
                        mine.setUnionId(platform.getDb().get("unionid"));
                        mine.setPlatformInformation(platform.getDb().exportData());
                        mine.setId(platform.getId());
                        upUserData(mine);
                    }
                }
            });

        }

        // Cancellation reports the action code and platform name to Bugly without showing a toast.
        @Override
        public void onCancel(final Platform platform, final int action) {
            // 操作取消的处理代码
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            mContext.myHandler.post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder sb = new StringBuilder();
                    sb.append("错误码:" + action);
                    if (platform != null) {
                        sb.append("平台:" + platform.getName());
                    }
                    ReportToBugly.postBugly1("登录取消", sb.toString());
                    if (mContext == null || mContext.myHandler == null) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        return;
                    }
                }
            });

        }

    };

    /**
     * Shows the matching "opening" message; an unknown type skips it, though openIdOauth never
     * passes one. If the platform already holds a valid authorization, it removes the account and
     * calls showUser(null) before authorize(), so each login goes through the platform's
     * authorization again.
     */
    private void authorize(Platform platform, int type) {
        switch (type) {
            case SINA_TYPE:
                showProgressDialog(Strings.getString(R.string.opening_blog));
                break;
            case WECHAT_TYPE:
                showProgressDialog(Strings.getString(R.string.opening_wechat));
                break;
            case QQ_TYPE:
                showProgressDialog(Strings.getString(R.string.opening_qq));
                break;
        }
        if (platform.isAuthValid()) {
            platform.removeAccount(false);
            platform.showUser(null);
        }
        platform.authorize();
    }


    /**
     * Shows the dialog with msg only if it exists and is not already showing. While it is showing,
     * a new message is ignored, and after removeDialog nothing is shown.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    /**
     * 登录第三方之后上传服务器获取用户信息，保存到本地并发送登录通知
     */
    public void upUserData(LoginUserBean mine) {
        // Sends the third-party data to the server, and the response decides whether a login
        // happens. The callbacks check mContext, so after removeDialog the results are dropped
        // silently.
        NetWorkFactory_2.upSingleData(mContext, mine, new RequestService.ObjectCallBack<PersonDataBean>() {
            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<PersonDataBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                if (mContext == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Prefers the exception message. A null or empty message falls back to the fixed
                // failure text, and that same text is both shown and reported under "api/Login".
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    sb.append(e.getMessage());
                } else {
                    sb.append("登录失败");
                }
                mContext.showToast(sb.toString());
                ReportToBugly.postBugly1("api/Login", sb.toString());
            }

            @Override
            public void onWin(BaseBean<PersonDataBean> result) {
                boolean has = false;
                // Success needs all three: a result, non-null data and code 200. For example, code
                // 200 with null data goes to the toast branch instead.
                if (result != null && result.getData() != null && result.getCode() == 200) {
                    has = true;
                }
                if (has) {
                    if (mContext == null) {
                        return;
                    }
                    // The old cached user is cleared before the new one is saved. The login
                    // broadcast then tells other parts of the app that a user is signed in.
                    UserDataManager.getInstance().clearUserData();
                    UserDataManager.getInstance().saveUserData(result.getData());
                    //发送登录通知
                    BroadCastUtils.sendLoginAction(mContext);
                } else {
                    if (mContext == null) {
                        return;
                    }
                    mContext.showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 同步比赛信息
     */
    public static void synchronizationMatch(final Context context) {
        // Runs on a new background thread, so the caller returns at once. It reads every MatchBean
        // whose isNeedUpLoad column is "true", turns each into a SynchronizationMatchBean, sends
        // the list as JSON and ignores the server's answer. Any exception inside the thread is
        // caught and dropped, so callers get no signal.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MatchBean> matchBeans = LitePal.where("isNeedUpLoad=?", "true").find(MatchBean.class);
                    if (matchBeans != null) {
                        List<SynchronizationMatchBean> synchronizationMatchBeans = new ArrayList<SynchronizationMatchBean>();
                        for (int i = 0; i < matchBeans.size(); i++) {
                            SynchronizationMatchBean bean = new SynchronizationMatchBean();
                            // The match id is sent as text through concatenation, so 42 becomes
                            // "42".
                            bean.setMatchID(matchBeans.get(i).getMatchId() + "");
                            // Sport type 1 maps to status 0 and type 2 to status 1. Any other type
                            // leaves status at whatever value a new bean starts with.
                            switch (matchBeans.get(i).getSportType()) {
                                case 1:
                                    bean.setStatus(0);
                                    break;
                                case 2:
                                    bean.setStatus(1);
                                    break;
                            }
                            synchronizationMatchBeans.add(bean);
                        }

                        String matchStr = new Gson().toJson(synchronizationMatchBeans);
                        if (TextUtils.isEmpty(matchStr)) {
                            return;
                        }
                        NetWorkFactory_2.synchronizationMatch(context, matchStr, new RequestService.ObjectCallBack<BaseBean>() {
                            @Override
                            public void onCancel(Callback.CancelledException e) {

                            }

                            @Override
                            public void onDone() {

                            }

                            @Override
                            public boolean onObjectCache(BaseBean<BaseBean> result) {
                                return false;
                            }

                            @Override
                            public void onFailed(Throwable e, boolean isOnCallback) {

                            }

                            @Override
                            public void onWin(BaseBean<BaseBean> result) {

                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }).start();
    }



    /**
     * Drops the references to the dialog and the activity without dismissing the dialog.
     * Afterwards showProgressDialog does nothing, the authorization callbacks return early, and
     * upUserData's callbacks return without toasts or saving.
     */
    public void removeDialog(){
        progressDialog=null;
        mContext=null;
    }

}
