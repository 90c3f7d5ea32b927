/*
 * Builds and immediately shows a full-screen bottom popup for writing a comment: a rich text
 * editor with a remaining-character counter, an emoji pager with page dots, an @-mention button
 * and one optional image slot. Every constructor stores its arguments and calls initView, which
 * wires all listeners and shows the popup, so constructing the object is what opens it. The image
 * slot is a single UploadFiledBean in addImge; its pos and mUploadStatus drive setImageSataus for
 * display and uploadFiled for uploading through FilesUpload, and upload results come back through
 * myHandler. The host activity must forward onActivityResult for picked images (request 3) and
 * mentions (request 8), and clickPush hands the finished content to the ResultCallBack as Intent
 * extras. The typed text outlives dismissal in the static text field and is restored by the next
 * instance.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.EmojiUtils;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.RichTextEditor2;
import com.norrilin.nnleraylib.view.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论自定义弹窗
 */
public class CustomCommentWindow extends View {
    /**
     * Number of emoji on one pager page; the tapped emoji's string index is pagePosition *
     * EMOJI_SUM + index.
     */
    public static final int EMOJI_SUM = 20;
    /**
     * Draft text shared by all instances because it is static; the dismiss listener writes it and
     * initView reads it back, so a reopened popup shows what was typed last time.
     */
    private static String text;
    private Activity mContext;
    private LRTextView tvCount;
    private RichTextEditor2 etContext;
    private View llBottom;
    private CustomPopupWindow customPopupWindow;
    private View llEmoji;
    /**
     * One flag per emoji page, true only for the selected page; the same list is handed to
     * EmojiUtils.getEmojiAdapter and to the dot adapter, so both see one list.
     */
    private List<Boolean> emojiPoints = new ArrayList<>();
    private RecyclerView rvEmojiPoint;
    private CustomBugViewPager vpEmoji;
    private BaseRecycleViewAdapter<Boolean> emojiPointAdapter;
    /**
     * Index of the page whose dot is currently true; onPageSelected clears this entry before
     * marking the new one.
     */
    private int pointIndex;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the window; upload callbacks and mention insertion are posted here before they touch
     * views.
     */
    private Handler myHandler = new Handler();
    private ImageView ivAite;
    /**
     * Upper limit for the last edit text, applied both as a LengthFilter and as the base of the
     * remaining-character counter.
     */
    private int maxCount = 999;
    private int showType;
    private PopupWindow.OnDismissListener onDismissListener;
    private ImageView ivDel;
    private EditText currentEd;
    private LRImageView ivShow;
    private LRTextView textViewStatus;
    private ProgressBar progressBar;
    private ImageView status;
    private String detailId;
    /**
     * The single image slot. pos == -1 means no image is chosen; mUploadStatus 3 means uploaded, 2
     * failed and 4 uploading, per the comments in setImageSataus.
     */
    private UploadFiledBean addImge;
    private int pushType;
    private boolean hasImage = true;//是否允许发送动态添加图片
    private View parentView;
    private ResultCallBack callBack;
    private String aiteName;
    private String commentId;
    /**
     * Without a parentView the popup is anchored to the activity's decor view; hasImage keeps its
     * default of true.
     */
    public CustomCommentWindow(Activity mContext, int showType, int pushType, String detailId, String aiteName) {
        super(mContext);
        this.mContext = mContext;
        this.showType = showType;
        this.pushType = pushType;
        this.detailId = detailId;
        this.aiteName = aiteName;
        initView();
    }
    /**
     * Same as the first constructor but also keeps commentId, which clickPush sends as both
     * circleId and commentId.
     */
    public CustomCommentWindow(Activity mContext, int showType, int pushType, String detailId, String aiteName, String commentId) {
        super(mContext);
        this.mContext = mContext;
        this.showType = showType;
        this.pushType = pushType;
        this.detailId = detailId;
        this.aiteName = aiteName;
        this.commentId = commentId;
        initView();
    }
    /**
     * Adds an anchor view; when it is non-null the popup is shown at the bottom of that view's
     * window instead of the decor view.
     */
    public CustomCommentWindow(Activity mContext, int showType, int pushType, String detailId, String aiteName,String commentId,View parentView) {
        super(mContext);
        this.mContext = mContext;
        this.showType = showType;
        this.pushType = pushType;
        this.detailId = detailId;
        this.aiteName = aiteName;
        this.commentId = commentId;
        this.parentView = parentView;
        initView();
    }
    /**
     * Only constructor that can turn the image slot off; it requires a BaseActivity, while the
     * others accept any Activity.
     */
    public CustomCommentWindow(BaseActivity mContext, int showType, int pushType, String detailId, String aiteName,String commentId,View parentView,boolean hasImage) {
        super(mContext);
        this.mContext = mContext;
        this.showType = showType;
        this.pushType = pushType;
        this.detailId = detailId;
        this.aiteName = aiteName;
        this.commentId = commentId;
        this.parentView = parentView;
        this.hasImage = hasImage;
        initView();
    }


