/*
 * Runs a compose screen that gathers rich text, emoji, inserted tags and a grid of images, then
 * either publishes the result or hands it back to the caller as JSON. The launch helpers put
 * extras on the intent, and onCreate reads them before initView and initData build the views
 * around pubType. Picked images come back through onActivityResult and go into mImageList. Each
 * one is then uploaded by uploadFiled, whose callbacks mutate the bean and redraw only its grid
 * cell through notifyDataChangedOne. Deletion is sent as a broadcast to broadReceiver, which calls
 * deleteImage. upPostDetail gates publishing on login, pending uploads and failed uploads, then
 * returns JSON for modes 2 and 3 or calls publishArticle for the rest.
 */
package valmenex.com.leray.find.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray.bean.PublishDraftBean;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import valmenex.com.leray.circle.activity.HuatiListSearchActivity;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.view.BackgressEditText;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import valmenex.com.leray_new.View.RichText.XCRichText;
import valmenex.com.leray_new.cachepack.UserDataManager;
import com.norrilin.nnleraylib.bean.util.BeanTool;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.EmojiUtils;
import valmenex.com.leray_new.util.MethodBean_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so every button registered in initView is routed through the
 * single onClick switch on view id.
 */
public class InputActivity extends BaseActivity implements View.OnClickListener {
    private TextView etTitle, tvCircleName, tvEtSize;
    private XCRichText etText;
    private RelativeLayout rLayout, rlBottom;
    private NaImageView ivCircleIcon;
    private RecyclerView rvImage;
    private CustomBugViewPager vpEmoji;
    private EditText edSonText;
    private ImageView ivEmoji;
    private AllCircleDetailListBean circleBean;
    private String detailId, commentId;
    private LinearLayout llTitle, llBottom, llEmoji;
    /**
     * Mode switch read from the "pubType" extra: 1, 4 and 5 publish through publishArticle, while
     * 2 and 3 return a comment JSON to the caller; it also decides titles, visible controls and
     * the image cap in initView.
     */
    private int pubType;
    /**
     * Read from "inputShowType"; the value 22 is the only one that stops initData from forcing the
     * soft keyboard visible.
     */
    private int showType;
    /**
     * Stays -1 until upPostDetail sets it to 0 for modes 1 and 4 or to 1 for mode 5, just before
     * publishArticle sends it.
     */
    private int isTopic = -1;//是否为话题   （0不是  1是）
    private RecyclerView rvEmojiPoint;
    private BaseRecycleViewAdapter emojiPointAdapter;
    private BaseRecycleViewAdapter imgAdapter;
    private int width, height;

    /**
     * Starts at 9 and is lowered to 3 for modes 2 and 3; together with currentImage it gives the
     * free-slot count passed to the image picker and decides when the add tile is dropped or
     * restored.
     */
    private int maxImage = 9;
    /**
     * Counts real images only, excluding the add tile; onActivityResult recomputes it from the
     * list size and deleteImage decrements it.
     */
    private int currentImage = 0;
    /**
     * These three values select the branch showBottom takes: emoji panel open, keyboard open, or
     * both closed.
     */
    private static final int Is_Emoji = 1;
    private static final int Is_Txt = 2;
    private static final int Is_AllNot = 3;
    private int inputMothoud = Is_Txt;
    /**
     * Measured by globalListener: minHeight is the bottom gap with the keyboard closed, and
     * maxHeight is the keyboard height net of that gap, later used as rlBottom's bottom margin.
     */
    private int minHeight = 0;
    private int maxHeight = 0;

    /**
     * Puts the whole serialized circle bean under the key "circleId", which onCreate reads back
     * with getSerializableExtra rather than as a string.
     */
    public static void lauch(Context context, AllCircleDetailListBean circleBean, int pubType) {
        Intent it = new Intent(context, InputActivity.class);
        it.putExtra("circleId", circleBean);
        it.putExtra("pubType", pubType);
        context.startActivity(it);
    }

