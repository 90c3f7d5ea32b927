/*
 * Lets the user request a verification code for a phone number and then check the code they enter,
 * under a forgot-password or change-password title picked by the type extra. lauch passes the
 * phone and type, onCreate reads them, and initView masks a long enough number and locks the
 * field. The code button disables itself and calls getCheckCode, which starts minuteTimer after a
 * 200 reply. The confirm button calls codeValid, which opens RePasswordActivity on code 200. When
 * a RePasswordActivity.ReQ result comes back with RESULT_OK, this screen finishes.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestBuilderUtil_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.editor.MultiLanguageEditor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the values of the type extra. wangjiPw is also the default in onCreate and selects
     * the 忘记密码 title; any other value selects 修改密码.
     */
    public static final int wangjiPw = 0;
    public static final int xiugaiPw = 1;
    private MultiLanguageEditor etPhone, etCode;
    /**
     * strPhone holds the number used for requests, while the field may show only a masked copy of
     * it.
     */
    private String strPhone;
    private int type;


    public static void lauch(BaseActivity context, String _Phone, int _type) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("phone", _Phone);
        intent.putExtra("type", _type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        strPhone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        if (type == wangjiPw) {
            titleBar.setTitle("忘记密码");
        } else {
            titleBar.setTitle("修改密码");
        }
        titleBar.autoSize();
        etPhone = (MultiLanguageEditor) findViewById(R.id.single_forget_phone);
        // A number of 11 or more characters is shown as its first 3 characters, four asterisks,
        // then everything from index 7 on. For example, 12345678901 becomes 123****8901. The field
        // is disabled so the mask can't be edited, and strPhone keeps the full value.
        if (!TextUtils.isEmpty(strPhone) && strPhone.length() >= 11) {
            etPhone.setText(strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length()));
            etPhone.setEnabled(false);
        }
        etCode = (MultiLanguageEditor) findViewById(R.id.single_forget_etCode);
        LRTextView btnSucce = (LRTextView) findViewById(R.id.single_forget_succee);
        btnSucce.setOnClickListener(this);
        tvCodeTime = (LRTextView) findViewById(R.id.single_forget_tvCode);
        tvCodeTime.setOnClickListener(this);
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, btnSucce, LoginUtils.INACCPUNT));
        etCode.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etCode, null, btnSucce));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.single_forget_succee) {
            codeValid();
        } else if (id == R.id.single_forget_tvCode) {
            // A field without an asterisk holds a number the user typed, so that number replaces
            // strPhone. A masked field means the number from the intent is kept.
            if (!etPhone.getText().toString().contains("*")) {
                strPhone = etPhone.getText().toString();
            }
            //校验手机号
            if (MethodBean.isPhone(strPhone, mContext)) {
                // The button is disabled before the request so repeated taps don't send several.
                // getCheckCode re-enables it after a non-200 code or a network error.
                tvCodeTime.setEnabled(false);
                getCheckCode();
            }
        }
    }

    /**
     * Checks that a code was entered and that the phone number passes MethodBean.isPhone before
     * calling the server. If either check fails, the method returns early and sends no request.
     */
    private void codeValid() {
        final String strCode = etCode.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            showToast("验证码不能为空.");
            return;
        }

        // If strPhone itself holds asterisks, the field's text is used instead before the phone is
        // checked.
        if (!TextUtils.isEmpty(strPhone) && strPhone.contains("*")) {
            strPhone = etPhone.getText().toString();
        }
        //校验手机号
        if (!MethodBean.isPhone(strPhone, mContext)) {
            return;
        }
        // The same value 5 is passed here and to getDode in getCheckCode.
        NetWorkFactory_2.codeValid(
                mContext,
                5,
                strCode,
                strPhone,
                new RequestService.ObjectCallBack<BaseBean>() {
                    @Override
                    public void onWin(BaseBean<BaseBean> resultBean) {
                        // A null result does nothing. Any code other than 200 shows the server's
                        // msg and stays on this screen.
                        boolean hasData = false;
                        if (resultBean != null) {
                            hasData = true;
                        }
                        if (hasData) {
                            if (resultBean.getCode() == 200) {
                                // The verified code is passed along with the phone to
                                // RePasswordActivity.
                                RePasswordActivity.lauch(mContext, strPhone,strCode);
                            } else {
                                showToast(resultBean.getMsg());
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
                    public boolean onObjectCache(BaseBean<BaseBean> result) {
                        return false;
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // The reply is read by hand as JSON with code and msg keys.
        RequestService.getInstance(this).requestData(RequestBuilderUtil_2.getDode(strPhone, 5), new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // LoginUtils.isVisity is set on every reply that reaches onSuccess, before the
                // code is checked.
                LoginUtils.isVisity = true;
                try {
                    JSONObject jo = new JSONObject(result);
                    int code = jo.getInt("code");
                    String msg = jo.getString("msg");
                    if (code == 200) {
                        showToast(msg);
                        // On 200 the button stays disabled, and minuteTimer first runs one second
                        // later on myHandler.
                        myHandler.postDelayed(minuteTimer, 1000);
                    } else {
                        tvCodeTime.setEnabled(true);
                        mContext.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and tvCodeTime is not re-enabled on this
                    // path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error re-enables the button so the user can ask for a code again.
                tvCodeTime.setEnabled(true);
                mContext.showToast(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Once RePasswordActivity reports RESULT_OK for ReQ, this screen is closed as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RePasswordActivity.ReQ && resultCode == RESULT_OK) {
            finish();
        }
    }
}
