/*
 * Login screen that uses a phone number and SMS code, with buttons for QQ, WeChat and Weibo
 * sign-in and links to password reset and account login. initView binds the views, attaches
 * LoginUtils listeners to both inputs and registers phoneReceiver. Tapping the code button checks
 * the number and disables the button while getCheckCode runs; the response decides whether the
 * button is enabled again or the countdown starts. The login button checks that both fields are
 * filled and passes a LoginUserBean to loginUtils.upUserData.
 */
package valmenex.com.leray.activity;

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
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.util.LoginUtils;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.view.MyEditText;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.util.MethodBean_2;

public class PhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvAccount;
    private ImageView ivPhoneDel;
    private ImageView ivCodeDel;
    private MyEditText etPhone;
    private MyEditText etCode;
    private TextView tvForgetPassword;
    private TextView tvLogin;
    private TextView tvSign;
    private LoginUtils loginUtils;
    private String strPhone;
    public static String RESULT_STRING = "onWin";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        initView();
        setFixAtionSize();
    }


    private void initView() {
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Unregistered in onDestroy. It closes this screen when the "ATTENTION_CIRCLE_DEL" action
        // arrives.
        BroadCastUtils.addRemoveLoginActivity(intentFilter);
        BroadCastUtils.regist(PhoneActivity.this, phoneReceiver, intentFilter);

        RelativeLayout actionbar_phone = (RelativeLayout) findViewById(R.id.single_actionbar);
        MethodBean.setActionBarHight(actionbar_phone);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvAccount = (TextView) findViewById(R.id.single_phone);
        tvAccount.setOnClickListener(this);
        ivPhoneDel = (ImageView) findViewById(R.id.single_phone_del);
        ivPhoneDel.setOnClickListener(this);
        etPhone = (MyEditText) findViewById(R.id.single_phone_editText);
        // Both phone-field listeners come from LoginUtils and are given ivPhoneDel, with null as
        // the third argument.
        etPhone.addTextChangedListener(LoginUtils.AccountEditSeting1(etPhone, ivPhoneDel, null));
        etPhone.setOnFocusChangeListener(LoginUtils.AccountEditSeting(etPhone, ivPhoneDel, null));
        tvCodeTime = (TextView) findViewById(R.id.single_codeTime);
        tvCodeTime.setOnClickListener(this);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);
        ivCodeDel = (ImageView) findViewById(R.id.single_code_del);
        ivCodeDel.setOnClickListener(this);
        etCode = (MyEditText) findViewById(R.id.single_etCode);
        // The code field's listeners are given ivCodeDel and tvLogin; INPHONE is passed as the
        // mode constant.
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(ivCodeDel, tvLogin, LoginUtils.INPHONE));
        etCode.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etCode, ivCodeDel, tvLogin));
        tvForgetPassword = (TextView) findViewById(R.id.single_phone_forgetPassword);
        tvForgetPassword.setOnClickListener(this);
        tvSign = (TextView) findViewById(R.id.single_phone_sign);
        tvSign.setOnClickListener(this);


        // The third-party login buttons and phoneLogin all go through this one instance.
        loginUtils = new LoginUtils(mContext);
        NaImageView ivLoginQQ = (NaImageView) findViewById(R.id.iv_qq_login);
        ivLoginQQ.setOnClickListener(this);
        NaImageView ivLoginWx = (NaImageView) findViewById(R.id.iv_wechat_login);
        ivLoginWx.setOnClickListener(this);
        NaImageView ivLoginWb = (NaImageView) findViewById(R.id.iv_weibo_login);
        ivLoginWb.setOnClickListener(this);
    }

    /**
     * Only the ATTENTION_CIRCLE_DEL action has an effect; a null intent, a null action or any
     * other action is ignored.
     */
    private BroadcastReceiver phoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;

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
        MethodBean_2.setHeaderTextSize((TextView) this.findViewById(R.id.tvTitle));
        MethodBean_2.setTextViewSize_24(tvForgetPassword);
        MethodBean_2.setTextViewSize_24(tvSign);
        MethodBean_2.setTextViewSize_26(tvLogin);
        MethodBean_2.setTextViewSize_26(tvAccount);
        MethodBean_2.setTextViewSize_26(tvCodeTime);
        // The two inputs get a fixed 13dp instead of the MethodBean_2 sizes applied to the text
        // views.
        etPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, phoneReceiver);
        super.onDestroy();
    }

    /**
     * Starts this screen for a result; the caller supplies requestNum and can match it in its
     * onActivityResult.
     */
    public static void lauchForResult(BaseActivity activity, int requestNum) {
        Intent mIntent = new Intent(activity, PhoneActivity.class);
        activity.startActivityForResult(mIntent, requestNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the account text both just close this screen.
            case R.id.ivBack:
            case R.id.single_phone:
                finish();
                break;
            case R.id.iv_qq_login:
                // The first argument picks the platform. 2048 is the same value passed when
                // setting up the code field.
                loginUtils.openIdOauth(LoginUtils.QQ_TYPE, 2048);
                break;
            case R.id.iv_wechat_login:
                loginUtils.openIdOauth(LoginUtils.WECHAT_TYPE, 2048);
                break;
            case R.id.iv_weibo_login:
                loginUtils.openIdOauth(LoginUtils.SINA_TYPE, 2048);
                break;
            case R.id.single_codeTime:
                strPhone = etPhone.getText().toString();//先把手机号接住
                //判断手机号的合法性
                if (MethodBean_2.isPhone(strPhone, mContext)) {
                    // Disabled before the request so further taps do nothing while it is running.
                    // getCheckCode's callbacks decide when it is enabled again.
                    tvCodeTime.setEnabled(false);
                    getCheckCode();
                }
                break;
            case R.id.single_code_del:
                // Clearing the code also resets the login button's background and text color.
                tvLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.single_backgroud_coloryellow_ffe986));
                tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                etCode.getText().clear();
                break;
            case R.id.single_phone_del:
                etPhone.getText().clear();
                break;
            case R.id.single_phone_forgetPassword:
                ForgetPasswordActivity.lauch(mContext);
                break;
            case R.id.single_phone_sign:
                LoginActivity.lauch(mContext, 3072);
                break;
            case R.id.tvLogin:
                phoneLogin();
                break;
        }
    }

    /**
     * Requests an SMS code for strPhone, which onClick stores just before calling; the literal 1
     * is passed to LoginUtils.getCode unchanged.
     */
    private void getCheckCode() {
        LoginUtils.getCode(mContext, strPhone, 1, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                // Set on every onSucceed callback, whatever the response code.
                LoginUtils.isVisity = true;
                // Only a 200 response starts the countdown and leaves the button disabled. Any
                // other code enables it again so the user can retry; the server message is shown
                // in both cases.
                if (code == 200) {
                    //开始计时
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvCodeTime.setEnabled(true);
                }
                showToast(msg);
            }


            @Override
            public void onFailed(int code, String msg) {
                // A failed request enables the button again at once, with no countdown.
                tvCodeTime.setEnabled(true);
                showToast(msg);
            }
        });
    }

    /**
     * 电话号码登陆
     */
    private void phoneLogin() {
        // Holds the phone field's text. The phone is checked first and then the code, and nothing
        // is sent unless both are non-empty.
        String strpassword = etPhone.getText().toString();
        if (TextUtils.isEmpty(strpassword)) {
            showToast("手机号不能为空");
            return;
        }
        String strcheck = etCode.getText().toString();
        if (TextUtils.isEmpty(strcheck)) {
            showToast("验证码不能为空");
            return;
        }
        // Phone and code are read again from the fields. openType 4 and id 0 are fixed values on
        // this login path.
        LoginUserBean user = new LoginUserBean();
        user.setPhone(etPhone.getText().toString());
        user.setRegcode(etCode.getText().toString());
        user.setOpenType(4);
        user.setId(0);
        //上传至服务器
        loginUtils.upUserData(user);
    }


}
