/*
 * Shows the signed-in user's profile and lets them edit it before saving it back to the server.
 * onCreate binds and sizes the views, fills the province/city lists from the cache or the network,
 * and then copies the stored UserBean into the views. Edits stay in the views until the save label
 * is pressed: checkData compares each view with userInfo, writes the differing values into
 * userInfo, and upUserData uploads it, stores the reply and finishes. Avatar picks are uploaded at
 * once, and selectPhotoBean's status decides whether a save may go ahead. Phone binding, password
 * and logout go through other activities or a confirmation dialog, and broadcasts re-run
 * initUserData.
 */
package valmenex.com.leray.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.user.CityBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.ForgetPasswordActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.BindPhoneActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomDialogNew;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.EasyPermissions;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MyEditText;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.view.CustomDialog;

/**
 * FUNCTION:个人资料
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private RelativeLayout rlHeadImg, rlNickName, rlSex, rlFavourite, rlCountry, rlAddr, rlGoodsAddress;
    private LRTextView tvLogout;
    /**
     * Profile loaded from UserDataManager. checkData changes it in place and upUserData sends it.
     * It is reloaded after bind/unbind results and when the receiver fires.
     */
    private UserBean userInfo;
    private LRTextView tvUserName, tvSex, tvFavourite, tvProvince, tvCountry;
    private LRImageView ivEditHead;
    private MyEditText etNickName, etDoMain;
    /**
     * Most recent avatar upload, null until a photo is picked. Its mUploadStatus blocks saving
     * while an upload is in flight, and its mLocalOrigal becomes the new head URL once the status
     * is 3.
     */
    private UploadFiledBean selectPhotoBean;
    //条件选择器
    private OptionsPickerView optionsPickerView;
    /**
     * Parallel to cityList: cityList.get(i) holds the cities of provinceNameList.get(i), which is
     * the two-level shape setPicker expects.
     */
    private List<String> provinceNameList = new ArrayList<>();//省的列表
    private List<List<String>> cityList = new ArrayList<>();//市的列表
    private List<CityBean.DataBean> dataList;
    /**
     * popFlag values for showCustomPopupWindow; they decide whether a chosen item goes to tvSex or
     * tvFavourite.
     */
    public static final int POPUPWINDOW_SEX = 2, POPUPWINDOW_FAVOURITE = 3;
    private EditText etSignature;
    private LRTextView tvBindPhoneNum;
    private CustomDialogNew mDialog;
    /**
     * Set only in initUserData, so a reload from the receiver resets it but an onActivityResult
     * reload does not.
     */
    private String savePhone;//存储进来的手机号；

    /**
     * Plain start without a request code, so no result comes back to the caller.
     */
    public static void lauch(Context mContext) {
        mContext.startActivity(new Intent(mContext,PersonalInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setFixAtionSize and initUserData, because both use the view
        // fields it assigns.
        setContentView(R.layout.activity_personal_info);
        initView();
        setFixAtionSize();
        // Fills provinceNameList and cityList, which showCountryPopup needs; a network fetch may
        // finish after the views are already shown.
        getProvinceData();//获取城市列表和省份列表
        initUserData();
    }

    /**
     * 获取省，城市列表
     */
    private void getProvinceData() {
        // Cache first. A null or empty cached list falls back to a network fetch, which saves its
        // result so the next opening reads the cache.
        List<CityBean.DataBean> mList = CacheManager.getCityList();
        boolean isOk = mList != null && mList.size() > 0;
        if (!isOk) {
            getNetCityList();
        } else {
            getCityList(mList);
        }
    }

    // dataList  :外层集合
    //        province ：省的名字
    //        cityGroup: 每一个对象，
    //               dataList：String        ：该对象的城市
    //

    private void getNetCityList() {
        // Only a non-empty reply is used. A failure only logs, leaving both lists empty, so
        // showCountryPopup then writes 未知 instead of opening a picker.
        NetWorkFactory_2.getCity(mContext, new RequestService.ListCallBack<CityBean.DataBean>() {
            @Override
            public void onWin(BaseListBean<CityBean.DataBean> bean) {
                boolean isOk = bean != null && bean.getData() != null && bean.getData().size() != 0;
                if (isOk) {
                    List<CityBean.DataBean> dataList = bean.getData();
                    // Saved before the lists are built so later openings skip the network.
                    CacheManager.saveCityList(dataList);
                    getCityList(dataList);
                }
            }


            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                LogUtils.e("城市列表获取失败");
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<CityBean.DataBean> result) {
                return false;
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getCityList(List<CityBean.DataBean> cityList) {
        // Appends to the fields instead of replacing them; each onCreate takes one of the two
        // paths, so the lists are filled at most once. Example: entries A with cities [a1, a2] and
        // B with [b1] give provinceNameList [A, B] and cityList [[a1, a2], [b1]].
        if (cityList != null && cityList.size() > 0) {
            for (CityBean.DataBean data : cityList) {
                provinceNameList.add(data.getProvince());
                List<String> cities = new ArrayList<>();
                List<CityBean.DataBean.CityGroupBean> group = data.getCityGroup();
                for (CityBean.DataBean.CityGroupBean d : group) {
                    cities.add(d.getCity());
                }
                // The parameter shadows the field of the same name, so this. is needed to reach
                // the field.
                this.cityList.add(cities);
            }
        }
    }


    /**
     * 获取动态界面数据
     */
    private void initUserData() {
        // Without stored user data it returns at once, and the views keep their layout defaults.
        userInfo = UserDataManager.getInstance().getUserData(mContext);
        if (userInfo == null) {
            return;
        }
        String strName = userInfo.getNickName();
        // A null or empty nickname becomes "", so the head-text helpers and the Glide fallback
        // always get a non-null name.
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            strName = "";
        }
        // A text avatar is shown only when there is no image URL but there is a name. In every
        // other case Glide loads the URL, and a failed load falls back to the text avatar.
        if (TextUtils.isEmpty(userInfo.getHeadImageUrl()) && !TextUtils.isEmpty(strName)) {
            showDefaultHeadIcon(strName);
        } else {
            final String finalStrName = strName;
            ivEditHead.loadCircleHeadWithListener(userInfo.getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    showDefaultHeadIcon(finalStrName);
                    // Returning true tells Glide the failure was handled, so it does not apply its
                    // own error handling to the target.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the loaded image on the view as usual.
                    return false;
                }
            });

        }
        // Stored values are set as hints, not text, so the fields stay empty until the user types;
        // checkData treats an empty field as unchanged.
        etNickName.setHint(userInfo.getNickName());
        tvUserName.setText(userInfo.getUserName());
        tvSex.setText(userInfo.getGender());
        if (!TextUtils.isEmpty(userInfo.getSignaTure())) {
            etSignature.setHint(userInfo.getSignaTure());
        }
        savePhone = userInfo.getPhone();
        // A stored "未绑定" counts as no phone. Otherwise the first three and last three characters
        // are kept around five asterisks, e.g. "13812345678" becomes "138*****678".
        if (!TextUtils.isEmpty(userInfo.getPhone()) && !userInfo.getPhone().equals("未绑定")) {
            String phone = userInfo.getPhone().substring(0, 3) + "*****" + userInfo.getPhone().substring(userInfo.getPhone().length() - 3, userInfo.getPhone().length());
            tvBindPhoneNum.setText(phone);
        } else {
            tvBindPhoneNum.setText("未绑定");
        }
        // The 未知 placeholder is skipped by checkData, so it is never saved as a hobby.
        if (TextUtils.isEmpty(userInfo.getHobby()))
            tvFavourite.setText("未知");
        else
            tvFavourite.setText(userInfo.getHobby());
        // With no province, the province label stays empty and the city shows 未知. A province
        // without a city shows the province plus 未知.
        if (TextUtils.isEmpty(userInfo.getProvince())) {
            tvProvince.setText("");
            tvCountry.setText("未知");
        } else {
            tvProvince.setText(userInfo.getProvince());
            if (TextUtils.isEmpty(userInfo.getCity()))
                tvCountry.setText("未知");
            else
            tvCountry.setText(userInfo.getCity());
        }
    }

    /**
     * Progress dialog for the save request, shown by checkData and dismissed in upUserData's onWin
     * and onFailed; it cannot be cancelled by back or an outside touch.
     */
    private CustomDialog upDataDiaLog;

    private LRTextView tvUserIcon;

    private void initView() {
        upDataDiaLog = new CustomDialog(mContext);
        upDataDiaLog.setCancelable(false);
        upDataDiaLog.setCanceledOnTouchOutside(false);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        etDoMain = (MyEditText) findViewById(R.id.etDoMain);
        etSignature = findViewById(R.id.etSignature);
        // The filter caps input at 30 characters. The watcher then toasts once the length reaches
        // 30, since 30 - 30 <= 0; at 29 characters nothing is shown.
        etSignature.setFilters(new InputFilter[]{MethodBean.getMaxTextLengthFilter(30, mContext)});
        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int curTextLen = s.toString().length();
                if ((30 - curTextLen) <= 0) {
                    showToast("已超过输入长度.");
                }
            }
        });
        LRTextView tv = titleBar.getTitle();
        MethodBean.setHeaderTextSize(tv);
        tv.setText("个人资料");
        LRTextView tvRight = titleBar.getTvRightText();
        MethodBean.setTextViewSize_28(tvRight);
        tvRight.setText("保存");
        // A click on the save label is handled in onClick, which hides the keyboard and runs
        // checkData.
        tvRight.setOnClickListener(this);
        titleBar.autoSize();
        rlHeadImg = (RelativeLayout) findViewById(R.id.rlHeadImg);
        tvUserName = (LRTextView) findViewById(R.id.tvUserName);
        rlNickName = (RelativeLayout) findViewById(R.id.rlNickName);
        rlNickName.setOnClickListener(this);
        rlSex = (RelativeLayout) findViewById(R.id.rlSex);
        rlSex.setOnClickListener(this);
        rlFavourite = (RelativeLayout) findViewById(R.id.rlFavourite);
        rlFavourite.setOnClickListener(this);
        rlCountry = (RelativeLayout) findViewById(R.id.rlCountry);
        rlCountry.setOnClickListener(this);
        rlAddr = (RelativeLayout) findViewById(R.id.rlAddr);
        rlAddr.setOnClickListener(this);
        tvLogout = (LRTextView) findViewById(R.id.tvLogout);
        tvLogout.setOnClickListener(this);
        tvSex = (LRTextView) findViewById(R.id.tvSex);
        // rlGoodsAddress holds the R.id.rlPassword row, so its clicks land in the rlPassword case:
        // a password change, or phone binding when no phone exists.
        rlGoodsAddress = (RelativeLayout) findViewById(R.id.rlPassword);
        rlGoodsAddress.setOnClickListener(this);
        tvFavourite = (LRTextView) findViewById(R.id.tvFavourite);
        ivEditHead = (LRImageView) findViewById(R.id.ivHeader);
        ivEditHead.setOnClickListener(this);
        etNickName = (MyEditText) findViewById(R.id.etNickName);
        tvBindPhoneNum = (LRTextView) findViewById(R.id.tvBindPhoneNum);
        tvBindPhoneNum.setOnClickListener(this);
        tvProvince = (LRTextView) findViewById(R.id.tvProvince);
        tvCountry = (LRTextView) findViewById(R.id.tvCountry);

        //绑定手机号码
        RelativeLayout rlBindPhoneNum = (RelativeLayout) findViewById(R.id.personal_bindPhoneLayout);
        rlBindPhoneNum.setOnClickListener(this);
        // Dialog shown after a successful unbind. Its tvBindPhone button goes through onClick to
        // the bind flow and dialog_back closes it; because it is not cancelable, only these
        // buttons close it.
        mDialog = new CustomDialogNew(mContext, R.layout.dialog);
        ImageView dialogBack = (ImageView) mDialog.getView().findViewById(R.id.dialog_back);
        LRTextView tvBindPhone = (LRTextView) mDialog.getView().findViewById(R.id.tvBindPhone);
        tvBindPhone.setOnClickListener(this);
        dialogBack.setOnClickListener(this);
        mDialog.setCancelable(false);

        // The receiver re-runs initUserData when a phone is bound elsewhere or the profile is
        // updated, so the shown data follows the stored user.
        IntentFilter mIntentFilter = new IntentFilter();
        BroadCastUtils.addBindPhone(mIntentFilter);
        BroadCastUtils.regist(this, broadReceiver, mIntentFilter);
        mIntentFilter.addAction("UPDATE_USER_PROFILE");
        BroadCastUtils.regist(this, broadReceiver, mIntentFilter);
        tvUserIcon = (LRTextView) findViewById(R.id.tv_usericon);
        tvUserIcon.setOnClickListener(this);
    }

    /**
     * Unregisters before finishing, so broadcasts stop reaching a screen that is closing.
     */
    @Override
    public void finish() {
        BroadCastUtils.unRegist(this,broadReceiver);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also released here for a screen destroyed without finish, e.g. on rotation.
        BroadCastUtils.unRegist(this, broadReceiver);
        super.onDestroy();
    }

    @Override
    protected void setFixAtionSize() {
        // Margins and text sizes come from style_2 dimensions through MethodBean helpers. The view
        // fields used here (tvLogout, tvUserName, etc.) must already be set by initView.
        MethodBean.setViewMarginWithLinear(false, (LinearLayout) findViewById(R.id.rlTopLayout), 0, 0, style_2.my_style_50, 0, style_2.my_style_50, 0);
        MethodBean.setViewMarginWithLinear(false, (LinearLayout) findViewById(R.id.rlMidLayout), 0, 0, style_2.my_style_50, 0, style_2.my_style_50, 0);
        MethodBean.setViewMarginWithLinear(false, (LinearLayout) findViewById(R.id.llBottom), 0, 0, style_2.my_style_50, 0, style_2.my_style_50, 0);
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvHeader));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvUserNameHint));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvName));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvSexHint));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvSignature));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvBindPhoneHint));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvPwdHint));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvDoMain));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvHobbyHint));
        MethodBean.setTextViewSize_26((LRTextView) findViewById(R.id.tvCityHint));
        MethodBean.setTextViewSize_26(tvLogout);
        MethodBean.setTextViewSize_26((TextView) findViewById(R.id.tvAddrHint));

        //资料都式图标的长宽
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivHeadMove), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivNickName), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivSex), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivBindPhoneNum), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivFavourite), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivCountry), style_2.my_style_17, style_2.my_style_32);
        MethodBean.setViewWidthAndHeightRelativeLayout(findViewById(R.id.ivAddr), style_2.my_style_17, style_2.my_style_32);

        //资料的数据显示
        LRTextView ivRightDoMain = (LRTextView) findViewById(R.id.ivRightDoMain);
        LRTextView tvBindPhoneNum = (LRTextView) findViewById(R.id.tvBindPhoneNum);
        MethodBean.setTextViewSize_22(ivRightDoMain);
        MethodBean.setTextViewSize_22(tvBindPhoneNum);

        MethodBean.setTextViewSize_22(tvUserName);
        MethodBean.setTextViewSize_22(tvSex);
        MethodBean.setTextViewSize_22(tvCountry);
        MethodBean.setTextViewSize_22(tvProvince);
        MethodBean.setTextViewSize_22(tvFavourite);

        // 输入框字体大小 ,有一定的影响
        etDoMain.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        etNickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        etSignature.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }


    /*上传数据
     */
    private void upUserData() {
        // Sends the whole userInfo, already updated by checkData, not just the changed fields.
        NetWorkFactory_2.upPresonInfo(mContext, userInfo, new RequestService.ObjectCallBack<UserBean>() {
            @Override
            public void onWin(BaseBean<UserBean> bean) {
                upDataDiaLog.dismiss();
                // Success needs a reply with code 200 and data. A reply with any other code shows
                // the server message and keeps the screen open.
                boolean isOk = bean != null && bean.getCode() == 200 && bean.getData() != null;
                if (isOk) {
                    UserBean data = bean.getData();
                    // When the server reply has no phone, the local one is copied in, so the saved
                    // user data keeps the bound phone.
                    if (TextUtils.isEmpty(data.getPhone()) && userInfo != null) {
                        data.setPhone(userInfo.getPhone());
                    }
                    // Stores the reply as the current user and broadcasts a header update so other
                    // screens refresh before this one closes.
                    UserDataManager.getInstance().saveUserData(bean.getData());
                    BroadCastUtils.sendUpdateHeaderAction(mContext);
                    mContext.finish();//个人信息刷新
                } else if (bean != null) {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On a network failure the dialog is dismissed and the screen stays open.
                upDataDiaLog.dismiss();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<UserBean> result) {
                return false;
            }
        });
    }

    /**
     * 收起输入法
     */
    private void colseInput() {
        // Any view's window token in this window serves; etNickName's is used.
        MethodBean.hideKeyboard(etNickName.getWindowToken(), mContext);
    }

    /**
     * 检查判断是否有改动
     */
    private void checkData() {
        // 头像上传中（状态 4、5、6）时不保存，否则新头像不算改动
        if (selectPhotoBean != null && (selectPhotoBean.mUploadStatus == 4 || selectPhotoBean.mUploadStatus == 5 || selectPhotoBean.mUploadStatus == 6)) {
            showToast("头像上传中,请稍后...");
            return;
        }
        // Each block below copies one view into userInfo only when the view is non-empty, is not a
        // placeholder, and differs from the stored value; an empty view means "not edited".
        boolean isDataChange = false;
        // Typed text is compared with the trimmed stored nickname but saved untrimmed. Example:
        // stored "Tom " and typed "Tom" match, so nothing changes.
        if (!TextUtils.isEmpty(etNickName.getText().toString()) && !etNickName.getText().toString().equals(userInfo.getNickName().trim())) {
            userInfo.setNickName(etNickName.getText().toString());
            isDataChange = true;
        }
        // tvSex starts with the stored gender, so only a popup pick of the other value counts as a
        // change.
        if (!TextUtils.isEmpty(tvSex.getText().toString()) && !tvSex.getText().toString().equals(userInfo.getGender())) {
            isDataChange = true;
            userInfo.setGender(tvSex.getText().toString().trim());
        }

        // savePhone is the phone captured when the profile was last loaded. userInfo is reloaded
        // after binding or unbinding, so a difference means the phone changed on this screen, and
        // userInfo already holds the new phone (the label shows only its masked form).
        if (!TextUtils.equals(savePhone, userInfo.getPhone())) {
            isDataChange = true;
        }

        // 未知 is the placeholder initUserData shows for a missing hobby, so it is excluded.
        if (!TextUtils.isEmpty(tvFavourite.getText().toString()) && !tvFavourite.getText().toString().equals("未知") && !tvFavourite.getText().toString().equals(userInfo.getHobby())) {
            isDataChange = true;
            userInfo.setHobby(tvFavourite.getText().toString().trim());
        }
        // 未知 appears in tvProvince when showCountryPopup had no city data, so it is never saved as
        // a province.
        if (!TextUtils.isEmpty(tvProvince.getText().toString()) && !tvProvince.getText().toString().equals("未知") && !tvProvince.getText().toString().equals(userInfo.getProvince())) {
            isDataChange = true;
            userInfo.setProvince(tvProvince.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(tvCountry.getText().toString()) && !tvCountry.getText().toString().equals("未知") && !tvCountry.getText().toString().trim().equals(userInfo.getCity())) {
            isDataChange = true;
            userInfo.setCity(tvCountry.getText().toString().trim());
        }
        // 头像上传完成（状态 3）且与当前头像不同
        if (selectPhotoBean != null && selectPhotoBean.mUploadStatus == 3 && !TextUtils.equals(userInfo.getHeadImageUrl(), selectPhotoBean.mLocalOrigal)) {
            // After a successful upload, mLocalOrigal holds the URL from the upload listener, not
            // the local path.
            isDataChange = true;
            userInfo.setHeadImageUrl(selectPhotoBean.mLocalOrigal);
        }
        if (!TextUtils.isEmpty(etSignature.getText().toString()) && !etSignature.getText().toString().equals(userInfo.getSignaTure())) {
            isDataChange = true;
            userInfo.setSignaTure(etSignature.getText().toString());
        }
        // As with the nickname, an empty domain field means "not edited".
        if (!TextUtils.isEmpty(etDoMain.getText().toString().trim()) && !etDoMain.getText().toString().trim().equals(userInfo.getPersondomain())) {
            isDataChange = true;
            userInfo.setPersondomain(etDoMain.getText().toString().trim());
        }
        // With a change, the progress dialog is shown and the upload starts. With none, it toasts
        // and finishes without any network call.
        if (isDataChange) {
            upDataDiaLog.showMessage("请稍后");
            upUserData();
        } else {
            showToast("未进行任何资料修改！");
            finish();
        }
    }

    /**
     * Id of the last clicked view, starting at 0. The keyboard is hidden only when a different
     * view is clicked, e.g. a second tap on rlSex leaves it alone.
     */
    private int clickViewId = 0;


    @Override
    public void onClick(View v) {
        if (clickViewId != v.getId()) {
            MethodBean.hideKeyboard(etNickName.getWindowToken(), mContext);
        }
        clickViewId = v.getId();
        // A new list on each click, because the popup adapter keeps a reference to the list it is
        // given.
        List<String> strList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.tv_usericon:
            case R.id.ivHeader:
                // The picked photo comes back through onActivityResult, where case 3 reads the
                // PictureSelector result.
                OperationManagementTools.appRove(mContext, 3, 1, 3, 5120, false);
                break;
            case R.id.rlNickName:
                break;
            case R.id.rlSex:
                strList.clear();
                strList.add("男");
                strList.add("女");
                showCustomPopupWindow(R.layout.layout_custompop, strList, "修改性别", v, POPUPWINDOW_SEX);
                break;
            case R.id.rlAddr://收货地址界面
                YTWebViewActivity.lauchYT(mContext, "userConfig/index.html#/pages/Member/MyWallet/MyBuyerAddress/MyBuyerAddress");
                break;
            case R.id.rlFavourite:
                strList.clear();
                strList.add("篮球");
                strList.add("足球");
                strList.add("全部");
                strList.add("其他");
                showCustomPopupWindow(R.layout.layout_custompop, strList, "选择你喜欢的", v, POPUPWINDOW_FAVOURITE);
                break;
            case R.id.rlCountry:
                showCountryPopup(v);
                break;
            case R.id.personal_bindPhoneLayout:
            case R.id.tvBindPhone://绑定手机号码
            case R.id.tvBindPhoneNum:
                // Uses the same "bound" test as initUserData: an empty phone or 未绑定 opens binding
                // (502), otherwise unbinding (501).
                if ((TextUtils.isEmpty(userInfo.getPhone())) || (userInfo.getPhone().equals("未绑定"))) {
                    BindPhoneActivity.lauch(mContext, BindPhoneCode);
                } else {
                    UnBindPhoneActivity.lauch(mContext, unBindPhoneCode);
                }
                break;
            case R.id.dialog_back:
                mDialog.dismiss();
                break;
            case R.id.rlPassword:       ///忘记密码
                //如果账号存在，直接进入修改密码界面(第三方登录的账号可能不存在，此时要绑定手机号)
                if (!TextUtils.isEmpty(userInfo.getPhone()) && !(userInfo.getPhone()).equals("未绑定")) {
                    // The bound phone goes to the password screen, so the user does not need to
                    // type it.
                    ForgetPasswordActivity.lauch(mContext, userInfo.getPhone(), 1);
                } else {
                    BindPhoneActivity.lauch(mContext, BindPhoneCode);
                }
                break;
            case R.id.tvLogout:
                // Only opens the confirmation dialog; the cleanup runs from its confirm button.
                logout();
                //点击了退出登录

                break;
            case R.id.tvRight:
                colseInput();
                checkData();

                break;

        }
    }

    private void logout() {
        CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setContent("确定退出吗？").setLeftContent("取消").
                setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        dialog.dismiss();
                    }
                }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                // The push release reads the user id before clearCacheData clears the stored user,
                // so this order must be kept.
                if (UserDataManager.getInstance().getUserData() != null) {
                    PushUtils.I().releaseNoticePush(UserDataManager.getInstance().getUserData().getUserId());
                }
                BroadCastUtils.sendRefreshAllCircle(mContext);
                // The global token is cleared together with the stored user data.
                WxApplication.userToken = "";
                clearCacheData();
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * 清理用户数据,退出登录
     */
    private void clearCacheData() {
        UserDataManager.getInstance().clearUserData();
        BroadCastUtils.sendLogoutAction(mContext);//发送退出登录
    }

    /**
     * Index of the province last confirmed in the picker, -1 before any pick. Reopening the picker
     * preselects that province only.
     */
    private int option = -1;

    /**
     * 带联动的单选条件选择器
     */
    private void showCountryPopup(View v) {
        // The picker opens only when both lists have data; otherwise the province label becomes
        // 未知, which checkData ignores.
        boolean isOk = provinceNameList != null && provinceNameList.size() > 0 && cityList != null && cityList.size() > 0;
        if (isOk) {
            final OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 picks the province and options2 a city within that province's list.
                    // Example: with [A, B] and [[a1, a2], [b1]], options1 = 0 and options2 = 1
                    // give "A" and "a2".
                    String tx = provinceNameList.get(options1);
                    tvProvince.setText(tx);
                    tx = cityList.get(options1).get(options2);
                    tvCountry.setText(tx);
                    option = options1;
                }


            });
            // The custom layout has its own buttons. Confirm calls returnData, which fires
            // onOptionsSelect above, then dismisses; cancel only dismisses, so the labels stay
            // unchanged.
            OptionsPickerView.Builder pickerViewBuilder = builder.setLayoutRes(R.layout.opckerview_custom_condition, new CustomListener() {
                private LRTextView tvSubmit;

                @Override
                public void customLayout(View v) {
                    tvSubmit = (LRTextView) v.findViewById(R.id.tv_finish);
                    LRTextView ivCancel = (LRTextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optionsPickerView.returnData();
                            optionsPickerView.dismiss();
                        }
                    });

                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optionsPickerView.dismiss();
                        }
                    });
                }
            });
            // A new picker is built on each open and stored in the field, because the click
            // handlers in customLayout go through that field.
            optionsPickerView = new OptionsPickerView<>(pickerViewBuilder);
            if (option != -1) {
                optionsPickerView.setSelectOptions(option);
            }
            optionsPickerView.setPicker(provinceNameList, cityList);
            optionsPickerView.show();
        } else {//本地没有城市列表  默认显示  未知
            tvProvince.setText("未知");
        }
    }

    /**
     * @param mViewId    布局
     * @param list       数据
     * @param title      标题
     * @param anchor     位置
     * @param popFlag     点击哪个位置
     */
    private void showCustomPopupWindow(int mViewId, final List<String> list, String title, View anchor, final int popFlag) {
        // Full-screen popup listing the options, built anew on each call.
        final View popview = View.inflate(this, mViewId, null);
        CustomPopupWindow mPopWindow = new CustomPopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        BaseRecycleViewAdapter<String> popAdapter = new BaseRecycleViewAdapter<String>(this, R.layout.item_custompopup, list) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                // The last row drops its divider and takes a background with rounded bottom
                // corners.
                if (holder.getAdapterPosition() == (list.size() - 1)) {
                    holder.getView(R.id.tvDividerLine).setVisibility(View.GONE);
                    holder.getView(R.id.llPopupItem).setBackgroundResource(R.drawable.bg_white_bottom_radius);
                }
                holder.setText(R.id.tvPopupContent, item);
            }
        };
        RecyclerView rvPopupContent = (RecyclerView) mPopWindow.getView(R.id.rvPopupContent);
        MethodBean.setRvNoExceptionVertical(rvPopupContent, this);
        rvPopupContent.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int poi) {
                // popFlag decides which label receives the choice; any other flag value only
                // dismisses the popup.
                switch (popFlag) {
                    case POPUPWINDOW_SEX:
                        tvSex.setText(list.get(poi));
                        break;
                    case POPUPWINDOW_FAVOURITE:
                        tvFavourite.setText(list.get(poi));
                        break;
                }
                mPopWindow.dismiss();
            }
        });
        LRTextView mTitle = (LRTextView) mPopWindow.getView(R.id.tvPopupTitle);
        mTitle.setText(title);
        LRTextView mCancel = (LRTextView) mPopWindow.getView(R.id.tvPopupCancel);
        mCancel.setText("取消");
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setOutSideDismiss(R.id.llMainLayout);
        // Shown at the bottom of the window that anchor belongs to.
        mPopWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Request codes for the phone activities, separate from 3, which picture results use.
     */
    private static final int unBindPhoneCode = 501;
    private static final int BindPhoneCode = 502;

    @Override
    public void onActivityResult(int requestCode, int resulrCode, Intent data) {
        super.onActivityResult(requestCode, resulrCode, data);
        // Only RESULT_OK is handled; a cancelled pick or bind leaves the screen as it was.
        if (resulrCode == RESULT_OK) {
            switch (requestCode) {

                case 3:
                    if (data != null) {
                        List<LocalMedia> selectData = PictureSelector.obtainMultipleResult(data);
                        if (selectData != null) {
                            for (int i = 0; i < selectData.size(); i++) {
                                // Only compressed items become uploads. Each one passes through
                                // uploadFiled, which replaces selectPhotoBean, so with several
                                // items the last wins.
                                if (selectData.get(i).isCompressed()) {
                                    UploadFiledBean mUploadFiledBean = new UploadFiledBean();
                                    String path = selectData.get(i).getPath();
                                    mUploadFiledBean.mLocalOrigal=path;
                                    //选择后的照片   地址
                                    if (!path.startsWith("file://")) {
                                        path = "file://" + path;
                                    }
                                    mUploadFiledBean.pos=1;
                                    mUploadFiledBean.mLocalUrl=path;
                                    // Status 1 is outside the set uploadFiled skips (3, 4, 5), so
                                    // the upload starts.
                                    mUploadFiledBean.mUploadStatus=1;
                                    uploadFiled(mUploadFiledBean);//上传照片
                                }
                            }
                        }
                    }
                    break;
                case unBindPhoneCode:
                    // Reloads the stored user after unbinding, updates the masked label, then
                    // shows the dialog offering to bind again.
                    userInfo = UserDataManager.getInstance().getUserData(mContext);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                        String phone = userInfo.getPhone().substring(0, 3) + "*****" + userInfo.getPhone().substring(userInfo.getPhone().length() - 3, userInfo.getPhone().length());
                        tvBindPhoneNum.setText(phone);
                    } else {
                        tvBindPhoneNum.setText("未绑定");
                    }
                    mDialog.show();
                    break;
                case BindPhoneCode:
                    // Reloads the stored user after binding. savePhone is left as it was, so
                    // checkData sees the phone as changed.
                    userInfo = UserDataManager.getInstance().getUserData(mContext);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                        String phone = userInfo.getPhone().substring(0, 3) + "*****" + userInfo.getPhone().substring(userInfo.getPhone().length() - 3, userInfo.getPhone().length());
                        tvBindPhoneNum.setText(phone);
                    } else {
                        tvBindPhoneNum.setText("未绑定");
                    }
                    break;
            }
        }

    }



    /**
     * 上传用户的头像
     */
    private void uploadFiled(final UploadFiledBean uploadFiledBean) {
        selectPhotoBean = uploadFiledBean;
        // The preview is shown from the local file at once and the text avatar is hidden, before
        // the upload finishes.
        ivEditHead.loadRoundImageWithDefault(uploadFiledBean.mLocalUrl, ConstantsBean.DEFAULTE_USERICON);
        tvUserIcon.setVisibility(View.GONE);
        // 状态：2 失败，3 完成，4 上传中，5、6 重试中
        if (uploadFiledBean != null && uploadFiledBean.mUploadStatus != 3 && uploadFiledBean.mUploadStatus != 4 && uploadFiledBean.mUploadStatus != 5) {
            if (uploadFiledBean.mUploadStatus != 2) {
                uploadFiledBean.mUploadStatus = 4;
            } else {
                uploadFiledBean.mUploadStatus = 6;
            }

            FilesUpload.uploadAvatar(mContext, uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
                @Override
                public void onSuccess(String key, String localurl) {
                    // Success sets status 3 and replaces mLocalOrigal with the returned URL, which
                    // checkData then saves as the head image.
                    uploadFiledBean.mUploadStatus= 3;
                    uploadFiledBean.mLocalOrigal= localurl;
                }

                @Override
                public void onFailed(String key) {
                    // After a failure (status 2), checkData neither blocks saving nor saves the
                    // avatar.
                    uploadFiledBean.mUploadStatus = 2;
                }

                @Override
                public void onProcess(long current, long total) {
                    // Progress is stored as a fraction, e.g. 512 of 2048 bytes gives 0.25. The
                    // timestamp changes at most once every 2000 ms.
                    uploadFiledBean.mProgress=(float) current / total;
                    if ((System.currentTimeMillis() - uploadFiledBean.mLastUploadTimes) > 2000) {
                        uploadFiledBean.mLastUploadTimes = System.currentTimeMillis();
                    }
                }
            });
        }


    }

    private BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent i) {
            // A null intent is ignored. Both handled actions reload the profile, and other actions
            // fall through the switch.
            if (i == null) {return;}
            String action = i.getAction();
            switch (action) {
                case "BIND_PHONE":
                    initUserData();
                    break;
                case "UPDATE_USER_PROFILE":
                    // 更新个人信息
                    initUserData();
                    break;
            }
        }
    };
    /**
     * 显示默认头像
     */
    private void showDefaultHeadIcon(String strName) {
        // The text avatar is made visible with text and a background both taken from the name;
        // uploadFiled hides it again when a photo is picked.
        tvUserIcon.setVisibility(View.VISIBLE);
        MethodBean.setTextViewSize_32(tvUserIcon);
        tvUserIcon.setText(StringUtil.getHeadText(strName));
        tvUserIcon.setBackgroundResource(StringUtil.getHeadBgResId(strName));
    }

}
