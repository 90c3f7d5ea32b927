/*
 * Builds a match chat-room screen with a message list, a text input that redraws bracketed tags as
 * images, a paged emoji picker with indicator dots, and an input bar that moves above the soft
 * keyboard. The constructor inflates and wires everything, then shows the end layout at once when
 * the match bean's status is 3. initDatas fetches the room history once into historyMsg, and on
 * the first response or failure registers the room with the push service. Incoming and sent
 * messages both go through refreshList, which drops repeats by room and id. sendMsg shows a
 * message locally before uploading it.
 */
package valmenex.com.leray.match.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import valmenex.com.leray.match.adapter.ChatRoomItemAdapter;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.view.BackgressEditText;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.EmojiUtils;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

/**
 * description： 聊天室View
 * <p>
 */
public class ChatRoomView extends BaseView implements View.OnClickListener {

    private BackgressEditText etConversion;
    private RecyclerView rvConversion;
    private ChatRoomItemAdapter mAdapter;
    /**
     * Backs the chat adapter; only refreshList adds to it, and notiftyDataChange redraws it and
     * scrolls to its end.
     */
    private List<HxHistoryList> mList = new ArrayList<>();
    private InputMethodManager imm;
    private CustomBugViewPager vpEmoji;
    private ImageView ivEmoji;
    private RelativeLayout llEmoji;
    private BaseRecycleViewAdapter emojiPointAdapter;
    /**
     * minHeight is the bottom inset measured while the keyboard is closed, and maxHeight is the
     * keyboard height above that inset; maxHeight is the bottom margin that lifts the input bar,
     * and it stays 0 until the keyboard has been seen once.
     */
    private int minHeight = 0, maxHeight = 0;
    /**
     * One flag per emoji page for the indicator dots; onPageSelected clears the flag at the old
     * pointIndex and sets the one at the new position.
     */
    private List<Boolean> emojiPoints = new ArrayList<>();
    private int pointIndex = 0;
    private BaseActivity mContext;
    /**
     * Holds the fetched history until a type-1 message reaches refreshList, which then appends it
     * below that message.
     */
    private List<HxHistoryList> historyMsg = new ArrayList<>();
    private RelativeLayout rlLoading, rlEndLayout, rlMainLayout;
    private ImageView ivChatNull;
    private MatchBean lastBean;
    private RelativeLayout inputLayout;
    /**
     * Measures the keyboard from each layout pass and moves the input bar by setting its bottom
     * margin.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Measuring is skipped while the input is hidden, because heights read then would not
            // reflect the input area.
            if (etConversion.getVisibility() != View.VISIBLE) {
                return;
            }
            // Once both heights are known, the listener unregisters itself but still finishes this
            // pass, so the margin is set one last time.
            if (minHeight > 0 && maxHeight > 0) {
                etConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            Rect r = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
            // The covered height is the root height minus the bottom of the visible frame; e.g.
            // root 1920 with r.bottom 1800 gives 120, and 120 <= 480, so it is stored as minHeight
            // and the margin becomes 0.
            int keyHeight = screenHeight - r.bottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
            // A quarter of the screen separates system bars from an open keyboard; e.g. with
            // r.bottom 1000 the covered height is 920 > 480, so maxHeight = 920 - 120 = 800
            // becomes the margin.
            if (keyHeight <= screenHeight / 4) {
                minHeight = keyHeight;
                params.bottomMargin = 0;
            } else {
                maxHeight = keyHeight - minHeight;
                params.bottomMargin = maxHeight;
            }
            inputLayout.setLayoutParams(params);
        }
    };
    /**
     * Upper bound for the dedup map in refreshList; once it holds more than 100 keys it is emptied
     * completely, so a very old id could be shown again.
     */
    private static final int maxHistory = 100;
    /**
     * Makes sure the room is registered with the push service only once, whichever history
     * callback arrives first.
     */
    private boolean isFirstTime = true;
    /**
     * Dedup set for refreshList, keyed by "roomId,id"; the stored value is only a marker.
     */
    private Map<String,String> strMap = new HashMap<>();

