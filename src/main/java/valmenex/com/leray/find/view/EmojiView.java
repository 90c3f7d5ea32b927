/*
 * Shows a list of emoji values in a seven-column grid and passes each tapped cell, its position
 * and that cell's value from the list to an optional listener.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.index.adapter.EmojiAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.view.BaseView;

public class EmojiView extends BaseView {
    private List<Integer> emojiList;
    private Context mContext;
    private EmojoItemClickListener listener;

    public EmojiView(Activity mContext, List<Integer> emojiList) {
        super(mContext);
        this.mContext = mContext;
        this.emojiList = emojiList;
        initView();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.emoji_list, null);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rvEmoji);
        // The grid has seven columns, so the emojis fill rows of seven cells.
        MethodBean.setRvGridLayout(recyclerView, mContext, 7);
        EmojiAdapter adapter = new EmojiAdapter(mContext, emojiList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are dropped until setOnItemClickLisenter is called, and passing null turns
                // forwarding off again.
                if (listener != null) {
                    // The adapter position indexes emojiList directly, which works because the
                    // adapter is built over this same list.
                    listener.onItemClick(view, position, emojiList.get(position));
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

    /**
     * Receives the tapped view, its grid position and the emoji value stored at that position.
     */
    public interface EmojoItemClickListener {
        void onItemClick(View view, int position, int emoji);
    }

}
