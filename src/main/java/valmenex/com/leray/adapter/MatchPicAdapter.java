/*
 * Binds match-related items that each carry a title, a horizontal strip of picture thumbnails, a
 * picture count and tags. Each bind caches the item through CacheManager and builds a fresh
 * PicRecyclerAdapter for the item's media list. A thumbnail tap opens ImageActivity on that image
 * with the whole list. Tapping the row itself navigates through
 * OperationManagementTools.jumpToView with the item last bound to the holder. The displayerType
 * given to the constructor is read by each holder as it is created, to set up the review image.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 赛事相关的图片适配器
 */

public class MatchPicAdapter extends RecyclerView.Adapter {

    private List<DisplayDatas> mDatas;
    private Context mContext;
    /**
     * Read inside each ViewHolder constructor through the enclosing instance, so it applies to the
     * review image of holders as they are created.
     */
    private int displayerType;
    public MatchPicAdapter(Context context, List<DisplayDatas> mDatas, int displayerType) {
        mContext = context;
        this.mDatas = mDatas;
        this.displayerType = displayerType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.match_pictrue01, null);
        ViewHolder holder = new ViewHolder(view,mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder = (ViewHolder) holder;
        mholder.initDatas(mDatas.get(position));

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private RecyclerView Rv;
        private ImageView ivReview;
        private TextView picnumstvshow;

        private TextView title;
        private DisplayDatas datas;
        private TextView comment;
        private RelativeLayout rootView;
        private LinearLayout lltag;

        public ViewHolder(View view,Context mContext) {
            super(view,mContext);
            ivReview = (ImageView) view.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview,displayerType);
            rootView = (RelativeLayout) view.findViewById(R.id.rll_root_view);
            MethodBean.setViewMarginWithRelative(false,rootView,0,0, MethodBean.calWidth(20),0, MethodBean.calWidth(20),0);
            picnumstvshow = (TextView) view.findViewById(R.id.tvIndexRightNum);
            title = (TextView) view.findViewById(R.id.title);
            lltag = (LinearLayout) view.findViewById(R.id.lltag);

            MethodBean_2.setTextViewSize_32(title);
            MethodBean.setViewMarginWithRelative(false,title,0,0,0,34,0,28);
            Rv = (RecyclerView) view.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv, mContext);
            comment = (TextView) view.findViewById(R.id.new_comment);
            MethodBean_2.setTextViewSize_14(comment);
            // The row's click handler is this anonymous listener. It reads datas at tap time, so
            // it acts on whatever item was bound to this holder most recently.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToView(mContext,datas);
                }
            });


        }
        public void initDatas(final DisplayDatas displayDatas) {
            // Every bind, including a rebind of a recycled holder, passes the item to
            // CacheManager.saveIndexItemModel before anything is displayed.
            CacheManager.saveIndexItemModel(displayDatas);
            datas=displayDatas;
            title.setText(displayDatas.getTitle());
            // Hidden first so that it shows only when a media list exists; the else branch leaves
            // it hidden.
            comment.setVisibility(View.INVISIBLE);
            // size() >= 0 holds for any list, so this branch runs whenever getMediaList() is
            // non-null, including an empty list, which shows "0图" and "0". For 5 images the count
            // label reads "5图" and the comment reads "5".
            if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() >= 0){
                picnumstvshow.setText(displayDatas.getMediaList().size()+"图");
                PicRecyclerAdapter adapter=new PicRecyclerAdapter(displayDatas.getMediaList());
                adapter.setItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes the same media list that the inner adapter
                        // displays, so the tapped thumbnail and the opened image match.
                        ImageActivity.lauch(mContext,displayDatas.getMediaList().get(position),displayDatas.getMediaList());
                    }
                });
                Rv.setAdapter(adapter);
                comment.setVisibility(View.VISIBLE);
                comment.setText(displayDatas.getMediaList().size()+"");
            } else {
                picnumstvshow.setText("");
                // Clearing the adapter keeps a recycled holder from showing the previous item's
                // pictures.
                Rv.setAdapter(null);
            }
            // Missing or empty tags are replaced on the bean itself by a one-entry list holding
            // "图集", so the item keeps that default in later binds as well.
            if (datas.getTags() == null || datas.getTags().size() == 0) {
                datas.setTags(new ArrayList<String>());
                datas.getTags().add("图集");
            }
            MethodBean.setIndexTags(lltag,datas.getTags(), datas.getContentTag(),mContext);
        }

        @Override
        public void onClick(View v) {
            if (datas!=null)
            {
                CacheManager.changeItemClickStatus(datas);
                OperationManagementTools.jumpToView(mContext,datas);
            }
        }
    }
}
