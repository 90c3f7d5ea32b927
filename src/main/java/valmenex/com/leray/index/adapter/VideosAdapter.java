/*
 * Binds a list of DisplayDatas items into rows that all use one layout, and the display type
 * passed at construction decides how each row's media area is filled. The adapter creates a
 * ViewHolder for each row, which sizes its views once, and initDatas fills them on every bind.
 * Type 15 loads a still image, and type 16 configures a StandardGSYVideoPlayer with a thumbnail,
 * playback callbacks and the first media entry's URL. Tapping a row opens the item, updates its
 * cached click state and rebinds that row. The player's share control builds share parameters from
 * the item currently bound.
 */
package valmenex.com.leray.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 视频adapter
 */
public class VideosAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. The adapter reads it but never changes it, so the caller owns it and must call
     * the notify methods after changing it.
     */
    private List<DisplayDatas> mData;
    private Context mContext;
    /**
     * Selects the row style. The holder constructor passes it to setItemReView and initDatas
     * switches on it. Only 15 and 16 are handled, and any other value leaves both media views
     * untouched.
     */
    private int mDisplayType;

    public VideosAdapter(Context mContext, List<DisplayDatas> bean, int mDisplayType) {
        this.mData = bean;
        this.mContext = mContext;
        this.mDisplayType = mDisplayType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. Inflating with a null parent means
        // the layout params from the XML root are not applied here.
        View mIndexBigVideoItem = View.inflate(parent.getContext(), R.layout.videotyle, null);
        return new ViewHolder(mIndexBigVideoItem, mContext);
    }

    /**
     * Binding is left entirely to the holder. The cast holds because onCreateViewHolder only ever
     * returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).initDatas(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * As an inner class it reads the adapter's mDisplayType and mContext directly. Its dataBean
     * stays null until the first initDatas, and onClick and shareMethoud both check for that.
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private DisplayDatas dataBean;
        private RelativeLayout rlImage;
        private RelativeLayout rlMain;
        private TextView title;
        private TextView tvReplay;
        private TextView tvName;
        private TextView tvVideoLength;
        private NaImageView ivReview;
        private TextView comment;
        private final StandardGSYVideoPlayer gsyVideoPlayer;
        private LinearLayout leftBottomTagVideo = null;//显示的标签

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
            title = itemView.findViewById(R.id.bigpic_title);

            tvVideoLength = itemView.findViewById(R.id.tv_video_length);
            MethodBean_2.setTextViewSize_20(tvVideoLength);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
            MethodBean_2.setTextViewSize_32(title);
            rlImage = itemView.findViewById(R.id.rlImgLayout);
            // Sizes the image area to the shorter screen side minus calWidth(52), so it fits in
            // either orientation. The 52 equals the two calWidth(26) values passed for rlMain
            // below, and the height comes from the shared StyleNumbers bigimage_height.
            MethodBean.setViewMarginWithRelative(true, rlImage, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);
            gsyVideoPlayer = itemView.findViewById(R.id.jcIndexBigVideo);
            tvName = itemView.findViewById(R.id.tvName);
            rlMain = itemView.findViewById(R.id.mainlayout);
            MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);
            comment = itemView.findViewById(R.id.new_comment);
            MethodBean_2.setTextViewSize_18(comment);
            tvReplay = itemView.findViewById(R.id.tvReplay);
            MethodBean_2.setTextViewSize_18(tvReplay);

            // The replay label starts hidden, and nothing in this adapter shows it again.
            tvReplay.setVisibility(View.INVISIBLE);
            tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));
            ivReview = itemView.findViewById(R.id.review);
            //点击和点赞小图标的适配
            MethodBean.setItemReView(ivReview, mDisplayType);
            leftBottomTagVideo = itemView.findViewById(R.id.tag_item_bigvideo);
            MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));

            // The whole row is the click target and is routed to onClick below.
            itemView.setOnClickListener(this);
        }

        /**
         * Runs on every bind of a possibly recycled holder, so any view it does not overwrite
         * keeps the previous item's contents. The cache save and click colour use the incoming
         * item before the dataBean field is replaced.
         */
        public void initDatas(DisplayDatas dataBean) {
            CacheManager.saveIndexItemModel(dataBean);
            //判断点击改变颜色
            OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
            this.dataBean = dataBean;
            //控件的显示
            if (this.dataBean.getUser() != null)
                tvName.setText(this.dataBean.getUser().getNickname());

            // This visibility is temporary. After the switch the length label is set to GONE and
            // shown again only when the first media entry has a non-empty time.
            tvVideoLength.setVisibility(View.VISIBLE);
            switch (mDisplayType) {
                case 15:
                    // Type 15 looks up the static image view on each bind and loads the item's
                    // icon URL into it.
                    NaImageView naImageView1 = (NaImageView) itemView.findViewById(R.id.ivBigImg);
                    naImageView1.setVisibility(View.VISIBLE);
                    naImageView1.loadImageWithInformation(this.dataBean.getIconUrl());
                    break;
                case 16:
                    // Type 16 wires the player's share control to shareMethoud. That method reads
                    // the dataBean field when clicked, so it shares whichever item is bound at
                    // that moment.
                    gsyVideoPlayer.setShareListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareMethoud();
                        }
                    });
                    gsyVideoPlayer.hideHeaderView();
                    // This local view named title is the thumbnail overlay handed to the player.
                    // Its scope ends with the switch, so the setText after the switch still
                    // updates the title TextView field.
                    View title = View.inflate(mContext, R.layout.videobg_view, null);
                    NaImageView display_image = (NaImageView) title.findViewById(R.id.ivVideobg);
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

                    gsyVideoPlayer.initUIState();

                    // None of these options reach the player until build(gsyVideoPlayer) is called
                    // at the end of the chain.
                    gsyVideoOption.setThumbImageView(title)
                            .setCacheWithPlay(false)
                            .setRotateViewAuto(false)
                            .setLockLand(true)
                            .setShowFullAnimation(true)
                            .setNeedLockFull(true)
                            .setPlayPosition(getAdapterPosition())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                // Taken together, prepare, stop, seek, resume, start, start-error
                                // and fullscreen entry all hide the length label, and only
                                // completion shows it again.
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    gsyVideoPlayer.hideHeaderView();
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    gsyVideoPlayer.hideHeaderView();
                                }

                                @Override
                                public void onClickStop(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onClickSeekbar(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                // Entering fullscreen shows the header, unmutes playback and sets
                                // the fullscreen player's title from the first callback argument,
                                // which this code expects to be a String. The cast of mContext
                                // requires that the adapter was built with an Activity.
                                @Override
                                public void onEnterFullscreen(String s, Object... objects) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                    gsyVideoPlayer.showHeaderView();
                                    super.onEnterFullscreen(s, objects);
                                    //全屏不静音
                                    GSYVideoManager.instance().setNeedMute(false);
                                    gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                // On completion the length label comes back and the bottom control
                                // bar is hidden.
                                @Override
                                public void onAutoComplete(String s, Object... objects) {
                                    tvVideoLength.setVisibility(View.VISIBLE);
                                    gsyVideoPlayer.getmBottomContainer().setVisibility(View.INVISIBLE);
                                    Log.e("GSYSampleCallBack", "onPrepared");

                                }

                                @Override
                                public void onClickResume(String s, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onClickStartIcon(String s, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onClickStartError(String s, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                            })
                            .build(gsyVideoPlayer);
                    gsyVideoPlayer.setVisibility(View.VISIBLE);


                    // The thumbnail shows the item's icon with the nodata drawable as a fallback,
                    // cropped to fill the view.
                    display_image.loadImageWithDefault(this.dataBean.getIconUrl(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
                    // The player gets a source only when the first media entry exists and is
                    // non-null. Otherwise it shows just the thumbnail.
                    if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0 && this.dataBean.getMediaList().get(0) != null) {
                        gsyVideoPlayer.setUp(this.dataBean.getMediaList().get(0).getVideoUrl(), true, this.dataBean.getTitle());
                    }
                    // Replaces the player's own fullscreen handling with a direct
                    // startWindowFullscreen call on this context.
                    gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gsyVideoPlayer.startWindowFullscreen(mContext,true,true);
                        }
                    });
                    break;
                default:
                    break;
            }

            title.setText(dataBean.getTitle());
            // A comment count of exactly "0" clears the view.
            if (!dataBean.getComments().equals("0")) {
                comment.setText(dataBean.getComments());
            } else {
                comment.setText("");
            }
            ivReview.setVisibility(View.VISIBLE);
            // Resetting the label to GONE on every bind means rows without media or without a time
            // never keep a recycled holder's duration text.
            tvVideoLength.setVisibility(View.GONE);


            // Only the first media entry supplies the duration. A non-empty time string such as
            // 03:15 is shown as it is.
            if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0) {
                String videoTime = this.dataBean.getMediaList().get(0).getVideoTime();
                //显示视频时长
                if (!TextUtils.isEmpty(videoTime)) {
                    tvVideoLength.setVisibility(View.VISIBLE);
                    tvVideoLength.setText(videoTime);
                }
            }
            //替换标签位置
            MethodBean.setIndexTags(leftBottomTagVideo, this.dataBean.getTags(), this.dataBean.getContentTag(), mContext);
        }

        /**
         * 分享
         */
        private void shareMethoud() {
            // With no bound item there is nothing to share, so a toast reports the error instead.
            if (dataBean != null) {
                String shareContent;
                // The share text prefers the content text and falls back to the title when that is
                // null or empty.
                if (TextUtils.isEmpty(dataBean.getContentTxt()))
                    shareContent = dataBean.getTitle();
                else shareContent = dataBean.getContentTxt();

                // The H5 content URL fills three of the link arguments. The image is the first
                // media entry's small image, or the icon URL when the media list is null or empty.
                cn.sharesdk.framework.Platform.ShareParams shareParams =
                        OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(),
                                dataBean.getH5ContentUrl(), shareContent, dataBean.getH5ContentUrl()
                                , dataBean.getMediaList() == null || dataBean.getMediaList().size() == 0 ?
                                        dataBean.getIconUrl() : dataBean.getMediaList().get(0).getLittleImg());

                // The popup is told whether the player is currently fullscreen in this Activity.
                // Its result callback shows the returned message as a toast, and dismissal does
                // nothing.
                CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, shareParams, GSYVideoManager.isFullState((Activity) mContext));
                sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String result) {
                        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                    }
                });
                sharePopuView.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                    @Override
                    public void onDissmiss() {
                    }
                });
            } else {
                Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind are ignored. Otherwise it opens the item, updates its
            // click status in the cache, and rebinds this row so initDatas reapplies the click
            // colour. It then stores the item with its act value.
            if (dataBean != null) {
                OperationManagementTools.jumpToView(mContext, dataBean);
                CacheManager.changeItemClickStatus(dataBean);
                int mPos = getAdapterPosition();
                VideosAdapter.this.notifyItemChanged(mPos);
                CacheManager.saveToSql(mContext, dataBean, dataBean.getAct());
            }
        }

    }

}
