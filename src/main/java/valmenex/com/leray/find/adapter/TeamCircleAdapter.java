/*
 * Shows a team circle screen as one RecyclerView list with three kinds of row, chosen by each page
 * bean's display type: 1 is the circle header, 2 is a post, 3 is an empty placeholder. The adapter
 * holds two lists. The isAll flag decides which one every count, type, bind and placeholder call
 * reads, so setAll changes what is shown once the RecyclerView asks the adapter again. One header
 * View is inflated once and filled once, guarded by hasSetHeader. Post rows are filled again on
 * every bind, including a picture grid of one to six cells. Clicks pass through one listener per
 * holder, chosen by row kind and view id, and call back into TeamCircleActivity for sorting and
 * tab changes and into OperationManagementTools for likes, follows, sharing and navigation.
 */
package valmenex.com.leray.find.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.circle.TeamCirclePageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import valmenex.com.leray.find.activity.TeamCircleActivity;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class TeamCircleAdapter extends RecyclerView.Adapter<TeamCircleAdapter.TeamCircleViewHolder> {
    /**
     * isAll selects allList when true and goodList when false, for every count, type, bind and
     * empty-row call. hasSetHeader is set by the header bind, and while it is true later header
     * binds return at once, until setHasSetHeader(false) clears it.
     */
    private boolean isAll = true, hasSetHeader = false;
    /**
     * The header View is cached here. onCreateViewHolder inflates it on the first type-1 request
     * and hands the same instance to every later header holder. Its measured height also sizes the
     * empty row.
     */
    private View headerView = null;
    private TeamCircleActivity mContext;
    /**
     * Created on first use with display type 3. It is kept as a single instance so that the
     * contains and remove calls in the empty helpers always look for the same object in either
     * list.
     */
    private TeamCirclePageBean emptyBean = null;                //空的分页数据
    /**
     * Shared size table from StyleNumbers. The picture-grid methods read the cell edge
     * someImgWidth from it and turn the 8-unit gap into a real size through getRealSize.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * allList backs the all-posts tab and goodList the other tab. The constructor keeps the
     * caller's own list objects, so setEmpty and clearEmpty change the caller's lists directly.
     */
    private List<TeamCirclePageBean> allList, goodList;

    public TeamCircleAdapter(TeamCircleActivity mContext, List<TeamCirclePageBean> allList, List<TeamCirclePageBean> goodList) {
        this.mContext = mContext;
        this.allList = allList;
        this.goodList = goodList;
    }

    /**
     * Reopens the header for binding. Passing false makes the next type-1 bind fill the header
     * again, and initData then sets the flag back to true.
     */
    public void setHasSetHeader(boolean hasSetHeader) {
        this.hasSetHeader = hasSetHeader;
    }

    /**
     * Inserts the placeholder at index 1 of the current list, behind whatever row sits at index 0.
     * Example: a list holding only [header] becomes [header, empty]. An empty list is left alone,
     * because adding at index 1 needs at least one element. A repeated call adds nothing, because
     * the placeholder is already present.
     */
    public void setEmpty() {
        if(null == emptyBean) {
            emptyBean = new TeamCirclePageBean();
            emptyBean.setDisplayType(3);
        }
        if(isAll) {
            if(allList.size() > 0 && !allList.contains(emptyBean))
                allList.add(1, emptyBean);
        }
        else {
            if(goodList.size() > 0 && !goodList.contains(emptyBean))
                goodList.add(1, emptyBean);
        }
    }

    /**
     * Reports whether the placeholder is in the list that isAll currently selects. It returns
     * false before setEmpty has ever run, since no placeholder exists yet.
     */
    public boolean hasEmpty() {
        if(null == emptyBean)
            return false;
        if(isAll)
            return allList.contains(emptyBean);
        else
            return goodList.contains(emptyBean);
    }

    /**
     * Removes the placeholder from the current list only. If setAll switched lists after setEmpty,
     * the placeholder stays in the other list until that list is current again and this is called.
     */
    public void clearEmpty() {
        if(null == emptyBean)
            return;
        if(isAll) {
            if(allList.contains(emptyBean))
                allList.remove(emptyBean);
        }
        else {
            if(goodList.contains(emptyBean))
                goodList.remove(emptyBean);
        }
    }

    /**
     * Only flips the flag and notifies nothing. The visible rows change when the RecyclerView next
     * asks for counts, types and binds.
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    @NonNull
    @Override
    public TeamCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types match the page beans' display types: 1 is the header, 2 a post with a picture
        // grid, 3 the empty placeholder. Any other type leaves view null when the holder is built.
        View view = null;
        switch (viewType) {
            case 1:
                // Inflated once and reused, so all header holders share one View, and the content
                // bound into it stays there while the header scrolls out and back.
                if (null == headerView)
                    headerView = View.inflate(mContext, R.layout.teamcircle_activity_header, null);
                view = headerView;
                break;
            case 2:
                view = View.inflate(mContext, R.layout.circle_matchpic, null);
                break;
            case 3:
                view = View.inflate(mContext, R.layout.empty_teamcircle, null);
                break;
        }
        // The holder constructor uses viewType to decide which child views to look up, so the type
        // passed here must match the layout just inflated.
        return new TeamCircleViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamCircleViewHolder holder, int position) {
        // Takes the bean at this position from the list that isAll selects. It stores the bean on
        // the holder before initData, which reads mData to decide how to fill the row.
        if (null != holder) {
            if(isAll)
                holder.mData = allList.get(position);
            else
                holder.mData = goodList.get(position);
            holder.initData();
        }
    }

    @Override
    public int getItemCount() {
        // Count, type and bind all read isAll, so they agree with each other as long as the flag
        // is not flipped between the RecyclerView's queries.
        return isAll ? allList.size() : goodList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's display type is used as the view type, so only beans typed 1, 2 or 3 match a
        // layout in onCreateViewHolder.
        return isAll ? allList.get(position).getDisplayType() : goodList.get(position).getDisplayType();
    }

    /**
     * One holder class serves all three row kinds. The constructor fills only the fields its view
     * type needs, so fields for the other kinds stay null. initData switches on the bean's display
     * type and touches only the matching set.
     */
    class TeamCircleViewHolder extends RecyclerView.ViewHolder {
        //Common
        public TeamCirclePageBean mData;
        //EmptyLayout 显示空布局
        private RelativeLayout rlEmpty = null;
        /**
         * Used by each set*Img call as a temporary reference to the GIF badge of whichever cell is
         * being set up. It keeps no state between calls.
         */
        private TextView tvImgType;
        private TextView tvTabItemTitle;
        //SessionTop
        private TextView tvSelectRefresh, name, tvContent, tvArticleNum, tvFansNum,
                lineAll, lineGood, onNew, onTake;
        private NaImageView icon;
        public NaImageView headerBackGround;
        private LinearLayout llSftickArea;
        private RelativeLayout llTalents, rlSelectMenu;
        private RecyclerView rvTalents, rvStick;
        private ImageView ivSelectRefresh, ivAttent;

        //适配器们
        private BaseRecycleViewAdapter talentAdapter;
        private StickArticleAdapter stickAdapter;
        /**
         * Sort menu for the post list, built in the header branch of the constructor from
         * trigon_popuwindow. Its onNew and onTake entries send the chosen sort order back to the
         * activity.
         */
        private CustomPopupWindow popupWindow;

        private TextView address;
        /**
         * rlFishIndexGood is the like button. ivFishIndexGood and proFishIndexGood swap visibility
         * while a like request runs.
         */
        private RelativeLayout rlFishIndexGood;
        public NaImageView ivFishIndexGood;
        public ProgressBar proFishIndexGood;
        private LinearLayout llImage;
        //帖子标题，帖子内容，发贴时间，点赞数，回复数
        private TextView title, content, time, thumbsup, replies;

        //圈子详情实体类
        private AllCircleDetailListBean circleBean;
        /**
         * First display item of the bound post, set in initData. Click handlers and grid listeners
         * read this field when tapped, so they act on whatever post the holder shows at that
         * moment. It is null until a post has been bound, or after a bind that found no item.
         */
        private DisplayDatas itemBean;

        /**
         * Lists owned by the holder and handed to the talent and top-post adapters. initData
         * clears and refills them in place and then notifies, so the adapters keep the same list
         * instances.
         */
        private List<TeamCircleBean.TalentsBean> talentsList = new ArrayList<>();
        private List<TeamCircleBean.TopPostsBean.ListBean> stickList = new ArrayList<>();

        /**
         * Looks up and sizes only the views of the given view type and attaches their click
         * handlers. For the header it also builds the talent list, the top-post list and the sort
         * popup, once per holder.
         */
        @SuppressLint("ClickableViewAccessibility")
        public TeamCircleViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 1:
                    tvSelectRefresh = (TextView) itemView.findViewById(R.id.tvSelectRefresh);
                    MethodBean_2.setTextViewSize_24(tvSelectRefresh);
                    ivSelectRefresh = (ImageView) itemView.findViewById(R.id.ivSelectRefresh);
                    headerBackGround = (NaImageView) itemView.findViewById(R.id.layoutBackGround);
                    icon = (NaImageView) itemView.findViewById(R.id.ivTeamIcon);
                    ivAttent = (ImageView) itemView.findViewById(R.id.ivAttent);
                    // onItemClick is an instance field initializer. Java runs it after
                    // super(itemView) and before this switch, so the listener already exists when
                    // it is attached here.
                    ivAttent.setOnClickListener(onItemClick);
                    name = (TextView) itemView.findViewById(R.id.tvTeamName);
                    MethodBean_2.setTextViewSize_28(name);
                    tvContent = (TextView) itemView.findViewById(R.id.tvContent);
                    MethodBean_2.setTextViewSize_22(tvContent);
                    tvArticleNum = (TextView) itemView.findViewById(R.id.tvArticleNum);
                    MethodBean_2.setTextViewSize_20(tvArticleNum);
                    tvFansNum = (TextView) itemView.findViewById(R.id.tvFansNum);
                    MethodBean_2.setTextViewSize_20(tvFansNum);
                    llTalents = (RelativeLayout) itemView.findViewById(R.id.llTalents);
                    rvTalents = (RecyclerView) itemView.findViewById(R.id.rvTalents);
                    MethodBean_2.setTextViewSize_24((TextView) itemView.findViewById(R.id.tvTalents));
                    // Talent avatars scroll horizontally through MethodBean.setRvHorizontal.
                    MethodBean.setRvHorizontal(rvTalents, mContext);
                    // convert loads a round head image only when the URL is non-empty, with
                    // default_head as the fallback.
                    talentAdapter = new BaseRecycleViewAdapter<TeamCircleBean.TalentsBean>(mContext, R.layout.item_talents, talentsList) {
                        @Override
                        public void convert(BaseViewHolder holder, TeamCircleBean.TalentsBean item) {
                            if (!TextUtils.isEmpty(item.getHeadImageUrl()))
                                holder.setRoundImage(R.id.ivTalents, item.getHeadImageUrl(), R.drawable.default_head);
                        }
                    };
                    rvTalents.setAdapter(talentAdapter);
                    llSftickArea = (LinearLayout) itemView.findViewById(R.id.llStickArea);
                    rvStick = (RecyclerView) itemView.findViewById(R.id.rvStick);
                    MethodBean.setRvVerticalNoScroll(rvStick, mContext);
                    // Top posts are shown through StickArticleAdapter in a vertical list set up by
                    // setRvVerticalNoScroll, fed from stickList.
                    stickAdapter = new StickArticleAdapter(mContext, stickList);
                    rvStick.setAdapter(stickAdapter);

                    //全部与精华
                    RelativeLayout rlAll = (RelativeLayout) itemView.findViewById(R.id.rlAll);
                    // lineAll and lineGood are the underline markers of the two tabs. The rlAll
                    // and rlGood clicks swap their visibility.
                    lineAll = (TextView) itemView.findViewById(R.id.lineAllDynamic);
                    MethodBean_2.setTextViewSize_26((TextView) itemView.findViewById(R.id.tvAllDynamic));
                    rlAll.setOnClickListener(onItemClick);
                    RelativeLayout rlGood = (RelativeLayout) itemView.findViewById(R.id.rlGood);
                    lineGood = (TextView) itemView.findViewById(R.id.lineEssenceDynamic);
                    MethodBean_2.setTextViewSize_26((TextView) itemView.findViewById(R.id.tvEssenceDynamic));
                    rlGood.setOnClickListener(onItemClick);
                    rlSelectMenu = (RelativeLayout) itemView.findViewById(R.id.rlSelectMenu);
                    rlSelectMenu.setOnClickListener(onItemClick);

                    //PopupWindow的布局
                    View layoutView = View.inflate(mContext, R.layout.trigon_popuwindow, null);
                    // The popup layout is inflated apart from the header and sized from
                    // StyleNumbers. onNew and onTake are looked up in layoutView rather than
                    // itemView, because they exist only in the popup layout.
                    popupWindow = new CustomPopupWindow(layoutView, StyleNumbers.getInstance().live_style_240,
                            StyleNumbers.getInstance().index_169, true);
                    popupWindow.setOutSideDismiss(R.id.rlMainLayout);
                    onNew = (TextView) layoutView.findViewById(R.id.onNew);
                    MethodBean_2.setTextViewSize_22(onNew);
                    onNew.setOnClickListener(onItemClick);
                    onTake = (TextView) layoutView.findViewById(R.id.onTake);
                    MethodBean_2.setTextViewSize_22(onTake);
                    onTake.setOnClickListener(onItemClick);
                    break;
                case 2:
                    // In post rows the share strip rlHuati_share is hidden and the address line is
                    // shown.
                    RelativeLayout rlShare = (RelativeLayout) itemView.findViewById(R.id.rlHuati_share);
                    RelativeLayout rlBottom = (RelativeLayout) itemView.findViewById(R.id.rlBottomTab);
                    address = (TextView) itemView.findViewById(R.id.dynamic_address);
                    MethodBean_2.setTextViewSize_18(address);
                    rlShare.setVisibility(View.GONE);
                    address.setVisibility(View.VISIBLE);
                    llImage = (LinearLayout) itemView.findViewById(R.id.llImage);
                    icon = (NaImageView) itemView.findViewById(R.id.dynamic_icon);
                    name = (TextView) itemView.findViewById(R.id.dynamic_name);
                    MethodBean_2.setTextViewSize_24(name);
                    time = (TextView) itemView.findViewById(R.id.dynamic_time);
                    MethodBean_2.setTextViewSize_20(time);
                    title = (TextView) itemView.findViewById(R.id.dynamic_title);
                    MethodBean_2.setHeaderTextSize(title);
                    content = (TextView) itemView.findViewById(R.id.dynamic_content);
                    MethodBean_2.setCommentSize(content);
                    address = (TextView) itemView.findViewById(R.id.dynamic_address);
                    MethodBean_2.setTextViewSize_20(address);
                    thumbsup = (TextView) itemView.findViewById(R.id.dynamic_thumbsup);
                    MethodBean_2.setTextViewSize_20(thumbsup);
                    replies = (TextView) itemView.findViewById(R.id.dynamic_replies);
                    MethodBean_2.setTextViewSize_20(replies);
                    rlFishIndexGood = (RelativeLayout) itemView.findViewById(R.id.rlFishIndexGood);
                    ivFishIndexGood = (NaImageView) itemView.findViewById(R.id.ivFishIndexGood);
                    proFishIndexGood = (ProgressBar) itemView.findViewById(R.id.proFishIndexGood);
                    RelativeLayout shareLayout = (RelativeLayout) itemView.findViewById(R.id.dynamic_shareLayout);
                    RelativeLayout rlMainPic = (RelativeLayout) itemView.findViewById(R.id.rlMainPic);

                    // All five post click targets share onItemClick, which tells them apart by
                    // view id.
                    rlFishIndexGood.setOnClickListener(onItemClick);
                    icon.setOnClickListener(onItemClick);
                    name.setOnClickListener(onItemClick);
                    rlMainPic.setOnClickListener(onItemClick);
                    shareLayout.setOnClickListener(onItemClick);
                    break;
                case 3:
                    // The empty row takes the full screen width. Its height is the screen height
                    // minus the header's measured height; for example HEIGHT 1920 with a header
                    // measured at 800 gives 1120. If the header is missing or not yet measured,
                    // MethodBean.dip2px(mContext, 230) is subtracted instead, so 1920 - 690 = 1230
                    // when that call returns 690.
                    rlEmpty = (RelativeLayout) itemView.findViewById(R.id.team_empty);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlEmpty.getLayoutParams();
                    params.width = WxApplication.WIDTH;
                    int headerHeight = null == headerView ? 0 : headerView.getMeasuredHeight();
                    params.height = 0 == headerHeight ?
                            WxApplication.HEIGHT - MethodBean.dip2px(mContext, 230) : WxApplication.HEIGHT - headerHeight;
                    rlEmpty.setLayoutParams(params);
                    break;
            }
        }

        /**
         * Fills the holder from mData, which onBindViewHolder sets first. Each case handles one
         * display type and returns early when its guard fails, leaving the row as it was last
         * drawn.
         */
        public void initData() {
            switch (mData.getDisplayType()) {
                case 1:
                    // The header is bound only once. The adapter-level flag is set before any data
                    // is read, so even a header whose circle is null counts as bound until
                    // setHasSetHeader(false).
                    if(hasSetHeader)
                        return;
                    hasSetHeader = true;
                    TeamCircleBean data = mData.getHeaderData();
                    if (data.getCircle() != null) {
                            circleBean = data.getCircle();

                        // The background falls back to nodata and is center-cropped. The circle
                        // icon is drawn round, with default_head as the fallback.
                        headerBackGround.loadImageWithDefault(circleBean.getCircleBackground(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                        icon.loadRoundImageWithDefault(circleBean.getCirclePic(), R.drawable.default_head);

                        name.setText(circleBean.getCircleName());
                        tvContent.setText(circleBean.getIntroduction());
                        // Post and fan counts are shown as fixed Chinese labels followed by the
                        // raw values.
                        tvArticleNum.setText("帖子 : " + circleBean.getPostCount());
                        tvFansNum.setText("粉丝 : " + circleBean.getFollowCount());
                        // isFlow 1 means the user follows the circle and shows attention1_white;
                        // every other value shows attention_white. attOper uses the same rule
                        // after a follow toggle.
                        if (circleBean.getIsFlow() == 1)
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention1_white));
                        else
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_white));

                        // The talents block and the top-posts block are each hidden when their
                        // data is null or empty. Otherwise the holder's list is refilled and its
                        // adapter notified.
                        if (data.getTalents() != null && data.getTalents().size() > 0) {       //达人
                            llTalents.setVisibility(View.VISIBLE);
                            talentsList.clear();
                            talentsList.addAll(data.getTalents());
                            talentAdapter.notifyDataSetChanged();
                        } else
                            llTalents.setVisibility(View.GONE);

                        // Top posts are checked at three levels, the wrapper, its list and the
                        // list size, before the block is shown.
                        if (data.getTopPosts() != null && data.getTopPosts().getList() != null && data.getTopPosts().getList().size() > 0) {          //置顶推荐
                            llSftickArea.setVisibility(View.VISIBLE);
                            stickList.clear();
                            stickList.addAll(data.getTopPosts().getList());
                            stickAdapter.notifyDataSetChanged();
                        } else {
                            llSftickArea.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // Only the first entry of the bean's display data list is used for a post row.
                    // A null entry stores null in itemBean and ends the bind without touching the
                    // views.
                    itemBean = mData.getItemBean().getDisplayDatas().get(0);
                    if (null == itemBean)
                        return;
                    //头像，标题，地址，点赞数，回复数，图片个数，内容

                    if (itemBean.getUser() != null)
                        icon.loadRoundImageQuickly(itemBean.getUser().getHeadImageUrl(), R.drawable.default_head);
                    time.setText(itemBean.getPubTimeStr());
                    title.setText(itemBean.getTitle());
                    address.setText(itemBean.getSrcName());
                    // likeCount is turned into text by string concatenation, while getComments is
                    // passed straight to setText.
                    thumbsup.setText(itemBean.getLikeCount() + "");
                    replies.setText(itemBean.getComments());
                    // Text content goes through MethodBean_2.setLRTextView when present. Empty or
                    // null text hides the content view so no blank gap remains.
                    if (!TextUtils.isEmpty(itemBean.getContentTxt())) {
                        content.setVisibility(View.VISIBLE);
                        MethodBean_2.setLRTextView(itemBean.getContentTxt(), content);
                    } else
                        content.setVisibility(View.GONE);
                    // The nickname is updated only when a user is attached; otherwise the name
                    // view keeps what it last showed.
                    if (itemBean.getUser() != null)
                        name.setText(itemBean.getUser().getNickname());
                    // Grids from an earlier bind are removed first, because holders are reused and
                    // each set*Img call appends a fresh grid to llImage.
                    llImage.removeAllViews();
                    //判断当前动态有无图片
                    if (itemBean.getMediaList() != null && itemBean.getVideoCount() <= 0) {            //有图片
                        // A picture grid is built only when a media list exists and the post has
                        // no video; otherwise llImage is left empty with its visibility unchanged.
                        // The switch picks the layout by picture count. Any count above five uses
                        // set6Img, which shows only the first six.
                        llImage.setVisibility(View.VISIBLE);
                        switch (itemBean.getMediaList().size()) {
                            case 0:
                                llImage.setVisibility(View.GONE);
                                break;
                            case 1:
                                set1Img();
                                break;
                            case 2:
                                set2Img();
                                break;
                            case 3:
                                set3Img();
                                break;
                            case 4:
                                set4Img();
                                break;
                            case 5:
                                set5Img();
                                break;
                            default:
                                set6Img();
                                break;
                        }
                    }

                    // The like icon follows isFlow: 1 shows good_hover, any other value shows
                    // good. A successful like click updates isFlow and rebinds this row, so this
                    // branch redraws the new state.
                    if (itemBean.getIsFlow() == 1) {
                        ivFishIndexGood.loadImageWithDefault("", R.drawable.good_hover);
                    } else {
                        ivFishIndexGood.loadImageWithDefault("", R.drawable.good);
                    }

                    break;
                case 3:
                    // Recomputed on every bind, not only in the constructor, so that a header
                    // measured after this holder was created is taken into account.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlEmpty.getLayoutParams();
                    params.width = WxApplication.WIDTH;
                    int headerHeight = null == headerView ? 0 : headerView.getMeasuredHeight();
                    params.height = 0 == headerHeight ?
                            WxApplication.HEIGHT - MethodBean.dip2px(mContext, 230) : WxApplication.HEIGHT - headerHeight;
                    rlEmpty.setLayoutParams(params);
                    break;
            }
        }

        //以下是点击事件

        private View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getItemViewType here is the holder's own row kind. One listener body therefore
                // serves both header and post rows, choosing first by row kind and then by the
                // clicked view's id.
                switch (getItemViewType()) {
                    case 1:
                        switch (view.getId()) {
                            case R.id.ivAttent:
                                // Following needs a network connection. Without one only a toast
                                // is shown and no request is sent.
                                if (NetworkUtil.isNetworkAvailable(mContext))
                                    attOper();
                                else
                                    mContext.showToast("请检查网络...");
                                break;
                            // Tapping the menu toggles the sort popup, shown below rlSelectMenu.
                            case R.id.rlSelectMenu:
                                if (popupWindow.isShowing())
                                    popupWindow.dismiss();
                                else {
                                    popupWindow.showAsDropDown(rlSelectMenu);
                                }
                                break;
                            case R.id.onNew:
                                // The sort order goes into the static
                                // TeamCircleActivity.onUpDataType, 0 for the newest-posts label
                                // and 1 for the newest-replies label. It is set before
                                // refreshDynamic is called, and the label and popup are updated
                                // afterwards.
                                TeamCircleActivity.onUpDataType = 0;
                                mContext.refreshDynamic();
                                tvSelectRefresh.setText("按最新发表");
                                popupWindow.dismiss();
                                break;
                            case R.id.onTake:
                                TeamCircleActivity.onUpDataType = 1;
                                mContext.refreshDynamic();
                                tvSelectRefresh.setText("按最新回复");
                                popupWindow.dismiss();
                                break;
                            // Tab switch: selectDynamic gets 0 for the all tab and 1 for the
                            // other, and only the chosen tab's underline stays visible.
                            case R.id.rlAll:
                                mContext.selectDynamic(0);
                                lineAll.setVisibility(View.VISIBLE);
                                lineGood.setVisibility(View.INVISIBLE);
                                break;
                            case R.id.rlGood:
                                mContext.selectDynamic(1);
                                lineAll.setVisibility(View.INVISIBLE);
                                lineGood.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case 2:       //item 点击事件
                        // A post click before any bind, or after a bind that found no item, finds
                        // itemBean null and is ignored.
                        if (null == itemBean)
                            return;
                        switch (view.getId()) {
                            // Avatar and nickname both open the author's page, but only when a
                            // user with a non-empty id is attached.
                            case R.id.dynamic_icon:
                            case R.id.dynamic_name:
                                if (itemBean.getUser() != null && !TextUtils.isEmpty(itemBean.getUser().getUserId()))
                                    skipPersonalActivity();
                                break;
                            case R.id.rlMainPic:
                                // The main picture area opens the post detail, passing the post's
                                // publish time, its content id and the fixed value 4.
                                OperationManagementTools.skipDetailPostActivity(mContext, itemBean.getPubtime(), itemBean.getContentid(), 4);
                                break;
                            case R.id.dynamic_shareLayout:
                                // Share data is built from the title, the text content and the
                                // post's H5 page URL, which is passed in four of the six
                                // arguments. The popup's result callback does nothing.
                                Platform.ShareParams shareParams = OperationManagementTools.getShareParams(itemBean.getTitle(), itemBean.getH5ContentUrl(),
                                        itemBean.getH5ContentUrl(), itemBean.getContentTxt(), itemBean.getH5ContentUrl(), itemBean.getH5ContentUrl());
                                new CustorSharePopuView(mContext, shareParams).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                    @Override
                                    public void onBack(String json) {

                                    }
                                });
                                break;
                            case R.id.rlFishIndexGood:   //点赞，若果已经点赞则取消，否则点赞
                                // Liking requires a logged-in user; otherwise the account screen
                                // is opened instead.
                                if (UserDataManager.isLogin()) {
                                    // The icon is swapped for a progress bar while the request
                                    // runs, and both callbacks swap them back.
                                    ivFishIndexGood.setVisibility(View.GONE);
                                    proFishIndexGood.setVisibility(View.VISIBLE);
                                    // likeBean holds on to the post that was clicked. If the
                                    // holder is rebound before the callback runs, itemBean may
                                    // point at another post, so the callback must not read it.
                                    final DisplayDatas likeBean = itemBean;
                                    OperationManagementTools.clickLike(mContext, itemBean.getContentid(), itemBean.getPubtime(), "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String result) {
                                            ivFishIndexGood.setVisibility(View.VISIBLE);
                                            proFishIndexGood.setVisibility(View.GONE);
                                            // Toggles the local like state. isFlow 0 becomes 1
                                            // with the count raised by one; isFlow 1 becomes 0
                                            // with the count lowered by one. Example: isFlow 0
                                            // with 5 likes becomes isFlow 1 with 6 likes. Any
                                            // other isFlow value leaves both unchanged.
                                            switch (likeBean.getIsFlow()) {
                                                case 0:
                                                    likeBean.setIsFlow(1);
                                                    likeBean.setLikeCount(likeBean.getLikeCount() + 1);
                                                    thumbsup.setText(likeBean.getLikeCount() + "");
                                                    break;
                                                case 1:
                                                    likeBean.setIsFlow(0);
                                                    likeBean.setLikeCount(likeBean.getLikeCount() - 1);
                                                    thumbsup.setText(likeBean.getLikeCount() + "");
                                                    break;
                                            }
                                            // Rebinds the row so the like icon is redrawn from the
                                            // updated isFlow.
                                            notifyItemChanged(getAdapterPosition());
                                        }

                                        @Override
                                        public void onFailed(String message) {
                                            // On failure the icon is restored and the returned
                                            // message is shown; the like state is left as it was.
                                            proFishIndexGood.setVisibility(View.GONE);
                                            ivFishIndexGood.setVisibility(View.VISIBLE);
                                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else
                                    AccountActivity.lauch(mContext);
                                break;
                        }
                        break;
                }
            }

            //关注圈子
            private void attOper() {
                // Follow toggle. The request carries the circle id, the fixed type 202 and whether
                // the circle is followed now. A null circleBean means the header was never bound
                // with circle data, so only a toast is shown.
                if (null == circleBean) {
                    mContext.showToast("圈子Id为空.");
                    return;
                }
                OperationManagementTools.userFarouriteAction(mContext, circleBean.getCircleId(), 202, circleBean.getIsFlow() == 1, new ActionCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the state flips. A followed circle becomes isFlow 2 with the
                        // unfollowed icon, and anything else becomes 1 with the followed icon.
                        // Only 1 counts as followed, so 2 and 0 both read as not followed.
                        if (circleBean.getIsFlow() == 1) {
                            circleBean.setIsFlow(2);
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention_white));
                        } else {
                            ivAttent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.attention1_white));
                            circleBean.setIsFlow(1);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        mContext.showToast(message);
                    }
                });
            }
        };

        //跳转至个人详情页面
        private void skipPersonalActivity() {
            // Called only after the click branch has checked that a user with a non-empty id is
            // attached.
            PersonalPageActivity.lauch(mContext, itemBean.getUser().getUserId());
        }

        /**
         * Grid for six or more pictures: the first six media entries fill six cells of
         * item_image6. The list must hold at least six entries, which initData ensures by calling
         * this only in its default case.
         */
        private void set6Img() {
            //大于6张图，获取前面6张
            View view = View.inflate(mContext, R.layout.item_image6, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            // Each cell's GIF badge is visible when the small image URL contains ".gif" and
            // INVISIBLE otherwise, which keeps its space in the cell layout.
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            NaImageView imageView2 = (NaImageView) view.findViewById(R.id.ivImage2);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType2);
            if (itemBean.getMediaList().get(1).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            NaImageView imageView3 = (NaImageView) view.findViewById(R.id.ivImage3);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType3);
            if (itemBean.getMediaList().get(2).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            NaImageView imageView4 = (NaImageView) view.findViewById(R.id.ivImage4);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType4);
            if (itemBean.getMediaList().get(3).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl5 = (RelativeLayout) view.findViewById(R.id.rlImgView5);
            NaImageView imageView5 = (NaImageView) view.findViewById(R.id.ivImage5);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType5);
            if (itemBean.getMediaList().get(4).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl6 = (RelativeLayout) view.findViewById(R.id.rlImgView6);
            NaImageView imageView6 = (NaImageView) view.findViewById(R.id.ivImage6);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType6);
            if (itemBean.getMediaList().get(5).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            // Cells are squares of someImgWidth with an end margin of getRealSize(8). The first
            // three cells get this object before setMargins is called on it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));

            rl1.setLayoutParams(params);
            rl2.setLayoutParams(params);
            rl3.setLayoutParams(params);

            // A top margin of getRealSize(8) is set on the same params object before it is given
            // to cells four to six.
            params.setMargins(0, style.getRealSize(8), 0, 0);

            rl4.setLayoutParams(params);
            rl5.setLayoutParams(params);
            rl6.setLayoutParams(params);

            // The images inside the cells get their own RelativeLayout params of the same square
            // size, matching the type of their parent.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);

            imageView1.setLayoutParams(params2);
            imageView2.setLayoutParams(params2);
            imageView3.setLayoutParams(params2);
            imageView4.setLayoutParams(params2);
            imageView5.setLayoutParams(params2);
            imageView6.setLayoutParams(params2);

            // Thumbnails are loaded from each entry's small image URL.
            imageView1.loadImageWithInformation(itemBean.getMediaList().get(0).getLittleImg());
            imageView2.loadImageWithInformation(itemBean.getMediaList().get(1).getLittleImg());
            imageView3.loadImageWithInformation(itemBean.getMediaList().get(2).getLittleImg());
            imageView4.loadImageWithInformation(itemBean.getMediaList().get(3).getLittleImg());
            imageView5.loadImageWithInformation(itemBean.getMediaList().get(4).getLittleImg());
            imageView6.loadImageWithInformation(itemBean.getMediaList().get(5).getLittleImg());

            // Each cell opens the image viewer with its own media entry and the whole list,
            // reading itemBean at the moment it is tapped.
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            rl5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(4), itemBean.getMediaList());
                }
            });
            rl6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(5), itemBean.getMediaList());
                }
            });
            // The finished grid is appended to llImage, which initData emptied before choosing a
            // layout.
            llImage.addView(view);

        }

        /**
         * Five-picture grid from item_image5, built in the same order as set6Img: badges, square
         * cell params, image params, loads, then click handlers.
         */
        private void set5Img() {
            View view = View.inflate(mContext, R.layout.item_image5, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            NaImageView imageView2 = (NaImageView) view.findViewById(R.id.ivImage2);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType2);
            if (itemBean.getMediaList().get(1).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            NaImageView imageView3 = (NaImageView) view.findViewById(R.id.ivImage3);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType3);
            if (itemBean.getMediaList().get(2).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            NaImageView imageView4 = (NaImageView) view.findViewById(R.id.ivImage4);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType4);
            if (itemBean.getMediaList().get(3).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl5 = (RelativeLayout) view.findViewById(R.id.rlImgView5);
            NaImageView imageView5 = (NaImageView) view.findViewById(R.id.ivImage5);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType5);
            if (itemBean.getMediaList().get(4).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));

            rl1.setLayoutParams(params);
            rl2.setLayoutParams(params);
            rl3.setLayoutParams(params);

            // Cells four and five receive the params after this top margin has been set.
            params.setMargins(0, style.getRealSize(8), 0, 0);

            rl4.setLayoutParams(params);
            rl5.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);

            imageView1.setLayoutParams(params2);
            imageView2.setLayoutParams(params2);
            imageView3.setLayoutParams(params2);
            imageView4.setLayoutParams(params2);
            imageView5.setLayoutParams(params2);

            imageView1.loadImageWithInformation(itemBean.getMediaList().get(0).getLittleImg());
            imageView2.loadImageWithInformation(itemBean.getMediaList().get(1).getLittleImg());
            imageView3.loadImageWithInformation(itemBean.getMediaList().get(2).getLittleImg());
            imageView4.loadImageWithInformation(itemBean.getMediaList().get(3).getLittleImg());
            imageView5.loadImageWithInformation(itemBean.getMediaList().get(4).getLittleImg());

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            rl5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(4), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Four-picture grid from item_image4. Cells one and two get the params with only the end
         * margin; cells three and four get them after a top margin is set.
         */
        private void set4Img() {
            View view = View.inflate(mContext, R.layout.item_image4, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            NaImageView imageView2 = (NaImageView) view.findViewById(R.id.ivImage2);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType2);
            if (itemBean.getMediaList().get(1).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            NaImageView imageView3 = (NaImageView) view.findViewById(R.id.ivImage3);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType3);
            if (itemBean.getMediaList().get(2).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl4 = (RelativeLayout) view.findViewById(R.id.rlImgView4);
            NaImageView imageView4 = (NaImageView) view.findViewById(R.id.ivImage4);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType4);
            if (itemBean.getMediaList().get(3).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));

            rl1.setLayoutParams(params);
            rl2.setLayoutParams(params);

            params.setMargins(0, style.getRealSize(8), 0, 0);

            rl3.setLayoutParams(params);
            rl4.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);

            imageView1.setLayoutParams(params2);
            imageView2.setLayoutParams(params2);
            imageView3.setLayoutParams(params2);
            imageView4.setLayoutParams(params2);

            imageView1.loadImageWithInformation(itemBean.getMediaList().get(0).getLittleImg());
            imageView2.loadImageWithInformation(itemBean.getMediaList().get(1).getLittleImg());
            imageView3.loadImageWithInformation(itemBean.getMediaList().get(2).getLittleImg());
            imageView4.loadImageWithInformation(itemBean.getMediaList().get(3).getLittleImg());

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(3), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Three-picture grid from item_image3, with no top margin set.
         */
        private void set3Img() {
            View view = View.inflate(mContext, R.layout.item_image3, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            NaImageView imageView2 = (NaImageView) view.findViewById(R.id.ivImage2);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType2);
            if (itemBean.getMediaList().get(1).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            RelativeLayout rl3 = (RelativeLayout) view.findViewById(R.id.rlImgView3);
            NaImageView imageView3 = (NaImageView) view.findViewById(R.id.ivImage3);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType3);
            if (itemBean.getMediaList().get(2).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            rl3.setLayoutParams(params);
            params.setMarginEnd(style.getRealSize(8));
            rl1.setLayoutParams(params);
            rl2.setLayoutParams(params);
            // Each image gets a square RelativeLayout params object the size of its cell.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            imageView1.setLayoutParams(params2);
            imageView2.setLayoutParams(params2);
            imageView3.setLayoutParams(params2);

            imageView1.loadImageWithInformation(itemBean.getMediaList().get(0).getLittleImg());
            imageView2.loadImageWithInformation(itemBean.getMediaList().get(1).getLittleImg());
            imageView3.loadImageWithInformation(itemBean.getMediaList().get(2).getLittleImg());

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(2), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Two-picture grid from item_image2. Both cells share one square params object with the
         * end margin.
         */
        private void set2Img() {
            View view = View.inflate(mContext, R.layout.item_image2, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);
            RelativeLayout rl2 = (RelativeLayout) view.findViewById(R.id.rlImgView2);
            NaImageView imageView2 = (NaImageView) view.findViewById(R.id.ivImage2);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType2);
            if (itemBean.getMediaList().get(1).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rl1.setLayoutParams(params);
            rl2.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            imageView1.setLayoutParams(params2);
            imageView2.setLayoutParams(params2);

            imageView1.loadImageWithInformation(itemBean.getMediaList().get(0).getLittleImg());
            imageView2.loadImageWithInformation(itemBean.getMediaList().get(1).getLittleImg());
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(1), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Single picture: one wide cell instead of a square, loaded with loadImageWithDefault
         * rather than loadImageWithInformation.
         */
        private void set1Img() {
            View view = View.inflate(mContext, R.layout.item_image1, null);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.rlImgView1);
            NaImageView imageView1 = (NaImageView) view.findViewById(R.id.ivImage);
            tvImgType = (TextView) view.findViewById(R.id.tvImgType);
            if (itemBean.getMediaList().get(0).getLittleImg().contains(".gif"))
                tvImgType.setVisibility(View.VISIBLE);
            else
                tvImgType.setVisibility(View.INVISIBLE);

            // Size is derived from the screen width less 32. Width is (WIDTH - 32) / 1.5 cut to an
            // int, and height is (WIDTH - 32) / 2 in integer math. Example: WIDTH 1080 gives 1048
            // / 1.5 = 698.67, so 698 wide and 524 high, about 4:3.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) ((WxApplication.WIDTH - 32) / 1.5),
                    (WxApplication.WIDTH - 32) / 2);
            // The same params object is set on both the cell and its image, so both get the
            // computed size.
            rl1.setLayoutParams(params);
            imageView1.setLayoutParams(params);
            imageView1.loadImageWithDefault(itemBean.getMediaList().get(0).getLittleImg());
            // The tap reads itemBean when it happens and opens the image viewer at the first
            // entry, with the whole media list.
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToImageActivity(mContext, itemBean.getMediaList().get(0), itemBean.getMediaList());
                }
            });
            llImage.addView(view);
        }
    }
}
