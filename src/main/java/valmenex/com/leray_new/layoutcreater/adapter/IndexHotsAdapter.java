/*
 * Feeds a list of display-type beans into a RecyclerView with sticky group headers, one row per
 * bean. getItemViewType returns each bean's display type, and onCreateViewHolder passes that type
 * and intentType to IndexLayoutCreaterManager, which builds the holder. onBindViewHolder then
 * picks the holder's class with instanceof and hands it the bean. Most nested holders find an
 * inner list or grid once in their constructor, and on each bind give it a new adapter over the
 * bean's display data. Headers show the bean's group date or group name, and groupType, fixed at
 * construction, decides both which header layout is inflated and which header views are looked up
 * and filled.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.AdverListRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.AdveraAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.BigAvertisementAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.BigVideoAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.EquipmentListRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.EquipmentRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.GridViewAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.InformationAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.MatchPicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.MatchVideoAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.PicRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.Q_AAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.Q_AListAdapter;
import valmenex.com.leray.adapter.RollViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.SinglePicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.SpectalcolmnAdapter;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexCompetitionMenuAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.VedioItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.VideosAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.CustomGridView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * description:首页适配器
 */
public class IndexHotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<IndexHotsAdapter.IndexHeaderHolder> {

    /**
     * Passed to the holder factory each time a row holder is created.
     */
    private Context mContext;
    /**
     * Held as given, not copied. Each entry becomes one row, and its display type is that row's
     * view type. After the list changes, RecyclerView's notify calls are needed before rows are
     * rebound.
     */
    private List<IndexDataBean.DisplaytypeBean> mDisplaytype;
    /**
     * Scratch value written and returned by getHeaderId; it carries no state between calls that
     * any shown method reads.
     */
    private long lGroudId;
    private MyItemClickListener listener;
    /**
     * Header style: 2 uses view_header with a title and a date, 4 (topic) and 5 (program) use
     * special_headerlayout. The same value drives header creation, view lookup and binding.
     */
    private int groupType;
    /**
     * Forwarded unchanged to IndexLayoutCreaterManager for every row holder it creates.
     */
    private int intentType;
    private RecyclerView.ViewHolder viewHodler = null;

    public IndexHotsAdapter(Context context, List<IndexDataBean.DisplaytypeBean> displaytype, int groupType,
                            int intentType) {
        this.mContext = context;
        this.mDisplaytype = displaytype;
        this.groupType = groupType;
        this.intentType = intentType;
    }

    /**
     * Java runs field initializers before the constructor body, so style is set before any header
     * holder reads sizes from it, even though it is declared after the constructor.
     */
    private StyleNumbers style = StyleNumbers.getInstance();

