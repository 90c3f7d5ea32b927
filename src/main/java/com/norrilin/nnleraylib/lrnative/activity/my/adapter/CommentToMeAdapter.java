/*
 * Shows a RecyclerView list of rows typed by getCommentType() as article likes, comment likes,
 * comments and replies (per the code's own labels), plus a fifth type that gets no content, and
 * lets each row be deleted. Each row is bound by CommentToMeHolder.initData, which picks the
 * review badge, avatar, text and images from the row's type and sends taps to the video player,
 * post detail or personal page. A tap on the delete area opens a confirm dialog. On confirm,
 * showPopupWindow calls delMeComment for comments and replies, or sendClickLike for likes. A
 * server code of 200 removes the row from the shared list, redraws it, and calls the
 * RemoveListener once the list is empty.
 */
package com.norrilin.nnleraylib.lrnative.activity.my.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.CommentToMeBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.CommentForMeView;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import org.xutils.common.Callback;

public class CommentToMeAdapter extends RecyclerView.Adapter<CommentToMeAdapter.CommentToMeHolder> {
    /**
     * Values returned by getCommentType(). Both binding and deletion switch on them. A_T rows get
     * no content of their own and send no delete request.
     */
    private static final int DIANZAN_WENZHANG = 0;
    private static final int DIANZAN_COMMENT = 1;
    private static final int COMMENT = 2;
    private static final int REPLAY = 3;
    private static final int A_T = 4;

    /**
     * mList is the caller's list kept by reference. Successful deletes remove items from it
     * directly, so the caller's list shrinks too.
     */
    private Context mContext;
    private List<CommentToMeBean.ListBean> mList;
    /**
     * Supplies the dp sizes used for the image views built during binding.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Set through setRemoveListener and may stay null; each use checks for null first.
     */
    private CommentForMeView.RemoveListener listener;

    public CommentToMeAdapter(Context context, List<CommentToMeBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * viewType is ignored, so every row inflates the same item_to_me_first layout, and initData
     * hides or shows parts per type. Inflating with a null parent means the XML root's layout
     * params are not applied.
     */
    @Override
    public CommentToMeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = View.inflate(mContext, R.layout.item_to_me_first, null);
        return new CommentToMeHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentToMeHolder holder, final int position) {
        // initData resets the optional views' visibility before filling them, because a recycled
        // holder still shows the previous row's state.
        holder.initData(mList.get(position));
    }


    @Override
    public int getItemCount() {
        // Reads the live list size, so rows removed after a delete drop out of the count at once.
        return mList.size();
    }

    public void setRemoveListener(CommentForMeView.RemoveListener removeListener) {
        listener = removeListener;
    }

