/*
 * Lets the user bind a phone number to the current account. The user enters a phone number,
 * requests a verification code, then submits the phone and code in a binding request. On success
 * the phone is stored in the locally saved user data and the screen finishes with RESULT_OK. The
 * title bar hides the back button and offers a skip text that closes the screen without binding.
 * strPhone and strCode are re-read from the inputs by onClick and checkInput before each request,
 * and the agreement link in the text opens a user agreement URL fetched from the server.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.editor.SimTraBackEventEditText;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class AccountUpgradeActivity extends BaseActivity implements View.OnClickListener {

    private SimTraBackEventEditText etPhone;
    private SimTraBackEventEditText etCode;
    private String strPhone;
    private String strCode;
    private CheckBox checkBox;
    /**
     * Set while the agreement URL request is in flight, so repeated taps on the link start no
     * second request; onWin and onFailed clear it.
     */
    private boolean serviceClick;

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountUpgradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_upgrade);
        initView();
    }

    private void initView() {
        CustomTitleBar ctb = (CustomTitleBar) findViewById(R.id.titlebar);
        // With back hidden, the skip text is the way out. Skip only calls finish, so no result is
        // set and a caller started for result gets the default RESULT_CANCELED.
        ctb.getBack().setVisibility(View.GONE);
        ctb.setTitle("升级账号");
        ctb.setTvRightText("跳过", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView view) {
                finish();
            }
        });
        ctb.autoSize();

        LRTextView tvPrivacy = (LRTextView) findViewById(R.id.tv_privacy);
        String signDeal = getString(R.string.sign_deal);
        //协议
        ClickableSpan dealSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Clearing the highlight color removes the tint the TextView would otherwise draw
                // behind the tapped span.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
                }
                if (serviceClick) {
                    return;
                }
                serviceClick = true;
                // Requests the clause URL with type 0 and opens it in WebViewActivity under the
                // user agreement title. The page opens only when the response carries a non-empty
                // URL; otherwise the tap shows nothing.
                NetWorkFactory_2.getClauseUrl(mContext, 0, new RequestService.ObjectCallBack<ClauseBean>() {
                    @Override
                    public void onWin(BaseBean<ClauseBean> baseBean) {
                        serviceClick = false;
                        boolean success = baseBean != null && baseBean.getData() != null && !TextUtils.isEmpty(baseBean.getData().getUrl());
                        if (success) {
                            String url = baseBean.getData().getUrl();
                            WebViewActivity.lauch(mContext,
                                    "用户协议", url, url, url, "", "", 1);
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        serviceClick = false;
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }


                    @Override
                    public void onDone() {

                    }


                    @Override
                    public boolean onObjectCache(BaseBean<ClauseBean> result) {
                        return false;
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link without an underline and in color_50abff, so it stands apart from
                // the rest of the sentence.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            }
        };
        SpannableStringBuilder spannableString = new SpannableStringBuilder(signDeal);
        // Makes only the last six characters of sign_deal clickable; for a 20-character string the
        // span covers indexes 14 to 20. The string must have at least six characters, or setSpan
        // throws on the negative start.
        spannableString.setSpan(dealSpan, signDeal.length() - 6, signDeal.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        etPhone = (SimTraBackEventEditText) findViewById(R.id.sign_phone);
        etCode = (SimTraBackEventEditText) findViewById(R.id.edt_code);
        tvCodeTime = (LRTextView) findViewById(R.id.tv_get_code);
        tvCodeTime.setOnClickListener(this);
        findViewById(R.id.btn).setOnClickListener(this);
        checkBox = (CheckBox) findViewById(R.id.cb_privacy);
        // The agreement box starts checked, so checkInput's last test passes unless the user
        // unticks it.
        checkBox.setChecked(true);

    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // The button is disabled before the request so a second code request cannot start
        // meanwhile. A failure or a non-200 retCode enables it again. On 200 it stays disabled and
        // minuteTimer is posted to run after 1000 ms.
        tvCodeTime.setEnabled(false);
        LoginUtils.getCode(mContext, strPhone, 2, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int retCode, String retMsg) {
                // This flag is set on every onSucceed call, whatever retCode is, and the server
                // message is shown in both branches.
                LoginUtils.isVisity = true;
                if (retCode == 200) {
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvCodeTime.setEnabled(true);
                }
                showToast(retMsg);
            }

            @Override
            public void onFailed(int retCode, String retMsg) {
                tvCodeTime.setEnabled(true);
                showToast(retMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reads the phone field again and requests a code only when MethodBean.isPhone accepts the
        // number.
        if (id == R.id.tv_get_code) { //获取验证码
            if (etPhone.getText() != null)
                strPhone = etPhone.getText().toString();
            if (MethodBean.isPhone(strPhone, mContext))
                getCheckCode();
        } else if (id == R.id.btn) {
            // bindPhone receives strPhone and strCode as checkInput has just re-read them, so the
            // values sent match the fields at the moment of the tap.
            if (checkInput()) {
                bindPhone(strPhone, strCode);
            }
        }
    }

    /**
     * Runs the checks in order: phone format, non-empty code, then the agreement box. The first
     * failure stops the rest, and the last two checks show a toast. TextUtils.isEmpty treats an
     * empty code and a null code alike.
     */
    private boolean checkInput() {
        if (etPhone.getText() != null)
            strPhone = etPhone.getText().toString();
        if (!MethodBean.isPhone(strPhone, mContext))
            return false;
        if (etCode.getText() != null)
            strCode = etCode.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            showToast("验证码不能为空");
            return false;
        }
        if (!checkBox.isChecked()) {
            showToast("请先同意乐鱼用户协议");
            return false;
        }
        return true;
    }

    /**
     * 绑定手机号
     */
    private void bindPhone(final String phone, String code) {
        // The response is a raw JSON string with an integer code and a string msg; code 200 means
        // the phone was bound.
        NetWorkFactory_2.bindPhone(mContext, phone, code, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 200) {
                        // Writes the new phone into the saved user data, so other screens can read
                        // the bound number without another request.
                        UserBean userData = UserDataManager.getInstance().getUserData(mContext);
                        userData.setPhone(phone);
                        UserDataManager.getInstance().saveUserData(userData);
                        // RESULT_OK tells a caller started for result that binding succeeded;
                        // skipping or backing out leaves the default result.
                        AccountUpgradeActivity.this.setResult(RESULT_OK);
                        mContext.showToast(msg);
                        finish();
                    } else {
                        mContext.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network errors show the exception message as a toast, and the user may submit
                // again.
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

}