    @Override
    public int getItemCount() {
        // A null list counts as empty. With zero items RecyclerView asks for no position, so the
        // unchecked mDisplaytype.get calls in the other methods are not reached.
        return mDisplaytype == null ? 0 : mDisplaytype.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the bean, decides which branch runs. The factory chose that
        // class from this same bean's display type in onCreateViewHolder, so bean and holder
        // match. The roll holder receives only the display data list; every other holder receives
        // the whole bean.
        IndexDataBean.DisplaytypeBean bean = mDisplaytype.get(position);
        // Exactly one branch runs per holder. A holder matching none of the checks falls to the
        // final cast to VideoViewHolder, so the factory may return only the classes tested here or
        // that one.
        if (holder instanceof RollViewHolder) {//首页轮播图
            RollViewHolder roll_holder = (RollViewHolder) holder;
            roll_holder.initData(bean.getDisplayDatas());
        } else if (holder instanceof ItemMenuViewHolder) {
            //菜单
            ItemMenuViewHolder itemMenuViewHolder = (ItemMenuViewHolder) holder;
            itemMenuViewHolder.initDatas(bean);
        } else if (holder instanceof VideoViewHolder) {
            //视频
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.initDatas(bean);
        } else if (holder instanceof InformationViewHolder) {
            //资讯
            InformationViewHolder informationViewHolder = (InformationViewHolder) holder;
            informationViewHolder.initDatas(bean);
        } else if (holder instanceof BigAdverViewHolder) {
            //大图广告
            BigAdverViewHolder bigAdverViewHolder = (BigAdverViewHolder) holder;
            bigAdverViewHolder.initDatas(bean);
        } else if (holder instanceof MatchAdverViewHolder) {
            MatchAdverViewHolder matchAdverViewHolder = (MatchAdverViewHolder) holder;
            matchAdverViewHolder.initDatas(bean);
        } else if (holder instanceof OnePicViewHolder) {
            OnePicViewHolder onePicViewHolder = (OnePicViewHolder) holder;
            onePicViewHolder.initDatas(bean);
        } else if (holder instanceof VideoInformationViewHolder) {
            VideoInformationViewHolder videoInformationViewHolder = (VideoInformationViewHolder) holder;
            videoInformationViewHolder.initDatas(bean);
        } else if (holder instanceof VideoRespecimensViewHolder) {
            VideoRespecimensViewHolder videoRespecimensViewHolder = (VideoRespecimensViewHolder) holder;
            videoRespecimensViewHolder.initDatas(bean);
        } else if (holder instanceof BigpicViewHolder) {
            BigpicViewHolder bigpicViewHolder = (BigpicViewHolder) holder;
            bigpicViewHolder.initDatas(bean);
        } else if (holder instanceof Q_AListViewHolder) {
            Q_AListViewHolder q_aListViewHolder = (Q_AListViewHolder) holder;
            q_aListViewHolder.initDatas(bean);
        } else if (holder instanceof Q_AViewHolder) {
            Q_AViewHolder q_aViewHolder = (Q_AViewHolder) holder;
            q_aViewHolder.initDatas(bean);
        } else if (holder instanceof SpecialViewHolderOne) {
            SpecialViewHolderOne specialViewHolderOne = (SpecialViewHolderOne) holder;
            specialViewHolderOne.initDatas(bean);
        } else if (holder instanceof SingLemapViewHolder) {
            SingLemapViewHolder singLemapViewHolder = (SingLemapViewHolder) holder;
            singLemapViewHolder.initDatas(bean);
        } else if (holder instanceof SpecialViewHolderTwo) {
            SpecialViewHolderTwo specialViewHolderTwo = (SpecialViewHolderTwo) holder;
            specialViewHolderTwo.initDatas(bean);
        } else if (holder instanceof SpecialcolumnViewHolder) {
            SpecialcolumnViewHolder specialcolumnViewHolder = (SpecialcolumnViewHolder) holder;
            specialcolumnViewHolder.initDatas(bean);
        } else if (holder instanceof VideoSpeciaViewHolder) {
            VideoSpeciaViewHolder videoSpeciaViewHolder = (VideoSpeciaViewHolder) holder;
            videoSpeciaViewHolder.initDatas(bean);
        } else if (holder instanceof EquipmentViewHolder) {
            EquipmentViewHolder equipmentViewHolder = (EquipmentViewHolder) holder;
            equipmentViewHolder.initDatas(bean);
        } else if (holder instanceof EquipmentListViewHolder) {
            EquipmentListViewHolder equipmentListViewHolder = (EquipmentListViewHolder) holder;
            equipmentListViewHolder.initDatas(bean);
        } else if (holder instanceof SmallPicViewHolder) {
            SmallPicViewHolder smallPicViewHolder = (SmallPicViewHolder) holder;
            smallPicViewHolder.initDatas(bean);
        } else if (holder instanceof MatchPicAverViewHolder) {
            MatchPicAverViewHolder matchPicAverViewHolder = (MatchPicAverViewHolder) holder;
            matchPicAverViewHolder.initDatas(bean);
        } else if (holder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            picViewHolder.initDatas(bean);
        } else if (holder instanceof TransferHolder) {
            TransferHolder holder1 = (TransferHolder) holder;
            holder1.initDatas(bean);
        } else if (holder instanceof ViewHolder) {//赛事菜单
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.initDatas(bean);
        } else {
            //视频
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            holder1.initDatas(bean);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's display type doubles as the view type. RecyclerView uses it to choose which
        // recycled holders may be reused for a position, and passes it as viewType to
        // onCreateViewHolder.
        return mDisplaytype.get(position).getDisplayType();
    }

    /**
     * 判断分段
     */
    @Override
    public long getHeaderId(int i) {
        // Rows with an empty or null group date all get header id 0. Sticky headers group
        // consecutive rows that have the same id, so such rows share one header. Any other date
        // string is converted by MethodBean.stringToLong with argument 2, and rows whose dates
        // give the same value share a header.
        if (TextUtils.isEmpty(mDisplaytype.get(i).getGroupDate())) {
            lGroudId = 0;
        } else {
            lGroudId = MethodBean.stringToLong(mDisplaytype.get(i).getGroupDate(), 2);
        }
        return lGroudId;
    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = null;
        // This switch must agree with IndexHeaderHolder.initView, which looks up view_header's ids
        // for 2 and special_headerlayout's ids for 4 and 5. For any other groupType view stays
        // null, and RecyclerView.ViewHolder does not accept a null itemView.
        switch (groupType) {
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
                break;
            case 4:
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_headerlayout, parent, false);
                break;
        }

        return new IndexHeaderHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This factory is the only place rows are built, so every holder class it returns must be
        // handled by the instanceof chain in onBindViewHolder.
        return IndexLayoutCreaterManager.getInstance().getViewHolder(parent, viewType, mContext, intentType);
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int position) {
        // headerBean must be set before initData, because initData reads it and does nothing while
        // it is null. The header then shows the group fields of the bean at the position it is
        // given.
        if (holder != null) {
            holder.headerBean = mDisplaytype.get(position);
            holder.initData();
        }
    }

