/*
 * Feeds a RecyclerView with a mixed list: an optional horizontal row of circles, an optional
 * horizontal row of followed items, then one row per entry of mList, where each entry's display
 * type picks a holder for a post with images or a short video, a hot post, a grid of hot topics, a
 * horizontal video strip or an ad. getItemViewType, getItemCount and onBindViewHolder all apply
 * the same offset, one for each non-empty extra list, to turn an adapter position into an mList
 * index. The circle and followed rows wrap inner adapters built over the very list objects held in
 * circles and fishCircleList, so those lists are changed in place and the caller must notify this
 * adapter afterwards. MyViewHolder owns an AliPlayer for short videos, created on tap in
 * playVideo, tracked through the SVideoPlayerManager singleton and released when the row leaves
 * the window. Likes, shares and page jumps are handed to OperationManagementTools and the
 * activities' launch helpers.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.view.manager.SVideoPlayerManager;
import com.aliyun.vodplayerview.view.tipsview.NetChangeView;
import com.aliyun.vodplayerview.widget.SVideoPlayerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.circle.CirlcleFavoriteDataBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.CaiquanBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiListSelectActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.IndexColumnDetailActiviy;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomImageSpan;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import static com.norrilin.nnleraylib.bean.util.MethodBean.*;
import static com.norrilin.nnleraylib.utlis.LRImgLoadUtil.getRealLoadUrl;

public class FishDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Singleton of size values used for every margin, padding, text and layout size set in code
     * here: the DP_ and index_ fields, someImgWidth and getRealSize.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    private Context mContext;
    /**
     * Feed groups held by reference, so changes the caller makes show up after a notify; each
     * group's getDisplayType picks the row kind and its getDisplayDatas holds the items of that
     * row.
     */
    private List<IndexDataBean.DisplaytypeBean> mList;
    /**
     * Inner adapter of the video strip bound most recently; every VideoTJHolder.setDatas replaces
     * it, so notityVideoDatas only ever reaches that one strip.
     */
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    /**
     * Never reassigned: CircleHolder's inner adapter wraps this exact list object, which is why
     * addCircleList edits it in place.
     */
    private List<CaiquanBean.CirclesBean> circles=new ArrayList<>();
    /**
     * Never reassigned, for the same reason: CircleGZHolder's inner adapter wraps this list
     * object, and addFishCircleList and clearFishCircleList only change its contents.
     */
    private List<CirlcleFavoriteDataBean> fishCircleList=new ArrayList<>();
    /**
     * Handed to each IndexAdViewHolder once, when it is created, so it has to be set before the ad
     * rows are first built; holders that already exist keep whatever value they got.
     */
    private IndexAdViewHolder.Callback adCallback;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller stays the owner of the feed
     * data.
     */
    public FishDynamicAdapter(Context context,List<IndexDataBean.DisplaytypeBean> list){
        mContext=context;
        mList=list;
    }
    /**
     * Replaces the contents with clear then addAll instead of swapping the reference, so
     * CircleHolder's inner adapter keeps seeing the live data. Nothing is notified here; since a
     * non-empty list adds one row and shifts every feed row by one, the caller has to notify the
     * outer adapter before the next layout.
     */
    public void addCircleList(List<CaiquanBean.CirclesBean> caiquanCircles){
        this.circles.clear();
        this.circles.addAll(caiquanCircles);
    }

    /**
     * Only reaches ad holders created after this call, because onCreateViewHolder copies the value
     * into each new IndexAdViewHolder.
     */
    public void setAdCallback(IndexAdViewHolder.Callback callback){
        this.adCallback=callback;
    }

    /**
     * Header rows come first. With both lists non-empty, position 0 is type 1 (circles) and
     * position 1 is type 4 (followed); with only followed items, position 0 is type 4; with only
     * circles, position 0 is type 1. Type 1 has no branch of its own in onCreateViewHolder and
     * falls through to CircleHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // 有圈子数据时第一项为圈子列表
        if (circles.size()>0&&position==0) return 1;
        // 有关注数据时显示关注列表，排在圈子列表之后
        if (fishCircleList.size()>0){
            if (circles.size()>0&&position==1)return 4;
            // Only reached when circles is empty, because position 0 with circles present has
            // already returned 1.
            if (position==0)return 4;
        }
        // Subtracts the number of header rows, 2, 1 or 0, to get the mList index. Example: both
        // lists non-empty and position 5 gives mList index 3. The same three-way rule is repeated
        // in every data branch of onBindViewHolder and mirrors getItemCount, so a change to the
        // header rows has to touch all of them.
        if (circles.size()>0&&fishCircleList.size()>0){
            position-=2;
        }else if (circles.size()>0||fishCircleList.size()>0){
            position-=1;
        }

        // 比较特殊的列表item展示
        if (mList.get(position).getDisplayType()==32) return 2;
        if (mList.get(position).getDisplayType()==37) return 3;
        if (mList.get(position).getDisplayType()==54) return 54;
        if (mList.get(position).getDisplayType()==-300) return -300;
        // 正常页面的照片展示
        return super.getItemViewType(position);

    }

    /**
     * Appends without clearing, so a refresh has to call clearFishCircleList first or the followed
     * row lists items twice. Like addCircleList it keeps the list object and leaves notifying the
     * outer adapter to the caller.
     */
    public void addFishCircleList(List<CirlcleFavoriteDataBean> favoriteDataBeanList) {
        fishCircleList.addAll(favoriteDataBeanList);
    }

    /**
     * Clears in place so CircleGZHolder's inner adapter still points at the same list; once empty,
     * the followed row disappears from getItemCount and getItemViewType on the next notify.
     */
    public void clearFishCircleList() {
        if (fishCircleList.size()>0)
        fishCircleList.clear();
    }

    /**
     * Maps view types to holders: 0 image or video post, 2 hot post, 3 hot topic grid, 4 followed
     * row, 54 video strip, -300 ad. Everything else, which in practice is type 1, becomes the
     * circle row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if(viewType==0) {
            view = View.inflate(mContext, R.layout.circle_matchpic, null);
            return new MyViewHolder(view);
        }else if(viewType==2) {
            view = View.inflate(mContext, R.layout.circle_hot_post_item, null);
            return new MyHotsPostViewHolder(view);
        }else if(viewType==3) {
            view = View.inflate(mContext, R.layout.circle_hot_topic_item, null);
            return new MyHotTopicViewHolder(view);
        }else if(viewType==4) {
            view = View.inflate(mContext, R.layout.fish_gz_item, null);
            return new CircleGZHolder(view);
        }else if(viewType==54) {
            view = View.inflate(mContext, R.layout.fish_tj_video, null);
            return new VideoTJHolder(view);
        }else if(viewType==-300) {
            view = View.inflate(mContext, R.layout.item_index_adview, null);
            // The ad holder is the only one that needs outside wiring, so the callback is attached
            // here, before it is returned.
            IndexAdViewHolder indexAdViewHolder = new IndexAdViewHolder(view);
            indexAdViewHolder.setCallback(adCallback);
            return indexAdViewHolder;
        }
        view = View.inflate(mContext, R.layout.caiquan_item, null);
        return new CircleHolder(view);
    }

    /**
     * Horizontal circle row. Its inner adapter is created once per holder over the outer circles
     * list, so rebinding only has to redraw it. A tap opens TeamCircleActivity with the circle's
     * id, name and picture.
     */
    class CircleHolder extends RecyclerView.ViewHolder{
        private final RecyclerView rvCircle;
        private final BaseRecycleViewAdapter circleAdapter;

        public CircleHolder(@NonNull View itemView) {
            super(itemView);
            rvCircle = itemView.findViewById(R.id.rvCircle);
            MethodBean.setRvHorizontal(rvCircle,mContext);
            // Each circle item shows its picture rounded, its name and its post count; the binding
            // reads only from the item passed in by the inner adapter.
            circleAdapter= new BaseRecycleViewAdapter<CaiquanBean.CirclesBean>(mContext,R.layout.caiquan_circle,circles) {
                @Override
                public void convert(BaseViewHolder holder, CaiquanBean.CirclesBean data) {
                    LRImageView ivCaiquanCircleIcon = holder.getView(R.id.ivCaiquanCircleIcon);
                    ivCaiquanCircleIcon.loadRoundImageWithDefault(data.getCirclePic());
                    LRTextView  tvCaiquanCircleTitle = holder.getView(R.id.tvCaiquanCircleTitle);
                    tvCaiquanCircleTitle.setText(data.getCircleName());
                    LRTextView tvCaiquanCircleContent = holder.getView(R.id.tvCaiquanCircleContent);
                    tvCaiquanCircleContent.setText(data.getPostCount());
                }
            };
            rvCircle.setAdapter(circleAdapter);
            circleAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Bounds check in case the click arrives after addCircleList has shrunk the
                    // list but before the inner list has been redrawn.
                    if(circles.size()>position) {
                        CaiquanBean.CirclesBean bean = circles.get(position);
                        TeamCircleActivity.lauch(mContext, bean.getCircleId(), bean.getCircleName(), bean.getCirclePic());
                    }
                }
            });
        }

        /**
         * Only notifies: the data already sits in circles, so binding this row just redraws the
         * inner list.
         */
        public void initData() {
            circleAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Optional listener; it is called only when a like succeeds and turns the state from unliked
     * to liked, and it receives the like area that was clicked.
     */
    private OnLikeListner onLikeListner;
    public void setOnLikeListner(OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    public interface OnLikeListner {
        void onLiikeListener(View view);
    }

    /**
     * Horizontal row of followed items taken from fishCircleList. Each item's flowType decides
     * both which placeholder its image uses and which page a tap opens.
     */
    class CircleGZHolder extends RecyclerView.ViewHolder{
        private final RecyclerView rvCircle;
        private final BaseRecycleViewAdapter circleAdapter;

        public CircleGZHolder(@NonNull View itemView) {
            super(itemView);
            rvCircle = itemView.findViewById(R.id.rvCircle);
            MethodBean.setRvHorizontal(rvCircle,mContext);
            circleAdapter= new BaseRecycleViewAdapter<CirlcleFavoriteDataBean>(mContext,R.layout.circle_gz_item,fishCircleList) {
                @Override
                public void convert(BaseViewHolder holder, CirlcleFavoriteDataBean data) {
                    LRImageView ivCaiquanCircleIcon = holder.getView(R.id.ivCaiquanCircleIcon);
                    // Sizes the head area to DP_44 square with DP_8 below, and the item to DP_60
                    // wide. The last item gets a DP_20 end margin while the others get none, so
                    // the strip ends with space after its final entry.
                    setViewMarginWithLinear(true,holder.getView(R.id.layoutHead),style.DP_44,style.DP_44,0,0,0,style.DP_8);
                    IconTextView tvCaiquanCircleIcon = holder.getView(R.id.tvCaiquanCircleIcon);
                    setLayoutSize(holder.itemView,style.DP_60,0);
                    if(holder.getAdapterPosition()!=fishCircleList.size()-1)setLayoutMargin(holder.itemView,style.DP_16,style.DP_14,0,style.DP_12);
                    else setLayoutMargin(holder.itemView,style.DP_16,style.DP_14,style.DP_20,style.DP_12);
                    // Hidden on every bind so a recycled item whose image failed earlier doesn't
                    // keep showing the text icon; only the failure listener below shows it again.
                    tvCaiquanCircleIcon.setVisibility(View.GONE);
                    // Flow types 202 and 11 load a rounded image over default_head, 203 loads one
                    // over post_default, and any other type loads a circular head whose failure
                    // swaps in the name drawn as a text icon.
                    if(data.getFlowType()==202||data.getFlowType()==11){
                        ivCaiquanCircleIcon.loadRoundImageWithDefault(data.getFlowPhoto(),R.drawable.default_head);
                    }else if(data.getFlowType()==203){
                        ivCaiquanCircleIcon.loadRoundImageWithDefault(data.getFlowPhoto(),R.drawable.post_default);
                    }
                    else {
                        ivCaiquanCircleIcon.loadCircleHeadWithListener(data.getFlowPhoto(), new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                ivCaiquanCircleIcon.setVisibility(View.GONE);
                                tvCaiquanCircleIcon.setVisibility(View.VISIBLE);
                                tvCaiquanCircleIcon.setIconText(data.getFlowName());
                                // Returning false leaves the failure to Glide's own handling as
                                // well; the listener only adds the text-icon fallback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                    }
                    LRTextView  tvCaiquanCircleTitle = holder.getView(R.id.tvCaiquanCircleTitle);
                    setTextViewSize_22(tvCaiquanCircleTitle);
                    tvCaiquanCircleTitle.setText(data.getFlowName());
                }
            };
            rvCircle.setAdapter(circleAdapter);
            circleAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Routes by flowType: 202 opens the team circle by id, 203 the topic page by
                    // name, 11 the column page by id, and any other value the personal page by id.
                    // The size check skips clicks on items that no longer exist.
                    if(fishCircleList.size()>position) {
                        CirlcleFavoriteDataBean bean = fishCircleList.get(position);
                        if(bean.getFlowType()==202){
                            TeamCircleActivity.lauch(mContext, bean.getFlowId(), bean.getFlowName(), bean.getFlowPhoto());
                        }else if(bean.getFlowType()==203){
                            HuatiDetailActivity.lauch(mContext, bean.getFlowName());
                        }else if(bean.getFlowType()==11){
                            IndexColumnDetailActiviy.luach(mContext, bean.getFlowId());
                        } else {
                            PersonalActivity.lauch(mContext, bean.getFlowId());
                        }

                    }
                }
            });
        }

        /**
         * Only redraws, because the data lives in fishCircleList, which addFishCircleList and
         * clearFishCircleList change directly.
         */
        public void initData() {
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each branch calls getItemViewType again, and the branches that read mList repeat the header
     * offset. Example: with both header rows, a type-2 row at adapter position 4 reads
     * mList.get(2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogUtils.e("position:", position + " type:" + getItemViewType(position));
        if (getItemViewType(position) == 0) {
            //池子不为空
            if (circles.size()>0&&fishCircleList.size()>0){
                position-=2;
            }else if (circles.size()>0||fishCircleList.size()>0){
                position-=1;
            }
            // Texts are emptied before dataBean is set, and initData reads dataBean throughout, so
            // dataBean has to be assigned before initData runs. The row's item is always the first
            // display data of its group.
            MyViewHolder holder = (MyViewHolder) viewHolder;
            //初始化空的内容，防止复用时数据错乱
            holder.name.setText("");
            holder.content.setText("");
            holder.time.setText("");
            holder.address.setText("");
            holder.thumbsup.setText("");
            holder.replies.setText("");
            holder.dataBean = mList.get(position).getDisplayDatas().get(0);
            holder.initData(mList.get(position));
        } else if (getItemViewType(position) == 54) {
            // The data index is kept in its own variable because the unshifted adapter position is
            // also passed on, as groupPosition, to the strip and from there to
            // SVideoPlayerActivity.
            int dataPosition = position;
            //池子不为空
            if (circles.size()>0&&fishCircleList.size()>0){
                dataPosition-=2;
            }else if (circles.size()>0||fishCircleList.size()>0){
                dataPosition-=1;
            }
            VideoTJHolder holder = (VideoTJHolder) viewHolder;
            holder.setDatas(mList.get(dataPosition),position);
        }else if (getItemViewType(position) == 4) {
            // The followed row needs no index, since its data is the whole fishCircleList.
            CircleGZHolder holder = (CircleGZHolder) viewHolder;
            holder.initData();
        }else if (getItemViewType(position) == 2) {
            //池子不为空
            if (circles.size()>0&&fishCircleList.size()>0){
                position-=2;
            }else if (circles.size()>0||fishCircleList.size()>0){
                position-=1;
            }
            MyHotsPostViewHolder holder = (MyHotsPostViewHolder) viewHolder;
            // A hot-post row shows only the first display data of its group.
            holder.initData(mList.get(position).getDisplayDatas().get(0));
        }
        else if (getItemViewType(position) == 3) {
            //池子不为空
            if (circles.size()>0&&fishCircleList.size()>0){
                position-=2;
            }else if (circles.size()>0||fishCircleList.size()>0){
                position-=1;
            }
            MyHotTopicViewHolder holder = (MyHotTopicViewHolder) viewHolder;
            // The topic grid gets the group's whole display-data list.
            holder.initDatas(mList.get(position).getDisplayDatas());
        }
        else if (getItemViewType(position) == -300) {
            // The ad holder gets its data through the shifted index but also the raw adapter
            // position.
            int dataPosition = position;
            //池子不为空
            if (circles.size()>0&&fishCircleList.size()>0){
                dataPosition-=2;
            }else if (circles.size()>0||fishCircleList.size()>0){
                dataPosition-=1;
            }
            IndexAdViewHolder indexAdViewHolder = (IndexAdViewHolder) viewHolder;
            indexAdViewHolder.initData(mList.get(dataPosition).getDisplayDatas().get(0),position);
        }
        else {
            // The remaining case is type 1, the circle row, which only redraws its inner list.
            CircleHolder holder = (CircleHolder) viewHolder;
            holder.initData();
        }
    }

    /**
     * Adds one row for each non-empty header list. Example: 10 groups with both lists filled give
     * 12 rows, with one filled 11, with neither 10.
     */
    @Override
    public int getItemCount() {
        if (circles.size()>0&&fishCircleList.size()>0)return mList.size()+2;
        else if (fishCircleList.size()>0)return mList.size()+1;
        else if (circles.size()>0)return mList.size()+1;
        return mList.size();
    }

    /**
     * When a post row scrolls out of the window its player is stopped and released, and its seek
     * bar, cover and play button are hidden; the next bind through initData decides again what
     * that row shows.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).releasePlayer();
        }
    }

    /**
     * Grid of hot topics in two columns that does not scroll by itself; the "more" button opens
     * the full topic list.
     */
    private class MyHotTopicViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        public MyHotTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            TextView tvAllTalk = itemView.findViewById(R.id.tvAllTalk);
            setTextViewSize_32(tvAllTalk);
            View layoutTop = itemView.findViewById(R.id.layoutTop);
            setLayoutMargin(layoutTop,style.DP_13,style.DP_12,style.DP_13,style.DP_3);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            setLayoutMargin(recyclerView,style.DP_13,0,style.DP_13,style.DP_16);
            itemView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuatiListSelectActivity.lauch(mContext);
                }
            });
            setRvGridLayoutNoScroll(recyclerView,mContext,2);
        }

        /**
         * Builds a new inner adapter on every bind over the group's display-data list, so nothing
         * from an earlier bind of this holder carries over.
         */
        public void initDatas(List<DisplayDatas> mList) {
            BaseRecycleViewAdapter adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.topic_item,mList) {
                @Override
                public void convert(BaseViewHolder holder, DisplayDatas data) {
                    LRTextView tvName = holder.getView(R.id.tvName);
                    setLayoutSize(holder.itemView,0,style.DP_27);
                    setTextViewSize_28(tvName);
                    // hotCount stays 0 unless the string is numeric; a fractional value is
                    // truncated, so "5.7" gives 5.
                    int hotCount=0;
                    if (NumberUtils.isNumeric(data.getHotCount())||NumberUtils.isNumericFloat(data.getHotCount())) {
                        hotCount=(int) Double.parseDouble(data.getHotCount());
                    }
                    // Bits are tested lowest first and only the first set bit picks the right-hand
                    // icon. Example: 6 has bit 1 clear and bit 2 set, so it shows icon_jian; 5 has
                    // bit 1 set and shows icon_hot_t; 0 leaves only the left icon_b.
                    if ((hotCount&1)>0){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b,0, R.drawable.icon_hot_t,0);
                    } else if ((hotCount&2)>0){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b,0, R.drawable.icon_jian,0);
                    } else if ((hotCount&4)>0){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b,0, R.drawable.icon_new,0);
                    } else if ((hotCount&8)>0){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b,0, R.drawable.icon_bao,0);
                    } else {
                        tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b,0, 0,0);
                    }
                    tvName.setText(data.getTitle());
                }
            };
            recyclerView.setAdapter(adapter);
            // mList here is the method parameter, which shadows the adapter field, so position
            // indexes this grid's own topics. The topic page opens with the title exactly as
            // stored.
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    StringBuffer stringBuffer=new StringBuffer();
                    if(!mList.get(position).getTitle().startsWith("#"))stringBuffer.append("#");
                    stringBuffer.append(mList.get(position).getTitle());
                    if(!mList.get(position).getTitle().endsWith("#"))stringBuffer.append("#");
                    HuatiDetailActivity.lauch(mContext,mList.get(position).getTitle());
                }
            });
        }
    }

    /**
     * Row for one hot post with its title, comment count, first topic and a thumbnail; a tap opens
     * DetailPostActivity2 with the post's pubtime and content id, 0 and the tag
     * "circle_tj_top_head".
     */
    private class MyHotsPostViewHolder extends RecyclerView.ViewHolder{
        private LRTextView tvTitle;
        private LRTextView tvCount;
        private LRTextView tvHot;
        private View line1,line10;
        private LRImageView ivImage;
        public MyHotsPostViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvHot = itemView.findViewById(R.id.tvHot);
            setTextViewSize_20(tvHot);
            ivImage = itemView.findViewById(R.id.ivImage);
            line1 = itemView.findViewById(R.id.line1);
            line10 = itemView.findViewById(R.id.line10);
            TextView tvTop = itemView.findViewById(R.id.tvTop);
            setTextViewSize_20(tvTop);
            ImageView ivComment = itemView.findViewById(R.id.ivComment);
            setItemReView(ivComment, 0);
            setLayoutMargin(tvCount, style.DP_18,0,0,0);
            setLayoutMargin(tvHot, style.DP_18,0,0,0);
            setTextViewSize_26(tvCount);
            setTextViewSize_32(tvTitle);
            setLayoutMargin(line1,style.DP_13,0,style.DP_13,0);
            setLayoutMargin(tvTitle,style.DP_13,style.DP_12,0,0);
            setViewMarginWithRelative(true,ivImage,style.DP_105,style.DP_70,style.DP_12,style.DP_15,style.DP_13,style.DP_15);
        }

        /**
         * The click listener is attached on every bind and captures the current data, so a reused
         * holder always opens the post it now shows.
         */
        public void initData(final DisplayDatas data) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailPostActivity2.lauch(mContext, data.getPubtime(), data.getContentid(), 0,"circle_tj_top_head");
                }
            });
            tvTitle.setText(data.getTitle());
            // The count text hides at zero and otherwise reads like "12 评论".
            if (data.getCommentCount()>0){
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(data.getCommentCount()+" 评论");
            }else {
                tvCount.setVisibility(View.GONE);
            }
            ivImage.loadImageWithDefault(data.getIconUrl(), R.drawable.nodata);
            // hasLine picks which divider is shown, line10 or line1, and only one of them is ever
            // visible.
            if (data.isHasLine()) {
                line10.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else {
                line10.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
            tvHot.setHtColor(R.color.ff8600);
            // Only the first topic is shown, wrapped in # marks without doubling them: "abc" and
            // "#abc" both become "#abc#", and "#abc#" stays as it is.
            if(data.getTopics()!=null&&data.getTopics().size()>0){
                tvHot.setVisibility(View.VISIBLE);
                String topicName=data.getTopics().get(0);
                if(!topicName.startsWith("#")) topicName="#"+topicName;
                if(!topicName.endsWith("#")) topicName+="#";
                tvHot.setText(topicName);
            }else{
                tvHot.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Feed row for a post: user header, title, text, a hot comment, an image grid or one short
     * video, and a bar with like, comment and share. onBindViewHolder sets dataBean and then calls
     * initData; the listeners read dataBean when they are clicked, so they always act on the item
     * the holder currently shows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llImage;
        private LRTextView name;
        private LRTextView title;
        private LRTextView address;
        private TextView thumbsup;
        private LRTextView replies;
        private LRImageView icon;
        private LRTextView content,time;
        private ImageView ivHeaderTag;
        private ImageView ivShenFen,ivPlay;
        private LRImageView ivHome;
        private RelativeLayout rlFishIndexGood,rlShare,rlBottomTab;
        private ImageView ivFishIndexGood,ivTriangle;
        private ProgressBar proFishIndexGood;
        /**
         * Assigned from outside by onBindViewHolder before initData; the click handlers and image
         * loaders read it instead of holding their own copy.
         */
        public DisplayDatas dataBean;
        private IconTextView tvIcon;
        private SVideoPlayerView mPlayerView;
        private LRTextView tvHotComment,tvShare;
        /**
         * Largest height-to-width ratio a single image box may take; taller images get a box 1.1
         * times as high as it is wide.
         */
        float maxRate=1.1f;
        private LRImageView ivCover;
        private SeekBar sbProgress;
        /**
         * Created anew by initPlayer on each fresh play and released in releasePlayer.
         */
        private AliPlayer mPlayer;

        public MyViewHolder(View view){
            super(view);
            initView();
        }

        /**
         * 1、获取控件
         * 2、设置控件大小
         */
        private void initView() {
            // Runs once per holder: finds the views, applies the fixed sizes and margins, and
            // attaches the shared onItemClick to the like area, avatar, name, main picture and
            // share area. That listener tells them apart by view id.
            ivTriangle = itemView.findViewById(R.id.ivTriangle);
            MethodBean.setMargin(ivTriangle,style.DP_21,style.DP_3,0,0);
            tvHotComment = itemView.findViewById(R.id.tvHotComment);
            tvHotComment.setPadding(style.DP_11,style.DP_10,style.DP_15,style.DP_10);
            MethodBean.setMargin(tvHotComment,0,style.DP_6,0,style.DP_5);
            setTextViewSize_24(tvHotComment);
            rlShare = itemView.findViewById(R.id.rlHuati_share);
            rlBottomTab = itemView.findViewById(R.id.rlBottomTab);
            address = itemView.findViewById(R.id.dynamic_address);
            setTextViewSize_26(address);
            tvIcon = itemView.findViewById(R.id.tvIcon);
            tvShare = itemView.findViewById(R.id.tvHuati_share);
            setTextViewSize_26(tvShare);
            ivHome = itemView.findViewById(R.id.ivHomeTeam);
            ivShenFen = itemView.findViewById(R.id.ivZhuanjia);
            icon = itemView.findViewById(R.id.dynamic_icon);
            ivHeaderTag = itemView.findViewById(R.id.ivHeader_tag);
            name = itemView.findViewById(R.id.dynamic_name);
            setTextViewSize_24(name);
            time = itemView.findViewById(R.id.dynamic_time);
            setTextViewSize_18(time);
            title = itemView.findViewById(R.id.dynamic_title);
            setTextViewSize_32(title);
            content = itemView.findViewById(R.id.dynamic_content);
            setTextViewSize_26(content);
            setLayoutMargin(itemView.findViewById(R.id.dynamic_headerLayout),style.DP_13,style.DP_16,0,0);
            setLayoutMargin(itemView.findViewById(R.id.dynamic_titileLayout),style.DP_13,style.DP_15,style.DP_13,0);
            setLayoutMargin(itemView.findViewById(R.id.dynamic_imgVideoLayout),style.DP_13,style.DP_11,style.DP_13,style.DP_3);
            setLayoutMargin(itemView.findViewById(R.id.ll),style.DP_13,0,style.DP_13,0);
            setLayoutMargin(itemView.findViewById(R.id.layoutHotComment),style.DP_13,0,style.DP_13,0);
            setLayoutMargin(itemView.findViewById(R.id.tvPostDetailNewLine),style.DP_13,0,style.DP_13,0);
            ImageView comment = itemView.findViewById(R.id.iv_replayies);
            setItemReView(comment, 0);
            thumbsup = itemView.findViewById(R.id.dynamic_thumbsup);
            setTextViewSize_26(thumbsup);
            replies = itemView.findViewById(R.id.dynamic_replies);
            setTextViewSize_26(replies);
            rlFishIndexGood = itemView.findViewById(R.id.rlFishIndexGood);
            ivFishIndexGood = itemView.findViewById(R.id.ivFishIndexGood);
            proFishIndexGood = itemView.findViewById(R.id.proFishIndexGood);
            setLayoutSize(itemView.findViewById(R.id.dynamic_share), style.DP_4, style.DP_12);
            RelativeLayout dynamicShare = itemView.findViewById(R.id.dynamic_shareLayout);
            MethodBean.setViewMarginWithRelative(true, dynamicShare, style.DP_20,0,style.DP_5,0,style.DP_13, 0);
            RelativeLayout rlMainPic = itemView.findViewById(R.id.rlMainPic);
            llImage = itemView.findViewById(R.id.llImage);
            mPlayerView = itemView.findViewById(R.id.gsy_svideo);
            sbProgress = itemView.findViewById(R.id.seekbar);
            // The seek bar only displays progress: it starts hidden, cannot be clicked, focused or
            // dragged, and is shown once the first video frame renders.
            sbProgress.setVisibility(View.GONE);
            sbProgress.setPadding(0,0,0,0);
            sbProgress.setClickable(false);
            sbProgress.setEnabled(false);
            sbProgress.setFocusable(false);
            sbProgress.setTranslationY(style.DP_3);
            ivPlay = itemView.findViewById(R.id.iv_play);
            mPlayerView.setIconPlay(ivPlay);
            setLayoutSize(ivPlay,style.DP_42,style.DP_45);
            ivPlay.setClickable(true);
            ivPlay.setFocusable(true);
            ivCover = itemView.findViewById(R.id.iv_cover);
            setLayoutSize(ivCover,0,style.DP_349);
            // One listener for five views; it tells them apart by id, so any new view given this
            // listener needs its own id branch there.
            rlFishIndexGood.setOnClickListener(onItemClick);
            icon.setOnClickListener(onItemClick);
            name.setOnClickListener(onItemClick);
            rlMainPic.setOnClickListener(onItemClick);
            dynamicShare.setOnClickListener(onItemClick);
        }

        /**
         * Resets every optional piece first, including the hot comment, cover, play button, player
         * view, seek bar and texts, because holders are reused and the code below only turns on
         * what the current item needs.
         */
        public void initData(IndexDataBean.DisplaytypeBean mainBean){
            ivTriangle.setVisibility(View.GONE);
            tvHotComment.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.GONE);
            sbProgress.setVisibility(View.GONE);
            // Builds "name: text" for the hot comment, where each non-text part becomes "[图片]".
            // Example: publisher "Ann" with a text part "hi" and an image part gives "Ann:
            // hi[图片]".
            if(dataBean.getHotComment()!=null){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_hotcomment);
                // The image span draws with the drawable's bounds, which stay empty until set, so
                // they are set to the intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CustomImageSpan customImageSpan = new CustomImageSpan(drawable,2);
                StringBuilder stringBuilder=new StringBuilder();
                String userName = dataBean.getHotComment().getPublisher();
                if(!TextUtils.isEmpty(userName))stringBuilder.append(userName+": ");
                if(dataBean.getHotComment().getContentDatas()!=null){
                    for(DisplayDatas.HotCommentBean.ContentDatasBean bean:dataBean.getHotComment().getContentDatas()){
                        if(bean.getType()==1) stringBuilder.append(bean.getContent());
                        else stringBuilder.append("[图片]");
                    }
                }
                if(stringBuilder.length()>0) {
                    ivTriangle.setVisibility(View.VISIBLE);
                    tvHotComment.setVisibility(View.VISIBLE);
                    // The spans assume the prefix renders as four characters, X and three spaces:
                    // the icon span covers 0 to 2, and the grey name span starts at 4 and covers
                    // the name and its colon. Example: "Ann" gets grey from 4 to 8. Bracketed
                    // tokens matching the pattern are handed to ExpressionUtil.
                    SpannableString stringSpan = ExpressionUtil.getExpressionString(mContext, getClickableHtml("X&nbsp;&nbsp;&nbsp;" + stringBuilder.toString()), "\\[[^\\[\\]]*\\]", 1001, 13);
                    stringSpan.setSpan(customImageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (!TextUtils.isEmpty(userName))stringSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), 4, 4 + userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHotComment.setText(stringSpan);
                }
            }
            // After the jump the row is rebound, so changeClickColor at the end of initData
            // redraws the title from dataBean.isCLick().
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToView(mContext, dataBean, FishDynamicAdapter.this);
                    notifyItemChanged(getAdapterPosition());
                }
            });
            time.setText("");
            title.setText("");
            address.setText("");
            thumbsup.setText("");
            replies.setText("");
            content.setText("");
            content.setVisibility(View.GONE);
            // Reset to 2 lines on every bind because display type 43 raises it to 3.
            content.setMaxLines(2);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToView(mContext, dataBean, FishDynamicAdapter.this);
                    notifyItemChanged(getAdapterPosition());
                }
            });
            setTextEllipsize(title);
            setTextEllipsize(content);
            // Types 23 and 33 show the source address and hide the share bar; 40 and 43 do the
            // opposite, and 43 also allows three lines of text. Other types leave both views as
            // the previous bind set them.
            switch (mainBean.getDisplayType()){
                case 23:
                case 33:
                    rlShare.setVisibility(View.GONE);
                    address.setVisibility(View.VISIBLE);
                    break;
                case 40:
                    rlShare.setVisibility(View.VISIBLE);
                    address.setVisibility(View.GONE);
                    break;
                case 43:
                    rlShare.setVisibility(View.VISIBLE);
                    address.setVisibility(View.GONE);
                    content.setMaxLines(3);
                    break;
            }

            // Sharing from the bottom bar only reacts for display types 40, 43 and 51. The share
            // image is the first media item's little image when there is one, and iconUrl
            // otherwise; this path uses share type 3, while the share layout click uses 0.
            rlBottomTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = mainBean.getDisplayType();
                    if (type == 40 || type == 43||type==51) {
                        if (dataBean != null) {
                            Platform.ShareParams shareParams = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(), dataBean.getH5ContentUrl(), dataBean.getMediaList()!=null&&dataBean.getMediaList().size()>0?dataBean.getMediaList().get(0).getLittleImg():dataBean.getIconUrl());
                            CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, shareParams, true);
                            sharePopuView.setShareID(dataBean.getContentid());
                            sharePopuView.setShareType(3);
                            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                                @Override
                                public void onBack(final String errorInfo) {
                                    // Looks for an Activity to post the toast on the UI thread
                                    // whatever thread onBack arrives on: the context itself, or
                                    // the base context of a ContextWrapper. If neither applies, no
                                    // toast is shown.
                                    Activity activity = null;
                                    if (mContext instanceof Activity) {
                                        activity = (Activity) mContext;
                                    } else if (mContext instanceof ContextWrapper) {
                                        activity = (Activity) ((ContextWrapper) mContext).getBaseContext();
                                    }
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            // Starts hidden; the head-image failure listener shows it with the nickname drawn as a
            // text icon.
            tvIcon.setVisibility(View.GONE);
            if (dataBean.getUser() != null) {
            LRImgLoadUtil.loadUserHeadImage(icon, dataBean.getUser().getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setIconText(dataBean.getUser().getNickName());
                    return false;
                }
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            }
            // User types 1 and 2 get the header tag, and the switch below also gives them their
            // badge images.
            if (dataBean.getUser() != null && (dataBean.getUser().getUserType() == 2 || dataBean.getUser().getUserType() == 1)) {
                ivHeaderTag.setVisibility(View.VISIBLE);
            } else {
                ivHeaderTag.setVisibility(View.GONE);
            }
            // The second header line prefers the user's validTitle and falls back to the
            // publish-time string.
            if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getValidTitle())) {
                time.setText(dataBean.getUser().getValidTitle());
            } else {
                time.setText(dataBean.getPubTimeStr());
            }
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setClickWeb(true);
                title.setText(dataBean.getTitle());
                title.setLinlClick(itemView);
            } else {
                title.setVisibility(View.GONE);
            }
            address.setText(dataBean.getSrcName());
            // A count of "0" is shown as blank, the same rule used for likes.
            String comment = dataBean.getComments();
            if (comment.equals("0")) {
                comment = "";
            }
            replies.setText(comment);

            // Body text shows only when there is text and the item's act is not 51; otherwise
            // content stays hidden from the reset above.
            if (!TextUtils.isEmpty(dataBean.getContentTxt()) && dataBean.getAct() != 51) {
                content.setVisibility(View.VISIBLE);
                content.setText(dataBean.getContentTxt());
            }
            if (dataBean.getUser() != null) {
                name.setNoChanged(true);
                name.setText(dataBean.getUser().getNickName());
                // Cleared first so users of other types show no badge left over from a reused row.
                ivShenFen.setImageDrawable(null);
                switch (dataBean.getUser().getUserType()) {
                    case 1:
                        ivShenFen.setImageResource(R.drawable.shiming);
                        break;
                    case 2:
                        ivShenFen.setImageResource(R.drawable.zhuanjiarenzheng);
                        break;
                }
                TeamBean teambean = dataBean.getUser().getHomeTeam();
                if (teambean != null && !TextUtils.isEmpty(teambean.getLogo())) {
                    ivHome.setVisibility(View.VISIBLE);
                    LRImgLoadUtil.loadCircleCrop(ivHome, getRealLoadUrl(teambean.getLogo(),25,25), ConstantsBean.DEFEULT_HOMEICON,style.DP_26,style.DP_26);
                } else {
                    ivHome.setVisibility(View.GONE);
                }
            }
            // The old grid is removed first because every setNImg method inflates and adds a new
            // view to llImage; without this, recycled rows would stack grids. Sizes 2 to 5 get
            // their own grid, and 6 or more use the six-image grid, which shows only the first
            // six.
            if (dataBean.getMediaList() != null) {
                llImage.removeAllViews();
                switch (dataBean.getMediaList().size()) {
                    case 0:
                        llImage.setVisibility(View.GONE);
                        break;
                    case 1:  // 图片为1张，小视频类型时显示视频
                        // One media item in a type-51 group is played as a short video; in any
                        // other group it is a single image.
                        if(mainBean.getDisplayType()==51) setSmallVideo();
                        else {
                            llImage.setVisibility(View.VISIBLE);
                            set1Img();
                        }
                        break;
                    case 2:  // 图片为2张
                        llImage.setVisibility(View.VISIBLE);
                        set2Img();
                        break;
                    case 3:  // 图片为3张
                        llImage.setVisibility(View.VISIBLE);
                        set3Img();
                        break;
                    case 4:  // 图片为4张
                        llImage.setVisibility(View.VISIBLE);
                        set4Img();
                        break;
                    case 5:  // 图片为5张
                        llImage.setVisibility(View.VISIBLE);
                        set5Img();
                        break;
                    default: // 图片为6张及以上
                        llImage.setVisibility(View.VISIBLE);
                        set6Img();
                        break;
                }
            } else {
                llImage.setVisibility(View.GONE);
            }
            // A liked item with a count of 0 or less is raised to 1 in the model itself, so the
            // icon and the number agree. Example: isLike 1 with count 0 shows "1".
            if (dataBean.getIsLike() == 1) {
                if (dataBean.getLikeCount() <= 0) {
                    dataBean.setLikeCount(1);
                }
                ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
            } else {
                ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
            }
            String likeCountText = dataBean.getLikeCount() + "";
            if (likeCountText.equals("0")) {
                likeCountText = "";
            }
            thumbsup.setText(likeCountText);
            OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
        }

        // 头像、昵称、主图、分享和点赞的点击处理
        private View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the clicked view's id; the main picture follows the same
                // jump-and-rebind path as a click on the whole row.
                int id = v.getId();
                if (id == R.id.rlMainPic) {
                    OperationManagementTools.jumpToView(mContext, dataBean, FishDynamicAdapter.this);
                    FishDynamicAdapter.this.notifyItemChanged(getAdapterPosition());
                } else if (id == R.id.dynamic_icon || id == R.id.dynamic_name) {
                    // A user with type 2 opens the column page, any other user opens the personal
                    // page; nothing happens without a user id.
                    if (dataBean.getUser() != null && !TextUtils.isEmpty(dataBean.getUser().getUserId())) {
                        if (dataBean.getUser().getUserType() == 2) {
                            IndexColumnDetailActiviy.luach(mContext, dataBean.getUser().getUserId());
                        } else {
                            PersonalActivity.lauch(mContext, dataBean.getUser().getUserId());
                        }
                    }
                } else if (id == R.id.dynamic_shareLayout) {
                    if (dataBean != null) {
                        Platform.ShareParams shareParams = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), dataBean.getContentTxt(), dataBean.getH5ContentUrl(), dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 ? dataBean.getMediaList().get(0).getLittleImg() : dataBean.getIconUrl());
                        CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, shareParams, true);
                        sharePopuView.setShareID(dataBean.getContentid());
                        sharePopuView.setShareType(0);
                        sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                            @Override
                            public void onBack(final String errorInfo) {
                                Activity activity = null;
                                if (mContext instanceof Activity) {
                                    activity = (Activity) mContext;
                                } else if (mContext instanceof ContextWrapper) {
                                    activity = (Activity) ((ContextWrapper) mContext).getBaseContext();
                                }
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == R.id.rlFishIndexGood) {
                    // A guest is sent to AccountActivity instead. While the request runs, the like
                    // icon is swapped for a progress spinner.
                    if (UserDataManager.isLogin()) {
                        ivFishIndexGood.setVisibility(View.INVISIBLE);
                        proFishIndexGood.setVisibility(View.VISIBLE);
                        // The item is captured before the request, because the holder may be
                        // rebound to another item before the callback arrives; the model change
                        // always goes to the item that was tapped.
                        final DisplayDatas likeBean = dataBean;
                        OperationManagementTools.clickLike(mContext, dataBean.getContentid(), dataBean.getPubtime(), "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String message) {
                                ivFishIndexGood.setVisibility(View.VISIBLE);
                                proFishIndexGood.setVisibility(View.GONE);
                                // Toggles the state and count. Example: unliked with 5 becomes
                                // liked with 6 and fires onLikeListner; liked with 6 becomes
                                // unliked with 5; a count of 0 never drops below 0.
                                int likeState = likeBean.getIsLike();
                                switch (likeState) {
                                    case 0:
                                        likeBean.setIsLike(1);
                                        likeBean.setLikeCount(likeBean.getLikeCount() + 1);
                                        if(onLikeListner!=null){
                                            onLikeListner.onLiikeListener(v);
                                        }
                                        break;
                                    case 1:
                                        likeBean.setIsLike(0);
                                        if (likeBean.getLikeCount() > 0) {
                                            likeBean.setLikeCount(likeBean.getLikeCount() - 1);
                                        }
                                        break;
                                }
                                // If the holder now shows a different item, only the tapped model
                                // was updated and the views are left alone.
                                if (likeBean != dataBean) {
                                    return;
                                }
                                String likeCountText = dataBean.getLikeCount() + "";
                                if (likeCountText.equals("0")) {
                                    likeCountText = "";
                                }
                                thumbsup.setText(likeCountText);
                                if (dataBean.getIsLike() == 1) {
                                    ivFishIndexGood.setImageResource(R.drawable.dynamic_islike);
                                } else {
                                    ivFishIndexGood.setImageResource(R.drawable.dynamic_notlike);
                                }

                            }

                            @Override
                            public void onFailed(String message) {
                                proFishIndexGood.setVisibility(View.GONE);
                                ivFishIndexGood.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        AccountActivity.lauch(mContext);
                    }
                }
            }
        };

        /**
         * A paused player whose state is not -1 is simply resumed. Otherwise a new player is
         * created, given the URL, prepared and attached; autoplay then starts it. The previous
         * current row is notified before this row is registered, because
         * getCurrentVideoPlayerPosition must still return the old row at that point.
         */
        private void playVideo(String url){
            if(mPlayerView!=null&&mPlayerView.getPlayerState()!=-1&&mPlayerView.isPaused()){
                mPlayerView.start();
            }else {
                initPlayer();
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                mPlayer.setDataSource(urlSource);
                mPlayer.prepare();
                mPlayerView.initVideoView(mPlayer);
                notifyItemChanged(SVideoPlayerManager.instance().getCurrentVideoPlayerPosition());
                SVideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
            }
        }

        /**
         * Pauses and destroys the view before releasing the player, then hides the seek bar, cover
         * and play button and sets progress back to 0.
         */
        public void releasePlayer() {
            if (sbProgress != null) {
                sbProgress.setProgress(0);
                sbProgress.setVisibility(View.GONE);
            }
            if (mPlayerView != null) {
                mPlayerView.pause();
                mPlayerView.onDestroy();
                mPlayerView.setVisibility(View.GONE);
            }
            if (mPlayer != null) mPlayer.release();
            if (ivCover != null) ivCover.setVisibility(View.GONE);
            if (ivPlay != null) ivPlay.setVisibility(View.GONE);
        }

        /**
         * Builds a list player from the application context. The cache keeps files of at most 500
         * seconds in a directory capped at 200 MB, network calls time out after 5000 ms with 2
         * retries, and autoplay plus looping mean prepare alone starts endless playback.
         */
        private void initPlayer() {
            mPlayer =AliPlayerFactory.createAliListPlayer(mContext.getApplicationContext());
            CacheConfig cacheConfig = new CacheConfig();
            //开启缓存功能
            cacheConfig.mEnable = true;
            //能够缓存的单个文件最大时长。超过此长度则不缓存
            cacheConfig.mMaxDurationS = 500;
            //缓存目录的位置
            cacheConfig.mDir = ConstantsBean.CATCH_PATH_SVIDEO;
            //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
            cacheConfig.mMaxSizeMB = 200;
            //设置缓存配置给到播放器
            mPlayer.setCacheConfig(cacheConfig);
            PlayerConfig config = mPlayer.getConfig();
            // 设置网络超时时间。单位毫秒(ms)
            config.mNetworkTimeout = 5000;
            //网络重试次数
            config.mNetworkRetryCount = 2;
            //最大延迟时间。单位毫秒(ms)
            config.mMaxDelayTime = 5000;
            //设置最大缓冲区时长，单位毫秒(ms)
            config.mMaxBufferDuration = 50000;
            //设置高缓冲区时长，单位毫秒(ms)
            config.mHighBufferDuration = 3000;
            //设置起播缓存区时长，单位毫秒(ms)
            config.mStartBufferDuration = 500;
            //开启停止的时候，是否清掉当前显示帧，即在stop和reset的时候，是否让surface黑一下
            config.mClearFrameWhenStop = true;
            mPlayer.setConfig(config);
            // 设置视频加载完成后自动播放
            mPlayer.setAutoPlay(true);
            //设置循环播放
            mPlayer.setLoop(true);
            //是否开启硬解 true开启 false关闭
            mPlayer.enableHardwareDecoder(true);
            //设置画面Scale类型
            mPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }

        /**
                                     * 初始化并设置图片空间的大小
                                     * 1、获取图片空间
                                     * 2、将图片控件进行设置
                                     *
                                     */
        private void set6Img() {
            // Precondition: at least six media items. Inflates the six-image grid, shows a GIF
            // badge per image, sizes each square to someImgWidth, sets up a progress ring per
            // image, loads little and big URLs, and makes each cell open the image viewer at its
            // index.
            View view = View.inflate(mContext, R.layout.item_image6, null);
            //图片一
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            LRImageView ivImage1 = view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = view.findViewById(R.id.tvImgType);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            //图片二
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            LRImageView ivImage2 = view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = view.findViewById(R.id.tvImgType2);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            //图片三
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            LRImageView ivImage3 = view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = view.findViewById(R.id.tvImgType3);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            //图片四
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            LRImageView ivImage4 = view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = view.findViewById(R.id.tvImgType4);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }
            //图片五
            RelativeLayout rlImgView5 = view.findViewById(R.id.rlImgView5);
            LRImageView ivImage5 = view.findViewById(R.id.ivImage5);
            LRTextView tvImgType5 = view.findViewById(R.id.tvImgType5);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(4).getLittleImg())) {
                tvImgType5.setVisibility(View.VISIBLE);
            } else {
                tvImgType5.setVisibility(View.INVISIBLE);
            }
            //图片六
            RelativeLayout rlImgView6 = view.findViewById(R.id.rlImgView6);
            LRImageView ivImage6 = view.findViewById(R.id.ivImage6);
            LRTextView tvImgType6 = view.findViewById(R.id.tvImgType6);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(5).getLittleImg())) {
                tvImgType6.setVisibility(View.VISIBLE);
            } else {
                tvImgType6.setVisibility(View.INVISIBLE);
            }

            // One params instance is shared by the containers; any change made to it after it is
            // assigned reaches every container that holds it.
            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            linLayParams.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(linLayParams);
            rlImgView2.setLayoutParams(linLayParams);
            rlImgView3.setLayoutParams(linLayParams);
            linLayParams.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(linLayParams);
            rlImgView5.setLayoutParams(linLayParams);
            rlImgView6.setLayoutParams(linLayParams);
            // All image views share one square RelativeLayout params of someImgWidth on each side.
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(relLayoutParams);
            ivImage2.setLayoutParams(relLayoutParams);
            ivImage3.setLayoutParams(relLayoutParams);
            ivImage4.setLayoutParams(relLayoutParams);
            ivImage5.setLayoutParams(relLayoutParams);
            ivImage6.setLayoutParams(relLayoutParams);

            DonutProgress donut_progress1 = view.findViewById(R.id.donut_progress1);
            LoadImageWithZip.initDonutProgressParams(donut_progress1, mContext);
            DonutProgress donut_progress2 = view.findViewById(R.id.donut_progress2);
            LoadImageWithZip.initDonutProgressParams(donut_progress2, mContext);
            DonutProgress donut_progress3 = view.findViewById(R.id.donut_progress3);
            LoadImageWithZip.initDonutProgressParams(donut_progress3, mContext);
            DonutProgress donut_progress4 = view.findViewById(R.id.donut_progress4);
            LoadImageWithZip.initDonutProgressParams(donut_progress4, mContext);
            DonutProgress donut_progress5 = view.findViewById(R.id.donut_progress5);
            LoadImageWithZip.initDonutProgressParams(donut_progress5, mContext);
            DonutProgress donut_progress6 = view.findViewById(R.id.donut_progress6);
            LoadImageWithZip.initDonutProgressParams(donut_progress6, mContext);

            // Each load gets the cell's progress ring, the little image URL and the big image URL.
            LRImgLoadUtil.loadByDisplayType(ivImage1, donut_progress1, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage2, donut_progress2, dataBean.getMediaList().get(1).getLittleImg(), dataBean.getMediaList().get(1).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage3, donut_progress3, dataBean.getMediaList().get(2).getLittleImg(), dataBean.getMediaList().get(2).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage4, donut_progress4, dataBean.getMediaList().get(3).getLittleImg(), dataBean.getMediaList().get(3).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage5, donut_progress5, dataBean.getMediaList().get(4).getLittleImg(), dataBean.getMediaList().get(4).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage6, donut_progress6, dataBean.getMediaList().get(5).getLittleImg(), dataBean.getMediaList().get(5).getBigImg(), -198);

            // Each cell opens the image viewer with its own item and the full media list, so the
            // viewer can page through the whole list.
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

        /**
         * Same steps as set6Img for exactly five media items, which is the only case the media
         * switch sends here.
         */
        private void set5Img() {
            View view = View.inflate(mContext, R.layout.item_image5, null);
            //图片一
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            LRImageView ivImage1 = view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = view.findViewById(R.id.tvImgType);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            //图片二
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            LRImageView ivImage2 = view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = view.findViewById(R.id.tvImgType2);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            //图片三
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            LRImageView ivImage3 = view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = view.findViewById(R.id.tvImgType3);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            //图片四
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            LRImageView ivImage4 = view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = view.findViewById(R.id.tvImgType4);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }
            //图片五
            RelativeLayout rlImgView5 = view.findViewById(R.id.rlImgView5);
            LRImageView ivImage5 = view.findViewById(R.id.ivImage5);
            LRTextView tvImgType5 = view.findViewById(R.id.tvImgType5);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(4).getLittleImg())) {
                tvImgType5.setVisibility(View.VISIBLE);
            } else {
                tvImgType5.setVisibility(View.INVISIBLE);
            }

            // Same shared-params pattern as the six-image grid: the end margin is set first and
            // the top margin is added to the same instance afterwards.
            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            linLayParams.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(linLayParams);
            rlImgView2.setLayoutParams(linLayParams);
            rlImgView3.setLayoutParams(linLayParams);
            linLayParams.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView4.setLayoutParams(linLayParams);
            rlImgView5.setLayoutParams(linLayParams);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(relLayoutParams);
            ivImage2.setLayoutParams(relLayoutParams);
            ivImage3.setLayoutParams(relLayoutParams);
            ivImage4.setLayoutParams(relLayoutParams);
            ivImage5.setLayoutParams(relLayoutParams);

            DonutProgress donut_progress1 = view.findViewById(R.id.donut_progress1);
            LoadImageWithZip.initDonutProgressParams(donut_progress1, mContext);
            DonutProgress donut_progress2 = view.findViewById(R.id.donut_progress2);
            LoadImageWithZip.initDonutProgressParams(donut_progress2, mContext);
            DonutProgress donut_progress3 = view.findViewById(R.id.donut_progress3);
            LoadImageWithZip.initDonutProgressParams(donut_progress3, mContext);
            DonutProgress donut_progress4 = view.findViewById(R.id.donut_progress4);
            LoadImageWithZip.initDonutProgressParams(donut_progress4, mContext);
            DonutProgress donut_progress5 = view.findViewById(R.id.donut_progress5);
            LoadImageWithZip.initDonutProgressParams(donut_progress5, mContext);

            LRImgLoadUtil.loadByDisplayType(ivImage1, donut_progress1, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage2, donut_progress2, dataBean.getMediaList().get(1).getLittleImg(), dataBean.getMediaList().get(1).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage3, donut_progress3, dataBean.getMediaList().get(2).getLittleImg(), dataBean.getMediaList().get(2).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage4, donut_progress4, dataBean.getMediaList().get(3).getLittleImg(), dataBean.getMediaList().get(3).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage5, donut_progress5, dataBean.getMediaList().get(4).getLittleImg(), dataBean.getMediaList().get(4).getBigImg(), -198);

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
         * Same steps for exactly four media items, using the four-image layout.
         */
        private void set4Img(){
            View view = View.inflate(mContext, R.layout.item_image4, null);
            //图片一
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            LRImageView ivImage1 = view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = view.findViewById(R.id.tvImgType);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            //图片二
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            LRImageView ivImage2 = view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = view.findViewById(R.id.tvImgType2);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            //图片三
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            LRImageView ivImage3 = view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = view.findViewById(R.id.tvImgType3);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }
            //图片四
            RelativeLayout rlImgView4 = view.findViewById(R.id.rlImgView4);
            LRImageView ivImage4 = view.findViewById(R.id.ivImage4);
            LRTextView tvImgType4 = view.findViewById(R.id.tvImgType4);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(3).getLittleImg())) {
                tvImgType4.setVisibility(View.VISIBLE);
            } else {
                tvImgType4.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            linLayParams.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(linLayParams);
            rlImgView2.setLayoutParams(linLayParams);
            linLayParams.setMargins(0, style.getRealSize(8), 0, 0);
            rlImgView3.setLayoutParams(linLayParams);
            rlImgView4.setLayoutParams(linLayParams);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(relLayoutParams);
            ivImage2.setLayoutParams(relLayoutParams);
            ivImage3.setLayoutParams(relLayoutParams);
            ivImage4.setLayoutParams(relLayoutParams);

            DonutProgress donut_progress1 = view.findViewById(R.id.donut_progress1);
            LoadImageWithZip.initDonutProgressParams(donut_progress1, mContext);
            DonutProgress donut_progress2 = view.findViewById(R.id.donut_progress2);
            LoadImageWithZip.initDonutProgressParams(donut_progress2, mContext);
            DonutProgress donut_progress3 = view.findViewById(R.id.donut_progress3);
            LoadImageWithZip.initDonutProgressParams(donut_progress3, mContext);
            DonutProgress donut_progress4 = view.findViewById(R.id.donut_progress4);
            LoadImageWithZip.initDonutProgressParams(donut_progress4, mContext);

            LRImgLoadUtil.loadByDisplayType(ivImage1, donut_progress1, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage2, donut_progress2, dataBean.getMediaList().get(1).getLittleImg(), dataBean.getMediaList().get(1).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage3, donut_progress3, dataBean.getMediaList().get(2).getLittleImg(), dataBean.getMediaList().get(2).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage4, donut_progress4, dataBean.getMediaList().get(3).getLittleImg(), dataBean.getMediaList().get(3).getBigImg(), -198);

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
         * Same steps for three media items; the images are set to their square size before their
         * progress rings are initialised and loading starts.
         */
        private void set3Img() {
            View view = View.inflate(mContext, R.layout.item_image3, null);
            //图片一
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            LRImageView ivImage1 = view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = view.findViewById(R.id.tvImgType);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            //图片二
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            LRImageView ivImage2 = view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = view.findViewById(R.id.tvImgType2);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }
            //图片三
            RelativeLayout rlImgView3 = view.findViewById(R.id.rlImgView3);
            LRImageView ivImage3 = view.findViewById(R.id.ivImage3);
            LRTextView tvImgType3 = view.findViewById(R.id.tvImgType3);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(2).getLittleImg())) {
                tvImgType3.setVisibility(View.VISIBLE);
            } else {
                tvImgType3.setVisibility(View.INVISIBLE);
            }

            // rlImgView3 receives the params before the end margin is set, but it holds the same
            // instance as the other two.
            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            rlImgView3.setLayoutParams(linLayParams);
            linLayParams.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(linLayParams);
            rlImgView2.setLayoutParams(linLayParams);

            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(relLayoutParams);
            ivImage2.setLayoutParams(relLayoutParams);
            ivImage3.setLayoutParams(relLayoutParams);

            DonutProgress donut_progress1 = view.findViewById(R.id.donut_progress1);
            LoadImageWithZip.initDonutProgressParams(donut_progress1, mContext);
            DonutProgress donut_progress2 = view.findViewById(R.id.donut_progress2);
            LoadImageWithZip.initDonutProgressParams(donut_progress2, mContext);
            DonutProgress donut_progress3 = view.findViewById(R.id.donut_progress3);
            LoadImageWithZip.initDonutProgressParams(donut_progress3, mContext);

            LRImgLoadUtil.loadByDisplayType(ivImage1, donut_progress1, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage2, donut_progress2, dataBean.getMediaList().get(1).getLittleImg(), dataBean.getMediaList().get(1).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage3, donut_progress3, dataBean.getMediaList().get(2).getLittleImg(), dataBean.getMediaList().get(2).getBigImg(), -198);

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
                         * @function 初始化两张图的样式和大小
                         */
        private void set2Img() {
            // Same steps for two media items, each square sized to someImgWidth with an end margin
            // of getRealSize(8).
            View view = View.inflate(mContext, R.layout.item_image2, null);
            //图片一
            RelativeLayout rlImgView1 = view.findViewById(R.id.rlImgView1);
            LRImageView ivImage1 = view.findViewById(R.id.ivImage);
            LRTextView tvImgType1 = view.findViewById(R.id.tvImgType);

            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType1.setVisibility(View.VISIBLE);
            } else {
                tvImgType1.setVisibility(View.INVISIBLE);
            }
            //图片二
            RelativeLayout rlImgView2 = view.findViewById(R.id.rlImgView2);
            LRImageView ivImage2 = view.findViewById(R.id.ivImage2);
            LRTextView tvImgType2 = view.findViewById(R.id.tvImgType2);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(1).getLittleImg())) {
                tvImgType2.setVisibility(View.VISIBLE);
            } else {
                tvImgType2.setVisibility(View.INVISIBLE);
            }


            LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            linLayParams.setMarginEnd(style.getRealSize(8));
            rlImgView1.setLayoutParams(linLayParams);
            rlImgView2.setLayoutParams(linLayParams);

            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(style.someImgWidth, style.someImgWidth);
            ivImage1.setLayoutParams(relLayoutParams);
            ivImage2.setLayoutParams(relLayoutParams);

            DonutProgress donut_progress1 = view.findViewById(R.id.donut_progress1);
            LoadImageWithZip.initDonutProgressParams(donut_progress1, mContext);

            DonutProgress donut_progress2 = view.findViewById(R.id.donut_progress2);
            LoadImageWithZip.initDonutProgressParams(donut_progress2, mContext);

            LRImgLoadUtil.loadByDisplayType(ivImage1, donut_progress1, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), -198);
            LRImgLoadUtil.loadByDisplayType(ivImage2, donut_progress2, dataBean.getMediaList().get(1).getLittleImg(), dataBean.getMediaList().get(1).getBigImg(), -198);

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
         * @function 初始化一张图的样式和大小
         */

        private void set1Img() {
            // Sizes one image from its known width and height, or, if either is 0, loads it once
            // to learn its real size and resizes afterwards. Either way a tap opens the image
            // viewer.
            View view = View.inflate(mContext, R.layout.item_image1, null);
            //图片一
            RelativeLayout rlImgView = view.findViewById(R.id.rlImgView1);
            DonutProgress loadingLayout = view.findViewById(R.id.donut_progress);
            LoadImageWithZip.initDonutProgressParams(loadingLayout, mContext);
            LRImageView ivImage = view.findViewById(R.id.ivImage);
            LRTextView tvImgType = view.findViewById(R.id.tvImgType);
            MultiImageBean bean = dataBean.getMediaList().get(0);
            if (LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                tvImgType.setText("动图");
                tvImgType.setVisibility(View.VISIBLE);
            } else {
                tvImgType.setVisibility(View.INVISIBLE);
            }
            // Box width is the screen width less 32, divided by 1.5. Example: a WIDTH of 1080
            // gives 1048 / 1.5, truncated to 698.
            int maxImgWidth = ((int) ((WxApplication.WIDTH - 32) / 1.5));
            if (bean.getWidth() != 0 && bean.getHeight() != 0) {
                //先调整长图
                int maxImgHeight;
                // Height over width. Example: 800×1200 gives 1.5, which is above maxRate, so the
                // box is 698 × 1.1 = 767 high; 800×400 gives 0.5 and a box 349 high.
                float ratio = (bean.getHeight() * 1.0f) / (bean.getWidth() * 1.0f);
                 if (ratio > maxRate) {
                    maxImgHeight = (int) (maxImgWidth * maxRate);
                } else {
                    maxImgHeight = (int) (maxImgWidth * ratio);
                }
                RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(maxImgWidth, maxImgHeight);
                rlImgView.setLayoutParams(relLayoutParams);
                ivImage.setLayoutParams(relLayoutParams);

                // A ratio above 2 marks a long image with "长图" unless it is a GIF, which keeps its
                // "动图" badge.
                if (ratio > 2 && !LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                    tvImgType.setVisibility(View.VISIBLE);
                    tvImgType.setText("长图");
                }
                // Decodes at 80% of the box. Example: a 698×767 box asks for 558×613.
                LRImgLoadUtil.loadByDisplayType(ivImage, loadingLayout, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), 33, R.drawable.nodata, (int) (maxImgWidth * 0.8), (int) (maxImgHeight * 0.8));
            } else {
                //网络调整图片大小
                int maxImgHeight = (WxApplication.WIDTH - 32) / 2;
                RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(maxImgWidth, maxImgHeight);
                rlImgView.setLayoutParams(relLayoutParams);
                ivImage.setLayoutParams(relLayoutParams);
                loadingLayout.setVisibility(View.VISIBLE);
                String urlPath=dataBean.getMediaList().get(0).getLittleImg();
                LRImgLoadUtil.loadRoundedWithCallback(ivImage, TextUtils.isEmpty(urlPath)?dataBean.getMediaList().get(0).getBigImg():urlPath, 6, new LRImageView.LoadImgListenerBack() {
                    @Override
                    public void onProgress(final int progress) {
                        // Progress is posted to the ring view so the ring is always updated on the
                        // main thread.
                        if (loadingLayout != null) loadingLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingLayout.setProgress(progress);
                                loadingLayout.setDonut_progress(progress + "");
                            }
                        });
                    }

                    @Override
                    public void onDone(int width, int height) {
                        loadingLayout.setVisibility(View.GONE);
                        // Uses the same ratio rule with the real size. Example: 400×1000 gives
                        // 2.5, so the box is capped at 1.1 × width and labelled as a long image;
                        // the reload asks for 80% of the real size, here 320×800.
                        if (width != 0 && height != 0) {
                            int maxImgWidth2 = ((int) ((WxApplication.WIDTH - 32) / 1.5));
                            int maxImgHeight;
                            float ratio = (height * 1.0f) / (width * 1.0f);
                            if (ratio > maxRate) {
                                maxImgHeight = (int) (maxImgWidth2 * maxRate);
                            } else {
                                maxImgHeight = (int) (maxImgWidth2 * ratio);
                            }
                            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(maxImgWidth2, maxImgHeight);
                            rlImgView.setLayoutParams(relLayoutParams);
                            ivImage.setLayoutParams(relLayoutParams);
                            if (ratio > 2 && !LRImgLoadUtil.isUrlGif(dataBean.getMediaList().get(0).getLittleImg())) {
                                tvImgType.setVisibility(View.VISIBLE);
                                tvImgType.setText("长图");
                            }
                            LRImgLoadUtil.loadByDisplayType(ivImage, loadingLayout, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), 33, R.drawable.nodata, (int) (width * 0.8), (int) (height * 0.8));
                        } else {
                            // If the loader reports a zero size, the box falls back to full width
                            // × maxRate and the image is loaded again at 80% of that.
                            int maxImgWidth2 = ((int) ((WxApplication.WIDTH - 32) / 1.5));
                            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(maxImgWidth2, (int) (maxImgWidth2 * maxRate));
                            rlImgView.setLayoutParams(relLayoutParams);
                            ivImage.setLayoutParams(relLayoutParams);
                            if (dataBean.getMediaList() != null && !dataBean.getMediaList().isEmpty()) {
                                LRImgLoadUtil.loadByDisplayType(ivImage, loadingLayout, dataBean.getMediaList().get(0).getLittleImg(), dataBean.getMediaList().get(0).getBigImg(), 33, R.drawable.nodata, (int) (maxImgWidth2 * 0.8), (int) ((int) (maxImgWidth2 * maxRate) * 0.8));
                            }

                        }
                    }

                    @Override
                    public void onFail() {
                        // A failed load only hides the ring; the box keeps its placeholder size.
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
            }
            rlImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.jumpToImageActivity(mContext, dataBean.getMediaList().get(0), dataBean.getMediaList());
                }
            });
            llImage.addView(view);
        }

        /**
         * Shows the player view DP_349 high with the first media item's little image as cover and
         * the play button on top. The cover gives way to the seek bar when the first frame
         * renders.
         */
        private void setSmallVideo() {
            mPlayerView.setVisibility(View.VISIBLE);
            llImage.setVisibility(View.GONE);
            setLayoutSize(mPlayerView,0,style.DP_349);
            ivPlay.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            ivCover.loadImageWithDefault(dataBean.getMediaList().get(0).getLittleImg(), R.drawable.dedefault_img_big);
            mPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    ivCover.setVisibility(View.GONE);
                    sbProgress.setVisibility(View.VISIBLE);
                }
            });
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a usable first media item only an error toast is shown. On a
                    // non-Wi-Fi network, when the player view says a tip is due, a warning asks
                    // first: continuing sets canMobileNetPlayVideo and plays, stopping resets the
                    // view and shows the play button again.
                    if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 && dataBean.getMediaList().get(0) != null) {
                        ivPlay.setVisibility(View.GONE);
                        if (!NetworkUtil.isWifi(mContext) && mPlayerView.shouldShowNetChangeTips()) {
                            mPlayerView.showMobileNetworkWarning(new NetChangeView.OnNetChangeClickListener() {
                                @Override
                                public void onContinuePlay() {
                                    canMobileNetPlayVideo=true;
                                    playVideo(dataBean.getMediaList().get(0).getVideoUrl());
                                }

                                @Override
                                public void onStopPlay() {
                                    mPlayerView.reset();
                                    ivPlay.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            playVideo(dataBean.getMediaList().get(0).getVideoUrl());
                        }
                    } else {
                        Toast.makeText(mContext, "视频格式出错，请与我们联系！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Horizontal strip of video cards with a title taken from the group's description. "More"
     * opens SVideoPlayerActivity, and a card opens it at the card's position with the group's full
     * list and the strip's adapter position.
     */
    private class VideoTJHolder extends RecyclerView.ViewHolder{
        private LRTextView tvItemType;
        private RecyclerView videoRecycler;
        private View moveLayout;

        public VideoTJHolder(@NonNull View itemView) {
            super(itemView);
            setLayoutSize(itemView.findViewById(R.id.rlSpecialLayout),0,style.index_102);
            tvItemType = itemView.findViewById(R.id.tvItemType);
            setTextViewSize_32(tvItemType);
            setLayoutMargin(tvItemType,style.DP_9,0,style.DP_13,0);
            videoRecycler = itemView.findViewById(R.id.video_recycler);
            setRvHorizontal(videoRecycler,mContext);
            setTextViewSize_24((TextView) itemView.findViewById(R.id.moveText));
            moveLayout = itemView.findViewById(R.id.moveLayout);
            moveLayout.setPadding(style.DP_5,style.DP_5,style.DP_17,style.DP_5);
            setLayoutMargin(videoRecycler,0,0,0,style.DP_18);
        }

        private void setDatas(IndexDataBean.DisplaytypeBean displaytypeBean,int groupPosition) {
            tvItemType.setText(displaytypeBean.getDisplayTypeDes());
            moveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SVideoPlayerActivity.launch(mContext);
                }
            });
            // Overwrites the adapter-wide videoAdapter on every bind, so the latest bound strip is
            // the one notityVideoDatas updates.
            videoAdapter=new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.fish_tj_video_item,displaytypeBean.getDisplayDatas()){
                @Override
                public void convert(BaseViewHolder holder, DisplayDatas tjVideo) {
                    // Reads the card by adapter position from the group's list rather than using
                    // the convert argument. Only the last card gets a DP_13 end margin, so the
                    // strip ends with space.
                    int adapterPosition = holder.getAdapterPosition();
                    DisplayDatas dataBean= displaytypeBean.getDisplayDatas().get(adapterPosition);
                    if (adapterPosition == displaytypeBean.getDisplayDatas().size()-1) {
                        setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, style.DP_13, 0);
                    } else {
                        setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, 0, 0);
                    }
                    LRImageView ivImage = holder.getView(R.id.ivImage);
                    // Uses the first media item's little image as the thumbnail and otherwise
                    // loads null, which leaves dedefault_img_big as the default.
                    boolean hasMedia = dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0;
                    if (hasMedia && !TextUtils.isEmpty(dataBean.getMediaList().get(0).getLittleImg())){
                        ivImage.loadImageWithInformation(dataBean.getMediaList().get(0).getLittleImg(), R.drawable.dedefault_img_big,style.DP_4);
                    }else {
                        ivImage.loadImageWithInformation(null, R.drawable.dedefault_img_big,style.DP_4);
                    }
                    LRTextView tvTitle = holder.getView(R.id.tvTitle);
                    tvTitle.setIgnoreHuati(true);
                    tvTitle.setPadding(style.DP_8,style.DP_5,style.DP_8,style.DP_8);
                    tvTitle.setText(dataBean.getTitle());
                    setTextViewSize_26(tvTitle);
                }
            };
            videoAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SVideoPlayerActivity.launch(mContext, displaytypeBean.getDisplayDatas(), position,groupPosition);
                }
            });
            videoRecycler.setAdapter(videoAdapter);
        }
    }

    /**
     * Forwards a range change, with displayDatas as the payload, to the strip adapter bound last;
     * before any strip has been bound it does nothing.
     */
    public void notityVideoDatas(int positionStart, int itemCount, List<DisplayDatas> displayDatas){
        if (videoAdapter!=null){
            videoAdapter.notifyItemRangeChanged(positionStart,itemCount,displayDatas);
        }
    }
}
