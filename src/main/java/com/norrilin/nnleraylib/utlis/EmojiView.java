/*
 * Builds one emoji page. It inflates emoji_list, sizes the container to WxApplication.WIDTH by
 * StyleNumbers DP_121, and sets up the RecyclerView through MethodBean.setRvGridLayout with 7. The
 * grid is filled by an EmojiAdapter over this page's ids. Taps from that adapter become
 * EmojoItemClickListener calls that carry the position and drawable id, or -1 and -1 for the last
 * item. getView returns the inflated root, which the constructor builds before anything can ask
 * for it.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;

import java.util.List;

public class EmojiView extends BaseView {
    private Context mContext;

    private EmojoItemClickListener listener;

    private List<Integer> emojiList;

    public EmojiView(Activity context, List<Integer> emojiList) {
        super(context);
        this.mContext = context;
        this.emojiList = emojiList;
        initView();
    }

    private void initView() {
        // rootView is the field getView returns, so it must be set here before the page is handed
        // to a pager.
        rootView = View.inflate(mContext, R.layout.emoji_list, null);
        RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(R.id.rvEmoji);
        RelativeLayout rlEmoji = (RelativeLayout) rootView.findViewById(R.id.rlEmoji);
        MethodBean.setLayoutSize(rlEmoji, WxApplication.WIDTH, StyleNumbers.I().DP_121);
        MethodBean.setRvGridLayout(rvEmoji, mContext, 7);
        EmojiAdapter adapter = new EmojiAdapter(mContext, emojiList);
        rvEmoji.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is read when the tap happens, so setOnItemClickLisenter may be
                // called after construction; until then taps are dropped.
                if (listener != null) {
                    // The last item is treated as the delete icon that EmojiUtils appends, and it
                    // reports -1 for both position and resId. Any other tap, say position 3 of a
                    // 21-item page, reports 3 and emojiList.get(3).
                    if (position == emojiList.size() - 1) {
                        listener.onItemClick(view, -1, -1);
                    } else {
                        listener.onItemClick(view, position, emojiList.get(position));
                    }
                }
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void setOnItemClickLisenter(EmojoItemClickListener listener) {
        this.listener = listener;
    }

    public interface EmojoItemClickListener {
        void onItemClick(View view, int position, int resId);
    }
}