    /**
     * Runs once from each constructor. The order matters: views are looked up first, addImge gets
     * its empty placeholder before anything reads it, listeners are attached, and only then is the
     * popup shown and the keyboard or emoji panel opened.
     */
    private void initView() {
        customPopupWindow = new CustomPopupWindow(mContext, R.layout.comment_pop_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Turning clipping off lets the popup window extend past the screen bounds, so a
        // full-screen popup can reach under the navigation bar area.
        customPopupWindow.setClippingEnabled(false);
        tvCount = (LRTextView) customPopupWindow.getView(R.id.tvCount);
        MethodBean.setTextViewSize_20(tvCount);
        etContext = (RichTextEditor2) customPopupWindow.getView(R.id.et_new_content);
        etContext.setHandlder(myHandler);
        // The filter and the watcher below are attached only to the editor's last edit text, so
        // the counter and the limit cover that field alone.
        etContext.getLastEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        etContext.getLastEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters remain, for example 999 - 12 = 987 after twelve
                // characters.
                tvCount.setText("" + (maxCount - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        MethodBean.setTextViewSize_28(etContext.getLastEditText());
        llBottom = customPopupWindow.getView(R.id.llBottomLayout);
        llEmoji = customPopupWindow.getView(R.id.llEmoji);
        vpEmoji = (CustomBugViewPager) customPopupWindow.getView(R.id.vpEmoji);
        // Only the bounds are read into options here, not a drawn image, so outHeight is the emoji
        // resource's decoded height.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //读取表情图片高度
        BitmapFactory.decodeResource(this.getResources(), R.drawable.emoji_baituo, options);
        int height = options.outHeight;
        // The pager is screen-wide and three emoji heights plus DP_64 tall; an emoji height of 72
        // gives 216 + DP_64.
        MethodBean.setLayoutSize(vpEmoji, WxApplication.WIDTH, (height * 3) + LiveDetailDataBean.style.DP_64);

        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // emojiPoints must hold an entry for every page index, otherwise set throws
                // IndexOutOfBoundsException.
                emojiPoints.set(pointIndex, false);
                pointIndex = i;
                emojiPoints.set(i, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rvEmojiPoint = (RecyclerView) customPopupWindow.getView(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // Draws one dot per page flag: the hover image for the selected page and the grey image
        // for the rest.
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(final BaseViewHolder holder, Boolean item) {
                LRImageView ivPoint = (LRImageView) holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, ivPoint, LiveDetailDataBean.style.roll_point_size, LiveDetailDataBean.style.roll_point_size, 0, 0, 10, 0);
                if (item) {
                    ivPoint.setImageResource(R.drawable.point_hover);
                } else {
                    ivPoint.setImageResource(R.drawable.point_gony);
                }
            }
        };
        rvEmojiPoint.setAdapter(emojiPointAdapter);
        initEmojiAdapter();
        // Reply mode (pushType 6 with a name) prefills "@name " and takes priority over the saved
        // draft; otherwise a non-empty draft from the static field is restored.
        if (pushType == 6 && etContext.getLastEditText() != null && !TextUtils.isEmpty(aiteName)) {
            etContext.getLastEditText().setText("@" + aiteName + " ");
        } else if (etContext.getLastEditText() != null && !TextUtils.isEmpty(text)) {
            etContext.getLastEditText().setText(text);
        }
        // The image slot views start hidden and blank; setImageSataus decides what shows once
        // addImge is set below.
        ivDel = (ImageView) customPopupWindow.getView(R.id.inputItem_del);
        ivShow = (LRImageView) customPopupWindow.getView(R.id.inputItem_show);
        textViewStatus = (LRTextView) customPopupWindow.getView(R.id.inputItem_reupload);
        textViewStatus.setText("");
        textViewStatus.setVisibility(View.GONE);
        progressBar = (ProgressBar) customPopupWindow.getView(R.id.inputItem_loading);
        progressBar.setVisibility(View.GONE);
        status = (ImageView) customPopupWindow.getView(R.id.inputItem_status);
        status.setVisibility(View.GONE);
        status.setOnClickListener(null);
        MethodBean.setLayoutSize(customPopupWindow.getView(R.id.llTitle), 0, LiveDetailDataBean.style.DP_60);
        MethodBean.setLayoutSize(customPopupWindow.getView(R.id.inputItemLayout), LiveDetailDataBean.style.DP_40, LiveDetailDataBean.style.DP_40);
        // Tapping the image slot opens the picker when no image is chosen; otherwise it previews
        // the picture, using the uploaded URL when there is one and the local file URL before the
        // upload has finished.
        customPopupWindow.getView(R.id.inputItemLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etContext.hideKeyBoard();
                if (addImge.pos == -1) {
                    //添加图片
                    OperationManagementTools.appRove(mContext, 3, 1, 3, 1024 * 5, false);
                } else {
                    if (addImge != null) {
                        List<String> imageList = new ArrayList<>();
                        if(TextUtils.isEmpty(addImge.mRemoteUrl)){
                            imageList.add(addImge.mLocalUrl);
                            ImageActivity.lauch(mContext, addImge.mLocalUrl, imageList);
                        }else{
                            imageList.add(addImge.mRemoteUrl);
                            ImageActivity.lauch(mContext, addImge.mRemoteUrl, imageList);
                        }
                    }
                }
            }
        });

        // Deleting replaces addImge with a fresh empty bean instead of resetting the old one, so
        // any upload callback still holding the old bean fails the identity check in uploadFiled
        // and is dropped.
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addImge = new UploadFiledBean();
                addImge.pos = -1;
                addImge.mUploadStatus = 3;
                setImageSataus(addImge);
            }
        });
        // Starts with the empty placeholder: pos -1 with status 3, which setImageSataus shows as
        // the add-image icon and which clickPush skips.
        addImge = new UploadFiledBean();
        addImge.pos = -1;
        addImge.mUploadStatus = 3;
        setImageSataus(addImge);
        //表情
        ImageView ivEmoji = (ImageView) customPopupWindow.getView(R.id.ivEmoji);
        // Switches between emoji panel and keyboard, and swaps the button icon so it always shows
        // the input the user would switch to.
        ivEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                    llEmoji.setVisibility(View.GONE);
                    etContext.showKeyBoard();
                } else {
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.input_keyboard));
                    llEmoji.setVisibility(View.VISIBLE);
                    etContext.hideKeyBoard();
                }
            }
        });

        ivAite = (ImageView) customPopupWindow.getView(R.id.ivAite);
        // The 8 passed here matches the case 8 branch of onActivityResult, where the chosen name
        // is inserted as "@name ".
        ivAite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout();
                AiteListActivity.lauch(mContext, 8);
            }
        });


        //发布按钮
        customPopupWindow.getView(R.id.tvPublish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPush();
            }
        });
        // When the editor reports done, the emoji panel is closed so it does not stay open without
        // the keyboard.
        etContext.setInputClicklisenter(new RichTextEditor2.InputLisenter() {
            @Override
            public void onDone() {
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    llEmoji.setVisibility(View.GONE);
                }
            }
        });
        final View mainLayout = customPopupWindow.getView(R.id.llMainLayout);
        customPopupWindow.setOutSideDismiss(R.id.llMainLayout);
        // Measuring with UNSPECIFIED gives the layout its natural height, which the keyboard
        // listener below later shrinks or grows by the keyboard height.
        mainLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The background view fills the area outside the main layout, so tapping it dismisses the
        // popup.
        customPopupWindow.getView(R.id.viewBg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
        //处理底部位置
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        // On devices with a navigation bar the main layout gets a bottom margin of that bar's
        // height so its bottom row is not covered.
        if (WxApplication.isNavigationBarExist(mContext)) {
            //兼容部分手机底部导航栏
            param.bottomMargin = WxApplication.getNavigationBarHeight(mContext);
        }
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘高度
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
                // Shrinks the main layout by the keyboard height, for example 1200 - 700 = 500
                // pixels.
                params.height = mainLayout.getMeasuredHeight() - height;
                mainLayout.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
                // Grows the layout back by the keyboard height and redraws it.
                params.height = mainLayout.getMeasuredHeight() + height;
                mainLayout.setLayoutParams(params);
                mainLayout.invalidate();
            }
        });

        // With images off, both the image slot and its delete button are hidden, and since addImge
        // stays at pos -1, clickPush never adds an image block.
        if (!hasImage) {
            ivDel.setVisibility(View.GONE);
            customPopupWindow.getView(R.id.inputItemLayout).setVisibility(View.GONE);
        }
        // A transparent background together with focusable and outside-touchable settings lets the
        // popup take key input and be dismissed by touches outside it.
        customPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customPopupWindow.setFocusable(true);
        customPopupWindow.setOutsideTouchable(true);
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Saves the current text as the shared draft before the external listener runs;
                // after a successful publish the text was cleared first, so the saved draft is
                // empty.
                text = etContext.getLastEditText().getText().toString();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        customPopupWindow.setAnimationStyle(R.anim.bottom_in);
        // Together these let the soft keyboard open for the popup and resize its window rather
        // than cover it.
        customPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        customPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The popup is anchored to the given parent view when there is one. Otherwise it uses the
        // activity's decor view as the anchor.
        if (parentView != null) {
            // Shown right away from the constructor, so the anchor view must already belong to an
            // attached window.
            customPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        } else {
            customPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // showType 22 opens on the emoji panel with the keyboard hidden; any other value opens the
        // keyboard.
        if (showType != 22) {
            //弹出键盘
            etContext.showKeyBoard();
        } else {
            //显示表情
            llEmoji.setVisibility(View.VISIBLE);
            etContext.hideKeyBoard();
        }
    }

    /**
     * Closes both input surfaces, used before leaving for the mention list and when Back is
     * pressed with the emoji panel open.
     */
    private void hideLayout() {
        if (llEmoji.getVisibility() == View.VISIBLE) {
            llEmoji.setVisibility(View.GONE);
        }
        etContext.hideKeyBoard();
    }

    /**
     * Only pushType 2, 3 and 6 publish; other values make this a no-op. Content is a JSON list of
     * blocks: each non-empty text block (type 1) from the editor, plus one image block (type 2)
     * with the remote URL when an image is chosen and uploaded.
     */
    private void clickPush() {
        if (pushType == 2 || pushType == 6 || pushType == 3) {
            List<PublishDraftBean> datas = etContext.buildEditData();
            List<PublishDraftBean> sendBlocks = new ArrayList<>();
            for (PublishDraftBean des : datas) {
                if (des.getType() == 1) {
                    if(!TextUtils.isEmpty(des.getContent())){
                        sendBlocks.add(des);
                    }
                }
            }
            // An image that is still uploading (4) or failed (2) blocks publishing with a toast;
            // any other status except 3 returns silently without publishing.
            if (addImge.pos != -1) {
                PublishDraftBean imageBlock = new PublishDraftBean();
                //获取图片
                imageBlock.setType(2);
                if (addImge.mUploadStatus != 3) {
                    String msg = "";
                    switch (addImge.mUploadStatus) {
                        case 4:
                            msg = "图片上传中";
                            break;
                        case 2:
                            msg = "图片上传失败";
                            break;
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                imageBlock.setContent(addImge.mRemoteUrl);
                imageBlock.setUpLoadSuccess(true);
                sendBlocks.add(imageBlock);
            }
            // An empty block list serialises to "[]", which is treated as no content, so text made
            // only of empty blocks is refused.
            String content = JSON.toJSONString(sendBlocks);
            if (TextUtils.isEmpty(content) || content.equals("[]")) {
                Toast.makeText(mContext, "请输入内容！", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            // Types 2 and 3 send commentId under both the circleId and commentId keys; type 6
            // sends commentId and also the replied-to name under INPUT_AITENAME.
            if (pushType == 2||pushType == 3) {
                intent.putExtra("contentJson", content);
                intent.putExtra("detailId", detailId);
                intent.putExtra("circleId", commentId);
                intent.putExtra("commentId", commentId);
                if (callBack != null) {
                    callBack.resultCallBack(intent);
                }

                // Clearing the text before dismiss makes the dismiss listener save an empty draft,
                // so published text is not restored next time.
                etContext.getLastEditText().setText("");
                customPopupWindow.dismiss();
            }  else if (pushType == 6) {
                intent.putExtra("contentJson", content);
                intent.putExtra("detailId", detailId);

                intent.putExtra("commentId", commentId);
                intent.putExtra("INPUT_AITENAME", aiteName);
                if (callBack != null) {
                    callBack.resultCallBack(intent);
                }
                etContext.getLastEditText().setText("");
                customPopupWindow.dismiss();
            }
        }
    }

    public void setCallBack(ResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Safe to call at any time after construction; it just closes the popup, and the dismiss
     * listener still saves the draft.
     */
    public void diss() {
        if (customPopupWindow != null) {
            customPopupWindow.dismiss();
        }
    }

    /**
     * Back with the emoji panel open only closes the panel and returns false; otherwise it
     * dismisses the popup and then lets the View handle the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llEmoji.getVisibility() == View.VISIBLE) {
                hideLayout();
                return false;
            } else {
                customPopupWindow.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Connects the emoji pager to its adapter, refreshes the dots if the page flags list is
     * non-empty, and turns each emoji tap into an edit of the editor's last edit text.
     */
    private void initEmojiAdapter() {
        //给ViewPager增加适配器
        EmojiViewAdapter adapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(adapter);
        if(emojiPoints.size()>0){
            emojiPointAdapter.notifyDataSetChanged();
        }
        this.getResources().obtainTypedArray(R.array.rc_emoji_res);
        adapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View view, int pagePosition, int index, int position) {
                currentEd = etContext.getLastEditText();
                // A -1 index or position is the delete key: a synthetic KEYCODE_DEL down and up
                // pair is sent so the edit text deletes as if the key were pressed.
                if (index == -1 || position == -1) {
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    currentEd.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                    currentEd.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);

                } else {
                    String[] EmojiMaps = getResources().getStringArray(R.array.leray_emoji);
                    // Page 2, index 5 reads entry 2 * 20 + 5 = 45 of the leray_emoji array.
                    String str = EmojiMaps[pagePosition * EMOJI_SUM + index];
                    int cur = currentEd.getSelectionStart();
                    // A negative selection start means the field has no cursor, so the emoji is
                    // appended at the end instead of inserted.
                    if (cur >= 0) {
                        // 在当前位置插入
                        currentEd.getEditableText().insert(cur, str);
                    } else {
                        // 如果没有选中的，直接追加到最后
                        currentEd.append(str);
                    }
                }
            }
        });
    }

    /**
     * Receives the published content as Intent extras; clickPush calls it only when a callback has
     * been set.
     */
    public interface ResultCallBack {
        void resultCallBack(Intent intent);
    }

    /**
     * Drops the activity references held here and in the popup; call it last, since later calls
     * that use mContext would hit null.
     */
    public void release(){
        if(customPopupWindow!=null){
            customPopupWindow.mContext=null;
        }
        mContext=null;
    }

    /**
     * Must be called by the host activity. Only RESULT_OK is handled; after either request the
     * emoji panel is closed.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3: //拍照或相册获取图片
                    if (data != null) {
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        if (result != null) {
                            String url = "";
                            // pushType 1 only records the picked file and refreshes the slot
                            // without uploading; types 2 to 5 record it and start the upload.
                            // Other pushType values ignore the picked image.
                            switch (pushType) {
                                case 1:
                                    if (result != null && result.size() > 1) {
                                        List<UploadFiledBean> beans = new ArrayList<>();
                                        for (int i = 0; i < result.size(); i++) {
                                            // Only compressed items are taken. The loop keeps
                                            // writing the same addImge, so with several results
                                            // the slot ends up holding the last compressed one.
                                            if (result.get(i).isCompressed()) {
                                                url = result.get(i).getPath();
                                                addImge.mLocalOrigal = url;
                                                if (!url.startsWith("file://")) {
                                                    url = "file://" + url;
                                                }
                                                addImge.mLocalUrl = url;
                                                addImge.pos = 0;
                                                addImge.mUploadStatus = 1;
                                                beans.add(addImge);
                                            }
                                        }

                                    } else {
                                        if (result.get(0).isCompressed()) {
                                            url = result.get(0).getPath();
                                            addImge.mLocalOrigal = url;
                                            if (!url.startsWith("file://")) {
                                                url = "file://" + url;
                                            }
                                            addImge.mLocalUrl = url;
                                            addImge.pos = 0;
                                            addImge.mUploadStatus = 1;
                                        }
                                    }
                                    if (addImge != null) {
                                        setImageSataus(addImge);
                                    }
                                    break;

                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    if(result!=null&&result.size()>0){
                                        int size = result.size();

                                        for(int i=0;i<result.size();i++){
                                            if (result.get(i).isCompressed()) {
                                                url = result.get(i).getPath();
                                                addImge.mLocalOrigal = url;
                                                if (!url.startsWith("file://")) {
                                                    url = "file://" + url;
                                                }
                                                addImge.pos = 0;
                                                addImge.mLocalUrl = url;
                                                addImge.mUploadStatus = 1;
                                            }
                                        }

                                        if (addImge != null) {
                                            // Status 1 set above is neither 2 nor one of the
                                            // skipped states, so uploadFiled moves it to 4 and
                                            // starts the upload.
                                            uploadFiled(addImge);
                                        }
                                    }
                                    break;
                            }

                        }
                    }
                    break;
                case 8: //@用户
                    // The mention is inserted through the handler, so it runs on a later turn of
                    // the message loop rather than inside this callback.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null) {
                                String aiteItem = data.getStringExtra("AiteItem");
                                if (!TextUtils.isEmpty(aiteItem)) {
                                    etContext.addCurrentEditTxt("@" + aiteItem + " ");
                                }
                            }
                        }
                    });
                    break;
            }
            if (llEmoji.getVisibility() == View.VISIBLE) {
                llEmoji.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the bean as the current slot and updates the thumbnail, progress bar, percentage
     * text, status icon and delete button from its pos and mUploadStatus.
     */
    private void setImageSataus(UploadFiledBean addImge) {
        this.addImge=addImge;
        // With no local URL, as for the empty placeholder, the default add-image icon shows.
        ivShow.loadImageWithDefault(addImge.mLocalUrl, R.drawable.icon_addimg);
        switch (addImge.mUploadStatus) {
            case 3://上传成功
                // Status 3 with pos -1 is the empty placeholder, so nothing changes here for it.
                if (addImge.pos != -1) {
                    progressBar.setVisibility(View.GONE);
                    status.setImageResource(R.drawable.upload_success);
                    status.setVisibility(View.VISIBLE);
                    textViewStatus.setText("");
                    textViewStatus.setVisibility(View.GONE);
                }
                break;
            case 2://上传失败
                progressBar.setVisibility(View.GONE);
                status.setImageResource(R.drawable.upload_fail);
                status.setVisibility(View.VISIBLE);
                // The failed icon becomes a retry button; uploadFiled then moves the status from 2
                // to 6.
                status.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadFiled(addImge);
                    }
                });
                break;
            case 1:
            case 5:
                progressBar.setVisibility(View.GONE);
                textViewStatus.setText("");
                textViewStatus.setVisibility(View.GONE);
                break;
            case 4://上传中
                // mProgress is a fraction, so 0.25 becomes "25%".
                int progress = (int) (addImge.mProgress * 100);
                textViewStatus.setText(progress + "%");
                textViewStatus.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 6:
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                textViewStatus.setText("");
                textViewStatus.setVisibility(View.GONE);
                break;
        }

        // The delete button shows only when an image is chosen and not uploading; otherwise both
        // it and the status icon are hidden.
        if (addImge.pos != -1&&addImge.mUploadStatus!=4) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads only from a state other than success (3), uploading (4) or 5. A retry after failure
     * sets status 6, any other start sets 4, and the raw local path is sent through FilesUpload.
     */
    private void uploadFiled(UploadFiledBean addImge) {
        if (addImge != null && addImge.mUploadStatus != 3 && addImge.mUploadStatus != 4 && addImge.mUploadStatus != 5) {

            if (addImge.mUploadStatus == 2) {
                addImge.mUploadStatus = 6;
            } else {
                addImge.mUploadStatus = 4;
            }
            FilesUpload.uploadImage(mContext, addImge.mLocalOrigal, new FilesUpload.UploadListener() {
                @Override
                public void onSuccess(String requestTag, final String resultUrl) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each callback first checks the bean is still the current slot; once
                            // the image is deleted or replaced, results for the old bean are
                            // ignored.
                            if (addImge != CustomCommentWindow.this.addImge) return;
                            addImge.mUploadStatus = 3;
                            addImge.mRemoteUrl = resultUrl;
                            setImageSataus(addImge);
                        }
                    });
                }

                @Override
                public void onFailed(String requestTag) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (addImge != CustomCommentWindow.this.addImge) return;
                            addImge.mUploadStatus = 2;
                            setImageSataus(addImge);
                        }
                    });
                }

                @Override
                public void onProcess(final long currentSize, final long totalSize) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (addImge != CustomCommentWindow.this.addImge) return;
                            // The fraction of bytes sent, for example 512 of 2048 gives 0.25; the
                            // percentage text is shown only while the status is 4.
                            addImge.mProgress = (float) currentSize / totalSize;
                            addImge.mLastUploadTimes = System.currentTimeMillis();
                            setImageSataus(addImge);
                        }
                    });
                }
            });
        }
    }
}
