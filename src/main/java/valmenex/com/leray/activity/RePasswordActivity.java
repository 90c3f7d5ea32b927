/*
 * Second step of password recovery. It takes the phone number passed in by lauch, asks for the new
 * password twice and sends it with NetWorkFactory_2.resetPwd. A 200 response sets RESULT_OK and
 * closes the screen, so the caller that used ReQ can react; the server message is shown as a toast
 * either way.
 */
package valmenex.com.leray.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;

import valmenex.com.leray.R;
import valmenex.com.leray.util.LoginUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPassword1;
    private EditText etPassword2;
    private TextView tvSuccee;
    private String strPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_password);
        // Set by lauch; stays null if the intent has no such extra.
        strPhone = getIntent().getStringExtra("strPhone");
        initView();

    }


    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("忘记密码");
        titleBar.autoSize();

        etPassword1 = (EditText) findViewById(R.id.single_repassword);
        etPassword2 = (EditText) findViewById(R.id.single_repassword_retrun);
        tvSuccee = (TextView) findViewById(R.id.single_forget_succee);
        tvSuccee.setOnClickListener(this);

        // Both LoginUtils listeners on the confirmation field are given tvSuccee, and the focus
        // listener also gets the first password field.
        etPassword2.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, tvSuccee, LoginUtils.INACCPUNT));
        etPassword2.setOnFocusChangeListener(LoginUtils.PassWordEditSeting(etPassword1, null, tvSuccee));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.single_forget_succee) {
            String retrunPass = etPassword2.getText().toString();
            String password = etPassword1.getText().toString();
            //密码长度6到16位且两次输入一致
            boolean passwordValid = !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16 && password.equals(retrunPass);
            if (passwordValid) {
                upNewPassword(retrunPass);
            } else {
                showToast("密码有误，请确认密码。");
            }
        }
    }


    private void upNewPassword(String password) {
        NetWorkFactory_2.resetPwd(mContext, strPhone, password, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // An empty body is ignored. A body that is not valid JSON or lacks msg or code is
                // only printed as a stack trace.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String msg = json.getString("msg");
                        int code = json.getInt("code");
                        // The result is set before finish so the caller receives RESULT_OK; the
                        // toast is still shown afterwards.
                        if (code == 200) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        showToast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 启动当前界面 用于上个界面的启动
     */
    public static void lauch(BaseActivity activity, String strPhone) {
        Intent mIntent = new Intent(activity, RePasswordActivity.class);
        mIntent.putExtra("strPhone", strPhone);
        // Uses ReQ (1253) as the request code, so the caller's onActivityResult sees this code
        // together with RESULT_OK after a successful reset.
        activity.startActivityForResult(mIntent, ReQ);
    }

    public static final int ReQ = 1253;
}
