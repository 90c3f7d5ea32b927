/*
 * Drives the login and sign-up screens. Static factories return focus and text listeners that show
 * or hide a helper image and recolor a code label or login button as fields fill. signUtils wires
 * a sign-up form whose button gets the active style only when five fields have text and the
 * agreement toggle is on. An instance wraps a BaseActivity and one progress dialog: openIdOauth
 * authorizes through ShareSDK, and its listener builds a LoginUserBean from the platform's stored
 * data for upUserData, which saves the returned user, may open profile screens and broadcasts the
 * login. removeDialog detaches the activity so later callbacks return early, and
 * synchronizationMatch uploads locally flagged matches on a background thread.
 */
package com.norrilin.nnleraylib.bean.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.mob.tools.utils.Strings;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.SynchronizationMatchBean;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountUpgradeActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.ImproveProfileActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.ReportToBugly;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class LoginUtils {

    /**
     * Platform codes for openIdOauth; each selects a ShareSDK platform and the matching opening
     * message for the dialog.
     */
    public static final int SINA_TYPE = 1;
    public static final int WECHAT_TYPE = 4;
    public static final int QQ_TYPE = 7;
    /**
     * Input-mode codes passed as type to PassWordEditSeting1. INCODE and INSIGN_INPHONE share
     * 3072, so a switch case on one also matches the other.
     */
    public static final int INACCPUNT = 1024;//账号登录
    public static final int INPHONE = 2048;//手机登录
    public static final int INCODE = 3072;//验证码登录
    public static final int INSIGN_INPHONE = 3072;
    public static final int INSIGN_ACCPUNT = 4096;
    /**
     * Static flag read by the password listeners: while false, PassWordEditSeting never restyles
     * tvLogin and PassWordEditSeting1's INPHONE case always applies the inactive style. This class
     * only reads it, so whatever sets it controls the phone-mode button for every screen using
     * these listeners.
     */
    public static boolean isVisity;
    /**
     * Owning activity; removeDialog sets it to null, after which callbacks that check it return
     * without touching the UI.
     */
    private BaseActivity mContext;
    private ProgressDialog progressDialog;
    private int useType = 0;

    /**
     * The dialog is created once here so every showProgressDialog call reuses the same instance;
     * setCancelable(true) lets the user dismiss it with the back key.
     */
    public LoginUtils(BaseActivity context) {
        mContext = context;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);

    }


    /**
     * Returns a focus listener. When the field gains focus with text, img becomes VISIBLE and
     * tvCode turns ff8600; on losing focus, or when the field is empty, img becomes INVISIBLE
     * (keeping its layout space) and tvCode turns 999999. Either view may be null and is then
     * skipped, but editText must not be.
     */
    public static View.OnFocusChangeListener AccountEditSeting(EditText editText, ImageView img, LRTextView tvCode) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && editText.getText().length() > 0) {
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
     * Same focus pattern for a password field. The difference is that tvLogin gets the active
     * ffd100/333333 style only when isVisity is also true. tvLogin is never reset on blur, so it
     * keeps whatever style the text watcher last set, and it must not be null when that branch
     * runs.
     */
    public static View.OnFocusChangeListener PassWordEditSeting(EditText editText, ImageView img, LRTextView tvLogin) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && editText.getText().length() > 0) {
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

    /**
     * Text-watcher form of AccountEditSeting that reacts to content rather than focus. Typing the
     * first character shows img and turns tvCode ff8600, and deleting the last one reverses both.
     * It reads editText rather than the Editable, so it must be attached to that same field.
     */
    public static TextWatcher AccountEditSeting1(EditText editText, ImageView img, LRTextView tvCode) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
     * Returns a watcher whose effect depends on type. For INPHONE, non-empty text with isVisity
     * true shows ivCodeDel and gives tvLogin the ffd100 background with 333333 text; otherwise
     * both revert to INVISIBLE, ffe986 and 999999. For INACCPUNT and INSIGN_INPHONE (and so
     * INCODE), only tvLogin follows whether the text is empty. Any other type, such as
     * INSIGN_ACCPUNT, makes the watcher do nothing.
     */
    public static TextWatcher PassWordEditSeting1(ImageView ivCodeDel, LRTextView tvLogin, int type) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                switch (type) {
                    case INPHONE: {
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
                    }
                    break;
                    case INACCPUNT:
                    case INSIGN_INPHONE: {
                        if (editable.length() > 0) {
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_333333));
                        } else {
                            tvLogin.setBackground(ContextCompat.getDrawable(tvLogin.getContext(), R.drawable.single_backgroud_coloryellow_ffe986));
                            tvLogin.setTextColor(ContextCompat.getColor(tvLogin.getContext(), R.color.color_999999));
                        }
                    }
                    break;
                }

            }
        };
    }

    /**
     * State for signUtils, shared by every form it wires because the fields are static. Each
     * field's watcher sets its own flag from whether that field is non-empty, and visibilitySign
     * reads all six. clickChoose starts true, so the agreement counts as accepted until the toggle
     * is first tapped. The other flags keep their values between screens until their field's
     * watcher fires again.
     */
    private static boolean clickChoose = true;
    private static boolean hasUser = false;
    private static boolean hasPhone = false;
    private static boolean hasCode = false;
    private static boolean hasPassword = false;
    private static boolean hasRePassWord = false;

    /**
     * Attaches one watcher per field and a click listener to ivDealChoose. Every event updates one
     * flag and then recomputes tvSign, so the button always reflects the latest state of all
     * fields. Example: with all five fields filled, one tap on the toggle sets clickChoose to
     * false and turns tvSign back to ffe986 with 999999 text.
     */
    public static void signUtils(EditText accountEdit, EditText phoneEdit, EditText codeEdit, EditText passwordEdit, EditText rePasswordEdit, ImageView ivDealChoose, LRTextView tvSign) {
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() > 0) {
                    hasUser = true;
                } else {
                    hasUser = false;
                }
                visibilitySign(tvSign);
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
        rePasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
        // Flips clickChoose and swaps between the sign_choose and sign_nochoose drawables, so the
        // image matches the flag before the button is recomputed.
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
     * Gives the active style (ffd100 background, 333333 text) only when all five fields have text
     * and clickChoose is true; a single false flag gives ffe986 and 999999.
     */
    private static void visibilitySign(LRTextView view) {
        if (hasCode && hasUser && hasPassword && hasPhone && hasRePassWord && clickChoose) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.single_backgroud_coloryellow_ffd100));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.single_backgroud_coloryellow_ffe986));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_999999));
        }
    }

    /**
     * Returns true if any installed package name equals one of the two listed names, ignoring
     * case; a null list or no match gives false. Flag 0 asks PackageManager for the list without
     * extra package detail.
     */
    public static boolean checkQQ(BaseActivity context) {
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList == null) return false;
        for (int j = 0; j < packageInfoList.size(); j++) {
            String pName = packageInfoList.get(j).packageName;
            if (pName.equalsIgnoreCase("com.tencent.qqlite") || pName.equalsIgnoreCase("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a code for value through NetWorkFactory_2, passing TYPE through unchanged. Any
     * server response reaches listener.onSucceed with its own code and message, whatever that code
     * is. A thrown failure reaches onFailed with -1 and the exception message. Cancellation and
     * completion are not reported, and a null listener means nothing is reported at all.
     */
    public static void getCode(Context context, String value, int TYPE, final onCodeListener listener) {
        NetWorkFactory_2.getCode(context, value, TYPE, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> result) {
                if (listener != null) {
                    listener.onSucceed(result.getCode(), result.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                if (listener != null) {
                    listener.onFailed(-1, throwable.getMessage());
                }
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
     * Callback for getCode; mag carries the server message on success or the exception message on
     * failure.
     */
    public interface onCodeListener {
        void onSucceed(int code, String mag);

        void onFailed(int code, String mag);
    }

    /**
     * @param type 平台编号（qq,sina,wechat）
     * @apiNote opendId登录
     */
    public void openIdOauth(int type, int useType) {
        // Shows the platform's opening message in the shared dialog, then starts ShareSDK
        // authorization with oauthListener. A still-valid earlier authorization is removed first,
        // so each call authorizes again instead of reusing stored credentials. type must be
        // SINA_TYPE, WECHAT_TYPE or QQ_TYPE, because platform is dereferenced after the switch.
        Log.e("openIdOauth", "LoginUtils   = =  " + type);
        this.useType = useType;
        Platform platform = null;
        switch (type) {
            case SINA_TYPE:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                showProgressDialog(Strings.getString(R.string.opening_blog));
                break;
            case WECHAT_TYPE:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                showProgressDialog(Strings.getString(R.string.opening_wechat));
                break;
            case QQ_TYPE:
                platform = ShareSDK.getPlatform(QQ.NAME);
                showProgressDialog(Strings.getString(R.string.opening_qq));
                break;
        }
        if (platform.isAuthValid()) {
            // 移除授权信息
            platform.removeAccount(false);
            platform.showUser(null);
        }
        platform.SSOSetting(false);
        // The listener is registered before authorize so that the authorization result reaches
        // oauthListener.
        platform.setPlatformActionListener(oauthListener);
        platform.authorize();
    }

    /**
     * Receives ShareSDK results. Each callback first checks mContext and its myHandler; if either
     * is gone, for example after removeDialog, it only dismisses a showing dialog and returns.
     * Otherwise the work is posted through the activity's myHandler, so toasts, reports and the
     * follow-up login run from that handler.
     */
    private PlatformActionListener oauthListener = new PlatformActionListener() {

        // On error the user sees a failure toast, and a report with the action code, platform name
        // and throwable message goes to ReportToBugly.
        @Override
        public void onError(Platform platform, int action, final Throwable t) {
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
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
                    StringBuilder builder = new StringBuilder();
                    builder.append("错误码:" + action);
                    if (platform != null) {
                        builder.append("平台:" + platform.getName());
                    }
                    if (t != null) {
                        builder.append("信息:" + t.getMessage());
                    }
                    ReportToBugly.postBugly1("登录失败", builder.toString());
                }
            });
        }

        // Clears the listener first so this instance gets no further events from the platform. It
        // then builds a LoginUserBean from the platform's stored user id, token, "unionid" entry
        // and exported data, plus the platform id, and passes it to upUserData, which shows the
        // dialog again with a new message.
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            platform.setPlatformActionListener(null);
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            mContext.myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (platform != null) {
                        LoginUserBean userBean = new LoginUserBean();
                        userBean.setOpenId(platform.getDb().getUserId());
                        userBean.setThirdPartToken(platform.getDb().getToken());
                        userBean.setUnionId(platform.getDb().get("unionid"));
                        userBean.setPlatformInformation(platform.getDb().exportData());
                        userBean.setId(platform.getId());
                        upUserData(userBean);
                    }
                }
            });
        }

        // A cancel only files a ReportToBugly entry with the action code and platform name; no
        // toast is shown.
        @Override
        public void onCancel(Platform platform, int action) {
            if (mContext == null || mContext.myHandler == null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            mContext.myHandler.post(new Runnable() {

                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("错误码:" + action);
                    if (platform != null) {
                        builder.append("平台:" + platform.getName());
                    }
                    ReportToBugly.postBugly1("登录取消", builder.toString());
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

    private static final int MSG_ACTION_CCALLBACK = 0;

    /**
     * Ignored while the dialog is already showing, so a second message never replaces the first;
     * after removeDialog the null dialog makes this a no-op.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null || progressDialog.isShowing()) return;
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void authorize(Platform plat, int status) {

    }

    /**
     * Accepts 6 to 16 non-whitespace characters that are not all letters, not all digits and not
     * all non-word characters. Example: "abc123" passes, "abcdef" and "123456" fail the
     * lookaheads, and "ab 123" fails because of the space.
     */
    private static final String mPasswordRegex = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,16}$";

    public static boolean checkPassword(String password) {
        // The pattern is compiled again on every call; password must not be null, since matcher
        // rejects null input.
        Pattern REGEX_PASS = Pattern.compile(mPasswordRegex);
        return REGEX_PASS.matcher(password).matches();
    }

    /**
     * Detaches from the activity: later network and ShareSDK callbacks see mContext as null and
     * return before any UI work, and the dialog methods become no-ops. A dialog still showing is
     * dropped without a dismiss call, so dismissal needs hideProgressDialog before this call.
     */
    public void removeDialog() {
        progressDialog = null;
        mContext = null;
    }

    public void hideProgressDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) return;
        progressDialog.dismiss();
    }

    /**
     * Shows the dialog and sends bean through NetWorkFactory_2.upSingleData. A response counts as
     * success only when it is non-null, carries data and has code 200. On success the token goes
     * to WxApplication.userToken and the user is saved through UserDataManager.
     * ImproveProfileActivity opens when isPerfect is false, AccountUpgradeActivity opens when the
     * phone is empty, and the login broadcast is sent; both screens can open for one login. Any
     * other response shows its message as a toast.
     */
    public void upUserData(LoginUserBean bean) {
        showProgressDialog("登录中...");
        NetWorkFactory_2.upSingleData(mContext, bean, new RequestService.ObjectCallBack<UserBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UserBean> result) {
                return false;
            }

            @Override
            public void onWin(final BaseBean<UserBean> response) {
                // If response itself is null, isSuccess is false and the else branch below calls
                // response.getMsg() on null.
                boolean isSuccess = response != null && response.getData() != null && response.getCode() == 200;
                hideProgressDialog();
                if (isSuccess) {
                    if (mContext == null) {
                        return;
                    }
                    mContext.myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            WxApplication.userToken = response.getData().getUserToken();
                            UserBean userBean = response.getData();
                            UserDataManager.getInstance().saveUserData(userBean);
                            if (!userBean.isPerfect()) {
                                ImproveProfileActivity.launch(mContext, userBean);
                            }
                            if (TextUtils.isEmpty(userBean.getPhone())) {
                                AccountUpgradeActivity.launch(mContext);
                            }
                            BroadCastUtils.sendLoginAction(mContext);
                        }
                    });
                } else {
                    if (mContext == null) {
                        return;
                    }
                    mContext.showToast(response.getMsg());
                }
            }

            // A network failure shows the throwable's message, or the fallback text when it has
            // none, and reports the same text to ReportToBugly under api/Login.
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                hideProgressDialog();
                if (mContext == null) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    builder.append(throwable.getMessage());
                } else {
                    builder.append("登录失败");
                }
                mContext.showToast(builder.toString());
                ReportToBugly.postBugly1("api/Login", builder.toString());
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
     * @param userBean
     * @param callBack
     * @apiNote 一键登录
     */
    public void oneClickLogin(LoginUserBean userBean, final RequestService.ObjectCallBack<UserBean> callBack) {
        // Same request and success handling as upUserData, with three differences: callBack is
        // forwarded every event, no dialog is shown although a showing one is hidden, and an empty
        // phone does not open AccountUpgradeActivity.
        NetWorkFactory_2.upSingleData(mContext, userBean, new RequestService.ObjectCallBack<UserBean>() {
            @Override
            public boolean onObjectCache(BaseBean<UserBean> result) {
                return false;
            }

            @Override
            public void onWin(final BaseBean<UserBean> response) {
                // The caller is notified before the success check, so it also receives null or
                // unsuccessful responses.
                if (callBack != null) {
                    callBack.onWin(response);
                }
                boolean isSuccess = response != null && response.getData() != null && response.getCode() == 200;
                hideProgressDialog();
                if (isSuccess) {
                    if (mContext == null) {
                        return;
                    }
                    mContext.myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            WxApplication.userToken = response.getData().getUserToken();
                            UserBean userBean = response.getData();
                            UserDataManager.getInstance().saveUserData(userBean);
                            if (!userBean.isPerfect()) {
                                ImproveProfileActivity.launch(mContext, userBean);
                            }
                            BroadCastUtils.sendLoginAction(mContext);
                        }
                    });
                } else {
                    if (mContext == null) {
                        return;
                    }
                    mContext.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // With mContext null this returns before callBack.onFailed, so after removeDialog
                // the caller is not told about the failure.
                if (mContext == null) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    builder.append(throwable.getMessage());
                } else {
                    builder.append("登录失败");
                }
                mContext.showToast(builder.toString());
                ReportToBugly.postBugly1("api/LoginQuick", builder.toString());
                if (callBack != null) {
                    callBack.onFailed(throwable, isOnCallback);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                if (callBack != null) {
                    callBack.onCancel(cex);
                }
            }

            @Override
            public void onDone() {
                if (callBack != null) {
                    callBack.onDone();
                }
            }
        });
    }

    /**
     * 同步关注
     *
     * @param context
     */
    public static void synchronizationMatch(final Context context) {
        // The query and upload run on a new thread, so the LitePal read stays off the caller's
        // thread. Any exception inside is caught, and the thread then ends without reporting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only rows whose isNeedUpLoad column is 1 are collected and sent.
                    final List<MatchBean> beanList = LitePal.where("isNeedUpLoad=?", "1").find(MatchBean.class);
                    if (beanList != null) {
                        List<SynchronizationMatchBean> matchBeans = new ArrayList<>();
                        for (int i = 0; i < beanList.size(); i++) {
                            SynchronizationMatchBean bean = new SynchronizationMatchBean();
                            bean.setMatchID(beanList.get(i).getMatchId() + "");
                            // sportType 1 maps to status 0 and 2 to status 1; any other sportType
                            // leaves status at whatever SynchronizationMatchBean sets by default.
                            switch (beanList.get(i).getSportType()) {
                                case 1: {
                                    bean.setStatus(0);
                                }
                                break;
                                case 2:
                                    bean.setStatus(1);
                                    break;
                            }
                            matchBeans.add(bean);
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(matchBeans);
                        // The request goes out only when at least one match was collected; an
                        // empty query sends nothing.
                        if (matchBeans.size() > 0 && !TextUtils.isEmpty(json)) {
                            NetWorkFactory_2.synchronizationMatch(context, json, new RequestService.ObjectCallBack<BaseBean>() {
                                @Override
                                public boolean onObjectCache(BaseBean<BaseBean> result) {
                                    return false;
                                }

                                @Override
                                public void onWin(BaseBean<BaseBean> result) {
                                    // Any response reaching onWin, whatever its content, clears
                                    // the flag on every row from the original query and saves each
                                    // row by key, so those rows are not sent again. A failed or
                                    // cancelled request leaves the flags set for the next run.
                                    for (MatchBean bean : beanList) {
                                        bean.setNeedUpLoad(false);
                                        bean.saveOrUpdate("key=?", bean.getKey());
                                    }
                                }

                                @Override
                                public void onFailed(Throwable throwable, boolean isOnCallback) {

                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }

                                @Override
                                public void onDone() {

                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        }).start();

    }
}
