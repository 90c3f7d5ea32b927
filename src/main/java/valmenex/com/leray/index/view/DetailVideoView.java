/*
 * Builds the scrollable detail screen for a video post from an IndexDetailPageBean.DataBean: the
 * author header, the content blocks, tags, liking users, the author's circles and the newest
 * comments. The constructor inflates the layout and creates the adapters, then initData copies the
 * bean into lists that those adapters share, and updateData repeats this for a new bean. Clicks
 * run follow, like and report actions through OperationManagementTools, and a successful follow or
 * like changes the bean and the views locally without reloading. Pulling down re-renders the
 * current bean; pulling up pages older comments, using the postdate of the last loaded comment as
 * the cursor minTime.
 */
package valmenex.com.leray.index.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.bean.PersonDataBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import valmenex.com.leray.index.acticity.SearchActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.ShareListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import valmenex.com.leray.view.CustomDialog;
import com.norrilin.nnleraylib.view.CustomListView;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.XCFlowLayout;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.DetailPublisherCircleAdapter;
import valmenex.com.leray_new.layoutcreater.adapter.LikeUserAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * Describe: 详情页视频视图
 **/

public class DetailVideoView extends BaseView implements View.OnClickListener {
    /**
     * Widgets are found once in initView and then reused by every render pass; none of them may be
     * used before initView has run.
     */
    private TextView tvDetailTitle;
    private RecyclerView ivNewsCommentRv;
    /**
     * Bound to newsCommentsList, so this adapter shows whatever is added to or removed from that
     * list.
     */
    private BaseRecycleViewAdapter<IndexDetailComent> newCommentsAdapter;
    private NaImageView ivUserHead;
    private TextView tvUserName;
    private TextView tvDetailPubtime;
    private NaImageView ivAttention;
    private LinearLayout llReportArticle;
    private TextView tvNewCommentTitle;
    //精选话题
    private XCFlowLayout flowLayout;
    //点赞头像
    private RecyclerView rvDetailLikeUser;
    private TextView tvVerticalLine;
    private TextView tvNoLikeUser;
    //点赞按钮
    private RelativeLayout rlDetailLike;
    private ImageView ivDetailLike;
    private TextView tvDetailLike;
    //点赞List
    private LikeUserAdapter likeUserAdapter;
    /**
     * Created on the first initLikePart call and then reused; updateLikeList changes it in place
     * between server loads.
     */
    private List<UserBean> likeUserList;
    //最新评论
    private RelativeLayout rlNewestCommentHaveData;
    private RelativeLayout rlNewestCommentNotData;
    /**
     * Only ever 1 here, so initLikePart always clears the tag views before adding them again.
     */
    private int page = 1;
    private CustomListView lvAttentionCircle;

    private VerticalSwipeRefreshLayout verRefresh;
    private RecyclerView rvDetailPostContent;
    private TextView tvSourceFrom;
    /**
     * Holds the first page of comments from the bean, then older pages appended by moreComment and
     * new comments added at the front by setNewList.
     */
    private List<IndexDetailComent> newsCommentsList = new ArrayList<>();
    private List<IndexDetailPageBean.ContentDatasBean> contentBeanList = new ArrayList<>();
    private MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> contentAdapter;
    private DetailPublisherCircleAdapter publisherCircleAdapter;
    private List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeanList;
    /**
     * Shared state for every render and click handler; updateData replaces it, and
     * changeViewStatus and updateLikeList change its head fields in place.
     */
    private IndexDetailPageBean.DataBean dataBean;
    private CustomDialog mDialog;
    private String contentId;
    private String pubTime;
    private List<DisplayDatas> aboutList = new ArrayList<>();
    /**
     * Filled on the first image tap and kept after that, so the image viewer gets the same gallery
     * on every later tap.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * The order matters: initView must create the views and adapters before initData fills them
     * from the bean.
     */
    public DetailVideoView(Activity mContext, IndexDetailPageBean.DataBean dataBeanOne, String detailId, String pubTime) {
        super(mContext);
        this.dataBean = dataBeanOne;
        this.contentId = detailId;
        this.pubTime = pubTime;
        initView();
        initData();
    }