    /**
     * Not static, so it reads the adapter's groupType and style directly. initView looks views up
     * and initData fills them, and both switch on groupType. A field is therefore non-null only in
     * the branches that set it; for example, with groupType 2, tvGroupName and tvMove stay null,
     * and initData never touches them.
     */
    class IndexHeaderHolder extends RecyclerView.ViewHolder {

        private TextView todayTitle, dateTitle;
        public IndexDataBean.DisplaytypeBean headerBean;
        private RelativeLayout specialHeaderLayout;

        private TextView tvGroupName;
        private TextView tvMove;

        public IndexHeaderHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            switch (groupType) {
                case 2:
                    RelativeLayout rlIndexHeaderBar = (RelativeLayout) itemView.findViewById(R.id.rlIndexHeaderBar);
                    // The header bar's height comes from style.detailpost_60 instead of the layout
                    // file, so it follows StyleNumbers.
                    MethodBean.setViewWidthAndHeightRelativeLayout(rlIndexHeaderBar, 0, style.detailpost_60);
                    todayTitle = (TextView) itemView.findViewById(R.id.today_title);
                    dateTitle = (TextView) itemView.findViewById(R.id.date_title);
                    break;
                case 4:
                case 5:
                    //专题或节目
                    specialHeaderLayout = (RelativeLayout) itemView.findViewById(R.id.specialHeaderLayout);
                    // The topic and program header height comes from style.circle_style_100.
                    MethodBean.setViewWidthAndHeightRelativeLayout(specialHeaderLayout, 0, style.circle_style_100);

                    tvGroupName = (TextView) itemView.findViewById(R.id.specialHeaderGroup);
                    MethodBean_2.setTextViewSize_26(tvGroupName);

                    tvMove = (TextView) itemView.findViewById(R.id.specialHeaderMove);
                    MethodBean_2.setTextViewSize_24(tvMove);
                    // The label's margins also come from StyleNumbers values instead of fixed
                    // pixels.
                    MethodBean.setViewMarginWithRelative(false, tvMove, 0, 0,
                            style.data_style_26, style.data_style_48, style.data_style_26, style.circle_style_16);
                    break;
            }
        }

