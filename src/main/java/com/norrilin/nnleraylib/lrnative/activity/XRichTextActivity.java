/*
 * Runs a rich-text composer screen whose mode comes from the INPUT_TYPE extra: long article, post,
 * topic, or a comment or reply that is returned to the caller. onCreate reads the extras, then
 * initView sets up the editor, the three-column image grid and the emoji pager for that mode.
 * Typing "#" or "@" opens a picker, and onActivityResult restores the text and inserts the choice.
 * Picked grid images upload one by one, with their state kept on the UploadFiledBean entries of
 * mImageList. clickPush turns editor paragraphs and uploaded image URLs into a JSON list and
 * either posts it through NetWorkFactory_2.publishArticle or hands it back with setResult.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.AllCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.search.HuatiListSearchActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.AiteListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.EmojiUtils;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.RichTextEditor;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * mImageList is shared by the grid adapter, the upload callbacks, the delete broadcast handler and
 * clickPush. Every change to it must be followed by an adapter notify so the visible cells stay in
 * step with their positions.
 */
public class XRichTextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Action of the broadcast that a cell's delete icon sends and broadReceiver handles. initView
     * registers the receiver and finish unregisters it, so deletion only works while the screen is
     * open.
     */
    public static final String DelImageAction = "delInputActivity";
    /**
     * The PUBLISH_ values travel as the INPUT_TYPE extra and drive the switches in initView,
     * clickPush and onActivityResult. Comment modes also return their content through setResult
     * instead of posting it.
     */
    public static final int PUBLISH_ARTICLE = 1;//写长文
    public static final int PUBLISH_DETAIL = 2;//发详情评论
    public static final int PUBLISH_REPLY = 3;//详情评论列表回复评论
    public static final int PUBLISH_Huati = 5;//发话题
    public static final int PUBLISH_POST = 4;//发说说
    public static final int PUBLISH_REPLYLIST = 6;
    public static final String SENDPOSTDATA = "sendpostDarft";

    /**
     * Rich editor holding text paragraphs and, in article mode, inline images. getLastEditText is
     * the paragraph that receives typing, emoji and inserted topics.
     */
    private RichTextEditor etContext;

    /**
     * Limit checked in textChange against the editor's total length. tvTextCount shows maxCount
     * minus that length.
     */
    private int maxCount = 1000;        //最大字数
    /**
     * Snapshot of the last paragraph taken before each change. It is written back both to undo an
     * over-limit edit and to remove the "#" or "@" that opened a picker.
     */
    private String beforeText;
    /**
     * Stays -1 only until onCreate reads INPUT_TYPE with a default of 0. Zero matches no case, so
     * such a launch gets no mode-specific UI and publishes nothing.
     */
    private int pushType = -1;

    private EditText etTitle;
    private LinearLayout llBottom;
    private LRTextView tvTextCount;
    /**
     * Receives this activity's own delete broadcasts and routes the position to deleteImage. Any
     * other action is ignored.
     */
    private BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case DelImageAction:
                    // A missing extra gives -1. deleteImage then removes nothing but may still
                    // re-add the add placeholder.
                    int delPos = intent.getIntExtra("delPos", -1);
                    deleteImage(delPos);
                    break;
            }
        }
    };
    private RelativeLayout rlSelectCircle;
    private LRImageView ivCircleImg;
    private LRTextView tvCircleName;
    public static final String RESULT_CONTENTJSON = "contentJson";
    /**
     * Circle chosen for article and post modes. clickPush refuses to publish while it is null or
     * its getPos() is -1.
     */
    private AllCircleDetailListBean circleBean;  //选择发帖的圈子
    public static final String INPUT_CIRCLEID = "circleId";
    public static final String INPUT_AITENAME = "INPUT_AITENAME";
    public static final String INPUT_DETAIL = "detailId";
    /**
     * Id of the item being commented on. It is only passed back to the caller in the result
     * intent.
     */
    private String detailId;
    /**
     * Topic passed in by lauch. Topic mode wraps it in "#" and preloads it into the editor.
     */
    private String strHuati;
    /**
     * Name used for the "@" prefill in reply-list mode and returned unchanged in that mode's
     * result.
     */
    private String aiteName;//评论的人名
    public static final String INPUT_HUATI = "currentHuati";
    public static final String INPUT_TYPE = "pubType";
    public static final String INPUT_COMMENTID = "commentId";
    /**
     * Carries INPUT_TEXT or INPUT_EMOJI. At the end of initView it decides whether the screen
     * opens with the keyboard or with the emoji panel.
     */
    public static final String INPUT_SHOWTYPE = "inputShowType";
    public static final int INPUT_TEXT = 21;
    public static final int INPUT_EMOJI = 22;
    private String commentId;

    private ImageView ivEmoji;
    private LinearLayout llEmoji;
    private CustomBugViewPager vpEmoji;
    /**
     * Set to the editor's last paragraph on each emoji tap, so emoji always go into that paragraph
     * whichever one has focus.
     */
    private EditText currentEd;

    private RecyclerView rvEmojiPoint;
    /**
     * Index in emojiPoints of the highlighted page dot. onPageSelected moves it to the new page.
     */
    private int pointIndex;
    private BaseRecycleViewAdapter emojiPointAdapter;
    /**
     * Handed to EmojiUtils.getEmojiAdapter, and the dot adapter draws one dot per entry.
     * onPageSelected indexes it by page, so it needs at least one entry per pager page.
     */
    private List<Boolean> emojiPoints = new ArrayList<>();

    /**
     * Cap on grid images: 9 by default and 3 in comment modes. The picker is asked for maxImage -
     * currentImage more, so 9 with 4 chosen asks for 5.
     */
    private int maxImage = 9;
    /**
     * Count of real images in the grid, excluding the add placeholder. Picking sets it and
     * deleting decrements it.
     */
    private int currentImage = 0;
    /**
     * Defaults to INPUT_TEXT (21) when no INPUT_SHOWTYPE extra is given.
     */
    private int showType = 21;

    //屏幕宽高
    private int width;
    private int height;
    public static int ISTEXT = 1;
    public static int ISIMAGE = 2;

    /**
     * Placeholder entry with pos -1 and status 3 that draws the add button. New images are
     * inserted before it, so it stays last while present. It is removed when the grid would exceed
     * maxImage.
     */
    private UploadFiledBean addImge;
    private BaseRecycleViewAdapter<UploadFiledBean> imgAdapter;
    /**
     * Grid entries in display order. Real images have pos equal to their index, and the
     * placeholder has pos -1.
     */
    private List<UploadFiledBean> mImageList = new ArrayList<>();

    /**
     * Side of one square grid cell: (screen width - 2 * input_style_30) / 3. A 1080 px width with
     * a 30 px margin gives 340.
     */
    private int picWeight;

    /**
     * Topic text currently in use. Topic mode requires this exact string to still appear in the
     * last paragraph before publishing.
     */
    private String huatiItem;   //已选择的话题文字
    /**
     * Blocks a second publish while one is in flight. Failures, cancels and non-200 replies clear
     * it. A success leaves it set until the delayed finish runs.
     */
    private boolean isUpload;

    /**
     * Starts the composer in a given mode with a preselected circle. initData shows it only if
     * that mode makes the circle row visible.
     */
    public static void lauch(Activity context, AllCircleDetailListBean circleId, int pubType) {
        Intent intent = new Intent(context, XRichTextActivity.class);
        intent.putExtra(INPUT_CIRCLEID, circleId);
        intent.putExtra(INPUT_TYPE, pubType);
        context.startActivity(intent);
    }

    /**
     * Starts the composer with a topic string, which topic mode preloads as "#topic#".
     */
    public static void lauch(Activity context, String currentHuati_, int pubType) {
        Intent intent = new Intent(context, XRichTextActivity.class);
        intent.putExtra(INPUT_HUATI, currentHuati_);
        intent.putExtra(INPUT_TYPE, pubType);
        context.startActivity(intent);
    }

    /**
     * The request code also becomes INPUT_TYPE, so it must be one of the PUBLISH_ comment values
     * to get the comment layout. The result carries the JSON under RESULT_CONTENTJSON.
     */
    public static void lauchForResult(Activity context, int requestCode, String detailId_
            , String aiteName_, final String commentId_
            , int showType_) {
        Intent intent = new Intent(context, XRichTextActivity.class);
        intent.putExtra(INPUT_DETAIL, detailId_);
        intent.putExtra(INPUT_TYPE, requestCode);
        intent.putExtra(INPUT_AITENAME, aiteName_);
        intent.putExtra(INPUT_COMMENTID, commentId_);
        intent.putExtra(INPUT_SHOWTYPE, showType_);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrich_text);
        // Default 0 when INPUT_TYPE is absent, which no mode switch handles.
        pushType = getIntent().getIntExtra(INPUT_TYPE, 0);
        // Only replaces circleBean when the extra is present, so it stays null otherwise.
        if (getIntent().getSerializableExtra(INPUT_CIRCLEID) != null) {
            circleBean = (AllCircleDetailListBean) getIntent().getSerializableExtra(INPUT_CIRCLEID);
        }
        detailId = getIntent().getStringExtra(INPUT_DETAIL);
        strHuati = getIntent().getStringExtra(INPUT_HUATI);
        commentId = getIntent().getStringExtra(INPUT_COMMENTID);
        // Default 21 equals INPUT_TEXT, so the keyboard opens unless INPUT_EMOJI is passed
        // explicitly.
        showType = getIntent().getIntExtra(INPUT_SHOWTYPE, 21);
        aiteName = getIntent().getStringExtra(INPUT_AITENAME);

        // initView must run first, because initData checks the visibility of rlSelectCircle, which
        // initView sets per mode.
        initView();
        initData();
    }

    /**
     * Shows the launch-time circle only when the mode displays the circle row. Article and post
     * modes do.
     */
    private void initData() {
        if (circleBean != null && rlSelectCircle.getVisibility() == View.VISIBLE) {
            tvCircleName.setText(circleBean.getCircleName());
            ivCircleImg.loadImage(circleBean.getCirclePic());
        }
    }

    /**
     * Builds the whole screen in a fixed order. Views the mode switch touches (rvInput,
     * rlSelectCircle, the icons) are found before the switch, and the emoji views after it. The
     * emoji pager and dots must exist before initEmojiAdapter and the final keyboard or emoji
     * choice.
     */
    private void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DelImageAction);
        // Registers the delete receiver. finish undoes this, so the two must stay paired.
        BroadCastUtils.regist(XRichTextActivity.this, broadReceiver, filter);
        MethodBean.setViewMarginWithRelative(true, (LinearLayout) findViewById(R.id.llInputHeader), 0, style_2.actionHeight_90, 0, 0, 0, 0);
        MethodBean.setTextViewSize_28((TextView) findViewById(R.id.tvCancel));
        findViewById(R.id.tvCancel).setPadding(style_2.DP_16, 0, style_2.DP_16, 0);
        findViewById(R.id.rlInputBack).setOnClickListener(this);
        LRTextView tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        LRTextView tvPush = (LRTextView) findViewById(R.id.tvPublish);
        tvPush.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvPush);
        tvPush.setPadding(style_2.DP_16, 0, style_2.DP_16, 0);

        tvTextCount = (LRTextView) findViewById(R.id.tvTextCount);
        MethodBean.setLayoutMargin(tvTextCount, style_2.DP_10, 0, style_2.DP_18, 0);
        MethodBean.setTextViewSize_24(tvTextCount);
        etTitle = (EditText) findViewById(R.id.etTitle);
        MethodBean.setTextViewSize_30(etTitle);
        MethodBean.setLayoutMargin(etTitle, style_2.DP_24, style_2.DP_20, style_2.DP_24, 0);

        ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
        ivImage.setOnClickListener(this);
        ImageView ivHuati = (ImageView) findViewById(R.id.ivHuati);
        ivHuati.setOnClickListener(this);
        ImageView ivAite = (ImageView) findViewById(R.id.ivAite);
        ivAite.setOnClickListener(this);


        width = WxApplication.WIDTH;
        height = WxApplication.HEIGHT;
        // Example: WIDTH 720 and input_style_30 of 20 gives (720 - 40) / 3 = 226 px per cell.
        picWeight = (width - 2 * style_2.input_style_30) / 3;
        RecyclerView rvInput = (RecyclerView) findViewById(R.id.rvInput);
        MethodBean.setRvGridLayout(rvInput, mContext, 3);
        int height = style_2.circle_style_30;
        // Height for two rows of cells plus one gap, e.g. 2 * 226 + 12 = 464 with the numbers
        // above.
        MethodBean.setLayoutSize(rvInput, 0, picWeight * 2 + style_2.input_style_12);
        MethodBean.setLayoutMargin(rvInput, style_2.input_style_30, style_2.input_style_12, style_2.input_style_30, MethodBean.dip2px(mContext, 45));
        imgAdapter = getRvImgAdapter();
        rvInput.setAdapter(imgAdapter);

        etContext = (RichTextEditor) findViewById(R.id.et_new_content);
        MethodBean.setLayoutMargin(etContext, style_2.DP_18, style_2.DP_20, style_2.DP_18, 0);
        MethodBean.setTextViewSize_28(etContext.getLastEditText());
        etContext.setMinimumHeight(style_2.DP_124);
        etContext.setHandlder(myHandler);
        etContext.setTextChangedListener(new RichTextEditor.TextChangedListener() {
            @Override
            public void textChange(CharSequence s, int start, int before, int count) {
                // Total length across the editor. If an edit pushes it past maxCount, the last
                // paragraph is reset to beforeText with the cursor at its end, which cancels the
                // edit. For example, pasting 20 characters at length 990 is undone.
                int len = etContext.getTextLength();
                if (len > maxCount) {
                    etContext.getLastEditText().setText(beforeText);
                    etContext.getLastEditText().setSelection(etContext.getLastEditText().getText().length());
                } else {
                    // isHuatiEnter is set before every programmatic insertion. Inserted "#" or "@"
                    // text therefore skips the picker, and the flag clears on the next change.
                    if (!etContext.isHuatiEnter) {  //输入#号时的逻辑处理
                        // Only the newly inserted characters (start to start + count) are checked,
                        // so a "#" already in the text never triggers the picker again.
                        String currentStr = s.toString().substring(start, start + count);
                        if (currentStr.contains("#")) {
                            // Remembers where the "#" was typed. onActivityResult puts the cursor
                            // back there after restoring the text, clamped to its length.
                            currentPos = start;
                            HuatiListSearchActivity.lauch(mContext, 1001);
                        } else if (currentStr.contains("@")) {
                            currentPos = start;
                            AiteListActivity.lauch(mContext, 1002);
                        }
                    } else {
                        etContext.isHuatiEnter = false;
                    }
                    // Remaining characters. A length of 37 with the 1000 limit shows "963".
                    tvTextCount.setText("" + (maxCount - len));
                }
            }

            @Override
            public void beforeChange(CharSequence s) {
                // Runs before every change and supplies the rollback text for both the limit check
                // and the picker returns.
                beforeText = s.toString();
            }
        });
        // When the editor reports done, an open emoji panel is closed so it doesn't sit under the
        // keyboard.
        etContext.setInputClicklisenter(new RichTextEditor.InputLisenter() {
            @Override
            public void onDone() {
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    llEmoji.setVisibility(View.GONE);
                }
            }
        });

        rlSelectCircle = (RelativeLayout) findViewById(R.id.rlSelectCircle);
        rlSelectCircle.setOnClickListener(this);
        ivCircleImg = (LRImageView) findViewById(R.id.ivCircleImg);
        tvCircleName = (LRTextView) findViewById(R.id.tvCircleName);
        tvCircleName.setText("选择圈子");
        MethodBean.setTextViewSize_22(tvCircleName);
        etContext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the editor moves focus to its last paragraph. Returning false lets
                // the editor still process the touch.
                etContext.getLastEditText().requestFocus();
                return false;
            }
        });

        // Sets the title, which tools are visible, the image cap and the add placeholder for each
        // mode. Unknown modes keep the layout defaults.
        switch (pushType) {
            case PUBLISH_ARTICLE:
                tvTitle.setText("写长文");
                etTitle.setVisibility(View.VISIBLE);
                rlSelectCircle.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                ivHuati.setVisibility(View.GONE);
                etTitle.setFocusable(true);
                etTitle.setFocusableInTouchMode(true);
                etTitle.requestFocus();
                break;
            // Prefills "@name " with isHuatiEnter set so the "@" does not open the user picker.
            // There is no break, so it continues into the comment setup below.
            case PUBLISH_REPLYLIST:
                if (pushType == PUBLISH_REPLYLIST) {
                    if (etContext.getLastEditText() != null && !TextUtils.isEmpty(aiteName)) {
                        etContext.isHuatiEnter = true;
                        etContext.getLastEditText().setText("@" + aiteName + " ");
                    }
                }
            case PUBLISH_DETAIL:
            case PUBLISH_REPLY:
                tvTitle.setText("发评论");
                ivHuati.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                rvInput.setVisibility(View.VISIBLE);
                // Comment modes allow 3 images, shrink the editor height and add the grid
                // placeholder inline, the same steps addImageViewe performs.
                maxImage = 3;
                MethodBean.setViewWidthAndHeightLinearLayout(etContext, 0, style_2.circle_style_382);
                addImge = new UploadFiledBean();
                addImge.pos = -1;
                addImge.mUploadStatus = 3;
                mImageList.add(addImge);
                imgAdapter.notifyDataSetChanged();
                break;
            case PUBLISH_Huati:
                tvTitle.setText("发话题");
                ivHuati.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                rvInput.setVisibility(View.VISIBLE);
                // Topic and post modes keep the default cap of 9 and start with just the add
                // placeholder.
                addImageViewe();
                // A topic without "#" is wrapped, so "travel" becomes "#travel#". huatiItem stores
                // the same string so clickPush can confirm it is still in the text.
                if (!TextUtils.isEmpty(strHuati)) {
                    etContext.isHuatiEnter = true;
                    if (strHuati.contains("#")) {
                        huatiItem = strHuati;
                        etContext.addCurrentEditTxt(huatiItem);
                    } else {
                        huatiItem = "#" + strHuati + "#";
                        etContext.addCurrentEditTxt("#" + strHuati + "#");
                    }
                }
                break;
            case PUBLISH_POST:
                tvTitle.setText("发说说");
                rlSelectCircle.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                ivHuati.setVisibility(View.VISIBLE);
                rvInput.setVisibility(View.VISIBLE);
                addImageViewe();
                break;
            default:
                break;
        }

        llBottom = (LinearLayout) findViewById(R.id.llBottomLayout);
        llEmoji = (LinearLayout) findViewById(R.id.llEmoji);
        vpEmoji = (CustomBugViewPager) findViewById(R.id.vpEmoji);

        // decodeResource fills options.outHeight with the height of one emoji image. The pager is
        // sized to three such rows plus DP_64.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(getResources(), R.drawable.emoji_baituo, options);
        int height_3 = options.outHeight;
        MethodBean.setLayoutSize(vpEmoji, WxApplication.WIDTH, height_3 * 3 + style_2.DP_64);

        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                emojiPoints.set(pointIndex, false);
                pointIndex = position;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rvEmojiPoint = (RecyclerView) findViewById(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // Draws each dot from its Boolean: the hover image for the current page, the grey one
        // otherwise.
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, Boolean aBoolean) {
                LRImageView ivPoint = ((LRImageView) baseViewHolder.getView(R.id.ivPoint));
                MethodBean.setViewMarginWithRelative(true, ivPoint, style_2.roll_point_size, style_2.roll_point_size, 0, 0, 10, 0);
                if (aBoolean) {
                    ivPoint.loadImageQuickly("", R.drawable.point_hover);
                } else {
                    ivPoint.loadImageQuickly("", R.drawable.point_gony);
                }
            }
        };
        rvEmojiPoint.setAdapter(emojiPointAdapter);
        // Must follow the dot adapter's creation, because initEmojiAdapter notifies it once the
        // dots are filled.
        initEmojiAdapter();

        // Text mode shows the keyboard, using the focus variant in article mode, where etTitle
        // took focus above. Emoji mode hides the keyboard and opens the panel.
        if (showType != INPUT_EMOJI) {
            //编辑模式
            if (pushType == PUBLISH_ARTICLE) {
                //打开本页面立即弹起软键盘
              etContext.showKeyBoardFocus();
            } else {
              etContext.showKeyBoard();
            }
        } else {
            etContext.hideKeyBoard();
            llEmoji.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the grid's add placeholder at the end and refreshes the grid. A second call adds a
     * second placeholder and replaces the addImge reference.
     */
    private void addImageViewe() {
        addImge = new UploadFiledBean();
        addImge.pos = -1;
        addImge.mUploadStatus = 3;
        mImageList.add(addImge);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the grid adapter over mImageList and its click handling. Placeholder taps open the
     * picker. Image taps open a full-screen viewer of all images, using remote URLs if the tapped
     * one has finished uploading and local paths otherwise.
     */
    private BaseRecycleViewAdapter<UploadFiledBean> getRvImgAdapter() {
        BaseRecycleViewAdapter<UploadFiledBean> imgAdapter = new BaseRecycleViewAdapter<UploadFiledBean>(mContext, R.layout.one_img_dellayout, mImageList) {
            @Override
            public void convert(final BaseViewHolder baseViewHolder, final UploadFiledBean uploadFiledBean) {
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.inputItemLayout);
                // Positions 2, 5 and 8 (third column) only get their size. Other cells also get
                // margins of input_style_12 that space the columns.
                if ((baseViewHolder.getAdapterPosition() + 1) % 3 == 0) {
                    MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, picWeight, picWeight);
                } else {
                    MethodBean.setViewMarginWithRelative(true, relativeLayout, picWeight, picWeight, 0, 0, style_2.input_style_12, style_2.input_style_12);
                }
                ImageView ivDel = (ImageView) baseViewHolder.getView(R.id.inputItem_del);
                LRImageView ivShow = (LRImageView) baseViewHolder.getView(R.id.inputItem_show);
                LRTextView tvReload = (LRTextView) baseViewHolder.getView(R.id.inputItem_reupload);
                // Each cell shows its local file and falls back to the add drawable when there is
                // none.
                ivShow.loadImageWithDefault(uploadFiledBean.mLocalUrl, R.drawable.addimg);
                // Every status view is reset before the switch because holders are reused. Without
                // this, a recycled cell could keep another image's progress or icons.
                tvReload.setText("");
                tvReload.setVisibility(View.GONE);
                final ProgressBar pbLoading = (ProgressBar) baseViewHolder.getView(R.id.inputItem_loading);
                pbLoading.setVisibility(View.GONE);
                ImageView ivStatus = (ImageView) baseViewHolder.getView(R.id.inputItem_status);
                ivStatus.setVisibility(View.GONE);
                ivStatus.setOnClickListener(null);
                switch (uploadFiledBean.mUploadStatus) {
                    case 1:
                        tvReload.setText("");
                        tvReload.setVisibility(View.GONE);
                        break;
                    case 2:     //上传失败
                        ivStatus.setImageResource(R.drawable.upload_fail);
                        ivStatus.setVisibility(View.VISIBLE);
                        // Tapping the failure icon retries. uploadFiled moves status 2 to 6, which
                        // shows only the spinner.
                        ivStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadFiled(uploadFiledBean);
                            }
                        });
                        break;
                    case 6:
                        pbLoading.setVisibility(View.VISIBLE);
                        break;
                    case 3:     //上传成功
                        // The placeholder also has status 3, so the success icon is limited to
                        // real images (pos not -1).
                        if (uploadFiledBean.pos != -1) {
                            ivStatus.setImageResource(R.drawable.upload_success);
                            ivStatus.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:     //上传中
                        // Progress is stored as a fraction, so 0.42 displays as "42%".
                        tvReload.setText((int) (uploadFiledBean.mProgress * 100) + "%");
                        tvReload.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvReload.setText("");
                        tvReload.setVisibility(View.GONE);
                        break;
                    default:
                        tvReload.setText("");
                        tvReload.setVisibility(View.GONE);
                        break;
                }
                // Delete is hidden on the placeholder and while an image is at status 4.
                if (uploadFiledBean.pos != -1 && uploadFiledBean.mUploadStatus != 4) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes through the broadcast to broadReceiver rather than calling
                        // deleteImage directly. The bound check skips holders whose position no
                        // longer fits the list.
                        if (baseViewHolder.getAdapterPosition() < mImageList.size()) {
                            sendDelImageBroad(baseViewHolder.getAdapterPosition());
                        }
                    }
                });
            }
        };
        imgAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final UploadFiledBean uploadFiledBean = mImageList.get(position);
                etContext.hideKeyBoard();
                // The placeholder opens the picker for the remaining slots, maxImage -
                // currentImage.
                if (uploadFiledBean.pos == -1) {
                    OperationManagementTools.appRove(mContext, 3, maxImage - currentImage, 3, 5120, false);
                } else {
                    if (mImageList.size() > position && mImageList.get(position) != null && mImageList.get(position).pos != -1) {
                        // The preview list takes, in order, every entry that has the chosen URL
                        // kind. Entries without one are skipped, so list indexes can differ from
                        // grid positions.
                        if (mImageList.get(position).mUploadStatus == 3 && !TextUtils.isEmpty(mImageList.get(position).mRemoteUrl)) {
                            List<MultiImageBean> beanList = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                if (!TextUtils.isEmpty(mImageList.get(i).mRemoteUrl)) {
                                    MultiImageBean bean = new MultiImageBean();
                                    bean.setBigImg(mImageList.get(i).mRemoteUrl);
                                    bean.setLittleImg(mImageList.get(i).mRemoteUrl);
                                    beanList.add(bean);
                                }
                            }
                            if (beanList.size() > 0) {
                                // Clamps the start image. With four grid entries and only three
                                // remote URLs, tapping position 3 starts on index 2.
                                OperationManagementTools.jumpToImageActivity(mContext, beanList.get(position < beanList.size()?position:beanList.size()-1),
                                        beanList);
                            }
                        } else {
                            List<MultiImageBean> beanList = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                if (!TextUtils.isEmpty(mImageList.get(i).mLocalUrl)) {
                                    MultiImageBean bean = new MultiImageBean();
                                    bean.setBigImg(mImageList.get(i).mLocalUrl);
                                    bean.setLittleImg(mImageList.get(i).mLocalUrl);
                                    beanList.add(bean);
                                }
                            }
                            if (beanList.size() > 0) {
                                OperationManagementTools.jumpToImageActivity(mContext, beanList.get(position < beanList.size()?position:beanList.size()-1),
                                        beanList);
                            }
                        }
                    }
                }
            }
        });
        return imgAdapter;
    }

    /**
     * Broadcasts the grid position to delete. The receiver registered in initView turns it into a
     * deleteImage call.
     */
    private void sendDelImageBroad(int del) {
        Intent intent = new Intent();
        intent.putExtra("delPos", del);
        intent.setAction(DelImageAction);
        mContext.sendBroadcast(intent);
    }

    /**
     * Posts title, content JSON, type and circle id once. isUpload blocks repeats until a failure
     * resets it. On code 200 a toast shows, and finishRunnable closes the screen after 1500 ms.
     */
    private void upDataToNet(String title, String content, int type, String circleId) {
        if (isUpload) return;
        isUpload = true;
        NetWorkFactory_2.publishArticle(mContext, title, content, circleId, "", type, new RequestService.ObjectCallBack<BaseBean>() {

            @Override
            public void onWin(BaseBean<BaseBean> result) {
                // A null result clears isUpload silently, so the user can press publish again.
                boolean cache = result != null;
                if (cache) {
                    if ((result.getCode() == 200)) {
                        showToast("发布成功");
                        myHandler.postDelayed(finishRunnable, 1500);
                    } else {
                        isUpload = false;
                        showToast(result.getMsg());
                    }
                } else {
                    isUpload = false;
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                // Returning false means cached responses are not used for this request.
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallBack) {
                showToast(ex.getMessage());
                isUpload = false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                isUpload = false;
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Where the "#" or "@" that opened a picker was typed. -1 until the first such input.
     */
    private int currentPos = -1;

    /**
     * Starts one image upload. Statuses 3, 4 and 5 are skipped, so a repeated call does nothing
     * for them. A failed image (2) goes to 6, and anything else, such as a freshly picked 1, goes
     * to 4. Every callback is posted to myHandler so the bean and the adapter are updated there.
     */
    private void uploadFiled(final UploadFiledBean uploadFiledBean) {
        if (uploadFiledBean != null && uploadFiledBean.mUploadStatus != 3
                && uploadFiledBean.mUploadStatus != 4
                && uploadFiledBean.mUploadStatus != 5) {
            if (uploadFiledBean.mUploadStatus == 2) {
                uploadFiledBean.mUploadStatus = 6;
            } else {
                uploadFiledBean.mUploadStatus = 4;
            }
            FilesUpload.uploadImage(mContext, uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
                @Override
                public void onSuccess(String localPath, final String remoteUrl) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Success stores the remote URL that clickPush later publishes and
                            // redraws just this cell.
                            uploadFiledBean.mUploadStatus = 3;
                            uploadFiledBean.mRemoteUrl = remoteUrl;
                            notifyDataChangedOne(uploadFiledBean);
                        }
                    });
                }

                @Override
                public void onFailed(String message) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Failure marks the image as 2, which shows the retry icon and blocks
                            // publishing.
                            uploadFiledBean.mUploadStatus = 2;
                            notifyDataChangedOne(uploadFiledBean);
                        }
                    });
                }

                @Override
                public void onProcess(final long process, final long count) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is process / count, so 512 of 2048 bytes gives 0.25. The
                            // cell redraws at most every 200 ms. A skipped final step is still
                            // covered by the success redraw.
                            uploadFiledBean.mProgress = (float) process / (float) count;
                            long currentTime = System.currentTimeMillis();
                            //进度刷新间隔
                            if (currentTime - uploadFiledBean.mLastUploadTimes > 200L) {
                                uploadFiledBean.mLastUploadTimes = currentTime;
                                notifyDataChangedOne(uploadFiledBean);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Finds the bean's current index and refreshes only that cell. If the image was deleted
     * meanwhile, nothing is refreshed.
     */
    private void notifyDataChangedOne(UploadFiledBean uploadFiledBean) {
        int meIndex = -1;
        for (int index = 0; index < mImageList.size(); index++) {
            if (mImageList.get(index).equals(uploadFiledBean)) {
                meIndex = index;
                break;
            }
        }
        if (-1 != meIndex) {
            imgAdapter.notifyItemChanged(meIndex);
        }
    }

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy of this runnable before closing, so a second queued finish
            // does not run.
            myHandler.removeCallbacks(finishRunnable);
            finish();
        }
    };

    /**
     * Closes the emoji panel, resets the bottom bar's margin to 0 and hides the keyboard. The tool
     * buttons call this before opening another screen.
     */
    private void hideLayout() {
        if (llEmoji.getVisibility() == View.VISIBLE) {
            llEmoji.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        p.bottomMargin = 0;
        llBottom.setLayoutParams(p);
        etContext.hideKeyBoard();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While the emoji panel is open, back only closes it and returns without reaching
                // super. Otherwise the screen finishes.
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    hideLayout();
                    return false;
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlInputBack) {
            finish();
        } else if (id == R.id.tvPublish) {
            clickPush();
        } else if (id == R.id.rlSelectCircle) {
            etContext.hideKeyBoard();
            // Opens the circle list for a result. The chosen circle is read from the "selectBean"
            // extra in onActivityResult.
            AllCircleActivity.lauchToResult(this, 1);
        } else if (id == R.id.ivEmoji) {
            // Toggles between emoji panel and keyboard. The icon shows the mode the next tap
            // switches to.
            if (llEmoji.getVisibility() == View.VISIBLE) {
                ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.expression));
                etContext.showKeyBoard();
                llEmoji.setVisibility(View.GONE);
            } else {
                ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.input_keyboard));
                etContext.hideKeyBoard();
                llEmoji.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ivImage) {
            hideLayout();
            // Same picker call as the placeholder tap, again asking only for the slots left.
            OperationManagementTools.appRove(mContext, 3, maxImage - currentImage, 3, 5120, false);
        } else if (id == R.id.ivAite) {
            hideLayout();
            // Request code 8 is the one onActivityResult's case 8 handles, inserting "@name ".
            AiteListActivity.lauch(mContext, 8);
        } else if (id == R.id.ivHuati) {
            hideLayout();
            HuatiListSearchActivity.lauch(mContext);
        }
    }

    /**
     * Builds the content list for the current mode and validates it. Each mode keeps non-empty
     * text paragraphs (type 1). Grid modes then add type 2 entries with the remote URLs of
     * uploaded images. Any image not at status 3 stops publishing. Only statuses 2 and 4 show a
     * message, so statuses such as 1 or 6 block silently.
     */
    private void clickPush() {
        List<PublishDraftBean> data = new ArrayList<>();
        // Sent as the publish type only in topic mode. Article and post send 0.
        int type = 1;
        switch (pushType) {
            case PUBLISH_DETAIL:
            case PUBLISH_REPLY:
            case PUBLISH_REPLYLIST:
                boolean canUpdata = true;
                // Only text entries from the editor are kept here. Images come solely from the
                // grid list.
                data = etContext.buildEditData();
                List<PublishDraftBean> tagPushData = new ArrayList<>();
                //去除空的文本段落
                for (PublishDraftBean draft : data) {
                    if (draft.getType() == 1 && !TextUtils.isEmpty(draft.getContent())) {
                        tagPushData.add(draft);
                    }
                }
                if (mImageList.size() > 0) {
                    for (UploadFiledBean uploadFiledBean : mImageList) {
                        if (uploadFiledBean.pos != -1) {
                            PublishDraftBean imageBean = new PublishDraftBean();
                            imageBean.setType(2);
                            if (uploadFiledBean.mUploadStatus != 3) {
                                String errorMsg = "";
                                switch (uploadFiledBean.mUploadStatus) {
                                    case 2:
                                        errorMsg = "图片上传失败";
                                        break;
                                    case 4:
                                        errorMsg = "图片上传中";
                                        break;
                                    default:
                                        errorMsg = "";
                                        break;
                                }
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    showToast(errorMsg);
                                }
                                canUpdata = false;
                                // The first image not yet uploaded ends the scan. Images before it
                                // were already added, but nothing is sent.
                                break;
                            } else {
                                imageBean.setContent(uploadFiledBean.mRemoteUrl);
                                imageBean.setUpLoadSuccess(true);
                                tagPushData.add(imageBean);
                            }
                        }
                    }
                }
                if (canUpdata) {
                    String content = JSON.toJSONString(tagPushData);
                    // An empty list serializes to "[]", so this catches a comment with no text and
                    // no images.
                    if (TextUtils.isEmpty(content) || content.equals("[]")) {
                        showToast("请输入内容！");
                        return;
                    }
                    // The launching intent is reused to carry the result back to the caller.
                    Intent intent = getIntent();
                    if (pushType == PUBLISH_DETAIL || pushType == PUBLISH_REPLY) {
                        intent.putExtra(RESULT_CONTENTJSON, content);
                        intent.putExtra(INPUT_DETAIL, detailId);
                        intent.putExtra(INPUT_CIRCLEID, commentId);
                        intent.putExtra(INPUT_COMMENTID, commentId);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (pushType == PUBLISH_REPLYLIST) {
                        intent.putExtra(RESULT_CONTENTJSON, content);
                        intent.putExtra(INPUT_DETAIL, detailId);
                        intent.putExtra(INPUT_AITENAME, aiteName);
                        intent.putExtra(INPUT_COMMENTID, commentId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case PUBLISH_ARTICLE:
                // An article needs a chosen circle, a title and at least one non-empty entry. Its
                // images sit inline in the editor rather than in the grid.
                if (circleBean == null || circleBean.getPos() == -1) {
                    showToast("请选择圈子！");
                    return;
                }
                List<PublishDraftBean> tags = etContext.buildEditData();
                List<PublishDraftBean> data1 = new ArrayList<>();
                boolean canUpdata_article = true;
                // Non-text entries are checked through their image bean. Every unfinished one
                // shows a toast and is skipped with continue, so several toasts may appear and
                // nothing is posted.
                for (PublishDraftBean draft : tags) {
                    if (draft.getType() != 1) {
                        if (draft.getImgeBean() != null && draft.getImgeBean().mUploadStatus != 3) {
                            if (draft.getImgeBean().mUploadStatus == 2) {
                                showToast("图片上传有误！");
                            } else {
                                showToast("图片上传中");
                            }
                            canUpdata_article = false;
                            continue;
                        }
                        data1.add(draft);
                    } else {
                        if (!TextUtils.isEmpty(draft.getContent())) {
                            data1.add(draft);
                        }
                    }
                }
                if (canUpdata_article) {
                    String contentJson = JSON.toJSONString(data1);
                    String title = "";
                    if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                        title = etTitle.getText().toString();
                    }
                    if (TextUtils.isEmpty(title)) {
                        showToast("请输入标题！");
                        return;
                    }
                    if (TextUtils.isEmpty(contentJson) || contentJson.equals("[]")) {
                        showToast("请输入内容！");
                        return;
                    }
                    // Articles post with type 0 and the chosen circle's id.
                    upDataToNet(title, contentJson, 0, (circleBean != null ? circleBean.getCircleId() : ""));
                }
                break;
            case PUBLISH_POST:    //发说说
                // A post needs a circle. Its text comes from the editor and its images from the
                // grid.
                if (circleBean == null || circleBean.getPos() == -1) {
                    showToast("请选择圈子！");
                    return;
                } else {
                    data = etContext.buildEditData();//获取输入框数据
                    List<PublishDraftBean> newData = new ArrayList<>();
                    //去除空的文本段落
                    for (PublishDraftBean draft : data) {
                        if (draft.getType() == 1 && !TextUtils.isEmpty(draft.getContent())) {
                            newData.add(draft);
                        }
                    }
                    //图片数据
                    boolean canUpdata_post = true;
                    if (mImageList.size() > 0) {
                        for (UploadFiledBean uploadFiledBean : mImageList) {
                            if (uploadFiledBean.pos != -1) {
                                PublishDraftBean imageBean = new PublishDraftBean();
                                imageBean.setType(2);
                                if (uploadFiledBean.mUploadStatus != 3) {
                                    String errorMsg = "";
                                    switch (uploadFiledBean.mUploadStatus) {
                                        case 2:
                                            errorMsg = "图片上传失败";
                                            break;
                                        case 4:
                                            errorMsg = "图片上传中";
                                            break;
                                        default:
                                            errorMsg = "";
                                            break;
                                    }
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        showToast(errorMsg);
                                    }
                                    canUpdata_post = false;
                                    break;
                                } else {
                                    imageBean.setContent(uploadFiledBean.mRemoteUrl);
                                    imageBean.setUpLoadSuccess(true);
                                    newData.add(imageBean);
                                }
                            }
                        }
                    }
                    if (canUpdata_post) {
                        String contentJson = JSON.toJSONString(newData);
                        if (TextUtils.isEmpty(contentJson) || contentJson.equals("[]")) {
                            showToast("请输入内容！");
                            return;
                        }
                        upDataToNet("", contentJson, 0, (circleBean != null ? circleBean.getCircleId() : ""));
                    }
                }
                break;
            case PUBLISH_Huati:     //发话题
                // The topic must still appear in the last paragraph. If the user deleted
                // "#travel#" after choosing it, publishing stops with a toast.
                if (TextUtils.isEmpty(huatiItem) || !etContext.getLastEditText().getText().toString().contains(huatiItem)) {
                    showToast("您还没选择话题");
                    return;
                }
                List<PublishDraftBean> dataH = etContext.buildEditData();
                List<PublishDraftBean> newDataH = new ArrayList<>();  //数据
                //去除空的文本段落
                for (PublishDraftBean draft : dataH) {
                    if (draft.getType() == 1 && !TextUtils.isEmpty(draft.getContent())) {
                        newDataH.add(draft);
                    }
                }
                //图片数据
                boolean canUpdata_H = true;
                if (mImageList.size() > 0) {
                    for (UploadFiledBean uploadFiledBean : mImageList) {
                        if (uploadFiledBean.pos != -1) {
                            PublishDraftBean imageBean = new PublishDraftBean();
                            imageBean.setType(2);
                            if (uploadFiledBean.mUploadStatus != 3) {
                                String errorMsgH = "";
                                switch (uploadFiledBean.mUploadStatus) {
                                    case 2:
                                        errorMsgH = "图片上传失败";
                                        break;
                                    case 4:
                                        errorMsgH = "图片上传中";
                                        break;
                                    default:
                                        errorMsgH = "";
                                        break;
                                }
                                if (!TextUtils.isEmpty(errorMsgH)) {
                                    showToast(errorMsgH);
                                }
                                canUpdata_H = false;
                                break;

                            } else {
                                imageBean.setContent(uploadFiledBean.mRemoteUrl);
                                imageBean.setUpLoadSuccess(true);
                                newDataH.add(imageBean);
                            }
                        }
                    }
                }
                if (canUpdata_H) {
                    String contentJson = JSON.toJSONString(newDataH);
                    if (TextUtils.isEmpty(contentJson) || contentJson.equals("[]")) {
                        showToast("请输入内容！");
                        return;
                    }
                    // Topics post with type 1 and no circle id.
                    upDataToNet("", contentJson, type, "");
                }
                break;
        }
    }

    /**
     * Used as the per-page stride into R.array.leray_emoji, so page 1, row 5 reads entry 25.
     */
    public static final int EMOJI_SUM = 20;
    public static final int EMOJI_NUM = 7;

    /**
     * Connects the emoji pager to the editor. The delete cell (row or column -1) sends a DEL key
     * to the last paragraph. Any other cell inserts the emoji string at that paragraph's cursor.
     */
    private void initEmojiAdapter() {
        EmojiViewAdapter adapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(adapter);
        // Redraws the dots only when getEmojiAdapter left entries in emojiPoints.
        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }
        getResources().obtainTypedArray(R.array.rc_emoji_res);
        adapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View view, int index, int row, int column) {
                currentEd = etContext.getLastEditText();

                if (row == -1 || column == -1) {
                    KeyEvent delKeyEvent_down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent delKeyEvent_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    // Sends a full down and up DEL pair so the EditText deletes before the cursor
                    // as if the key were pressed.
                    currentEd.onKeyDown(KeyEvent.KEYCODE_DEL, delKeyEvent_down);
                    currentEd.onKeyUp(KeyEvent.KEYCODE_DEL, delKeyEvent_up);
                } else {
                    String[] targets = getResources().getStringArray(R.array.leray_emoji);
                    // The column is not used here. Only the page and row choose the string.
                    String emoji = targets[EMOJI_SUM * index + row];
                    int cursor = currentEd.getSelectionStart();
                    // getSelectionStart is negative when there is no cursor. In that case the
                    // emoji is appended at the end.
                    if (cursor >= 0) {
                        currentEd.getEditableText().insert(cursor, emoji);
                    } else {
                        currentEd.append(emoji);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // If a "#" or "@" picker is cancelled, the paragraph goes back to beforeText, which
        // removes the typed character, and the cursor returns to currentPos. For example,
        // beforeText "hi" with currentPos 5 puts the cursor at 2. isHuatiEnter stops that restore
        // from reopening the picker.
        if (requestCode == 1001 || requestCode == 1002) {
            if (resultCode != RESULT_OK) {
                etContext.isHuatiEnter = true;
                etContext.getLastEditText().setText(beforeText);
                if (currentPos > beforeText.length()) currentPos = beforeText.length();
                etContext.getLastEditText().setSelection(currentPos);
            }
        }

        // Non-OK results return here, which also skips closing the emoji panel.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 3:     //选择图片返回
                        if (data != null) {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            if (selectList != null) {
                                // Article images go straight into the editor with status 1. Only
                                // entries the selector marked as compressed are used, so
                                // uncompressed picks are dropped.
                                if (pushType == PUBLISH_ARTICLE) {
                                    if (selectList.size() > 1) {
                                        List<UploadFiledBean> images = new ArrayList<>();
                                        for (int i = 0; i < selectList.size(); i++) {
                                            LocalMedia localMedia = selectList.get(i);
                                            if (localMedia.isCompressed()){
                                                final UploadFiledBean bean = new UploadFiledBean();
                                                String originalUrl = localMedia.getPath();
                                                bean.mLocalOrigal = originalUrl;
                                                if (!originalUrl.startsWith("file://"))
                                                    originalUrl = "file://" + originalUrl;
                                                bean.mLocalUrl = originalUrl;
                                                bean.mUploadStatus = 1;
                                                images.add(bean);
                                            }
                                        }
                                        etContext.insertImages(images);
                                    } else {
                                        // A single pick is inserted at the editor's measured
                                        // width.
                                        if ( selectList.get(0).isCompressed()) {
                                            final UploadFiledBean bean = new UploadFiledBean();
                                            String originalUrl = selectList.get(0).getPath();
                                            bean.mLocalOrigal = originalUrl;
                                            if (!originalUrl.startsWith("file://"))
                                                originalUrl = "file://" + originalUrl;
                                            bean.mLocalUrl = originalUrl;
                                            bean.mUploadStatus = 1;
                                            etContext.insertImage(bean, etContext.getMeasuredWidth());
                                        }
                                    }
                                }else if (pushType == PUBLISH_DETAIL
                                        || pushType == PUBLISH_REPLY
                                        || pushType == PUBLISH_POST
                                        || pushType == PUBLISH_Huati
                                        || pushType == PUBLISH_REPLYLIST) {
                                    // Each compressed pick is inserted before the placeholder
                                    // (index size - 1) and uploads at once. Its pos is a temporary
                                    // value that the renumbering loop below replaces.
                                    if (selectList.size() > 0) {
                                        int maxPos = selectList.size();
                                        for (int i = 0; i < selectList.size(); i++) {
                                            if (selectList.get(i).isCompressed()){
                                                final UploadFiledBean bean = new UploadFiledBean();
                                                String originalUrl = selectList.get(i).getPath();
                                                bean.mLocalOrigal = originalUrl;
                                                if (!originalUrl.startsWith("file://"))
                                                    originalUrl = "file://" + originalUrl;
                                                bean.pos = mImageList.size() + maxPos;
                                                bean.mLocalUrl = originalUrl;
                                                bean.mUploadStatus = 1;
                                                int pos = mImageList.size() - 1;
                                                if (pos < 0) pos = 0;
                                                mImageList.add(pos, bean);
                                                uploadFiled(bean);
                                            }
                                        }
                                        // If the list now holds more than maxImage entries, the
                                        // placeholder is removed and every entry counts. For
                                        // example, cap 3 with one image and the placeholder, plus
                                        // two picks, gives size 4: the placeholder goes and
                                        // currentImage becomes 3. Otherwise the placeholder is
                                        // left out of the count.
                                        if (mImageList.size() > maxImage) {
                                            mImageList.remove(addImge);
                                            currentImage = mImageList.size();
                                        } else {
                                            currentImage = mImageList.size() - 1;
                                        }
                                        // Renumbers real images so pos equals the list index,
                                        // skipping the placeholder. Cell icons and delete
                                        // visibility depend on pos not being -1.
                                        for (int i = 0; i < mImageList.size(); i++) {
                                            if (mImageList.get(i).pos != -1) {
                                                mImageList.get(i).pos = i;
                                            }
                                        }
                                        imgAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    case 14253:     //选择圈子返回
                        if (data != null && data.getSerializableExtra("selectBean") != null) {
                            circleBean = (AllCircleDetailListBean) data.getSerializableExtra("selectBean");
                            // Shows the chosen circle's picture and name. clickPush then accepts
                            // it unless its pos is -1.
                            ivCircleImg.loadRoundImageWithDefault(circleBean.getCirclePic(), ConstantsBean.DEFAULTE_IMAGE);
                            tvCircleName.setText(circleBean.getCircleName());
                        }
                        break;
                    case 7:     //话题按钮选择返回
                        if (data != null) {
                            // Topic chosen through the toolbar icon is inserted with isHuatiEnter
                            // set, so its "#" does not reopen the picker.
                            huatiItem = data.getStringExtra("huatiItem");
                            if (!TextUtils.isEmpty(huatiItem)) {
                                etContext.isHuatiEnter = true;
                                etContext.addCurrentEditTxt(huatiItem);
                            }
                        }
                        break;
                    case 8:     //@按钮选择返回
                        // The insertion is posted to myHandler, so it runs after this callback
                        // returns.
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null) {
                                    String aite = data.getStringExtra("AiteItem");
                                    if (!TextUtils.isEmpty(aite)) {
                                        etContext.isHuatiEnter = true;
                                        etContext.addCurrentEditTxt("@" + aite + " ");
                                    }
                                }
                            }
                        });
                        break;
                    case 1001:      //输入#后选择话题返回
                        // The typed "#" is removed by restoring beforeText and cursor, then the
                        // chosen topic is inserted at that cursor.
                        etContext.isHuatiEnter = true;
                        etContext.getLastEditText().setText(beforeText);
                        if (currentPos > beforeText.length()) currentPos = beforeText.length();
                        etContext.getLastEditText().setSelection(currentPos);
                        if (data != null) {
                            huatiItem = data.getStringExtra("huatiItem");
                            if (!TextUtils.isEmpty(huatiItem)) {
                                etContext.isHuatiEnter = true;
                                etContext.addCurrentEditTxt(huatiItem);
                            }
                        }
                        break;
                    case 1002:      //输入@后选择返回
                        // Same restore as for "#", then "@name " is inserted in a posted runnable.
                        etContext.isHuatiEnter = true;
                        etContext.getLastEditText().setText(beforeText);
                        if (currentPos > beforeText.length()) currentPos = beforeText.length();
                        etContext.getLastEditText().setSelection(currentPos);
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null) {
                                    String aite = data.getStringExtra("AiteItem");
                                    if (!TextUtils.isEmpty(aite)) {
                                        etContext.isHuatiEnter = true;
                                        etContext.addCurrentEditTxt("@" + aite + " ");
                                    }
                                }
                            }
                        });
                        break;
                }
                break;
            default:
                return;
        }
        // Any OK result closes the emoji panel so the editor is visible again.
        if (llEmoji.getVisibility() == View.VISIBLE) {
            llEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        etContext.hideKeyBoard();
        vpEmoji.setVisibility(View.GONE);
        BroadCastUtils.unRegist(mContext, broadReceiver);
        super.finish();
    }

    /**
     * Removes the grid entry at the broadcast position and lowers the image count. It then appends
     * the placeholder again if it is missing and the grid is under the cap. Example: cap 3 with
     * three images and no placeholder; deleting one leaves 2 entries, so the add button returns at
     * the end.
     */
    private void deleteImage(int del) {
        if (del != -1) {
            imgAdapter.notifyItemRemoved(del);
            mImageList.remove(del);
            currentImage--;
        }
        if (!mImageList.contains(addImge) && mImageList.size() < maxImage) {
            mImageList.add(addImge);
            imgAdapter.notifyItemInserted(mImageList.size() - 1);
        }
    }
}
