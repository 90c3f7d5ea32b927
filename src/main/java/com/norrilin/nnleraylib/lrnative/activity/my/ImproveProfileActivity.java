/*
 * Collects a nickname, a password and an optional avatar to complete a user profile after login,
 * then sends them to the server. A picked image path is stored in mAvatarPath and decides the
 * submit path. With no avatar, actionDone calls updateProfile directly. With an avatar,
 * uploadAvatar and uploadFiled upload it first, and updateProfile runs only from the upload
 * success callback. Both paths share the llLoading overlay, which stays visible until the profile
 * request finishes or the upload fails.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.editor.SimTraEditText;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.List;

public class ImproveProfileActivity extends BaseActivity implements View.OnClickListener {
    private LRImageView ivHead;
    private UserBean mUserInfo;
    private String mAvatarPath;
    private SimTraEditText edtName;
    private SimTraEditText edtPwd;
    private LRTextView tvDone;
    private String mAvatarUrl = null;
    private TextView tvProgress;
    private LinearLayout llLoading;

    /**
     * The user is attached only when it and its id are non-null. Otherwise loadIntentData finds no
     * extra, mUserInfo stays null, and every later local save or nickname update is skipped.
     */
    public static void launch(Context context, UserBean user) {
        Intent intent = new Intent(context, ImproveProfileActivity.class);
        if (user != null && user.getUserId() != null) {
            intent.putExtra("userInfo", user);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_profile);
        // Reads the intent before initView so the user data is cached before any click can trigger
        // an upload or profile update.
        loadIntentData();
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_head == id) {
            // 选择头像，结果以请求码 3 返回
            OperationManagementTools.appRove(mContext, 3, 1, 3, 5120, false);
        } else if (R.id.tv_done == id) {
            actionDone();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the avatar picker, is handled. data is null when the picker returns
        // nothing, and that case leaves the current avatar unchanged.
        switch (requestCode) {
            case 3:
                if (data == null) return;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // Only compressed entries are taken, and a later one overwrites an earlier
                    // one. If no entry is compressed, mAvatarPath and the image keep their
                    // previous values.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        if (localMedia.isCompressed()) {
                            String filePath = localMedia.getPath();
                            mAvatarPath = filePath;
                            ivHead.loadRoundImageWithDefault(filePath, R.drawable.ic_add_head_image);
                        }
                    }
                }
                break;
        }
    }

    private void loadIntentData() {
        Serializable serializable = getIntent().getSerializableExtra("userInfo");
        // The instanceof check also covers a missing extra, because null fails it.
        if (serializable instanceof UserBean) {
            mUserInfo = (UserBean) serializable;
        }
        if (mUserInfo != null) {
            UserDataManager.getInstance().saveUserData(mUserInfo);
        }

    }

    private void initView() {
        /* 界面加载 */
        llLoading = findViewById(R.id.llLoading);
        llLoading.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout llProgress = findViewById(R.id.ll_progress);
        llProgress.setBackgroundResource(R.drawable.bg_loading_login);
        LRTextView tvTip = findViewById(R.id.tipTextView);
        tvTip.setText("请稍后...");
        tvTip.setTextColor(Color.WHITE);
        // The overlay starts hidden. showLoadingDialog and hideLoadingDialog toggle only its
        // visibility, so llLoading must be assigned here before either runs.
        llLoading.setVisibility(View.GONE);
        /* 标题栏 */
        initToolbar();
        /* 标题 */
        LRTextView tvTitle = findViewById(R.id.tv_title);
        MethodBean.setTextViewSize_36(tvTitle);
        MethodBean.setMargin(tvTitle, style_2.DP_32, style_2.DP_22, style_2.DP_32, 0);

        LRTextView tvContent = findViewById(R.id.tv_descriptions);
        MethodBean.setTextViewSize_28(tvContent);
        MethodBean.setMargin(tvContent, style_2.DP_32, style_2.DP_4, style_2.DP_32, 0);

        ivHead = findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        MethodBean.setLayoutSize(ivHead, style_2.DP_52, style_2.DP_52);
        MethodBean.setMargin(ivHead, 0, style_2.DP_64, style_2.DP_32, 0);
        setLeftTextStyle(findViewById(R.id.tv_head), true);
        setLeftTextStyle(findViewById(R.id.tv_nick_name), false);
        setLeftTextStyle(findViewById(R.id.tv_pwd), false);

        edtName = findViewById(R.id.edt_name);
        setEditorStyle(edtName);
        edtPwd = findViewById(R.id.edt_pwd);
        setEditorStyle(edtPwd);

        setLineStyle(findViewById(R.id.v_line_head));
        setLineStyle(findViewById(R.id.v_line_name));
        setLineStyle(findViewById(R.id.v_line_pwd));

        tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        tvDone.setPadding(0, style_2.DP_11, 0, style_2.DP_10);
        MethodBean.setTextViewSize_32(tvDone);
        MethodBean.setMargin(tvDone, style_2.DP_32, style_2.DP_92, style_2.DP_32, 0);
        /* 进度 */
        tvProgress = findViewById(R.id.tv_progress);
        tvProgress.setVisibility(View.INVISIBLE);
        tvProgress.setTextColor(Color.WHITE);
        MethodBean.setTextViewSize_24(tvProgress);
    }

    private void initToolbar() {
        CustomTitleBar toolbar = findViewById(R.id.toolbar);
        // Skipping sends the login and profile-update broadcasts and closes the screen without
        // sending anything to the server.
        toolbar.setTvRightText("跳过", view -> {
            //发送登录广播
            BroadCastUtils.sendLoginAction(mContext);
            BroadCastUtils.sendUpdateUserProfileAction(mContext);
            finish();
        });
        LRTextView tvRightText = toolbar.getTvRightText();
        tvRightText.setTextColor(Color.parseColor("#999999"));
        MethodBean.setTextViewSize_28(tvRightText);
        toolbar.autoSize();
    }

    private void setLeftTextStyle(LRTextView target, boolean isFirst) {
        // The first label gets no top margin and the others get DP_38, which spaces the rows below
        // the avatar.
        MethodBean.setMargin(target, style_2.DP_32, isFirst ? 0 : style_2.DP_38, 0, 0);
        MethodBean.setTextViewSize_28(target);
    }

    private void setLineStyle(View line) {
        MethodBean.setMargin(line, style_2.DP_32, style_2.DP_9, style_2.DP_32, 0);
    }

    private void setEditorStyle(EditText editText) {
        MethodBean.setMargin(editText, style_2.DP_16, 0, style_2.DP_32, 0);
        MethodBean.setTextViewSize_28(editText);
    }

    /**
     * Checks run in order: nickname, empty password, then at least six characters. A
     * five-character password stops at the third check.
     */
    private void actionDone() {
        if (TextUtils.isEmpty(edtName.getText())) {
            showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText())) {
            showToast("请输入6~16位密码");
            return;
        }
        if (edtPwd.getText().length() < 6) {
            showToast("密码不能少于6位");
            return;
        }

        // Without an avatar, the overlay is shown here. uploadAvatar shows it itself, so both
        // branches display it exactly once before the network call.
        if (TextUtils.isEmpty(mAvatarPath)) {
            showLoadingDialog();
            updateProfile();
        } else {
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        showLoadingDialog();
        UploadFiledBean filedBean = new UploadFiledBean();
        filedBean.mLocalOrigal = mAvatarPath;
        if (!mAvatarPath.startsWith("file://")) {
            mAvatarPath = "file://" + mAvatarPath;
        }
        filedBean.pos = 1;
        filedBean.mLocalUrl = mAvatarPath;
        // A new bean is built on every submit, so its status is always 1 here. uploadFiled then
        // moves it to 4 before the upload starts.
        filedBean.mUploadStatus = 1;
        uploadFiled(filedBean);
    }

    private void uploadFiled(UploadFiledBean uploadFiledBean) {
        // Statuses 3 (uploaded) and 4 (in progress) are set by this method and its callbacks. A
        // status-2 bean (failed earlier) becomes 6 on retry, and any other status becomes 4. For
        // example, 1 becomes 4, then 3 on success or 2 on failure.
        if (uploadFiledBean == null) return;
        // 状态 3、4、5 时不再上传
        if (uploadFiledBean.mUploadStatus == 3
                || uploadFiledBean.mUploadStatus == 4
                || uploadFiledBean.mUploadStatus == 5) {
            return;
        }
        // Shows the local image at once, before the upload result is known.
        ivHead.loadRoundImageWithDefault(uploadFiledBean.mLocalUrl, R.drawable.ic_add_head_image);
        if (uploadFiledBean.mUploadStatus == 2) {
            uploadFiledBean.mUploadStatus = 6;
        } else {
            uploadFiledBean.mUploadStatus = 4;
        }

        FilesUpload.uploadAvatar(mContext, uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
            @Override
            public void onSuccess(String url, String localOrigal) {
                uploadFiledBean.mUploadStatus = 3;
                uploadFiledBean.mLocalOrigal = localOrigal;
                if (mUserInfo != null) {
                    // The stored head image is set from the second callback argument, not from
                    // url. The user is saved before the profile request so the cached avatar is
                    // kept even if that request fails.
                    mUserInfo.setHeadImageUrl(localOrigal);
                    UserDataManager.getInstance().saveUserData(mUserInfo);
                }
                // The overlay is left visible here. updateProfile's onDone hides it once the
                // profile request ends.
                updateProfile();
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingDialog();
                // Marks the bean as failed and restores the placeholder, so the user has to pick
                // and submit again.
                uploadFiledBean.mUploadStatus = 2;
                ivHead.setImageResource(R.drawable.ic_add_head_image);
                showToast("头像上传失败");
            }

            @Override
            public void onProcess(long current, long total) {
                // The total > 0 guard avoids dividing by zero. For example, 512 of 2048 bytes
                // gives a progress of 0.25.
                if (total > 0) {
                    Log.e("Thread", "" + Thread.currentThread());
                    float currentPrecent = (float) current / total;
                    uploadFiledBean.mProgress = currentPrecent;
                }
                // mLastUploadTimes is refreshed at most once every 2000 ms, however often progress
                // is reported.
                if (System.currentTimeMillis() - uploadFiledBean.mLastUploadTimes > 2000) {
                    uploadFiledBean.mLastUploadTimes = System.currentTimeMillis();
                }
            }
        });
    }

    private void updateProfile() {
        // The nickname is trimmed but the password is sent exactly as typed, including spaces.
        String nickName = edtName.getText().toString().trim();
        String pwd = edtPwd.getText().toString();
        NetWorkFactory_2.improveUserProfile(this, nickName, pwd, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                // Status 1 counts as success. Only then is the local nickname saved and broadcast
                // and the screen closed. For any other status, the server's message is shown and
                // the user stays on the screen.
                if (result.getStatus() == 1) {
                    //更新用户信息
                    if (mUserInfo != null) {
                        mUserInfo.setNickName(nickName);
                        UserDataManager.getInstance().saveUserData(mUserInfo);
                        BroadCastUtils.sendUpdateUserProfileAction(mContext);
                    }
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                showToast(error.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
                // Hides the overlay that was shown before either submit path. It is not hidden in
                // onWin or onFailed, so the hiding is done in this one place.
                hideLoadingDialog();
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> objectResult) {
                // Returns false for every cached result it is given.
                return false;
            }
        });
    }

    private void showLoadingDialog() {
        llLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingDialog() {
        llLoading.setVisibility(View.GONE);
    }
}