    /**
     * reqCode serves both as the activity request code and as pubType, so the caller's request
     * code chooses the mode; postsId is carried as "detailId" and activityId as "commentId".
     */
    public static void lauchCommentForResult(BaseActivity context, int reqCode, String postsId, String systemId, String activityId, int showType) {
        Intent it = new Intent(context, InputActivity.class);
        it.putExtra("detailId", postsId);
        it.putExtra("pubType", reqCode);
        it.putExtra("commentId", activityId);
        it.putExtra("inputShowType", showType);
        context.startActivityForResult(it, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras must be read before initView, because initView switches on pubType and
        // circleBean; initData runs after it because it needs etText and the adapter's list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        if (getIntent().getSerializableExtra("circleId") != null)
            circleBean = (AllCircleDetailListBean) getIntent().getSerializableExtra("circleId");
        detailId = getIntent().getStringExtra("detailId");
        commentId = getIntent().getStringExtra("commentId");
        pubType = getIntent().getIntExtra("pubType", -1);
        showType = getIntent().getIntExtra("inputShowType", -1);
        initView();
        initData();
    }

    private void initData() {
        // Configures the add tile: pos -1 (PostAdd) marks it as the add button, and Success status
        // keeps convert from drawing progress and lets upPostDetail skip it. Because picked images
        // are later inserted at index 0, this tile stays at the end of the list.
        addImge.pos = -1;
        addImge.mUploadStatus = UploadFiledBean.Status_Success;
        mImageList.add(addImge);

        etText.getLastEditText().setFocusable(true);
        etText.getLastEditText().setFocusableInTouchMode(true);
        // Only showType 22 leaves the window's default soft input mode in place; every other
        // value, including the -1 default, keeps the keyboard visible on entry.
        if (22 != showType) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void initView() {
        // Registers for DelImageAction, so image removal always arrives here as a broadcast
        // carrying the position and is handled by deleteImage.
        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction(DelImageAction);
        BroadCastUtils.regist(this, broadReceiver, inFilter);

        ((RelativeLayout) findViewById(R.id.rlInputBack)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvPublish)).setOnClickListener(this);
        tvEtSize = (TextView) findViewById(R.id.input_etSize);
        MethodBean_2.setTextViewSize_24(tvEtSize);
        llTitle = (LinearLayout) findViewById(R.id.llTitle);
        etTitle = (TextView) findViewById(R.id.etTitle);
        etText = (XCRichText) findViewById(R.id.etInput);
        // The listener receives the current text length, and the counter shows what is left of
        // 1000; for example, a length of 250 displays "750".
        etText.setInputListenter(new MyItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(View view, int howLong) {
                tvEtSize.setText(1000 - howLong + "");
            }
        });
        etText.getLastEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        // The editor action of the rich text field publishes directly, through the same
        // upPostDetail path as the publish button.
        etText.setOnEditorActionListener(new XCRichText.OnEditorActionListener() {
            @Override
            public void onClick() {
                upPostDetail();
            }
        });
        // Back pressed inside the editor switches to Is_AllNot, so showBottom hides both the emoji
        // panel and the keyboard.
        etText.getLastEditText().setKeyBackListener(new BackgressEditText.onKeyBackListener() {
            @Override
            public void onClick() {
                inputMothoud = Is_AllNot;
                showBottom();
            }
        });

        etText.getLastEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty text has no emoji tags to render, so the span rebuild is skipped.
                if (editable.length() <= 0)
                    return;
                // All existing ImageSpans are removed first, and dealExpression then re-renders
                // every bracketed tag over the whole text. This keeps spans in step with the text
                // after insertions and deletions; the pattern matches one bracket pair with no
                // nested brackets, such as "[abc]".
                ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
                if (spans != null && spans.length > 0)
                    for (int i = 0; i < spans.length; i++) {
                        editable.removeSpan(spans[i]);
                    }
                String reg = "\\[[^\\[\\]]*\\]";
                Pattern r = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(mContext, etText.getLastEditText(), r, 0, 12.0F);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // globalListener is attached here and again to rlBottom in initEmojiAdapter; it removes
        // itself through edSonText's observer once it has measured an open keyboard.
        etText.getLastEditText().getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        // On focus, rlBottom is lifted by the measured keyboard height so it sits above the
        // keyboard, and it drops back to 0 on blur; before any measurement maxHeight is still 0.
        etText.getLastEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlBottom.getLayoutParams();
                if (b == true) {
                    params.bottomMargin = maxHeight;
                } else {
                    params.bottomMargin = 0;
                }
                rlBottom.setLayoutParams(params);
            }
        });
        // Tapping the editor returns to text mode, which closes the emoji panel and shows the
        // keyboard.
        etText.setOnEditClickLisenter(new XCRichText.OnEditClickLisenter() {
            @Override
            public void onClick() {
                inputMothoud = Is_Txt;
                showBottom();
            }
        });

        width = WxApplication.WIDTH;
        height = WxApplication.HEIGHT;
        // Side length of a square grid cell, in pixels: screen width minus two gaps, split three
        // ways. If width were 1080 and input_style_12 were 30, each cell would be (1080 - 60) / 3
        // = 340.
        picWeight = (this.width - style.input_style_12 * 2) / 3;
        MethodBean.setViewMarginWithLinear(true, etText, this.width, 0, style.data_style_26, style.input_style_32, style.data_style_26, style.input_style_68);

        rvImage = (RecyclerView) findViewById(R.id.rvInput);
        MethodBean.setRvGridLayout(rvImage, mContext, 3);
        // The grid is sized to exactly two rows of cells plus two gaps, picWeight * 2 +
        // style.input_style_12 * 2.
        MethodBean.setViewMarginWithRelative(true, rvImage, this.width, picWeight * 2 + style.input_style_12 * 2, style.input_style_30, 0, style.input_style_30, 0);
        imgAdapter = new BaseRecycleViewAdapter<UploadFiledBean>(mContext, R.layout.one_img_dellayout, mImageList) {
            @Override
            public void convert(BaseViewHolder holder, final UploadFiledBean bean) {
                RelativeLayout rlItem = holder.getView(R.id.inputItemLayout);
                // index is 1-based, so adapter positions 2, 5 and 8 (index divisible by 3) get
                // only their size, while the other cells also get margins from input_style_12.
                int index = holder.getAdapterPosition() + 1;

                if (index % 3 == 0) {
                    MethodBean.setViewWidthAndHeightRelativeLayout(rlItem, picWeight, picWeight);
                } else {
                    MethodBean.setViewMarginWithRelative(true, rlItem, picWeight, picWeight, 0, 0, style.input_style_12, style.input_style_12);
                }
                ImageView ivDel = holder.getView(R.id.inputItem_del);
                NaImageView ivItem = holder.getView(R.id.inputItem_show);
                TextView tvProgressbar = holder.getView(R.id.inputItem_reupload);
                ivItem.loadImageWithDefault(bean.mLocalUrl, R.drawable.add_image, ScalingUtils.ScaleType.CENTER_CROP);
                // Holders are recycled, so every status view is reset to hidden before the switch
                // turns on only what the current status needs.
                tvProgressbar.setText("");
                tvProgressbar.setVisibility(View.GONE);

                ProgressBar progressBar = holder.getView(R.id.inputItem_loading);
                progressBar.setVisibility(View.GONE);
                ImageView ivUploadState = holder.getView(R.id.inputItem_status);
                ivUploadState.setVisibility(View.GONE);
                ivUploadState.setOnClickListener(null);
                switch (bean.mUploadStatus) {
                    case UploadFiledBean.Status_Uploading:
                        progressBar.setVisibility(View.VISIBLE);
                        // mProgress is a 0..1 fraction turned into a truncated percent; for
                        // example, 0.437 shows "43%".
                        tvProgressbar.setText((int) (bean.mProgress * 100) + "%");
                        tvProgressbar.setVisibility(View.VISIBLE);
                        break;
                    case UploadFiledBean.Status_Success:
                        // The add tile also carries Success status, so it is excluded here to keep
                        // the check mark off it.
                        if (bean.pos != UploadFiledBean.PostAdd) {
                            ivUploadState.setImageResource(R.drawable.upload_success);
                            ivUploadState.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Retry shows only the spinner and no percent text; uploadFiled sets this
                    // status when a failed image is sent again.
                    case UploadFiledBean.Status_Retry:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case UploadFiledBean.Status_Normal:
                    case UploadFiledBean.Status_Cancel:
                        tvProgressbar.setText("");
                        tvProgressbar.setVisibility(View.GONE);
                        break;
                    // A failed image gets a tappable failure icon that restarts the upload for
                    // this bean, which moves it from Failed to Retry.
                    case UploadFiledBean.Status_Failed:
                        ivUploadState.setImageResource(R.drawable.upload_fail);
                        ivUploadState.setVisibility(View.VISIBLE);
                        ivUploadState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                uploadFiled(bean);
                            }
                        });
                        break;
                    default:
                        tvProgressbar.setText("");
                        tvProgressbar.setVisibility(View.GONE);
                        break;

                }

                // The delete button is hidden on the add tile and while an upload is running, so
                // an in-flight bean cannot be removed from the list.
                if (bean.pos != UploadFiledBean.PostAdd && bean.mUploadStatus != UploadFiledBean.Status_Uploading) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because removals shift positions
                        // after binding. NO_POSITION (-1) also passes this check, but deleteImage
                        // ignores -1.
                        if (holder.getAdapterPosition() < mImageList.size()) {
                            sendDelImageBroad(holder.getAdapterPosition());
                        }
                    }
                });
            }
        };
        rvImage.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The add tile opens the picker with the number of free slots, maxImage -
                // currentImage; selected images are handled in onActivityResult under request code
                // 3.
                if (mImageList.get(position).pos == UploadFiledBean.PostAdd) {
                    //图片
                    OperationManagementTools.appRove(mContext, 3, maxImage - currentImage, 3, 5 * 1024, false);

                } else {
                    if (mImageList.size() > position && mImageList.get(position) != null && mImageList.get(position).pos != UploadFiledBean.PostAdd) {
                        int uploadStatus = mImageList.get(position).mUploadStatus;
                        // The preview gallery is built from the list entries, add tile included,
                        // so image.get(position) lines up with the tapped cell. Remote URLs are
                        // used when the tapped image has finished uploading, and local file URLs
                        // otherwise.
                        if (uploadStatus == UploadFiledBean.Status_Success && !TextUtils.isEmpty(mImageList.get(position).mRemoteUrl)) {
                            List<MultiImageBean> image = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                MultiImageBean multiImageBean = new MultiImageBean();
                                multiImageBean.setBigImg(mImageList.get(i).mRemoteUrl);
                                multiImageBean.setLittleImg(mImageList.get(i).mRemoteUrl);
                                image.add(multiImageBean);
                            }
                            OperationManagementTools.jumpToImageActivity(mContext, image.get(position), image);
                        } else {
                            List<MultiImageBean> image = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                MultiImageBean multiImageBean = new MultiImageBean();
                                multiImageBean.setBigImg(mImageList.get(i).mLocalUrl);
                                multiImageBean.setLittleImg(mImageList.get(i).mLocalUrl);
                                image.add(multiImageBean);
                            }
                            OperationManagementTools.jumpToImageActivity(mContext, image.get(position), image);
                        }
                    }
                }
            }
        });

        rlBottom = (RelativeLayout) findViewById(R.id.rcPublish_BottomLayout);
        llBottom = (LinearLayout) findViewById(R.id.rcPublish_Bottom);
        ivCircleIcon = (NaImageView) findViewById(R.id.inputItem_addCircleIcon);
        tvCircleName = (TextView) findViewById(R.id.inputItem_addCircleName);
        MethodBean_2.setTextViewSize_22(tvCircleName);
        rLayout = (RelativeLayout) findViewById(R.id.inputMainLayout);

        llEmoji = (LinearLayout) findViewById(R.id.llPublish_emoji);
        MethodBean_2.setEmojiHeight(llEmoji);
        vpEmoji = (CustomBugViewPager) findViewById(R.id.vpEmoji);
        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moving to a page clears the old dot flag and sets the new one, so exactly one
                // dot is highlighted when emojiPoints starts with a single true entry.
                emojiPoints.set(pointIndex, false);
                pointIndex = i;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rvEmojiPoint = (RecyclerView) findViewById(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // emojiPoints is handed to EmojiUtils.getEmojiAdapter in initEmojiAdapter, which then
        // refreshes this adapter if the list came back non-empty.
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder holder, Boolean item) {
                NaImageView point = holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, point, style.roll_point_size, style.roll_point_size, 0, 0, 10, 0);
                if (item) {
                    point.loadImageQuickly("", R.drawable.point_hover);
                } else {
                    point.loadImageQuickly("", R.drawable.point_gony);
                }

            }
        };
        rvEmojiPoint.setAdapter(emojiPointAdapter);

        RelativeLayout rlInsetCircle = (RelativeLayout) findViewById(R.id.input_selectCircle);
        rlInsetCircle.setOnClickListener(this);
        // This call must come after rlBottom, vpEmoji and emojiPointAdapter are assigned, because
        // initEmojiAdapter uses all three.
        initEmojiAdapter();
        // Circle selection is hidden for modes 2, 3 and 5, and mode 5 also starts the editor with
        // the passed circle's name as rich text.
        switch (pubType) {
            case 1://发文章
                break;
            case 4://发说说
                break;
            case 2:// 评论
            case 3:// 评论
                rlInsetCircle.setVisibility(View.GONE);
                break;
            case 5://发话题
                if (circleBean != null)
                    etText.setRichText(circleBean.getCircleName());
                rlInsetCircle.setVisibility(View.GONE);
                break;
        }
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        ImageView ivHuati = (ImageView) findViewById(R.id.ivHuati);
        ivHuati.setOnClickListener(this);

        ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        ImageView ivAite = (ImageView) findViewById(R.id.ivAite);
        ivAite.setOnClickListener(this);
        ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
        ivImage.setOnClickListener(this);
        ImageView ivVideo = (ImageView) findViewById(R.id.ivVideo);
        ivVideo.setOnClickListener(this);
        ImageView ivLianjie = (ImageView) findViewById(R.id.ivLianjie);
        ivLianjie.setOnClickListener(this);

        ivEmoji.setVisibility(View.VISIBLE);
        ivAite.setVisibility(View.VISIBLE);
        // The second switch sets the per-mode title. Mode 1 hides the image grid and shows the
        // title field, so its picked images go inline into the editor; modes 2 and 3 cap images at
        // 3.
        switch (pubType) {
            case 1:
                tvTitle.setText("发文章");
                rvImage.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTitle.setText("发说说");
                break;
            case 5:
                tvTitle.setText("发话题");
                ivHuati.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                tvTitle.setText("发评论");
                maxImage = 3;
                break;
        }
    }

    private int picWeight;

    /**
     * Deletion is posted as a broadcast rather than done directly; the receiver registered in
     * initView calls deleteImage with the "delPos" extra.
     */
    private void sendDelImageBroad(int pos) {
        Intent delIntent = new Intent();
        delIntent.putExtra("delPos", pos);
        delIntent.setAction(DelImageAction);
        mContext.sendBroadcast(delIntent);
    }

    public static final String DelImageAction = "delInputActivity";

    private BroadcastReceiver broadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case DelImageAction://删除图片
                    // A missing extra yields -1, which deleteImage treats as nothing to remove.
                    int delPos = intent.getIntExtra("delPos", -1);
                    deleteImage(delPos);
                    break;
            }
        }
    };

    /**
     * After a removal the add tile is restored when there is room. For example, with maxImage 9
     * and nine images the tile was dropped in onActivityResult; deleting one leaves 8 entries, so
     * the tile is appended at the end again. A delPos of -1 skips the removal but still runs this
     * check.
     */
    private void deleteImage(int delPos) {
        if (delPos != -1) {
            // The list entry is removed before the adapter is notified.
            mImageList.remove(delPos);
            imgAdapter.notifyItemRemoved(delPos);
            currentImage--;
        }
        if (!mImageList.contains(addImge)) {
            if (mImageList.size() < maxImage) {
                mImageList.add(addImge);
                imgAdapter.notifyItemInserted(mImageList.size() - 1);
            }
        }
    }

    /**
     * Applies inputMothoud to the emoji panel, the keyboard and the bottom bar margin; every panel
     * switch and finish goes through this method.
     */
    private void showBottom() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        switch (inputMothoud) {
            // The keyboard is hidden and the bar margin reset at once, while the keyboard icon and
            // the emoji panel appear 100 ms later on myHandler.
            case Is_Emoji://点击表情
                params.bottomMargin = 0;
                imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
                llBottom.setLayoutParams(params);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.input_keyboard));
                        llEmoji.setVisibility(View.VISIBLE);
                    }
                }, 100);
                break;
            case Is_Txt://点击文本输入
                // The keyboard request is posted 100 ms later, while the emoji icon and the hidden
                // panel change immediately.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager m = (InputMethodManager) mContext
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.showSoftInput(etText, InputMethodManager.SHOW_FORCED);
                    }
                }, 100);

                ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                llEmoji.setVisibility(View.GONE);
                break;
            // Is_AllNot and any unknown value close both the emoji panel and the keyboard and drop
            // the bar to the bottom.
            case Is_AllNot:
            default:
                ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                llEmoji.setVisibility(View.GONE);
                params.bottomMargin = 0;
                llBottom.setLayoutParams(params);
                imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Compares the root view height with the bottom of the visible frame. A gap of at most a
     * quarter of the screen counts as keyboard closed and is kept as minHeight; a larger gap minus
     * minHeight is the keyboard height. For example, on a 1920 screen a closed gap of 120 gives
     * minHeight 120, and an open frame ending at 1000 gives 920 - 120 = 800.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlBottom.getLayoutParams();
            if (heightDifference <= screenHeight / 4) {//判定为收起
                minHeight = heightDifference;
                params.bottomMargin = 0;
            } else {//键盘展开
                maxHeight = (heightDifference - minHeight);
                params.bottomMargin = maxHeight;
                // After the first open measurement the listener detaches, so maxHeight keeps that
                // value for the focus handler. edSonText has been assigned in initEmojiAdapter,
                // which runs during onCreate before any layout pass.
                edSonText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            rlBottom.setLayoutParams(params);
        }
    };
    /**
     * Picked images are inserted at the front, and the add tile sits last while there is room for
     * more images.
     */
    private List<UploadFiledBean> mImageList = new ArrayList<>();
    private UploadFiledBean addImge = new UploadFiledBean();
    /**
     * Index of the highlighted dot in emojiPoints, which holds one flag per emoji page.
     */
    private int pointIndex = 0;
    private List<Boolean> emojiPoints = new ArrayList<>();
    private EmojiViewAdapter emojiAdapter;
    private List<Integer> emojiList;

    private int edHeight = 0;


    /**
     * Builds the emoji pager and fills emojiPoints, hooks the keyboard listener onto rlBottom, and
     * turns emoji cell clicks into text edits on the editor.
     */
    private void initEmojiAdapter() {
        emojiAdapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(emojiAdapter);

        edSonText = etText.getLastEditText();
        rlBottom.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);


        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }

        getResources().obtainTypedArray(R.array.rc_emoji_res);
        emojiAdapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View view, int pin, int pos, int allPos) {
                // The target field is looked up again on each click, so insertions go to whichever
                // field etText reports as last at that moment.
                edSonText = etText.getLastEditText();
                // the 20th cell of a page and the last cell act as the delete key
                if (pos == 20 || pos == EmojiUtils.endEmojiSize) {
                    // A synthetic DEL key down and up pair drives the field's own backspace
                    // handling instead of trimming the text directly.
                    KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    edSonText.onKeyDown(KeyEvent.KEYCODE_DEL, event1);
                    edSonText.onKeyUp(KeyEvent.KEYCODE_DEL, event2);
                } else {
                    // Each page holds 20 emoji, so page pin and cell pos map to array index pin *
                    // 20 + pos; for example, page 2, cell 5 maps to index 45.
                    String str = getResources().getStringArray(R.array.leray_emoji)[pin*20 + pos];
                    // The emoji goes in at the cursor, and a selection start below 0 means no
                    // cursor, so the string is appended.
                    int cursor = edSonText.getSelectionStart();
                    if (cursor >= 0) {
                        Editable edit = edSonText.getEditableText();
                        edit.insert(cursor, str);
                    } else {
                        edSonText.append(str);
                    }
                }
            }
        });


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled or failed result is dropped before the request code is examined.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://选择圈子
                // Request 1 is the circle picker started from onClick; an "onWin" flag of true
                // closes this screen too.
                boolean onWin = data.getBooleanExtra("onWin", false);
                if (onWin) {
                    finish();
                }
                break;
            case 14253:
                if (data != null && data.getSerializableExtra("selectBean") != null) {
                    // The returned circle bean replaces circleBean, which modes 1 and 4 require
                    // before publishing, and its icon and name are shown.
                    circleBean = (AllCircleDetailListBean) data.getSerializableExtra("selectBean");
                    ivCircleIcon.loadRoundImageWithDefault(circleBean.getCirclePic(), R.drawable.nodata);
                    tvCircleName.setText(circleBean.getCircleName());
                }
                break;
            case 3:
                if (data != null) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null) {
                        for (int i = 0; i < localMediaList.size(); i++) {
                            if (localMediaList.get(i).isCompressed()) {
                                UploadFiledBean uploadFiledBean = new UploadFiledBean();
                                String pa = localMediaList.get(i).getPath();
                                uploadFiledBean.mLocalOrigal = pa;
                                if (!pa.startsWith("file://")) {
                                    pa = "file://" + pa;
                                }
                                uploadFiledBean.pos = mImageList.size() + i;
                                uploadFiledBean.mLocalUrl = pa;
                                uploadFiledBean.mUploadStatus = UploadFiledBean.Status_Normal;
                                mImageList.add(0, uploadFiledBean);

                                // When the grid is visible the upload starts at once. In mode 1
                                // the grid is hidden, so the image is added inline to the editor
                                // as a type 2 entry and is not uploaded here, although it is still
                                // stored in mImageList.
                                if (rvImage.getVisibility() == View.VISIBLE) {
                                    uploadFiled(uploadFiledBean);
                                } else {
                                    PublishDraftBean bean = new PublishDraftBean();
                                    bean.setImgeBean(uploadFiledBean);
                                    bean.setType(2);
                                    etText.addImage(bean);
                                }
                            }
                        }
                    }
                }

                // The list still contains the add tile here, so a size above maxImage means the
                // image cap was reached. For example, with maxImage 9, nine images plus the tile
                // make 10, so the tile is removed and currentImage becomes 9; five images plus the
                // tile give currentImage 5.
                if (mImageList.size() > maxImage) {
                    mImageList.remove(addImge);
                    currentImage = mImageList.size();
                } else {
                    currentImage = mImageList.size() - 1;
                }
                imgAdapter.notifyDataSetChanged();
                break;
            case 7:
                if (data != null) {
                    // The tag from request 7 is inserted at the cursor, and setRichText then
                    // re-renders the whole text. The cursor target moves past it, so with cursor 4
                    // and a 6-character item it goes to 10; with no cursor the item is appended to
                    // the old text.
                    String huatiItem = data.getStringExtra("huatiItem");
                    if (!TextUtils.isEmpty(huatiItem)) {
                        String oldString = etText.getLastEditText().getText().toString();
                        int cursor = etText.getLastEditText().getSelectionEnd();
                        int nextPosition = cursor + huatiItem.length();
                        if (cursor >= 0) {
                            etText.getLastEditText().getText().insert(cursor, huatiItem);
                            etText.requestLastFocus(etText.getLastEditText(), nextPosition);
                            etText.setRichText(etText.getLastEditText().getText().toString());
                        } else {
                            etText.requestLastFocus(etText.getLastEditText(), nextPosition);
                            etText.setRichText(oldString + huatiItem);
                        }
                    }
                }
                break;
            case 8:
                if (data != null) {
                    // Request 8 matches AiteListActivity.lauch(mContext, 8), and the name is
                    // inserted as "@" + name + " ". For "abc" that is 5 characters, so cursor 10
                    // moves to 15.
                    String aiteItem = data.getStringExtra("AiteItem");
                    if (!TextUtils.isEmpty(aiteItem)) {
                        String oldString = etText.getLastEditText().getText().toString();
                        int cursor = etText.getLastEditText().getSelectionEnd();
                        int nextPosition = cursor + ("@" + aiteItem + " ").length();
                        if (cursor >= 0) {
                            etText.getLastEditText().getText().insert(cursor, "@" + aiteItem + " ");
                            etText.requestLastFocus(etText.getLastEditText(), nextPosition);
                            etText.setRichText(etText.getLastEditText().getText().toString());
                        } else {
                            etText.requestLastFocus(etText.getLastEditText(), nextPosition);
                            etText.setRichText(oldString + "@" + aiteItem + " ");
                        }
                    }
                }
                break;
        }
        // After any successful result the emoji panel is closed.
        if (llEmoji.getVisibility() == View.VISIBLE)
            llEmoji.setVisibility(View.GONE);
    }


    /**
     * Null, Success, Uploading and Cancel beans are skipped, so repeated taps do not start a
     * second upload. A Failed bean restarts as Retry, drawn with the spinner only, while others
     * start as Uploading with a percent label. The raw mLocalOrigal path is uploaded, and the
     * callback's path argument becomes mRemoteUrl.
     */
    private void uploadFiled(final UploadFiledBean uploadFiledBean) {
        if (uploadFiledBean == null || uploadFiledBean.mUploadStatus == UploadFiledBean.Status_Success ||
                uploadFiledBean.mUploadStatus == UploadFiledBean.Status_Uploading || uploadFiledBean.mUploadStatus == UploadFiledBean.Status_Cancel) {
            return;
        }

        if (uploadFiledBean.mUploadStatus == UploadFiledBean.Status_Failed) {
            uploadFiledBean.mUploadStatus = UploadFiledBean.Status_Retry;
        } else {
            uploadFiledBean.mUploadStatus = UploadFiledBean.Status_Uploading;
        }
        FilesUpload.uploadImage(mContext, uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
            @Override
            public void onSuccess(String url, String path) {
                uploadFiledBean.mUploadStatus = UploadFiledBean.Status_Success;
                uploadFiledBean.mRemoteUrl = path;
                notifyDataChangedOne(uploadFiledBean);
            }

            @Override
            public void onFailed(String ex) {
                uploadFiledBean.mUploadStatus = UploadFiledBean.Status_Failed;
                notifyDataChangedOne(uploadFiledBean);
            }

            @Override
            public void onProcess(long current, long total) {
                // The division is floating point, so a total of 0 gives NaN or infinity rather
                // than throwing. The cell is redrawn at most once per INTERVAL (2000 ms), and
                // because mLastUploadTimes starts at 0 the first progress callback always redraws.
                uploadFiledBean.mProgress = current * 1.0f / total;
                if (System.currentTimeMillis() - uploadFiledBean.mLastUploadTimes > UploadFiledBean.INTERVAL) {
                    uploadFiledBean.mLastUploadTimes = System.currentTimeMillis();
                    notifyDataChangedOne(uploadFiledBean);
                }
            }
        });
    }

    /**
     * Finds the bean by equals, which UploadFiledBean does not override, so the match is by
     * identity; a bean that is no longer in the list triggers no redraw.
     */
    private void notifyDataChangedOne(UploadFiledBean uploadFiledBean) {
        int index = -1;
        for (int i = 0; i < mImageList.size(); ++i) {
            if (mImageList.get(i).equals(uploadFiledBean)) {
                index = i;
                break;
            }
        }

        if (-1 != index) {
            imgAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlInputBack:
            {
                finish();
                break;
            }
            case R.id.tvPublish:
            {
                upPostDetail();
                break;
            }
            case R.id.ivEmoji:
            {
                // The emoji button toggles: with the panel open it returns to the keyboard,
                // otherwise it opens the panel.
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    inputMothoud = Is_Txt;
                } else {
                    inputMothoud = Is_Emoji;
                }
                showBottom();
                break;
            }
            case R.id.ivHuati:
            {
                // Both panels are collapsed before leaving for another screen, so they are not
                // left open when this screen returns.
                inputMothoud = Is_AllNot;
                showBottom();
                HuatiListSearchActivity.lauch(mContext);
                break;
            }
            case R.id.ivAite:
            {
                inputMothoud = Is_AllNot;
                showBottom();
                AiteListActivity.lauch(mContext, 8);
                break;
            }
            case R.id.ivImage: {
                // Same picker call as the add tile, with the remaining slot count maxImage -
                // currentImage.
                OperationManagementTools.appRove(mContext, 3, maxImage - currentImage, 3, 5 * 1024, false);
                break;
            }
            case R.id.input_selectCircle:
            {
                inputMothoud = Is_AllNot;
                showBottom();
                AllCircleActivity.lauchToResult(InputActivity.this, 1);
                break;
            }
        }
    }

    /**
     * 检查当前是否还有图片未上传完成或是失败
     */
    private void upPostDetail() {
        // Login is checked first, so a logged-out user is only sent to the login prompt and no
        // upload checks run.
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        boolean hasUploading = false;
        // Blocks while any real image is in a state other than Success or Failed (Normal,
        // Uploading, Retry or Cancel). The pending check runs before the failed check, so the
        // retry dialog appears only when nothing is in flight.
        if(mImageList.size() > 1) {
            for (UploadFiledBean v : mImageList) {
                if (v.mUploadStatus != UploadFiledBean.Status_Success && v.mUploadStatus != UploadFiledBean.Status_Failed
                        && v.pos != UploadFiledBean.PostAdd) {
                    hasUploading = true;
                    break;
                }
            }
        }
        if (hasUploading){
            showToast("当前图片上传中,请稍后...");
            return;
        }

        boolean hasFailed = false;
        if(mImageList.size() > 1) {
            for (UploadFiledBean v : mImageList) {
                if (v.mUploadStatus == UploadFiledBean.Status_Failed && v.pos != UploadFiledBean.PostAdd) {
                    hasFailed = true;
                    break;
                }
            }
        }

        if (hasFailed) {
            showCustomDisLog("图片上传失败,是否重新上传?");
            return;
        }

        // Modes 2 and 3 return the content to the caller through the same intent that launched
        // this screen, so the original extras go back with it; a null JSON means there was no
        // content and nothing happens.
        if (pubType == 2 || pubType == 3) {//评论
            String json = getContentJson();
            if (json == null) {
                return;
            }
            Intent intentBack = getIntent();
            intentBack.putExtra("contentJson", json);
            intentBack.putExtra("detailId", detailId);
            intentBack.putExtra("circleId", commentId);
            intentBack.putExtra("commentId", commentId);
            setResult(RESULT_OK, intentBack);
            finish();
        } else {
            String jsonString = getContentJson();
            if (jsonString == null) {
                return;
            }

            //取出文字 判断是否为空
            String title = "";
            String exContent = "";
            try {
                JSONArray array = new JSONArray(jsonString);
                JSONObject object = null;
                // The "content" of every element is joined, so emptiness is judged on the whole
                // content list.
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    // getContentJson puts each uploaded image's remote URL into "content", so
                    // images alone are enough to pass the emptiness check.
                    exContent += object.optString("content");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (exContent.equals("")) {
                showToast("请输入内容！");
                return;
            }
            // Modes 1 and 4 take the title field and require a chosen circle; mode 5 sets the
            // topic flag and sends an empty title.
            switch (pubType) {
                case 1://发文章
                {
                    title = etTitle.getText().toString();
                    isTopic = 0;
                    if(circleBean==null){
                        showToast("请选择圈子!");
                        return;
                    }
                    break;
                }
                case 4://发说说
                {
                    isTopic = 0;
                    title = etTitle.getText().toString();
                    if(circleBean==null){
                        showToast("请选择圈子!");
                        return;
                    }
                    break;
                }
                case 5://发话题
                {
                    isTopic = 1;
                    break;
                }
            }
            publishArticle(jsonString, title);
        }
    }

    /**
     * Confirming retries every bean in Failed state through uploadFiled, and cancelling only
     * closes the dialog.
     */
    private void showCustomDisLog(String msg) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setContent(msg)
                .setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
            }
        })
                .setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View v) {
                dialog.dismiss();
                for (UploadFiledBean bean : mImageList) {
                    if (bean.mUploadStatus == UploadFiledBean.Status_Failed) {
                        uploadFiled(bean);
                    }
                }
            }
        })
                .show();
    }

    /**
     * 提交动态
     */
    private void publishArticle(String json, String title) {

        // circleId stays empty when no circle bean is set, which can happen in mode 5.
        String circleId = "";
        if(!(circleBean==null)){
            circleId = circleBean.getCircleId();
        }



        NetWorkFactory_2.publishArticle(mContext, title, json, circleId, "", isTopic, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> result) {
                // A null result or a code other than 200 goes to postDraft, and only code 200
                // closes the screen; the server message is shown whenever a result exists.
                boolean success = result != null;
                if (success) {
                    if (result.getCode() == 200) {
                        finish();
                    } else {
                        postDraft();
                    }
                    showToast(result.getMsg());

                } else {
                    postDraft();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A transport failure shows the exception message and also goes to postDraft.
                showToast(ex.getMessage());
                postDraft();
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void postDraft() {
    }

    /**
     * Per-image upload state shared by the grid adapter, the upload callbacks and the publish
     * checks. mUploadStatus starts at 0, which matches no status constant, so convert draws such a
     * bean through its default branch.
     */
    public static class UploadFiledBean {
        public static final int PostAdd = -1;
        public static final int Status_Normal = 1;
        public static final int Status_Failed = 2;
        public static final int Status_Success = 3;
        public static final int Status_Uploading = 4;
        public static final int Status_Cancel = 5;
        public static final int Status_Retry = 6;

        /**
         * Minimum gap in milliseconds between progress-driven redraws of one cell.
         */
        public static final long INTERVAL = 2000l;
        public long mLastUploadTimes = 0;
        public int mUploadStatus = 0;
        public String mLocalUrl = "";
        public String mRemoteUrl = "";
        public String mLocalOrigal = "";
        public float mProgress = 0.0f;
        /**
         * PostAdd (-1) marks the add tile; picked images get a position of 0 or more from
         * onActivityResult.
         */
        public int pos = 0;

    }

    /**
     * Combines the editor's content list with every uploaded real image as a type 2 entry carrying
     * its remote URL. Returns null when both are empty; images that are not in Success state are
     * left out.
     */
    public String getContentJson() {
        List<PublishDraftBean> contentList = new ArrayList<>();
        contentList.addAll(etText.getContentList());
        if(mImageList.size() > 1) {
            for (UploadFiledBean v : mImageList) {
                if (v.mUploadStatus == UploadFiledBean.Status_Success && v.pos != UploadFiledBean.PostAdd) {
                    PublishDraftBean bean = new PublishDraftBean();
                    bean.setContent(v.mRemoteUrl);
                    bean.setImgeBean(v);
                    bean.setType(2);
                    contentList.add(bean);
                }
            }
        }

        if (contentList.size() == 0) {
            return null;
        }

        return BeanTool.I().toJson(contentList);
    }

    /**
     * Every finish, including those after publishing or returning a comment, first closes the
     * keyboard and the emoji panel through showBottom.
     */
    @Override
    public void finish() {
        inputMothoud = Is_AllNot;
        showBottom();
        super.finish();
    }
}
