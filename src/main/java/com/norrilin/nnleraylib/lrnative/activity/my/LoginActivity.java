/*
 * Runs a sign-up screen: the user enters a name, a phone number, an SMS code and a password twice,
 * or chooses a QQ, WeChat or Weibo login instead. Tapping the code button checks the phone number,
 * disables the button and asks LoginUtils.getCode for a code. A 200 reply starts the 60-second
 * countdown in minuteTimer, which re-enables the button when it reaches zero. Tapping sign runs
 * local checks in judgeLoginNews. checkCode then verifies the code with the server, and only on
 * success calls userReg, which finishes the screen on a 200 reply. strPhone is shared state: it is
 * captured on the code tap and reused by both server calls.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.editor.MultiLanguageEditor;

import org.xutils.common.Callback;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private MultiLanguageEditor etUser, etPhone, etCode, etPassword, etRePassword;
    /**
     * strPhone is written only when the code button is tapped. checkCode and userReg therefore
     * send the number typed at that moment, not the field's current text, and it stays null until
     * that first tap. strName and strCode are read in judgeLoginNews.
     */
    private String strName, strPhone, strCode;
    private LRTextView tvSign, tvCode, tvDeal;
    private ImageView ivDealChoose;
    private LoginUtils loginUtils;
    /**
     * This is both the request code the screen was started with and the mode passed to
     * openIdOauth. It is read from the "useType" extra and defaults to 0.
     */
    private int useType;
    /**
     * Set while an agreement request is in flight, so repeated taps on the link start only one
     * request. It is cleared on success or on failure.
     */
    private boolean serviceClick;

    /**
     * Starts the screen for a result and passes useType both as an extra and as the request code,
     * so the caller's onActivityResult sees the same value.
     */
    public static void lauch(BaseActivity activity, int useType) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("useType", useType);
        activity.startActivityForResult(intent, useType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        useType = getIntent().getIntExtra("useType", 0);
        initView();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("注册");
        titleBar.autoSize();

        etUser = (MultiLanguageEditor) findViewById(R.id.sign_user);
        etPhone = (MultiLanguageEditor) findViewById(R.id.sign_phone);
        etCode = (MultiLanguageEditor) findViewById(R.id.sign_code);
        etPassword = (MultiLanguageEditor) findViewById(R.id.sign_password);
        etRePassword = (MultiLanguageEditor) findViewById(R.id.sign_rePassword);
        tvSign = (LRTextView) findViewById(R.id.sign_tvSign);
        tvSign.setOnClickListener(this);
        ivDealChoose = (ImageView) findViewById(R.id.sign_dealchoose);
        // Hands every form field, the agreement checkbox image and the sign button to
        // LoginUtils.signUtils, so all of these views must be found before this call.
        LoginUtils.signUtils(etUser, etPhone, etCode, etPassword, etRePassword, ivDealChoose, tvSign);

        tvDeal = (LRTextView) findViewById(R.id.sign_deal);
        tvCode = (LRTextView) findViewById(R.id.sign_tvcode);
        tvCode.setOnClickListener(this);
        loginUtils = new LoginUtils(mContext);
        LRImageView ivQq = (LRImageView) findViewById(R.id.iv_qq_login);
        String deal = getString(R.string.sign_deal);
        // Span for the agreement link at the end of the sign_deal text. Tapping it fetches the
        // agreement URL and opens it in WebViewActivity.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Setting a transparent highlight color hides the tap highlight that
                // LinkMovementMethod would otherwise draw behind the link.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
                }
                if (serviceClick)
                    return;
                serviceClick = true;
                NetWorkFactory_2.getClauseUrl(mContext, 0, new RequestService.ObjectCallBack<ClauseBean>() {
                    @Override
                    public void onWin(BaseBean<ClauseBean> result) {
                        serviceClick = false;
                        // The page opens only when the response, its data and a non-empty URL are
                        // all present; otherwise the tap ends with nothing shown.
                        boolean isNotNull = result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl());
                        if (isNotNull) {
                            String url = result.getData().getUrl();
                            WebViewActivity.lauch(mContext, "用户协议", url, url, url, "", "", 1);
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        serviceClick = false;
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<ClauseBean> defaultResult) {
                        return false;
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Draws the link without an underline, in color_50abff, overriding the default
                // link styling applied by super.
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            }
        };

        SpannableStringBuilder spannableString = new SpannableStringBuilder(deal);
        // Only the last six characters are clickable. For example, a 20-character string gets the
        // span over indices 14 to 20. The string must be at least six characters long, or setSpan
        // throws.
        spannableString.setSpan(clickableSpan, deal.length() - 6, deal.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDeal.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());

        ivQq.setOnClickListener(this);
        LRImageView ivWechat = (LRImageView) findViewById(R.id.iv_wechat_login);
        ivWechat.setOnClickListener(this);
        LRImageView ivWeibo = (LRImageView) findViewById(R.id.iv_weibo_login);
        ivWeibo.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone number is checked before a code is requested. The button is disabled at once
        // so a second tap cannot send another request, and getCode re-enables it on any failure.
        if (id == R.id.sign_tvcode) {
            strPhone = etPhone.getText().toString();
            if (MethodBean.isPhone(strPhone, mContext)) {
                tvCode.setEnabled(false);
                getCode();
            }
        } else if (id == R.id.iv_weibo_login) {
            // Each social button starts OAuth through LoginUtils, passing its platform constant
            // together with useType.
            loginUtils.openIdOauth(LoginUtils.SINA_TYPE, useType);
        } else if (id == R.id.iv_wechat_login) {
            loginUtils.openIdOauth(LoginUtils.WECHAT_TYPE, useType);
        } else if (id == R.id.iv_qq_login) {
            loginUtils.openIdOauth(LoginUtils.QQ_TYPE, useType);
        } else if (id == R.id.sign_tvSign) {
            judgeLoginNews();
        } else if (id == R.id.iv_qq_login) {
            strPhone = etPhone.getText().toString();
            if (MethodBean.isPhone(strPhone, mContext)) {
                tvCode.setEnabled(false);
                getCode();
            }
        }
    }

    /**
     * Seconds left before a new code may be requested. It is reset to 60 when it reaches zero.
     */
    private int MINUTES = 60;
    /**
     * Runs once a second on myHandler. Each run decrements MINUTES, and while the value is above
     * zero it shows, for example, "59s" and reposts itself. The sixtieth run brings it to 0,
     * restores the grey text and the enabled button, and stops.
     */
    private Runnable minuteTimer = new Runnable() {
        @Override
        public void run() {
            MINUTES--;
            // Removes any queued copy of this runnable before posting again, so at most one tick
            // is pending.
            myHandler.removeCallbacks(minuteTimer);
            if (MINUTES <= 0) {
                tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvCode.setText("重新获取");
                tvCode.setEnabled(true);
                MINUTES = 60;
            } else {
                tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFD100));
                tvCode.setText(MINUTES + "s");
                myHandler.postDelayed(minuteTimer, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (myHandler != null) {
            // Drops a pending tick so the runnable does not touch views after the activity is
            // destroyed.
            myHandler.removeCallbacks(minuteTimer);
        }
        super.onDestroy();
    }

    /**
     * The checks run in this order: empty code, empty password, length under 6, mismatch. Each
     * returns after its toast, so only the first failure is shown. The name and phone are not
     * checked here.
     */
    private void judgeLoginNews() {
        strName = etUser.getText().toString();
        strCode = etCode.getText().toString();
        String strPassword = etPassword.getText().toString();
        String strRePassword = etRePassword.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            showToast("请输入验证码.");
            return;
        }
        if (TextUtils.isEmpty(strPassword)) {
            showToast("请输入6~16位密码");
            return;
        }
        if (strPassword.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        if (!strRePassword.equals(strPassword)) {
            showToast("两次密码不一致.");
            return;
        }
        checkCode();
    }

    private void checkCode() {
        // The code is checked on the server first. Registration is attempted only after a 200
        // reply; any other reply shows the server's message, and a null result does nothing.
        NetWorkFactory_2.codeValid(mContext, 6, strCode, strPhone, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                if (result != null) {
                    if (result.getCode() == 200) {
                        userReg();
                    } else {
                        showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> defaultResult) {
                return false;
            }
        });
    }

    private void userReg() {
        // The re-entered password is sent, and it equals the first one because judgeLoginNews
        // already compared them.
        NetWorkFactory_2.userReg(mContext, strName, strPhone, strCode, etRePassword.getText().toString(), new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                if (result != null) {
                    // On 200 the screen finishes, but the server message is toasted in both cases.
                    if (result.getCode() == 200) {
                        finish();
                    }
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> defaultResult) {
                return false;
            }
        });
    }

    private void getCode() {
        // The code request is sent with type 6, the same value checkCode uses.
        LoginUtils.getCode(mContext, strPhone, 6, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                // Only a 200 reply starts the countdown, with the first tick one second later. Any
                // other code re-enables the button right away so the user can retry.
                if (code == 200)
                    myHandler.postDelayed(minuteTimer, 1000);
                else
                    tvCode.setEnabled(true);
                showToast(msg);
            }

            @Override
            public void onFailed(int code, String report) {
                tvCode.setEnabled(true);
                showToast(report);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from a child screen closes this one. When the child was started with
        // INSIGN_ACCPUNT, RESULT_STRING is set to true on its data, which is passed back up as
        // this screen's result.
        if (resultCode == RESULT_OK) {
            if (requestCode == LoginUtils.INSIGN_ACCPUNT) {
                data.putExtra(PhoneActivity.RESULT_STRING, true);
                setResult(RESULT_OK, data);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
