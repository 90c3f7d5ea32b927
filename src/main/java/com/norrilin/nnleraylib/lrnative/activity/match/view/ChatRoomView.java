/*
 * Builds and drives a match chat-room screen: a message list, a scrolling notice, a text input
 * with an emoji pager, and an ended-state layout. The constructor inflates the views and then
 * wires the emoji pager, which needs the point adapter that initView creates. initDatas loads the
 * room history and then joins the room once, and the join result rewrites the first list row and
 * the notice. Sent and incoming messages go through refreshList, which drops duplicates and queues
 * rows that a Handler runnable appends one at a time. The keyboard height measured by
 * globalListener sets the input bar's bottom margin in the focus, click and hide paths.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.animator.FadeItemAnimator;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.ChatRoomItemAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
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

public class ChatRoomView extends BaseView implements View.OnClickListener {

    private RelativeLayout rlMainLayout;
    private MarqueeTextView tvNotice;
    private ImageView ivEmoji;
    private RelativeLayout llEmoji;
    private RecyclerView rvConversion;
    private BackgressEditText etConversion;
    /**
     * Rows shown by mAdapter; when the first load inserts a placeholder, index 0 holds it and
     * joinChatRoom later rewrites it.
     */
    private List<HxHistoryList> mList = new ArrayList<>();
    private RelativeLayout inputLayout;
    private InputMethodManager imm;
    private MatchBean lastBean;
    private ChatRoomItemAdapter mAdapter;
    /**
     * Set just before the single join call so that only the first successful join rewrites the
     * placeholder row.
     */
    private boolean isConnect;
    /**
     * Part of the screen-to-visible-frame gap that is not the keyboard; globalListener records it
     * when the gap is at most a quarter of the screen.
     */
    private int minHeight = 0;
    /**
     * Keyboard height in pixels with minHeight taken off; it stays 0 until a keyboard has been
     * measured, and it is used as the input bar's bottom margin whenever the keyboard or emoji
     * panel is open.
     */
    private int maxHeight = 0;
    /**
     * One flag per emoji page: true marks the page shown by the point indicator; pointIndex tracks
     * which entry is currently true.
     */
    private List<Boolean> emojiPoints = new ArrayList<>();
    private int pointIndex = 0;
    private CustomBugViewPager vpEmoji;
    private BaseRecycleViewAdapter emojiPointAdapter;
    private RelativeLayout rlEndLayout;
    private ImageView ivChatNull;

    private List<HxHistoryList> historyMsg = new ArrayList<>();


    /**
     * Order matters: initView must run before initEmojiAdapter, because that method uses vpEmoji
     * and emojiPointAdapter. A bean with status 3 goes straight to the ended layout.
     */
    public ChatRoomView(BaseActivity mContext, MatchBean lastBean) {
        super(mContext);
        this.mContext = mContext;
        this.lastBean = lastBean;
        initView();
        initEmojiAdapter();
        if (this.lastBean.getStatus() == 3) {
            isEnd();
        }
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.chat_layout, null);
        ivChatNull = rootView.findViewById(R.id.ivChatNull);
        rlMainLayout = rootView.findViewById(R.id.rlMainLayout);
        rlEndLayout = rootView.findViewById(R.id.rlEndLayout);
        tvNotice = rootView.findViewById(R.id.tvNotice);
        MethodBean.setViewMarginWithRelative(true, rootView.findViewById(R.id.llNotification),
                0, style_2.DP_28, style_2.DP_15, 0, style_2.DP_3, 0);
        tvNotice.setFocusable(true);
        tvNotice.requestFocus();
        ((FrameLayout) rootView.findViewById(R.id.rlChatClickHint)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyLayout();
                return false;
            }
        });

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ivEmoji = rootView.findViewById(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        llEmoji = rootView.findViewById(R.id.llConversionEmoji);
        vpEmoji = rootView.findViewById(R.id.vpEmoji);
        MethodBean.setLayoutSize(vpEmoji, WxApplication.WIDTH, StyleNumbers.I().DP_126);
        RecyclerView rvEmojiPoint = rootView.findViewById(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // Each point is drawn as a filled or empty dot depending on whether its page flag in
        // emojiPoints is true.
        rvEmojiPoint.setAdapter(emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder holder, Boolean s) {
                LRImageView ivPoint = holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, ivPoint, style_2.roll_point_size, style_2.roll_point_size, 0, 0, 10, 0);
                if (s) {
                    ivPoint.loadImageQuickly("", R.drawable.point_hover);
                } else {
                    ivPoint.loadImageQuickly("", R.drawable.point_gony);
                }
            }
        });

        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Clears the old flag and sets the new one, so exactly one dot stays lit; this
            // requires emojiPoints to hold an entry for every page index the pager can report.
            @Override
            public void onPageSelected(int i) {
                emojiPoints.set(pointIndex, false);
                pointIndex = i;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LRTextView tvSendMsg = rootView.findViewById(R.id.tvSendMsg);
        tvSendMsg.setOnClickListener(this);
        etConversion = rootView.findViewById(R.id.etConversion);
        etConversion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A user who is not logged in is sent to login on the first touch, and the event
                // is consumed so the field gets no focus.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!UserDataManager.isLogin()) {
                        OperationManagementTools.noticeLogin(mContext);
                        return true;
                    }
                }
                // Any touch on the field closes the emoji panel and restores the emoji icon;
                // returning false lets normal focus and click handling go on.
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                    llEmoji.setVisibility(View.GONE);
                }
                return false;
            }
        });


        etConversion.setOnClickListener(this);
        // The back key inside the field closes the keyboard or emoji panel through hideKeyLayout.
        etConversion.setKeyBackListener(new BackgressEditText.onKeyBackListener() {
            @Override
            public void onClick() {
                hideKeyLayout();
            }
        });
        etConversion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's send action sends the message directly, the same as the send
                // button.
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
                // All image spans are stripped and rebuilt from the text on every change, so
                // bracketed tokens such as "[abc]" are re-rendered without piling spans on top of
                // each other; the pattern matches a bracket pair with no nested brackets inside.
                if (editable.length() <= 0) return;
                ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        editable.removeSpan(spans[i]);
                    }

                }
                Pattern pt = Pattern.compile("\\[[^\\[\\]]*\\]", Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(mContext, etConversion, pt, 0, 12.0F);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        etConversion.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        // The bar is lifted by the last measured keyboard height on focus and dropped to the
        // bottom on blur; before any measurement maxHeight is 0, so focus does not move it.
        etConversion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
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
        MethodBean.setRvNoExceptionVertical(rvConversion, mContext);
        mAdapter = new ChatRoomItemAdapter(mContext, mList, false);
        rvConversion.setAdapter(mAdapter);
        rvConversion.setItemAnimator(new FadeItemAnimator());
    }

    // Measures the soft keyboard height from the visible display frame and lifts the input bar by it
    private ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Worked example: screen 2000 px, visible bottom 1900 gives a gap of 100, which is at most
        // 2000/4, so minHeight becomes 100 and the margin 0; then bottom 1200 gives a gap of 800,
        // so maxHeight becomes 700 and the bar is lifted 700 px.
        @Override
        public void onGlobalLayout() {
            if (etConversion.getVisibility()==View.VISIBLE) {
                if (mContext == null) return;
                // Once both heights are known the listener unregisters itself, but this pass still
                // runs to the end and applies the margin.
                if (minHeight > 0 && maxHeight > 0) {
                    etConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                Rect r = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                int lastMargin = params.bottomMargin;
                if (heightDifference <= screenHeight / 4) {
                    minHeight = heightDifference;
                    params.bottomMargin = 0;
                } else {
                    maxHeight = heightDifference - minHeight;
                    params.bottomMargin = maxHeight;
                }
                // Layout params are only reassigned when the margin really changed, which avoids
                // requesting a layout on every global layout pass.
                if (params.bottomMargin != lastMargin) {
                    inputLayout.setLayoutParams(params);
                }
            }
        }
    };

    /**
     * True until the first history request finishes, either way; it controls both the placeholder
     * row and the single joinChatRoom call.
     */
    private boolean isFirstTime = true;

    @Override
    public void onResume() {

    }


    @Override
    public void initDatas() {
        // rlNullData comes from BaseView; rooms with status 3 load nothing, and hasLoad stops a
        // reload once history has arrived.
        if (lastBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        if (lastBean.getStatus() == 3) {
            return;
        } else {
            if (hasLoad) return;
            if (isFirstTime) {
                HxHistoryList bean = new HxHistoryList();
                bean.setChatMsg("正在连接聊天室......");
                bean.setType(-1);
                mList.add(0, bean);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The room key is built from the match id and sport type; the same expression is used for
        // joining, sending and tagging saved messages, so they all refer to one room.
        NetWorkFactory_2.getHxHistoryList(mContext, lastBean.getMatchId() + lastBean.getSportType(),
                new RequestService.ListCallBack<HxHistoryList>() {
                    @Override
                    public void onWin(BaseListBean<HxHistoryList> bean) {
                        // closeRefresh hides both the main and ended layouts, so the main layout
                        // is shown again right after it.
                        closeRefresh();
                        rlMainLayout.setVisibility(View.VISIBLE);
                        boolean hasData = (bean != null && bean.getData() != null && bean.getData().size() > 0);
                        if (hasData) {
                            hasLoad = true;
                            // Rows are appended after the placeholder one at a time, each
                            // announced to the adapter at its new last index.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                mList.add(bean.getData().get(i));
                                mAdapter.addData(mList.size() - 1);
                            }
                            if (lastBean.getStatus() == 3) {
                                isEnd();
                            }
                        }
                        if (isFirstTime) {
                            isFirstTime = false;
                            isConnect = true;
                            joinChatRoom(lastBean.getMatchId() + lastBean.getSportType());
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        closeRefresh();
                        if (isFirstTime) {
                            isFirstTime = false;
                            isConnect = true;
                            joinChatRoom(lastBean.getMatchId() + lastBean.getSportType());
                        }
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseListBean<HxHistoryList> bean) {
                        return false;
                    }
                });
    }

    /**
     * Joins with the session id saved under "SESSIONID", or an empty string if none is stored. On
     * code 200 the notice shows the returned data; on any other code or a failure it shows the
     * default chat_notice string.
     */
    public void joinChatRoom(String roomid) {
        if (mContext == null) return;
        NetWorkFactory_2.joinChatRoom(mContext, roomid, new SharePreUtil(mContext).getValue("SESSIONID", ""), 0,
                new RequestService.ObjectCallBack<Object>() {

                    @Override
                    public void onWin(BaseBean<Object> bean) {
                        if (bean.getCode() == 200) {
                            if (isConnect) {
                                // Assumes index 0 still holds the placeholder added in initDatas;
                                // isConnect makes this happen only once.
                                mList.get(0).setChatMsg("聊天室连接成功");
                                mAdapter.notifyItemChanged(0);
                                isConnect = false;
                            }
                            tvNotice.setText(bean.getData().toString());
                        } else {
                            tvNotice.setText(getResources().getString(R.string.chat_notice));
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        tvNotice.setText(getResources().getString(R.string.chat_notice));
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<Object> bean) {
                        return false;
                    }
                });
    }


    /**
     * Announces an insert, then waits for the next layout pass so the new row exists before
     * scrolling to it; the listener removes itself at once so it runs a single time.
     */
    private void notiftyDataChange(int pos) {
        mAdapter.notifyItemInserted(pos);
        rvConversion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mAdapter.getItemCount() > pos) {
                    rvConversion.scrollToPosition(pos);
                }
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        rlMainLayout.setVisibility(View.GONE);
        rlEndLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlChatClickHint) {
            hideKeyLayout();
        } else if (id == R.id.tvSendMsg) {
            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
            sendMsg();
        } else if (id == R.id.etConversion) {
            // The 100 ms delay lets touch and focus handling settle before the bar is moved. If
            // the emoji panel was open it is swapped for the keyboard at the same height; if the
            // bar is already at keyboard height nothing changes; otherwise the field is focused,
            // lifted and the keyboard forced open.
            if (UserDataManager.isLogin()) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                        if (llEmoji.getVisibility() == View.VISIBLE) {
                            llEmoji.setVisibility(View.GONE);
                            params.bottomMargin = maxHeight;
                            inputLayout.setLayoutParams(params);
                            return;
                        }
                        if (params.bottomMargin == maxHeight) {
                            return;
                        }
                        etConversion.requestFocus();
                        params.bottomMargin = maxHeight;
                        inputLayout.setLayoutParams(params);
                        if (params.bottomMargin == maxHeight) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(etConversion, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }, 100);
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.ivEmoji) {
            // The visibility toggle runs 100 ms later, while the code below reads visibility now.
            // So with the panel hidden, the margin is set to 0 and the keyboard closed, then the
            // panel appears; with the panel shown, the keyboard opens at maxHeight, then the panel
            // hides.
            if (UserDataManager.isLogin()) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (llEmoji.getVisibility() == View.VISIBLE) {
                            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                            llEmoji.setVisibility(View.GONE);
                        } else {
                            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.input_keyboard));
                            llEmoji.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    etConversion.requestFocus();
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
     * Requires a login and a non-empty field; the keyboard and panel are closed before the upload
     * starts.
     */
    private void sendMsg() {
        if (!UserDataManager.isLogin()) {
            OperationManagementTools.noticeLogin(mContext);
            return;
        }
        if (lastBean == null) return;
        final UserBean personData = UserDataManager.getInstance().getUserData();
        final String sendMsg = etConversion.getText().toString();
        if (TextUtils.isEmpty(sendMsg)) {
            showToast("请输入需要发送的信息");
            return;
        }
        hideKeyLayout();
        // The MD5 of the current time, union id and token serves as both msgId and id of the local
        // row, so a later copy of the same message gets the same refreshList key and is dropped.
        String MsgId = MD5.md5(System.currentTimeMillis() + personData.getUnionid() + personData.getUserToken());
        NetWorkFactory_2.upHxHistory(mContext, lastBean.getMatchId() + lastBean.getSportType(),
                personData.getUserId(), personData.getHxUserId(), personData.getNickName(),
                sendMsg, MethodBean.getDate(), MsgId, new RequestService.ObjectCallBack<Object>() {
                    @Override
                    public void onWin(BaseBean<Object> bean) {
                        // Only a 200 reply adds the message locally; it is saved, queued for
                        // display through refreshList and the field is cleared. Any other code
                        // shows the server message.
                        if (bean.getCode() == 200) {
                            HxHistoryList hxHistoryList = new HxHistoryList();
                            hxHistoryList.setMsgId(MsgId);
                            hxHistoryList.setChatMsg(sendMsg);
                            hxHistoryList.setChatRoomId(lastBean.getMatchId() + lastBean.getSportType());
                            hxHistoryList.setSendTime(MethodBean.getDate());
                            hxHistoryList.setNickName(personData.getNickName());
                            hxHistoryList.setUserId(personData.getUserId());
                            hxHistoryList.setId(MsgId);
                            hxHistoryList.save();
                            refreshList(hxHistoryList);
                            etConversion.setText("");
                        } else {
                            showToast(bean.getMsg());
                        }
                        Log.e("sendMsg", "onWin");
                    }

                    @Override
                    public boolean onObjectCache(BaseBean bean) {
                        Log.e("sendMsg", "onObjectCache");
                        return false;
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        Log.e("sendMsg", "onFailed");
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        Log.e("sendMsg", "onCancel");

                    }

                    @Override
                    public void onDone() {
                        // Clears the field after every finished request, successful or not.
                        etConversion.setText("");
                    }

                });
    }


    /**
     * The emoji adapter gets the emojiPoints list, and the point indicator is refreshed only if
     * that list is not empty after the call.
     */
    private void initEmojiAdapter() {
        EmojiViewAdapter emojiAdapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(emojiAdapter);
        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }
        emojiAdapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View view, int page, int x, int y) {
                // A coordinate of -1 means delete: a DEL key press and release are sent to the
                // field so it removes one character or one span.
                if (x == -1 || y == -1) {
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    etConversion.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                    etConversion.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                } else {
                    // Emojis are laid out 20 per page: page 2, x 5 picks array entry 45. The text
                    // goes in at the cursor, or at the end when there is no selection.
                    String emoji = getResources().getStringArray(R.array.leray_emoji)[page * 20 + x];
                    int start = etConversion.getSelectionStart();
                    if (start >= 0) {
                        etConversion.getEditableText().insert(start, emoji);
                    } else {
                        etConversion.append(emoji);
                    }
                }
            }
        });
    }

    /**
     * Keys already shown, in the form "roomId,msgId" (id when msgId is empty); only the keys
     * matter, the values are a fixed marker.
     */
    private Map<String, String> strMap = new HashMap<>();
    /**
     * Messages waiting to be appended by runnable, oldest first.
     */
    private List<HxHistoryList> hxHistoryLists = new ArrayList<>();

    /**
     * Duplicates by key are ignored. Past maxHistory keys the map is cleared completely, so a very
     * old message could show again. The runnable is only scheduled when the queue was empty, which
     * keeps a single delivery chain running.
     */
    public void refreshList(final HxHistoryList bean) {
        String idStr = bean.getChatRoomId() + "," + (TextUtils.isEmpty(bean.getMsgId()) ? bean.getId() : bean.getMsgId());
        if (strMap.containsKey(idStr)) {
            return;
        }
        if (strMap.size() > maxHistory) {
            strMap.clear();
        }
        strMap.put(idStr, "a");
        if (hxHistoryLists.size() == 0) {
            handler.postDelayed(runnable, 50);
        }
        hxHistoryLists.add(bean);
    }

    private Handler handler = new Handler();
    private static final int maxHistory = 100;
    /**
     * Appends the oldest queued message and scrolls to it, then reschedules itself every 200 ms
     * until the queue is empty. It relies on refreshList adding to the queue before the 50 ms
     * first run.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mList.add(hxHistoryLists.get(0));
            hxHistoryLists.remove(0);
            int pos = mList.size() - 1;
            mAdapter.addData(pos);
            if (mAdapter.getItemCount() > pos) {
                rvConversion.scrollToPosition(pos);
            }
            if (hxHistoryLists.size() > 0) {
                handler.postDelayed(runnable, 200);
            } else {
                handler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * Returns true only if something was closed: the emoji panel first, otherwise the keyboard
     * when the bar sits at a measured keyboard height. Otherwise it returns false and changes
     * nothing.
     */
    public boolean hideKeyLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        if (llEmoji.getVisibility() == View.VISIBLE) {
            llEmoji.setVisibility(View.GONE);
            params.bottomMargin = 0;
            inputLayout.setLayoutParams(params);
            return true;
        } else if (params.bottomMargin == maxHeight && maxHeight > 0) {
            etConversion.clearFocus();
            params.bottomMargin = 0;
            imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
            inputLayout.setLayoutParams(params);
            return true;
        }
        return false;
    }

    /**
     * Swaps the main layout for the ended layout; sport types 0 and 1 get their own empty-room
     * images, and any other value keeps whatever image the layout already has.
     */
    public void isEnd() {
        rlMainLayout.setVisibility(View.GONE);
        rlEndLayout.setVisibility(View.VISIBLE);
        switch (lastBean.getSportType()) {
            case 0:
                ivChatNull.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.null_f_chatroom));
                break;
            case 1:
                ivChatNull.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.null_bchatroom));
                break;
        }
    }

    /**
     * Always returns false; this view has no dialog of its own to close.
     */
    public boolean hideDialog() {
        return false;
    }

}
