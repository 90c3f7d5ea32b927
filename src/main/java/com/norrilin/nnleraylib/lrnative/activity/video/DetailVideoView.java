/*
 * Builds and drives a video detail screen from an IndexDetailPageBean.DataBean: it renders the
 * author header, content blocks, topic tags, circles, like state and newest comments, and it
 * handles follow, profile, report, like and WeChat share taps. The constructor runs initView,
 * which finds the views and builds the adapters, and then initData; updateData and pull-to-refresh
 * run initData again on the held dataBean. The adapters are bound to list fields such as
 * contentBeanList and newsCommentsList, which are refilled in place and then followed by a notify
 * call. Comment paging uses minTime, the post date of the last loaded comment, as its cursor.
 * Replies from the comment window or from forResult go through commitPush, and like changes are
 * copied to oldBean and oldAdapter when both are given.
 */
package com.norrilin.nnleraylib.lrnative.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.luck.picture.lib.dialog.CustomDialog;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.DetailPublisherCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.search.SearchActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.DetailPostAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.ShareListener;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CustomListView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.XCFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 视频详情页面
 */
public class DetailVideoView extends BaseView implements View.OnClickListener {
    private RecyclerView ivNewsCommentRv;    //最新评论
    private RecyclerView rvDetailPostContent; // detail帖子内容
    private XCFlowLayout flowLayout;         //话题标签
    private CustomListView lvAttentionCircle;    //参与的圈子
    private LinearLayout llReportArticle;        //举报按钮
    private LRTextView tvReportArticle;        // 举报

    private LRTextView tvSourceFrom;        //来源
    private LRImageView ivUserHead;        //用户头像
    private LRTextView tvUserName;        //用户名称
    private LRTextView tvDetailTitle;         //标题
    private LRTextView tvDetailPubtime;    //发布的日期
    private LRImageView ivAttention;        //关注按钮

    private LRImageView ivHome;
    private ImageView ivShenFen;
    private ImageView ivDetailLike;
    private LRTextView tvDetailLike;
    private View rlDetailLike;

    private RelativeLayout rlNewestCommentNotData;    //最新评论但无数据页面
    private RelativeLayout rlNewestCommentHaveData;    //最新评论有数据的布局
    private View commentsLineView;
    private LRTextView tvNewCommentTitle;

    private CustomDialog mDialog;
    private SmartRefreshLayout verRefresh;
    private ScrollView video_detailsScroll;

    /**
     * page is private and only set here, so initLikePart sees page == 1 on every call and clears
     * the tag views before adding them again; without that clear, each refresh would add the tags
     * a second time.
     */
    private int page = 1;
    /**
     * The newest-comments adapter is bound to this list, so it must be mutated in place with
     * clear/add/addAll and never replaced.
     */
    private List<IndexDetailComent> newsCommentsList = new ArrayList<>();    //最新评论数据
    private DetailPublisherCircleAdapter publisherCircleAdapter;
    private List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeanList;
    /**
     * The content adapter is bound to this list; notiftyContentAdapter refills it in place.
     */
    private List<IndexDetailPageBean.ContentDatasBean> contentBeanList = new ArrayList<>();
    private List<DisplayDatas> aboutList = new ArrayList<>();

    private BaseRecycleViewAdapter<IndexDetailComent> newCommentsAdapter;
    private String contentId;
    private String pubTime;
    private IndexDetailPageBean.DataBean dataBean;
    private MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> contentAdapter;
    /**
     * Big image URLs for the image viewer, collected once on the first image tap and reused while
     * the list is non-empty.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * The reply window that is open now; while it is non-null, forResult passes activity results
     * to it instead of calling commitPush itself.
     */
    private CustomCommentWindow window;
    /**
     * The list item and adapter from the previous screen; when both are non-null, like changes and
     * comment-page loads are copied into the item and the adapter is notified.
     */
    private DisplayDatas oldBean;
    private RecyclerView.Adapter oldAdapter;
    /**
     * Copy of the head's like users, refilled by initLikePart and then changed one user at a time
     * by updateLikeList.
     */
    private List<UserBean> likeUserList;
    private SuperLikeLayout superLikeLayout;

