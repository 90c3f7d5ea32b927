/*
 * Adapts a list of draft blocks into a RecyclerView that mixes editable text rows and
 * uploading-image rows, choosing the row kind from each bean's type. Text rows write edited
 * content back into the same list passed to setData. Image rows reflect each bean's upload status
 * and offer delete and re-upload actions. Events leave the adapter only through the listener
 * fields set by the setter methods. Every TextViewHolder construction overwrites the shared etText
 * field, so getEtText returns the edit box of whichever text holder was built last, starting with
 * one built in the constructor.
 */
package valmenex.com.leray_new.View.RichText;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.view.BackgressEditText;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;
import java.util.regex.Pattern;

import valmenex.com.leray.R;

public class XCRichEditorAdapter extends RecyclerView.Adapter{

    /**
     * The draft blocks being shown, held by reference so that edits saved by text rows change the
     * caller's list. It is null until setData is called, which getItemCount reports as zero rows.
     */
    private List<PublishDraftBean> mData;

    private Context mContext;
    private final LayoutInflater mLayoutInflater;

    private CharSequence oldStr;
    private int mImageWidth;
    private int editStart;
    private int editEnd;
    private boolean input=false;
    private boolean hasEmojo=false;
    /**
     * Edit box of the most recently constructed TextViewHolder, shared across all rows and
     * returned by getEtText.
     */
    private BackgressEditText etText;
    private int startEmojo=0;
    private int endEmojo=0;
    private int resId=0;
    /**
     * Last text holder created, either in the constructor or in onCreateViewHolder.
     */
    private TextViewHolder textHolder;
    public XCRichEditorAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mImageWidth = 1000;

