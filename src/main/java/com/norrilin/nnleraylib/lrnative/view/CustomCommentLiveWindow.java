/*
 * Builds a full-screen comment popup with a text field, a send button and a swipeable emoji panel,
 * shows it as soon as it is constructed, and hands the entered text to ResultCallBack. The
 * constructor inflates the popup, wires its listeners and shows it in initViews, then fills the
 * emoji pager in initEmojiAdapter. A global layout listener measures the keyboard height into
 * maxHeight. Focus changes, emoji toggling and hideKeyLayout use that value as the input row's
 * bottom margin, so the row either sits above the keyboard or drops to the bottom. The static
 * draft text is saved on every dismiss and cleared after a send, so an unsent draft prefills the
 * next window.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.app.Activity;
import android.app.Service;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.EmojiClickListener;
import com.norrilin.nnleraylib.utlis.EmojiUtils;
import com.norrilin.nnleraylib.utlis.EmojiViewAdapter;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BackgressEditText;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Works as a controller rather than a drawn view: the visible UI lives in customPopupWindow, and
 * the View base supplies getResources and onKeyDown.
 */
public class CustomCommentLiveWindow extends View implements View.OnClickListener{
    private BackgressEditText etConversion;
    /**
     * Bottom inset seen while the keyboard is closed, recorded by globalListener and subtracted
     * from later readings.
     */
    private int minHeight = 0;
    /**
     * Keyboard height minus minHeight, used as the input row's bottom margin; it stays 0 until
     * globalListener sees the keyboard open, so a focus before that leaves the row at the bottom.
     */
    private int maxHeight = 0;
    /**
     * One flag per emoji page for the indicator dots, true only at the selected page; it is passed
     * to EmojiUtils in initEmojiAdapter.
     */
    private List<Boolean> emojiPoints = new ArrayList<Boolean>();
    private BaseRecycleViewAdapter emojiPointAdapter;
    /**
     * Index of the page whose flag in emojiPoints is true.
     */
    private int pointIndex = 0;
    private CustomBugViewPager vpEmoji;
    private ImageView ivEmoji;
    private RelativeLayout llEmoji;
    private RelativeLayout inputLayout;
    private InputMethodManager imm;
    /**
     * Picks the starting mode after the popup shows: true opens the emoji panel with the keyboard
     * hidden, false focuses the field and forces the keyboard.
     */
    private boolean showEmoji;
    private StyleNumbers style = StyleNumbers.getInstance();
    private Activity mContext;
    private Handler myHandler = new Handler();
    private CustomPopupWindow customPopupWindow;
    /**
     * Static, so the draft outlives this instance: it is written on every dismiss, read to prefill
     * the next window, and set to null after a send.
     */
    private static String text;
    private PopupWindow.OnDismissListener onDismissListener;
    private ResultCallBack callBack;

    /**
     * Constructing shows the popup at once; initViews must run before initEmojiAdapter, which uses
     * vpEmoji and emojiPointAdapter.
     */
    public CustomCommentLiveWindow(Activity mActivity) {
        super(mActivity);
        mContext = mActivity;
        initViews();
        initEmojiAdapter();
    }
    /**
     * The field is read inside the popup's own dismiss listener, so a listener set after the
     * constructor has shown the window is still called.
     */
    public  void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    public CustomCommentLiveWindow(Activity mActivity, boolean showEmoji) {
        super(mActivity);
        mContext = mActivity;
        this.showEmoji = showEmoji;
        initViews();
        initEmojiAdapter();
    }



