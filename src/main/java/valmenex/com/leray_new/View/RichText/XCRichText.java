/*
 * mData is the block list handed to the adapter, and images maps each image block to the caller's
 * draft by identity, so two image blocks that look equal still keep their own drafts. addImage
 * appends an image and then an empty text block. setRichText writes into the last text block, both
 * in the data and in the adapter's last edit text. requestLastFocus sets a one-time cursor
 * position that the next setRichText uses. Deletions come back from the adapter's listener as
 * positions.
 */
package valmenex.com.leray_new.View.RichText;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.BackgressEditText;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.find.activity.InputActivity;

/**
 * Rich text editor: a vertical list of text blocks (type 1) and images (any other type), shown
 * through XCRichEditorAdapter. It starts with one empty text block. Callers hand in and get back
 * the publish drafts of valmenex.com.leray.bean; the adapter shows its own draft beans.
 */
public class XCRichText extends RecyclerView {

    private final List<PublishDraftBean> mData = new ArrayList<>();
    /** The caller's draft behind each image block. */
    private final Map<PublishDraftBean, valmenex.com.leray.bean.PublishDraftBean> images = new IdentityHashMap<>();
    private XCRichEditorAdapter adapter;
    /**
     * -1 means no cursor position is waiting.
     */
    private int focusPosition = -1;

    public XCRichText(Context context) {
        this(context, null);
    }

    public XCRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // The starting block means the editor opens with one field to type into.
        mData.add(new PublishDraftBean("", 1));
        adapter = new XCRichEditorAdapter(context);
        adapter.setComponentAdapterListener(new XCRichEditorAdapter.ComponentAdapterListener() {
            @Override
            public void delete(int pos) {
                // Positions outside the list are ignored.
                if (pos >= 0 && pos < mData.size()) {
                    mData.remove(pos);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void change(int pos, EditText editText) {
            }
        });
        adapter.setData(mData);
        setAdapter(adapter);
    }

    /** The text block created last. */
    public BackgressEditText getLastEditText() {
        return adapter.getEtText();
    }

    /** Focuses the edit text; the next setRichText puts the cursor at position. */
    public void requestLastFocus(EditText editText, int position) {
        focusPosition = position;
        editText.requestFocus();
    }

    /** Replaces the text of the last text block. */
    public void setRichText(String text) {
        // Walks back from the end and stops at the first text block, so only the last one changes
        // and any images after it are skipped.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getType() == 1) {
                mData.get(i).setContent(text);
                break;
            }
        }
        // The bean holds the text for getContentList and the edit text shows it, so both are
        // written.
        BackgressEditText editText = getLastEditText();
        editText.setText(text);
        // Example: a waiting position of 3 with the text "hi" gives min(3, 2) = 2; with nothing
        // waiting the cursor goes to the end. The reset makes a waiting position apply only once.
        int position = focusPosition >= 0 ? focusPosition : editText.length();
        editText.setSelection(Math.min(position, editText.length()));
        focusPosition = -1;
    }

    /** Appends an image and a new text block after it. */
    public void addImage(valmenex.com.leray.bean.PublishDraftBean bean) {
        InputActivity.UploadFiledBean picked = bean.getImgeBean();
        // The adapter works with the library's UploadFiledBean, so the picked image's fields are
        // copied into one.
        UploadFiledBean image = new UploadFiledBean();
        image.mLocalUrl = picked.mLocalUrl;
        image.mRemoteUrl = picked.mRemoteUrl;
        image.mUploadStatus = picked.mUploadStatus;
        image.pos = picked.pos;
        PublishDraftBean block = new PublishDraftBean(bean.getContent(), bean.getType());
        block.setImgeBean(image);
        images.put(block, bean);
        mData.add(block);
        // The trailing empty text block lets the user keep typing after the image.
        mData.add(new PublishDraftBean("", 1));
        adapter.notifyDataSetChanged();
    }

    /** The blocks to publish, in order: images and the non-empty text blocks. */
    public List<valmenex.com.leray.bean.PublishDraftBean> getContentList() {
        List<valmenex.com.leray.bean.PublishDraftBean> list = new ArrayList<>();
        for (PublishDraftBean block : mData) {
            if (block.getType() != 1) {
                // Returns the same draft object the caller passed to addImage.
                list.add(images.get(block));
            } else if (!TextUtils.isEmpty(block.getContent())) {
                // Text blocks are rebuilt as new caller drafts and empty ones are left out.
                // Example: the blocks empty text, image A, text "hi" give A, then "hi".
                list.add(new valmenex.com.leray.bean.PublishDraftBean(block.getContent(), 1));
            }
        }
        return list;
    }

    public void setInputListenter(MyItemClickListener listener) {
        adapter.setInputListenter(listener);
    }

    public void setOnEditClickLisenter(OnEditClickLisenter listener) {
        adapter.setOnEditClickLisenter(listener);
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        adapter.setOnEditorActionListener(listener);
    }

    public interface OnEditClickLisenter {
        void onClick();
    }

    public interface OnEditorActionListener {
        void onClick();
    }
}
