/*
 * Drives the forgot-password screen: the user enters a phone number, requests a verification code,
 * then submits the code for checking. Tapping the code button validates the phone with
 * MethodBean_2.isPhone, disables the button and calls getCheckCode. getCheckCode re-enables the
 * button on a reported failure, or posts minuteTimer through myHandler on success. Tapping the
 * confirm button runs codeValid, which checks the code and phone locally, sends them to
 * NetWorkFactory_2.codeValid with type 5, and opens RePasswordActivity with the phone number when
 * the server answers 200.
 */
package valmenex.com.leray.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.util.MethodBean_2;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.util.LoginUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.net.RequestBuilderUtil_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *            说明：忘记密码
 **/
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etCode;
    /**
     * Last phone number read from etPhone. Both tap handlers overwrite it, and the codeValid
     * callback reads it again when the response arrives.
     */
    private String strPhone;

    /**
     * Starts this screen with a plain startActivity, so no result is delivered back to the caller.
     */
    public static void lauch(BaseActivity context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    /**
     * Binds the title bar, both inputs and the two tappable text views. The confirm view is handed
     * to both LoginUtils listeners attached to the code field.
     */
    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("忘记密码");
        titleBar.autoSize();
        etPhone = (EditText) findViewById(R.id.single_forget_phone);
        etCode = (EditText) findViewById(R.id.single_forget_etCode);
        TextView successName = (TextView) findViewById(R.id.single_forget_succee);
        successName.setOnClickListener(this);
        tvCodeTime = (TextView) findViewById(R.id.single_forget_tvCode);
        tvCodeTime.setOnClickListener(this);
        // 设置验证码输入监听
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, successName, LoginUtils.INACCPUNT));
        // 设置验证码框焦点变化监听
        etCode.setOnFocusChangeListener(LoginUtils
                .PassWordEditSeting(etCode, null, successName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_forget_succee:// 校验验证码
                codeValid();
                break;
            case R.id.single_forget_tvCode:// 获取验证码
                // The button is disabled before the request so repeated taps cannot send another
                // request while one is pending. If the phone fails isPhone, nothing is sent and
                // the button stays enabled.
                strPhone = etPhone.getText().toString();
                if (MethodBean_2.isPhone(strPhone, mContext)) {
                    tvCodeTime.setEnabled(false);
                    getCheckCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验验证码
     */
    private void codeValid() {
        // An empty code is rejected before the phone is re-read, so the phone-format message only
        // appears once a code has been typed.
        String strCode = etCode.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            showToast("验证码不能为空.");
        } else {
            strPhone = etPhone.getText().toString();
            if (!MethodBean_2.isPhone(strPhone, mContext)) {
                showToast("手机格式有误.");
            } else {
                // Uses type 5, the same value getCheckCode passes to RequestBuilderUtil_2.getDode.
                NetWorkFactory_2.codeValid(mContext, 5, strCode, strPhone, new RequestService.ObjectCallBack<BaseBean>() {
                    @Override
                    public void onWin(BaseBean<BaseBean> result) {
                        // A null result is ignored without feedback. Any code other than 200 shows
                        // the server message and keeps the user on this screen.
                        if (result != null) {
                            if (result.getCode() == 200) {
                                RePasswordActivity.lauch(mContext, strPhone);// 重置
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
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        RequestService.getInstance(this).requestData(RequestBuilderUtil_2.getDode(strPhone, 5),
                new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        // Returning false means a cached response is not used, and the callback
                        // waits for the network result.
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Set as soon as any response body arrives and before it is parsed, so it
                        // is true even when the server reports an error code.
                        LoginUtils.isVisity = true;
                        try {
                            // The body is parsed by hand. Code 200 shows msg and posts minuteTimer
                            // one second later while the button stays disabled. Any other code
                            // re-enables the button and shows msg.
                            JSONObject parse = new JSONObject(result);
                            int code = parse.getInt("code");
                            String msg = parse.getString("msg");
                            if (code == 200) {
                                showToast(msg);
                                myHandler.postDelayed(minuteTimer, 1000);
                            } else {
                                tvCodeTime.setEnabled(true);
                                mContext.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network error re-enables the button so the user can request a code
                        // again.
                        tvCodeTime.setEnabled(true);
                        mContext.showToast(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1253 returning RESULT_OK closes this screen. Other results leave it
        // open.
        switch (requestCode) {

            case 1253:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }

    }
}
