/*
 * Binds a single hot post row from the first entry of a DisplaytypeBean: title, comment count,
 * circle name and publish time. When the page type is 2, a search query is set and the title
 * contains the query, the title is rendered from HTML built by MethodBean.getSearchHtml. Row
 * clicks are forwarded to a listener that callers install through setOnItemClickListener, either
 * before or after the bind.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class HotPostHolder extends LeRayViewHolder {

    private LRTextView title;
    private LRTextView sendName;
    private LRTextView time;
    private LRTextView replies;
    private LRTextView lines;
    private ImageView ivReView;

    private View.OnClickListener mItemClickListener;

    public HotPostHolder(View view) {
        super(view);
        title = view.findViewById(R.id.post_title);
        MethodBean.setTextViewSize_28(title);
        lines = view.findViewById(R.id.lines);
        time = view.findViewById(R.id.post_time);
        MethodBean.setTextViewSize_18(time);
        sendName = view.findViewById(R.id.post_name);
        MethodBean.setTextViewSize_18(sendName);
        replies = view.findViewById(R.id.post_replies);
        MethodBean.setTextViewSize_18(replies);
        ivReView = view.findViewById(R.id.post_review);
        MethodBean.setLayoutSize(ivReView, style.DP_12, style.DP_12);

        // The view's listener is attached once and calls mItemClickListener at click time. Until a
        // listener is set, clicks do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null) {
                    mItemClickListener.onClick(v);
                }
            }
        });
    }


    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeBean, int pageType, String searchText) {
        super.initData(displaytypeBean, pageType, searchText);
        List<DisplayDatas> displayDatas = displaytypeBean.getDisplayDatas();
        // A missing or empty list returns before any view is touched, so the row keeps whatever it
        // showed from an earlier bind.
        if (displayDatas == null || displayDatas.isEmpty()) {
            return;
        }
        DisplayDatas data = displayDatas.get(0);
        if(2 == pageType && !TextUtils.isEmpty(searchText)) {
            // The match ignores case: a title "Hello World" with the query "world" takes the HTML
            // branch. getSearchHtml still receives the title and query unchanged.
            if(data.getTitle().toLowerCase().contains(searchText.toLowerCase())){
                String html = MethodBean.getSearchHtml(data.getTitle(), searchText);
                title.setText(Html.fromHtml(html));
            }else {
                title.setText(data.getTitle());
            }
        }else {
            title.setText(data.getTitle());
        }
        // Comments are compared as a string, so only exactly "0" clears the text. Any other value,
        // including "00", is shown.
        if (!data.getComments().equals("0")) {
            replies.setText(data.getComments());
            ivReView.setVisibility(View.VISIBLE);
        } else {
            replies.setText("");
        }
        // The name is cleared first so that a recycled row without a circle does not keep the
        // previous circle's name.
        sendName.setText("");
        if (data.getCircle() != null) {
            sendName.setText(data.getCircle().getCircleName());
        }
        time.setText(data.getPubTimeStr());
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }
    @Override
    public void release() {
        super.release();
    }
}