    /**
     * The order matters: initEmojiAdapter needs vpEmoji and emojiPointAdapter from initView, and
     * isEnd needs the layouts found there.
     */
    public ChatRoomView(BaseActivity mContext,MatchBean lastBean) {
        super(mContext);
        this.mContext = mContext;
        this.lastBean = lastBean;
        initView();
        initEmojiAdapter();
        if (this.lastBean.getStatus() == 3){
            isEnd();
        }
    }

    private void initView() {
        // rootView is inherited from BaseView and is what getView returns.
        rootView = View.inflate(mContext, R.layout.chat_layout, null);
        ivChatNull = (ImageView) rootView.findViewById(R.id.ivChatNull);
        rlMainLayout = (RelativeLayout) rootView.findViewById(R.id.rlMainLayout);
        rlEndLayout = (RelativeLayout) rootView.findViewById(R.id.rlEndLayout);
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.rlChatClickHint);
        // Touching the hint area collapses the keyboard or emoji panel and returns false, so the
        // touch is not consumed.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyLayout();
                return false;
            }
        });
        rlLoading = (RelativeLayout) rootView.findViewById(R.id.rlChatLoading);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ivEmoji = (ImageView) rootView.findViewById(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        llEmoji = (RelativeLayout) rootView.findViewById(R.id.llConversionEmoji);
        vpEmoji = (CustomBugViewPager) rootView.findViewById(R.id.vpEmoji);
        RecyclerView rvEmojiPoint = (RecyclerView) rootView.findViewById(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        // Draws one dot per page flag, with the hover image for the selected page and the other
        // image for the rest.
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder holder, Boolean bean) {
                NaImageView ivPoint = (NaImageView) holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, ivPoint, style.roll_point_size, style.roll_point_size, 0, 0, 10, 0);
                if (bean) {
                    ivPoint.loadImageQuickly("", R.drawable.point_hover);
                } else {
                    ivPoint.loadImageQuickly("", R.drawable.point_gony);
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
                emojiPoints.set(pointIndex, false);
                pointIndex = position;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TextView tvSendMsg = (TextView) rootView.findViewById(R.id.tvSendMsg);
        tvSendMsg.setOnClickListener(this);
        etConversion = (BackgressEditText) rootView.findViewById(R.id.etConversion);
        etConversion.setOnClickListener(this);
        // The back key inside the input collapses the keyboard or panel through the same path as
        // an outside tap.
        etConversion.setKeyBackListener(new BackgressEditText.onKeyBackListener() {
            @Override
            public void onClick() {
                hideKeyLayout();
            }
        });
        etConversion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the IME send action, or on Enter from a key event; event is null for
                // plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendMsg();
                    return true;
                }
                return false;
            }
        });
        MethodBean_2.setTextViewSize_24(etConversion);
        inputLayout = (RelativeLayout) rootView.findViewById(R.id.inputLayout);
        //判断监听写一个 EditText转表情
        etConversion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text has nothing to render, so it returns early.
                if (s.length() <= 0) {
                    return;
                }
                // All text is re-rendered on each change, so existing image spans are removed
                // first; without this, spans would pile up on text that was already converted.
                ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        s.removeSpan(spans[i]);
                    }
                }
                // Matches a bracketed tag with no brackets inside it, such as "[abc]" in
                // "x[abc]y"; ExpressionUtil then swaps the matches for images in the input.
                String regex = "\\[[^\\[\\]]*\\]";
                Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(mContext, etConversion, p, 0,12);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registers the keyboard measurement; it removes itself after both heights are known.
        etConversion.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        // On focus the bar jumps straight to the measured keyboard height, and on losing focus it
        // drops back to 0, without waiting for a layout pass.
        etConversion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //键盘监听
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                if (hasFocus) {
                    params.bottomMargin = maxHeight;
                } else {
                    params.bottomMargin = 0;
                }
                inputLayout.setLayoutParams(params);
            }
        });
        rvConversion = (RecyclerView) rootView.findViewById(R.id.rvConversion);
        rvConversion.setOnClickListener(this);
        MethodBean.setRvVertical(rvConversion, mContext);
        mAdapter = new ChatRoomItemAdapter(mContext, mList);
        rvConversion.setAdapter(mAdapter);
    }

    /**
     * Returns early when the status is 3, and afterwards only once, since hasLoad stays set;
     * loading stays visible until closeRefresh runs.
     */
    @Override
    public void initDatas() {
        if (lastBean.getStatus() == 3){
            return;
        }
        if (lastBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        if (hasLoad) {
            return;
        }
        rlLoading.setVisibility(View.VISIBLE);
        rlMainLayout.setVisibility(View.GONE);
        hasLoad = true;
        // The room id is built with the same expression as in sendMsg and the push registration,
        // so all three refer to the same room.
        NetWorkFactory_2.getHxHistoryList(mContext, lastBean.getMatchId()+lastBean.getSportType(), new RequestService.ListCallBack<HxHistoryList>() {
            @Override
            public void onWin(final BaseListBean<HxHistoryList> bean) {
                // The result is applied on the activity handler because it changes views and
                // shared lists.
                mContext.myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                        // History is replaced only when the response has data; it is not shown
                        // here but kept for refreshList.
                        boolean isHaveData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                        if (isHaveData) {
                            historyMsg.clear();
                            historyMsg.addAll(bean.getData());
                        }
                        if (isFirstTime){
                            isFirstTime = false;
                            List<String> tempStr = new ArrayList<>();
                            tempStr.add(lastBean.getMatchId()+lastBean.getSportType());
                            PushUtils.I().sendChatRoom(tempStr);
                        }
                    }
                });
            }

            @Override
            public boolean onObjectCache(BaseListBean<HxHistoryList> bean) {
                // Returning false means cached data is not used as the result.
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On failure the screen still leaves the loading state and the room is still
                // registered, so live messages can arrive without history.
                closeRefresh();
                if (isFirstTime){
                    isFirstTime = false;
                    List<String> tempStr = new ArrayList<>();
                    tempStr.add(lastBean.getMatchId()+lastBean.getSportType());
                    PushUtils.I().sendChatRoom(tempStr);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Scrolling waits for the next layout pass, when the new rows exist; the listener is added
     * before the notify so it catches that pass, and removes itself so each call scrolls once.
     */
    private void notiftyDataChange() {
        rvConversion.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mList.size() > 0) {
                    rvConversion.scrollToPosition(mList.size() - 1);
                }
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        rlMainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEmoji:
                if (!UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(mContext);
                    return;
                }
                // The panel toggle runs 100 ms later, so the margin branch below still sees the
                // old visibility: an open panel, about to close, brings up the keyboard at
                // maxHeight, and a closed one, about to open, hides the keyboard and sets margin
                // 0.
                mContext.myHandler.postDelayed(new Runnable() {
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
                break;
            case R.id.rlChatClickHint:
                hideKeyLayout();
                break;
            case R.id.etConversion:
                if (!UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(mContext);
                    return;
                }
                // After 100 ms an open emoji panel is swapped for the keyboard height; otherwise,
                // if the bar is not already at keyboard height, it focuses the input and forces
                // the keyboard up.
                mContext.myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                        if (llEmoji.getVisibility() == View.VISIBLE) {
                            llEmoji.setVisibility(View.GONE);
                            params.bottomMargin = maxHeight;
                            inputLayout.setLayoutParams(params);
                        } else if (params.bottomMargin != maxHeight) {
                            etConversion.requestFocus();
                            params.bottomMargin = maxHeight;
                            inputLayout.setLayoutParams(params);
                            if (params.bottomMargin == maxHeight)
                                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etConversion, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }, 100);
                break;
            case R.id.tvSendMsg:
                ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                sendMsg();
                break;
        }
    }

    /**
     * Panels collapse before any check, so tapping send on empty text still closes the keyboard.
     */
    private void sendMsg() {
        hideKeyLayout();
        if (lastBean == null) {
            return;
        }
        PersonDataBean userData = UserDataManager.getInstance().getUserData();
        final String content = etConversion.getText().toString();
        if (content.isEmpty()) {
            return;
        }
        // The id is the MD5 of the current time plus the user's unionid and token; it is used as
        // both msgId and id, so refreshList's dedup key matches later copies that carry the same
        // id.
        final String msgId = MD5.md5(System.currentTimeMillis() + userData.getUnionid() + userData.getUserToken());
        HxHistoryList bean = new HxHistoryList();
        bean.setMsgId(msgId);
        bean.setChatMsg(content);
        bean.setChatRoomId(lastBean.getMatchId()+lastBean.getSportType());
        bean.setSendTime(MethodBean.getDate());
        bean.setNickName(userData.getNickName());
        bean.setUserId(userData.getUserId());
        bean.setId(msgId);
        // The message is saved and shown before the upload, so it appears whether or not the
        // request succeeds.
        bean.save();
        refreshList(bean);
        NetWorkFactory_2.upHxHistory(mContext,lastBean.getMatchId()+lastBean.getSportType(), userData.getUserId(),
                userData.getHxUserId(), userData.getNickName(), content, MethodBean.getDate(),msgId, new RequestService.ObjectCallBack() {
                    @Override
                    public void onWin(BaseBean data) {
                        Log.e("sendMsg","onWin");
                    }

                    @Override
                    public boolean onCache(Object data) {
                        Log.e("sendMsg","onCache");
                        return false;
                    }

                    @Override
                    public void onSuccess(Object data) {
                        Log.e("sendMsg","onSuccess");
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        Log.e("sendMsg","onFailed");
                    }

                    @Override
                    public void onDone() {
                        // The input is cleared in onDone, which runs after the upload finishes.
                        etConversion.setText("");
                    }

                    @Override
                    public boolean onObjectCache(BaseBean data) {
                        Log.e("sendMsg","onObjectCache");
                        return false;
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        Log.e("sendMsg","onCancel");
                    }
                });
    }

    /**
     * emojiPoints is passed to the emoji adapter factory and checked afterwards, so the dots are
     * redrawn only if it then has entries.
     */
    private void initEmojiAdapter() {
        EmojiViewAdapter adapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(adapter);
        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiMap(View view, int position, int top, int left) {
                // Each page has 20 emoji slots, so the string is index position*20+top; e.g. page
                // 2, slot 5 reads entry 45 of leray_emoji; slot 20 or EmojiUtils.endEmojiSize is
                // the delete key.
                if (top != 20 && top != EmojiUtils.endEmojiSize) {
                    String emoji =getResources().getStringArray(R.array.leray_emoji)[position*20+top];//转换后的emoji字符串
                    int start = etConversion.getSelectionStart();
                    // A negative selection means the input has no cursor, so the emoji is appended
                    // at the end.
                    if (start >= 0) {
                        etConversion.getEditableText().insert(start, emoji);
                    } else {
                        etConversion.append(emoji);
                    }
                }else{
                    // Sending a DEL down and up makes the input delete before the cursor exactly
                    // as a hardware backspace would.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    etConversion.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    etConversion.onKeyUp(KeyEvent.KEYCODE_DEL, event2);
                }
            }
        });
    }

    /**
     * Adds a message to the list once, skipping ids already shown.
     * @param bean the message
     */
    public void refreshList(HxHistoryList bean) {
        // The key joins the room id and message id, so the same id in another room is not treated
        // as a repeat.
        String tempStr = bean.getChatRoomId()+","+bean.getId();
        if (strMap.containsKey(tempStr)){
            return;
        }
        if (strMap.size()>maxHistory){
            strMap.clear();
        }
        strMap.put(tempStr,"a");
        // A type-1 message goes to the top, ends loading, and is followed by any stored history,
        // so history appears after it.
        if (bean.getType() == 1) {
            mList.add(0, bean);
            closeRefresh();
            if (historyMsg.size() > 0) {
                mList.addAll(historyMsg);
            }
        } else {
            mList.add(bean);
        }
        notiftyDataChange();
    }

    /**
     * Returns true if it closed the emoji panel or the keyboard, and false if neither was open.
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
     * Replaces the chat with the end layout and picks its image by sport type 0 or 1; any other
     * value leaves the image unchanged.
     */
    public void isEnd() {
        rlMainLayout.setVisibility(View.GONE);
        rlEndLayout.setVisibility(View.VISIBLE);
        switch (lastBean.getSportType()){
            case 0://足球
                ivChatNull.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.foot_convertion));
                break;
            case 1://篮球
                ivChatNull.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.basket_conversion));
                break;
        }
    }
}
