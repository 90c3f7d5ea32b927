/*
 * A reply popup anchored to the bottom of the screen, with a text field, a send button and an
 * emoji panel, built on the layout that CustomPopupWindow provides. The constructor wires every
 * view and listener at once and restores any draft from the "DetailComments" preferences, turning
 * bracketed emoji codes into images. The emoji panel and the keyboard take turns: tapping the
 * field hides the panel, and tapping the emoji icon hides the keyboard and sizes the panel to the
 * last known keyboard height. A touch above the main layout hides both, saves the draft and then
 * dismisses the popup.
 */
package valmenex.com.leray.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import valmenex.com.leray.index.adapter.EmojiAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.HeightUtils;

public class CustomReplyPopupWindow extends CustomPopupWindow {
    private RelativeLayout rlRootView;
    private EditText etContent;
    private TextView tvSend;
    private LinearLayout llEmoji, llMainLayout;//主布局
    private SharePreUtil sharePreUtil;
    /**
     * Used only to delay dismissal after a touch outside the input area.
     */
    private Handler handler = new Handler();
    /**
     * Anchor whose window show() passes to showAtLocation.
     */
    private View view;

    public CustomReplyPopupWindow(Context context, int layout, View view) {
        super(context, layout);
        this.view = view;
        setReplyPopupWindow();
    }

    //点击空白处取值
    public void setClickOutSide() {
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // A touch whose y is above this value lands in the blank area over the input. For
                // example, with top at 900, a touch at y 400 closes the popup.
                int top = llMainLayout.getTop();//可弹出布局的最上面高度
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    if (e.getY() < top) {
                        llEmoji.setVisibility(View.GONE);
                        MethodBean.hideKeyboard(etContent.getWindowToken(), (Activity) mContext);
                        saveContent();
                        // Dismissal runs 500 ms later, after the keyboard hide and the draft save
                        // have been issued.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 500);
                    }
                }
                // Returning true consumes every touch on the root view, including touches below
                // the main layout's top.
                return true;
            }
        });
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public TextView getSendView() {
        return tvSend;
    }

    //编辑回复布局
    private void setReplyPopupWindow() {
        llMainLayout = (LinearLayout) getView(R.id.llMainLayout);
        etContent = (EditText) getView(R.id.etReplyContent);
        llEmoji = (LinearLayout) getView(R.id.llEmoji);
        rlRootView = (RelativeLayout) getView(R.id.rlRootView);
        NaImageView ivEmoji = (NaImageView) getView(R.id.ivCommentPopupEmoji);
        tvSend = (TextView) getView(R.id.tvCommentPopupSend);

        setClickOutSide();
        //表情代码转成表情
        String content=getDraftData();

        if (!TextUtils.isEmpty(content)) {
            // The pattern matches bracketed tokens with no inner brackets, so each "[...]" code in
            // the draft can become an image span.
            etContent.setText(ExpressionUtil.getExpressionString(mContext, content, "\\[[^\\[\\]]*\\]", 1001, 13));
        }


        /**输入窗口*/
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //键盘已收起
                    if (llMainLayout.getPaddingBottom() < HeightUtils.getScreenHeight(mContext) / 3.5) {
                        MethodBean.setInPutEditTx(rlRootView, 50);
                    }
                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                    }
                }
                // Returning false lets the EditText still handle the touch for its cursor and
                // keyboard.
                return false;
            }
        });

        /**点击事件*/
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBean.hideKeyboard(etContent.getWindowToken(), (Activity) mContext);
                //展开表情面板
                llMainLayout.setPadding(20, 20, 20, 20);
                llEmoji.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llEmoji.getLayoutParams();
                int screenHeight = HeightUtils.getScreenHeight(mContext);
                // A keyboard height of 0 means none has been recorded yet, so the fallback is
                // used. For example, 1920 / 3.3 = 581.8, truncated to 581.
                if (MethodBean.keyboardHeight == 0) {
                    layoutParams.height = (int) (screenHeight / 3.3);
                } else {
                    layoutParams.height = MethodBean.keyboardHeight;
                }
                llEmoji.setLayoutParams(layoutParams);
                // The grid and its adapter are rebuilt on every tap of the icon.
                showEmojiView(etContent);
            }
        });
    }
    //取草稿里的内容
    private String getDraftData() {
        if (sharePreUtil == null) {
            sharePreUtil = new SharePreUtil(mContext, "DetailComments");
        }
        return sharePreUtil.getValue("content", "");
    }

    //显示新表情数据
    private void showEmojiView(EditText etContent) {
        RecyclerView rvEmoji = (RecyclerView) getView(R.id.rvEmoji);
        MethodBean.setRvGridLayout(rvEmoji, mContext, 8);
        List<Integer> emojis = new ArrayList<>();
        // Kept open because the click listener reads resource ids from it by position.
        final TypedArray emojiArray = mContext.getResources().obtainTypedArray(R.array.rc_emoji_res);
        for (int i = 0; i < emojiArray.length(); i++) {
            // Only entries with a non-zero resource id reach the adapter.
            if (emojiArray.getResourceId(i, 0) != 0) {
                emojis.add(emojiArray.getResourceId(i, 0));
            }
        }
        final EmojiAdapter emojiAdapter = new EmojiAdapter(mContext, emojis);
        rvEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The text code at the same index in leray_emoji is what gets inserted.
                String s = mContext.getResources().getStringArray(R.array.leray_emoji)[position];
                int resId = emojiArray.getResourceId(position, 0);
                if (resId != 0) {
                    SpannableString spannableString = new SpannableString(s);
                    // The image span covers the whole code string, so the field shows the image
                    // while getContent returns the code text.
                    spannableString.setSpan(ExpressionUtil.getImageSpan(mContext, resId, 13), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    etContent.append(spannableString);
                }
            }
        });
    }

    //关闭对象
    public void closePopupWindow() {
        if (isShowing()) {
            // The popup is dismissed only when both the panel and the keyboard are already
            // collapsed; otherwise this press just collapses them. If the popup isn't showing, the
            // hosting activity finishes.
            if (llEmoji.getVisibility() == View.GONE && llMainLayout.getPaddingBottom() <= 10) {
                dismiss();
            } else {
                llEmoji.setVisibility(View.GONE);
                MethodBean.hideKeyboard(etContent.getWindowToken(), (Activity) mContext);
            }
        } else {
            ((Activity) mContext).finish();
        }
    }
    //保存草稿
    private void saveContent() {
        // Empty text writes nothing, so an earlier draft is kept.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            return;
        }
        if (sharePreUtil==null){
            sharePreUtil= new SharePreUtil(mContext,"DetailComments");
        }
        // A single "content" key holds the draft, and each save overwrites it.
        sharePreUtil.setValue("content", etContent.getText().toString());
    }
    //清空所有草稿
    public void clearSp(){
        if (sharePreUtil==null){
            sharePreUtil= new SharePreUtil(mContext,"DetailComments");
        }
        // Clears the whole "DetailComments" store, not just the draft key.
        sharePreUtil.clear();
    }

    //显示对象
    public void show() {
        // Shown at the bottom with zero offsets, in the anchor view's window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
