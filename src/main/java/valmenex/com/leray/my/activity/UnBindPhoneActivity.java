/*
 * Removes the phone number from the signed-in account in two steps that share one click handler.
 * Each tap first checks the phone field, and nothing else happens if that check fails. The code
 * button asks LoginUtils for an SMS code of type 3 and holds itself disabled while the request is
 * pending. The next button sends the phone and code to NetWorkFactory_2.unBindPhone. On a 200
 * answer the stored UserBean is saved with an empty phone before the screen finishes.
 */
package valmenex.com.leray.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import valmenex.com.leray.R;

/**
 * 解绑手机号：短信验证码（CodeType 3）通过后解绑，成功时返回RESULT_OK
 */
public class UnBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;

    /**
     * The int is the request code; PersonalInfoActivity refreshes the phone label on RESULT_OK.
     */
    public static void lauch(BaseActivity mContext, int requestCode) {
        mContext.startActivityForResult(new Intent(mContext, UnBindPhoneActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the bind-phone layout, so the title and the hint block are set here rather than
        // in the layout.
        setContentView(R.layout.activity_bind_phone);
        titleBar = findViewById(R.id.titleBar);
        titleBar.autoSize();
        titleBar.setTitle("手机解绑");
        findViewById(R.id.bindPhone_HintLayout).setVisibility(View.VISIBLE);
        LRTextView tvNext = findViewById(R.id.tvUnBindPhone_Next);
        tvNext.setOnClickListener(this);
        // titleBar, tvCodeTime, myHandler, minuteTimer and mContext are not declared in this
        // class, so they come from BaseActivity.
        tvCodeTime = findViewById(R.id.bindPhone_code);
        tvCodeTime.setOnClickListener(this);
        etPhone = findViewById(R.id.bindPhone_et);
        etCode = findViewById(R.id.single_forget_etCode);
        // The next button is handed to the watcher that LoginUtils builds for the code field.
        etCode.addTextChangedListener(LoginUtils.PassWordEditSeting1(null, tvNext, 3072));
    }

    @Override
    public void onClick(View v) {
        // Both fields are read before branching, so the phone check below guards the code request
        // and the unbind request alike.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        hideKeybord();
        if (!MethodBean.isPhone(phone, mContext)) {
            return;
        }
        if (v.getId() == R.id.bindPhone_code) {
            // Disabled before the request so a second tap cannot send another one. It is
            // re-enabled only on a non-200 answer or a failure. On 200 it stays disabled and
            // minuteTimer is posted one second later.
            tvCodeTime.setEnabled(false);
            LoginUtils.getCode(mContext, phone, 3, new LoginUtils.onCodeListener() {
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
                    showToast(msg);
                }
            });
        } else if (v.getId() == R.id.tvUnBindPhone_Next) {
            // Only emptiness is checked here, and any non-empty code goes to the server.
            if (TextUtils.isEmpty(code)) {
                showToast("验证码有误.");
                return;
            }
            unBindPhone(phone, code);
        }
    }

    private void unBindPhone(String phone, String code) {
        // onCache returns false, so a cached body is not taken as the answer. onCancelled and
        // onFinished do nothing.
        NetWorkFactory_2.unBindPhone(mContext, phone, code, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // On 200 the stored user loses its phone before the screen closes, so the
                    // caller reads the unbound state.
                    if (jsonObject.getInt("code") == 200) {
                        UserBean bean = UserDataManager.getInstance().getUserData(mContext);
                        bean.setPhone("");
                        UserDataManager.getInstance().saveUserData(bean);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // For any code other than 200, the server's msg is shown and the screen
                        // stays open with its fields intact.
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code or msg, is only logged. The user
                    // sees no toast and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show the exception's message, and the saved user is left
                // unchanged.
                showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
