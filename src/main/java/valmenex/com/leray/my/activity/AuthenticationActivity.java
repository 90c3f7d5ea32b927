/*
 * Collects identity verification input: name, phone, SMS code, ID number, and photos of both sides
 * of the ID card. Tapping the code button checks the phone, disables the button and asks
 * LoginUtils for a code; on a 200 reply it schedules minuteTimer, otherwise it re-enables the
 * button. The handler updates the button from messages whose arg1 holds the seconds left, or -1 to
 * reset. The two photo areas open a picker whose result comes back through onActivityResult and
 * fills the matching path fields. Commit checks the fields in a fixed order and shows a toast for
 * the first one that fails.
 */
package valmenex.com.leray.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.util.RegularUtils;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etPhone, etCode, edIdentity;
    private LRTextView tvGetCode, tvCommitInfo;
    private RelativeLayout rlFront, rlBack;
    private LRImageView ivFrontCard, ivBehindCard, ivFrontPlus, ivBehindPlus;
    /**
     * strFront and strVerso hold the bare file paths of the chosen photos; commit only checks
     * whether they are empty.
     */
    private String strName, strCode, strIdentity, strFront, strVerso;
    private boolean notPhone;
    /**
     * Request codes that tell onActivityResult which card side a picker result belongs to; their
     * only requirement is that they differ.
     */
    private static final int FRONT = 164;
    private static final int VERSO = 167;
    private String frontPath = null;
    private String versoPath = null;
    /**
     * Same value as the what code that handler reacts to.
     */
    public static final int CHANGE_TIME = 0x00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        initView();
        initData();
    }

    private String strPhone;

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("认证");
        titleBar.autoSize();
        etName = (EditText) findViewById(R.id.etName);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        edIdentity = (EditText) findViewById(R.id.edIdentity);
        rlFront = (RelativeLayout) findViewById(R.id.rlFront);
        rlFront.setOnClickListener(this);
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        tvGetCode = (LRTextView) findViewById(R.id.tvGetCode);
        tvGetCode.setOnClickListener(this);
        // tvCodeTime is pointed at the same code button.
        tvCodeTime = tvGetCode;
        tvCommitInfo = (LRTextView) findViewById(R.id.tvCommitInfo);
        tvCommitInfo.setOnClickListener(this);
        RelativeLayout rlDeleteCode = (RelativeLayout) findViewById(R.id.rlDeleteCode);
        ivFrontCard = (LRImageView) findViewById(R.id.ivFrontCard);
        ivBehindCard = (LRImageView) findViewById(R.id.ivBehindCard);
        ivBehindPlus = (LRImageView) findViewById(R.id.ivBehindPlus);
        ivFrontPlus = (LRImageView) findViewById(R.id.ivFrontPlus);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled. arg1 -1 restores the dark color and retry text and
            // re-enables the button; any other arg1 is shown grey as a count, so arg1 45 shows 45
            // followed by the seconds suffix.
            if (msg.what == 0) {
                if (msg.arg1 == -1) {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvGetCode.setText("重新获取");
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    tvGetCode.setText(msg.arg1 + "秒");
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                //加反面
                OperationManagementTools.appRove(this, VERSO, 1, 4, 102400, true);
                break;
            case R.id.rlFront:
                //加正面
                OperationManagementTools.appRove(this, FRONT, 1, 4, 102400, true);
                break;
            case R.id.tvGetCode:
                //获取验证码
                strPhone = etPhone.getText().toString();
                // An empty phone or one rejected by isPhoneLegal stops the request with a toast,
                // leaving the button enabled.
                notPhone = TextUtils.isEmpty(strPhone);
                if (notPhone) {
                    showToast("手机号为空");
                    return;
                }
                if (!RegularUtils.isPhoneLegal(strPhone)) {
                    showToast("手机号不符合规则");
                    return;
                }
                // Disabled before the network call so repeated taps cannot send duplicate code
                // requests; both callbacks re-enable it unless the reply code is 200.
                tvGetCode.setEnabled(false);
                getPhoneCode(strPhone);
                break;
            case R.id.tvCommitInfo:
                //提交
                strName = etName.getText().toString();
                strPhone = etPhone.getText().toString();
                strCode = etCode.getText().toString();
                strIdentity = edIdentity.getText().toString();
                notPhone = TextUtils.isEmpty(strPhone);
                boolean noName = TextUtils.isEmpty(strName);
                boolean noCodh = TextUtils.isEmpty(strCode);
                if (TextUtils.isEmpty(strIdentity)) {
                    showToast("身份证为空");
                    return;
                }
                if (!RegularUtils.isIDCard(strIdentity)) {
                    showToast("身份证不符合规则");
                    return;
                }
                if (noName) {
                    showToast("名字为空");
                    return;
                }
                if (notPhone) {
                    showToast("手机号为空");
                    return;
                }
                if (!RegularUtils.isPhoneLegal(strPhone)) {
                    showToast("手机号不符合规则");
                    return;
                }
                if (noCodh) {
                    showToast("验证码为空");
                    return;
                }
                // strFront and strVerso are set only in onActivityResult, so they stay empty until
                // a photo for that side has been picked.
                if (TextUtils.isEmpty(strFront)) {
                    showToast("身份证正面为空");
                    return;
                }
                if (TextUtils.isEmpty(strVerso)) {
                    showToast("身份证反面为空");
                    return;
                }
                break;
        }
    }

    /**
     * 获取手机验证码
     *
     * @param mobile
     */
    private void getPhoneCode(String mobile) {
        LoginUtils.getCode(mContext, mobile, 4, new LoginUtils.onCodeListener() {
            @Override
            public void onSucceed(int code, String message) {
                // 200 counts as success and starts the timer after 1000 ms. Any other code
                // re-enables the button. The server message is toasted in both cases.
                if (code == 200) {
                    myHandler.postDelayed(minuteTimer, 1000);
                } else {
                    tvGetCode.setEnabled(true);
                }
                showToast(message);
            }

            @Override
            public void onFailed(int code, String message) {
                tvGetCode.setEnabled(true);
                showToast(message);
            }
        });
    }

    /**
     * 获取用户返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored, so a photo chosen
        // earlier stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FRONT:
                    List<LocalMedia> selectFrontList = PictureSelector.obtainMultipleResult(data);
                    // An empty or null selection changes nothing, and only the first picked item
                    // is used.
                    if (selectFrontList != null && selectFrontList.size() > 0) {
                        LocalMedia media = selectFrontList.get(0);
                        String picFrontPath;
                        if (media.isCut()) {
                            picFrontPath = "file://" + media.getCutPath();
                            strFront = media.getCutPath();
                            frontPath = picFrontPath;
                        } else {
                            picFrontPath = "file://" + media.getPath();
                            strFront = media.getPath();
                            frontPath = picFrontPath;
                        }
                        ivFrontCard.loadImageWithDefault(picFrontPath, ConstantsBean.DEFAULTE_IMAGE);
                    }
                    break;
                case VERSO:
                    List<LocalMedia> selectVersoList = PictureSelector.obtainMultipleResult(data);
                    if (selectVersoList != null && selectVersoList.size() > 0) {
                        LocalMedia localMedia = selectVersoList.get(0);
                        String picVersoPath;
                        // Same path handling as the front side, writing strVerso and versoPath and
                        // updating the back preview.
                        if (localMedia.isCut()) {
                            picVersoPath = "file://" + localMedia.getCutPath();
                            strVerso = localMedia.getCutPath();
                            versoPath = picVersoPath;
                        } else {
                            picVersoPath = "file://" + localMedia.getPath();
                            strVerso = localMedia.getPath();
                            versoPath = picVersoPath;
                        }
                        ivBehindCard.loadImageWithDefault(picVersoPath, ConstantsBean.DEFAULTE_IMAGE);
                    }
                    break;
            }
        }
    }

    private void initData() {

    }

    public static void lauch(Context mContext) {
        mContext.startActivity(new Intent(mContext, AuthenticationActivity.class));
    }
}
