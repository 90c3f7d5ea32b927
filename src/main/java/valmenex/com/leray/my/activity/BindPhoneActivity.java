/*
 * Lets the user bind or unbind a phone number with an SMS verification code. lauch stores a type
 * extra, onCreate reads it and initView picks the title and hint visibility from it. The type only
 * changes the screen; both modes send the same bindPhone request. The code button checks the
 * phone, disables itself and asks LoginUtils.getCode for a code. The next button checks the phone
 * and a six-character code, then calls bindPhone, which on a 200 result writes the new phone into
 * the cached user data and closes the activity.
 */
package valmenex.com.leray.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.util.MethodBean_2;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.util.LoginUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{

    public static final int UNBIND = 1;
    public static final int BIND = 2;
    private int type;
    private TextView tvSuccess;
    private EditText etBindPhone, etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // When the extra is missing it falls back to 2 (BIND), so only an explicit 1 shows the
        // unbind hint and title.
        type = getIntent().getIntExtra("type", 2);
        initView();
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        RelativeLayout hintLayout = findViewById(R.id.bindPhone_HintLayout);
        titleBar.autoSize();
        // UNBIND shows the unbind title and hint, and any other type shows the bind title; both go
        // through the same bindPhone request.
        if (type == UNBIND) {
            hintLayout.setVisibility(View.VISIBLE);
            titleBar.setTitle("手机解绑");
        }else {
            hintLayout.setVisibility(View.GONE);
            titleBar.setTitle("手机绑定");
        }

        tvSuccess = findViewById(R.id.tvUnBindPhone_Next);
        tvSuccess.setOnClickListener(this);
        tvCodeTime = findViewById(R.id.bindPhone_code);
        tvCodeTime.setOnClickListener(this);

        etBindPhone = findViewById(R.id.bindPhone_et);

        etCode = findViewById(R.id.single_forget_etCode);
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, tvSuccess, 3072));
    }

    /**
     * Callers pass UNBIND or BIND; it is stored under the "type" key that onCreate reads back.
     */
    public static void lauch(BaseActivity mContext, int type) {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, although the code button uses only the phone.
        String phone = etBindPhone.getText().toString();
        String code = etCode.getText().toString();

        switch (v.getId()) {
            case R.id.tvUnBindPhone_Next://下一步
                // Unlike the code button branch, this branch shows no toast of its own when
                // isPhone rejects the number.
                if (!MethodBean_2.isPhone(phone, mContext)) {
                    return;
                }
                // The code must be exactly six characters: "12345" and "1234567" are both
                // rejected. Only the length is checked, not whether the characters are digits.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("验证码有误.");
                    return;
                }
                bindPhone(phone, code);

                break;
            case R.id.bindPhone_code:
                if(!MethodBean_2.isPhone(phone, mContext)) {
                    showToast("手机号规则不正确。");
                    return;
                }
                // The button is disabled before the request so repeated taps cannot send more
                // requests. The failure path and every non-200 reply enable it again.
                tvCodeTime.setEnabled(false);
                getCode(phone);
                break;

        }
    }

    private void getCode(String mobile) {
        LoginUtils.getCode(mContext, mobile, 2, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String msg) {
                // Only code 200 posts minuteTimer on myHandler with a 1000 ms delay, and the
                // button stays disabled. Any other code enables it again at once. The server
                // message is shown in both cases.
                if (code == 200) {
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvCodeTime.setEnabled(true);
                }
                showToast(msg);
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                tvCodeTime.setEnabled(true);
                showToast(strMsg);
            }
        });
    }

    private void bindPhone(final String strPhone, String code) {
        NetWorkFactory_2.bindPhone(mContext, strPhone, code, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                if(result != null && result.getCode() == 200){
                    // The cached user object is read before the cache is cleared, so the same
                    // object, now holding the new phone, is what gets saved back.
                    PersonDataBean userData = UserDataManager.getInstance().getUserData(mContext);
                    userData.setPhone(strPhone);
                    UserDataManager.getInstance().clearUserData();
                    UserDataManager.getInstance().saveUserData(userData);
                    // The activity closes only on success. On any failure it stays open with the
                    // entered phone and code.
                    finish();
                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onDone() {

            }
        });
    }
}
