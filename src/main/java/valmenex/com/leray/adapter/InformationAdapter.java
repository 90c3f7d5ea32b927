/*
 * Binds a list of DisplayDatas news items to RecyclerView rows, and every row uses the same
 * layout. Each holder sizes and spaces its views once when it is built. On every bind it records
 * the item with CacheManager, renders the title as HTML, loads the icon, shows or hides the
 * comment count and rebuilds the tag strip. A tap on a row opens the item through
 * OperationManagementTools, updates its click status in CacheManager, rebinds that row and then
 * saves the item with its act value. displayType, inType and searchTitle are fixed per adapter and
 * read by every holder.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class InformationAdapter extends RecyclerView.Adapter {
    
    /**
     * Backing list, kept by reference. Its size is the row count, so any change to it needs a
     * notify call before it shows.
     */
    private List<DisplayDatas> mList;
    private Context mContext;

    /**
     * Types 8 and 9 make the video badge visible on every row, and any other value leaves it
     * invisible. It is also passed to MethodBean.setItemReView for the review image.
     */
    private int displayType = 0;
    private String searchTitle;
    /**
     * Passed with searchTitle to searchSeting and setIndexSearchTags. The value 2 also switches
     * the title and comment to other text sizes on bind.
     */
    private int inType;
    private StyleNumbers style = StyleNumbers.getInstance();
    
    public InformationAdapter(Context mContext, List<DisplayDatas> mList, int displayType,int inType,String searchTitle) {
        this.mList = mList;
        this.mContext = mContext;
        this.searchTitle = searchTitle;
        this.inType = inType;
        this.displayType = displayType;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so the
        // RecyclerView gives the row its default layout params.
        View view = View.inflate(parent.getContext(), R.layout.newslayout, null);
        return new InformationViewHodler(view,mContext);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns InformationViewHodler.
        InformationViewHodler hodler = (InformationViewHodler)holder;
        if (position <= mList.size()) {
            hodler.setDatas(mList.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        return mList.size();
    }
    
    /**
     * Inner, non-static class, so it reads the adapter's displayType, inType, searchTitle,
     * mContext and style directly.
     */
    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        NaImageView image;
        TextView title;
        TextView comment;

        private RelativeLayout rlInformationBottom;
        private LinearLayout llTag;

        /**
         * Item last bound to this holder. It stays null until the first setDatas, and onClick does
         * nothing while it is null.
         */
        private DisplayDatas bean;
        private ImageView ivReview;
        NaImageView ivVideoIcon = null;

        public InformationViewHodler(View root,Context context) {
            super(root,context);
            initView(root);
        }
        
        public void initView(View root) {
            title = (TextView) root.findViewById(R.id.news_title);
            MethodBean_2.setTextViewSize_30(title);

            rlInformationBottom = (RelativeLayout)root.findViewById(R.id.rlInformationBottom);
            MethodBean.setViewMarginWithRelative(true,rlInformationBottom,0,style.index_140,0,style.index_30,style.index_comment_26,style.index_30);

            llTag = (LinearLayout)root.findViewById(R.id.llBigpicTag);
            image = (NaImageView) root.findViewById(R.id.news_icon);
            MethodBean.setViewMarginWithRelative(true,image,style.index_210,style.index_140,style.index_comment_26,style.index_30,style.index_comment_26,style.index_30);

            comment = (TextView) root.findViewById(R.id.new_comment);
            MethodBean.setIndexCommentSize(comment);
            ivReview = (ImageView) itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview,displayType);

            ivVideoIcon = (NaImageView) root.findViewById(R.id.ivVideoIcon);
            MethodBean.setVideoPic(ivVideoIcon);

            // Same check as in setDatas. Since displayType does not change, the badge already has
            // its final state before the first bind.
            if(displayType==8||displayType==9){
                ivVideoIcon.setVisibility(View.VISIBLE);
            }else {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            }
            root.setOnClickListener(this);
        }

        public void setDatas(DisplayDatas bean) {

            // Runs on every bind, including the rebind that onClick triggers through
            // notifyItemChanged.
            CacheManager.saveIndexItemModel(bean);
            // The title color comes from the item's click flag, so a rebind after a tap applies it
            // again.
            OperationManagementTools.changeClickColor(mContext, bean.isCLick(), title);
            this.bean = bean;

            String titleShow = MethodBean_2.searchSeting(bean.getTitle(),inType,searchTitle);
            // Sizes change here only for inType 2, and other values keep the sizes set in
            // initView. Because inType is fixed per adapter, a recycled holder never needs them
            // reset.
            if(inType ==2){
                MethodBean_2.setTextViewSize_32(title);
                MethodBean_2.setTextViewSize_22(comment);
            }
            // The string from searchSeting is parsed as HTML, so any markup in it becomes styled
            // text rather than literal characters.
            title.setText(Html.fromHtml(titleShow));
            image.loadImageWithInformation(bean.getIconUrl());

            if(displayType==8||displayType==9){
                ivVideoIcon.setVisibility(View.VISIBLE);
            }else {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            }

            // Only the exact string "0" hides the count. INVISIBLE keeps the view's space, so the
            // bottom row does not shift.
            if (bean.getComments().equals("0")) {
                comment.setVisibility(View.INVISIBLE);
            } else {
                comment.setVisibility(View.VISIBLE);
                comment.setText(bean.getComments());
            }

            // Tags from the previously bound item are cleared first because holders are recycled.
            if (llTag != null )llTag.removeAllViews();
            // Both branches end up passing the same tags value, since the else branch is reached
            // only when getTags() is null and the content tag is empty.
            if ((bean.getTags() != null) || (!TextUtils.isEmpty(bean.getContentTag()))) {
                MethodBean.setIndexSearchTags(llTag,bean.getTags(),bean.getContentTag(),mContext,inType,searchTitle,bean.getTopic());

            }else {
                MethodBean.setIndexSearchTags(llTag,null,bean.getContentTag(),mContext,inType,searchTitle,bean.getTopic());
            }
        }

        @Override
        public void onClick(View v) {
            if(bean != null) {
                OperationManagementTools.jumpToView(mContext,bean);
                CacheManager.changeItemClickStatus(bean);
                // The click status is changed in CacheManager before notifyItemChanged, so
                // whatever it records is already in place when setDatas runs again for this row.
                int position = getAdapterPosition();
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext, bean,bean.getAct());
            }
        }
    }
}
