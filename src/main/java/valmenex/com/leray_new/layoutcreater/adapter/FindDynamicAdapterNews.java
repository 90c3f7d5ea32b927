/*
 * Shows a feed of DisplayDatas posts, one circle_matchpic row per item. onBindViewHolder clears
 * the recycled row, stores the item in the holder's dataBean and calls initData. initData fills
 * the avatar, texts and counters and chooses between no images, one sized image and a nested grid
 * by media count. One click listener per holder routes taps by view id to like, profile, post
 * detail, image viewer or share. The listeners read dataBean when they fire, so they always act on
 * the item currently bound to that row.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.AddImgRvAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import valmenex.com.leray.view.CustomRecyclerNoScroll;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray.view.ImageLoadView;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class FindDynamicAdapterNews extends RecyclerView.Adapter<FindDynamicAdapterNews.MyViewHolder> {

    /**
     * Both are kept exactly as passed; the list is not copied, so callers that change it must
     * notify the adapter themselves.
     */
    private Context mContext;
    private List<DisplayDatas> mList;


    public FindDynamicAdapterNews(Context mContext, List<DisplayDatas> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the row root gets no layout params from the
        // RecyclerView parent at this point.
        View inflate = View.inflate(mContext, R.layout.circle_matchpic, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are reused, so the previous post's images and texts are blanked first; otherwise
        // they could show until initData overwrites them, or stay where initData sets nothing.
        holder.ivSingleImg.clear();
        holder.icon.clear();
        holder.name.setText("");
        holder.content.setText("");
        holder.time.setText("");
        holder.address.setText("");
        holder.thumbsup.setText("");
        holder.replies.setText("");
        // dataBean must be set before initData, and the listeners read this same field later when
        // tapped.
        holder.dataBean = mList.get(position);
        holder.initData();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageLoadView icon;
        private TextView name;
        private TextView title;
        private TextView content;
        private TextView address;
        private TextView time;
        private TextView thumbsup;
        private TextView replies;
        private RelativeLayout rlFishIndexGood;
        private ImageLoadView ivFishIndexGood;
        private ProgressBar proFishIndexGood;
        private ImageLoadView ivSingleImg;
        private TextView tvImgType;
        private RelativeLayout imgLayout, rlDymanicImgLayout;
        private RecyclerView rvImg;
        /**
         * Written only by onBindViewHolder; every listener in this holder reads it at event time.
         */
        public DisplayDatas dataBean;

        public MyViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Runs once per holder from the constructor. The onItemClick field initializer has already
         * run after super(), so the listener passed below is not null.
         */
        private void initView() {
            icon = (ImageLoadView) itemView.findViewById(R.id.dynamic_icon);
            name = (TextView) itemView.findViewById(R.id.dynamic_name);
            // This is the same view later stored in content; the local reference is only used to
            // attach the click listener.
            TextView tvCircleTopicContent2 = (TextView) itemView.findViewById(R.id.dynamic_content);
            tvCircleTopicContent2.setOnClickListener(onItemClick);
            time = (TextView) itemView.findViewById(R.id.dynamic_time);
            title = (TextView) itemView.findViewById(R.id.dynamic_title);
            content = (TextView) itemView.findViewById(R.id.dynamic_content);
            address = (TextView) itemView.findViewById(R.id.dynamic_address);
            thumbsup = (TextView) itemView.findViewById(R.id.dynamic_thumbsup);
            replies = (TextView) itemView.findViewById(R.id.dynamic_replies);
            rlFishIndexGood = (RelativeLayout) itemView.findViewById(R.id.rlFishIndexGood);
            ivFishIndexGood = (ImageLoadView) itemView.findViewById(R.id.ivFishIndexGood);
            proFishIndexGood = (ProgressBar) itemView.findViewById(R.id.proFishIndexGood);
            RelativeLayout share = (RelativeLayout) itemView.findViewById(R.id.dynamic_shareLayout);
            RelativeLayout main_pic = (RelativeLayout) itemView.findViewById(R.id.rlMainPic);
            imgLayout = (RelativeLayout) itemView.findViewById(R.id.dynamic_imgLayout);
            rlDymanicImgLayout = (RelativeLayout) itemView.findViewById(R.id.rlDymanicImgLayout);
            ivSingleImg = (ImageLoadView) itemView.findViewById(R.id.dynamic_imgIv);
            tvImgType = (TextView) itemView.findViewById(R.id.tvImgType);
            rvImg = (RecyclerView) itemView.findViewById(R.id.dynamic_imgRv);
            // The nested image grid gets a CustomRecyclerNoScroll built with 3, with scrolling
            // turned off so it does not compete with the feed's own scrolling.
            CustomRecyclerNoScroll customRecyclerNoScroll = new CustomRecyclerNoScroll(mContext, 3);
            customRecyclerNoScroll.setScrollEnabled(false);
            rvImg.setLayoutManager(customRecyclerNoScroll);
            rvImg.setHasFixedSize(true);
            // Only ACTION_UP is consumed, opening the post detail for the current dataBean. Down
            // and move events return false, so a tap anywhere on the multi-image grid acts as a
            // tap on the post.
            rvImg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            OperationManagementTools.skipDetailPostActivity(mContext, dataBean.getPubtime(), dataBean.getContentid(), 4);
                            return true;
                    }
                    return false;
                }
            });
            //点击赞
            rlFishIndexGood.setOnClickListener(onItemClick);
            //点击头像
            icon.setOnClickListener(onItemClick);
            //个人页面
            name.setOnClickListener(onItemClick);
            //详情页面
            main_pic.setOnClickListener(onItemClick);
            //图片详情
            ivSingleImg.setOnClickListener(onItemClick);
            //分享
            share.setOnClickListener(onItemClick);
        }

        public void initData() {
            // A missing user passes an empty URL with user_default as the fallback image.
            icon.loadImageWithDefault(dataBean.getUser() != null ? dataBean.getUser().getHeadImageUrl() : "", R.drawable.user_default);
            time.setText(dataBean.getPubTimeStr());
            title.setText(dataBean.getTitle());
            address.setText(dataBean.getSrcName());
            // The count is turned into a String because TextView.setText(int) would treat an int
            // as a string resource id.
            thumbsup.setText(dataBean.getLikeCount()+"");
            replies.setText(dataBean.getComments());
            // TextUtils.isEmpty is true for null as well as "", so posts without text hide the
            // content view entirely.
            if (!TextUtils.isEmpty(dataBean.getContentTxt())) {
                content.setVisibility(View.VISIBLE);
                MethodBean_2.setLRTextView(dataBean.getContentTxt(), content);
            } else {
                content.setVisibility(View.GONE);
            }

            // With no user the name stays as the empty string set in onBindViewHolder, so a
            // recycled row shows no stale name.
            if (dataBean.getUser() != null) {
                name.setText(dataBean.getUser().getNickname());
            }
            // Images appear only when a media list exists and the post has no video. Zero items
            // hide both image views, one item uses the single image, and two or more use the grid.
            if (dataBean.getMediaList() != null && dataBean.getVideoCount() <= 0) {
                imgLayout.setVisibility(View.VISIBLE);
                if (dataBean.getMediaList().size() == 0) { //设置隐藏
                    rvImg.setVisibility(View.GONE);
                    rlDymanicImgLayout.setVisibility(View.GONE);
                } else if (dataBean.getMediaList().size() == 1) {//设置单图
                    rvImg.setVisibility(View.GONE);
                    rlDymanicImgLayout.setVisibility(View.VISIBLE);
                    // Worked example: if WIDTH is 1080, layoutWidth is 1048.0, the box becomes
                    // (int)(1048 / 1.5) = 698 wide and 1048 / 2 = 524 high.
                    double layoutWidth = WxApplication.WIDTH - 32;
                    int layoutHeight = (WxApplication.WIDTH - 32) / 2;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (layoutWidth / 1.5), layoutHeight);
                    rlDymanicImgLayout.setLayoutParams(params);
                    // A first media item with isOurSource 2 gets the animated-image label.
                    if (dataBean.getMediaList().get(0).getIsOurSource() == 2) {
                        tvImgType.setText("动图");
                    }
                    ivSingleImg.loadDymanicSingleLowMemWithDefault(dataBean.getMediaList().get(0).getLittleImg(), R.drawable.nodata);
                } else if (dataBean.getMediaList().size() >= 2) {//多图
                    rvImg.setVisibility(View.VISIBLE);
                    rlDymanicImgLayout.setVisibility(View.GONE);
                    // A new AddImgRvAdapter over this post's media list is attached on each bind.
                    AddImgRvAdapter adapter = new AddImgRvAdapter(mContext, dataBean.getMediaList());
                    rvImg.setAdapter(adapter);
                }
            } else {
                imgLayout.setVisibility(View.GONE);
            }
            // isFlow 1 marks the post as liked and picks good_hover; any other value picks good.
            if (dataBean.getIsFlow() == 1) {
                ivFishIndexGood.loadImageWithDefault("", R.drawable.good_hover);
            } else {
                ivFishIndexGood.loadImageWithDefault("", R.drawable.good);
            }
        }

        private View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rlFishIndexGood://点赞
                        // Users who are not logged in are sent to the account screen and no like
                        // request is made.
                        if (!UserDataManager.isLogin()) {
                            AccountActivity.lauch(mContext);
                            return;
                        }
                        // The icon is swapped for the spinner while the request runs; both
                        // callbacks swap them back.
                        ivFishIndexGood.setVisibility(View.GONE);
                        proFishIndexGood.setVisibility(View.VISIBLE);

                        OperationManagementTools.clickLike(mContext, dataBean.getContentid(), dataBean.getPubtime(), "",
                                new ActionCallBack() {

                                    @Override
                                    public void onSuccess(String data) {
                                        ivFishIndexGood.setVisibility(View.VISIBLE);
                                        proFishIndexGood.setVisibility(View.GONE);

                                        // The local state is toggled after the server call
                                        // succeeds. Example: isFlow 0 with 5 likes becomes isFlow
                                        // 1 with 6, and isFlow 1 with 6 goes back to 0 with 5. Any
                                        // other isFlow value leaves the data unchanged.
                                        switch (dataBean.getIsFlow()) {
                                            case 0: //未点赞
                                                dataBean.setIsFlow(1);
                                                dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                                                thumbsup.setText(dataBean.getLikeCount()   + "");
                                                break;
                                            case 1: //已点赞
                                                dataBean.setIsFlow(0);
                                                dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                                                thumbsup.setText(dataBean.getLikeCount()  + "");
                                                break;
                                        }
                                        // Rebinds this row through onBindViewHolder and initData,
                                        // which redraws the like icon from the new isFlow.
                                        notifyItemChanged(getAdapterPosition());
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        proFishIndexGood.setVisibility(View.GONE);
                                        ivFishIndexGood.setVisibility(View.VISIBLE);
                                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    // Avatar and name both open the profile, but only when the post has a user
                    // with a non-empty id.
                    case R.id.dynamic_icon:
                    case R.id.dynamic_name:
                        //跳转个人详情
                        if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getUserId())) {
                            PersonalPageActivity.lauch(mContext, dataBean.getUser().getUserId());
                        }
                        break;
                    // Post text and main picture open the same detail screen with the same
                    // arguments as the grid's touch handler.
                    case R.id.dynamic_content:
                    case R.id.rlMainPic:
                        //跳转详情
                        OperationManagementTools.skipDetailPostActivity(mContext, dataBean.getPubtime(),
                                dataBean.getContentid(), 4);
                        break;

                    // The single image view is visible only when there is exactly one media item,
                    // so the viewer is opened with that item's big image as a one-entry list.
                    case R.id.dynamic_imgIv://图片详情
                        if (dataBean != null && dataBean.getMediaList() != null) {
                            ArrayList<String> mList = new ArrayList<>();
                            mList.add(dataBean.getMediaList().get(0).getBigImg());
                            OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0).getBigImg(),
                                    mList);
                        } else {
                            return;
                        }
                        break;

                    // The share thumbnail is the first media item's small image when there is any
                    // media, and the post icon URL otherwise. The H5 content URL fills three of
                    // the share parameters. The popup's callback shows whatever message it returns
                    // as a toast.
                    case R.id.dynamic_shareLayout://分享
                        Platform.ShareParams shareParams;
                        if (dataBean != null) {
                            shareParams = OperationManagementTools.getShareParams(
                                    dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(),
                                    dataBean.getH5ContentUrl(),
                                    dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
                            new CustorSharePopuView(mContext, shareParams).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {

                                @Override
                                public void onBack(String data) {
                                    Toast.makeText(mContext, data, Toast.LENGTH_SHORT).show();
                                }
                            });

                        } else {
                            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    }
}
