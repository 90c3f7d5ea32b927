/*
 * Binds comment notifications to rows with a per-row delete. Each row shows the commenter's
 * avatar, a title prefixed by the kind of notification, the comment text for the comment and reply
 * kinds, and the publish time. Tapping the row opens the post, and tapping the avatar opens the
 * commenter's page. The delete area opens a confirm dialog. On confirm, the server is called, and
 * a reply with code 200 removes the row and calls RemoveListener.allRemove once the list is empty.
 * The list is held by reference and changed in place.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import valmenex.com.leray.bean.CommentAtMeBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import valmenex.com.leray.my.fragment.CommentView;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    private Context mContext;
    private List<CommentAtMeBean.ListBean> mList;
    /**
     * Only zero versus non-zero matters: 0 hides the delete area on every row.
     */
    private int type;

    /**
     * Compared with getCommentType to choose how a row is filled. Any other value leaves the title
     * without a prefix and the like icon and comment text hidden.
     */
    private static final int DIANZAN_WENZHANG=0;
    private static final int DIANZAN_COMMENT=1;
    private static final int COMMENT=2;
    private static final int REPLAY=3;
    private static final int A_T=4;

    public CommentAdapter(Context context, List<CommentAtMeBean.ListBean> list, int type) {
        this.mContext=context;
        this.mList=list;
        this.type=type;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= View.inflate(mContext, R.layout.item_atme_first,null);
        CommentHolder commentHolder=new CommentHolder(view);
        return commentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        holder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private NaImageView ivIcon;
        private ImageView ivLike;
        private TextView tvTitle;
        private TextView tvContent,tvTime;
        private ImageView ivDel;
        private RelativeLayout rlDel;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon=(NaImageView) itemView.findViewById(R.id.ivCommentHead);
            ivIcon.setOnClickListener(this);
            ivLike= (ImageView) itemView.findViewById(R.id.ivCommentLike);
            tvTitle= (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent= (TextView) itemView.findViewById(R.id.tvContent);
            tvTime= (TextView) itemView.findViewById(R.id.tvCommentTime);
            ivDel=(ImageView)itemView.findViewById(R.id.ivDel);
            rlDel= (RelativeLayout) itemView.findViewById(R.id.rlDelLayout);

            // Set once for each holder, since type never changes after construction.
            if (type == 0){
                rlDel.setVisibility(View.GONE);
            }else {
                rlDel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }

        public void initData(CommentAtMeBean.ListBean dataBean) {
            // Listeners are set again on every bind, so they act on the item currently bound
            // rather than the one bound when the holder was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转文章详情

                    OperationManagementTools.skipDetailPostActivity(mContext,dataBean.getPubTime(),
                            dataBean.getContentId(),0);
                }
            });
            // Replaces the listener that the constructor set on the avatar, so avatar taps go
            // here. The page opens only when the comment's user has a non-empty userId.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataBean.getCommentData()
                            != null&&dataBean.getCommentData().getUser()
                            != null&&!TextUtils.isEmpty(dataBean.getCommentData().getUser().getUserId())){
                        //跳转个人主页
                        PersonalPageActivity.lauch(mContext,dataBean.getCommentData().getUser().getUserId());
                    }

                }
            });
            rlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row as it is now.
                    showPopupWindow(getAdapterPosition(),v);

                }
            });
            // Both views are reset to hidden on each bind, and the switch shows only those its
            // kind needs, so a recycled holder does not keep the state of an earlier row.
            ivLike.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            // The avatar is loaded only when both the comment data and its user are present.
            if(dataBean.getCommentData()
                    != null&&dataBean.getCommentData().getUser()
                    != null)
            ivIcon.loadRoundImageWithDefault(dataBean.getCommentData().getUser().getHeadImageUrl());
            // A null or empty title becomes "", so a like on an article shows just "文章:".
            String title=TextUtils.isEmpty(dataBean.getTitle()) ? "":dataBean.getTitle();
            String content = "";
            // For example, kind 2 with comment text "hi" and title "T" puts "hi" in tvTitle and
            // "评论:T" in tvContent. Kinds 3 and 4 both read the reply data and use the same prefix.
            switch (dataBean.getCommentType()) {
                case DIANZAN_WENZHANG:
                    ivLike.setVisibility(View.VISIBLE);
                    title="文章:"+title;
                    break;
                case DIANZAN_COMMENT:
                    ivLike.setVisibility(View.VISIBLE);
                    title="评论:"+title;
                    break;
                case COMMENT:
                    content = (dataBean.getCommentData() != null && !TextUtils.isEmpty(dataBean.getCommentData().getContent())) ? dataBean.getCommentData().getContent().toString() : "";
                    tvTitle.setVisibility(View.VISIBLE);
                    MethodBean_2.setLRTextView(content, tvTitle);
                    title="评论:"+title;
                    break;
                case REPLAY:
                    content = (dataBean.getReplyCommentData() != null && !TextUtils.isEmpty(dataBean.getReplyCommentData().getContent())) ? dataBean.getReplyCommentData().getContent() : "";
                    tvTitle.setVisibility(View.VISIBLE);
                    MethodBean_2.setLRTextView(content, tvTitle);
                    title="回复:"+title;
                    break;
                case A_T:
                    content = (dataBean.getReplyCommentData() != null && !TextUtils.isEmpty(dataBean.getReplyCommentData().getContent())) ? dataBean.getReplyCommentData().getContent() : "";
                    tvTitle.setVisibility(View.VISIBLE);
                    MethodBean_2.setLRTextView(content,tvTitle);
                    title="回复:"+title;
                    break;
            }
            // The prefixed title goes into tvContent, while any comment text was already put into
            // tvTitle above.
            tvContent.setText(title);
            tvTime.setText(dataBean.getPubTime());
        }
    }

    /**
     * Optional. When it is null, emptying the list sends no callback.
     */
    private CommentView.RemoveListener listener;
    public void setRemoveListener(CommentView.RemoveListener listener){
        this.listener=listener;
    }

    private void showPopupWindow(final int position, View v) {
        final CommentAtMeBean.ListBean item = mList.get(position);
        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
        dialog.setContent("是否删除？")
                .setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        // The item was captured when the dialog opened, and its current position
                        // is looked up again here.
                        int current = mList.indexOf(item);
                        // The item is no longer in the list, so the dialog is only closed.
                        if (current < 0) {
                            dialog.dismiss();
                            return;
                        }
                        // The server call is sent with the item's contentId.
                        delMeComment(item.getContentId(),current);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void delMeComment(String id, final int position) {
        // Holding the object lets the success path remove it by equality, even if the list shifts
        // while the request is pending.
        final CommentAtMeBean.ListBean item = mList.get(position);

        NetWorkFactory_2.delMeCommemt(mContext, id, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> rt) {
                // Only code 200 counts as success. Any other code keeps the row and shows the
                // server's message.
                if(rt.getCode()==200){
                    mList.remove(item);
                    notifyDataSetChanged();
                    // allRemove fires only when this removal leaves the list empty.
                    if(mList.size()==0){
                        if(listener!=null){
                            listener.allRemove();
                        }
                    }
                }else{
                    Toast.makeText(mContext, rt.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // A failed request keeps the row and shows the exception message.
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> rt) {
                return false;
            }
        });
    }
}