        // Building a text holder here, detached from any parent, gives etText a value before the
        // list creates its first row.
        View textView = mLayoutInflater.inflate(R.layout.item_text_component, null, false);
        textHolder=new TextViewHolder(textView);
    }


    /**
     * 获取数据
     */
    public List<PublishDraftBean> getData() {
        return mData;
    }


    /**
     * Stores the list as given, without copying, and redraws every row.
     */
    public void setData(List<PublishDraftBean> data) {
        mData = data;
        notifyDataSetChanged();
    }



    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        // Any view type other than ISIMAGE produces a text row.
        if (viewType == XRichTextActivity.ISIMAGE) {
            // 图片
            View view = mLayoutInflater.inflate(R.layout.item_image_component, parent, false);
            return new ImageViewHolder(view);
        } else {
            // 文本
            View view = mLayoutInflater.inflate(R.layout.item_text_component, null, false);
            // Text rows are inflated without the parent, and each new holder replaces the one kept
            // in textHolder.
            textHolder=new TextViewHolder(view);
            return textHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Text rows get the bean's content; image rows are bound only when the bean carries an
        // upload bean.
        if (holder instanceof TextViewHolder) {
            // 文本
            ((TextViewHolder)holder).bindData(mData.get(position).getContent());
        } else if (holder instanceof ImageViewHolder) {
            // 图片
            if (mData.get(position).getImgeBean()!=null){
                ((ImageViewHolder)holder).bindData(mData.get(position).getImgeBean());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 is text; any other type, for example 0 or 2, is shown as an image row.
        if (mData.get(position).getType()!=1) {
            return XRichTextActivity.ISIMAGE;
        } else {
            return XRichTextActivity.ISTEXT;
        }
    }

    @Override
    public int getItemCount() {
        if(mData!=null && mData.size()>0){
            return mData.size();
        }
        return 0;
    }

    /**
     * Shows one image block with its upload state: a spinner and percentage while uploading, a
     * success or failure icon, and a delete button.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder  {

        LRImageView img;
        Button deleteBtn;

        private final ImageView status;
        private LRTextView textViewStatus;

        private final ProgressBar progressBar;
        public ImageViewHolder(View itemView) {

            super(itemView);

            img = (LRImageView) itemView.findViewById(R.id.id_item_image_component);
            textViewStatus=itemView.findViewById(R.id.inputItem_reupload);
            status=itemView.findViewById(R.id.inputItem_status);
            progressBar=itemView.findViewById(R.id.inputItem_loading);
            deleteBtn=itemView.findViewById(R.id.delete_btn);
        }
        /**
         * Every status view is reset to hidden before the switch, because a recycled holder would
         * otherwise keep the spinner, text or click handler of the row it showed before.
         */
        public void bindData(final UploadFiledBean dataBean) {
            img.loadImageWithDefault(dataBean.mLocalUrl,R.drawable.add_image);

            textViewStatus.setText("");
            textViewStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            status.setOnClickListener(null);
            // Status 1 and 5 leave everything hidden, 6 shows only the spinner, and unknown values
            // fall to the default, which also hides the text.
            switch (dataBean.mUploadStatus){
                case 1:
                case 5:
                    textViewStatus.setText("");
                    textViewStatus.setVisibility(View.GONE);
                    break;
                case 6:
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                case 4:
                    // 上传中，显示进度
                    int progress = (int) (dataBean.mProgress*100);
                    textViewStatus.setText(progress+"%");

                    textViewStatus.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);


                    break;
                case 3:
                    // The success icon appears only when pos is not -1.
                    if (dataBean.pos!=-1){
                        status.setImageResource(R.drawable.upload_success);
                        status.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    textViewStatus.setText("");
                    textViewStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    // 上传失败，点击重新上传
                    status.setImageResource(R.drawable.upload_fail);
                    status.setVisibility(View.VISIBLE);
                    // Only the failure icon is clickable; the tap reports the bean and the row's
                    // current adapter position to the re-upload listener, if one is set.
                    status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reUpLoadLisenter!=null){
                                reUpLoadLisenter.onClickItem(dataBean,getAdapterPosition());
                            }
                        }
                    });
                    break;
            }
            // Delete is hidden while uploading (status 4) or when pos is -1, and shown in every
            // other case.
            if (dataBean.pos==-1 ||dataBean.mUploadStatus==4){
                deleteBtn.setVisibility(View.GONE);
            }else {
                deleteBtn.setVisibility(View.VISIBLE);
            }
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is read at tap time, so it reflects rows inserted or
                        // removed since binding.
                        mListener.delete(getAdapterPosition());
                    }
                }
            });

        }
    }
    /**
     * Editable text block whose listeners forward click, send and focus events and save typed text
     * back into the bean at this row's position.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder  {

        private final BackgressEditText itemEtText;

        public TextViewHolder(View itemView) {
            super(itemView);
            // Each construction overwrites the adapter-wide etText, while itemEtText keeps this
            // holder's own edit box.
            etText = (BackgressEditText) itemView.findViewById(R.id.id_item_text_component);
            itemEtText = etText;
            MethodBean.setTextViewSize_26(etText);
            etText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onEditClickLisenter!=null){
                        onEditClickLisenter.onClick();
                    }
                }
            });
            etText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Handled only for the send action or an Enter key event; for example
                    // IME_ACTION_DONE with a null event returns false and the default handling
                    // runs.
                    if (actionId != EditorInfo.IME_ACTION_SEND
                            && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        return false;
                    }
                    if(onEditActionLisenter!=null){
                        onEditActionLisenter.onClick();
                    }
                    return true;
                }
            });
            etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus reports this row's position and edit box to the component
                    // listener; losing focus reports nothing.
                    if(hasFocus){
                        mListener.change(getAdapterPosition() ,
                                itemEtText);
                    }
                }
            });

            etText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e("edit","1");
                    oldStr=s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("edit","2 start "+start+" before "+before+" count "+count);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty text writes an empty string back to the bean, so a cleared block
                    // is not saved with its old content.
                    if (editable.length()<=0){
                        // The position check skips the write when the holder is detached (position
                        // -1) or the list has shrunk below this row.
                        if(getAdapterPosition()>=0 && mData.size()>getAdapterPosition()){
                            mData.get(getAdapterPosition()).setContent("");
                        }
                        return;
                    }
                    // Existing ImageSpans are removed before the expression pass, so spans left
                    // over from earlier text do not stay attached.
                    ImageSpan[] imageSpans = editable.getSpans(0,editable.length(),ImageSpan.class);
                    if(imageSpans!=null && imageSpans.length>0){
                        for(int i=0;i<imageSpans.length;i++){
                            editable.removeSpan(imageSpans[i]);
                        }
                    }
                    // 设置表情
                    Pattern pattern = Pattern.compile("\\[[^\\[\\]]*\\]", Pattern.CASE_INSENSITIVE);
                    // A failure in the expression pass is printed and swallowed, so the content
                    // below is still saved.
                    try {

                        ExpressionUtil.dealExpression(mContext, itemEtText,
                                pattern, 0, 13);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This reads this holder's own edit box, so the saved content belongs to this
                    // row.
                    String content = itemEtText.getText().toString();
                    // Non-empty text is saved only for a valid position within the list; empty
                    // text was already handled at the top.
                    if(!TextUtils.isEmpty(content) && getAdapterPosition()>=0){
                        if(mData.size()>getAdapterPosition()){
                            mData.get(getAdapterPosition()).setContent(content);
                        }
                    }
                }
            });
        }
        /**
         * Fills this holder's own edit box, not the shared etText, with the block's content.
         */
        public void bindData(final String text){
            MethodBean.setLREditText(text,itemEtText);
        }
    }
    /**
     * Receives delete taps and focus changes; the focus handler calls it without a null check, so
     * it must be set before a text row gains focus.
     */
    private ComponentAdapterListener mListener;
    private MyItemClickListener textSizeListener;
    private XCRichText.OnEditClickLisenter onEditClickLisenter;
    private XCRichText.OnEditorActionListener onEditActionLisenter;
    /**
     * Called when the failure icon of an image row is tapped.
     */
    private OnReUpLoadLisenter reUpLoadLisenter;

    public void setComponentAdapterListener(ComponentAdapterListener listener) {
        mListener = listener;
    }
    public void setInputListenter(MyItemClickListener listener) {
        textSizeListener = listener;
    }
    public void setOnEditClickLisenter(XCRichText.OnEditClickLisenter listener) {
        onEditClickLisenter = listener;
    }
    public void setOnEditorActionListener(XCRichText.OnEditorActionListener listener) {
        onEditActionLisenter = listener;
    }
    public void setOnReUpLoadLisenter(OnReUpLoadLisenter listener) {
        reUpLoadLisenter = listener;
    }


    /**
     * delete gets the tapped row's position; change gets the focused row's position and its edit
     * box.
     */
    public interface ComponentAdapterListener {
        void delete(int pos);
        void change(int pos,EditText editText);
    }

    public interface OnReUpLoadLisenter {
        void onClickItem(UploadFiledBean bean,int pos);
    }

    /**
     * Returns the edit box of the last text holder constructed, which may be the detached one
     * built in the constructor rather than a visible row.
     */
    public BackgressEditText getEtText(){
        if(etText!=null){
            return etText;
        }
        return null;
    }
}
