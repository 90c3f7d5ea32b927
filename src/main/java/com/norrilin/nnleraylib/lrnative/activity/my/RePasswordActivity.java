/*
 * Runs the last step of a password reset. The phone number and SMS code arrive as extras, the user
 * types the new password twice, and upNewPassword sends them to NetWorkFactory_2.resetPwd. The raw
 * JSON reply is parsed for code and msg, and on 200 the screen returns RESULT_OK and finishes.
 * lauch starts the screen for a result with request code ReQ, so the caller can match the reply.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RePasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_SMSCODE = "KEY_SMSCODE";
    private EditText etPassword1, etPassword2;
    private LRTextView tvSuccee;
    /**
     * Both come from the launch extras and are sent unchanged to resetPwd. Either is null if the
     * caller left it out.
     */
    private String strPhone, smsCode;
    /**
     * Request code used by lauch, so the caller can recognise this screen's result in
     * onActivityResult.
     */
    public static final int ReQ = 1253;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_password);
        strPhone = getIntent().getStringExtra("strPhone");
        smsCode = getIntent().getStringExtra(KEY_SMSCODE);
        initView();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("忘记密码");
        titleBar.autoSize();
        etPassword1 = (EditText) findViewById(R.id.single_repassword);
        etPassword2 = (EditText) findViewById(R.id.single_repassword_retrun);
        tvSuccee = (LRTextView) findViewById(R.id.single_forget_succee);
        tvSuccee.setOnClickListener(this);
        etPassword2.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, tvSuccee, LoginUtils.INACCPUNT));
        etPassword2.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etPassword1, null, tvSuccee));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.single_forget_succee) {
            String strRe = etPassword2.getText().toString();
            String strPass = etPassword1.getText().toString();
            // The length is computed first, but the empty check reports first. An empty field
            // fails both checks, and the empty-field message is the one shown.
            boolean valid = strPass.length() >= 6;
            if (TextUtils.isEmpty(strPass)) {
                showToast("请输入6~16位密码");
                return;
            }
            if (!valid) {
                showToast("密码不能少于6位");
                return;
            }
            if (!strPass.equals(strRe)) {
                showToast("两次密码不一致");
                return;
            }
            // Passes the re-entered copy, which equals the first password after the check above.
            upNewPassword(strRe);
        }
    }

    private void upNewPassword(String strRe) {
        NetWorkFactory_2.resetPwd(mContext, strPhone, smsCode, strRe, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String response) {
                // An empty reply is ignored. A reply that is not JSON or lacks msg or code throws
                // JSONException, which is only logged, so no toast appears.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.getString("msg");
                        int code = jsonObject.getInt("code");
                        // On 200 the caller gets RESULT_OK. The server message is toasted whether
                        // or not the reset succeeded.
                        if (code == 200) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        showToast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void lauch(BaseActivity baseActivity, String strPhone, String smsCode) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, RePasswordActivity.class);
        intent.putExtra("strPhone", strPhone);
        intent.putExtra(KEY_SMSCODE, smsCode);
        baseActivity.startActivityForResult(intent, ReQ);
    }

}