    /**
     * The fields must be set before initView and initData run, because initData reads dataBean and
     * the adapters built in initView read contentId and pubTime.
     */
    public DetailVideoView(Activity mContext, IndexDetailPageBean.DataBean dataBean, String contentId, String pubTime,
                           DisplayDatas oldBean, RecyclerView.Adapter oldAdapter) {
        super(mContext);
        this.dataBean = dataBean;
        this.contentId = contentId;
        this.pubTime = pubTime;
        this.oldBean = oldBean;
        this.oldAdapter = oldAdapter;
        initView();
        initData();
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_detailvideo_view, null);
        ivHome = rootView.findViewById(R.id.ivHomeTeam);
        ivShenFen = rootView.findViewById(R.id.ivZhuanjia);
        video_detailsScroll = rootView.findViewById(R.id.video_details);
        verRefresh = rootView.findViewById(R.id.smartRefresh);
        verRefresh.setEnableRefresh(true);
        verRefresh.setEnableLoadMore(true);
        verRefresh.setEnableNestedScroll(true);
        // Pull-to-refresh does not fetch anything: it renders the held dataBean again and closes
        // the refresh indicator after 500 ms. Load-more asks the server for older comments.
        verRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                moreComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                verRefresh.finishRefresh(500);
            }
        });
        ivNewsCommentRv = rootView.findViewById(R.id.newsCommentRv);
        MethodBean.setRvVerticalNoScroll(ivNewsCommentRv, mContext);

        tvReportArticle = rootView.findViewById(R.id.tvReportArticle);
        MethodBean.setTextViewSize_26(tvReportArticle);
        tvSourceFrom = rootView.findViewById(R.id.tvSourceFrom);
        MethodBean.setTextViewSize_18(tvSourceFrom);
        tvSourceFrom.setOnClickListener(this);
        ivUserHead = rootView.findViewById(R.id.ivDetailUserHead);
        ivUserHead.setOnClickListener(this);
        tvDetailTitle = rootView.findViewById(R.id.tvDetailTitle);
        MethodBean.setTextViewSize_46(tvDetailTitle);
        tvUserName = rootView.findViewById(R.id.tvDetailUserName);
        tvDetailPubtime = rootView.findViewById(R.id.tvDetailPubdate);
        ivAttention = rootView.findViewById(R.id.ivDetailAttetion);
        ivAttention.setOnClickListener(this);
        rvDetailPostContent = rootView.findViewById(R.id.rvDetailPostContent);
        MethodBean.setRvVerticalNoScroll(rvDetailPostContent, mContext);

        rlNewestCommentNotData = rootView.findViewById(R.id.rlDetailPostNotComment);
        rlNewestCommentHaveData = rootView.findViewById(R.id.rlNewestCommentHaveData);

        // The adapters are built here, before initData notifies them, so that each notify call
        // reaches an adapter that is already attached.
        initAllAdapter();

        flowLayout = rootView.findViewById(R.id.flDetail);

        llReportArticle = rootView.findViewById(R.id.rlJubao);
        llReportArticle.setOnClickListener(this);

        rlDetailLike = rootView.findViewById(R.id.rlDetailLike);
        ivDetailLike = rootView.findViewById(R.id.ivDetailLike);
        tvDetailLike = rootView.findViewById(R.id.tvDetailLike);
        MethodBean.setTextViewSize_26(tvDetailLike);
        MethodBean.setTextViewSize_26((TextView) rootView.findViewById(R.id.tvDetail_pyq));
        MethodBean.setTextViewSize_26((TextView) rootView.findViewById(R.id.tvDetail_wx));
        rlDetailLike.setOnClickListener(this);

        lvAttentionCircle = rootView.findViewById(R.id.rvAttentionCircle);

        tvNewCommentTitle = (LRTextView) rootView.findViewById(R.id.newsComment_title);
        tvNewCommentTitle.setText("最新评论");

        commentsLineView = rootView.findViewById(R.id.newsComment_line);

        rootView.findViewById(R.id.rlDetail_pyq).setOnClickListener(this);
        rootView.findViewById(R.id.rlDetail_wx).setOnClickListener(this);
        // The provider gives the bitmaps that the like burst animation draws in launch(x, y).
        superLikeLayout = (SuperLikeLayout) rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
    }

    /**
     * Uses IndexLayoutCreaterManager.reportMethond with type 2 and the detail id, or an empty id
     * when dataBean is null, to pick the label: "已举报" when it returns true, otherwise "举报".
     */
    private void setJubaoTxt(){
        String txt;
        if(IndexLayoutCreaterManager.reportMethond(2, dataBean != null ? dataBean.getDetailId() : "", "", "")){
            txt = "已举报";
        }else{
            txt = "举报";
        }
        tvReportArticle.setText(txt);
    }

    /**
     * Nothing is drawn when dataBean is null. Otherwise the header, content blocks,
     * tags/likes/circles and comments are rendered in that order, each from dataBean.
     */
    private void initData() {
        if (dataBean == null) return;
        notiftyHeader();
        notiftyContentAdapter();
        initLikePart();
        notiftyCommentAdapter();
    }

    private void notiftyCommentAdapter() {
        // When there are comments, the list is copied, shown, and minTime is set from the last
        // comment's postdate so that moreComment asks for entries older than it. When there are
        // none, only the empty placeholder is shown, and newsCommentsList and minTime keep their
        // earlier values.
        if (dataBean.getNewCommentsList() != null && dataBean.getNewCommentsList().size() > 0) {
            ivNewsCommentRv.setVisibility(View.VISIBLE);
            tvNewCommentTitle.setVisibility(View.VISIBLE);
            commentsLineView.setVisibility(View.VISIBLE);
            rlNewestCommentNotData.setVisibility(View.GONE);
            newsCommentsList.clear();
            newsCommentsList.addAll(dataBean.getNewCommentsList());
            minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
            newCommentsAdapter.notifyDataSetChanged();
        } else {
            rlNewestCommentNotData.setVisibility(View.VISIBLE);
            ivNewsCommentRv.setVisibility(View.GONE);
            tvNewCommentTitle.setVisibility(View.GONE);
            commentsLineView.setVisibility(View.GONE);
        }
    }

    private void notiftyContentAdapter() {
        // When the content list is empty or null, the old blocks and adapter are left as they
        // were.
        if (dataBean.getContentDatas() != null && dataBean.getContentDatas().size() > 0) {
            contentBeanList.clear();
            contentBeanList.addAll(dataBean.getContentDatas());
            // This one-shot layout listener removes itself and scrolls the ScrollView to the top
            // after the new content has been laid out. Without it, the new blocks could leave the
            // page scrolled partway down, and a listener that stayed registered would scroll to
            // the top on every later layout pass.
            rvDetailPostContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rvDetailPostContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    video_detailsScroll.smoothScrollTo(0, 0);
                }
            });
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Follow needs a login and a head user; the user's current isFlow decides the direction,
        // and changeViewStatus flips the icon only after the server reports success.
        if (id == R.id.ivDetailAttetion) {   //按钮关注按钮的响应事件
            if (UserDataManager.isLogin()) {
                if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getUser() != null) {
                    operationMethod(201, dataBean.getHeadList().getUser().getUserId(), dataBean.getHeadList().getUser().getIsFlow());
                }
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.ivDetailUserHead) {
            if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getUser() != null) {
                PersonalActivity.lauch(mContext, dataBean.getHeadList().getUser().getUserId());
            }
        } else if (id == R.id.rlJubao) {
            // When reportMethond says this detail id is already reported, only a toast is shown;
            // otherwise the report popup opens, and setJubaoTxt runs again when it is dismissed so
            // the label can change to the reported text.
            String contentId = dataBean != null ? dataBean.getDetailId() : "";
            if(IndexLayoutCreaterManager.reportMethond(2, contentId, "", "")){
                showToast("已举报过");
                return;
            }
            String pubTime;
            if (dataBean != null && dataBean.getHeadList() != null) {
                pubTime = dataBean.getHeadList().getPubTime();
            } else {
                pubTime = "";
            }
            IndexLayoutCreaterManager.showPopupWindow(mContext, llReportArticle, 2, contentId, pubTime, "", "",
                    new IndexLayoutCreaterManager.onPPviewDissmissListener() {
                        @Override
                        public void onDissmiss() {
                            setJubaoTxt();
                        }
                    });
        } else if (id == R.id.rlDetailLike) {
            // The like tap is ignored without a detail id. On success, updateLikeList flips the
            // local state first, so isLike == 1 afterwards means this tap was a like, and only
            // likes start the burst animation.
            if (dataBean == null || TextUtils.isEmpty(dataBean.getDetailId())) {
                return;
            }
            if (UserDataManager.isLogin()) {
                OperationManagementTools.clickLike(mContext, dataBean.getDetailId(), pubTime, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String obj) {
                        updateLikeList();
                        if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getIsLike() == 1) {
                            int[] location = new int[2];
                            int[] parentLocation = new int[2];
                            v.getLocationOnScreen(location);
                            superLikeLayout.getLocationOnScreen(parentLocation);
                            // x is the horizontal screen centre of the tapped view; y is the
                            // view's screen top minus the animation layer's screen top, plus half
                            // the view's height. For example, a 60x40 view at (100, 800) with the
                            // layer at y = 200 gives (130, 620).
                            int x = location[0] + v.getWidth() / 2;
                            int y = location[1] - parentLocation[1] + v.getHeight() / 2;

                            //用户喜欢执行动画
                            superLikeLayout.launch(x, y);
                        }
                    }

                    @Override
                    public void onFailed(String obj) {
                        showToast("操作失败");
                    }
                });
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.rlDetail_pyq) {
            shareToWechatFriend();
        } else if (id == R.id.rlDetail_wx) {
            shareToWechat();
        }
    }

    /**
     * The follow request gets isFlow == 1 as its boolean, so it is true when the author is
     * followed already; the icon changes only in onSuccess.
     */
    private void operationMethod(int operationType, final String userId, final int isFlow) {
        OperationManagementTools.userFarouriteAction(mContext, userId, operationType, isFlow == 1, pubTime, new ActionCallBack() {
            @Override
            public void onSuccess(String obj) {
                changeViewStatus();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Reads contentJson, detailId and commentId from the result Intent. Only pushType 2 or 3
     * publishes a comment; any other type does nothing.
     */
    private void commitPush(Intent data, int pushType) {
        if (data == null) {
            return;
        }
        String json = data.getStringExtra("contentJson");
        String detailId = data.getStringExtra("detailId");
        final String commentId = data.getStringExtra("commentId");
        if (pushType == 2 || pushType == 3) {
            NetWorkFactory_2.publishComment(mContext, detailId, pubTime, json, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                @Override
                public void onWin(BaseBean<IndexDetailComent> response) {
                    boolean result = response != null && response.getData() != null;
                    // For a reply (type 3) that returned data, the answer count of the matching
                    // loaded comment goes up by one and only that row is rebound.
                    if (result && pushType == 3) {
                        //回复评论
                        for (int i = 0; i < newsCommentsList.size(); i++) {
                            if (newsCommentsList.get(i).getId().equals(commentId)) {
                                newsCommentsList.get(i).setAnswerCount(newsCommentsList.get(i).getAnswerCount() + 1);
                                if (newCommentsAdapter != null) {
                                    newCommentsAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                    if (response != null) showToast(response.getMsg());
                }

                @Override
                public boolean onObjectCache(BaseBean<IndexDetailComent> response) {
                    return false;
                }

                @Override
                public void onFailed(Throwable e, boolean isOnCallback) {
                    showToast(e.getMessage());
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {
                    //取消
                }

                @Override
                public void onDone() {
                    //结束
                }
            });
        }
    }

    /**
     * Toggles isFlow between 1 and 0 and shows the icon for the new state, the same icon that
     * notiftyHeader picks for that state. It reads the head user without a null check, so it
     * relies on the checks done before operationMethod.
     */
    private void changeViewStatus() {
        if (dataBean.getHeadList().getUser().getIsFlow() == 1) {
            dataBean.getHeadList().getUser().setIsFlow(0);
            ivAttention.loadImageQuickly("", R.drawable.attention_red);
        } else {
            dataBean.getHeadList().getUser().setIsFlow(1);
            ivAttention.loadImageQuickly("", R.drawable.attention1_red);
        }
    }

    /**
     * mContext must be a BaseActivity, since the current user is read through that cast. The
     * head's isLike is flipped and likeCount adjusted: for example, a liked post with count 5
     * becomes unliked with count 4. A count of 0 is never decremented, so the count stays
     * non-negative.
     */
    private void updateLikeList() {
        UserBean userBean = UserDataManager.getInstance().getUserData((BaseActivity) mContext);
        if (dataBean.getHeadList().getIsLike() == 1) {
            dataBean.getHeadList().setIsLike(0);
            if (dataBean.getHeadList().getLikeCount() > 0) {
                dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() - 1);
                if (oldBean != null && oldAdapter != null) {
                    oldBean.setIsLike(0);
                    oldBean.setLikeCount(dataBean.getHeadList().getLikeCount());
                    oldAdapter.notifyDataSetChanged();
                }
            }

            // The current user's position is found in the head's like-user list and removed at the
            // same index from likeUserList. This works because initLikePart filled likeUserList
            // from that list in the same order; the size check skips the removal if the two lists
            // have drifted apart.
            if (dataBean.getHeadList().getLikeUsers() != null) {
                for (int i = 0; i < dataBean.getHeadList().getLikeUsers().size(); i++) {
                    if (dataBean.getHeadList().getLikeUsers().get(i).getUserId().equals(userBean.getUserId())) {
                        if (likeUserList.size() > i) {
                            likeUserList.remove(i);
                        }
                        break;
                    }
                }
            }

        } else {
            dataBean.getHeadList().setIsLike(1);
            if (oldBean != null && oldAdapter != null) {
                oldBean.setIsLike(1);
                oldBean.setLikeCount(dataBean.getHeadList().getLikeCount());
                oldAdapter.notifyDataSetChanged();
            }
            dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() + 1);

            // A new UserBean carrying only the id, nickname and avatar is added to both the head's
            // like-user list and likeUserList. initLikePart makes sure the head list is non-null
            // before this runs.
            UserBean ub = new UserBean();
            ub.setUserId(userBean.getUserId());
            ub.setNickName(userBean.getNickName());
            ub.setHeadImageUrl(userBean.getHeadImageUrl());
            dataBean.getHeadList().getLikeUsers().add(ub);
            likeUserList.add(ub);
        }
        setTextLike();
    }

    private void initAllAdapter() {
        contentAdapter = IndexLayoutCreaterManager.getInstance().getInstanceContentDetails(mContext, contentBeanList,
                32, new ShareListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        rvDetailPostContent.setAdapter(contentAdapter);
        // The position is range-checked against contentBeanList. Type 1 items, or items whose load
        // has not succeeded, are only rebound, so the adapter can draw them again. Taps on image
        // types 2 and 3 open the viewer at the tapped big image URL.
        contentAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || contentBeanList.size() <= position) {
                    return;
                }
                if (contentBeanList.get(position).getType() == 1 || !contentBeanList.get(position).isLoadSuccess()) {
                    contentAdapter.notifyItemChanged(position);
                } else {
                    switch (contentBeanList.get(position).getType()) {
                        case 2:
                        case 3:
                            // imageList is filled from every type 2 or 3 block in content order,
                            // and only while it is empty, so later taps reuse the list built on
                            // the first one.
                            if (imageList.size() == 0) {
                                for (int i = 0; i < contentBeanList.size(); i++) {
                                    if (contentBeanList.get(i).getType() == 2 || contentBeanList.get(i).getType() == 3) {
                                        imageList.add(contentBeanList.get(i).getBigImageUrl());
                                    }
                                }
                            }
                            ImageActivity.lauch(mContext, contentBeanList.get(position).getBigImageUrl(), imageList);
                            break;

                    }
                }
            }
        });
        // Each reply request from a comment row opens a new CustomCommentWindow. When it closes,
        // the soft keyboard is hidden, and its result goes to commitPush with the push type of
        // that row.
        newCommentsAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(mContext, newsCommentsList, contentId, pubTime, 1, new DetailPostAdapter.PushCallBack() {
            @Override
            public void shouCommentWindow(int index, int typePush, String content, String objId, String pId) {
                window = new CustomCommentWindow(mContext, index, typePush, content, objId, pId);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The keyboard is hidden through the activity's decor view token, and the
                        // window is set to keep the input hidden so it does not pop up again after
                        // the popup is gone.
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        View view = ((BaseActivity) mContext).getWindow().peekDecorView();
                        if (imm != null && view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            ((BaseActivity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }
                });
                window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                    @Override
                    public void resultCallBack(Intent data) {
                        commitPush(data, typePush);
                    }
                });
            }
        }, new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                // Same coordinate math as the header like button: x is the horizontal screen
                // centre and y is relative to the animation layer's top.
                int[] location = new int[2];
                int[] parentLocation = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(parentLocation);
                int x = location[0] + view.getWidth() / 2;
                int y = location[1] - parentLocation[1] + view.getHeight() / 2;

                //用户喜欢执行动画
                superLikeLayout.launch(x, y);
            }
        });
        ivNewsCommentRv.setAdapter(newCommentsAdapter);
    }

    /**
     * Swaps in new page data and renders everything again; the bound list fields are refilled, not
     * replaced, so the adapters stay valid.
     */
    public void updateData(IndexDetailPageBean.DataBean dataBean) {
        this.dataBean = dataBean;
        initData();
    }

    private void notiftyHeader() {
        // Each text field is set only when its value is non-empty, so a missing field keeps
        // whatever the view showed before.
        if (dataBean.getHeadList() != null) {
            if (dataBean.getHeadList().getUser() != null) {
                if (!TextUtils.isEmpty(dataBean.getHeadList().getUser().getHeadImageUrl())) {
                    ivUserHead.loadRoundImageQuickly(dataBean.getHeadList().getUser().getHeadImageUrl(), ConstantsBean.DEFAULTE_USERICON);
                }
                if (!TextUtils.isEmpty(dataBean.getHeadList().getUser().getNickName())) {
                    tvUserName.setText(dataBean.getHeadList().getUser().getNickName());
                }
                if (!TextUtils.isEmpty(dataBean.getHeadList().getPubTime())) {
                    tvDetailPubtime.setText(dataBean.getHeadList().getPubTime());
                }
                if (!TextUtils.isEmpty(dataBean.getHeadList().getHtmlTitle())) {
                    tvDetailTitle.setText(dataBean.getHeadList().getHtmlTitle());
                }
                if (dataBean.getHeadList().getUser().getIsFlow() == 1) {
                    ivAttention.setImageResource(R.drawable.attention1_red);
                } else {
                    ivAttention.setImageResource(R.drawable.attention_red);
                }
                if (dataBean.getHeadList().getUser().getHomeTeam() != null) {
                    TeamBean teamBeam = dataBean.getHeadList().getUser().getHomeTeam();
                    ivHome.loadImageQuickly(teamBeam.getLogo());
                    ivHome.setVisibility(View.VISIBLE);
                } else {
                    ivHome.setVisibility(View.GONE);
                }
                // The badge is cleared first so a user type other than 1 or 2 shows no badge, not
                // one left over from an earlier render.
                ivShenFen.setImageDrawable(null);
                switch (dataBean.getHeadList().getUser().getUserType()) {
                    case 1:
                        ivShenFen.setImageResource(R.drawable.shiming);
                        break;
                    case 2:
                        ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                }
            }
            if (!TextUtils.isEmpty(dataBean.getHeadList().getSrcName())) {
                tvSourceFrom.setText(dataBean.getHeadList().getSrcName());
            }
        }
    }

    private void initLikePart() {
        if (dataBean.getHeadList() != null) {
            if (page == 1) {
                flowLayout.removeAllViews();
            }
            if (dataBean.getHeadList().getTags() != null) {
                // Each tag is 20dp high with a 10dp right margin; tapping a tag starts a search
                // for that tag's text.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams
                        .WRAP_CONTENT, MethodBean.dip2px(mContext, 20));
                layoutParams.rightMargin = MethodBean.dip2px(mContext, 10);
                for (int i = 0; i < dataBean.getHeadList().getTags().size(); i++) {
                    View v = View.inflate(mContext, R.layout.detail_tab, null);
                    LRTextView textView = v.findViewById(R.id.tvDetailTab);
                    textView.setText(dataBean.getHeadList().getTags().get(i));
                    MethodBean.setTextViewSize_20(textView);
                    final int tagIndex = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchActivity.lauch(mContext, dataBean.getHeadList().getTags().get(tagIndex));
                        }
                    });
                    flowLayout.addView(v, layoutParams);
                }
                ViewGroup.LayoutParams childLayout = flowLayout.getLayoutParams();
                // The flow layout height is its line count times the 20dp tag height: for example,
                // 3 lines at a dip2px result of 40 px give 120 px. Row margins are not counted.
                childLayout.height = flowLayout.getLines() * (MethodBean.dip2px(mContext, 20));     //按显示的行数计算高度
                flowLayout.setLayoutParams(childLayout);
            }
            if (likeUserList == null) {
                likeUserList = new ArrayList<>();
            }
            likeUserList.clear();
            if (dataBean.getHeadList() != null) {
                // A null like-user list is replaced with an empty one here, so updateLikeList can
                // add to it later without a null check.
                if (dataBean.getHeadList().getLikeUsers() == null) {
                    dataBean.getHeadList().setLikeUsers(new ArrayList<>());
                }
                likeUserList.addAll(dataBean.getHeadList().getLikeUsers());
            }

            if (communityBeanList == null) {
                communityBeanList = new ArrayList<>();
            }
            communityBeanList.clear();
            if (dataBean.getHeadList().getCommunityList() != null) {
                communityBeanList.addAll(dataBean.getHeadList().getCommunityList());
            }
            // The circle adapter is created once, holding communityBeanList and the author id, and
            // is only notified after that. When the list is empty, no adapter is set or notified.
            if (communityBeanList.size() > 0) {
                if (publisherCircleAdapter == null) {
                    publisherCircleAdapter = new DetailPublisherCircleAdapter(mContext, communityBeanList,
                            dataBean.getHeadList().getUser() != null ? dataBean.getHeadList().getUser().getUserId() : "");
                    lvAttentionCircle.setAdapter(publisherCircleAdapter);
                } else {
                    publisherCircleAdapter.notifyDataSetChanged();
                }
            }
            setTextLike();
            setJubaoTxt();
        }
    }

    //设置是否点赞状态
    private void setTextLike() {
        // isLike 0 and 1 choose the icon, background and text colour; any other value leaves the
        // styles as they were. The count text is set in every case.
        switch (dataBean.getHeadList().getIsLike()) {
            case 0:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detailpost_notlike));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 1:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detailpost_islike));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_alreadhy_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                break;
        }
        tvDetailLike.setText("" + dataBean.getHeadList().getLikeCount());
    }

    //评论后调用添加到头部
    public void setNewList(IndexDetailComent listComment) {
        // A new comment goes to index 0 and the list views replace the empty placeholder. minTime
        // is not changed, so paging still starts from the oldest loaded comment.
        if (newsCommentsList != null && newCommentsAdapter != null) {
            newsCommentsList.add(0, listComment);
            newCommentsAdapter.notifyDataSetChanged();
            rlNewestCommentNotData.setVisibility(View.GONE);
            ivNewsCommentRv.setVisibility(View.VISIBLE);
            tvNewCommentTitle.setVisibility(View.VISIBLE);
            commentsLineView.setVisibility(View.VISIBLE);
        }
    }

    //加载更多评论
    private void moreComment() {
        // Asks for older comments with the minTime cursor and closes the refresh indicator on
        // success and on failure. New entries are added at the end and minTime moves to the last
        // one; an empty page only shows "暂无更多数据".
        NetWorkFactory_2.getMoreDetailData(mContext, 5, contentId, pubTime, minTime, new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> response) {
                closeRefresh();
                boolean result = response != null && response.getData() != null && response.getData().size() > 0;
                if (result) {
                    newsCommentsList.addAll(response.getData());
                    newCommentsAdapter.notifyDataSetChanged();
                    if(oldBean != null && oldAdapter != null){
                        oldBean.setCommentCount(oldBean.getCommentCount() + 1);
                        oldAdapter.notifyDataSetChanged();
                    }
                    minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
                } else {
                    showToast("暂无更多数据");
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> response) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Both the refresh and the load-more indicators are finished, because this single method
        // ends both the pull-to-refresh and load-more paths.
        verRefresh.finishRefresh();
        verRefresh.finishLoadMore();
    }

    public void refreshCommentList(String commentId) {    //查看全部评论点进去评论的返回刷新评论列表
        // Every loaded comment whose id matches gets its answer count raised by one; the loop does
        // not stop at the first match.
        for (int i = 0; i < newsCommentsList.size(); i++) {
            if (newsCommentsList.get(i).getId().equals(commentId)) {
                newsCommentsList.get(i).setAnswerCount(newsCommentsList.get(i).getAnswerCount() + 1);
                newCommentsAdapter.notifyItemChanged(i);
            }
        }
    }

    public void srcollToComment() {
        int commentHeight = rlNewestCommentHaveData.getHeight();
        int headHeight = verRefresh.getHeight();
        if (video_detailsScroll.fullScroll(ScrollView.FOCUS_DOWN)) {//先使滚动到底部。
            video_detailsScroll.fullScroll(ScrollView.FOCUS_DOWN);
        } else {
            video_detailsScroll.scrollTo(0, -headHeight);
        }
    }

    @Override
    public void forResult(int requestCode, int resultCode, Intent data) {
        super.forResult(requestCode, resultCode, data);
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && data.hasExtra("contentJson")) {
            commitPush(data, requestCode);
        }
    }

    /**
     * 分享微信好友
     */
    private void shareToWechat() {
        // Shares to the ShareSDK Wechat platform; a completed share shows a toast and reports
        // share type 2 for contentId.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showInfo(throwable);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(2);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(getShareParams());

    }

    /**
     * 分享朋友圈
     */
    private void shareToWechatFriend() {
        // Shares to the ShareSDK WechatMoments platform and reports share type 4 when the share
        // completes.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showInfo(throwable);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                shareSuccess(4);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(getShareParams());
    }

    /**
     * 根据分享异常类型提示失败原因
     */
    private void showInfo(Throwable throwable) {
        // The exception's simple class name is mapped to a type index, and that index to a
        // message; any unlisted exception falls to the default "分享失败".
        String className = throwable.getClass().getSimpleName();
        int type = -1;
        //确定对应的数据
        switch (className) {
            case "WechatClientNotExistException":
                type = 0;
                break;
            case "QQClientNotExistException":
                type = 1;
                break;
            case "QQZoneClientNotExistException":
                type = 2;
                break;
            case "SinalWeboClientNotExistException":
                type = 3;
                break;
        }
        String info = "";
        switch (type) {
            case 0: //微信
                info = "请先安装微信...";
                break;
            case 1: //qq
                info = "请先安装QQ...";
                break;
            case 2:
                info = "请先安装QQ空間...";
                break;
            case 3: //微博
                info = "请先安装新浪...";
                break;
            default:
                info = "分享失败";
                break;
        }
        showToast(info);
    }

    /**
     * 封装分享所需要的参数
     */
    private Platform.ShareParams getShareParams() {
        // When head data exists, it supplies the title, links and image, and the text is the HTML
        // content reduced to plain text by Html.fromHtml, or the title when there is no content.
        // The site name and webpage share type are set in every case.
        Platform.ShareParams sp = new Platform.ShareParams();
        if (dataBean != null && dataBean.getHeadList() != null) {
            IndexDetailPageBean.DataBean.HeadListBean headListBean = dataBean.getHeadList();
            sp.setTitle(headListBean.getHtmlTitle());
            sp.setUrl(headListBean.getWebUrl());
            sp.setTitleUrl(headListBean.getH5ContentUrl());
            if (TextUtils.isEmpty(headListBean.getHtmlContent())) {
                sp.setText(headListBean.getHtmlTitle());
            } else {
                sp.setText(Html.fromHtml(headListBean.getHtmlContent()).toString());

            }
            sp.setImageUrl(headListBean.getHtmlTitleImg());
            sp.setSiteUrl(headListBean.getWebUrl());
        }
        sp.setSite("乐鱼体育应用");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        return sp;
    }

    private void shareSuccess(int type) {
        // Nothing is reported when contentId is empty; type is 2 for Wechat and 4 for
        // WechatMoments.
        if (!TextUtils.isEmpty(contentId)) {
            NetWorkFactory_2.shareSuccess(mContext, contentId, 0, type);
        }
    }
}