    /**
     * Confirms before deleting. position is the adapter position read at the tap, and it is
     * checked again on confirm. Rows may have been removed while the dialog was open, and
     * getAdapterPosition can return -1 (NO_POSITION).
     */
    private void showPopupWindow(final int position, View view) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
        dialog.setContent("是否删除？")
                .setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View view) {
                dialog.dismiss();
            }
        })
                .setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View view) {
                // An out-of-range position only closes the dialog.
                if (position >= 0 && position < mList.size()) {
                    // Comments and replies are deleted by their comment id. A row of these types
                    // without comment data sends nothing.
                    if (mList.get(position).getCommentType() == CommentToMeAdapter.COMMENT || mList.get(position).getCommentType() == CommentToMeAdapter.REPLAY) {
                        //一级评论/二级评论 删除评论
                        if (mList.get(position).getCommentData() != null) {
                            CommentToMeBean.ListBean.CommentDataBean commentDataBean = mList.get(position).getCommentData();
                            delMeComment(commentDataBean.getId(), position);
                        }
                    } else if (mList.get(position).getCommentType() == CommentToMeAdapter.DIANZAN_WENZHANG) {
                        //文章点赞，取消点赞文章
                        sendClickLike(mList.get(position).getContentId(), mList.get(position).getPubTime(), position, "");

                    } else if (mList.get(position).getCommentType() == CommentToMeAdapter.DIANZAN_COMMENT && mList.get(position).getCommentData() != null) {
                        //评论点赞，取消点赞评论
                        sendClickLike(mList.get(position).getContentId(), mList.get(position).getPubTime(), position, mList.get(position).getCommentData().getId());

                    }
                }
                // Closes the dialog whichever branch ran and whether or not a request was sent.
                // The result is reported only through the request callback.
                dialog.dismiss();
            }
        })
                .show();
    }

    //点赞
    private void sendClickLike(String sourceId, String saveTime, final int position, String commId) {
        // Article likes pass an empty commId and comment likes pass the comment id. The position
        // captured here is the one removed on success.
        NetWorkFactory_2.sendClickLike(mContext, sourceId, saveTime, commId, new RequestService.ObjectCallBack<BaseBean>() {
            // The cached bean is not used, and false is returned.
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                //缓存的处理方案
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
                // On code 200 the row at the captured position is removed. notifyDataSetChanged
                // then rebinds every row, so later rows get their new positions. Any other code
                // shows the server's message as a toast.
                final BaseBean<BaseBean> baseBeans = baseBean;
                if (baseBeans.getCode() == 200) {
                    mList.remove(position);
                    notifyDataSetChanged();
                    // Example: with one row left, a successful removal brings the size to 0 and
                    // allRemove is called. With three rows the list just shrinks to two.
                    if (mList.size() == 0 && listener != null) {
                        listener.allRemove();
                    }
                } else {
                    Toast.makeText(mContext, baseBeans.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Shows the throwable's message, and the row stays in the list.
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    //删除评论
    private void delMeComment(String commId, final int position) {
        // Uses the same success and failure handling as sendClickLike; only the request sent
        // differs.
        NetWorkFactory_2.delMeCommemt(mContext, commId, new RequestService.ObjectCallBack<BaseBean>() {
            @Override
            public boolean onObjectCache(BaseBean<BaseBean> baseBean) {
                //缓存的处理方案
                return false;
            }

            @Override
            public void onWin(BaseBean<BaseBean> baseBean) {
                final BaseBean<BaseBean> baseBeans = baseBean;
                if (baseBeans.getCode() == 200) {
                    mList.remove(position);
                    notifyDataSetChanged();
                    // allRemove fires only when this removal empties the list and a listener has
                    // been set.
                    if (mList.size() == 0 && listener != null) {
                        listener.allRemove();
                    }
                } else {
                    Toast.makeText(mContext, baseBeans.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }


    /**
     * Looks up its views once in the constructor. initData then rebinds them for each row,
     * including new click listeners.
     */
    class CommentToMeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LRImageView ivIcon;
        private ImageView ivLike;
        private LRTextView tvTitle, tvContent, tvTime,tvReplay,tvIsValidate;
        private ImageView ivDel;
        private RelativeLayout rlDel;
        private IconTextView tvCommentHead;
        private LinearLayout layoutImage;

        public CommentToMeHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivCommentHead);
            // The holder registers itself here, but each call to initData sets a new listener on
            // ivIcon, which replaces this one.
            ivIcon.setOnClickListener(this);
            ivLike = itemView.findViewById(R.id.ivCommentLike);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvCommentTime);
            ivDel = itemView.findViewById(R.id.ivDel);
            rlDel = itemView.findViewById(R.id.rlDelLayout);
            tvCommentHead = itemView.findViewById(R.id.tvCommentHead);
            // Container for image views that are created at bind time for comment and reply rows.
            layoutImage = itemView.findViewById(R.id.layoutImage);
            tvIsValidate = itemView.findViewById(R.id.tvIsValidate);
            tvReplay = itemView.findViewById(R.id.tvReplay);
        }

        /**
         * userBean is the stored current-user data. It is read on each bind and captured by the
         * avatar listeners and the avatar-failure callback.
         */
        public void initData(final CommentToMeBean.ListBean dataBean) {
            final UserBean userBean = UserDataManager.getInstance().getUserData();

            //条目点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An act of 51 opens the short-video player. Any other act goes to
                    // skipDetailPostActivity with 0 as its last argument.
                    if (dataBean.getAct()==51){
                        //跳转短视频详情
                        SVideoPlayerActivity.launch(mContext, dataBean.getContentId(), dataBean.getPubTime());
                    }else {
                        //跳转文章评论详情页
                        OperationManagementTools.skipDetailPostActivity(mContext, dataBean.getPubTime(), dataBean.getContentId(), 0);
                    }
                }
            });


            //头像点击
            tvCommentHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the personal page using userBean's id from the stored user data, not
                    // the comment's user. Nothing happens when there is no stored user or its id
                    // is empty.
                    if (userBean != null) {
                        if (!TextUtils.isEmpty(userBean.getUserId())) {
                            PersonalActivity.lauch(mContext, userBean.getUserId());
                        }
                    }

                }
            });
            // Has the same target as the text avatar above, so both avatar views act alike.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userBean != null) {
                        if (!TextUtils.isEmpty(userBean.getUserId())) {
                            PersonalActivity.lauch(mContext, userBean.getUserId());
                        }
                    }
                }
            });

            rlDel.setOnClickListener(new View.OnClickListener() {//删除事件
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time rather than at bind time, so the
                    // index matches the list after earlier removals.
                    showPopupWindow(getAdapterPosition(), v);
                }
            });
            // Both views start hidden on every bind because the holder may come from a row that
            // showed them.
            tvIsValidate.setVisibility(View.GONE);
            tvCommentHead.setVisibility(View.GONE);
            // Any isValidate value other than 0 or 2 leaves the badge hidden.
            if (dataBean.getCommentData()!=null){
                //0：审核中，2：审核未通过
               if (dataBean.getCommentData().getIsValidate()==0){
                   tvIsValidate.setVisibility(View.VISIBLE);
                   tvIsValidate.setText("审核中");
                   tvIsValidate.setTextColor(ContextCompat.getColor(mContext,R.color.circle_address));

               }else if (dataBean.getCommentData().getIsValidate()==2){
                   tvIsValidate.setVisibility(View.VISIBLE);
                   tvIsValidate.setText("未通过！");
                   tvIsValidate.setTextColor(ContextCompat.getColor(mContext,R.color.text_backgroud_red));
                }
                // The avatar is only touched when stored user data and the comment's user both
                // exist. The check is on userBean's own head URL, while the image loaded is the
                // comment user's URL.
                if (userBean!=null && dataBean.getCommentData().getUser()!=null){

                    if (!TextUtils.isEmpty(userBean.getHeadImageUrl())){
                        // On a failed load, the text avatar appears with the stored user's
                        // nickname. Returning true marks the failure as handled, so Glide does not
                        // apply its own error handling to the target. Returning false from
                        // onResourceReady lets Glide set the image as usual.
                        ivIcon.loadCircleHeadWithListener(dataBean.getCommentData().getUser().getHeadImageUrl(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                tvCommentHead.setVisibility(View.VISIBLE);
                                tvCommentHead.setIconText(userBean.getNickName());
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });

                    }else {
                        // With no head URL, the text avatar is shown without trying a load.
                        tvCommentHead.setVisibility(View.VISIBLE);
                        tvCommentHead.setIconText(userBean.getNickName());
                    }
                }
            }
            // Resets the rest of the optional views so each type shows only what it fills.
            // tvContent is not cleared here; it is only overwritten by the branches that set it.
            tvReplay.setVisibility(View.GONE);
            // The add time is shown as the raw string, with no formatting.
            String time = dataBean.getAddTime();
            tvTime.setText(time);
            ivLike.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            layoutImage.setVisibility(View.GONE);
            // Holds the text chosen for the row's type. An empty string means no text was found.
            String title = "";
            switch (dataBean.getCommentType()) {
                case CommentToMeAdapter.DIANZAN_WENZHANG: //文章点赞 内容处理
                    ivLike.setVisibility(View.VISIBLE);
                    // The article title takes priority. Otherwise the first content block decides:
                    // type 1 gives its text, type 2 gives "[图片]", and any other type gives the
                    // slogan, each prefixed with "文章：". With no blocks, the slogan appears without
                    // the prefix. Example: an empty title with a first block of type 2 shows
                    // "文章：[图片]".
                    if (!TextUtils.isEmpty(dataBean.getTitle())) {
                        title = dataBean.getTitle();
                        tvContent.setText("文章："+title);
                    } else if (dataBean.getContentDatas() != null && dataBean.getContentDatas().size() > 0) {
                        if (dataBean.getContentDatas().get(0).getType() == 1) {
                            title = dataBean.getContentDatas().get(0).getContent();
                        } else if (dataBean.getContentDatas().get(0).getType() == 2) {
                            title = "[图片]";
                        } else {
                            title = "星帆竞技、与你共享运动乐趣!";
                        }
                        tvContent.setText("文章："+title);
                    } else {
                        tvContent.setText("星帆竞技、与你共享运动乐趣！");
                    }
                    break;
                case CommentToMeAdapter.DIANZAN_COMMENT: {//文章评论点赞 内容处理
                    ivLike.setVisibility(View.VISIBLE);
                    if (dataBean.getCommentData() != null) {
                        // The label reads nickname + " 的评论:" + text. Example: a first block of
                        // type 2 gives "nick 的评论:[图片]". A first block of any type other than 1 or
                        // 2 falls back to the comment's plain content.
                        if (dataBean.getCommentData().getUser() != null) {
                            // An empty or missing content list falls back to the plain content.
                            // Rows with an empty title leave tvContent untouched.
                            if (dataBean.getCommentData().getContentDatas() == null || dataBean.getCommentData().getContentDatas().isEmpty()) {
                                title = dataBean.getCommentData().getContent();
                            } else if (dataBean.getCommentData().getContentDatas().get(0).getType() == 1) {
                                title = dataBean.getCommentData().getContentDatas().get(0).getContent();
                            } else if (dataBean.getCommentData().getContentDatas().get(0).getType() == 2) {
                                title = "[图片]";
                            } else {
                                title = dataBean.getCommentData().getContent();
                            }
                            if (!TextUtils.isEmpty(title)) {
                                String name = dataBean.getCommentData().getUser().getNickName();
                                tvContent.setText(name + " 的评论:" +
                                        title);
                            }
                        }
                    }
                    break;
                }
                case CommentToMeAdapter.COMMENT://文章评论 内容处理
                    if (dataBean.getCommentData() != null) {
                        // Plain content is preferred. The blocks are scanned, and images shown,
                        // only when it is empty.
                        if (!TextUtils.isEmpty(dataBean.getCommentData().getContent())) {
                            title = dataBean.getCommentData().getContent();
                        } else if (dataBean.getCommentData().getContentDatas() != null && dataBean.getCommentData().getContentDatas().size() > 0) {
                            // Every block is visited. A later text block overwrites title, and
                            // each image block clears layoutImage first, so the last block that
                            // has an image decides what is shown.
                            for (int i = 0; i < dataBean.getCommentData().getContentDatas().size(); i++) {
                                if (dataBean.getCommentData().getContentDatas().get(i).getType() == 1) {
                                    title = dataBean.getCommentData().getContentDatas().get(i).getContent();
                                } else if (dataBean.getCommentData().getContentDatas().get(i).getType() == 2) {
                                    // A single image or GIF becomes one view sized with
                                    // style.DP_150.
                                    if (!TextUtils.isEmpty(dataBean.getCommentData().getContentDatas().get(i).getIcon())) {
                                        layoutImage.removeAllViews();
                                        layoutImage.setVisibility(View.VISIBLE);
                                        LRImageView lrImageView = new LRImageView(mContext);
                                        lrImageView.loadImageWithDefault(dataBean.getCommentData().getContentDatas().get(i).getIcon());
                                        layoutImage.addView(lrImageView);
                                        MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_150, 0);
                                    }
                                } else if (dataBean.getCommentData().getContentDatas().get(i).getType() == 3) {
                                    if (!TextUtils.isEmpty(dataBean.getCommentData().getContentDatas().get(i).getGif())) {
                                        layoutImage.removeAllViews();
                                        layoutImage.setVisibility(View.VISIBLE);
                                        LRImageView lrImageView = new LRImageView(mContext);
                                        lrImageView.loadImageWithDefault(dataBean.getCommentData().getContentDatas().get(i).getGif());
                                        layoutImage.addView(lrImageView);
                                        MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_150, 0);
                                    }
                                } else if (dataBean.getCommentData().getContentDatas().get(i).getType() == 10) {
                                    // A multi-image block adds one view per URL. The first is
                                    // sized with style.DP_97, and later ones go through
                                    // setViewMarginWithLinear with style.DP_97 and style.DP_5.
                                    // Example: three URLs give three views in layoutImage.
                                    if (dataBean.getCommentData().getContentDatas().get(i).getIconUrls() != null && dataBean.getCommentData().getContentDatas().get(i).getIconUrls().size() > 0) {
                                        layoutImage.removeAllViews();
                                        layoutImage.setVisibility(View.VISIBLE);
                                        for (int j = 0; j < dataBean.getCommentData().getContentDatas().get(i).getIconUrls().size(); j++) {
                                            LRImageView lrImageView = new LRImageView(mContext);
                                            lrImageView.loadImageWithDefault(dataBean.getCommentData().getContentDatas().get(i).getIconUrls().get(j).getIcon());
                                            layoutImage.addView(lrImageView);
                                            if (j == 0) {
                                                MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_97, 0);
                                            } else {
                                                MethodBean.setViewMarginWithLinear(true, lrImageView, style.DP_97, 0, style.DP_5, 0, 0, 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The article line is worked out apart from the comment text above. Here
                    // getCommentData() is checked for null as above.
                    String mTitls = dataBean.getTitle();
                    // If there is no title, the first block of the comment is used by the same
                    // rule as article likes. If there are no blocks, the plain slogan is shown.
                    if (!TextUtils.isEmpty(mTitls)) {
                        tvContent.setText("文章："+mTitls);
                    }else if (dataBean.getCommentData() != null && dataBean.getCommentData().getContentDatas() != null && dataBean.getCommentData().getContentDatas().size() > 0) {
                        if (dataBean.getCommentData().getContentDatas().get(0).getType() == 1) {
                            mTitls = dataBean.getCommentData().getContentDatas().get(0).getContent();
                        } else if (dataBean.getCommentData().getContentDatas().get(0).getType() == 2) {
                            mTitls = "[图片]";
                        } else {
                            mTitls = "星帆竞技、与你共享运动乐趣！";
                        }
                        tvContent.setText("文章："+mTitls);
                    } else {
                        tvContent.setText("星帆竞技、与你共享运动乐趣！");
                    }
                    // tvTitle shows the comment text found above. This can be an empty string when
                    // the comment held only images.
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                    break;
                case CommentToMeAdapter.REPLAY:
                    // tvTitle is made visible even when no text is found. Its text is only set
                    // when the first block has non-empty content.
                    tvTitle.setVisibility(View.VISIBLE);
                    if (dataBean.getCommentData() != null) {
                        if (dataBean.getCommentData().getContentDatas() != null && dataBean.getCommentData().getContentDatas().size() > 0
                                && !TextUtils.isEmpty(dataBean.getCommentData().getContentDatas().get(0).getContent())) {
                            title = dataBean.getCommentData().getContentDatas().get(0).getContent();
                            tvTitle.setText(title);
                        }
                    }
                    // The reply line and its images appear only when the replied-to comment and
                    // its user both exist. Otherwise tvReplay stays hidden.
                    if (dataBean.getReplyCommentData() != null) {
                        if (dataBean.getReplyCommentData().getUser() != null) {
                            String text = "";
                            // Reply blocks are always scanned. The last block decides the label, so
                            // a text block followed by an image ends as "[图片]", unless the
                            // replied-to comment has plain content, which wins.
                            {
                                // Image views are built and sized as for COMMENT rows:
                                // style.DP_150 for a single image or GIF, and style.DP_97 per view
                                // for multi-image blocks.
                                if (dataBean.getReplyCommentData().getContentDatas() != null && dataBean.getReplyCommentData().getContentDatas().size() > 0) {
                                    // Example: blocks [type 1 "hi", type 10 with two URLs] and
                                    // empty plain content show two images. The text ends as
                                    // "[多图]", so tvReplay reads "评论@nick :[多图]".
                                    for (int i = 0; i < dataBean.getReplyCommentData().getContentDatas().size(); i++) {
                                        if (dataBean.getReplyCommentData().getContentDatas().get(i).getType() == 1) {
                                            text = dataBean.getReplyCommentData().getContentDatas().get(i).getContent();
                                        } else if (dataBean.getReplyCommentData().getContentDatas().get(i).getType() == 2) {
                                            if (!TextUtils.isEmpty(dataBean.getReplyCommentData().getContentDatas().get(i).getIcon())) {
                                                layoutImage.removeAllViews();
                                                layoutImage.setVisibility(View.VISIBLE);
                                                LRImageView lrImageView = new LRImageView(mContext);
                                                lrImageView.loadImageWithDefault(dataBean.getReplyCommentData().getContentDatas().get(i).getIcon());
                                                layoutImage.addView(lrImageView);
                                                MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_150, 0);
                                            }
                                            // The label is set even when the icon URL is empty; in
                                            // that case no view is added.
                                            text = "[图片]";
                                        } else if (dataBean.getReplyCommentData().getContentDatas().get(i).getType() == 3) {
                                            if (!TextUtils.isEmpty(dataBean.getReplyCommentData().getContentDatas().get(i).getGif())) {
                                                layoutImage.removeAllViews();
                                                layoutImage.setVisibility(View.VISIBLE);
                                                LRImageView lrImageView = new LRImageView(mContext);
                                                lrImageView.loadImageWithDefault(dataBean.getReplyCommentData().getContentDatas().get(i).getGif());
                                                layoutImage.addView(lrImageView);
                                                MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_150, 0);
                                            }
                                            // As with images, the GIF label is set whether or not
                                            // a view was added.
                                            text = "[动图]";
                                        } else if (dataBean.getReplyCommentData().getContentDatas().get(i).getType() == 10) {
                                            if (dataBean.getReplyCommentData().getContentDatas().get(i).getIconUrls() != null && dataBean.getReplyCommentData().getContentDatas().get(i).getIconUrls().size() > 0) {
                                                layoutImage.removeAllViews();
                                                layoutImage.setVisibility(View.VISIBLE);
                                                for (int j = 0; j < dataBean.getReplyCommentData().getContentDatas().get(i).getIconUrls().size(); j++) {
                                                    LRImageView lrImageView = new LRImageView(mContext);
                                                    lrImageView.loadImageWithDefault(dataBean.getReplyCommentData().getContentDatas().get(i).getIconUrls().get(j).getIcon());
                                                    layoutImage.addView(lrImageView);
                                                    if (j == 0) {
                                                        MethodBean.setViewWidthAndHeightLinearLayout(lrImageView, style.DP_97, 0);
                                                    } else {
                                                        MethodBean.setViewMarginWithLinear(true, lrImageView, style.DP_97, 0, style.DP_5, 0, 0, 0);
                                                    }
                                                }
                                            }
                                            // The multi-image label is set even when the block has
                                            // no URLs.
                                            text = "[多图]";
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(dataBean.getReplyCommentData().getContent())) {
                                    text = dataBean.getReplyCommentData().getContent();
                                }
                                String name = dataBean.getReplyCommentData().getUser().getNickName();
                                String tilet1 = dataBean.getTitle();
                                // The format is "评论@" + nickname + " :" + text. text stays empty
                                // when there are no blocks and no plain content.
                                tvReplay.setText("评论@"+name+" :" +text);
                                tvReplay.setVisibility(View.VISIBLE);
                                // The article line is written only when the row has a title.
                                // Unlike the like and comment types, there is no block or slogan
                                // fallback here.
                                if(!TextUtils.isEmpty(tilet1)){
                                    tvContent.setText("文章："+tilet1);
                                }
                            }
                        }
                    }
                    break;
                // This type fills no content, images or reply; only the resets and shared parts
                // above apply.
                case CommentToMeAdapter.A_T: //不处理
                    break;
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
