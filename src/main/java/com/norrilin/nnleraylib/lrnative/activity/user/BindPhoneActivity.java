/*
 * Binds a phone number to the signed-in user: the user types a number, requests a verification
 * code, then submits the number and code. onClick checks the number with MethodBean.isPhone before
 * either request. getCode keeps the code button disabled while the request is out and posts
 * minuteTimer on success. bindPhone, on a 200 reply, stores the phone on the cached user and
 * finishes with RESULT_OK.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText etBindPhone;

    private EditText etCode;

    private LRTextView tvSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();
    }

    /**
     * Hides the hint layout, sends clicks on the submit and code buttons to onClick, and attaches
     * a LoginUtils watcher to the code field together with tvSuccess.
     */
    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        RelativeLayout bindPhone_hintLayout = findViewById(R.id.bindPhone_HintLayout);
        titleBar.autoSize();
        bindPhone_hintLayout.setVisibility(View.GONE);
        titleBar.setTitle("手机绑定");

        tvSuccess = findViewById(R.id.tvUnBindPhone_Next);
        tvSuccess.setOnClickListener(this);

        tvCodeTime = findViewById(R.id.bindPhone_code);
        tvCodeTime.setOnClickListener(this);

        etBindPhone = findViewById(R.id.bindPhone_et);

        etCode = findViewById(R.id.single_forget_etCode);
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, tvSuccess, 3072));
    }

    /**
     * The caller gets RESULT_OK only after a successful bind; the int parameter is passed on as
     * the request code.
     */
    public static void lauch(BaseActivity mContext, int resultCode) {
        mContext.startActivityForResult(new Intent(mContext, BindPhoneActivity.class), resultCode);
    }

    /**
     * Started without a result, so the RESULT_OK set after a bind reaches no caller.
     */
    public static void lauch(BaseActivity mContext) {
        mContext.startActivity(new Intent(mContext, BindPhoneActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, so each branch checks the current text.
        String phone = etBindPhone.getText().toString();
        String code = etCode.getText().toString();
        int id = v.getId();
        if (id == R.id.tvUnBindPhone_Next) {
            hideKeybord();
            // An invalid number stops here, so no request is sent.
            if (!MethodBean.isPhone(phone, mContext)) {
                return;
            }
            // Only emptiness is checked locally; whether the code is right is left to the bind
            // request.
            if (TextUtils.isEmpty(code)) {
                showToast("验证码有误.");
                return;
            }
            bindPhone(phone, code);
        } else if (id == R.id.bindPhone_code) {
            hideKeybord();
            if (!MethodBean.isPhone(phone, mContext)) {
                return;
            }
            // Disabled before the request so repeated taps send only one code request; getCode's
            // callbacks enable it again when a request does not succeed.
            tvCodeTime.setEnabled(false);
            getCode(phone);
        }
    }

    /**
     * On a reply code of 200, minuteTimer is posted to run after 1000 ms and the button stays
     * disabled; any other code enables the button at once. The message is shown in both cases,
     * while onFailed only re-enables the button and shows nothing.
     */
    private void getCode(String phone) {
        LoginUtils.getCode(mContext, phone, 2, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                if (code == 200)
                    myHandler.postDelayed(minuteTimer, 1000);
                else
                    tvCodeTime.setEnabled(true);
                showToast(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                tvCodeTime.setEnabled(true);
            }

        });
    }

    /**
     * Sends phone and code and parses the reply as JSON with an integer code and a string msg. On
     * 200 the cached user from UserDataManager gets the new phone and is saved before the screen
     * closes with RESULT_OK; other codes show msg. A reply lacking either field throws
     * JSONException, which is only printed, so the screen stays open with no message.
     */
    private void bindPhone(final String phone, String code) {
        NetWorkFactory_2.bindPhone(mContext, phone, code, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        UserBean bean = UserDataManager.getInstance().getUserData(mContext);
                        bean.setPhone(phone);
                        UserDataManager.getInstance().saveUserData(bean);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        mContext.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show the exception message; the screen stays open for another
                // try.
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

            // Returning false means a cached response is not used and the request goes to the
            // network.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });

    }

}
