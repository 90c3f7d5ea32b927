/*
 * Runs the registration screen, which also offers third-party sign-in buttons. Tapping the code
 * button validates the phone, disables the button and asks LoginUtils.getCode for a type-6 code;
 * on success minuteTimer counts down once per second on myHandler. Tapping register runs
 * judgeLoginNews, then checkCode with the server, then userReg, which checks the two passwords and
 * submits the account. Each step starts only when the previous one succeeds, and a 200 from
 * registration closes the screen. The sign-in buttons delegate to LoginUtils.openIdOauth with the
 * launch useType, and onActivityResult closes the screen after any OK result.
 */
package valmenex.com.leray.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.util.MethodBean_2;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.util.LoginUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

/**
 * 说明：注册
 **/
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSign;
    private TextView tvDeal;
    private TextView tvCode;
    private EditText etUser;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etRePassword;
    private String strPhone;
    private String strName;
    private String strCode;
    private ImageView ivDealChoose;
    private LoginUtils loginUtils;
    /**
     * Request code and mode given by the caller, or 0 when the extra is missing. It is passed
     * unchanged to openIdOauth.
     */
    private int useType;
    /**
     * Seconds left on the resend countdown. It is 60 at rest and is restored to 60 when it reaches
     * zero, so each new code starts a full minute.
     */
    private int MINUTES = 60;
    /**
     * Decrements before drawing, so the first tick, one second after posting, shows "59s". The
     * tick that brings MINUTES to 0 (the 60th) restores the grey retry label and re-enables the
     * button. removeCallbacks runs before any repost, so at most one tick stays pending.
     */
    private Runnable minuteTimer = new Runnable() {
        @Override
        public void run() {
            MINUTES--;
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

    /**
     * Uses useType as both the extra and the request code, so the caller's onActivityResult
     * receives it as requestCode.
     */
    public static void lauch(BaseActivity context, int useType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("useType", useType);
        context.startActivityForResult(intent, useType);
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
        etUser = (EditText) findViewById(R.id.sign_user);
        etPhone = (EditText) findViewById(R.id.sign_phone);
        etCode = (EditText) findViewById(R.id.sign_code);
        etPassword = (EditText) findViewById(R.id.sign_password);
        etRePassword = (EditText) findViewById(R.id.sign_rePassword);
        tvSign = (TextView) findViewById(R.id.sign_tvSign);
        tvSign.setOnClickListener(this);
        ivDealChoose = (ImageView) findViewById(R.id.sign_dealchoose);
        LoginUtils.signUtils(etUser, etPhone, etCode, etPassword, etRePassword, ivDealChoose,
                tvSign);
        tvDeal = (TextView) findViewById(R.id.sign_deal);
        tvCode = (TextView) findViewById(R.id.sign_tvcode);
        tvCode.setOnClickListener(this);

        // An instance is needed for openIdOauth, while the other LoginUtils helpers are called
        // statically.
        loginUtils = new LoginUtils(mContext);

        NaImageView ivQqLogin = (NaImageView) findViewById(R.id.iv_qq_login);
        ivQqLogin.setOnClickListener(this);
        NaImageView ivWechatLogin = (NaImageView) findViewById(R.id.iv_wechat_login);
        ivWechatLogin.setOnClickListener(this);
        NaImageView ivWeiboLogin = (NaImageView) findViewById(R.id.iv_weibo_login);
        ivWeiboLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_tvSign:// 注册
                judgeLoginNews();
                break;
            case R.id.sign_tvcode:// 获取验证码
                // strPhone is set only here, and checkCode and userReg read it later. The number
                // sent at registration is therefore the one that requested the code, even if the
                // field was edited afterwards.
                strPhone = etPhone.getText().toString();
                if (MethodBean_2.isPhone(strPhone, mContext)) {
                    tvCode.setEnabled(false);
                    getCode();
                }
                break;
            case R.id.iv_wechat_login:
                // The type selects the third-party sign-in sent to openIdOauth, together with
                // useType.
                loginUtils.openIdOauth(LoginUtils.WECHAT_TYPE, useType);
                break;
            case R.id.iv_qq_login:
                loginUtils.openIdOauth(LoginUtils.QQ_TYPE, useType);
                break;
            case R.id.iv_weibo_login:
                loginUtils.openIdOauth(LoginUtils.SINA_TYPE, useType);
                break;
        }
    }

    /**
     * 判断输入框
     */
    private void judgeLoginNews() {
        // Only the user name and code are checked here. The password checks run in userReg after
        // the server accepts the code.
        if (TextUtils.isEmpty(etUser.getText())) {
            showToast("用户名有误.");
        } else if (TextUtils.isEmpty(etCode.getText())) {
            showToast("验证码输入有误");
        } else {
            strName = etUser.getText().toString();
            strCode = etCode.getText().toString();

            checkCode();
        }
    }

    /**
     * 校验验证码
     */
    private void checkCode() {
        // Type 6 is the same value getCode passes to LoginUtils.getCode. Registration proceeds
        // only on code 200, and a null result does nothing.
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
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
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
        });
    }

    /**
     * 注册内容验证完毕进入注册
     */
    private void userReg() {
        String password = etPassword.getText().toString();
        String rePassword = etRePassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空.");
        } else if (TextUtils.isEmpty(rePassword)) {
            showToast("确认密码不能为空.");
        } else if (!rePassword.equals(password)) {
            showToast("两次密码不一致.");
        } else {
            // Sends the confirmation field as the password, which equals etPassword after the
            // checks above. strCode is the code the server has just accepted.
            NetWorkFactory_2.userReg(mContext, strName, strPhone, strCode, etRePassword.getText().toString(), new RequestService.ObjectCallBack<BaseBean>() {
                @Override
                public void onWin(BaseBean<BaseBean> result) {
                    if (result != null) {
                        // A 200 closes the screen, and the server message is shown in every case.
                        if (result.getCode() == 200) {
                            finish();
                        }
                        showToast(result.getMsg());
                    }
                }

                @Override
                public boolean onObjectCache(BaseBean<BaseBean> result) {
                    return false;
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
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Code 200 posts minuteTimer one second later and leaves the button disabled. Any other
        // code, or a failure, re-enables the button. The message is shown each time.
        LoginUtils.getCode(mContext, strPhone, 6, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                if (code == 200) {
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvCode.setEnabled(true);
                }
                showToast(msg);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                tvCode.setEnabled(true);
                showToast(msg);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any OK result closes this screen. Only request 4096 also passes a result back, adding
        // PhoneActivity.RESULT_STRING set to true to the returned data. A non-OK result leaves the
        // screen open, and the superclass is called in both cases.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4096:
                    data.putExtra(PhoneActivity.RESULT_STRING, true);
                    setResult(RESULT_OK, data);
                    break;
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
