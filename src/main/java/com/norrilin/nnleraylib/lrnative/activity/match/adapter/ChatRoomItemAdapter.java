/*
 * Renders chat-room messages in a RecyclerView, one styled text line per HxHistoryList entry. Each
 * bind hands the entry to the holder. The holder either prints a grey system line or builds a
 * clickable sender name followed by the converted, link-filtered, emoji-expanded message. The
 * isLiveDetails flag given at construction picks between two colour schemes for both the name and
 * the message body. The list is shared by reference, so callers change it and then report each
 * insertion through addData.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 聊天列表
 */
public class ChatRoomItemAdapter extends RecyclerView.Adapter<ChatRoomItemAdapter.ConversionListHolder> {
    private Context mContext;
    /**
     * Held by reference and read directly by getItemCount and binding, so changes the caller makes
     * to this list show up on the next bind.
     */
    private List<HxHistoryList> mList;

    /**
     * True selects the live-details colour resources for names and for the type-1 message
     * highlight; false selects the other set.
     */
    private boolean isLiveDetails;

    public ChatRoomItemAdapter(Context mContext, List<HxHistoryList> list, boolean isLiveDetails) {
        this.mContext = mContext;
        this.mList = list;
        this.isLiveDetails = isLiveDetails;
    }

    @Override
    public ChatRoomItemAdapter.ConversionListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.chatroom_itemlayout, null);
        return new ConversionListHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatRoomItemAdapter.ConversionListHolder holder, int position) {
        holder.tvChat.setText("");
        holder.initData(mList.get(position));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only notifies RecyclerView; the caller must already have inserted the entry into the shared
     * list at this position. Negative positions are ignored without any notification.
     */
    public void addData(int position) {
        if (position > -1) {
            notifyItemInserted(position);
        }
    }

    // 整个聊天内容
    class ConversionListHolder extends RecyclerView.ViewHolder {
        private LRTextView tvChat;
        private StyleNumbers style = StyleNumbers.getInstance();

        public ConversionListHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            tvChat = itemView.findViewById(R.id.tvChat);
            MethodBean.setTextViewSize_26(tvChat);
            MethodBean.setLayoutMargin(tvChat, style.DP_15, style.DP_7, style.DP_15, style.DP_7);
        }

        /**
         * Builds the whole line for one entry, and the entry's type decides the path: -1 is a
         * plain system line, 1 gets a highlighted body and a name that can't be clicked, and any
         * other value gets the default body colour.
         */
        public void initData(HxHistoryList dataBean) {
            // 系统消息
            if (dataBean.getType() == -1) {
                // A system line skips the name span, script conversion and emoji expansion, and
                // returns before any other styling is applied.
                tvChat.setText(dataBean.getChatMsg());
                tvChat.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                return;
            }
            // 用户姓名
            String name = dataBean.getNickName() + " : ";
            // The preference defaults to 1. Only the value 2 takes the changeJ2F path; any other
            // value uses the changeF2J result already held in s.
            int textType = new SharePreUtil(mContext).getValue("textType", 1); //1.简体  2.繁体
            String s = ExpressionUtil.changeF2J(dataBean.getChatMsg());
            String emojiStr;
            if (textType == 2) {
                emojiStr = ExpressionUtil.changeJ2F(dataBean.getChatMsg());
            } else {
                emojiStr = s;
            }
            // 过滤Html的链接地址
            CharSequence spanned = MethodBean.getClickableHtml(emojiStr, false);
            // 表情匹配规则
            String regex = "\\[[^\\[\\]]*\\]";
            float emojiWidth = 13;
            //将字符串转换为相应表情
            SpannableString spannableString = ExpressionUtil.getExpressionString(mContext, spanned, regex, 1001, emojiWidth);
            // The name part ends in " : ", so the clickable span covers the separator too. For
            // example, the nickname Tom gives "Tom : " of length 6.
            SpannableString ss = new SpannableString(name);
            ForegroundColorSpan defaultSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_111111));
            ForegroundColorSpan highlightSpan = null;
            // Only type 1 gets a highlight colour for the message body; every other type falls
            // back to defaultSpan.
            if (dataBean.getType() == 1) {
                if (isLiveDetails) {
                    highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
                }
            }
            ForegroundColorSpan messageSpan = highlightSpan != null ? highlightSpan : defaultSpan;
            // Taps on the name of a type-1 sender do nothing. Other taps open PersonalActivity,
            // but only when the entry carries a non-empty user id.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (dataBean.getType() == 1) {//系统发言人 不能点击
                        return;
                    }
                    if (!TextUtils.isEmpty(dataBean.getUserId())) {
                        PersonalActivity.lauch(mContext, dataBean.getUserId());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (UserDataManager.isLogin()) {
                        if (UserDataManager.getInstance().getUserData().getUserId().equals(dataBean.getUserId())) {//自己的名字
                            if (isLiveDetails) {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.ff8600));
                            } else {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_fd9a2d));
                            }
                        } else {
                            if (isLiveDetails) {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                            } else {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            }
                        }
                        // Applied after the own-or-other choice, so outside live details a type-1
                        // name is shown red even when it is the current user's own name.
                        if (!isLiveDetails && dataBean.getType() == 1) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));//红色
                        }
                    } else {//未登录时候 系统用红色
                        if (dataBean.getType() == 1) {
                            ds.setColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));//名字红色
                        } else {
                            if (isLiveDetails) {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_50abff));//蓝色
                            } else {
                                ds.setColor(ContextCompat.getColor(mContext, R.color.color_999999));//灰色
                            }
                        }
                    }
                    // ClickableSpan's default drawing underlines the link, and this turns that
                    // underline off; the setColor calls above likewise replace the link colour it
                    // applies.
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // SPAN_INCLUSIVE_EXCLUSIVE spans the whole body. The spans survive the append below
            // and are shifted to start after the name.
            spannableString.setSpan(messageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(ss);
            builder.append(spannableString);

            tvChat.setText(builder);
            //响应链接
            tvChat.setMovementMethod(new MethodBean.ReaderQuoterMovementMethod(new MethodBean.ReaderQuoterMovementMethod.OnOtherClickListner() {
                @Override
                public void onClick(View textView) {
                    textView.performClick();
                }
            }));
        }
    }
}
