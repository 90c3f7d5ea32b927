/*
 * Builds the chat panel for a live stream: a message list, a text box with an emoji pager and the
 * soft keyboard, and a marquee notice. On the first initDatas call it shows a placeholder status
 * row and joins the chat room over the network. A successful reply rewrites that row and sets the
 * notice from the server data. Incoming messages enter through refreshList, which drops repeats by
 * room and message key and queues the rest. A Handler runnable moves queued messages into the list
 * one at a time. The keyboard height is measured by a global layout listener into minHeight and
 * maxHeight, and the focus, click and hide paths all use these as inputLayout's bottom margin.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.animator.FadeItemAnimator;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleLiveDetailBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.ChatRoomItemAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.EmojiUtils;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BackgressEditText;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

/**
 * Acts as the click listener for the share, hint, send, input and emoji views, and tells them
 * apart by view id in onClick.
 */
public class ChatRoomLiveView extends BaseView implements View.OnClickListener{

    /**
     * Kept as BaseActivity rather than Context because the code needs its window for measuring,
     * its myHandler for delayed posts, and it as the share and login host.
     */
    private BaseActivity mContext;
    private RelativeLayout rlEndLayout,rlMainLayout;
    private ImageView ivChatNull,ivEmoji;
    private BackgressEditText etConversion;
    private RecyclerView rvConversion;
    private RelativeLayout llEmoji;
    private BaseRecycleViewAdapter emojiPointAdapter;
    private InputMethodManager imm;
    private LinearLayout inputLayout;
    /**
     * Displays mList; rows are announced to it by index through addData as they are appended.
     */
    private ChatRoomItemAdapter mAdapter;//评论列表adapter
    private List<HxHistoryList> mList = new ArrayList<>();//评论列表数据
    private MarqueeTextView tvNotice;

    /**
     * Bottom inset in pixels seen while the keyboard is closed; it stays 0 until the layout
     * listener measures it.
     */
    private int minHeight = 0;
    /**
     * Keyboard height in pixels, net of minHeight, used as inputLayout's bottom margin while
     * typing; 0 until measured.
     */
    private int maxHeight= 0;
    /**
     * One flag per emoji page, where true marks the page whose dot is highlighted; it is shared by
     * the pager adapter and the dot adapter.
     */
    private List<Boolean> emojiPoints = new ArrayList<>();
    /**
     * Index in emojiPoints of the dot that is currently highlighted.
     */
    private int pointIndex = 0;
    private CustomBugViewPager vpEmoji;
    private List<HxHistoryList> historyMsg = new ArrayList<>();
    /**
     * Size limit for strMap: once it holds more than this many keys, it is emptied before the next
     * key is added.
     */
    private static final int maxHistory = 100;
    private String liveId;
    /**
     * True from the join request until the first reply with code 200, so the placeholder row at
     * index 0 is rewritten only once.
     */
    private boolean isConnect;
    private CirlcleLiveDetailBean respBean;
    /**
     * The bean must not be null, since its id is read at once. initView has to run before
     * initEmojiAdapter, because the latter uses vpEmoji and emojiPointAdapter.
     */
    public ChatRoomLiveView(BaseActivity context, CirlcleLiveDetailBean bean) {
        super(context);
        this.mContext = context;
        liveId = bean.getId();
        this.respBean = bean;
        initView();
        initEmojiAdapter();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.chat_live_layout,null);
        ivChatNull = rootView.findViewById(R.id.ivChatNull);
        rlMainLayout = rootView.findViewById(R.id.rlMainLayout);
        rlEndLayout = rootView.findViewById(R.id.rlEndLayout);
        tvNotice = rootView.findViewById(R.id.tvNotice);
        // Positions the notification strip with dimensions from the inherited style_2 values.
        MethodBean.setViewMarginWithRelative(true,rootView.findViewById(R.id.llNotification),0, style_2.DP_28,
                style_2.DP_15,0,style_2.DP_3,0);
        tvNotice.setText(getResources().getString(R.string.chat_notice));