        public void initData() {
            // Guards a holder that has been created but not yet given a bean by
            // onBindHeaderViewHolder.
            if (headerBean == null) {
                return;
            }
            // Case 2 shows the group date and group name. Cases 4 and 5 show a fixed label, topic
            // or program, beside the group name.
            switch (groupType) {
                case 2:
                    dateTitle.setText(headerBean.getGroupDate());
                    todayTitle.setText(headerBean.getGoupName());
                    break;
                case 4:
                    tvMove.setText("专题");
                    tvGroupName.setText(headerBean.getGoupName());
                    break;
                case 5:
                    tvMove.setText("节目");
                    // In program mode a header whose bean has display type 1 is hidden with GONE.
                    // The checks skip the call when the layout was not found or is already gone.
                    if (headerBean.getDisplayType() == 1) {
                        if (specialHeaderLayout != null && specialHeaderLayout.getVisibility() == View.VISIBLE) {
                            specialHeaderLayout.setVisibility(View.GONE);
                        }
                    }
                    tvGroupName.setText(headerBean.getGoupName());
                    break;
            }

        }

    }

    //赛事菜单
    public static class ViewHolder extends LeyuViewHolder {

        /**
         * Competition menu list. The four-column grid is set on each bind, not here.
         */
        private final RecyclerView menuRv;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // The menu list is taken from itemView.
            menuRv = (RecyclerView) itemView.findViewById(R.id.index_menuRv);
        }

        /**
         * Unlike the other holders, this one builds a new animator and a four-span
         * GridLayoutManager on every bind before attaching a new IndexCompetitionMenuAdapter over
         * the bean's display data.
         */
        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            List<DisplayDatas> displayDatas = bean.getDisplayDatas();
            menuRv.setItemAnimator(new DefaultItemAnimator());
            menuRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            IndexCompetitionMenuAdapter adapter = new IndexCompetitionMenuAdapter(mContext, displayDatas);
            menuRv.setAdapter(adapter);
        }
    }

    /**
     * 产品小编推荐 菜单
     */
    public static class ItemMenuViewHolder extends LeyuViewHolder {

        /**
         * A plain GridView, so it takes an IndexMenuAdapter and not a RecyclerView adapter.
         */
        private final GridView menuGrid;

        public ItemMenuViewHolder(View itemView, Context context) {
            super(itemView, context);
            menuGrid = (GridView) itemView.findViewById(R.id.menu_gridview);
        }

        /**
         * A fresh adapter on each bind, so a reused holder shows only the current bean's menu
         * items.
         */
        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            IndexMenuAdapter faxianMenuAdapter = new IndexMenuAdapter(bean.getDisplayDatas());
            menuGrid.setAdapter(faxianMenuAdapter);
        }
    }

    /**
     * 新版产品小编推荐-视频
     */
    public static class VideoViewHolder extends LeyuViewHolder {

        /**
         * Horizontal strip of video items. Its manager, divider and fixed-size flag are set once
         * per holder in the constructor.
         */
        private RecyclerView mRecyclerView;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView, context);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // setHasFixedSize(true) tells RecyclerView that adapter changes never resize the list
            // itself, so it can skip a full relayout when items change.
            mRecyclerView.setHasFixedSize(true);
            //分割线
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, 0);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setLayoutManager(manager);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Swapping in a new adapter replaces the strip's contents in one step; the false flag
            // is passed to VedioItemAdapter as is.
            VedioItemAdapter adapter = new VedioItemAdapter(mContext, bean.getDisplayDatas(), false);
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * 新版产品小编推荐-资讯/新闻
     */
    public static class InformationViewHolder extends LeyuViewHolder {

        private RecyclerView mRv;

        public InformationViewHolder(View itemView, Context context) {
            super(itemView, context);
            mRv = (RecyclerView) itemView.findViewById(R.id.index_rv_v);
            // The list is configured once here, so each bind below only has to attach an adapter.
            MethodBean.setRvVerticalNoScroll(mRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // The bean's display type is passed along with the data, so InformationAdapter gets
            // the same value that chose this holder. The 0 and the empty string are fixed
            // arguments.
            InformationAdapter adapter = new InformationAdapter(mContext, bean.getDisplayDatas(), bean.getDisplayType(), 0, "");
            mRv.setAdapter(adapter);
        }
    }

    /**
     * 新版产品小编推荐-大图广告
     */
    public static class BigAdverViewHolder extends LeyuViewHolder {

        private RecyclerView bigVideoRv;

        public BigAdverViewHolder(View itemView, Context context) {
            super(itemView, context);
            // index_video_rv is shared by most holders here. Each holder's own layout, chosen by
            // the factory, must contain a RecyclerView with this id, or findViewById returns null.
            bigVideoRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(bigVideoRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // A new BigAvertisementAdapter for each bind, over the bean's display data only.
            BigAvertisementAdapter adapter = new BigAvertisementAdapter(mContext, bean.getDisplayDatas());
            bigVideoRv.setAdapter(adapter);
        }
    }

    //比赛图片广告
    public static class MatchAdverViewHolder extends LeyuViewHolder {

        private RecyclerView matchPic;

        public MatchAdverViewHolder(View itemView, Context context) {
            super(itemView, context);
            matchPic = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(matchPic, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // MatchPicAdapter also receives the display type, which came from the same bean as
            // this holder's view type.
            MatchPicAdapter adapter = new MatchPicAdapter(mContext, bean.getDisplayDatas(), bean.getDisplayType());
            matchPic.setAdapter(adapter);
        }
    }

    //单图
    private class OnePicViewHolder extends LeyuViewHolder {

        /**
         * Unlike its siblings, this holder is private and not static. It can only be created
         * inside IndexHotsAdapter, from an enclosing adapter instance. It binds exactly like
         * SingLemapViewHolder.
         */
        private RecyclerView onePicRv;

        public OnePicViewHolder(View itemView, Context context) {
            super(itemView, context);
            onePicRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(onePicRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            SinglePicAdapter adapter = new SinglePicAdapter(mContext, bean.getDisplayDatas());
            onePicRv.setAdapter(adapter);
        }
    }

    //单图
    public static class SingLemapViewHolder extends LeyuViewHolder {

        private RecyclerView singlePicRv;

        public SingLemapViewHolder(View itemView, Context context) {
            super(itemView, context);
            singlePicRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(singlePicRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Same SinglePicAdapter binding as OnePicViewHolder. This class is public and static,
            // so code outside the adapter can create it.
            SinglePicAdapter adapter = new SinglePicAdapter(mContext, bean.getDisplayDatas());
            singlePicRv.setAdapter(adapter);
        }
    }

    //视频集锦与资讯
    public static class VideoInformationViewHolder extends LeyuViewHolder {

        private RecyclerView videoNewRv;

        public VideoInformationViewHolder(View itemView, Context context) {
            super(itemView, context);
            videoNewRv = (RecyclerView) itemView.findViewById(R.id.index_rv_v);
            MethodBean.setRvVerticalNoScroll(videoNewRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Binds exactly like InformationViewHolder: same adapter, same fixed 0 and
            // empty-string arguments, same index_rv_v list.
            InformationAdapter adapter = new InformationAdapter(mContext, bean.getDisplayDatas(), bean.getDisplayType(), 0, "");
            videoNewRv.setAdapter(adapter);
        }
    }

    //视频集锦
    public static class VideoRespecimensViewHolder extends LeyuViewHolder {

        private RecyclerView matchVideoRv;

        public VideoRespecimensViewHolder(View itemView, Context context) {
            super(itemView, context);
            matchVideoRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(matchVideoRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // MatchVideoAdapter takes only context and data; the display type is not passed.
            MatchVideoAdapter adapter = new MatchVideoAdapter(mContext, bean.getDisplayDatas());
            matchVideoRv.setAdapter(adapter);
        }
    }


    //大图
    public static class BigpicViewHolder extends LeyuViewHolder {

        private RecyclerView bigVideoRv;

        public BigpicViewHolder(View itemView, Context context) {
            super(itemView, context);
            bigVideoRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(bigVideoRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // BigVideoAdapter receives the display type along with the data.
            BigVideoAdapter adapter = new BigVideoAdapter(mContext, bean.getDisplayDatas(), bean.getDisplayType());
            bigVideoRv.setAdapter(adapter);
        }
    }


    //问答排版
    public static class Q_AListViewHolder extends LeyuViewHolder {

        private RecyclerView q_aListRv;


        public Q_AListViewHolder(View itemView, Context context) {
            super(itemView, context);
            q_aListRv = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
            // The answer list is set up with setRvHorizontal, not with the vertical no-scroll
            // setup used by most holders here.
            MethodBean.setRvHorizontal(q_aListRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            Q_AListAdapter adapter = new Q_AListAdapter(mContext, bean.getDisplayDatas());
            q_aListRv.setAdapter(adapter);
        }
    }

    //问答（纵向布局）
    public static class Q_AViewHolder extends LeyuViewHolder {

        private RecyclerView q_aRv;

        public Q_AViewHolder(View itemView, Context context) {
            super(itemView, context);
            q_aRv = (RecyclerView) itemView.findViewById(R.id.index_rv_v);
            MethodBean.setRvVerticalNoScroll(q_aRv, mContext);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Q_AViewHolder and SpecialViewHolderOne both use Q_AAdapter. They differ only in the
            // view id they look up.
            Q_AAdapter adapter = new Q_AAdapter(mContext, bean.getDisplayDatas());
            q_aRv.setAdapter(adapter);
        }
    }


    //专题模块
    public static class SpecialViewHolderOne extends LeyuViewHolder {

        private RecyclerView columnRv;

        public SpecialViewHolderOne(View itemView, Context context) {
            super(itemView, context);
            // Finds answer_recycler, the same id Q_AListViewHolder uses, but sets it up
            // vertically.
            columnRv = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
            MethodBean.setRvVerticalNoScroll(columnRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            Q_AAdapter adapter = new Q_AAdapter(mContext, bean.getDisplayDatas());
            columnRv.setAdapter(adapter);
        }
    }

    //自定义模块
    public static class SpecialViewHolderTwo extends LeyuViewHolder {

        private CustomGridView gridView;

        public SpecialViewHolderTwo(View itemView, Context context) {
            super(itemView, context);
            // A CustomGridView and not a RecyclerView, so no layout manager is set; the
            // GridViewAdapter alone decides how cells are built.
            gridView = (CustomGridView) itemView.findViewById(R.id.gvColumn);
        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, bean.getDisplayDatas());
            gridView.setAdapter(gridViewAdapter);
        }
    }

    //专栏节目模块
    public static class SpecialcolumnViewHolder extends LeyuViewHolder {

        private RecyclerView spectalcolmnRv;

        public SpecialcolumnViewHolder(View itemView, Context context) {
            super(itemView, context);
            spectalcolmnRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(spectalcolmnRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // A new SpectalcolmnAdapter on each bind; the list setup from the constructor is kept.
            SpectalcolmnAdapter adapter = new SpectalcolmnAdapter(mContext, bean.getDisplayDatas());
            spectalcolmnRv.setAdapter(adapter);
        }
    }

    //专题视频模块
    public static class VideoSpeciaViewHolder extends LeyuViewHolder {

        private RecyclerView videosRv;

        public VideoSpeciaViewHolder(View itemView, Context context) {
            super(itemView, context);
            videosRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(videosRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // VideosAdapter receives the display type as its third argument.
            VideosAdapter adapter = new VideosAdapter(mContext, bean.getDisplayDatas(), bean.getDisplayType());
            videosRv.setAdapter(adapter);
        }
    }

    //装备图片模块
    public static class EquipmentViewHolder extends LeyuViewHolder {

        private RecyclerView equipmentRv;

        public EquipmentViewHolder(View itemView, Context context) {
            super(itemView, context);
            equipmentRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(equipmentRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Equipment picture adapter, rebuilt on each bind over the bean's data.
            EquipmentRvAdapter adapter = new EquipmentRvAdapter(mContext, bean.getDisplayDatas());
            equipmentRv.setAdapter(adapter);
        }
    }

    //装备图片列表模块
    public static class EquipmentListViewHolder extends LeyuViewHolder {

        private RecyclerView equipmentListRv;

        public EquipmentListViewHolder(View itemView, Context context) {
            super(itemView, context);
            equipmentListRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(equipmentListRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Equipment list adapter, rebuilt on each bind over the bean's data.
            EquipmentListRvAdapter adapter = new EquipmentListRvAdapter(mContext, bean.getDisplayDatas());
            equipmentListRv.setAdapter(adapter);
        }
    }

    //小图模块
    public static class SmallPicViewHolder extends LeyuViewHolder {

        private RecyclerView adverRv;

        public SmallPicViewHolder(View itemView, Context context) {
            super(itemView, context);
            adverRv = (RecyclerView) itemView.findViewById(R.id.index_rv_v);
            MethodBean.setRvVerticalNoScroll(adverRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // AdveraAdapter takes the data list first and the context second, the reverse of most
            // adapters here.
            AdveraAdapter adapter = new AdveraAdapter(bean.getDisplayDatas(), mContext);
            adverRv.setAdapter(adapter);
        }
    }

    //比赛大图广告模块
    public static class MatchPicAverViewHolder extends LeyuViewHolder {

        private RecyclerView adverListRv;

        public MatchPicAverViewHolder(View itemView, Context context) {
            super(itemView, context);
            adverListRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(adverListRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Match advert list adapter, rebuilt on each bind.
            AdverListRvAdapter adapter = new AdverListRvAdapter(mContext, bean.getDisplayDatas());
            adverListRv.setAdapter(adapter);
        }
    }

    //图片模块
    public static class PicViewHolder extends LeyuViewHolder {

        private RecyclerView picRv;

        public PicViewHolder(View itemView, Context context) {
            super(itemView, context);
            picRv = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            MethodBean.setRvVerticalNoScroll(picRv, mContext);

        }

        public void initDatas(IndexDataBean.DisplaytypeBean bean) {
            // Picture adapter, rebuilt on each bind over the bean's display data.
            PicRvAdapter adapter = new PicRvAdapter(mContext, bean.getDisplayDatas());
            picRv.setAdapter(adapter);
        }
    }

    public static class TransferHolder extends LeyuViewHolder {//转会模块

        private RecyclerView rvTransfer;
        /**
         * Start values are the sizes before MethodBean.calWidth is applied. The constructor
         * replaces each one with its converted value once per holder, so every row this holder
         * binds reuses the same converted sizes.
         */
        private int iconWidth = 210, teamIconWidth = 72;
        private int itemHeight = 270;

        public TransferHolder(View itemView, Context context) {
            super(itemView, context);
            rvTransfer = (RecyclerView) itemView.findViewById(R.id.index_video_rv);
            // Conversion happens here and not in convert, so a row's sizes are not recomputed on
            // every bind.
            itemHeight = MethodBean.calWidth(itemHeight);
            teamIconWidth = MethodBean.calWidth(teamIconWidth);
            iconWidth = MethodBean.calWidth(iconWidth);
            MethodBean.setRvVerticalNoScroll(rvTransfer, mContext);
        }

        /**
         * displaytypeBean is final because the click listener below reads its data list after this
         * method returns.
         */
        public void initDatas(final IndexDataBean.DisplaytypeBean displaytypeBean) {
            // An anonymous BaseRecycleViewAdapter over item_index_transfer. convert runs for each
            // row as it is bound, sizing that row's views and then filling them from one
            // DisplayDatas item.
            BaseRecycleViewAdapter<DisplayDatas> adapter =
                    new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.item_index_transfer, displaytypeBean.getDisplayDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, DisplayDatas item) {
                            // Called on every bind of every row, so a row scrolled back into view
                            // is passed to CacheManager again.
                            CacheManager.saveIndexItemModel(item);

                            RelativeLayout rlTranslayout = (RelativeLayout) holder.getView(R.id.rll_trans_item);
                            ViewGroup.LayoutParams layoutParams = rlTranslayout.getLayoutParams();
                            // The row height comes from the converted itemHeight, which overrides
                            // the height in item_index_transfer.
                            layoutParams.height = itemHeight;
                            rlTranslayout.setLayoutParams(layoutParams);

                            TextView tvIndexTransferTag = (TextView) holder.getView(R.id.tvIndexTransferTag);
                            tvIndexTransferTag.setVisibility(View.VISIBLE);
                            MethodBean_2.setTextViewSize_18(tvIndexTransferTag);
                            // The left-top tag is made visible and sized before its text is set,
                            // on every bind.
                            tvIndexTransferTag.setText(item.getLefttopTag());

                            TextView tvIndexTranferTitle = (TextView) holder.getView(R.id.tvIndexTranferTitle);
                            MethodBean_2.setHeaderTextSize(tvIndexTranferTitle);
                            tvIndexTranferTitle.setText(item.getTitle());

                            TextView tvIndexTranferFromTeam = (TextView) holder.getView(R.id.tvIndexTranferFromTeam);
                            MethodBean_2.setTextViewSize_22(tvIndexTranferFromTeam);

                            TextView tvIndexTranferToTeam = (TextView) holder.getView(R.id.tvIndexTranferToTeam);
                            MethodBean_2.setTextViewSize_22(tvIndexTranferToTeam);

                            // A team name is set only when both the match and that side are
                            // non-null. hasData is recomputed for the away side, so a missing home
                            // team does not block the away name.
                            boolean hasData = false;
                            if (item.getMatch() != null && item.getMatch().getHome() != null) {
                                hasData = true;
                            } else {
                                hasData = false;
                            }
                            if (hasData) {
                                tvIndexTranferFromTeam.setText(item.getMatch().getHome().getName());
                            }
                            if (item.getMatch() != null && item.getMatch().getAway() != null) {
                                hasData = true;
                            } else {
                                hasData = false;
                            }
                            if (hasData) {
                                tvIndexTranferToTeam.setText(item.getMatch().getAway().getName());
                            }

                            RelativeLayout rlTranstImgLayout = (RelativeLayout) holder.getView(R.id.rlTranstImgLayout);
                            NaImageView naImageView = (NaImageView) holder.getView(R.id.ivIndexTransfer);
                            ViewGroup.LayoutParams linearparams = rlTranstImgLayout.getLayoutParams();
                            // Width and height are set on the same params object, which makes the
                            // transfer image container a square iconWidth on each side.
                            linearparams.width = linearparams.height = iconWidth;

                            // The main transfer image loads from the item's icon URL through
                            // NaImageView.loadImageWithInformation.
                            naImageView.loadImageWithInformation(item.getIconUrl());

                            NaImageView imgFrom = (NaImageView) holder.getView(R.id.ivIndexTransferFromTeam);
                            ViewGroup.LayoutParams linearparams2 = imgFrom.getLayoutParams();
                            // Both team logos are squared to the converted teamIconWidth before
                            // any image is loaded.
                            linearparams2.width = linearparams2.height = teamIconWidth;
                            imgFrom.setLayoutParams(linearparams2);

                            NaImageView imgTo = (NaImageView) holder.getView(R.id.ivIndexTransferToTeam);
                            ViewGroup.LayoutParams linearparams3 = imgTo.getLayoutParams();
                            linearparams3.width = linearparams3.height = teamIconWidth;
                            imgTo.setLayoutParams(linearparams3);

                            // Logos load only for sides that exist, with R.drawable.nodata passed
                            // to loadTranst as its second argument.
                            if (item.getMatch() != null) {
                                MatchBean match = item.getMatch();
                                if (match.getHome() != null) {
                                    imgFrom.loadTranst(match.getHome().getLogo(), R.drawable.nodata);
                                }
                                if (match.getAway() != null) {
                                    imgTo.loadTranst(match.getAway().getLogo(), R.drawable.nodata);
                                }
                            }
                        }
                    };
            // The adapter is attached before the listener is set, and both refer to the same data
            // list.
            rvTransfer.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same displayDatas list the adapter was built from, so
                    // it selects the tapped row's item, which OperationManagementTools.jumpToView
                    // receives along with the context.
                    OperationManagementTools.jumpToView(mContext, displaytypeBean.getDisplayDatas().get(position));
                }
            });
        }

    }

}
