/*
 * Runs a login screen that uses a phone number and an SMS code, with links to sign-up, password
 * reset and QQ, WeChat or Weibo login. The code button checks the phone number, disables itself
 * and requests a code. A 200 reply starts minuteTimer on myHandler; any other outcome re-enables
 * the button. The login button checks that both fields are filled and passes a LoginUserBean to
 * loginUtils.upUserData. A broadcast receiver, registered in initView and removed in onDestroy,
 * lets another component close the screen.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MyEditText;

public class PhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key that LoginActivity sets to true on the data it returns after an INSIGN_ACCPUNT
     * result.
     */
    public static String RESULT_STRING = "onWin";
    private MyEditText etPhone, etCode;
    private String strPhone;
    private LRTextView tvAccount, tvForgetPassword, tvSign, tvLogin;
    private ImageView ivPhoneDel, ivCodeDel;
    private LoginUtils loginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initView();
        // Must run after initView, because it resizes views that initView assigns; called first,
        // it would hit null fields.
        setFixAtionSize();
    }

    private void initView() {
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addRemoveLoginActivity(filter);
        // Lets another component close this screen by broadcast; unregistered in onDestroy.
        BroadCastUtils.regist(this, phoneReceiver, filter);
        MethodBean.setActionBarHight((RelativeLayout) findViewById(R.id.single_actionbar));
        findViewById(R.id.ivBack).setOnClickListener(this);

        tvAccount = (LRTextView) findViewById(R.id.single_phone);
        tvAccount.setOnClickListener(this);
        ivPhoneDel = (ImageView) findViewById(R.id.single_phone_del);
        ivPhoneDel.setOnClickListener(this);
        etPhone = (MyEditText) findViewById(R.id.single_phone_editText);
        etPhone.addTextChangedListener(LoginUtils.AccountEditSeting1(etPhone, ivPhoneDel, null));
        etPhone.setOnFocusChangeListener(LoginUtils.AccountEditSeting(etPhone, ivPhoneDel, null));
        tvCodeTime = (LRTextView) findViewById(R.id.single_codeTime);
        tvCodeTime.setOnClickListener(this);

        tvLogin = (LRTextView) findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);

        ivCodeDel = (ImageView) findViewById(R.id.single_code_del);
        ivCodeDel.setOnClickListener(this);
        etCode = (MyEditText) findViewById(R.id.single_etCode);
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(ivCodeDel, tvLogin, LoginUtils.INPHONE));
        etCode.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etCode, ivCodeDel, tvLogin));
        tvForgetPassword = (LRTextView) findViewById(R.id.single_phone_forgetPassword);
        tvForgetPassword.setOnClickListener(this);
        tvSign = (LRTextView) findViewById(R.id.single_phone_sign);
        tvSign.setOnClickListener(this);
        loginUtils = new LoginUtils(mContext);
        LRImageView ivQq = (LRImageView) findViewById(R.id.iv_qq_login);
        ivQq.setOnClickListener(this);
        LRImageView ivWechat = (LRImageView) findViewById(R.id.iv_wechat_login);
        ivWechat.setOnClickListener(this);
        LRImageView ivWeibo = (LRImageView) findViewById(R.id.iv_weibo_login);
        ivWeibo.setOnClickListener(this);
    }


    /**
     * Finishes only on the ATTENTION_CIRCLE_DEL action. Null intents, null actions and every other
     * action are ignored.
     */
    private BroadcastReceiver phoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "ATTENTION_CIRCLE_DEL":
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void setFixAtionSize() {
        super.setFixAtionSize();
        // Applies the shared text sizes, while the two edit fields are set directly to 13dp.
        MethodBean.setHeaderTextSize((LRTextView) findViewById(R.id.tvTitle));
        MethodBean.setTextViewSize_24(tvForgetPassword);
        MethodBean.setTextViewSize_24(tvSign);
        MethodBean.setTextViewSize_26(tvLogin);
        MethodBean.setTextViewSize_26(tvAccount);
        MethodBean.setTextViewSize_26(tvCodeTime);
        etPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_weibo_login) {
            loginUtils.openIdOauth(LoginUtils.SINA_TYPE, LoginUtils.INPHONE);
        } else if (id == R.id.iv_wechat_login) {
            loginUtils.openIdOauth(LoginUtils.WECHAT_TYPE, LoginUtils.INPHONE);
        } else if (id == R.id.iv_qq_login) {
            loginUtils.openIdOauth(LoginUtils.QQ_TYPE, LoginUtils.INPHONE);
        } else if (id == R.id.tvLogin) {
            hideKeybord();
            phoneLogin();
        } else if (id == R.id.single_phone_sign) {
            // Sign-up is started with INSIGN_INPHONE, which LoginActivity uses as both its request
            // code and its useType.
            LoginActivity.lauch(mContext, LoginUtils.INSIGN_INPHONE);
        } else if (id == R.id.single_phone_forgetPassword) {
            ForgetPasswordActivity.lauch(mContext, "", 0);
        } else if (id == R.id.single_codeTime) {
            hideKeybord();
            strPhone = etPhone.getText().toString();
            if (MethodBean.isPhone(strPhone, mContext)) {
                tvCodeTime.setEnabled(false);
                getCheckCode();
            }
        } else if (id == R.id.single_phone_del) {
            etPhone.getText().clear();
        } else if (id == R.id.single_code_del) {
            // Clearing the code resets the login button to its yellow background and grey text
            // before the field is emptied.
            tvLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.single_backgroud_coloryellow_ffe986));
            tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            etCode.getText().clear();
        } else if (id == R.id.ivBack || id == R.id.single_phone) {
            finish();
        }
    }

    private void getCheckCode() {
        LoginUtils.getCode(mContext, strPhone, 1, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                // The flag is set on every onSucceed reply, whatever its code.
                LoginUtils.isVisity = true;
                if (code == 200) {
                    // Only a 200 reply starts the countdown, one second later. Any other code, or
                    // onFailed, re-enables the button at once.
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvCodeTime.setEnabled(true);
                }
                showToast(msg);
            }

            @Override
            public void onFailed(int code, String report) {
                tvCodeTime.setEnabled(true);
                showToast(report);
            }
        });
    }

    /**
     * 手机号登录
     */
    private void phoneLogin() {
        // Both fields must be non-empty. The phone format is not checked again here.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("验证码不能为空");
            return;
        }
        LoginUserBean loginUserBean = new LoginUserBean();
        loginUserBean.setPhone(etPhone.getText().toString());
        loginUserBean.setRegcode(etCode.getText().toString());
        // The login payload carries the phone number and SMS code, openType 4 and id 0. upUserData
        // in LoginUtils sends the request and handles the reply.
        loginUserBean.setOpenType(4);
        loginUserBean.setId(0);
        loginUtils.upUserData(loginUserBean);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that initView registered, before the base class tears down.
        BroadCastUtils.unRegist(this, phoneReceiver);
        super.onDestroy();
    }

    /**
     * Starts the screen with a request code chosen by the caller and no extras.
     */
    public static void lauchForResult(BaseActivity baseActivity, int requestCode) {
        Intent intent = new Intent(baseActivity, PhoneActivity.class);
        baseActivity.startActivityForResult(intent, requestCode);
    }
}