    private void initView() {
        // rootView and mContext are inherited from BaseView; getView returns this inflated tree to
        // the host.
        rootView = View.inflate(mContext, R.layout.layout_detailvideo_view, null);
        verRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verRefresh);
        // BOTH turns on pull-down refresh and pull-up loading, and these go to onRefresh and
        // onUpLoad below.
        verRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // This only re-renders the bean already held and makes no network call; it also
                // puts the first comment page back in place of any older pages that were appended.
                initData();
                if (!newsCommentsList.isEmpty()) {
                    // Resets the paging cursor to the oldest comment now listed, so the next
                    // pull-up asks for comments older than that one.
                    minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
                }
                // Ends the spinner at once, since the refresh above runs synchronously.
                verRefresh.setRefreshing(false);
            }

            @Override
            public void onUpLoad() {
                // Paging relies on minTime, which is set after a refresh and after a non-empty
                // page arrives in moreComment.
                moreComment();
            }
        });


        ivNewsCommentRv = (RecyclerView) rootView.findViewById(R.id.newsCommentRv);
        // The comment list is set to vertical without its own scrolling, so it grows inside the
        // outer refresh container instead of scrolling apart from it.
        MethodBean.setRvVerticalNoScroll(ivNewsCommentRv, mContext);
        TextView tvReportArticle = (TextView) rootView.findViewById(R.id.tvReportArticle);
        MethodBean_2.setTextViewSize_18(tvReportArticle);
        tvReportArticle.setOnClickListener(this);
        tvSourceFrom = (TextView) rootView.findViewById(R.id.tvSourceFrom);
        MethodBean_2.setTextViewSize_18(tvSourceFrom);
        tvSourceFrom.setOnClickListener(this);


        ivUserHead = (NaImageView) rootView.findViewById(R.id.ivDetailUserHead);
        ivUserHead.setOnClickListener(this);
        tvDetailTitle = (TextView) rootView.findViewById(R.id.tvDetailTitle);
        MethodBean_2.setTextViewSize_46(tvDetailTitle);
        tvUserName = (TextView) rootView.findViewById(R.id.tvDetailUserName);
        tvDetailPubtime = (TextView) rootView.findViewById(R.id.tvDetailPubdate);
        ivAttention = (NaImageView) rootView.findViewById(R.id.ivDetailAttetion);
        ivAttention.setOnClickListener(this);

        rvDetailPostContent = (RecyclerView) rootView.findViewById(R.id.rvDetailPostContent);
        MethodBean.setRvVerticalNoScroll(rvDetailPostContent, mContext);

        rlNewestCommentNotData = (RelativeLayout) rootView.findViewById(R.id.rlDetailPostNotComment);
        rlNewestCommentHaveData = (RelativeLayout) rootView.findViewById(R.id.rlNewestCommentHaveData);

        // Must run after newsCommentsRv and rvDetailPostContent have been found above, because it
        // sets adapters on both of them.
        initAllAdapter();

        flowLayout = (XCFlowLayout) rootView.findViewById(R.id.flDetail);
        rvDetailLikeUser = (RecyclerView) rootView.findViewById(R.id.rvDetailLikeUser);
        // The liking users' avatars are laid out as a grid of 7 columns.
        MethodBean.setRvGridLayout(rvDetailLikeUser, mContext, 7);
        tvVerticalLine = (TextView) rootView.findViewById(R.id.tvVerticalLine);
        MethodBean.setViewMarginWithRelative(true, tvVerticalLine, 0, 0, style_2.detailpost_54, 0, style_2.detailpost_60, 0);
        tvNoLikeUser = (TextView) rootView.findViewById(R.id.tvNoLikeUser);

        llReportArticle = (LinearLayout) rootView.findViewById(R.id.llReportArticle);
        llReportArticle.setOnClickListener(this);

        rlDetailLike = (RelativeLayout) rootView.findViewById(R.id.rlDetailLike);
        ivDetailLike = (ImageView) rootView.findViewById(R.id.ivDetailLike);
        tvDetailLike = (TextView) rootView.findViewById(R.id.tvDetailLike);
        MethodBean_2.setTextViewSize_22(tvDetailLike);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlDetailLike, style_2.detailpost_180, style_2.detailpost_70);
        rlDetailLike.setOnClickListener(this);

        lvAttentionCircle = (CustomListView) rootView.findViewById(R.id.rvAttentionCircle);

        tvNewCommentTitle = (TextView) rootView.findViewById(R.id.newsComment_title);
        // This title is set in code, which replaces whatever text the layout gives it.
        tvNewCommentTitle.setText("最新评论");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDetailUserHead:
                // Each step of the chain is checked because headList and its user may be missing
                // from the server data; a tap then does nothing.
                if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getUser() != null) {
                    PersonalPageActivity.lauch(mContext, dataBean.getHeadList().getUser().getUserId());
                }
                break;
            case R.id.ivDetailAttetion:
                if (UserDataManager.isLogin()) {
                    if (dataBean != null && dataBean.getHeadList() != null && dataBean.getHeadList().getUser() != null) {
                        // The current isFlow goes to operationMethod, which uses it to decide
                        // whether this tap follows or unfollows.
                        operationMethod(201, dataBean.getHeadList().getUser().getUserId(), dataBean.getHeadList().getUser().getIsFlow());
                    } else return;
                } else {
                    // A user who is not logged in only gets the login prompt, and no request is
                    // sent.
                    OperationManagementTools.noticeLogin(mContext);
                }
                break;


            case R.id.tvReportArticle:
            // Both the text and the row around it open the same menu of four categories, anchored
            // at the row whatever was tapped.
            case R.id.llReportArticle:

                List<String> reportList = new ArrayList<>();
                reportList.add("色情");
                reportList.add("广告、推销");
                reportList.add("不友善");
                reportList.add("其他");

                IndexLayoutCreaterManager.showPopupWindow(mContext, reportList, llReportArticle, 1);
                break;
            case R.id.rlDetailLike:
                // No like request is sent without a detail id; in that case even the login prompt
                // is skipped.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getDetailId())) {
                    if (UserDataManager.isLogin()) {
                        OperationManagementTools.clickLike(mContext, dataBean.getDetailId(), pubTime, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String t) {
                                // The list and the counter change only after the server confirms
                                // the like, which keeps the local state in step with the stored
                                // like.
                                updateLikeList();
                            }

                            @Override
                            public void onFailed(String result) {
                                showToast("操作失败");
                            }
                        });

                    } else {
                        OperationManagementTools.noticeLogin(mContext);
                    }
                }
                break;
        }
    }

    /**
     * The follow flag is turned into a boolean for the request; when it succeeds, changeViewStatus
     * flips the local flag to match.
     */
    private void operationMethod(int operationType, String userId, int isFlow) {
        OperationManagementTools.userFarouriteAction(mContext, userId, operationType, isFlow == 1,
                new ActionCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        changeViewStatus();
                    }

                    @Override
                    public void onFailed(String result) {
                        // On failure the server's message is shown, and the flag and the icon stay
                        // as they were.
                        showToast(result);
                    }
                }
        );
    }

    //改变关注的图标显示以及关注的逻辑
    private void changeViewStatus() {
        // headList and user are not checked again here, because operationMethod is only called
        // after onClick has checked both.
        if (dataBean.getHeadList().getUser().getIsFlow() == 1) {
            dataBean.getHeadList().getUser().setIsFlow(0);
            // The icon follows the rule in notiftyHeader: attention1_red means followed and
            // attention_red means not followed.
            ivAttention.loadImageQuickly("", R.drawable.attention_red);
        } else {
            dataBean.getHeadList().getUser().setIsFlow(1);
            ivAttention.loadImageQuickly("", R.drawable.attention1_red);
        }
    }

    /**
     * Mirrors a confirmed like toggle on the client. For example, when isLike is 1 and likeCount
     * is 3, the call sets isLike to 0, sets the count to 2 and removes the current user's avatar.
     */
    private void updateLikeList() {
        int index = -1;
        // The current user's id, name and avatar come from the cached login data, and mContext
        // must be a BaseActivity for this cast.
        PersonDataBean dataBean1 = UserDataManager.getInstance().getUserData((BaseActivity) mContext);
        if (dataBean.getHeadList().getIsLike() == 1) {
            //取消点赞
            dataBean.getHeadList().setIsLike(0);
            //点赞数量减一
            dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() - 1);
            // The search and the removal both run over likeUserList, which also holds avatars
            // added locally in this session.
            for (int i = 0; i < likeUserList.size(); i++) {
                if (likeUserList.get(i).getUserId().equals(dataBean1.getUserId())) {
                    index = i;
                    break;
                }
            }
            // If the user's avatar is not in the list, the count still goes down, but the list
            // stays as it was.
            if (index >= 0) {
                likeUserList.remove(index);
            }
        } else {
            //点赞
            dataBean.getHeadList().setIsLike(1);
            dataBean.getHeadList().setLikeCount(dataBean.getHeadList().getLikeCount() + 1);
            UserBean bean = new UserBean();
            bean.setUserId(dataBean1.getUserId());
            bean.setNickName(dataBean1.getNickName());
            bean.setHeadImageUrl(dataBean1.getHeadImageUrl());
            // The new avatar is appended to the end of the list and not put at the front.
            likeUserList.add(bean);
        }
        // This must run after the count changes, because setTextLike reads likeCount to choose
        // between the avatar grid and the empty-state text.
        setTextLike();
        likeUserAdapter.notifyDataSetChanged();
    }


    private void initData() {
        // With no bean nothing is drawn, so the views keep their layout defaults or whatever was
        // drawn before.
        if (dataBean == null) return;
        notiftyHeader();
        notiftyContentAdapter();
        initLikePart();
        notiftyCommentAdapter();
    }

    /**
     * Copies the first page of comments into the shared list. When the bean has none, it shows the
     * empty placeholder and hides the list, without clearing that list.
     */
    private void notiftyCommentAdapter() {
        //最新评论
        if (dataBean.getNewCommentsList() != null && dataBean.getNewCommentsList().size() > 0) {
            ivNewsCommentRv.setVisibility(View.VISIBLE);
            rlNewestCommentNotData.setVisibility(View.GONE);
            newsCommentsList.clear();
            newsCommentsList.addAll(dataBean.getNewCommentsList());
            newCommentsAdapter.notifyDataSetChanged();
        } else {
            rlNewestCommentNotData.setVisibility(View.VISIBLE);
            ivNewsCommentRv.setVisibility(View.GONE);
        }
    }

    /**
     * When the bean has no content blocks, the previous contents and the adapter are left as they
     * were.
     */
    private void notiftyContentAdapter() {
        if (dataBean.getContentDatas() != null && dataBean.getContentDatas().size() > 0) {
            contentBeanList.clear();
            contentBeanList.addAll(dataBean.getContentDatas());
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Ends this view's own spinner in addition to what the base class does, because BaseView
        // does not hold a reference to verRefresh.
        verRefresh.setRefreshing(false);
    }

    /**
     * Each header field is written only when its value is not empty, so an empty value leaves the
     * earlier or default text in place. The source name is shown even when the user block is
     * missing.
     */
    private void notiftyHeader() {
        if (dataBean.getHeadList() != null) {
            if (dataBean.getHeadList().getUser() != null) {
                if (!TextUtils.isEmpty(dataBean.getHeadList().getUser().getHeadImageUrl())) {
                    ivUserHead.loadRoundImageQuickly(dataBean.getHeadList().getUser().getHeadImageUrl(), R.drawable.default_head);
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
                    ivAttention.loadImageQuickly("", R.drawable.attention1_red);
                } else {
                    ivAttention.loadImageQuickly("", R.drawable.attention_red);
                }
            }
            if (!TextUtils.isEmpty(dataBean.getHeadList().getSrcName())) {
                tvSourceFrom.setText(dataBean.getHeadList().getSrcName());
            }
        }

    }

    private void initAllAdapter() {
        // Content blocks are rendered by the shared factory with the value 32 and a share listener
        // that does nothing.
        contentAdapter = IndexLayoutCreaterManager.getInstance().getDetailPostContentAdapter(mContext, contentBeanList, 32, new ShareListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rvDetailPostContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 1 blocks and blocks that failed to load are only re-bound, so a tap on a
                // failed image starts another load attempt and does not open the viewer.
                if (contentBeanList.get(position).getType() == 1 || !contentBeanList.get(position).isLoadSuccess()) {//判断是否加载成功
                    contentAdapter.notifyItemChanged(position);
                    return;
                }
                switch (contentBeanList.get(position).getType()) {
                    case 2:
                    case 3:
                        // The gallery is built lazily from every block of type 2 or 3, in list
                        // order. For example, content types 1, 2, 3, 2 give a gallery of three
                        // big-image URLs.
                        if (imageList.size() == 0) {
                            for (int i = 0; i < contentBeanList.size(); i++) {
                                if (contentBeanList.get(i).getType() == 2 || contentBeanList.get(i).getType() == 3) {
                                    imageList.add(contentBeanList.get(i).getBigImageUrl());
                                }
                            }
                        }
                        // Opens the viewer at the tapped image's URL, with the whole gallery so
                        // the user can swipe between images.
                        ImageActivity.lauch(mContext, contentBeanList.get(position).getBigImageUrl(), imageList);
                        break;
                }
            }
        });

        // The comment adapter gets the post id and publish time for its own reply actions, and the
        // value 2 is passed as the factory expects.
        newCommentsAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(mContext, newsCommentsList, contentId, pubTime, 2);
        ivNewsCommentRv.setAdapter(newCommentsAdapter);
    }


    /**
     * Used when fresh detail data arrives from outside the view; it re-renders every section from
     * the new bean.
     */
    public void updateData(IndexDetailPageBean.DataBean dataBean) {
        this.dataBean = dataBean;
        initData();
    }

    private void initLikePart() {
        if (dataBean.getHeadList() != null) {
            //精选话题
            if (page == 1) {
                // Removes earlier tag views so that a re-render does not add the same tags twice.
                flowLayout.removeAllViews();
            }
            if (dataBean.getHeadList().getTags() != null) {
                // Each tag chip has a fixed height of 65 px and a 20 px gap to its right.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 65);
                layoutParams.rightMargin = 20;
                for (int i = 0; i < dataBean.getHeadList().getTags().size(); i++) {
                    View view = View.inflate(mContext, R.layout.detail_tab, null);
                    final TextView view1 = (TextView) view.findViewById(R.id.tvDetailTab);
                    view1.setText(dataBean.getHeadList().getTags().get(i));
                    MethodBean_2.setTextViewSize_20(view1);
                    final int temp = i;
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is read again from dataBean by its index when tapped, so
                            // after updateData a chip opens the search for the tag at that index
                            // in the newer bean.
                            SearchActivity.lauch(mContext, dataBean.getHeadList().getTags().get(temp));
                        }
                    });
                    flowLayout.addView(view, layoutParams);
                }

                ViewGroup.LayoutParams layoutParams1 = flowLayout.getLayoutParams();
                // The height is set from the number of wrapped lines, 45 px per line; for example,
                // tags that wrap over 3 lines make the layout 135 px tall.
                layoutParams1.height = flowLayout.getLines() * 45;
                flowLayout.setLayoutParams(layoutParams1);
            }
            //赞头像
            if (likeUserList == null) {
                likeUserList = new ArrayList<>();
            }
            likeUserList.clear();
            // The avatar list is rebuilt from the server data each time, which drops any local
            // changes made by updateLikeList.
            likeUserList.addAll(dataBean.getHeadList().getLikeUsers());
            if (likeUserAdapter == null) {
                // The adapter is created once and keeps a reference to likeUserList, so later
                // passes only need a notify.
                likeUserAdapter = new LikeUserAdapter(mContext, likeUserList);
                rvDetailLikeUser.setAdapter(likeUserAdapter);
            } else {
                likeUserAdapter.notifyDataSetChanged();
            }
            //发布者写的圈子adapter
            if (communityBeanList == null) {
                communityBeanList = new ArrayList<>();
            }

            communityBeanList.clear();
            // The author's circles are refreshed in the same way; with an empty list no adapter is
            // created, and an existing one is not notified.
            communityBeanList.addAll(dataBean.getHeadList().getCommunityList());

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
        }
    }

    /**
     * Styles the like button from isLike and shows the avatar grid or the no-likes text from
     * likeCount.
     */
    private void setTextLike() {
        //是否点赞
        switch (dataBean.getHeadList().getIsLike()) {
            // Only the values 0 and 1 are handled; any other value leaves the button with its
            // previous style.
            case 0:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_like));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;

            case 1:
                ivDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_already_like));
                rlDetailLike.setBackground(ContextCompat.getDrawable(mContext, R.drawable.detail_alreadhy_like_radius_bg));
                tvDetailLike.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                break;
        }
        //判断是否有点赞
        tvDetailLike.setText(dataBean.getHeadList().getLikeCount() + "");
        // A count of zero hides the grid and the divider and shows the no-likes text; any other
        // count, even a negative one, shows the grid.
        if (dataBean.getHeadList().getLikeCount() == 0) {
            rvDetailLikeUser.setVisibility(View.GONE);
            tvVerticalLine.setVisibility(View.GONE);
            tvNoLikeUser.setVisibility(View.VISIBLE);
        } else {
            rvDetailLikeUser.setVisibility(View.VISIBLE);
            tvVerticalLine.setVisibility(View.VISIBLE);
            tvNoLikeUser.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a comment the user just posted at the top of the list and switches the section from the
     * placeholder to the list.
     */
    public void setNewList(IndexDetailComent coment) {
        if (newsCommentsList != null && newCommentsAdapter != null) {
            newsCommentsList.add(0, coment);
            newCommentsAdapter.notifyDataSetChanged();
            rlNewestCommentNotData.setVisibility(View.GONE);
            ivNewsCommentRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多评论
     */
    private void moreComment() {
        // Asks for comments older than minTime, with contentId and pubTime naming the post, and
        // passes the value 5 as the request expects.
        NetWorkFactory_2.getMoreDetailData(mContext, 5, contentId, pubTime, minTime, new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> result) {
                // The spinner is stopped first, so it ends whether or not the page brought any
                // comments.
                closeRefresh();
                boolean haveData = false;
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    haveData = true;
                }
                if (haveData) {
                    newsCommentsList.addAll(result.getData());
                    newCommentsAdapter.notifyDataSetChanged();
                    // Moves the cursor to the oldest comment that arrived, so the next pull-up
                    // continues from there and does not fetch the same page again.
                    minTime = newsCommentsList.get(newsCommentsList.size() - 1).getPostdate();
                } else {
                    // An empty or missing page leaves the list and minTime as they are and only
                    // shows a toast.
                    showToast("暂无更多数据");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request only stops the spinner; minTime stays as it was, so pulling up
                // again retries the same page.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> result) {
                // Returning false means no cached result is used in place of the network response.
                return false;
            }
        });
    }

    /**
     * Adds one to the reply count of every comment whose id matches, with no early exit, and
     * redraws only those rows.
     */
    public void refreshCommentList(String id) {
        for (int i = 0; i < newsCommentsList.size(); i++) {
            if (newsCommentsList.get(i).getId().equals(id)) {
                newsCommentsList.get(i).setAnswerCount(newsCommentsList.get(i).getAnswerCount() + 1);
                newCommentsAdapter.notifyItemChanged(i);
            }
        }
    }
}