    private void initViews() {
        // Full-screen popup; turning clipping off lets it extend past the screen bounds.
        customPopupWindow = new CustomPopupWindow(mContext, R.layout.comment_live_pop_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customPopupWindow.setClippingEnabled(false);
        RecyclerView rvEmojiPoint = customPopupWindow.getView(R.id.rvEmojiPoint);
        MethodBean.setRvHorizontalNoScroll(rvEmojiPoint, mContext);
        LRTextView tvSendMsg = customPopupWindow.getView(R.id.tvSendMsg);
        tvSendMsg.setOnClickListener(this);
        llEmoji = customPopupWindow.getView(R.id.llEmoji);


        imm = (InputMethodManager) mContext.getSystemService(Service.INPUT_METHOD_SERVICE);
        ivEmoji = customPopupWindow.getView(R.id.ivEmoji);
        ivEmoji.setOnClickListener(this);
        vpEmoji = customPopupWindow.getView(R.id.vpEmoji);
        MethodBean.setLayoutSize(vpEmoji, WxApplication.WIDTH, StyleNumbers.I().DP_126);

        //表情页指示点
        emojiPointAdapter = new BaseRecycleViewAdapter<Boolean>(mContext, R.layout.point, emojiPoints) {
            @Override
            public void convert(BaseViewHolder holder, Boolean item) {
                LRImageView ivPoint = holder.getView(R.id.ivPoint);
                MethodBean.setViewMarginWithRelative(true, ivPoint,style.roll_point_size, style.roll_point_size, 0, 0, 10, 0);
                if (item) {
                    ivPoint.loadImageQuickly("", R.drawable.point_hover);
                } else {
                    ivPoint.loadImageQuickly("", R.drawable.point_gony);
                }
            }
        };
        rvEmojiPoint.setAdapter(emojiPointAdapter);
        vpEmoji.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Moves the single true flag from the old page to the new one; e.g. going from
                // page 0 to page 2 gives [false, false, true, ...]. This needs an entry in
                // emojiPoints for every page index.
                emojiPoints.set(pointIndex, false);
                pointIndex = arg0;
                emojiPoints.set(pointIndex, true);
                emojiPointAdapter.notifyDataSetChanged();


            }
        });

        etConversion = customPopupWindow.getView(R.id.etConversion);
        // The field's back callback only clears focus, hides the keyboard and resets the margin;
        // it does not dismiss the popup.
        etConversion.setKeyBackListener(new BackgressEditText.onKeyBackListener() {
            @Override
            public void onClick() {
                hideKeyLayout();
            }
        });
        // Prefills the draft saved by a previous dismiss, if there is one.
        if (etConversion != null&&!TextUtils.isEmpty(text)){
            etConversion.setText(text);
        }

        etConversion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action mirrors tvSendMsg: empty text only shows a toast and keeps
                // the popup open, and true consumes the action either way.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etConversion.getText())) {
                        Toast.makeText(mContext, "发表的内容不能为空",Toast.LENGTH_LONG).show();
                    } else {
                        // Dismissing first saves the draft, cleared once sent; the callback still
                        // reads the current text.
                        customPopupWindow.dismiss();
                        hideKeyLayout();
                        if (callBack!=null){
                            callBack.resultCallBack(etConversion.getText().toString());
                        }
                        text = null;
                    }
                    return true;
                }
                return false;
            }
        });

        // Tapping the backdrop dismisses the popup, which also saves the draft.
        View viewBg = customPopupWindow.getView(R.id.viewBg);
        viewBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });
        MethodBean.setTextViewSize_26(etConversion);
        inputLayout = customPopupWindow.getView(R.id.inputLayout);
        //监听输入框的值
        etConversion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text has no spans to redo.
                if (s.length() <= 0) {
                    return;
                }
                // Strips every image span, then lets ExpressionUtil re-render each run matching
                // the pattern, a [ ... ] with no nested brackets, so the spans match the current
                // text after any edit. An exception there is printed and swallowed, leaving the
                // text without image spans.
                ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        s.removeSpan(spans[i]);
                    }
                }
                String regexNoWord = "\\[[^\\[\\]]*\\]";
                Pattern pNoWord = Pattern.compile(
                        regexNoWord, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(mContext, etConversion, pNoWord, 0, 12f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Registered before showAtLocation, so the first layout passes already record the insets.
        etConversion.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        etConversion.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus raises the row by maxHeight to clear the keyboard. Losing focus, including
                // through hideKeyLayout's clearFocus, drops it to the bottom.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                if (hasFocus) {
                    layoutParams.bottomMargin = maxHeight;
                } else {
                    layoutParams.bottomMargin = 0;
                }
                inputLayout.setLayoutParams(layoutParams);
            }
        });
        // A transparent background together with focusable and outside-touchable lets an outside
        // tap or the back key dismiss the popup.
        customPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        customPopupWindow.setFocusable(true);
        customPopupWindow.setOutsideTouchable(true);
        // Saves the draft before telling the outside listener, so text is kept when the window
        // closes by back or an outside tap; a send clears it afterwards.
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                text = etConversion.getText().toString();
                if (onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });

        // Lets the popup use the keyboard and resize its content when the keyboard appears.
        customPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        customPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        customPopupWindow.showAtLocation(inputLayout, Gravity.BOTTOM, 0, 0);
        // Applies the starting mode 100 ms after the popup is shown.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                if (showEmoji) {
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.input_keyboard));
                    llEmoji.setVisibility(View.VISIBLE);
                    layoutParams.bottomMargin = 0;
                    imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
                    inputLayout.setLayoutParams(layoutParams);
                } else {
                    ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
                    etConversion.requestFocus();
                    // On a first open maxHeight may still be 0 here; globalListener raises the row
                    // once it measures the keyboard.
                    layoutParams.bottomMargin = maxHeight;
                    inputLayout.setLayoutParams(layoutParams);
                    if (layoutParams.bottomMargin == maxHeight) {
                        InputMethodManager imm = (InputMethodManager)mContext. getSystemService(Service.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etConversion, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        // Hiding the keyboard and dismissing first stores the current text as the draft; the
        // callback then gets the text, and only after that is the draft cleared.
        if (v.getId() == R.id.tvSendMsg) {
            if (TextUtils.isEmpty(etConversion.getText())) {
                Toast.makeText(mContext, "发表的内容不能为空",Toast.LENGTH_LONG).show();
                return;
            }
            ivEmoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.expression));
            hideKeyLayout();
            customPopupWindow.dismiss();
            if (callBack!=null){
                callBack.resultCallBack(etConversion.getText().toString());
            }
            text = null;
        } else if (v.getId() == R.id.ivEmoji) {
            // Emoji toggling needs a logged-in user; otherwise only the login notice is shown.
            if (UserDataManager.isLogin()) {
                // The panel flips 100 ms later, while the code below acts on the visibility before
                // the flip. A visible panel is closing, so focus, keyboard and the raised margin
                // come back. A hidden panel is opening, so the keyboard hides and the margin drops
                // to 0.
                myHandler.postDelayed(new Runnable() {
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

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                if (llEmoji.getVisibility() == View.VISIBLE) {
                    etConversion.requestFocus();
                    MethodBean.showKeyborad(mContext);
                    layoutParams.bottomMargin = maxHeight;
                } else {
                    layoutParams.bottomMargin = 0;
                    imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);

                }
                inputLayout.setLayoutParams(layoutParams);
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back with the emoji panel open only hides the keyboard and returns false, leaving the
        // popup and the panel up. Otherwise the popup is dismissed and the event still reaches
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llEmoji.getVisibility() == View.VISIBLE) {
                hideKeyLayout();
                return false;
            } else {
                customPopupWindow.dismiss();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void initEmojiAdapter() {
        // emojiPoints is handed to EmojiUtils; if it holds entries afterwards, the dot list is
        // refreshed to show them.
        EmojiViewAdapter emojiViewAdapter = EmojiUtils.getEmojiAdapter(mContext, emojiPoints);
        vpEmoji.setAdapter(emojiViewAdapter);
        if (emojiPoints.size() > 0) {
            emojiPointAdapter.notifyDataSetChanged();
        }
        emojiViewAdapter.setOnItemClickListener(new EmojiClickListener() {

            @Override
            public void onEmojiMap(View itemView, int pagerPosition, int position, int childPosition) {
                // A -1 in either position marks the delete item, which sends a DEL key down/up
                // pair to the field just as a hardware delete would.
                if (position != -1 && childPosition != -1) {
                    // The string index is position + pagerPosition * 20; e.g. page 2, item 3 gives
                    // 43.
                    String emo = getResources().getStringArray(R.array.leray_emoji)[position + pagerPosition * 20];
                    // getSelectionStart returns -1 when the field has no cursor; the emoji is then
                    // appended.
                    int index = etConversion.getSelectionStart();//获取光标所在位置
                    if (index >= 0) {
                        etConversion.getEditableText().insert(index, emo);//光标所在位置插入文字
                    } else {
                        etConversion.append(emo);
                    }
                } else {
                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    etConversion.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                    etConversion.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                }
            }
        });
    }
    public void setCallBack(ResultCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clears focus, drops the row margin to 0 and hides the keyboard, leaving the emoji panel's
     * visibility as it is; always returns true.
     */
    private boolean hideKeyLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
        etConversion.clearFocus();
        layoutParams.bottomMargin = 0;
        imm.hideSoftInputFromWindow(ivEmoji.getWindowToken(), 0);
        inputLayout.setLayoutParams(layoutParams);
        return true;
    }
    /**
     * Dismisses only if the popup exists, which also saves the draft and notifies
     * onDismissListener.
     */
    public void diss() {
        if (customPopupWindow != null) {
            customPopupWindow.dismiss();
        }
    }
    /**
     * Both send paths check for empty text first, so value is never empty here.
     */
    public interface ResultCallBack {
        void resultCallBack(String value);
    }
    /**
     * Measures insets from the activity window: heightDifference is the root view height minus the
     * bottom of the visible frame. Up to a quarter of the screen counts as a lasting inset kept in
     * minHeight, and more counts as an open keyboard. E.g. on a screen of 2000, a bottom of 1900
     * gives 100, so minHeight is 100; later a bottom of 1100 gives 900, above 500, so maxHeight is
     * 800. It runs only while the field is visible.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (etConversion.getVisibility() == View.VISIBLE) {
                // Once both heights are known the listener unregisters, but this call still
                // finishes and remeasures.
                if (minHeight > 0 && maxHeight > 0) {
                    etConversion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                Rect rect = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();

                int heightDifference = screenHeight - rect.bottom;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                if (heightDifference <= screenHeight / 4) {
                    minHeight = heightDifference;
                    layoutParams.bottomMargin = 0;
                } else {
                    maxHeight = heightDifference - minHeight;
                    layoutParams.bottomMargin = maxHeight;
                }
                inputLayout.setLayoutParams(layoutParams);
            }

        }
    };
}
