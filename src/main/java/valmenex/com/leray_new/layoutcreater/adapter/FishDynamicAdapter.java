/*
 * Shows a feed of posts in a RecyclerView, one card per list entry, and handles taps on the card.
 * onBindViewHolder takes the first DisplayDatas of the entry, stores it in the holder's dataBean
 * and calls initData. initData fills the texts, the user badge and team logo, the like icon and a
 * grid of up to six images, and sets the per-bind click listeners. Every listener reads the
 * holder's current dataBean when it fires, so a tap always acts on the item bound last. A like
 * success changes the item's like state and count, then asks the adapter to rebind that row.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class FishDynamicAdapter extends RecyclerView.Adapter<FishDynamicAdapter.MyViewHolder>{
    /**
     * Context used for inflating, toasts, image loading and every activity launch and share popup
     * started from a card.
     */
    private Context mContext;
    /**
     * One entry per card; getItemCount returns its size and each bind reads only the first element
     * of the entry's getDisplayDatas().
     */
    private List<IndexDataBean.DisplaytypeBean> mList;
    /**
     * Shared sizing helper; set2Img to set6Img take the square thumbnail side from someImgWidth
     * and the 8-unit gaps from getRealSize(8).
     */
    private StyleNumbers style = StyleNumbers.getInstance();

    /**
     * The list is stored as given, not copied, so later changes to it show up on the next bind and
     * need a matching notify call on the adapter.
     */
    public FishDynamicAdapter(Context context, List<IndexDataBean.DisplaytypeBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card uses the same layout whatever its display type; the type only changes
        // visibility and click behaviour later in initData.
        View myView = View.inflate(mContext, R.layout.circle_matchpic,null);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Blanks the reused holder before new data arrives, so text from a recycled card does not
        // show for a moment while the new values are set.
        holder.icon.clear();
        holder.name.setText("");
        holder.content.setText("");
        holder.time.setText("");
        holder.address.setText("");
        holder.thumbsup.setText("");
        holder.replies.setText("");
        // dataBean has to be set before initData, because initData and all click listeners read
        // it; an entry whose getDisplayDatas() is empty makes get(0) throw.
        holder.dataBean = mList.get(position).getDisplayDatas().get(0);
        holder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // One card per entry in mList, no matter how many DisplayDatas each entry holds.
        return mList.size();
    }

    /**
     * Holds the card's views, found once in initView, and the item currently shown in dataBean.
     * Listeners set in initView live for the whole life of the holder; those set in initData and
     * in the setNImg methods are replaced on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlBottomTab ,rlShare;
        private TextView address;
        private NaImageView ivHome;
        private ImageView ivShenFen;
        private NaImageView icon;                             //用户头像
        private TextView name;                                //用户名
        private TextView time;                                //发布时间
        private TextView title;                               //内容标题
        private TextView content;                             //内容文字
        private TextView thumbsup;                            //点赞总人数
        private TextView replies;                             //评论总人数
        private LinearLayout llImage;
        private RelativeLayout rlFishIndexGood;               //鱼点赞区域
        private NaImageView ivFishIndexGood;
        private ProgressBar proFishIndexGood;
        /**
         * Item shown by this holder; replaced by onBindViewHolder on every bind and read again by
         * each click handler when it fires.
         */
        public DisplayDatas dataBean;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are found and the shared click listener is attached once per holder, not once
            // per bind.
            initView();
        }

        private void initView() {
            rlShare = itemView.findViewById(R.id.rlHuati_share);
            rlBottomTab = itemView.findViewById(R.id.rlBottomTab);
            address = itemView.findViewById(R.id.dynamic_address);
            // Each text view gets its size from a MethodBean_2 helper as soon as it is found, so
            // the sizes are set only once per holder.
            MethodBean_2.setTextViewSize_18(address);
            ivHome = itemView.findViewById(R.id.ivHomeTeam);
            ivShenFen = itemView.findViewById(R.id.ivZhuanjia);
            icon = itemView.findViewById(R.id.dynamic_icon);
            name = itemView.findViewById(R.id.dynamic_name);
            MethodBean_2.setTextViewSize_24(name);
            time = itemView.findViewById(R.id.dynamic_time);
            MethodBean_2.setTextViewSize_18(time);
            title = itemView.findViewById(R.id.dynamic_title);
            MethodBean_2.setTextViewSize_30(title);
            content = itemView.findViewById(R.id.dynamic_content);
            MethodBean_2.setTextViewSize_26(content);
            thumbsup = itemView.findViewById(R.id.dynamic_thumbsup);
            MethodBean_2.setTextViewSize_18(thumbsup);
            replies = itemView.findViewById(R.id.dynamic_replies);
            MethodBean_2.setTextViewSize_18(replies);
            rlFishIndexGood = itemView.findViewById(R.id.rlFishIndexGood);
            ivFishIndexGood = itemView.findViewById(R.id.ivFishIndexGood);
            proFishIndexGood = itemView.findViewById(R.id.proFishIndexGood);
            // The share layout and the main picture area are kept only as locals, because they are
            // used for nothing but attaching the shared listener below.
            RelativeLayout share = itemView.findViewById(R.id.dynamic_shareLayout);
            RelativeLayout rlMainPic = itemView.findViewById(R.id.rlMainPic);
            llImage = itemView.findViewById(R.id.llImage);
            // The like area, avatar, name, picture area and share layout all go to one listener,
            // which tells them apart by view id.
            rlFishIndexGood.setOnClickListener(onItemClick);
            icon.setOnClickListener(onItemClick);
            name.setOnClickListener(onItemClick);
            rlMainPic.setOnClickListener(onItemClick);
            share.setOnClickListener(onItemClick);
        }

        /**
         * Single listener for the views wired in initView; it branches on the id of the tapped
         * view and always uses the dataBean of the current bind.
         */
        private View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.dynamic_icon:
                    case R.id.dynamic_name:
                        // Opens the poster's personal page only when the item has a user with a
                        // non-empty user id; otherwise the tap on the avatar or name does nothing.
                        if(dataBean.getUser()!=null){
                            if(!TextUtils.isEmpty(dataBean.getUser().getUserId())){
                                PersonalPageActivity.lauch(mContext,dataBean.getUser().getUserId());
                            }
                        }
                        break;
                    case R.id.rlMainPic:
                        // Opens the post detail with the item's publish time, content id and the
                        // constant 4, the same call the title and content taps use.
                        OperationManagementTools.skipDetailPostActivity(mContext,dataBean.getPubtime(),dataBean.getContentid(),4);
                        break;
                    case R.id.dynamic_shareLayout:
                        // A null item gives a toast in place of the share popup.
                        if(dataBean!=null){
                            // The H5 content URL is passed three times; the image is the first
                            // media's little image when the media list is non-empty, else the
                            // item's icon URL. For example, with two media the first one's little
                            // image is shared.
                            Platform.ShareParams shareParams
                                    = OperationManagementTools.getShareParams(dataBean.getTitle(),dataBean.getH5ContentUrl(),dataBean.getH5ContentUrl(),
                                    dataBean.getContentTxt(),dataBean.getH5ContentUrl(),dataBean.getMediaList()!=null&&dataBean.getMediaList().size()>0?dataBean.getMediaList().get(0).getLittleImg():dataBean.getIconUrl() );
                            // The popup reports back through onBack, and whatever string it
                            // returns is shown as a short toast.
                            new CustorSharePopuView(mContext,shareParams,true).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                @Override
                                public void onBack(String str) {
                                    Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else {
                            Toast.makeText(mContext,"分享数据有误!",Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case R.id.rlFishIndexGood:
                        // Liking needs a logged-in user; a user who is not logged in is sent to
                        // the account screen and nothing is requested.
                        if(UserDataManager.isLogin()){
                            // The like icon is swapped for a progress bar while the request runs;
                            // both callbacks swap them back.
                            ivFishIndexGood.setVisibility(View.GONE);
                            proFishIndexGood.setVisibility(View.VISIBLE);
                            // Keeps the item that was tapped, so the callback changes that item
                            // even if the holder is bound to another item before the reply comes.
                            final DisplayDatas likeBean = dataBean;
                            OperationManagementTools.clickLike(mContext, dataBean.getContentid(), dataBean.getPubtime(), "", new ActionCallBack() {
                                @Override
                                public void onSuccess(String action) {
                                    int newLikeCount;
                                    ivFishIndexGood.setVisibility(View.VISIBLE);
                                    proFishIndexGood.setVisibility(View.GONE);
                                    // Flips the like state and moves the count by one: isFlow 0
                                    // with 5 likes becomes isFlow 1 with 6 and shows "6"; isFlow 1
                                    // with 6 becomes 0 with 5. Any other isFlow value leaves both
                                    // the state and the count as they were.
                                    switch (likeBean.getIsFlow()){
                                        case 0:
                                            likeBean.setIsFlow(1);
                                            newLikeCount = likeBean.getLikeCount()+1;
                                            likeBean.setLikeCount(newLikeCount);
                                            thumbsup.setText("" + likeBean.getLikeCount());
                                            break;
                                        case 1:
                                            likeBean.setIsFlow(0);
                                            newLikeCount = likeBean.getLikeCount()-1;
                                            likeBean.setLikeCount(newLikeCount);
                                            thumbsup.setText("" + likeBean.getLikeCount());
                                            break;
                                    }
                                    // Rebinding the row runs initData again, which redraws the
                                    // like icon from the new isFlow value and resets the count
                                    // text from the item.
                                    notifyItemChanged(getAdapterPosition());
                                }

                                @Override
                                public void onFailed(String msg) {
                                    proFishIndexGood.setVisibility(View.GONE);
                                    ivFishIndexGood.setVisibility(View.VISIBLE);
                                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }else {
                            AccountActivity.lauch(mContext);
                        }
                        break;


                }
            }
        };

        /**
         * Fills the card from dataBean, which must already be set, with mainBean giving only the
         * display type. Fields are blanked first, then filled in order: click listeners, share or
         * address visibility, avatar, time, title, counts, content, user badge and team logo,
         * image grid and like icon.
         */
        public void initData(IndexDataBean.DisplaytypeBean mainBean){

            // Title and content are blanked here as well, and content starts hidden; it is shown
            // again only when the item has content text.
            time.setText("");
            title.setText("");
            address.setText("");
            thumbsup.setText("");
            replies.setText("");
            content.setText("");
            content.setVisibility(View.GONE);

            // A new listener is set on every bind; it reads dataBean when tapped and opens the
            // same detail screen as the main picture.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.skipDetailPostActivity(mContext,dataBean.getPubtime(),dataBean.getContentid(),4);
                }
            });
            // Types 23 and 33 show the source address and hide the share area; type 40 does the
            // reverse. Any other type keeps whatever visibility the holder had from its last bind.
            int displayType = mainBean.getDisplayType();
            switch (displayType){
                case 23:
                case 33:
                    rlShare.setVisibility(View.GONE);
                    address.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    rlShare.setVisibility(View.VISIBLE);
                    address.setVisibility(View.GONE);
                    break;
            }
            // The bottom tab shares only for type 40; for 23, 33 and any other type a tap does
            // nothing.
            rlBottomTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is read from mainBean at tap time, using the entry captured when
                    // this listener was made during the bind.
                    switch (mainBean.getDisplayType()){
                        case 23:
                        case 33:
                            break;
                        case 40:
                            if(dataBean!=null){
                                Platform.ShareParams shareParams
                                        = OperationManagementTools.getShareParams(dataBean.getTitle(),dataBean.getH5ContentUrl(),dataBean.getH5ContentUrl(),
                                        dataBean.getContentTxt(),dataBean.getH5ContentUrl(),dataBean.getMediaList()!=null&&dataBean.getMediaList().size()>0?dataBean.getMediaList().get(0).getLittleImg():dataBean.getIconUrl() );
                                new CustorSharePopuView(mContext,shareParams,true).setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                    @Override
                                    public void onBack(String str) {
                                        Toast.makeText(mContext,str,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }else {
                                Toast.makeText(mContext,"分享数据有误!",Toast.LENGTH_SHORT).show();
                            }

                            break;
                    }

                }
            });
            // The title opens the same detail screen as the content text and the main picture.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.skipDetailPostActivity(mContext,dataBean.getPubtime(),dataBean.getContentid(),4);
                }
            });

            // An item without a user loads no head image, as the null check further down.
            if (dataBean.getUser() != null)
                icon.loadRoundImageQuickly(dataBean.getUser().getHeadImageUrl(),R.drawable.default_head);
            // Publish time comes already formatted from the item.
            time.setText(dataBean.getPubTimeStr());
            // An empty title leaves the title view blank from the reset above.
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                if (dataBean.getSpannableString() != null) {
                    title.setText(dataBean.getSpannableString());
                } else {
                    // The first bind builds the styled title through MethodBean_2, which is given
                    // the title view, and stores the result on the item. Later binds of the same
                    // item use the stored span in the branch above.
                    SpannableString spannableString = MethodBean_2.setLRTextView(dataBean.getTitle(), title);
                    dataBean.setSpannableString(spannableString);
                }
            }
            // Address, like count and reply count are written after the reset, so each card shows
            // only its own values.
            address.setText(dataBean.getSrcName());
            thumbsup.setText(""+dataBean.getLikeCount());
            replies.setText(dataBean.getComments());
            // Content text is shown only when non-empty, and it is styled through the same
            // MethodBean_2 helper used for the title.
            if(!TextUtils.isEmpty(dataBean.getContentTxt())){
                content.setVisibility(View.VISIBLE);
                MethodBean_2.setLRTextView(dataBean.getContentTxt(),content);
            }
            // With no user, the name stays blank from onBindViewHolder and the badge and logo are
            // left untouched.
            if(dataBean.getUser()!=null){
                name.setText(dataBean.getUser().getNickName());
                /**
                 * 身份、球队
                 */
                ivShenFen.setImageDrawable(null);
                // The badge is cleared first; user type 1 and 2 each get their own badge drawable,
                // and any other type shows none.
                switch (dataBean.getUser().getUserType()){
                    case 1:
                        ivShenFen.setImageResource(R.drawable.shiming);
                        break;
                    case 2:
                        ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                }
                // The team logo view is cleared before loading, so a user without a team or logo
                // shows no logo from an earlier card.
                ivHome.clear();
                TeamBean homeTeam = dataBean.getUser().getHomeTeam();
                if(homeTeam!=null){
                    if(!TextUtils.isEmpty(homeTeam.getLogo())){
                        ivHome.loadImageQuickly(homeTeam.getLogo());
                    }
                }
            }
            // Old thumbnails are removed on every bind, because each setNImg call adds a newly
            // inflated grid to llImage.
            llImage.removeAllViews();
            llImage.setVisibility(View.VISIBLE);
            // Images are shown only for items with a media list and no video. Otherwise llImage
            // stays visible but empty after removeAllViews.
            if (dataBean.getMediaList()!=null&&dataBean.getVideoCount()<=0) {
                switch (dataBean.getMediaList().size()) {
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
                    // More than five media all use the six-image grid, so only the first six are
                    // shown; a list of 9 shows items 0 to 5.
                    default:
                        set6Img();
                        break;
                }
            }
            // The like icon follows isFlow: 1 shows the hover drawable, any other value the plain
            // one.
            if(dataBean.getIsFlow()==1){
                ivFishIndexGood.loadImageWithDefault("",R.drawable.good_hover);
            }else {
                ivFishIndexGood.loadImageWithDefault("",R.drawable.good);
            }
        }
        /**
         * 设置一张图
         */
        private void set1Img() {
            // A single image is drawn wider than it is tall. For example, with WxApplication.WIDTH
            // of 1080, imgWidth is 1048, imgHeight is 524, and llWidth is 1048 / 1.5 = 698 after
            // truncation. The view is therefore 698 by 524.
            final View view = View.inflate(mContext, R.layout.item_image1, null);
            // Expects a media list with at least one entry; only index 0 is read.
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            // A GIF label is shown when the little image URL contains ".gif" anywhere in it; the
            // match is case-sensitive.
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            }else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            int imgWidth = (WxApplication.WIDTH -32);
            int imgHeight = ((WxApplication.WIDTH -32)/2);
            int llWidth = (int) ((double)(imgWidth)/1.5);

            // One params object of llWidth by imgHeight is given to both the frame and the image
            // inside it, so they are the same size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(llWidth,imgHeight);
            rlImgView1.setLayoutParams(params);
            ivImage1.setLayoutParams(params);

            ivImage1.loadImageWithDefault(dataBean.getMediaList().get(0).getLittleImg());
            // A tap opens the image viewer on the first image, with the whole media list passed
            // along.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * 设置2张图
         */
        private void set2Img() {
            // Expects at least two media; only indexes 0 and 1 are read, each getting its own GIF
            // label check.
            final View view = View.inflate(mContext, R.layout.item_image2, null);
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            } else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            NaImageView ivImage2 = view.findViewById(R.id.ivImage2);
            TextView tvDunGif2 = view.findViewById(R.id.tvImgType2);
            if(dataBean.getMediaList().get(1).getLittleImg().contains(".gif")){
                tvDunGif2.setVisibility(View.VISIBLE);
            }else {
                tvDunGif2.setVisibility(View.INVISIBLE);
            }
            // Both frames get a square of someImgWidth with an end margin of getRealSize(8), which
            // makes the gap between the two thumbnails.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            // Each image fills its frame with a square of the same side.
            RelativeLayout.LayoutParams paramsFrsIv = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(paramsFrsIv);
            ivImage2.setLayoutParams(paramsFrsIv);
            // Grid thumbnails load through loadImageWithInformation, while the single image in
            // set1Img uses loadImageWithDefault.
            ivImage1.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg());
            ivImage2.loadImageWithInformation(dataBean.getMediaList().get(1).getLittleImg());
            // Each frame opens the viewer on its own index, with the full list passed so the
            // viewer can page through it.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * 设置3张图
         */
        private void set3Img() {
            // Expects at least three media; indexes 0 to 2 are read and each gets its own GIF
            // label.
            final View view = View.inflate(mContext, R.layout.item_image3, null);
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            } else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            NaImageView ivImage2 = view.findViewById(R.id.ivImage2);
            TextView tvDunGif2 = view.findViewById(R.id.tvImgType2);
            if (dataBean.getMediaList().get(1).getLittleImg().contains(".gif")) {
                tvDunGif2.setVisibility(View.VISIBLE);
            } else {
                tvDunGif2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            NaImageView ivImage3 = view.findViewById(R.id.ivImage3);
            TextView tvDunGif3 = view.findViewById(R.id.tvImgType3);
            if (dataBean.getMediaList().get(2).getLittleImg().contains(".gif")) {
                tvDunGif3.setVisibility(View.VISIBLE);
            } else {
                tvDunGif3.setVisibility(View.INVISIBLE);
            }
            // One square params object with an end margin of getRealSize(8) serves all three
            // frames.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            rlImgView3.setLayoutParams(params);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            // All three images share one square params object with the frame side.
            RelativeLayout.LayoutParams paramsFrsIv = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(paramsFrsIv);
            ivImage2.setLayoutParams(paramsFrsIv);
            ivImage3.setLayoutParams(paramsFrsIv);
            ivImage1.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg());
            ivImage2.loadImageWithInformation(dataBean.getMediaList().get(1).getLittleImg());
            ivImage3.loadImageWithInformation(dataBean.getMediaList().get(2).getLittleImg());
            // Taps open the viewer at index 0, 1 or 2 respectively, always with the whole media
            // list.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * 设置4张图
         */
        private void set4Img() {
            // Expects at least four media; indexes 0 to 3 are read, each with its own GIF check.
            final View view = View.inflate(mContext, R.layout.item_image4, null);
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            } else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            NaImageView ivImage2 = view.findViewById(R.id.ivImage2);
            TextView tvDunGif2 = view.findViewById(R.id.tvImgType2);
            if (dataBean.getMediaList().get(1).getLittleImg().contains(".gif")) {
                tvDunGif2.setVisibility(View.VISIBLE);
            } else {
                tvDunGif2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            NaImageView ivImage3 = view.findViewById(R.id.ivImage3);
            TextView tvDunGif3 = view.findViewById(R.id.tvImgType3);
            if (dataBean.getMediaList().get(2).getLittleImg().contains(".gif")) {
                tvDunGif3.setVisibility(View.VISIBLE);
            } else {
                tvDunGif3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            NaImageView ivImage4 = view.findViewById(R.id.ivImage4);
            TextView tvDunGif4 = view.findViewById(R.id.tvImgType4);
            if (dataBean.getMediaList().get(3).getLittleImg().contains(".gif")) {
                tvDunGif4.setVisibility(View.VISIBLE);
            } else {
                tvDunGif4.setVisibility(View.INVISIBLE);
            }
            // The end margin is set before frames 1 and 2 get params; a top margin of
            // getRealSize(8) is then added before frames 3 and 4.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView3.setLayoutParams(params);
            rlImgView4.setLayoutParams(params);
            // The four images share one square params object of someImgWidth.
            RelativeLayout.LayoutParams paramsFrsIv = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(paramsFrsIv);
            ivImage2.setLayoutParams(paramsFrsIv);
            ivImage3.setLayoutParams(paramsFrsIv);
            ivImage4.setLayoutParams(paramsFrsIv);
            ivImage1.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg());
            ivImage2.loadImageWithInformation(dataBean.getMediaList().get(1).getLittleImg());
            ivImage3.loadImageWithInformation(dataBean.getMediaList().get(2).getLittleImg());
            ivImage4.loadImageWithInformation(dataBean.getMediaList().get(3).getLittleImg());
            // Each of the four frames opens the viewer at its own index.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * 设置5张图
         */
        private void set5Img() {
            // Expects at least five media; indexes 0 to 4 are read, each with its own GIF check.
            final View view = View.inflate(mContext, R.layout.item_image5, null);
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            } else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            NaImageView ivImage2 = view.findViewById(R.id.ivImage2);
            TextView tvDunGif2 = view.findViewById(R.id.tvImgType2);
            if (dataBean.getMediaList().get(1).getLittleImg().contains(".gif")) {
                tvDunGif2.setVisibility(View.VISIBLE);
            } else {
                tvDunGif2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            NaImageView ivImage3 = view.findViewById(R.id.ivImage3);
            TextView tvDunGif3 = view.findViewById(R.id.tvImgType3);
            if (dataBean.getMediaList().get(2).getLittleImg().contains(".gif")) {
                tvDunGif3.setVisibility(View.VISIBLE);
            } else {
                tvDunGif3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            NaImageView ivImage4 = view.findViewById(R.id.ivImage4);
            TextView tvDunGif4 = view.findViewById(R.id.tvImgType4);
            if (dataBean.getMediaList().get(3).getLittleImg().contains(".gif")) {
                tvDunGif4.setVisibility(View.VISIBLE);
            } else {
                tvDunGif4.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView5 = view.findViewById(R.id.rlImgView5);
            NaImageView ivImage5 = view.findViewById(R.id.ivImage5);
            TextView tvDunGif5 = view.findViewById(R.id.tvImgType5);
            if (dataBean.getMediaList().get(4).getLittleImg().contains(".gif")) {
                tvDunGif5.setVisibility(View.VISIBLE);
            } else {
                tvDunGif5.setVisibility(View.INVISIBLE);
            }
            // Frames 1 to 3 get params with the end margin; the top margin of getRealSize(8) is
            // added before frames 4 and 5.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            rlImgView3.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(params);
            rlImgView5.setLayoutParams(params);
            // All five images share one square params object of someImgWidth.
            RelativeLayout.LayoutParams paramsFrsIv = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(paramsFrsIv);
            ivImage2.setLayoutParams(paramsFrsIv);
            ivImage3.setLayoutParams(paramsFrsIv);
            ivImage4.setLayoutParams(paramsFrsIv);
            ivImage5.setLayoutParams(paramsFrsIv);
            ivImage1.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg());
            ivImage2.loadImageWithInformation(dataBean.getMediaList().get(1).getLittleImg());
            ivImage3.loadImageWithInformation(dataBean.getMediaList().get(2).getLittleImg());
            ivImage4.loadImageWithInformation(dataBean.getMediaList().get(3).getLittleImg());
            ivImage5.loadImageWithInformation(dataBean.getMediaList().get(4).getLittleImg());
            // Each of the five frames opens the viewer at its own index, 0 to 4.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
                }
            });
            rlImgView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(4), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * 设置6张图
         */
        private void set6Img() {
            // Used for any list of six or more; only indexes 0 to 5 are read, so later media get
            // no thumbnail but are still passed to the viewer.
            final View view = View.inflate(mContext, R.layout.item_image6, null);
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            NaImageView ivImage1 = view.findViewById(R.id.ivImage);
            TextView tvDunGif = view.findViewById(R.id.tvImgType);
            if (dataBean.getMediaList().get(0).getLittleImg().contains(".gif")) {
                tvDunGif.setVisibility(View.VISIBLE);
            } else {
                tvDunGif.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            NaImageView ivImage2 = view.findViewById(R.id.ivImage2);
            TextView tvDunGif2 = view.findViewById(R.id.tvImgType2);
            if (dataBean.getMediaList().get(1).getLittleImg().contains(".gif")) {
                tvDunGif2.setVisibility(View.VISIBLE);
            } else {
                tvDunGif2.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            NaImageView ivImage3 = view.findViewById(R.id.ivImage3);
            TextView tvDunGif3 = view.findViewById(R.id.tvImgType3);
            if (dataBean.getMediaList().get(2).getLittleImg().contains(".gif")) {
                tvDunGif3.setVisibility(View.VISIBLE);
            } else {
                tvDunGif3.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            NaImageView ivImage4 = view.findViewById(R.id.ivImage4);
            TextView tvDunGif4 = view.findViewById(R.id.tvImgType4);
            if (dataBean.getMediaList().get(3).getLittleImg().contains(".gif")) {
                tvDunGif4.setVisibility(View.VISIBLE);
            } else {
                tvDunGif4.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView5 = view.findViewById(R.id.rlImgView5);
            NaImageView ivImage5 = view.findViewById(R.id.ivImage5);
            TextView tvDunGif5 = view.findViewById(R.id.tvImgType5);
            if (dataBean.getMediaList().get(4).getLittleImg().contains(".gif")) {
                tvDunGif5.setVisibility(View.VISIBLE);
            } else {
                tvDunGif5.setVisibility(View.INVISIBLE);
            }
            RelativeLayout rlImgView6 = view.findViewById(R.id.rlImgView6);
            NaImageView ivImage6 = view.findViewById(R.id.ivImage6);
            TextView tvDunGif6 = view.findViewById(R.id.tvImgType6);
            if (dataBean.getMediaList().get(5).getLittleImg().contains(".gif")) {
                tvDunGif6.setVisibility(View.VISIBLE);
            } else {
                tvDunGif6.setVisibility(View.INVISIBLE);
            }
            // Frames 1 to 3 get params with the end margin; the top margin of getRealSize(8) is
            // added before frames 4 to 6.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            params.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(params);
            rlImgView2.setLayoutParams(params);
            rlImgView3.setLayoutParams(params);
            params.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(params);
            rlImgView5.setLayoutParams(params);
            rlImgView6.setLayoutParams(params);
            // All six images share one square params object of someImgWidth.
            RelativeLayout.LayoutParams paramsFrsIv = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(paramsFrsIv);
            ivImage2.setLayoutParams(paramsFrsIv);
            ivImage3.setLayoutParams(paramsFrsIv);
            ivImage4.setLayoutParams(paramsFrsIv);
            ivImage5.setLayoutParams(paramsFrsIv);
            ivImage6.setLayoutParams(paramsFrsIv);
            ivImage1.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg());
            ivImage2.loadImageWithInformation(dataBean.getMediaList().get(1).getLittleImg());
            ivImage3.loadImageWithInformation(dataBean.getMediaList().get(2).getLittleImg());
            ivImage4.loadImageWithInformation(dataBean.getMediaList().get(3).getLittleImg());
            ivImage5.loadImageWithInformation(dataBean.getMediaList().get(4).getLittleImg());
            ivImage6.loadImageWithInformation(dataBean.getMediaList().get(5).getLittleImg());
            // Each of the six frames opens the viewer at its own index, 0 to 5, with the full
            // list, including media beyond the sixth.
            rlImgView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            rlImgView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(1), dataBean.getMediaList());
                }
            });
            rlImgView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(2), dataBean.getMediaList());
                }
            });
            rlImgView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(3), dataBean.getMediaList());
                }
            });
            rlImgView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(4), dataBean.getMediaList());
                }
            });
            rlImgView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(5), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }


    }
}
