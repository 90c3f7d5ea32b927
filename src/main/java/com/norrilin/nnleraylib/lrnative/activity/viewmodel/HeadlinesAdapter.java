/*
 * Builds a scrolling home feed from a list of display-type rows. getItemViewType passes each row's
 * display type straight through, onCreateViewHolder maps that number to a layout, and initData
 * fills the row, in most cases by building a fresh nested adapter for a child RecyclerView,
 * ViewPager, GridView or ticker. The live-match row (type 3) works differently: its holder is
 * created once and shared, and its horizontal strip reads liveList through onlinesadapter, so it
 * is refreshed in place. A refresh of that strip is put off while the row sits above the parent
 * list's viewport, and notifyDataSetOnlineIfNeed finishes it later. Flags such as showTitle,
 * isIndex, needScrollMatch and the search text are read at bind time, so they must be set before
 * rows bind or be followed by a notify.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsPostAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.IndexDataActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MenuTypeVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.AnswerActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.MenuTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter of the feed. Every layout chosen in onCreateViewHolder is wrapped in the shared
 * BaseViewHolder, which looks views up by id, so one holder class serves all row kinds.
 */
public class HeadlinesAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    public int what=0;
    /**
     * Rows of the feed, held by reference rather than copied. Position i binds dataList.get(i),
     * and that row's getDisplayType() is both its view type and the branch taken in initData.
     */
    private final List<IndexDataBean.DisplaytypeBean> dataList;
    private Context mContext;
    /**
     * The caller's screen kind. The branches shown compare it with 1, 2 and 6, and several nested
     * adapters receive it as well.
     */
    private int inType=1;
    /**
     * Needed by the icon-menu clicks of type 28; while it is null those clicks do nothing.
     */
    private IndexTabsBean.DataBean tabBean;
    /**
     * Design-unit sizes for the type 24 transfer rows, converted once in the constructor through
     * MethodBean.calWidth. iconWidth sizes the square picture box, teamIconWidth the two team
     * logos and itemHeight the row height.
     */
    private int iconWidth=210;
    private int teamIconWidth=72;
    private int itemHeight=270;
    /**
     * One-shot request. When true, the next bind of the live row reloads liveList and scrolls the
     * strip to the first running match, then sets the flag back to false.
     */
    private boolean needScrollMatch=false;
    /**
     * Backing list handed to onlinesadapter when it is created. It is cleared and refilled in
     * place, never replaced, because the nested adapter keeps this same reference.
     */
    private List<DisplayDatas> liveList=new ArrayList<>();
    /**
     * Horizontal strip inside the shared live holder. It stays null until the first type 3 holder
     * is created, and onCreateViewHolder uses it as its "already built" test.
     */
    private RecyclerView rvLive;
    /**
     * Outer list that holds this adapter. Its layout manager's first visible position decides
     * whether a live refresh runs now or waits. When it is null, live refreshes always run at
     * once.
     */
    private RecyclerView parentView=null;
    /**
     * Adapter of the live strip, built once over liveList.
     */
    private VedioItemAdapter onlinesadapter;
    /**
     * Adapter position at which the live row was last bound; it stays -1 until that happens.
     */
    private int livePos=-1;
    /**
     * Set when a live refresh was skipped because the row was above the viewport.
     * notifyDataSetOnlineIfNeed clears it once it performs that refresh.
     */
    private boolean hasRefreshOper=false;
    private StyleNumbers style=StyleNumbers.I();
    private RecyclerView menuRv;
    private List<DisplayDatas> menuList;
    private boolean isIndex=true;
    /**
     * Current search text, handed to several nested adapters when their rows bind.
     */
    private String searchTitle;
    /**
     * Receives taps on grid menu items whose act is 6. It is also given to each MenuTypeView page
     * of the paged menu.
     */
    private ExpertYuliaoCallBack expertYuliaoCallBack;
    private boolean showTitle;
    /**
     * Headline mode. It changes the carousel's size, corners and placeholders, turns on its colour
     * broadcasts, sets the live row's divider colour and is passed to the live item adapter.
     */
    private boolean isToutiao=false;
    /**
     * Target for like events from the nested FishDynamicAdapter of types 23, 33, 40, 43 and 51. It
     * is read when the event fires, not when the row binds.
     */
    private FishDynamicAdapter.OnLikeListner onLikeListner;
    /**
     * Adapter of the most recently bound type 54 row; notityVideoDatas forwards to it.
     */
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    /**
     * Stores the references and flags without copying the list. Nested adapters are created later,
     * during onCreateViewHolder and binding.
     */
    public HeadlinesAdapter(Context context,List<IndexDataBean.DisplaytypeBean> dataList,RecyclerView parentView,int inType,IndexTabsBean.DataBean dataBean,boolean isToutiao){
        mContext=context;
        tabBean=dataBean;
        this.parentView=parentView;
        this.inType=inType;
        this.isToutiao=isToutiao;
        this.dataList=dataList;
        // Converted once per adapter instance; only the type 24 branch of initData reads the
        // results.
        itemHeight= MethodBean.calWidth(itemHeight);
        teamIconWidth=MethodBean.calWidth(teamIconWidth);
        iconWidth=MethodBean.calWidth(iconWidth);
    }

    /**
     * The nested like listener reads this field at the moment of the event, so setting it after
     * binding still takes effect.
     */
    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }

    /**
     * Callers set this to true before refreshing the feed so that the live strip reloads its data
     * and jumps to a running match on its next bind.
     */
    public boolean isNeedScrollMatch() {
        return needScrollMatch;
    }
    public void setNeedScrollMatch(boolean needScrollMatch) {
        this.needScrollMatch = needScrollMatch;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType){
            // Top spacer row; initData sets its height.
            case -1:
                layoutId = R.layout.index_margintop;
                break;
            case 1:
                layoutId=R.layout.lunbotu_layout;
                break;
            case 2:
                layoutId=R.layout.index_menulayout;
                break;
            case 3:
                layoutId= R.layout.item_index_live;
                break;
            case 4:
            case 44:
            case 8:
            case 9:
            case 12:
            case 19:
                layoutId=R.layout.index_information;
                break;
            case 5:
            case 6:
            case 7:
            case 10:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 24:
            case 27:
                layoutId=R.layout.index_videolayout;
                break;
            case 11:
                layoutId = R.layout.answer_item;
                break;
            case 13:
            case 25:
            case 26:
            case 41:
            case 42:
            case 49:
            case 54:
                layoutId = R.layout.prospect_layout;
                break;
            case 14:
                layoutId = R.layout.prospect_layout_person;
                break;
            case 22:
                layoutId = R.layout.menulayout;
                break;
            case 23:
            case 33:
            case 40:
            case 43:
            case 51:
                layoutId = R.layout.recyclerview;
                break;
            case 28:
                layoutId = R.layout.item_index_iconsmenu;
                break;
            case 30:
            case 31:
            case 38:
                layoutId = R.layout.circle_attent_recyclerview;
                break;
            case 32:
                layoutId = R.layout.circle_post_recyclerview;
                break;
            case 36:
                layoutId = R.layout.vertical_tvlayout_yuliao;
                break;
            case 47:
                layoutId = R.layout.columnlayout_two;
                break;
            case 48:
                layoutId = R.layout.layout_index_gif;
                break;
            default:
                layoutId=R.layout.index_information;
                break;
        }
        // the live row is created once and its holder is reused for every bind
        if(layoutId==R.layout.item_index_live){
            // Only the first request builds the live holder. Later requests for the live type get
            // the same holder, so its strip, adapter and scroll position survive rebinds.
            if(rvLive==null) {
                // Built with a null parent, the same way the other rows are created below.
                BaseViewHolder baseViewHolder = BaseViewHolder.get(mContext, null, layoutId);
                liveHolder = baseViewHolder;
                rvLive = baseViewHolder.getView(R.id.rvIndexLive);
                // Horizontal strip with a fixed height of DP_83; 0 is passed for the width.
                MethodBean.setRvHorizontal(rvLive, mContext);
                MethodBean.setLayoutSize(rvLive,0, style.DP_83);

                View vLine = liveHolder.getView(R.id.vLine);
                MethodBean.setViewWidthAndHeightLinearLayout(vLine, LinearLayout.LayoutParams.MATCH_PARENT, style.find_style_10);
                // The divider below the strip is grey in headline mode and white otherwise.
                if (isToutiao) {
                    vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }

                // With change animations off, notifyDataSetChanged on the strip redraws items in
                // place instead of cross-fading them on every refresh.
                RecyclerView.ItemAnimator itemAnimator = rvLive.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
                // The adapter gets liveList itself, which is why case 3 of initData edits that
                // list rather than building a new one.
                onlinesadapter = new VedioItemAdapter(mContext, liveList,isToutiao);
                onlinesadapter.setOnItemClickLisenter(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Tapping a live item that has a match opens LiveActivity for it. An item
                        // without a match sends the broadcast from BroadCastUtils.sendSeletCom
                        // instead.
                        if (liveList.get(pos).getMatch() != null) {
                            LiveActivity.lauch(mContext, liveList.get(pos).getMatch());
                        } else {
                            BroadCastUtils.sendSeletCom(mContext);
                        }
                    }
                });

                rvLive.setAdapter(onlinesadapter);
            }
            // The same holder is returned for every live-type request.
            return liveHolder;
        }else{
            return BaseViewHolder.get(mContext,null,layoutId);
        }
    }
    /**
     * Shared holder of the live row. It is set when first created and replaces the passed holder
     * whenever a type 3 row binds.
     */
    private BaseViewHolder liveHolder;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if(dataList.get(position).getDisplayType()==3){
            holder=liveHolder;
            livePos=position;
        }
        initData(holder,dataList.get(position),position);
    }
    /**
     * Gives child selectPos of the dot row the dark shape and every other child the light one. For
     * three dots and selectPos 1, child 1 is dark and children 0 and 2 are light; a selectPos
     * outside the range leaves all of them light.
     */
    private void changePointBackground(int selectPos,LinearLayout layout){
        for (int i = 0; i < layout.getChildCount(); i++) {
            if(i==selectPos){
                layout.getChildAt(i).setBackgroundResource(R.drawable.shape_8d8d8d_conner_2);
            }else{
                layout.getChildAt(i).setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
            }

        }
    }
    /**
     * Read by the carousel bind, where it controls ivRoolBottom and is passed on to RollAdapter.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    /**
     * Chooses between the header-and-cards layout and the grid layout of type 14, and sets the
     * divider margin of type 38.
     */
    public void setIsIndex(boolean isIndex) {
        this.isIndex = isIndex;
    }

    public boolean getIsIndex() {
        return isIndex;
    }

    /**
     * Used by the menu rows of type 2.
     */
    public void setExpertYuliaoCallBack(ExpertYuliaoCallBack expertYuliaoCallBack) {
        this.expertYuliaoCallBack = expertYuliaoCallBack;
    }

    /**
     * Does nothing until a type 54 row has been bound. The second argument goes to
     * notifyItemRangeChanged as its item count and datas as its payload, so the affected video
     * cells rebind with that payload.
     */
    public void notityVideoDatas(int positionStart, int end, List<DisplayDatas> datas){
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(positionStart, end, datas);
        }
    }

    /**
     * Binds one row according to its display type. Almost every branch builds a new nested adapter
     * and new listeners on each call, so rebinding a row rebuilds its inner list. A display type
     * with no branch leaves the holder untouched.
     */
    private void initData(BaseViewHolder holder,final IndexDataBean.DisplaytypeBean dataBean,final int pos){
        switch (dataBean.getDisplayType()){
            case -1: {
                // Spacer row: only its height is set, to find_style_88, with 0 passed for the
                // width.
                RelativeLayout rlMartinTop = holder.getView(R.id.rlMarginTop);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlMartinTop, 0, style.find_style_88);
                break;
            }
            case 1: {
                // Carousel row: a ViewPager of pictures with an indicator list, a title and
                // optional bottom images.
                ViewPager vrollImg = holder.getView(R.id.vpIndexRoll);
                vrollImg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                LRTextView tvRollTitle = holder.getView(R.id.tvIndexRoll);
                RecyclerView rvRollPoint = holder.getView(R.id.rvIndexRoll_Point);
                RelativeLayout rlPoint = holder.getView(R.id.rlPoint);
                ImageView ivBottom2 = holder.getView(R.id.ivRoolBottom2);

                // The second bottom image shows only outside headline mode; the first follows
                // showTitle.
                if (isToutiao) {
                    ivBottom2.setVisibility(View.GONE);
                } else {
                    ivBottom2.setVisibility(View.VISIBLE);
                }

                ImageView ivBottom = holder.getView(R.id.ivRoolBottom);
                if (showTitle) {
                    ivBottom.setVisibility(View.VISIBLE);
                } else {
                    ivBottom.setVisibility(View.GONE);
                }
                RelativeLayout rlIndexRoll2 = holder.getView(R.id.rlIndexRoll);
                MethodBean.setHeightLayoutParams(rlIndexRoll2, 2);
                // Side margin applied to both sides of the pager in headline mode.
                int topBottomGrid = MethodBean.calDesign(13.0f);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rlIndexRoll2.getLayoutParams();
                if (isToutiao) {
                    MethodBean.setViewMarginWithRelative(false,rlPoint,0,0,0,0,0,0);
                    // Headline mode insets the pager and keeps a 349:148 shape. For example, on a
                    // 1080-pixel screen with a 40-pixel margin, w = 1000 and h = 1000 * 148 / 349
                    // = 424 after integer division.
                    int w = WxApplication.WIDTH - (topBottomGrid * 2);
                    int h = w * 148 /349 ;
                    relativeParams.width = w;
                    relativeParams.height = h;
                    rlIndexRoll2.setLayoutParams(relativeParams);
                    MethodBean.setLayoutMargin(rlIndexRoll2, topBottomGrid, 0, topBottomGrid, 0);
                    MethodBean.setLayoutMargin(tvRollTitle, style.index_20, 0, style.index_20, 0);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // must run after width and height are set
                        rlIndexRoll2.setClipToOutline(true);
                    }
                } else {
                    // Outside headline mode, the indicator row gets a 5dp bottom margin.
                    MethodBean.setViewMarginWithRelative(false,rlPoint,0,0,0,0,0,MethodBean.dip2px(mContext,5));

                    // Full-width pager with a 750:348 shape; a 1080-pixel screen gives h = 1080 *
                    // 348 / 750 = 501.
                    int w = WxApplication.WIDTH;
                    int h = WxApplication.WIDTH * 348 / 750 ;
                    relativeParams.width = w;
                    relativeParams.height = h;
                    rlIndexRoll2.setLayoutParams(relativeParams);

                    MethodBean.setLayoutMargin(rlIndexRoll2, 0, 0, 0, 0);
                    MethodBean.setLayoutMargin(tvRollTitle, style.index_20, 0, style.index_20, 0);
                }

                // A reused pager may still hold the RollAdapter of an earlier bind, so its stop()
                // is called before the new adapter replaces it. The instanceof test also rules out
                // null.
                PagerAdapter adapterOld = vrollImg.getAdapter();
                if (adapterOld != null && adapterOld instanceof RollAdapter) {
                    ((RollAdapter) adapterOld).stop();
                }
                // A new RollAdapter over this row's items. Its loadImage fills one page and picks
                // the image size and placeholder by mode.
                RollAdapter<DisplayDatas> mRollAdapter = new RollAdapter<DisplayDatas>(mContext,dataBean.getDisplayDatas(), isToutiao) {
                    @Override
                    public void loadImage(View item, int pos, DisplayDatas model, boolean isToutiao) {
                        // Every page load records its item with CacheManager.saveIndexItemModel.
                        CacheManager.saveIndexItemModel(model);
                        LRImageView ivRoll = item.findViewById(R.id.ivRoll);

                        // Headline mode requests a 523 by 222 image with its own placeholder;
                        // otherwise the request is 750 by 348. Both center-crop and round the
                        // corners by 5.
                        if (isToutiao) {
                            LRImgLoadUtil.load(ivRoll, model.getIconUrl(), R.drawable.roll_toutiao, 523, 222, new Transformation[]{new CenterCrop(), new RoundedCorners(5)});
                        } else {
                            LRImgLoadUtil.load(ivRoll, model.getIconUrl(), R.drawable.roll_find, 750, 348, new Transformation[]{new CenterCrop(), new RoundedCorners(5)});
                        }

                        LRImageView ivPlay = item.findViewById(R.id.play);
                        MethodBean.setViewMarginWithRelative(true, ivPlay, style.bigvideo_play_size92,style.bigvideo_play_size92, 0,0,0,0);
                        // only video acts show the play icon
                        if (model.getAct() == 8 ||model.getAct() == 9 ||model.getAct() == 10) {
                            ivPlay.setVisibility(View.VISIBLE  );
                        }
                        else {
                            // INVISIBLE hides the icon but keeps its space in the layout.
                            ivPlay.setVisibility(View.INVISIBLE);
                        }
                    }
                };
                // The new adapter is attached first. It is then given the indicator list, the
                // title flag, the title view with the items, and finally the pager to roll.
                vrollImg.setAdapter(mRollAdapter);
                mRollAdapter.setPoint(rvRollPoint);
                mRollAdapter.setShowTitle(showTitle);
                mRollAdapter.setTitle(tvRollTitle, dataBean.getDisplayDatas());
                mRollAdapter.setStartRoll(vrollImg);

                // The colour listener of the previous bind, kept in the pager's tag, is removed, so
                // a reused pager keeps at most one.
                vrollImg.removeOnPageChangeListener((ViewPager.OnPageChangeListener) vrollImg.getTag());
                if (isToutiao) {
                    // In headline mode, scrolling between pages blends the background colours of
                    // neighbouring items and broadcasts the result.
                    ViewPager.OnPageChangeListener colorListener = new ViewPager.OnPageChangeListener() {
                        ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
                        // The row's item list as it stands at this bind.
                        List<DisplayDatas> list = dataBean.getDisplayDatas();

                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            // Skipped on the last page and when either colour string is empty. A
                            // string that Color.parseColor cannot read throws, and the catch means
                            // no colour is sent for that frame.
                            if (i + 1 < list.size() && !TextUtils.isEmpty(list.get(i).getBackgroundColor()) && !TextUtils.isEmpty(list.get(i+1).getBackgroundColor())) {
                                try {
                                    int colorStart = Color.parseColor(list.get(i).getBackgroundColor());
                                    int colorNext = Color.parseColor(list.get(i+1).getBackgroundColor());
                                    int colorAnim = (int) mArgbEvaluator.evaluate(v, colorStart, colorNext);
                                    // The blended colour is sent out through
                                    // BroadCastUtils.sendLunboColorChanged rather than applied
                                    // here.
                                    BroadCastUtils.sendLunboColorChanged(mContext, colorAnim);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    };
                    vrollImg.addOnPageChangeListener(colorListener);
                    // Kept in the tag so the next bind can remove exactly this listener.
                    vrollImg.setTag(colorListener);
                }
                break;
            }
            case 2:
                // Menu row. When there are no items, the row's views keep whatever they last
                // showed.
                if(dataBean.getDisplayDatas()!=null) {
                    ViewPager viewPager = holder.getView(R.id.viewpager);
                    GridView mGridView = holder.getView(R.id.menu_gridview);
                    LinearLayout layoutPoint = holder.getView(R.id.layoutPoint);

                    // Paging is used only when inType is 6 and there are more than 10 items, with
                    // ten items per page. Every other case uses a single GridView.
                    if (inType == 6 && dataBean.getDisplayDatas().size() > 10) {
                        viewPager.setVisibility(View.VISIBLE);
                        layoutPoint.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.GONE);

                        // The page count is the item count divided by ten, rounded up. For 23
                        // items the division gives 2 and the remainder adds a third page, split as
                        // 0-9, 10-19 and 20-22.
                        int pages = dataBean.getDisplayDatas().size() / 10;
                        if (dataBean.getDisplayDatas().size() % 10 != 0) {
                            pages++;
                        }
                        List<MenuTypeView> lisViews = new ArrayList<>();
                        // Old dots are removed so that the dot count matches this bind's page
                        // count.
                        layoutPoint.removeAllViews();
                        for (int i = 0; i < pages; i++) {
                            if (i == pages - 1) {
                                // The last page runs to the end of the list, since it may hold
                                // fewer than ten items.
                                lisViews.add(new MenuTypeView(mContext, dataBean.getDisplayDatas().subList(i * 10, dataBean.getDisplayDatas().size()),expertYuliaoCallBack));
                            } else {
                                lisViews.add(new MenuTypeView(mContext, dataBean.getDisplayDatas().subList(i * 10, (i + 1) * 10),expertYuliaoCallBack));
                            }

                            // One dot per page, drawn light until changePointBackground marks the
                            // current one.
                            View point = new View(mContext);
                            point.setBackgroundResource(R.drawable.shape_338d8d8d_conner_2);
                            layoutPoint.addView(point);
                            MethodBean.setViewWidthAndHeightLinearLayout(point, style.DP_8, style.DP_3);
                            MethodBean.setLayoutMargin(point, style.DP_2, 0, style.DP_2, style.DP_5);
                        }
                        MenuTypeVpAdapter menuTypeVpAdapter = new MenuTypeVpAdapter(lisViews);
                        viewPager.setAdapter(menuTypeVpAdapter);
                        // ViewPager.setAdapter puts the pager on page 0, so the first dot starts
                        // dark.
                        changePointBackground(0, layoutPoint);
                        // Moves the dark dot to whichever page becomes selected.
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int pos, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int pos) {
                                changePointBackground(pos, layoutPoint);

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        layoutPoint.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                        mGridView.setVisibility(View.VISIBLE);
                        // Column count: in inType 6 with 6 to 10 items there are 5 columns, so 8
                        // items give a row of 5 and a row of 3. Otherwise all items sit in one row
                        // with one column each, so 4 items give 4 columns.
                        if (inType == 6 && dataBean.getDisplayDatas().size() > 5) {
                            mGridView.setNumColumns(5);
                        } else {
                            mGridView.setNumColumns(dataBean.getDisplayDatas().size());
                        }
                        IndexMenuAdapter mIndexMenuAdapter = new IndexMenuAdapter(dataBean.getDisplayDatas());
                        // A tap dispatches on the item's act. Acts 1 to 5 open fixed screens, act
                        // 6 goes to expertYuliaoCallBack when one is set, and any other act takes
                        // the H5 branch.
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                DisplayDatas model = dataBean.getDisplayDatas().get(pos);
                                switch (model.getAct()) {
                                    case 1:
                                        HomeTeamActivity.lauch(mContext);
                                        break;
                                    case 2:
                                        IntelligenceIActivity.lauch(mContext);
                                        break;
                                    case 3:
                                        // Opened with 0 and a fixed title string.
                                        SpecialActivity.lauch(0, mContext, "专题");
                                        break;
                                    case 4:
                                        ProfessorActivity.lauch(mContext);
                                        break;
                                    case 5:
                                        TranstActivity.lauch(mContext);
                                        break;
                                    case 6:
                                        if (expertYuliaoCallBack != null) {
                                            expertYuliaoCallBack.click();
                                        }
                                        break;
                                    default:
                                        // An item with an empty H5 content URL only shows a
                                        // toast; otherwise that URL is opened.
                                        if (TextUtils.isEmpty(model.getH5ContentUrl())) {
                                            Toast.makeText(mContext,"该功能正在开发中",Toast.LENGTH_SHORT).show();
                                        }else{
                                            WebViewActivity.lauch(mContext,model.getH5ContentUrl(), model.getTitle(),1);
                                        }
                                        break;
                                }
                            }
                        });
                        mGridView.setAdapter(mIndexMenuAdapter);
                    }
                }
                break;
            // Live row. A missing or empty list ends the bind and leaves liveList and the strip
            // unchanged.
            case 3: {
                if(dataBean.getDisplayDatas()==null||dataBean.getDisplayDatas().size()<=0){
                    return;
                }
                // Data is copied into liveList only when a scroll was requested. Other binds just
                // refresh the strip with its current contents.
                if(needScrollMatch){
                    liveList.clear();
                    liveList.addAll(dataBean.getDisplayDatas());
                    needScrollMatch=false;
                    int selectPos=0;
                    // Finds the first match whose status is 1 or 2, defaulting to 0 when none
                    // qualifies. Statuses 3, 3, 1, 2 give selectPos 2.
                    for (int i = 0; i < liveList.size(); i++) {
                        MatchBean match = liveList.get(i).getMatch();
                        if(match!=null&&(match.getStatus()==1||match.getStatus()==2)){
                            selectPos=i;
                            break;
                        }

                    }
                    final int scroll=selectPos;
                    // The scroll waits for the next global layout so it applies to the refilled
                    // list. The listener removes itself, so it runs only once.
                    rvLive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            rvLive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) rvLive.getLayoutManager();
                            // Places the chosen item at the left edge with offset 0.
                            layoutManager.scrollToPositionWithOffset(scroll, 0);
                        }
                    });
                }
                if(parentView!=null){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
                    // When the parent list's first visible position is past livePos, the live row
                    // is above the viewport, so its refresh is put off until
                    // notifyDataSetOnlineIfNeed.
                    int firstVisiblePosition=layoutManager.findFirstVisibleItemPosition();
                    if(firstVisiblePosition>livePos){
                        // the live row is scrolled out; refresh later
                        hasRefreshOper=true;
                        return;
                    }else{
                        // The live row is at or below the first visible position, so the strip
                        // refreshes now.
                        onlinesadapter.notifyDataSetChanged();
                    }
                }else{
                    // With no parent list, the strip is refreshed at once.
                    onlinesadapter.notifyDataSetChanged();
                }
                break;
            }
            case 4:
            case 44: {
                // Information list of types 4 and 44, set to the full screen width with 0 passed
                // for the height and laid out by setRvVerticalNoScroll. The adapter receives the
                // row type, inType and the current search text.
                RecyclerView indexInformation = holder.getView(R.id.index_rv_v);
                MethodBean.setViewWidthAndHeightRelativeLayout(indexInformation, WxApplication.WIDTH, 0);
                MethodBean.setRvVerticalNoScroll(indexInformation, mContext);
                indexInformation.setAdapter(new InformationAdapter(mContext, dataBean.getDisplayDatas(),
                        dataBean.getDisplayType(), inType, searchTitle));
                break;
            }
            case 5: {
                // Type 5: a vertical BigAvertisementAdapter list.
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                indexVideo.setAdapter(new BigAvertisementAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 6: {
                // Type 6: a vertical MatchPicAdapter list that is also given the row's display
                // type.
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                indexVideo.setAdapter(new MatchPicAdapter(mContext,dataBean.getDisplayDatas(), dataBean.getDisplayType()));
                break;
            }
            case 7:
            case 10: {
                // Types 7 and 10 share BigVideoAdapter, which receives the type to tell them
                // apart.
                RecyclerView indexBigVideo= holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexBigVideo,mContext);
                indexBigVideo.setAdapter(new BigVideoAdapter(mContext,dataBean.getDisplayDatas(), dataBean.getDisplayType()));
                break;
            }
            case 8: {
                // Type 8 binds the same way as types 4 and 44, including the full-width sizing.
                RecyclerView indexInformation = holder.getView(R.id.index_rv_v);
                MethodBean.setViewWidthAndHeightRelativeLayout(indexInformation, WxApplication.WIDTH, 0);
                MethodBean.setRvVerticalNoScroll(indexInformation, mContext);
                indexInformation.setAdapter(new InformationAdapter(mContext, dataBean.getDisplayDatas(),
                        dataBean.getDisplayType(), inType, searchTitle));
                break;
            }
            case 9: {
                // Type 9 also uses InformationAdapter, but without the width and height call used
                // by types 4, 8 and 44.
                RecyclerView indexInformation = holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(indexInformation,mContext);
                indexInformation.setAdapter(new InformationAdapter(mContext,dataBean.getDisplayDatas(),dataBean.getDisplayType(),inType,searchTitle));
                break;
            }
            case 11: {
                // Horizontal Q_AListAdapter strip; the awer_move text opens AnswerActivity.
                RecyclerView indexPerson1 = holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(indexPerson1,mContext);
                indexPerson1.setAdapter(new Q_AListAdapter(mContext, dataBean.getDisplayDatas()));
                LRTextView moveLayout=holder.getView(R.id.awer_move);
                moveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnswerActivity.lauch(mContext);
                    }
                });
                break;
            }
            case 12: {
                // Vertical Q_AAdapter list.
                RecyclerView indexSpecial = holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(indexSpecial,mContext);
                indexSpecial.setAdapter(new Q_AAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 13: {
                // Horizontal ColumnAdapter strip; the header's move area opens ProfessorActivity.
                RelativeLayout moveLayout1 = holder.getView(R.id.moveLayout);
                RecyclerView indexPerson = holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(indexPerson,mContext);
                indexPerson.setAdapter(new ColumnAdapter(mContext,dataBean.getDisplayDatas()));
                moveLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProfessorActivity.lauch(mContext);
                    }
                });
                break;
            }
            case 14: {
                // The header starts hidden and is shown only in index mode, so the grid branch
                // below has no header.
                RelativeLayout layout=holder.getView(R.id.rlSpecialLayout);
                MethodBean.setLayoutSize(layout,0,style.index_102);
                layout.setVisibility(View.GONE);

                final RecyclerView grid=holder.getView(R.id.answer_recycler);
                holder.getView(R.id.llPersonLayout).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                grid.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                // Index mode shows a header with a fixed title and a horizontal strip of user
                // cards. Otherwise the row is a four-column IndexPersonAdapter grid.
                if(isIndex){
                    layout.setVisibility(View.VISIBLE);
                    LRTextView tvItemType = holder.getView(R.id.tvItemType);
                    MethodBean.setTextViewSize_32(tvItemType);
                    tvItemType.setText("热门专栏");

                    TextView tvTVMore = holder.getView(R.id.moveText);
                    MethodBean.setTextViewSize_24(tvTVMore);

                    LRImageView mores = holder.getView(R.id.more_img);
                    mores.loadImageWithDefault("",R.drawable.chakangengduo);
                    MethodBean.setLayoutSize(mores,style.DP_12,style.DP_12);
                    MethodBean.setLayoutMargin(mores,style.DP_1,0,style.DP_17,0);

                    ImageView img = holder.getView(R.id.answer_pic);
                    img.setVisibility(View.GONE);
                    holder.getView(R.id.moveLayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpecialListActivity.lauch(mContext);
                        }
                    });
                    grid.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                    MethodBean.setViewMarginWithLinear(false,grid,0,0,0,0,0,style.getRealSize(36));
                    MethodBean.setRvHorizontal(grid,mContext);
                    // The card width leaves room for the outer and inner margins and fits three
                    // cards across. For example, with a 1080-pixel screen and DP_13, DP_8 and
                    // DP_20 at 39, 24 and 60, w = (1080 - 39 - 48 - 60) / 3 = 311.
                    int w=(WxApplication.WIDTH-style.DP_13-style.DP_8*2-style.DP_20)/3;
                    // Each card shows one item's user: name, introduction, round photo and follow
                    // button. The tag view stays hidden in this row.
                    BaseRecycleViewAdapter<DisplayDatas> mQAAdpter=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_yuliao_expert,dataBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas item) {
                            holder.getView(R.id.rootView).setBackgroundResource(R.drawable.bg_f2f2f2_radius);
                            LRTextView tvTag = holder.getView(R.id.tv_lianhong);
                            LRTextView tvname = holder.getView(R.id.tv_name);
                            LRTextView tvDesc = holder.getView(R.id.tv_des);
                            tvDesc.setMaxLines(2);
                            tvDesc.setGravity(Gravity.CENTER);

                            LRImageView ivRead = holder.getView(R.id.iv_head);
                            ImageView btn = holder.getView(R.id.btn);

                            MethodBean.setLayoutSize(ivRead,style.DP_48,style.DP_48);
                            MethodBean.setLayoutMargin(ivRead,0,style.DP_10,0,style.DP_5);

                            tvTag.setPadding(style.DP_4,style.DP_1,style.DP_4,style.DP_1);
                            tvTag.setVisibility(View.GONE);
                            MethodBean.setTextViewSize_20(tvTag);
                            MethodBean.setTextViewSize_24(tvname);
                            MethodBean.setTextViewSize_20(tvDesc);
                            MethodBean.setLayoutMargin(tvDesc,style.DP_4,style.DP_7,style.DP_4,style.DP_7);

                            MethodBean.setLayoutSize(btn,style.DP_58,style.DP_28);
                            MethodBean.setLayoutMargin(btn,0,0,0,style.DP_5);

                            // An item without a user clears the name, text and photo, and its
                            // button follows nobody.
                            UserBean user = item.getUser();
                            if (user != null) {
                            tvname.setText(user.getNickName());
                            tvDesc.setText(user.getIntroduce());
                            ivRead.loadRoundImageWithDefault(user.getHeadImageUrl(), R.drawable.default_head);
                            // An isFlow of 1 shows the subscribed image; any other value shows the
                            // unsubscribed one.
                            if(user.getIsFlow()==1){
                                btn.setImageResource(R.drawable.subscription);
                            }else{
                                btn.setImageResource(R.drawable.unsubscription);

                            }
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends type 11 and the current follow state. On success the
                                    // local isFlow is flipped, and notifyDataSetChanged, called
                                    // inside the anonymous adapter, refreshes the card adapter
                                    // rather than HeadlinesAdapter. A failure changes nothing.
                                    OperationManagementTools.userFarouriteAction(mContext, user.getUserId(), 11, user.getIsFlow() == 1, "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String str) {
                                            if (user.getIsFlow() == 1) {
                                                user.setIsFlow(0);
                                            } else {
                                                user.setIsFlow(1);
                                            }
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailed(String str) {

                                        }
                                    });
                                }
                            });
                            } else {
                                tvname.setText("");
                                tvDesc.setText("");
                                ivRead.setImageDrawable(null);
                                btn.setOnClickListener(null);
                            }

                            View mainView = holder.getView(R.id.rootView);
                            MethodBean.setLayoutSize(mainView,w,style.DP_152);
                            // Margins by layout position. The first card gets DP_13 on the left
                            // and DP_8 on the right, the last gets none on the left and DP_13 on
                            // the right, and the rest get DP_8 on the right. A single card takes
                            // the first case.
                            if(holder.getLayoutPosition()==0){
                                MethodBean.setLayoutMargin(mainView, style.DP_13,0,style.DP_8,0);
                            }else {
                                if(holder.getLayoutPosition()==dataBean.getDisplayDatas().size()-1) {
                                    MethodBean.setLayoutMargin(mainView, 0,0,style.DP_13,0);
                                }else {
                                    MethodBean.setLayoutMargin(mainView, 0,0,style.DP_8,0);
                                }
                            }
                        }
                    };
                    mQAAdpter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the column detail only for a card whose user has a non-empty
                            // id.
                            if(dataBean.getDisplayDatas().get(position).getUser()!=null&&!TextUtils.isEmpty(dataBean.getDisplayDatas().get(position).getUser().getUserId())){
                                OperationManagementTools.skipColumnDetailAcitvity(mContext,dataBean.getDisplayDatas().get(position).getUser().getUserId());
                            }
                        }
                    });
                    grid.setAdapter(mQAAdpter);
                }else{
                    // Grid mode: four columns, DP_13 side margins and a DP_26 bottom margin.
                    MethodBean.setRvGridLayout(grid,mContext,4);
                    MethodBean.setViewMarginWithLinear(false,grid,0,0,style.DP_13,0,style.DP_13,style.DP_26);
                    List<DisplayDatas> dataslist=new ArrayList<>();
                    // With no items, the grid's adapter is not replaced.
                    if(dataBean.getDisplayDatas()!=null&&dataBean.getDisplayDatas().size()>0){
                        dataslist.clear();
                        dataslist.addAll(dataBean.getDisplayDatas());
                        // For inType 1, an extra entry whose user has isMore set is added after
                        // the real items. Seven items then become 8 cells, two full rows of four.
                        if(inType == 1){
                            // trailing "more" entry
                            DisplayDatas displayDatas = new DisplayDatas();
                            UserBean user = new UserBean();
                            user.isMore=true;
                            displayDatas.setUser(user);
                            dataslist.add(displayDatas);
                        }
                        IndexPersonAdapter mQAAdpter=new IndexPersonAdapter(mContext,dataslist,inType,searchTitle);
                        grid.setAdapter(mQAAdpter);
                    }
                }
                break;
            }
            case 15: {
                // Type 15: a vertical SpectalcolmnAdapter list. Types 15 to 21 each set one
                // vertical nested adapter, with no header or click handling in this class.
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                indexVideo.setAdapter(new SpectalcolmnAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 16: {
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                // Type 16: VideosAdapter also receives the display type.
                indexVideo.setAdapter(new VideosAdapter(mContext,dataBean.getDisplayDatas(), dataBean.getDisplayType()));
                break;
            }
            case 17: {
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                // Type 17: EquipmentRvAdapter list.
                indexVideo.setAdapter(new EquipmentRvAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 18: {
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                // Type 18: EquipmentListRvAdapter list.
                indexVideo.setAdapter(new EquipmentListRvAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 19: {
                RecyclerView indexInformation = holder.getView(R.id.index_rv_v);
                MethodBean.setRvVerticalNoScroll(indexInformation,mContext);
                // Type 19 uses the index_rv_v list of the information layout.
                indexInformation.setAdapter(new AdveraAdapter(dataBean.getDisplayDatas(), mContext));
                break;
            }
            case 20: {
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                // Type 20: AdverListRvAdapter list.
                indexVideo.setAdapter(new AdverListRvAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 21: {
                RecyclerView indexVideo = holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexVideo,mContext);
                // Type 21: PicRvAdapter list.
                indexVideo.setAdapter(new PicRvAdapter(mContext,dataBean.getDisplayDatas()));
                break;
            }
            case 22: {
                // Horizontal competition menu, with the default item animator set explicitly.
                RecyclerView menuRecyclerView = holder.getView(R.id.index_menuRv);

                List<DisplayDatas> menuData = dataBean.getDisplayDatas();
                menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
                MethodBean.setRvHorizontal(menuRecyclerView,mContext);
                IndexCompetitionMenuAdapter mMenuAdapter=new IndexCompetitionMenuAdapter(mContext,menuData);
                menuRecyclerView.setAdapter(mMenuAdapter);
                break;
            }
            case 23:
            case 33:
            case 40:
            case 43:
            case 51:
            {
                // The dynamic-feed types share one branch. dataBean.toList(dataBean) supplies the
                // raw list, and the adapter comes from IndexLayoutCreaterManager. That adapter
                // must be a FishDynamicAdapter, or the cast throws ClassCastException.
                final RecyclerView mRecyclerView3 =  holder.getView(R.id.rvDynamic);
                MethodBean.setRvVerticalNoScroll(mRecyclerView3,mContext);
                List data2 = dataBean.toList(dataBean);
                final FishDynamicAdapter mFishCircleContentAdapter2 = (FishDynamicAdapter) IndexLayoutCreaterManager.getInstance().getFishCircleContentAdapter(mContext, data2);
                mRecyclerView3.setAdapter(mFishCircleContentAdapter2);

                // Forwards like events to onLikeListner when one is set.
                mFishCircleContentAdapter2.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View v) {
                        if (onLikeListner != null) {
                            onLikeListner.onLiikeListener(v);
                        }
                    }
                });
                break;
            }
            case 24: {
                // Transfer rows. Each row gets itemHeight, a tag, a title, two team names and
                // logos taken from the item's match, and a square picture.
                RecyclerView indexTranferVideo= holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(indexTranferVideo,mContext);
                BaseRecycleViewAdapter<DisplayDatas> mAdapter=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_transfer,dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout mainLayout = holder.getView(R.id.rll_trans_item);
                        ViewGroup.LayoutParams param = mainLayout.getLayoutParams();
                        param.height=itemHeight;
                        mainLayout.setLayoutParams(param);

                        LRTextView tvcategory = holder.getView(R.id.tvIndexTransferTag);
                        tvcategory.setVisibility(View.VISIBLE);
                        MethodBean.setTextViewSize_18(tvcategory);
                        tvcategory.setText(item.getLefttopTag());

                        LRTextView tvTitle = holder.getView(R.id.tvIndexTranferTitle);
                        MethodBean.setHeaderTextSize(tvTitle);
                        tvTitle.setText(item.getTitle());
                        LRTextView fromTeam = holder.getView(R.id.tvIndexTranferFromTeam);
                        MethodBean.setTextViewSize_22(fromTeam);
                        LRTextView toTeam = holder.getView(R.id.tvIndexTranferToTeam);
                        MethodBean.setTextViewSize_22(toTeam);
                        // A team name is written only when the match and that side of it exist.
                        boolean fromNoName=item.getMatch()==null||item.getMatch().getHome()==null;
                        boolean toNoName=item.getMatch()==null||item.getMatch().getAway()==null;
                        if(!fromNoName){
                            fromTeam.setText(item.getMatch().getHome().getName());
                        }
                        if(!toNoName){
                            toTeam.setText(item.getMatch().getAway().getName());
                        }
                        RelativeLayout layoutImg = holder.getView(R.id.rlTranstImgLayout);
                        ViewGroup.LayoutParams layout = layoutImg.getLayoutParams();
                        // The picture box is iconWidth on both sides.
                        layout.width = layout.height = iconWidth;
                        LRImageView ivallteam = holder.getView(R.id.ivIndexTransfer);
                        LoadImageWithZip.loadImageUrlByDisplayType(ivallteam, item.getIconUrl(), 24);

                        // Both team logos are teamIconWidth on both sides.
                        int iconSize = teamIconWidth;
                        LRImageView ivFromTeam = holder.getView(R.id.ivIndexTransferFromTeam);
                        ViewGroup.LayoutParams layout1 = ivFromTeam.getLayoutParams();
                        layout1.height = layout1.width = iconSize;
                        ivFromTeam.setLayoutParams(layout1);
                        LRImageView ivToTeam = holder.getView(R.id.ivIndexTransferToTeam);
                        ViewGroup.LayoutParams layout2 = ivToTeam.getLayoutParams();
                        layout2.height = layout2.width = iconSize;
                        ivToTeam.setLayoutParams(layout2);

                        // A logo falls back to team_logo with an empty URL when the match or that
                        // side is missing.
                        if (item.getMatch() != null) {
                            MatchBean bean = item.getMatch();
                            if (bean.getHome() != null) {
                                ivFromTeam.loadTranst(bean.getHome().getLogo(), R.drawable.team_logo);
                            } else {
                                ivFromTeam.loadTranst("", R.drawable.team_logo);
                            }
                            if (bean.getAway() != null) {
                                ivToTeam.loadTranst(bean.getAway().getLogo(), R.drawable.team_logo);
                            } else {
                                ivToTeam.loadTranst("", R.drawable.team_logo);
                            }
                        } else {
                            ivFromTeam.loadTranst("", R.drawable.team_logo);
                            ivToTeam.loadTranst("", R.drawable.team_logo);
                        }

                        CacheManager.saveIndexItemModel(item);
                        // The title colour reflects the item's click state.
                        OperationManagementTools.changeClickColor(mContext, item.isCLick(), tvTitle);
                    }
                };

                indexTranferVideo.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, final int position) {
                        // jumpToView handles the navigation, then the row is rebound so
                        // changeClickColor reads the item's click state again.
                        OperationManagementTools.jumpToView(mContext,dataBean.getDisplayDatas().get(position),mAdapter);
                        mAdapter.notifyItemChanged(position);
                    }
                });
                break;
            }
            case 25: {
                // Topic row. With no items, only the header is hidden and the bind ends.
                if (dataBean.getDisplayDatas() == null || dataBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    break;
                }
                RelativeLayout specialLayout = holder.getView(R.id.rlSpecialLayout);
                specialLayout.setVisibility(View.VISIBLE);
                // The header is index_102 high.
                MethodBean.setViewMarginWithLinear(true, specialLayout, 0, style.index_102, 0, 0, 0, 0);
                LRTextView tvItemType1 = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType1);
                tvItemType1.setText("专题");

                LRTextView tvTVMore = holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvTVMore);

                LRImageView mores1 = holder.getView(R.id.more_img);
                mores1.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(mores1, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(mores1, style.DP_1, 0, style.DP_17, 0);

                ImageView img1 = holder.getView(R.id.answer_pic);
                img1.setImageResource(R.drawable.column);

                RelativeLayout moveLayout1 = holder.getView(R.id.moveLayout);
                final RecyclerView grid1 = holder.getView(R.id.answer_recycler);
                grid1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, grid1, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(grid1, mContext);
                BaseRecycleViewAdapter<DisplayDatas> mQAAdpter1 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_special1, dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);

                        RelativeLayout columImage = holder.getView(R.id.columImage);
                        // Card margins by adapter position. The first card gets data_style_26 on
                        // the left, the last gets dip13 on the left and data_style_26 on the
                        // right, and the others get dip13 on the left. A single card takes the
                        // first case.
                        if (holder.getAdapterPosition() == 0) {
                            MethodBean.setViewMarginWithRelative(true, columImage, style.zhuantiWidth,style.zhuantiheight ,style.data_style_26, 0, 0, 0);
                        } else if (holder.getAdapterPosition() == dataBean.getDisplayDatas().size() - 1) {
                            MethodBean.setViewMarginWithRelative(true, columImage, style.zhuantiWidth,style.zhuantiheight , style.dip13, 0, style.data_style_26, 0);
                        } else {
                            MethodBean.setViewMarginWithRelative(true, columImage, style.zhuantiWidth,style.zhuantiheight , style.dip13, 0, 0, 0);
                        }
                        LRImageView ivImg = holder.getView(R.id.column_img);
                        MethodBean.setViewMarginWithRelative(true,ivImg,style.zhuantiImgWidth,style.zhuantiimgheight,style.index_14,style.index_14,style.index_14,style.index_22);
                        LoadImageWithZip.loadImageUrlByDisplayType(ivImg, item.getIconUrl(), 25);
                        LRTextView tvDesc = holder.getView(R.id.tvSpecialistDesc);
                        MethodBean.setTextViewSize_26(tvDesc);
                        tvDesc.setText(item.getSubName());
                        MethodBean.setViewMarginWithRelative(false,tvDesc,0,0,style.index_14,0,style.index_14,style.index_22);

                        LRTextView tvTitle = holder.getView(R.id.tvPublishTime);
                        MethodBean.setTextViewSize_22(tvTitle);
                        tvTitle.setClickWeb(true);
                        tvTitle.setText(item.getTitle());
                        tvTitle.setLinlClick(holder.getConvertView());
                        MethodBean.setViewMarginWithRelative(false,tvTitle,0,0,style.index_14,0,style.index_14,style.index_14);
                    }
                };
                grid1.setAdapter(mQAAdpter1);

                mQAAdpter1.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, final int position) {
                        // Opens the topic home for the tapped item's subject id.
                        SpecialTopicHomeActivity.lauch(mContext, dataBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });

                moveLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more area opens SpecialActivity with 0 and a fixed title string, as
                        // menu act 3 does.
                        SpecialActivity.lauch(0, mContext, "专题");
                    }
                });
                break;
            }
            case 26: {
                // Column row, with the same empty-list handling as type 25.
                if (dataBean.getDisplayDatas() == null || dataBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    break;
                }
                holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                LRTextView tvItemType = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType);
                tvItemType.setText("专栏");
                LRTextView tvTVMore = holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvTVMore);

                LRImageView mores = holder.getView(R.id.more_img);
                mores.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(mores, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(mores, style.DP_1, 0, style.DP_17, 0);

                ImageView img = holder.getView(R.id.answer_pic);
                img.setImageResource(R.drawable.column2);

                RelativeLayout moveLayout = holder.getView(R.id.moveLayout);
                final RecyclerView grid = holder.getView(R.id.answer_recycler);
                MethodBean.setViewMarginWithLinear(false, grid, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(grid, mContext);
                BaseRecycleViewAdapter<DisplayDatas> mQAAdpter=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_specialist,dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout rll = holder.getView(R.id.rlSecondMainLayout);
                        // Uses the same position rule as type 25, applied to rlSecondMainLayout.
                        if (holder.getAdapterPosition() == 0) {
                            MethodBean.setViewMarginWithRelative(false, rll, 0, 0, style.data_style_26, 0,0, 0);
                        } else if (holder.getAdapterPosition() == dataBean.getDisplayDatas().size() - 1) {
                            MethodBean.setViewMarginWithRelative(false, rll, 0, 0, style.dip13, 0, style.data_style_26, 0);
                        } else {
                            MethodBean.setViewMarginWithRelative(false, rll, 0, 0, style.dip13, 0, 0, 0);
                        }

                        LinearLayout llHead = holder.getView(R.id.llHead);
                        LRImageView ivColumn = holder.getView(R.id.column_img);
                        LRTextView tvSpecialListName = holder.getView(R.id.tvSpecialListName);
                        MethodBean.setTextViewSize_24(tvSpecialListName);
                        // The head image and name are set only when the item has a user, and the
                        // name only when getNickName() is non-empty.
                        if (item.getUser() != null) {
                            LRImgLoadUtil.loadByDisplayType(ivColumn, item.getUser().getHeadImageUrl(), 26);
                            if (!TextUtils.isEmpty(item.getUser().getNickName())) {
                                tvSpecialListName.setText(item.getUser().getNickname());
                            }
                        }
                        LRTextView tvColumDesc = holder.getView(R.id.tvSpecialistDesc);

                        tvColumDesc.setText(item.getTitle());
                        MethodBean.setTextViewSize_28(tvColumDesc);
                        LRTextView tvPulishTime = holder.getView(R.id.tvPublishTime);
                        MethodBean.setTextViewSize_18(tvPulishTime);
                        tvPulishTime.setText(item.getPubTimeStr());
                        LRTextView listCount = holder.getView(R.id.tvSpecialListCount);
                        MethodBean.setIndexCommentSize(listCount);
                        LRImageView viewCount = holder.getView(R.id.ivSpecialListReview);
                        MethodBean.setLayoutSize(viewCount, style.DP_8, style.DP_8);
                        // The comment count is turned into text by concatenating it with an empty
                        // string.
                        listCount.setText("" + item.getCommentCount());
                    }
                };
                grid.setAdapter(mQAAdpter);

                mQAAdpter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // Same tap handling as type 24: navigate, then rebind the tapped card.
                        OperationManagementTools.jumpToView(mContext,dataBean.getDisplayDatas().get(position),mQAAdpter);
                        mQAAdpter.notifyItemChanged(position);
                    }
                });

                // The more area opens ProfessorActivity.
                moveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfessorActivity.lauch(mContext);

                    }
                });
                break;
            }
            case 27: {
                RecyclerView specialScend= holder.getView(R.id.index_video_rv);
                MethodBean.setRvVerticalNoScroll(specialScend,mContext);
                // Topic list: a full-width image of height roll_height above a title. Tapping
                // opens the topic home for the item's subject id.
                BaseRecycleViewAdapter<DisplayDatas> scendAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.index_specialscend, dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout layout = holder.getView(R.id.rlSpecialStyleTwo);
                        MethodBean.setViewMarginWithLinear(false,layout,0,0,26,26,26,26);
                        LRImageView img = holder.getView(R.id.ivSpecialScond);
                        LoadImageWithZip.loadImageUrlByDisplayType(img, item.getIconUrl(), 27);

                        MethodBean.setViewMarginWithRelative(true,img,LinearLayout.LayoutParams.MATCH_PARENT,style.roll_height,0,0,0,0);
                        LRTextView tvtitle = holder.getView(R.id.tvspecialScondTitle);
                        MethodBean.setTextViewSize_30(tvtitle);
                        tvtitle.setText(item.getTitle());
                        MethodBean.setViewMarginWithRelative(false,tvtitle,0,0,26,0,26,0);
                    }
                };

                specialScend.setAdapter(scendAdapter);
                scendAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, final int position) {
                        SpecialTopicHomeActivity.lauch(mContext, dataBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });
                break;
            }
            case 28: {
                RecyclerView iconsmenu = holder.getView(R.id.index_living_rv);
                MethodBean.setRvHorizontal(iconsmenu,mContext);
                // Horizontal icon menu; each cell is index_218 by index_72 and holds an image and
                // a title.
                BaseRecycleViewAdapter<DisplayDatas> mIconmenu=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_iconmenu,dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        LRImageView imgNews = holder.getView(R.id.ivIconMenu);
                        LoadImageWithZip.loadImageUrlByDisplayType(imgNews,item.getIconUrl(), 28);
                        LRTextView tvTitle = holder.getView(R.id.tvIconMenuName);
                        MethodBean.setTextViewSize_24(tvTitle);
                        tvTitle.setText(item.getTitle());
                        LinearLayout layout = holder.getView(R.id.llIndexIcoMenuRoot);

                        MethodBean.setViewWidthAndHeightRelativeLayout(layout,style.index_218,style.index_72);
                    }
                };
                iconsmenu.setAdapter(mIconmenu);
                mIconmenu.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // Needs tabBean. An item whose title equals a fixed string opens
                        // IndexDataActivity on tab 3; any other item opens tab 0.
                        if (tabBean!=null) {
                            DisplayDatas model = dataBean.getDisplayDatas().get(position);
                            if (model.getTitle().equals("赛程")) {
                                IndexDataActivity.lauch(mContext,tabBean,3);
                            } else {
                                IndexDataActivity.lauch(mContext,tabBean,0);
                            }
                        }
                    }
                });
                break;
            }
            case 31: {
                // Circle row. In inType 2 the divider line is shown with fixed margins.
                RelativeLayout indexAllCircleLayout = holder.getView(R.id.rlIndexAllCircleLayout);
                if(inType ==2){
                    LRTextView tvLine = holder.getView(R.id.tvCircleLine);
                    MethodBean.setViewMarginWithRelative(false,tvLine,0,0,style.index_36,style.data_style_26,style.index_36, style.index_23);
                    tvLine.setVisibility(View.VISIBLE);
                }

                // When there are items, a horizontal CircleHotsCircleAdapter strip is shown; when
                // there are none, the whole block is hidden.
                if(dataBean.getDisplayDatas()!=null&&dataBean.getDisplayDatas().size()>0){
                    indexAllCircleLayout.setVisibility(View.VISIBLE);
                    RecyclerView mRecyclerView2 = holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvHorizontal(mRecyclerView2,mContext);
                    MethodBean.setViewMarginWithRelative(false,mRecyclerView2,0,0,style.index_36,0,style.index_36,0);
                    CircleHotsCircleAdapter mCircleHotsCircleAdapter=new CircleHotsCircleAdapter(dataBean.getDisplayDatas(),mContext,searchTitle);
                    mRecyclerView2.setAdapter(mCircleHotsCircleAdapter);
                }else{
                    indexAllCircleLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 32: {
                // Post row with data_style_26 side margins. An empty list hides it; otherwise it
                // shows a vertical CircleHotsPostAdapter list whose taps go to jumpToView.
                RelativeLayout layoutPerPost=holder.getView(R.id.rlIndexPostMainLayout);
                MethodBean.setViewMarginWithRelative(false, layoutPerPost,0,0,style.data_style_26,0,style.data_style_26,0);

                if(dataBean.getDisplayDatas()!=null&&dataBean.getDisplayDatas().size()>0){
                    layoutPerPost.setVisibility(View.VISIBLE);
                    RecyclerView mRecyclerView25 = holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(mRecyclerView25,mContext);
                    final CircleHotsPostAdapter mPostListAdapter = new CircleHotsPostAdapter(dataBean.getDisplayDatas(), mContext,inType,searchTitle);
                    mRecyclerView25.setAdapter(mPostListAdapter);
                    mPostListAdapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View item, int position) {
                            OperationManagementTools.jumpToView(mContext,dataBean.getDisplayDatas().get(position),mPostListAdapter);
                        }
                    });
                }else {
                    layoutPerPost.setVisibility(View.GONE);
                }
                break;
            }
            case 36:
                // Ticker row, filled by setVerticalTvHolder.
                setVerticalTvHolder(holder, dataBean);
                break;
            case 38: {
                // Team or player row; its adapter comes from
                // IndexLayoutCreaterManager.getTeamOrPlayer.
                RelativeLayout indexAllCircleLayout1 = holder.getView(R.id.rlIndexAllCircleLayout);

                if (dataBean.getDisplayDatas() != null && dataBean.getDisplayDatas().size() > 0) {
                    indexAllCircleLayout1.setVisibility(View.VISIBLE);
                    RecyclerView mRecyclerView21 = holder.getView(R.id.rvCircleAttent);
                    MethodBean.setRvVerticalNoScroll(mRecyclerView21, mContext);
                    MethodBean.setViewMarginWithRelative(false, mRecyclerView21, 0, 0, style.index_36, 0, style.index_36, 0);
                    mRecyclerView21.setAdapter(IndexLayoutCreaterManager.getInstance().getTeamOrPlayer(dataBean.getDisplayDatas(), mContext, searchTitle));
                    // In inType 2, the divider's bottom margin is index_23 in index mode and 0
                    // otherwise.
                    if (inType == 2) {
                        LRTextView tvLine = holder.getView(R.id.tvCircleLine);
                        if (isIndex) {
                            MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, style.index_36, style.data_style_26, style.index_36, style.index_23);
                        } else {
                            MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, style.index_36, style.data_style_26, style.index_36, 0);
                        }
                        // only the last row shows the bottom line
                        if (holder.getAdapterPosition() == dataList.size() - 1) {
                            tvLine.setVisibility(View.VISIBLE);
                        } else {
                            tvLine.setVisibility(View.GONE);
                        }
                    }
                } else {
                    indexAllCircleLayout1.setVisibility(View.GONE);
                }
                break;
            }
            case 41: {
                // Programme-preview row, with the same empty-list handling as type 25. The title
                // is the row's getDisplayTypeDes, or a fixed default when that is empty.
                if (dataBean.getDisplayDatas() == null || dataBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    break;
                }
                holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                LRTextView tvItemType = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType);
                if (TextUtils.isEmpty(dataBean.getDisplayTypeDes())) {
                    tvItemType.setText("节目抢先看");
                }else{
                    tvItemType.setText(dataBean.getDisplayTypeDes());
                }

                LRTextView tvTVMore = holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvTVMore);

                LRImageView mores = holder.getView(R.id.more_img);
                mores.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(mores, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(mores, style.DP_1, 0, style.DP_17, 0);

                ImageView img = holder.getView(R.id.answer_pic);
                img.setBackgroundResource(R.drawable.jiemu);

                RelativeLayout moveLayout = holder.getView(R.id.moveLayout);
                final RecyclerView grid = holder.getView(R.id.answer_recycler);
                grid.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, grid, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(grid, mContext);
                BaseRecycleViewAdapter<DisplayDatas> mQAAdpter=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_prospect,dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        CacheManager.saveIndexItemModel(item);
                        RelativeLayout rlProspectItemLayout = holder.getView(R.id.rlProspectItemLayout);
                        // The last card gets an end margin and the first a start margin. Because
                        // the last-card test runs first, a single card gets only the end margin.
                        if (holder.getAdapterPosition() == dataBean.getDisplayDatas().size() - 1) {
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlProspectItemLayout.getLayoutParams();
                            layoutParams1.setMarginEnd(style.data_style_26);
                            rlProspectItemLayout.setLayoutParams(layoutParams1);
                        } else if (holder.getAdapterPosition() == 0) {
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlProspectItemLayout.getLayoutParams();
                            layoutParams1.setMarginStart(style.data_style_26);
                            rlProspectItemLayout.setLayoutParams(layoutParams1);
                        }

                        LRImageView ivProspect = holder.getView(R.id.ivProspect);
                        LoadImageWithZip.loadImageUrlByDisplayType(ivProspect, item.getIconUrl(), 41);

                        LRTextView tvProspectTitle = holder.getView(R.id.tvProspectTitle);
                        MethodBean.setTextViewSize_24(tvProspectTitle);
                        tvProspectTitle.setText(item.getSubName());
                        LRTextView tvProspectContent = holder.getView(R.id.tvProspectContent);
                        MethodBean.setTextViewSize_18(tvProspectContent);
                        tvProspectContent.setText(item.getTitle());
                    }
                };
                grid.setAdapter(mQAAdpter);

                mQAAdpter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, final int position) {
                        SpecialTopicHomeActivity.lauch(mContext, dataBean.getDisplayDatas().get(position).getSubjectId());
                    }
                });

                moveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The more area opens SpecialActivity with 2 and the row's description as
                        // its title.
                        SpecialActivity.lauch(2, mContext, dataBean.getDisplayTypeDes());
                    }
                });
                break;
            }
            case 42: {
                // Highlights row. The more area is made INVISIBLE, so it keeps its space but is
                // hidden, and no click is set on it.
                if (dataBean.getDisplayDatas() == null || dataBean.getDisplayDatas().size() == 0) {
                    holder.getView(R.id.rlSpecialLayout).setVisibility(View.GONE);
                    break;
                }
                holder.getView(R.id.rlSpecialLayout).setVisibility(View.VISIBLE);
                holder.getView(R.id.moveLayout).setVisibility(View.INVISIBLE);

                LRTextView tvItemType2 = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType2);
                if (TextUtils.isEmpty(dataBean.getDisplayTypeDes())) {
                    tvItemType2.setText("今日集锦");
                } else {
                    tvItemType2.setText(dataBean.getDisplayTypeDes());
                }
                ImageView img2 = holder.getView(R.id.answer_pic);
                img2.setBackgroundResource(R.drawable.specimens);

                final RecyclerView grid2 = holder.getView(R.id.answer_recycler);
                grid2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, grid2, 0, 0, 0, 0, 0, 36);
                MethodBean.setRvHorizontal(grid2, mContext);

                BaseRecycleViewAdapter<DisplayDatas> mQAAdpter2 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_jijin, dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        // The start margin is circle_style_16 except for the first card, which
                        // gets data_style_26. The end margin is 0 except for the last card, which
                        // gets data_style_26. A single card gets both wide margins.
                        int startmargin = style.circle_style_16;
                        int endmargin = 0;

                        if (holder.getAdapterPosition() == 0) {
                            startmargin = style.data_style_26;
                        }
                        if (holder.getAdapterPosition() == dataBean.getDisplayDatas().size() - 1) {
                            endmargin = style.data_style_26;
                        }
                        RelativeLayout columImage = holder.getView(R.id.columImage);
                        MethodBean.setViewMarginWithRelative(true, columImage, style.jijinImageWidth, style.jijinheight, startmargin, 0, endmargin, 0);
                        MethodBean.setViewWidthAndHeightRelativeLayout(holder.getView(R.id.rlJijinImage), style.jijinImageWidth, style.jijinimageheight);
                        LRImageView jijinImage = holder.getView(R.id.ivJijin);
                        LoadImageWithZip.loadImageUrlByDisplayType(jijinImage, item.getIconUrl(), 42);
                        MethodBean.setViewWidthAndHeightRelativeLayout(jijinImage, style.jijinImageWidth, style.jijinimageheight);
                        LRTextView tvVideoTime = holder.getView(R.id.tvVideoTime);
                        // The duration comes from the first media entry and is written only when
                        // it exists and is non-empty.
                        if (item.getMediaList() != null && item.getMediaList().size() > 0) {
                            String videoTime = item.getMediaList().get(0).getVideoTime();
                            if (!TextUtils.isEmpty(videoTime)) {
                                tvVideoTime.setText(videoTime);
                            }
                        }
                        LRTextView tvjijin = holder.getView(R.id.tvJiJin);
                        MethodBean.setTextViewSize_26(tvjijin);
                        tvjijin.setText(item.getTitle());
                    }
                };
                grid2.setAdapter(mQAAdpter2);

                mQAAdpter2.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // A tap updates the item's click status through
                        // CacheManager.changeItemClickStatus, opens the video detail, then stores
                        // the item with its act through CacheManager.saveToSql.
                        DisplayDatas model=dataBean.getDisplayDatas().get(position);
                        CacheManager.changeItemClickStatus(model);
                        VideoDetailActivity.lauch(mContext,model.getContentid(),model.getPubtime(),model.getIconUrl(),model.getTitle());
                        CacheManager.saveToSql(mContext, model, model.getAct());
                    }
                });

                break;
            }
            case 47: {
                // Column list of type 47. The more area opens SpecialListActivity. With items, the
                // block shows a horizontal IndexMoreSpecialListUpAdapter; otherwise it is hidden.
                LinearLayout mColumnLayout = holder.getView(R.id.llColumnMainLayout);
                LinearLayout mMore = holder.getView(R.id.llColumnMore);
                mMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialListActivity.lauch(mContext);
                    }
                });
                RecyclerView mRecycler = holder.getView(R.id.rvGrid);
                MethodBean.setRvHorizontal(mRecycler,mContext);
                List<DisplayDatas> dataslists = new ArrayList<>();
                if (dataBean.getDisplayDatas() != null && dataBean.getDisplayDatas().size() > 0) {
                    mColumnLayout.setVisibility(View.VISIBLE);
                    dataslists.clear();
                    dataslists.addAll(dataBean.getDisplayDatas());
                    IndexMoreSpecialListUpAdapter mAdapter=new IndexMoreSpecialListUpAdapter(mContext,dataslists,inType,searchTitle);
                    mRecycler.setAdapter(mAdapter);
                } else {
                    mColumnLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 48:
            {
                // GIF row built only from the first display item: its media list becomes the cells
                // and its title becomes the row title.
                final LRTextView title = holder.getView(R.id.tvTitle);
                MethodBean.setTextViewSize_32(title);
                MethodBean.setLayoutMargin(title, style.DP_13, style.DP_14, style.DP_13, style.DP_4);
                RecyclerView recyclerView = holder.getView(R.id.rvMoveGif);
                MethodBean.setRvHorizontal(recyclerView, mContext);
                View rootView = holder.getView(R.id.rootView);
                if (dataBean.getDisplayDatas() != null && dataBean.getDisplayDatas().size() > 0) {
                    final DisplayDatas displayData = dataBean.getDisplayDatas().get(0);
                    // If the first item has no media, the root collapses to zero size, is hidden
                    // and the bind ends.
                    if(displayData == null || displayData.getMediaList() == null || displayData.getMediaList().size() <= 0){
                        MethodBean.setLayoutSize(rootView,0,0,true);
                        rootView.setVisibility(View.GONE);
                        break;
                    }
                    title.setText(displayData.getTitle());
                    final List<MultiImageBean> imgList = new ArrayList<>();
                    imgList.addAll(displayData.getMediaList());
                    // trailing "enter" cell
                    MultiImageBean liveBean = new MultiImageBean();
                    // Type -100 marks the extra cell; convert and the tap handler both test for
                    // it.
                    liveBean.setType(-100);
                    imgList.add(liveBean);
                    // Three cells fit across after two DP_13 and two DP_5 margins. The height
                    // keeps a DP_128 to DP_113 shape using integer math; for example, a cellWidth
                    // of 300 with those sizes at 384 and 339 gives 300 * 384 / 339 = 339.
                    final int cellWidth = (WxApplication.WIDTH - style.DP_13*2 -style.DP_5*2)/3;
                    final int cellHeight = cellWidth * style.DP_128/style.DP_113;
                    BaseRecycleViewAdapter<MultiImageBean> mImgadapter = new BaseRecycleViewAdapter<MultiImageBean>(mContext, R.layout.index_gif_item, imgList) {
                        @Override
                        public void onViewRecycled(BaseViewHolder holder) {
                            super.onViewRecycled(holder);

                        }

                        @Override
                        public void convert(BaseViewHolder holder, MultiImageBean item) {
                            View layoutNull = holder.getView(R.id.layoutNull);
                            View layoutGif = holder.getView(R.id.layoutGif);
                            // The extra cell shows only layoutNull, with DP_5 before it and DP_13
                            // after it to end the row.
                            if (item.getType() == -100) {
                                layoutNull.setVisibility(View.VISIBLE);
                                layoutGif.setVisibility(View.GONE);
                                MethodBean.setLayoutSize(layoutNull, cellWidth, cellHeight);
                                MethodBean.setLayoutMargin(layoutNull, style.DP_5, 0, style.DP_13, 0);
                                LRTextView clickEnthe = holder.getView(R.id.clickEnter);
                                MethodBean.setLayoutMargin(clickEnthe, 0, style.DP_15, 0, style.DP_3);
                                MethodBean.setTextViewSize_22(clickEnthe);
                                MethodBean.setTextViewSize_18((LRTextView) holder.getView(R.id.tvChatCount));
                            } else {
                                layoutGif.setPadding(0, 0, 0, style.DP_7);
                                layoutNull.setVisibility(View.GONE);
                                layoutGif.setVisibility(View.VISIBLE);
                                MethodBean.setLayoutSize(layoutGif, cellWidth, cellHeight);
                                // The first GIF cell gets DP_13 on its left; later cells get DP_5.
                                if (holder.getLayoutPosition() == 0) {
                                    MethodBean.setLayoutMargin(layoutGif, style.DP_13, 0, 0, 0);
                                } else {
                                    MethodBean.setLayoutMargin(layoutGif, style.DP_5, 0, 0, 0);
                                }
                                LRImageView ivGif = holder.getView(R.id.ivGif);
                                MethodBean.setLayoutSize(ivGif, 0, style.DP_70);
                                if (!TextUtils.isEmpty(item.getBigImg())) {
                                    ivGif.loadImageWithInformationNoBg(item.getBigImg(), style.DP_2);
                                }

                                View imgBackroud = holder.getView(R.id.tvImgType);
                                MethodBean.setLayoutMargin(imgBackroud, style.DP_4, style.DP_4, 0, 0);
                                LRTextView tvTitle = holder.getView(R.id.tvTitle);
                                MethodBean.setTextViewSize_22(tvTitle);
                                MethodBean.setLayoutMargin(tvTitle, style.DP_6, style.DP_4, style.DP_6, style.DP_4);
                                tvTitle.setText(item.getTitle());
                                ImageView ivComment = holder.getView(R.id.ivComment);
                                MethodBean.setItemReView(ivComment, 0);
                                LRTextView tvComment = holder.getView(R.id.tvComment);
                                MethodBean.setLayoutMargin(tvComment, 0, 0, style.DP_2, 0);
                                MethodBean.setTextViewSize_18(tvComment);
                                tvComment.setText(item.getCommentCount());
                                LRTextView tvTime = holder.getView(R.id.tvTime);
                                MethodBean.setTextViewSize_18(tvTime);
                                if (TextUtils.isEmpty(item.getMatchTime())) {
                                    tvTime.setText("");
                                } else {
                                    tvTime.setText(item.getMatchTime());
                                }
                            }
                        }
                    };
                    recyclerView.setAdapter(mImgadapter);
                    mImgadapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View item, int position) {
                            // The extra cell opens the live screen for the row's match when there
                            // is one. Other cells open the post detail when they have a non-empty
                            // id.
                            MultiImageBean bean = imgList.get(position);
                            if (bean.getType() == -100) {
                                if (displayData.getMatch() != null) {
                                    LiveActivity.lauch(mContext, displayData.getMatch());
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getId())) {
                                    DetailPostActivity2.lauch(mContext, bean.getPublishDate(), bean.getId(), 0);
                                }
                            }
                        }
                    });
                    // Tapping the row outside its cells also opens the live screen for the match.
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (displayData.getMatch() != null) {
                                LiveActivity.lauch(mContext, displayData.getMatch());
                            }
                        }
                    });
                }
                break;
            }
            case 49: {
                // Expert row with a fixed header title and icon; the more area opens an in-app web
                // page by path.
                MethodBean.setLayoutSize(holder.getView(R.id.rlSpecialLayout), 0, style.index_102);
                final LRTextView tvItemType3 = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType3);
                tvItemType3.setText("专家推荐");

                TextView tvMore = holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvMore);

                LRImageView icom = holder.getView(R.id.more_img);
                icom.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(icom, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(icom, style.DP_1, 0, style.DP_17, 0);

                ImageView img3 = holder.getView(R.id.answer_pic);
                img3.setImageResource(R.drawable.icon_master);
                RelativeLayout moveLayout3 = holder.getView(R.id.moveLayout);

                moveLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YTWebViewActivity.lauchYT(mContext,"tipsList/index.html#/pages/Common/Expert/Expert");
                    }
                });

                final RecyclerView grid3 = holder.getView(R.id.answer_recycler);
                grid3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                MethodBean.setViewMarginWithLinear(false, grid3, 0, 0, 0, 0, 0, style.getRealSize(36));
                MethodBean.setRvHorizontal(grid3, mContext);

                // Uses the same three-across card width as type 14.
                int w=(WxApplication.WIDTH - style.DP_13 - style.DP_8 * 2 - style.DP_20) / 3;
                BaseRecycleViewAdapter<DisplayDatas> mQAAdpter3 = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_yuliao_expert, dataBean.getDisplayDatas()) {
                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        LRTextView tvTag = holder.getView(R.id.tv_lianhong);
                        LRTextView tvname = holder.getView(R.id.tv_name);
                        LRTextView tvDesc = holder.getView(R.id.tv_des);

                        LRImageView ivRead = holder.getView(R.id.iv_head);
                        ImageView btn = holder.getView(R.id.btn);

                        MethodBean.setLayoutSize(ivRead,style.DP_48,style.DP_48);
                        MethodBean.setLayoutMargin(ivRead,0,style.DP_10,0,style.DP_5);

                        tvTag.setPadding(style.DP_4,style.DP_1,style.DP_4,style.DP_1);
                        MethodBean.setTextViewSize_20(tvTag);
                        MethodBean.setTextViewSize_24(tvname);
                        MethodBean.setTextViewSize_20(tvDesc);
                        MethodBean.setLayoutMargin(tvDesc,0,style.DP_10,0,style.DP_15);

                        MethodBean.setLayoutSize(btn,style.DP_58,style.DP_22);
                        YuliaoExpertBean bean = item.getExpert();
                        if(bean!=null) {
                            // The streak tag shows only for a count above 0, as that count
                            // followed by a fixed suffix.
                            if (bean.getTipsConsecutiveHitCount() > 0) {
                                tvTag.setText(bean.getTipsConsecutiveHitCount() + "连红");
                                tvTag.setVisibility(View.VISIBLE);
                            } else {
                                tvTag.setVisibility(View.GONE);
                            }
                            tvname.setText(bean.getName());
                            tvDesc.setText(bean.getTitle());
                            ivRead.loadRoundImageWithDefault(bean.getPhoto(), R.drawable.default_head);

                            if (bean.getIsFlow() == 1) {
                                btn.setImageResource(R.drawable.icon_followed);
                            } else {
                                btn.setImageResource(R.drawable.icon_follow_add);
                            }
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Follows with type 201 and the expert's id. On success isFlow
                                    // is flipped and the card adapter is refreshed, as in type 14.
                                    OperationManagementTools.userFarouriteAction(mContext, bean.getId(), 201, bean.getIsFlow() == 1, "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String str) {
                                            if (bean.getIsFlow() == 1) {
                                                bean.setIsFlow(0);
                                            } else {
                                                bean.setIsFlow(1);
                                            }
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFailed(String str) {
                                        }
                                    });
                                }
                            });
                        }

                        View mainView = holder.getView(R.id.rootView);
                        MethodBean.setLayoutSize(mainView,w,style.DP_152);
                        if(holder.getLayoutPosition()==0){
                            MethodBean.setLayoutMargin(mainView, style.DP_13,0,style.DP_8,0);
                        }else {
                            if(holder.getLayoutPosition()==dataBean.getDisplayDatas().size()-1) {
                                MethodBean.setLayoutMargin(mainView, 0,0,style.DP_13,0);
                            }else {
                                MethodBean.setLayoutMargin(mainView, 0,0,style.DP_8,0);
                            }
                        }
                    }
                };
                mQAAdpter3.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // The position is checked against the list before the expert is read, and
                        // only an expert with an id opens its detail page.
                        if(position>=0&&position<dataBean.getDisplayDatas().size()){
                            YuliaoExpertBean expert = dataBean.getDisplayDatas().get(position).getExpert();
                            if(expert!=null&&expert.getId()!=null){
                                YTWebViewActivity.lauchYTExpertDetail(mContext,expert.getId());
                            }
                        }
                    }
                });
                grid3.setAdapter(mQAAdpter3);

                break;
            }
            case 54: {
                // Short-video row, titled with the row description. The more area opens
                // SVideoPlayerActivity without a list.
                MethodBean.setLayoutSize(holder.getView(R.id.rlSpecialLayout), 0, style.index_102);
                ImageView img4 = holder.getView(R.id.answer_pic);
                img4.setImageResource(R.drawable.icon_vedio_1);
                LRTextView tvItemType4 = holder.getView(R.id.tvItemType);
                MethodBean.setTextViewSize_32(tvItemType4);
                LRImageView mores4 = holder.getView(R.id.more_img);
                TextView tvMore4 = holder.getView(R.id.moveText);
                MethodBean.setTextViewSize_24(tvMore4);
                mores4.loadImageWithDefault("", R.drawable.chakangengduo);
                MethodBean.setLayoutSize(mores4, style.DP_12, style.DP_12);
                MethodBean.setLayoutMargin(mores4, style.DP_1, 0, style.DP_17, 0);
                RecyclerView videoRecycler = holder.getView(R.id.answer_recycler);
                MethodBean.setRvHorizontal(videoRecycler, mContext);
                MethodBean.setLayoutMargin(videoRecycler, 0, 0, 0, style.DP_18);
                tvItemType4.setText(dataBean.getDisplayTypeDes());
                holder.getView(R.id.moveLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SVideoPlayerActivity.launch(mContext);
                    }
                });
                // Stored in videoAdapter so notityVideoDatas can reach this strip.
                videoAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.fish_tj_video_item, dataBean.getDisplayDatas()) {
                    @Override
                    public void onViewRecycled(BaseViewHolder holder) {
                        super.onViewRecycled(holder);
                        LRImageView ivImage = holder.getView(R.id.ivImage);
                        if (ivImage != null) {
                            Glide.with(mContext).clear(ivImage);
                            LogUtils.e("clear:", "vdieo img");
                        }
                    }

                    @Override
                    public void convert(BaseViewHolder holder, DisplayDatas item) {
                        // The model is read from the row's list by adapter position, not from the
                        // item argument.
                        int adapterPosition = holder.getAdapterPosition();
                        DisplayDatas model = dataBean.getDisplayDatas().get(adapterPosition);
                        // Every card is DP_210 by DP_298 with DP_13 on its left; the last card
                        // also gets DP_13 on its right.
                        if (adapterPosition == dataBean.getDisplayDatas().size() - 1) {
                            MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, style.DP_13, 0);
                        } else {
                            MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210, style.DP_298, style.DP_13, 0, 0, 0);
                        }
                        LRImageView ivImage = holder.getView(R.id.ivImage);
                        // The thumbnail is the first media entry's small image. Without one, the
                        // call receives null and shows the default_video_hr placeholder.
                        if (model.getMediaList() != null && model.getMediaList().size() > 0
                                && !TextUtils.isEmpty(model.getMediaList().get(0).getLittleImg())) {
                            ivImage.loadImageWithInformation(model.getMediaList().get(0).getLittleImg(), R.drawable.default_video_hr, style.DP_4);
                        } else {
                            ivImage.loadImageWithInformation(null, R.drawable.default_video_hr, style.DP_4);
                        }
                        LRTextView tvTitle = holder.getView(R.id.tvTitle);
                        tvTitle.setIgnoreHuati(true);
                        tvTitle.setPadding(style.DP_8, style.DP_5, style.DP_8, style.DP_8);
                        tvTitle.setText(model.getTitle());
                        MethodBean.setTextViewSize_26(tvTitle);
                    }
                };
                videoAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // Opens the player with the whole list, the tapped index and this row's
                        // outer position pos.
                        SVideoPlayerActivity.launch(mContext, dataBean.getDisplayDatas(), position, pos);
                    }
                });
                videoRecycler.setAdapter(videoAdapter);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Binds the vertical ticker. A ticker that is not yet running gets the list and timings, then
     * starts. A running ticker is stopped first and receives the new list in the stop callback, so
     * the list is swapped only after the stop finishes. The timings are set only on the first
     * path.
     */
    private void setVerticalTvHolder(BaseViewHolder holder, final IndexDataBean.DisplaytypeBean dataBean) {
        VerticalTextView tv = holder.getView(R.id.looperTextView);
        View iconView = holder.getView(R.id.verticalIcon);
        View linearLayout = holder.getView(R.id.ll_content);
        MethodBean.setLayoutSize(iconView, StyleNumbers.getInstance().DP_35, StyleNumbers.getInstance().DP_15);
        MethodBean.setLayoutSize(tv, 0, StyleNumbers.getInstance().DP_28);
        MethodBean.setLayoutMargin(linearLayout, 0, StyleNumbers.getInstance().DP_10, 0, 0);

        final List<DisplayDatas> datas = dataBean.getDisplayDatas();
        if (!tv.isStart()) {
            tv.setTextList(datas);
            // A 1000 ms animation with 150f as the second value; each text then stays for 3000 ms.
            tv.setAnimTime(1000L, 150f);
            tv.setTextStillTime(3000L);
            tv.startAutoScroll();
        } else {
            tv.stopAutoScroll(new VerticalTextView.OnStopListener() {
                @Override
                public void stop(VerticalTextView textView) {
                    textView.setTextList(datas);
                    textView.startAutoScroll();
                }
            });
        }
        tv.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tapped entry with a web URL opens in YTWebViewActivity; otherwise jumpToView
                // handles it with no adapter to refresh.
                if (!TextUtils.isEmpty(datas.get(position).getWebUrl())) {
                    YTWebViewActivity.lauchYT(mContext,datas.get(position).getWebUrl());
                } else {
                    OperationManagementTools.jumpToView(mContext, datas.get(position), null);
                }
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getDisplayType();

    }

    @Override
    public int getItemCount() {
        if(dataList==null){
            return 0;
        }else{
            return dataList.size();
        }
    }
    /**
     * Finishes a live refresh that case 3 of initData put off. It refreshes only when a refresh is
     * pending, the parent list and strip adapter exist, and the first visible position is at or
     * above livePos. With livePos 2, a first visible position of 3 keeps the refresh pending,
     * while 2 or less refreshes the strip and clears the flag.
     */
    public void notifyDataSetOnlineIfNeed(){
        if(hasRefreshOper&&parentView!=null&&onlinesadapter!=null){
            LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
            int firstVisiblePosition=layoutManager.findFirstVisibleItemPosition();
            if(firstVisiblePosition>livePos){
                return;
            }else{
                hasRefreshOper=false;
                onlinesadapter.notifyDataSetChanged();
                return;
            }
        }else{
            return;
        }
    }
    /**
     * Stored for the nested adapters created at the next bind; rows already bound keep the old
     * text.
     */
    public void setCurrentSearch(String currentSearch){
        this.searchTitle = currentSearch;
    }
    /**
     * Single-method callback used by act 6 menu items and by the menu pages.
     */
    public interface ExpertYuliaoCallBack{
        void click();
    }
}
