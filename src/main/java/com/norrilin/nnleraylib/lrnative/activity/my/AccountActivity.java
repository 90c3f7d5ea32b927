/*
 * onCreate sets the layout, then initView finds the views, registers accountReceiver and wires the
 * field listeners and click handlers. setFixAtionSize has to run after that because it sizes those
 * views. Every click goes through onClick by view id. Password login checks both fields and then
 * passes a LoginUserBean to LoginUtils.upUserData. The receiver registered in initView is
 * unregistered in onDestroy, and a RESULT_OK from a screen opened here also finishes this one.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.LoginUserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MyEditText;

/**
 * Login entry, opened wherever an action needs a signed-in user: account and password login,
 * third-party login, and the ways on to phone code login (PhoneActivity), registration
 * (LoginActivity) and password reset. A login made here or in those screens ends with the LOGIN
 * broadcast, which IndexActivity answers with REMOVE_LOGIN; that closes this screen.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private MyEditText etAccount, etPassword;
    private ImageView ivAccountDel, ivPasswordDel;
    private LRTextView tvLogin, tvPhoneLogin, tvForgetPassword, tvSign;
    private LoginUtils loginUtils;

    /**
     * Same as launch(context, 0, false): no result is asked for.
     */
    public static void lauch(Context context) {
        launch(context, 0, false);
    }

    /**
     * Starts this screen for a result with requestCode.
     */
    public static void lauch(Context context, int requestCode) {
        launch(context, requestCode, true);
    }

    /**
     * forResult starts it with startActivityForResult(requestCode). A negative requestCode asks for
     * no result (as in Activity.startActivityForResult), so it starts plainly: the support
     * FragmentActivity rejects request codes beyond 16 bits. A context that is not an Activity
     * starts it in a new task.
     */
    public static void launch(Context context, int requestCode, boolean forResult) {
        Intent intent = new Intent(context, AccountActivity.class);
        // All three must hold: forResult is true, the code is non-negative and the context is an
        // Activity. Otherwise the code is dropped, so lauch(applicationContext, 5) starts the
        // screen plainly and no result ever comes back.
        if (forResult && requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        initView();
        // Runs after initView because it reads tvForgetPassword, tvSign, tvPhoneLogin, tvLogin and
        // both edit texts; called earlier, these would still be null.
        setFixAtionSize();
    }

    private void initView() {
        IntentFilter filter = new IntentFilter();
        // Takes its action from BroadCastUtils. Any broadcast that matches this filter makes
        // accountReceiver close the screen.
        BroadCastUtils.addRemoveLoginActivity(filter);
        BroadCastUtils.regist(this, accountReceiver, filter);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("登录");
        titleBar.autoSize();

        ivAccountDel = (ImageView) findViewById(R.id.account_name_del);
        ivAccountDel.setOnClickListener(this);
        etAccount = (MyEditText) findViewById(R.id.account_name_editText);
        // LoginUtils builds both the text watcher and the focus listener around this field and its
        // clear icon ivAccountDel.
        etAccount.addTextChangedListener(LoginUtils.AccountEditSeting1(etAccount, ivAccountDel, null));
        etAccount.setOnFocusChangeListener(LoginUtils.AccountEditSeting(etAccount, ivAccountDel, null));

        tvLogin = (LRTextView) findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);

        ivPasswordDel = (ImageView) findViewById(R.id.account_password_del);
        ivPasswordDel.setOnClickListener(this);
        etPassword = (MyEditText) findViewById(R.id.account_password_editText);
        // The password watcher is also given tvLogin, so tvLogin has to be found above this line
        // or the watcher would get null.
        etPassword.addTextChangedListener(LoginUtils.PassWordEditSeting1(ivPasswordDel, tvLogin, LoginUtils.INACCPUNT));
        etPassword.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etPassword, ivPasswordDel, tvLogin));

        tvPhoneLogin = (LRTextView) findViewById(R.id.account_phone_login);
        tvPhoneLogin.setOnClickListener(this);
        tvForgetPassword = (LRTextView) findViewById(R.id.account_forgetPassword);
        tvForgetPassword.setOnClickListener(this);
        tvSign = (LRTextView) findViewById(R.id.account_sign);
        tvSign.setOnClickListener(this);
        // Created here and used by onClick for both third-party and password login.
        loginUtils = new LoginUtils(mContext);
        LRImageView ivQq = (LRImageView) findViewById(R.id.iv_qq_login);
        ivQq.setImageResource(R.drawable.share_qq);
        ivQq.setOnClickListener(this);
        LRImageView ivWechat = (LRImageView) findViewById(R.id.iv_wechat_login);
        ivWechat.setImageResource(R.drawable.share_weixin);
        ivWechat.setOnClickListener(this);
        LRImageView ivWeibo = (LRImageView) findViewById(R.id.iv_weibo_login);
        ivWeibo.setImageResource(R.drawable.share_sina);
        ivWeibo.setOnClickListener(this);
    }

    private BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any matching broadcast simply finishes this
            // screen.
            finish();
        }
    };

    @Override
    protected void setFixAtionSize() {
        super.setFixAtionSize();
        MethodBean.setTextViewSize_24(tvForgetPassword);
        MethodBean.setTextViewSize_24(tvSign);
        MethodBean.setTextViewSize_24(tvPhoneLogin);
        MethodBean.setTextViewSize_26(tvLogin);
        // The two edit texts get a fixed 13dip size, while the labels go through the MethodBean
        // helpers.
        etAccount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        etPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    }

    @Override
    public void onClick(View v) {
        // An id not handled below does nothing.
        int id = v.getId();
        if (id == R.id.iv_weibo_login) {
            // All three third-party logins pass the same INACCPUNT constant that the password
            // watcher is given.
            loginUtils.openIdOauth(LoginUtils.SINA_TYPE, LoginUtils.INACCPUNT);
        } else if (id == R.id.iv_wechat_login) {
            loginUtils.openIdOauth(LoginUtils.WECHAT_TYPE, LoginUtils.INACCPUNT);
        } else if (id == R.id.iv_qq_login) {
            loginUtils.openIdOauth(LoginUtils.QQ_TYPE, LoginUtils.INACCPUNT);
        } else if (id == R.id.tvLogin) {
            hideKeybord();
            accountLogin();
        } else if (id == R.id.account_phone_login) {
            // Opened with INPHONE. In onActivityResult any RESULT_OK finishes this screen, but
            // only a registration result is passed on to the caller.
            PhoneActivity.lauchForResult(mContext, LoginUtils.INPHONE);
        } else if (id == R.id.account_sign) {
            // Opened with INSIGN_ACCPUNT. On RESULT_OK, onActivityResult adds RESULT_STRING=true
            // to its data and hands it up.
            LoginActivity.lauch(mContext, LoginUtils.INSIGN_ACCPUNT);
        } else if (id == R.id.account_forgetPassword) {
            ForgetPasswordActivity.lauch(mContext, "", 0);
        } else if (id == R.id.account_name_del) {
            etAccount.getText().clear();
        } else if (id == R.id.account_password_del) {
            etPassword.getText().clear();
        }
    }

    /**
     * 账号登录
     */
    private void accountLogin() {
        // Stops at the first empty field with a single toast. TextUtils.isEmpty treats whitespace
        // as content, so an account of "  " passes this check.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("密码不能为空");
            return;
        }
        LoginUserBean loginUserBean = new LoginUserBean();
        loginUserBean.setUserName(etAccount.getText().toString());
        loginUserBean.setPsw(etPassword.getText().toString());
        // Returns straight away; the request and everything after it are handled inside
        // upUserData.
        loginUtils.upUserData(loginUserBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A registration that finished with a result closes this screen too, passing its data up.
        if (resultCode == RESULT_OK) {
            // Only the registration result is forwarded. For any other RESULT_OK the screen
            // finishes without calling setResult, so its caller gets RESULT_CANCELED.
            if (requestCode == LoginUtils.INSIGN_ACCPUNT) {
                data.putExtra(PhoneActivity.RESULT_STRING, true);
                setResult(RESULT_OK, data);
            }
            finish();
        }
        // Called even after finish(), so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView. Without it the receiver would stay registered
        // after this activity is gone.
        BroadCastUtils.unRegist(this, accountReceiver);
        super.onDestroy();
    }
}