        FrameLayout chatClick = rootView.findViewById(R.id.rlChatClickHint);
        // Touching the hint area folds away the keyboard or emoji panel; returning false lets the
        // touch carry on to other handlers.
        chatClick.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyLayout();
                return false;
            }
        });
        imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ivEmoji = rootView.findViewById(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        llEmoji = rootView.findViewById(R.id.llConversionEmoji);
        //设置表情的Viewpager
        vpEmoji = rootView.findViewById(R.id.vpEmoji);
        MethodBean.setLayoutSize(vpEmoji, WxApplication.WIDTH, StyleNumbers.I().DP_126);
        //设置表情的点的Recycleview
        RecyclerView rvEmojiPoint = rootView.findViewById(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // Draws one dot per emojiPoints entry, using the hover image for the current page and the
        // grey image for the others.
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder helper, Boolean item) {
                LRImageView iv = (LRImageView) helper.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, iv, ChatRoomLiveView.this.style_2.roll_point_size,
                        ChatRoomLiveView.this.style_2.roll_point_size, 0, 0, 10, 0);
                if (item) {
                    iv.loadImageQuickly("", R.drawable.point_hover);

                } else {
                    iv.loadImageQuickly("", R.drawable.point_gony);

                }
            }
        };
        rvEmojiPoint.setAdapter(emojiPointAdapter);
        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlight: clears the old dot, marks the selected page and redraws.
                // This needs emojiPoints to have an entry for every pager position.
                emojiPoints.set(pointIndex, false);
                pointIndex = position;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //发送按钮
        LRTextView tvSendMsg = rootView.findViewById(R.id.tvSendMsg);
        tvSendMsg.setOnClickListener(this);
        etConversion = rootView.findViewById(R.id.etConversion);

        // On ACTION_DOWN a logged-out user gets the login prompt, and the touch is consumed so the
        // field never takes focus. Otherwise the emoji panel is hidden before the keyboard opens,
        // and false lets the normal touch handling go on.
        etConversion.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(mContext);
                    return true;
                }
                if (llEmoji.getVisibility() == View.VISIBLE) {// 没有动画的
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                    llEmoji.setVisibility(View.GONE);
                }

                return false;
            }
        });
        etConversion.setOnClickListener(this);
        // The back key pressed inside the field collapses the keyboard or emoji panel instead of
        // reaching the activity first.
        etConversion.setKeyBackListener(new BackgressEditText.onKeyBackListener() {
            @Override
            public void onClick() {
                hideKeyLayout();
            }
        });
        etConversion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's send action posts the message, and returning true stops the
                // default editor action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
        MethodBean.setTextViewSize_26(etConversion);
        inputLayout = rootView.findViewById(R.id.inputLayout);

        etConversion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field has nothing to render, so the span pass is skipped.
                if (editable.length() <= 0) {
                    return;
                }

                // All existing image spans are removed before rendering again, so that after any
                // edit only the spans made by this pass remain.
                ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        editable.removeSpan(spans[i]);
                    }
                }
                // Matches bracketed tokens that have no brackets inside, e.g. in "hi[smile]ok" it
                // finds "[smile]". These tokens are handed to ExpressionUtil to be drawn as images
                // at size 12.
                Pattern pattern = Pattern.compile("\\[[^\\[\\]]*\\]",
                        Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(mContext, etConversion, pattern, 0, 12.f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts keyboard height measurement; the listener removes itself once both heights are
        // known.
        etConversion.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);

        etConversion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus lifts the input bar by the measured keyboard height, and losing
                // focus drops it back to the bottom.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout
                        .getLayoutParams();
                if (hasFocus) {
                    params.bottomMargin = maxHeight;
                } else {
                    params.bottomMargin = 0;
                }
                inputLayout.setLayoutParams(params);
            }
        });



        rvConversion = rootView.findViewById(R.id.rvConversion);
        rvConversion.setOnClickListener(this);
        // The list is set up as vertical by MethodBean, and FadeItemAnimator animates rows as they
        // are added.
        MethodBean.setRvNoExceptionVertical(rvConversion, mContext);
        mAdapter = new ChatRoomItemAdapter(mContext,mList,true);
        rvConversion.setAdapter(mAdapter);
        rvConversion.setItemAnimator(new FadeItemAnimator());
    }




    /**
     * 输入法弹得起多高
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Measurement is skipped while the input field is not visible.
            if (etConversion.getVisibility() != View.VISIBLE) {
                return;
            }
            // Once both heights are known the listener unregisters itself, but this pass still
            // runs to the end.
            if (minHeight > 0 && maxHeight > 0) {
                etConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            Rect r = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = mContext.getWindow().getDecorView().getRootView()
                    .getHeight();
            // The gap between the root view's bottom and the visible frame's bottom is the space
            // covered by the keyboard or by system bars.
            int bottomMargin = screenHeight - r.bottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout
                    .getLayoutParams();
            int lastMargin = params.bottomMargin;
            int keyHeight;
            // A gap of at most a quarter of the screen counts as keyboard closed and is stored as
            // minHeight. Example: screen 1920, gap 126 ≤ 480, so minHeight is 126 and the margin
            // is 0. Later a gap of 926 > 480 gives maxHeight = 926 − 126 = 800, and the margin
            // becomes 800.
            if (bottomMargin <= screenHeight / 4) {
                keyHeight = bottomMargin;
                minHeight = keyHeight;
                params.bottomMargin = 0;

            } else {
                keyHeight = bottomMargin - minHeight;
                maxHeight = keyHeight;
                params.bottomMargin = maxHeight;
            }
            // Layout params are applied only when the margin really changed, so that setting them
            // does not set off layout pass after layout pass.
            if (params.bottomMargin != lastMargin) {
                inputLayout.setLayoutParams(params);
            }
        }
    };

    /**
     * Nothing is refreshed on resume; the chat connection is set up only once, from initDatas.
     */
    @Override
    public void onResume() {
    }
    /**
     * Set to false on the first initDatas call, so the placeholder row and the join request happen
     * once per view.
     */
    private boolean isFirstTime = true;
    /**
     * Keys of messages already accepted by refreshList, used only to test membership; the stored
     * value is a fixed dummy.
     */
    private Map<String,String> strMap = new HashMap<>();
    @Override
    public void initDatas() {
        // hasLoad comes from BaseView; when it is set, the view counts as loaded and nothing is
        // done.
        if (hasLoad) {
            return;
        }
        if (isFirstTime){
            // The placeholder status row is inserted at index 0 with type -1; joinChatRoom later
            // rewrites this row through mList.get(0).
            HxHistoryList bean = new HxHistoryList();
            bean.setChatMsg("正在连接聊天室......");
            bean.setType(-1);
            mList.add(0,bean);
            mAdapter.notifyDataSetChanged();
        }
        if (isFirstTime){
            isFirstTime = false;
            isConnect = true;
            joinChatRoom(liveId);
        }
    }

    /**
     * Joins with the session id saved in SharePreUtil, or an empty string if there is none. On
     * code 200 the placeholder row is rewritten if still pending, and the notice shows
     * data.getData(). On any other code or on failure, the default notice text is restored.
     */
    public void joinChatRoom(String chatRoomID){
        SharePreUtil preUtil = new SharePreUtil(mContext);
        String sessionID = preUtil.getValue("SESSIONID", "");
        NetWorkFactory_2.joinChatRoom(mContext,chatRoomID,sessionID, 1, new RequestService.ObjectCallBack<Object>() {
            @Override
            public boolean onObjectCache(BaseBean<Object> data) {
                return false;
            }
            @Override
            public void onWin(BaseBean<Object> data) {
                if (data.getCode() == 200){
                    if (isConnect){
                        // Relies on the placeholder still being at index 0; refreshList and the
                        // runnable only append to the end, so it stays there.
                        mList.get(0).setChatMsg("聊天室连接成功");
                        mAdapter.notifyItemChanged(0);
                        isConnect = false;
                    }
                    tvNotice.setText(data.getData().toString());
                }else {
                    tvNotice.setText(getResources().getString(R.string.chat_notice));
                }

            }
            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                tvNotice.setText(getResources().getString(R.string.chat_notice));
            }
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
            @Override
            public void onDone() {

            }
        });
    }

    private void notiftyDataChange() {
        // A one-shot layout listener scrolls to the last row after the adapter has laid out the
        // change, and then removes itself.
        rvConversion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mList.size() > 0) {
                    rvConversion.scrollToPosition(mList.size() - 1);
                }
            }
        });
        mAdapter.addData(mAdapter.getItemCount() - 1);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        // After the base refresh handling, both the live layout and the end layout are hidden.
        super.closeRefresh();
        rlMainLayout.setVisibility(View.GONE);
        rlEndLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.share) {
            // The share link carries the match id and live id as query parameters for the H5
            // open-app page.
            String sharePath = Apiconst.LY_H5_SERVER + "openApp/index.html#/pages/openApp/openApp?matchId="+respBean.getMatchID()+"&liveId="+liveId+"&pageurl=openlivedetails2";
            // The room name is the title, with a fixed fallback when it is empty; the description
            // is the explanation, or the tag when the explanation is empty.
            Platform.ShareParams sp = OperationManagementTools.getShareParams(TextUtils.isEmpty(respBean.getRoomName()) ? "直播详情分享" : respBean.getRoomName(),
                    sharePath,
                    sharePath,
                    TextUtils.isEmpty(respBean.getExplain()) ? respBean.getTag() : respBean.getExplain(),
                    "",
                    "");
            CustorSharePopuView share = new CustorSharePopuView(mContext, sp, true);
            share.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(String info) {
                    showToast(info);
                }
            });
            // The popup is marked with the live id and share type 3.
            share.setShareID(liveId);
            share.setShareType(3);
        } else if (i == R.id.rlChatClickHint) {
            hideKeyLayout();
        } else if (i == R.id.tvSendMsg) {
            // The emoji button goes back to its expression icon before sending, since sendMsg
            // folds the panel away.
            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
            sendMsg();
        } else if (i == R.id.etConversion) {
            if (UserDataManager.isLogin()) {
                // The 100 ms delay runs the layout change after the touch listener and focus
                // handling have settled. If the emoji panel was open, it is swapped for the
                // keyboard at the same margin. Otherwise, when the margin is not yet at keyboard
                // height, the field is focused, raised and the keyboard is forced open.
                mContext.myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout
                                .getLayoutParams();
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                        if (llEmoji.getVisibility() == View.VISIBLE) {// 没有动画的
                            llEmoji.setVisibility(View.GONE);
                            params.bottomMargin = maxHeight;
                            inputLayout.setLayoutParams(params);
                        } else {
                            if (params.bottomMargin != maxHeight) {
                                etConversion.requestFocus();// 获取焦点
                                params.bottomMargin = maxHeight;
                                inputLayout.setLayoutParams(params);
                                if (params.bottomMargin == maxHeight) {
                                    InputMethodManager manager = (InputMethodManager) mContext
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    manager.showSoftInput(etConversion,
                                            InputMethodManager.SHOW_FORCED);
                                }
                            }
                        }
                    }
                }, 100);
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (i == R.id.ivEmoji) {
            if (UserDataManager.isLogin()) {
                // The toggle of the panel and icon is delayed by 100 ms, so the check below still
                // sees the state before the toggle. A visible panel is about to close, so the
                // keyboard is brought up at maxHeight. A hidden panel is about to open, so the
                // margin goes to 0 and the keyboard is hidden.
                mContext.myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (llEmoji.getVisibility() == View.VISIBLE) {// 没有动画的
                            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                            llEmoji.setVisibility(View.GONE);
                        } else {
                            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.input_keyboard));
                            llEmoji.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout
                        .getLayoutParams();
                if (llEmoji.getVisibility() == View.VISIBLE) {

                    etConversion.requestFocus();// 获取焦点
                    MethodBean.showKeyborad(mContext);
                    params.bottomMargin = maxHeight;

                } else {
                    params.bottomMargin = 0;
                    imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
                }

                inputLayout.setLayoutParams(params);
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        }
    }
    /**
     * 发送评论
     */
    private void sendMsg() {
        // Logged-out users get the login prompt, and without room data there is nothing to send
        // to.
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        if (respBean == null) {
            return;
        }
        UserBean userInfo = UserDataManager.getInstance().getUserData();//当前登录用户
        final String message = etConversion.getText().toString();
        // Empty text is refused with a toast and never sent.
        if (TextUtils.isEmpty(message)) {
            showToast("请输入需要发送的信息");
            return;
        }
        // The keyboard or panel is collapsed before the request is made.
        hideKeyLayout();
        String time = System.currentTimeMillis() + "";
        String str = time + userInfo.getUnionid() + userInfo.getUserToken();
            MD5.md5(str);

            // Sends the raw field text as a barrage message for this live id.
            NetWorkFactory_2.liveRoomSendBarrage(mContext , liveId ,message,  new RequestService.ObjectCallBack<Object>() {
                @Override
                public boolean onObjectCache(BaseBean<Object> data) {
                    Log.e("sendMsg", "onObjectCache");
                    return false;
                }

                @Override
                public void onWin(BaseBean<Object> data) {
                    // Code 200 clears the field, while other codes show the server's message.
                    if (data.getCode() == 200){
                        etConversion.setText("");
                    }else {
                        showToast(data.getMsg());
                    }
                    Log.e("sendMsg", "onWin");
                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                    Log.e("sendMsg", "onFailed");
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }

                @Override
                public void onDone() {
                    // onDone clears the field as well, so the text is gone once the callback chain
                    // finishes.
                    etConversion.setText("");
                }
            });
    }
    /**
     * 表情适配器
     */
    private void initEmojiAdapter() {
        // EmojiUtils is handed the same emojiPoints list; if the list holds entries afterwards,
        // the dots are redrawn to match.
        EmojiViewAdapter emojiViewAdapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(emojiViewAdapter);
        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }
        emojiViewAdapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View v, int position, int column, int row) {
                // A column or row of -1 is the delete key: a DEL key down and key up are fed to
                // the field, which removes the character or emoji before the cursor.
                if (column == -1 || row == -1) {
                    // 注意点击删除按钮的时候是 KEYCODE_DEL而不是KEYCODE_ DEFAULT
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    etConversion.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                    etConversion.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                    return;
                }
                // Each page holds 20 emojis, and row is not part of the index. Example: page 2,
                // column 5 gives 2 × 20 + 5 = 45 in the emoji string array.
                int index = position * 20 + column;
                String[] emojiStrings = getResources().getStringArray(R.array.leray_emoji);
                String emojiText = emojiStrings[index];
                // The emoji text is inserted at the cursor; with no selection (start is -1) it is
                // appended to the end.
                int start = etConversion.getSelectionStart();
                if (start >= 0) {
                    Editable edit = etConversion.getEditableText();
                    edit.insert(start, emojiText);
                } else {
                    etConversion.append(emojiText);
                }
            }
        });
    }




    /**
     * Returns whether anything was collapsed. An open emoji panel takes priority. The keyboard
     * branch runs only when the bar sits at the measured height and maxHeight > 0, so an
     * unmeasured 0 margin is never taken for an open keyboard.
     */
    public boolean hideKeyLayout() {
        boolean changed = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        if (llEmoji.getVisibility() == View.VISIBLE) {
            changed = true;
            llEmoji.setVisibility(View.GONE);
            params.bottomMargin = 0;
            inputLayout.setLayoutParams(params);
        } else if (params.bottomMargin == maxHeight && maxHeight > 0) {
            changed = true;
            etConversion.clearFocus();
            params.bottomMargin = 0;
            imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
            inputLayout.setLayoutParams(params);
        }
        return changed;
    }
    /**
     * 添加新数据
     *
     * @param hxHistoryList
     */
    public void refreshList(HxHistoryList hxHistoryList) {
        // The key is the room id, a comma, and the msgId, or the id when msgId is empty. Example:
        // room "r1", msgId "m7" gives "r1,m7". A second message with the same key is ignored.
        String key = hxHistoryList.getChatRoomId() + "," + (TextUtils.isEmpty(hxHistoryList.getMsgId()) ? hxHistoryList.getId() :hxHistoryList.getMsgId()) ;
        if (strMap.containsKey(key)){
            return;
        }
        // When more than 100 keys are stored, the whole map is cleared, after which a message seen
        // earlier would be accepted again.
        if (strMap.size() >maxHistory){
            strMap.clear();
        }
        strMap.put(key,"a");
        // The drain is scheduled only when the queue is empty; otherwise a runnable is already
        // pending and will pick the new entry up.
        if (hxHistoryLists.size() == 0) {
            handler.postDelayed(runnable, 50);
        }
        hxHistoryLists.add(hxHistoryList);
    }
    /**
     * Messages waiting to be shown, oldest first; the runnable takes them from the head.
     */
    private List<HxHistoryList> hxHistoryLists = new ArrayList<>();

    /**
     * Created at field init, so it posts to the looper of the thread that built the view.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Moves the head of the queue to the end of mList, tells the adapter about the new
            // index, and scrolls there if the adapter already counts that row.
            HxHistoryList rspBean = hxHistoryLists.get(0);
            mList.add(rspBean);
            hxHistoryLists.remove(0);
            int index = mList.size() - 1;
            mAdapter.addData(index);
            if (mAdapter.getItemCount() > index){
                rvConversion.scrollToPosition(index);
            }

            // While entries remain, it runs again in 200 ms, so a burst is shown one message per
            // 200 ms after the first 50 ms delay.
            if (hxHistoryLists.size() > 0) {
                handler.postDelayed(runnable, 200);
            } else {
                handler.removeCallbacks(runnable);
            }
        }

    };

    /**
     * There is no dialog to dismiss here, so it always reports false.
     */
    public boolean hideDialog() {
        return false;
    }
}
