/*
 * RecyclerView adapter that shows the current user's notifications, which are likes on a post,
 * likes on a comment, comments, replies and @-mentions, one row per entry, using the
 * item_atme_first layout. Binding first clears a recycled row with setEntry. initData then picks
 * the visible views and texts from the entry's commentType, building text summaries through
 * getContentDes. Deletion runs from the confirm dialog in showPopupWindow to delMeComment. On
 * success that removes the entry from the shared list, redraws the rows, and calls the registered
 * RemoveListener once the list becomes empty.
 */
package com.norrilin.nnleraylib.lrnative.activity.my.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.user.CommentToMeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.my.CommentForMeView;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import org.xutils.common.Callback;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder>{
    /**
     * Values of getCommentType() that initData switches on; a type outside 0–4 leaves the row in
     * its cleared default state.
     */
    private static final int A_T = 4;
    private static final int REPLAY = 3;
    private static final int COMMENT = 2;
    private static final int DIANZAN_WENZHANG = 0;
    private static final int DIANZAN_COMMENT = 1;
    private Activity mContext;
    /**
     * Held by reference from the constructor, so the removal in delMeComment also changes the
     * caller's list.
     */
    private List<CommentToMeBean.ListBean> mList;
    private CommentForMeView.RemoveListener  listener;

    public CommentAdapter(Activity mContext, List<CommentToMeBean.ListBean> userList) {
        this.mContext = mContext;
        this.mList = userList;

    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_atme_first, null);
        return new CommentHolder(v);
    }

    @Override
    public void onBindViewHolder(final CommentHolder holder, final int position) {
        // Clearing must come before initData, because initData does not set every text in every
        // branch. For example, tvCommentNums is written only for replies, and the name only when a
        // user is found, so a recycled row would otherwise keep the previous entry's text.
        holder.setEntry();
        holder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setRemoveListener(CommentForMeView.RemoveListener  listeners){
        this.listener=listeners;
    }

    /**
     * 显示删除确认对话框
     *
     * @param position
     * @param view
     */
    private void showPopupWindow(final int position, View view) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
        dialog.setContent("是否删除？")
                .setLeftContent("取消")

                .setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setRightContent("确定")
                .setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                    @Override
                    public void OnClick(View v) {
                        // Uses the position captured when the dialog was opened, and takes the
                        // content id of the entry at that index.
                        delMeComment(mList.get(position).getContentId(), position);
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * 删除评论
     *
     * @param id
     * @param position
     */
    private void delMeComment(String id, final int position) {

        NetWorkFactory_2.delMeCommemt(mContext, id, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public void onWin(BaseBean<BaseBean> result) {
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the list unchanged.
                if (result.getCode() == 200) {
                    // Removes by index and redraws every row with notifyDataSetChanged, so
                    // positions of the remaining rows shift down by one.
                    mList.remove(position);
                    CommentAdapter.this.notifyDataSetChanged();
                    // Notifies the listener only when the last entry is gone; with no listener
                    // registered, nothing further happens.
                    if (mList.size() == 0) {
                        if (listener != null) {
                            listener.allRemove();
                        }
                    }
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<BaseBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Network failures surface as a short toast with the exception's message; the list
                // is left as it was.
                Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDone() {

            }
        });

    }

    /**
     * Concatenates the content pieces in list order: type 1 adds its text as is, types 2, 3 and 4
     * add a bracketed placeholder, and other types add nothing. For example, [text "Hi", image,
     * video] gives "Hi[图片][视频]". A null or empty list gives "", which callers treat as "fall back
     * to the title".
     */
    private String getContentDes(List<IndexDetailPageBean.ContentDatasBean> contentDatas) {
        String des = "";
        if (contentDatas != null) {
            for (int i = 0; i < contentDatas.size(); i++) {
                IndexDetailPageBean.ContentDatasBean bean = contentDatas.get(i);

                switch (bean.getType()) {
                    case 1:
                        des = des+bean.getContent();
                        break;
                    case 2:
                        des = des+"[图片]";
                        break;
                    case 3:
                        des = des+"[动图]";
                        break;
                    case 4:
                        des = des+"[视频]";
                        break;
                    default:
                        break;
                }
            }
        }
        return des;
    }

    /**
     * Looks up and sizes the row's views once per holder; dataBean records the entry last bound so
     * the row click can read it.
     */
    class CommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;
        private LRImageView ivIcon;
        private ImageView ivDz;
        private LRTextView tvName;
        private LRTextView tvCommentTime;
        private LRTextView tvCurrentComment;
        private LRTextView tvLastComment;
        private LRTextView tvCommentNums;
        private final RelativeLayout rlContentCount;
        private CommentToMeBean.ListBean dataBean;
        /**
         * Reads the dataBean field at click time rather than capturing it, so a recycled holder
         * always opens the entry it currently shows. It sends the update broadcast first and then
         * opens the detail page with the entry's publish time and content id.
         */
        private View.OnClickListener itemLisner=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadCastUtils.sendUpdateNotice(mContext);
                OperationManagementTools.skipDetailPostActivity(mContext, dataBean.getPubTime(), dataBean.getContentId(), 0);
            }
        };


        public CommentHolder(View itemView) {
            super(itemView);
            ivIcon = (LRImageView) itemView.findViewById(R.id.ivCommentIcon);
            ivDz = (ImageView) itemView.findViewById(R.id.ivDz);
            // This listener is replaced in every initData call by one that opens the @-user's
            // personal page.
            ivIcon.setOnClickListener(this);
            tvName = (LRTextView) itemView.findViewById(R.id.tvCommentName);
            MethodBean.setTextViewSize_26(tvName);
            tvCommentTime = (LRTextView) itemView.findViewById(R.id.tvCommentTime);
            MethodBean.setTextViewSize_22(tvCommentTime);
            tvCurrentComment = (LRTextView) itemView.findViewById(R.id.tvCurrentComment);
            MethodBean.setTextViewSize_30(tvCurrentComment);
            tvLastComment = (LRTextView) itemView.findViewById(R.id.tvLastComment);
            MethodBean.setTextViewSize_22(tvLastComment);
            rlContentCount = (RelativeLayout) itemView.findViewById(R.id.rlContentCount);
            tvCommentNums = (LRTextView) itemView.findViewById(R.id.tvCommentNums);
            rootView=itemView.findViewById(R.id.atme_rootview);
            MethodBean.setTextViewSize_22(tvCommentNums);
        }

        public void initData(final CommentToMeBean.ListBean dataBean) {
            this.dataBean = dataBean;
            tvCurrentComment.setText("");
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation needs an @-user with a non-empty id; the comment author used as
                    // the avatar fallback below is not used here.
                    if (dataBean.getAtUser() != null && !TextUtils.isEmpty(dataBean.getAtUser().getUserId())) {
                        PersonalActivity.lauch(mContext, dataBean.getAtUser().getUserId());
                    }
                }
            });
            rootView.setOnClickListener(itemLisner);
            // Visibility is reset to the hidden defaults on every bind, and the type branches
            // below show only what they need.
            ivDz.setVisibility(View.INVISIBLE);
            tvCurrentComment.setVisibility(View.INVISIBLE);
            rlContentCount.setVisibility(View.GONE);

            // The avatar and name come from the @-user, falling back to the comment's author. If
            // both are null, the avatar and name are not set.
            CommentToMeBean.ListBean.CommentDataBean.UserBean user = dataBean.getAtUser();
            if (user == null && dataBean.getCommentData() != null) {
                user = dataBean.getCommentData().getUser();
            }
            if (user != null) {
                ivIcon.loadRoundImageWithDefault(user.getHeadImageUrl(), ConstantsBean.DEFEULT_ICON);
                tvName.setText(user.getNickName());
            }
            // Both like types show the like icon and put the liked content in tvLastComment.
            // Comment, reply and @ types show the other user's text in tvCurrentComment and the
            // commented or replied-to content in tvLastComment.
            switch (dataBean.getCommentType()) {
                case DIANZAN_WENZHANG://点赞文章
                    ivDz.setVisibility(View.VISIBLE);
                    String des_0 = getContentDes(dataBean.getContentDatas());
                    // The title is used only when the built description is empty and the title is
                    // not. For example, content holding only an image gives "[图片]", which is shown
                    // instead of the title.
                    if (TextUtils.isEmpty(des_0) && !TextUtils.isEmpty(dataBean.getTitle())) {
                        tvLastComment.setText(dataBean.getTitle());
                    } else {
                        tvLastComment.setText(des_0);
                    }
                    break;
                case DIANZAN_COMMENT://点赞
                    ivDz.setVisibility(View.VISIBLE);
                    String des_1 = getContentDes(dataBean.getCommentData().getContentDatas());
                    if (TextUtils.isEmpty(des_1) && !TextUtils.isEmpty(dataBean.getTitle())) {
                        tvLastComment.setText(dataBean.getTitle());
                    } else {
                        tvLastComment.setText(des_1);
                    }
                    break;

                case COMMENT://评论
                case REPLAY://回复
                case A_T:
                    tvCurrentComment.setVisibility(View.VISIBLE);
                    // The commenter's text is shown only when the comment has at least one content
                    // piece; otherwise only a non-empty title is written to tvLastComment.
                    if (dataBean.getCommentData() != null && dataBean.getCommentData().getContentDatas() != null && dataBean.getCommentData().getContentDatas().size() > 0) {
                        String des = getContentDes(dataBean.getCommentData().getContentDatas());
                        tvCurrentComment.setText(des);
                        // Replies show the remaining-replies counter and the text of the
                        // replied-to comment. Comments and @-mentions summarise the post's own
                        // content instead.
                        if (dataBean.getCommentType() == REPLAY) {
                            if (user.getContentCount() > 0) {
                                // A count of 3 produces the label "还有3个回复 >" and makes its
                                // container visible; 0 or below keeps it hidden.
                                tvCommentNums.setText("还有" + user.getContentCount() + "个回复 >");
                                rlContentCount.setVisibility(View.VISIBLE);
                            } else {
                                rlContentCount.setVisibility(View.GONE);
                            }
                            String des1 = dataBean.getReplyCommentData().getContent();
                            if (TextUtils.isEmpty(des1) && !TextUtils.isEmpty(dataBean.getTitle())) {
                                tvLastComment.setText(dataBean.getTitle());
                            } else {
                                tvLastComment.setText(des1);
                            }
                        } else {
                            String des2 = getContentDes(dataBean.getContentDatas());
                            if (TextUtils.isEmpty(des2) && !TextUtils.isEmpty(dataBean.getTitle())) {
                                tvLastComment.setText(dataBean.getTitle());
                            } else {
                                tvLastComment.setText(des2);
                            }
                        }
                    } else if (!TextUtils.isEmpty(dataBean.getTitle())) {
                        tvLastComment.setText(dataBean.getTitle());
                    }
                    break;
                default:

                    break;
            }

            // Runs after the switch for every type, including unknown ones.
            tvCommentTime.setText(dataBean.getAddTime());
        }
        /**
         * 清空条目内容
         */
        public void setEntry() {
            // Only the text is cleared here; images and visibility are reset in initData.
            tvCommentNums.setText("");
            tvCommentTime.setText("");
            tvCurrentComment.setText("");
            tvLastComment.setText("");
            tvName.setText("");

        }

        @Override
        public void onClick(View v) {
        }
    }


}
