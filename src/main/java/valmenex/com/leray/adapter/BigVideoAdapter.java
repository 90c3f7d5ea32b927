/*
 * Shows a list of DisplayDatas items as large cards in a RecyclerView, where each card is either
 * an inline video player or one big image, depending on the display type fixed at construction.
 * onCreateViewHolder inflates the card layout, and the inner holder sizes its views once.
 * onBindViewHolder hands the item at that position to the holder's initDatas, which fills the
 * title, comment count, video length and tags. Tapping a card passes the item to
 * OperationManagementTools.jumpToView, updates its click status in CacheManager and rebinds the
 * row, while the player's share button builds a share popup from the bound item.
 */
package valmenex.com.leray.adapter;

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
 * 封装大图类型adpater
 */

public class BigVideoAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private List<DisplayDatas> mData;
    private Context mContext;
    /**
     * Decides how every row is bound. 10 configures the video player, 7 shows a static image, and
     * any other value skips both. It is also passed to MethodBean.setItemReView for each holder.
     */
    private int mDisplayType;


    public BigVideoAdapter(Context mContext, List<DisplayDatas> mData, int dataType) {
        this.mData = mData;
        this.mContext = mContext;
        this.mDisplayType = dataType;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView adds the returned holder's view to the list
        // itself.
        View view = View.inflate(parent.getContext(), R.layout.bigvideolayout, null);
        ViewHolder viewHolder = new ViewHolder(view, mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        // There is no bounds or null check, so position must be below getItemCount and the list
        // entry must be non-null.
        viewholder.initDatas(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 内部ViewHolder类
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private NaImageView ivReview;
        private TextView title;
        private DisplayDatas dataBean;
        private TextView comment;
        private TextView tvReplay;
        private   LinearLayout leftBottomTagVideo =null;
        private TextView tvVideoLength;
        private RelativeLayout rlMain;
        private RelativeLayout rlImage;
        /*视频播放相关*/
        private final StandardGSYVideoPlayer gsyVideoPlayer;

        /**
         * Looks up each child view once and applies scaled text sizes and margins through the
         * MethodBean helpers. Being an inner class, the holder reads the adapter's mDisplayType
         * and mContext. It registers itself as the click listener for the whole row.
         */
        public ViewHolder(View view, Context context) {
            super(view, context);
            title = (TextView) view.findViewById(R.id.bigpic_title);
            tvVideoLength = (TextView) view.findViewById(R.id.tv_video_length);
            MethodBean_2.setTextViewSize_20(tvVideoLength);

            MethodBean.setViewMarginWithRelative(false,title,0,0,0,MethodBean.calWidth(26),
                    0,MethodBean.calWidth(26));
            MethodBean_2.setTextViewSize_32(title);
            rlImage = (RelativeLayout) view.findViewById(R.id.rlImgLayout);
            // The width is the smaller of WxApplication.WIDTH and HEIGHT minus calWidth(52). For
            // example, 1080 by 1920 and 1920 by 1080 both start from 1080, so the width is the
            // same in either orientation. The height comes from the shared StyleNumbers singleton.
            MethodBean.setViewMarginWithRelative(true,rlImage,Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)
                     - MethodBean.calWidth(52),
                   StyleNumbers.getInstance().bigimage_height,0,0,0,0);
            gsyVideoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.jcIndexBigVideo);
            rlMain = (RelativeLayout) view.findViewById(R.id.mainlayout);
            MethodBean.setViewMarginWithLinear(false,rlMain,0,0,MethodBean.calWidth(26),0,
            MethodBean.calWidth(26),0);
            //评论数
            comment = (TextView) view.findViewById(R.id.new_comment);
            MethodBean_2.setTextViewSize_18(comment);
            //已回复
            tvReplay = (TextView) view.findViewById(R.id.tvReplay);
            MethodBean_2.setTextViewSize_18(tvReplay);
             // Hidden but still takes up its space; nothing in this adapter makes it visible
             // again.
             tvReplay.setVisibility(View.INVISIBLE);
            tvReplay.setPadding(MethodBean.calWidth(8),MethodBean.calWidth(4),
                    MethodBean.calWidth(8),MethodBean.calWidth(4));
            ivReview = (NaImageView) view.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview,mDisplayType);
            leftBottomTagVideo = (LinearLayout) view.findViewById(R.id.tag_item_bigvideo);
            MethodBean.setViewMarginWithRelative(false,leftBottomTagVideo,0,0,0,MethodBean.calWidth(20),0,MethodBean.calWidth(20));
            view.setOnClickListener(this);
        }

        public void initDatas(DisplayDatas dataBean) {
            // Runs on every bind, before any view is filled, so each item shown is handed to
            // CacheManager.
            CacheManager.saveIndexItemModel(dataBean);
            // The title colour follows the item's click flag. onClick rebinds the row after
            // changing that status, so this line runs again with the new flag.
            OperationManagementTools.changeClickColor(mContext,dataBean.isCLick(), title);
            // Kept so that shareMethoud and onClick act on whichever item this recycled holder
            // bound last.
            this.dataBean = dataBean;
            tvVideoLength.setVisibility(View.VISIBLE);
            // Case 10 builds a fresh option set and applies it to the player on every bind; case 7
            // only loads the big image.
            switch (mDisplayType){
                case 10:
                    gsyVideoPlayer.setShareListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareMethoud();
                        }
                    });
                    // The header starts hidden in the list row; the callbacks below show it only
                    // on entering full screen and hide it again afterwards.
                    gsyVideoPlayer.hideHeaderView();
                    /*初始化配置项*/

                    View imageView =View.inflate(mContext,R.layout.videobg_view,null);
                    NaImageView ivVidiobg= (NaImageView) imageView.findViewById(R.id.ivVideobg);
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    gsyVideoPlayer.initUIState();

                    // The inflated videobg_view becomes the thumbnail. Caching while playing and
                    // automatic rotation are off, and landscape is locked in full screen. The play
                    // position ties playback to this row's adapter position.
                    gsyVideoOption.setThumbImageView(imageView)
                            .setCacheWithPlay(false)
                            .setRotateViewAuto(false)
                            .setLockLand(true)
                            .setShowFullAnimation(true)
                            .setNeedLockFull(true)
                            .setPlayPosition(getAdapterPosition())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    gsyVideoPlayer.showHeaderView();
                                    super.onEnterFullscreen(url, objects);
                                    // Turns sound on through the shared GSYVideoManager instance,
                                    // so full screen plays with audio.
                                    GSYVideoManager.instance().setNeedMute(false);//全屏不静音
                                    // Casts the first callback argument to String for the
                                    // full-screen title; any other type throws ClassCastException.
                                    gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    // Once playback is ready, the header and the duration label
                                    // are both hidden.
                                    gsyVideoPlayer.hideHeaderView();
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    gsyVideoPlayer.hideHeaderView();
                                }

                                // Stopping, seeking, resuming, pressing start or a start error all
                                // hide the duration label; only onAutoComplete shows it again.
                                @Override
                                public void onClickStop(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onClickSeekbar(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAutoComplete(String url, Object... objects) {
                                    // When playback finishes, the duration label returns and the
                                    // player's bottom control bar is hidden.
                                    tvVideoLength.setVisibility(View.VISIBLE);
                                  gsyVideoPlayer.getmBottomContainer().setVisibility(View.INVISIBLE);
                                    Log.e("GSYSampleCallBack","onPrepared");
                                }

                                @Override
                                public void onClickResume(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onClickStartIcon(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                 }

                                @Override
                                public void onClickStartError(String url, Object... objects) {
                                    tvVideoLength.setVisibility(View.INVISIBLE);
                                 }
                            }).build(gsyVideoPlayer);

                    gsyVideoPlayer.setVisibility(View.VISIBLE);

                    // Loads the item's icon into the thumbnail, centre-cropped, with nodata as the
                    // fallback drawable; the final 6 is passed to NaImageView as is.
                    ivVidiobg.loadImageWithDefault(dataBean.getIconUrl(),R.drawable.nodata,
                            ScalingUtils.ScaleType.CENTER_CROP,6);
                    // Needs a non-null, non-empty media list whose first entry is non-null;
                    // otherwise setUp is skipped and no URL is given on this bind. Only the first
                    // entry's video URL is used, with the item title as the player title.
                    if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0
                            && this.dataBean.getMediaList().get(0) != null){
                        gsyVideoPlayer.setUp(this.dataBean.getMediaList().get(0).getVideoUrl(), true,dataBean.getTitle());
                    }

                    //增加全屏按钮点击监听
                    gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gsyVideoPlayer.startWindowFullscreen(mContext,true,true);
                        }
                    });
                    break;

                case 7:
                    //普通样式
                    NaImageView ivBigImg = (NaImageView) itemView.findViewById(R.id.ivBigImg);
                    ivBigImg.setVisibility(View.VISIBLE);
                    ivBigImg.loadImageWithInformation(this.dataBean.getIconUrl());
                    break;
            }


            title.setText(dataBean.getTitle());
            // A "0" count clears the text. getComments must not be null.
            if (!dataBean.getComments().equals("0")) {
                comment.setText(dataBean.getComments());
            } else {
                comment.setText("");
            }

            ivReview.setVisibility(View.VISIBLE);
            // Reset to GONE on every bind, so a recycled row never keeps the previous item's
            // duration. It reappears only when the first media entry has a non-empty time string,
            // such as "03:12", which becomes the label text.
            tvVideoLength.setVisibility(View.GONE);

            if(this.dataBean.getMediaList()!=null && this.dataBean.getMediaList().size()>0){
                String pVideoLength=this.dataBean.getMediaList().get(0).getVideoTime();
                if(!TextUtils.isEmpty(pVideoLength)){
                    tvVideoLength.setVisibility(View.VISIBLE);
                    tvVideoLength.setText(pVideoLength);
                }
            }

            // Fills the bottom-left tag container from the item's tag list and content tag.
            MethodBean.setIndexTags(leftBottomTagVideo,this.dataBean.getTags(),this.dataBean.getContentTag(),mContext);

        }
        /**
         * 分享操作样式
         */
        private void shareMethoud(){
            // With no bound item, this only shows an error toast. Otherwise the share text falls
            // back to the title when getContentTxt is empty, and the H5 content URL fills three of
            // the share fields. The image is the first media entry's little image, or the icon URL
            // when the media list is null or empty.
            if (dataBean != null) {
                String contentText="";
                if(TextUtils.isEmpty(dataBean.getContentTxt())){
                    contentText=dataBean.getTitle();
                }else{
                    contentText= dataBean.getContentTxt();
                }
                Platform.ShareParams sp = OperationManagementTools.getShareParams
                        (dataBean.getTitle(), dataBean.getH5ContentUrl(),
                                dataBean.getH5ContentUrl(), contentText,
                                dataBean.getH5ContentUrl(), dataBean.getMediaList() == null ||
                                        dataBean.getMediaList().size() == 0 ? dataBean.getIconUrl() :
                                        dataBean.getMediaList().get(0).getLittleImg());
                // The popup is told whether the activity is in GSY full-screen state; mContext
                // must be an Activity or this cast throws.
                CustorSharePopuView custorShare = new CustorSharePopuView(mContext, sp, GSYVideoManager.isFullState((Activity) mContext));

                custorShare.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String msg) {
                        // Messages reported back by the popup are shown as short toasts.
                        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                    }
                });
                custorShare.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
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

            // Taps are ignored before the first bind. The steps run in this order: open the item,
            // update its click status, rebind this row so initDatas recolours the title, then
            // store the item with its act value through CacheManager.saveToSql.
            if (dataBean != null) {
                OperationManagementTools.jumpToView(mContext, dataBean);
                CacheManager.changeItemClickStatus(dataBean);
                int layoutPosition = getAdapterPosition();
                notifyItemChanged(layoutPosition);
                CacheManager.saveToSql(mContext,dataBean,dataBean.getAct());
            }
        }

    }

}
