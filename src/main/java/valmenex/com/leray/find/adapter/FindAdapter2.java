/*
 * Renders a list of groups as a RecyclerView of sections, one row per group, each drawn by a
 * holder chosen from the group's key. getItemViewType gives each new key the next index in
 * groupKeys, onCreateViewHolder maps that index back to the key to inflate a layout and holder,
 * and onBindViewHolder picks what to hand over by the holder's class. Most holders build their
 * inner adapter once over a list they own, then refill that list and call notifyDataSetChanged on
 * each bind. The carousel and menu rows instead build a new adapter on every bind, and header or
 * item clicks open other screens.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMenuAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import valmenex.com.leray.circle.activity.HuatiListSelectActivity;
import valmenex.com.leray.index.acticity.ChooseAttentionTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.RollAdapter;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.VerticalTextView;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import valmenex.com.leray_new.activity.ProfessorActivity;
import valmenex.com.leray_new.activity.TranstActivity;
import valmenex.com.leray_new.layoutcreater.FindLayoutCreateManager;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class FindAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Groups in display order. The adapter keeps this reference, and position n of the
     * RecyclerView is element n of this list.
     */
    private List<IndexDataBean.GroupDataBean> mList;
    /**
     * Shared style values used for the margins and spacing set in the holders' initView methods.
     */
    private StyleNumbers style = StyleNumbers.getInstance();

    public FindAdapter2(List<IndexDataBean.GroupDataBean> mList, BaseActivity context) {
        this.mList = mList;
        this.mContext = context;
    }

    /**
     * Activity passed to the inner adapters and layout helpers, and used to launch most screens
     * opened from clicks.
     */
    private BaseActivity mContext;
    private MyItemClickListener listener;
    /**
     * Group keys in first-seen order, where a key's index is its view type. The list only grows,
     * so a key keeps the same type for the adapter's life even if mList changes.
     */
    private List<String> groupKeys = new ArrayList<>();


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Left null only if mList is empty when a holder is requested.
        RecyclerView.ViewHolder mHolder = null;
        View root;
        if (mList.size() != 0) {
            // viewType indexes groupKeys (see getItemViewType), so this reads the key of the group
            // drawn at that row. A key not listed below gets an empty row, so that group shows nothing.
            String item = groupKeys.get(viewType);
            switch (item) {
                case "loop":
                    root = View.inflate(parent.getContext(), R.layout.lunbotu_layout, null);
                    mHolder = new RollViewHolder(root, listener);
                    break;
                case "menubutton":
                    root = View.inflate(parent.getContext(), R.layout.index_menulayout, null);
                    mHolder = new ItemMenuAdapter(root, mContext);
                    break;
                case "flashnews":
                    root = View.inflate(parent.getContext(), R.layout.vertical_tvlayout, null);
                    mHolder = new VerticalTvHolder(root);
                    break;
                case "hotht":
                    root = View.inflate(parent.getContext(), R.layout.hottop_layout, null);
                    mHolder = new HotTopicHolder(root);
                    break;
                case "intelligence":
                    root = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    mHolder = new IntelliHolder(root);
                    break;
                // The teamorplayer, expert and special sections reuse the intelligence layout, and
                // each holder adjusts the shared views (arrow, divider line, margins, grid
                // columns) in its own initView.
                case "teamorplayer":
                    root = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    mHolder = new TeamorHolder(root);
                    break;
                case "expert":
                    root = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    mHolder = new ExpertHolder(root);
                    break;
                case "special":
                    root = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    mHolder = new SpecialHolder(root);
                    break;
                default:
                    // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the
                    // blank View.
                    mHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                    break;
            }
        }
        return mHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than the view type. Each key creates
        // exactly one holder class, so the branch taken follows the group key from
        // getItemViewType.
        IndexDataBean.GroupDataBean groupDataBean = mList.get(position);
        List<IndexDataBean.DisplaytypeBean> displaytypeBeans = mList.get(position).getList();
        // A group with an empty or null list gets null here; the holders that take the whole group
        // (intelligence, special) keep their previous items for it.
        List<DisplayDatas> displayDatas = displaytypeBeans == null || displaytypeBeans.isEmpty() ? null : displaytypeBeans.get(0).getDisplayDatas();
        // RollViewHolder and ItemMenuAdapter get the first display type's items, VerticalTvHolder
        // and HotTopicHolder get the display type list, TeamorHolder and ExpertHolder get its
        // first element, and IntelliHolder and SpecialHolder get the whole group.
        if (holder instanceof RollViewHolder) {
            ((RollViewHolder) holder).initData(displayDatas);
        } else if (holder instanceof ItemMenuAdapter) {
            ((ItemMenuAdapter) holder).initData(displayDatas);
        } else if (holder instanceof VerticalTvHolder) {
            ((VerticalTvHolder) holder).initData(displaytypeBeans);
        } else if (holder instanceof IntelliHolder) {
            ((IntelliHolder) holder).initData(groupDataBean);
        } else if (holder instanceof HotTopicHolder) {
            ((HotTopicHolder) holder).hotToPicTitle.setText("");
            ((HotTopicHolder) holder).initData(displaytypeBeans, mList.get(position).getGroupDate());
        } else if (holder instanceof TeamorHolder) {
            ((TeamorHolder) holder).initData(displaytypeBeans.get(0));
        } else if (holder instanceof ExpertHolder) {
            ((ExpertHolder) holder).initData(displaytypeBeans.get(0));
        } else if (holder instanceof SpecialHolder) {
            ((SpecialHolder) holder).initData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per group. Items inside a group are laid out by that group's holder, not by this
        // adapter.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each group key gets its own view type, kept for the adapter's life, so onCreateViewHolder
        // reads the key from groupKeys, and a recycled holder is only bound to a group of its key.
        String key = mList.get(position).getGroupKey();
        if (!groupKeys.contains(key)) {
            groupKeys.add(key);
        }
        // For example, groups keyed loop, menubutton, loop give types 0, 1, 0, and the two loop
        // rows can share recycled RollViewHolders.
        return groupKeys.indexOf(key);
    }

    /**
     * Hot topic section: a two-column grid over hotTopicList whose adapter is created once in
     * initView and refreshed in place by initData.
     */
    class HotTopicHolder extends RecyclerView.ViewHolder {

        private TextView tvCenterLine;
        private TextView hotToPicTitle;
        private RelativeLayout headerLayout;
        private RecyclerView hotToPicRv;
        /**
         * Owned by this holder and handed to hotTopicAdapter. initData clears and refills it
         * instead of replacing it, so the adapter keeps reading the same list object.
         */
        private List<DisplayDatas> hotTopicList = new ArrayList<>();
        private BaseRecycleViewAdapter<DisplayDatas> hotTopicAdapter;

        public HotTopicHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            tvCenterLine = (TextView) itemView.findViewById(R.id.intelligenceLine);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.find_intelligence_headerlayout);
            hotToPicTitle = (TextView) itemView.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean_2.setTextViewSize_26(hotToPicTitle);
            hotToPicRv = (RecyclerView) itemView.findViewById(R.id.find_intelligence_rv);
            MethodBean.setRvGridLayout(hotToPicRv, mContext, 2);
            hotTopicAdapter = FindLayoutCreateManager.getInstance().getHotTopAdapter(mContext, hotTopicList, tvCenterLine);
            hotToPicRv.setAdapter(hotTopicAdapter);
        }

        public void initData(List<IndexDataBean.DisplaytypeBean> displaytypeBeans, String groupDate) {
            // Only the first display type is shown, so the list passed in must be non-empty.
            IndexDataBean.DisplaytypeBean data = displaytypeBeans.get(0);
            // Setting the listener on each bind replaces the previous one, so repeated binds leave
            // a single handler.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HuatiListSelectActivity.lauch(mContext);
                }
            });
            if (null != data) {
                hotToPicTitle.setText((data.getDisplayTypeDes()));
                hotTopicList.clear();
                // Needs getDisplayDatas to return a non-null list for a non-null display type.
                hotTopicList.addAll(data.getDisplayDatas());
                hotTopicAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Intelligence section: each display type of the group becomes one row in a vertical,
     * non-scrolling list, and the header opens IntelligenceIActivity.
     */
    class IntelliHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView rvIntelli;
        /**
         * Holder-owned list shared with intelliAdapter and refilled in place by initData.
         */
        private List<IndexDataBean.DisplaytypeBean> intelliList = new ArrayList<>();
        private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> intelliAdapter;

        public IntelliHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }


        private void initData(IndexDataBean.GroupDataBean groupDataBean) {
            // The title comes from the group name and is updated even when the group list is
            // empty.
            title.setText(groupDataBean.getGoupName());
            if (groupDataBean.getList() != null && groupDataBean.getList().size() > 0) {
                intelliList.clear();
                intelliList.addAll(groupDataBean.getList());
                intelliAdapter.notifyDataSetChanged();
            }
        }

        private void initView(View itemView) {
            title = (TextView) itemView.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean_2.setTextViewSize_26(title);
            itemView.findViewById(R.id.find_intelligence_headerlayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntelligenceIActivity.lauch(mContext);
                }
            });
            rvIntelli = (RecyclerView) itemView.findViewById(R.id.find_intelligence_rv);
            MethodBean.setRvVerticalNoScroll(rvIntelli, mContext);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, 0, -style.circle_style_27, 0, 0);
            TextView centerLine = (TextView) itemView.findViewById(R.id.find_intelligence_line);
            centerLine.setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithRelative(false, centerLine, 0, 0, 0, style.circle_style_30, 0, 0);
            // The adapter is built once here over intelliList, so later binds only change the
            // list's contents.
            intelliAdapter = FindLayoutCreateManager.getInstance().getIntellAdapter(mContext, intelliList);
            rvIntelli.setAdapter(intelliAdapter);
            intelliAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes intelliList, and the click opens only item 0 of that
                    // display type, so each type needs at least one item for its row to be
                    // clickable.
                    IndexDataBean.DisplaytypeBean displaytypeBean = intelliList.get(position);
                    DisplayDatas data = displaytypeBean.getDisplayDatas().get(0);
                    OperationManagementTools.jumpToView(mContext, data);
                }
            });
        }
    }

    /**
     * Carousel section: a ViewPager of images with rvRoll as its point list, sized by
     * setHeightLayoutParams on the surrounding layout.
     */
    class RollViewHolder extends RecyclerView.ViewHolder {

        private ViewPager vpRoll;
        private RecyclerView rvRoll;
        private RelativeLayout rollLayout;

        public RollViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            vpRoll = itemView.findViewById(R.id.vpIndexRoll);
            rvRoll = itemView.findViewById(R.id.rvIndexRoll_Point);
            MethodBean.setViewMarginWithRelative(false, rvRoll, 0, 0, 0, 0, 30, 15);
            rollLayout = itemView.findViewById(R.id.rlIndexRoll);
            MethodBean.setHeightLayoutParams(rollLayout, 2);
        }

        private void initData(List<DisplayDatas> displayDatas) {
            // Any RollAdapter from an earlier bind is stopped before a new one replaces it,
            // because every bind builds a fresh adapter for the pager.
            PagerAdapter adapterold = vpRoll.getAdapter();
            if (adapterold != null && adapterold instanceof RollAdapter) {
                ((RollAdapter) adapterold).stop();
            }
            // Built anew on each bind over the first display type's items. loadImage sizes each
            // page image to the app's WIDTH by StyleNumbers roll_height and falls back to
            // R.drawable.nodata.
            RollAdapter<DisplayDatas> adapter = new RollAdapter<DisplayDatas>(mContext, displayDatas, false) {
                @Override
                public void loadImage(View view, int position, DisplayDatas bean, boolean istoutiao) {
                    NaImageView iv = (NaImageView) view.findViewById(R.id.ivRoll);
                    MethodBean.setViewWidthAndHeightRelativeLayout(iv,
                            WxApplication.WIDTH, StyleNumbers.getInstance().roll_height);
                    iv.loadImageWithDefault4Rool(bean.getIconUrl(), R.drawable.nodata);
                    NaImageView imVplay = (NaImageView) view.findViewById(R.id.play);
                    MethodBean.setViewMarginWithRelative(true, imVplay, StyleNumbers.getInstance().bigvideo_play_size92, StyleNumbers.getInstance().bigvideo_play_size92, 0, 0, 0, 0);
                    // Any act value other than 8, 9 or 10 hides the play icon with INVISIBLE,
                    // which keeps its space in the layout.
                    if (bean.getAct() == 8 || bean.getAct() == 9 || bean.getAct() == 10) {
                        // 是视频
                        imVplay.setVisibility(View.VISIBLE);
                    } else {
                        imVplay.setVisibility(View.INVISIBLE);
                    }
                }
            };
            vpRoll.setAdapter(adapter);
            // The point list is attached and rolling started only after the pager has its adapter.
            adapter.setPoint(rvRoll);
            //开始轮播
            adapter.setStartRoll(vpRoll);


        }
    }

    /**
     * Static, so it holds no reference to the adapter, and its click uses the item view's context
     * instead of mContext.
     */
    public static class VerticalTvHolder extends RecyclerView.ViewHolder {


        private VerticalTextView tvFindTransfer;

        public VerticalTvHolder(View itemView) {
            super(itemView);
            tvFindTransfer = itemView.findViewById(R.id.looperTextView);
        }

        public void initData(List<IndexDataBean.DisplaytypeBean> displaytypeBeans) {
            // Only the first display type's items scroll, so the list passed in must be non-empty.
            List<DisplayDatas> datasList = displaytypeBeans.get(0).getDisplayDatas();
            // Animation and still times are set only on a first start. If scrolling is already
            // running, it is stopped, and the new list is applied and scrolling restarted in the
            // stop callback, keeping the earlier timings.
            if (!tvFindTransfer.isStart()) {
                tvFindTransfer.setTextList(datasList);
                tvFindTransfer.setAnimTime(1000, 150);
                tvFindTransfer.setTextStillTime(3000);
                //开始自动滚动
                tvFindTransfer.startAutoScroll();
            } else {
                tvFindTransfer.stopAutoScroll(new VerticalTextView.OnStopListener() {
                    @Override
                    public void stop(VerticalTextView v) {
                        v.setTextList(datasList);
                        v.startAutoScroll();
                    }
                });
            }
            // The listener is replaced on each bind and captures this bind's datasList, so a
            // clicked position indexes the newest list; the final argument 5 is passed through
            // unchanged.
            tvFindTransfer.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //资讯点击
                    OperationManagementTools.skipDetailPostActivity(itemView.getContext(),
                            datasList.get(position).getPubtime(), datasList.get(position).getContentid(), 5);
                }
            });
        }
    }

    /**
     * Menu section: a GridView holding all the items in a single row, given a new IndexMenuAdapter
     * on every bind.
     */
    class ItemMenuAdapter extends RecyclerView.ViewHolder {
        private GridView menuGrid;

        public ItemMenuAdapter(View item, Context context) {
            super(item);
            menuGrid = item.findViewById(R.id.menu_gridview);
        }

        public void initData(final List<DisplayDatas> displayDatas) {
            // The column count equals the item count, so all entries sit in one row; for example
            // four items give four columns.
            menuGrid.setNumColumns(displayDatas.size());
            IndexMenuAdapter indexMenuAdapter = new IndexMenuAdapter(displayDatas);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // Routes by the item's act code. Codes outside 1 to 5 fall through the switch
                    // and the click does nothing.
                    switch (displayDatas.get(i).getAct()) {
                        case 1:
                            HomeTeamActivity.lauch(mContext);
                            break;
                        case 2:
                            //资讯
                            IntelligenceIActivity.lauch(mContext);
                            break;
                        case 3:
                            //专题
                            SpecialActivity.lauch(0, mContext, "\u4e13\u9898");
                            break;
                        case 4:
                            //专家团
                            ProfessorActivity.lauch(mContext);
                            break;
                        case 5:
                            //转会
                            TranstActivity.lauch(mContext);
                            break;
                    }
                }
            });
            menuGrid.setAdapter(indexMenuAdapter);
        }
    }

    /**
     * Expert section: a vertical, non-scrolling list of one display type's items, with the header
     * opening ProfessorActivity and items opening through jumpToView.
     */
    class ExpertHolder extends RecyclerView.ViewHolder {

        private BaseRecycleViewAdapter adapter;
        private TextView title;
        private RecyclerView rvIntelli;
        /**
         * Shadows the adapter's mList inside this class. It is this holder's own item list, shared
         * with adapter and refilled by initData.
         */
        private List<DisplayDatas> mList = new ArrayList<>();

        public ExpertHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            itemView.findViewById(R.id.find_intelligence_headerlayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfessorActivity.lauch(mContext);
                }
            });
            title = (TextView) itemView.findViewById(R.id.ind_intelligence_header_tv);
            TextView tviv = (TextView) itemView.findViewById(R.id.find_intelligence_line);
            tviv.setVisibility(View.VISIBLE);
            rvIntelli = (RecyclerView) itemView.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, style.data_style_26, 0, style.data_style_26, 0);
            MethodBean.setRvVerticalNoScroll(rvIntelli, mContext);
            adapter = FindLayoutCreateManager.getInstance().getExpertAdapter(mContext, mList);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads from the holder's list, so the position matches what the inner adapter
                    // currently shows.
                    OperationManagementTools.jumpToView(mContext, mList.get(position));
                }
            });
            rvIntelli.setAdapter(adapter);

        }

        public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
            title.setText(displaytypeBean.getDisplayTypeDes());
            // Items are replaced only when the display type has a non-null item list; otherwise
            // the previous items stay on screen.
            if (displaytypeBean != null && displaytypeBean.getDisplayDatas() != null) {
                mList.clear();
                mList.addAll(displaytypeBean.getDisplayDatas());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Special section: lists each display type of the group through the adapter from
     * getFindSpecialAdapter, with the header opening SpecialActivity.
     */
    class SpecialHolder extends RecyclerView.ViewHolder {

        private BaseRecycleViewAdapter adapter;
        private TextView title;
        private RecyclerView rvSpecial;
        /**
         * Shadows the adapter's mList. It holds display types rather than items, because initData
         * copies the whole group list.
         */
        private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();

        public SpecialHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {

            itemView.findViewById(R.id.find_intelligence_headerlayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //专题
                    SpecialActivity.lauch(0, mContext, "\u4e13\u9898");
                }
            });
            title = (TextView) itemView.findViewById(R.id.ind_intelligence_header_tv);
            rvSpecial = itemView.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvSpecial, 0, 0, style.data_style_26, 0, style.data_style_26, 0);
            MethodBean.setRvVerticalNoScroll(rvSpecial, mContext);
            adapter = FindLayoutCreateManager.getInstance().getFindSpecialAdapter(mContext, mList);
            rvSpecial.setAdapter(adapter);
        }

        public void initData(IndexDataBean.GroupDataBean displaytypeBean) {
            // The title comes from the group name, as in IntelliHolder, rather than from a display
            // type description.
            title.setText(displaytypeBean.getGoupName());
            if (displaytypeBean != null && displaytypeBean.getList() != null && displaytypeBean.getList().size() > 0) {
                mList.clear();
                mList.addAll(displaytypeBean.getList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Team or player section: a four-column grid of the first display type's items followed by one
     * marker entry whose team id is "-1".
     */
    class TeamorHolder extends RecyclerView.ViewHolder {

        private BaseRecycleViewAdapter adapter;
        private TextView title;
        private RecyclerView rvIntelli;
        private List<DisplayDatas> teamOrPlayerList = new ArrayList<>();

        public TeamorHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            title = (TextView) itemView.findViewById(R.id.ind_intelligence_header_tv);
            // The header arrow is hidden, and this holder sets no header click, unlike the other
            // intelligence-layout sections.
            itemView.findViewById(R.id.ivJianTou).setVisibility(View.INVISIBLE);
            MethodBean_2.setTextViewSize_26(title);
            rvIntelli = (RecyclerView) itemView.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, 0, -style.circle_style_27, 0, 0);
            TextView centerLine = (TextView) itemView.findViewById(R.id.find_intelligence_line);
            centerLine.setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithRelative(false, centerLine, 0, 0, 0, style.circle_style_30, 0, 0);
            MethodBean.setRvGridLayout(rvIntelli, mContext, 4);
            adapter = FindLayoutCreateManager.getInstance().getPlayerOrTeamAdapter(mContext, teamOrPlayerList);
            rvIntelli.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Items with no team or an empty id do nothing. The "-1" marker opens
                    // ChooseAttentionTeamActivity with 3001; any other id opens DataTeamActivity
                    // with sign 1 when getTeamOrPlayer returns 1 and 0 otherwise.
                    TeamBean teamBean = teamOrPlayerList.get(position).getTeamOrPlayer();
                    if (teamBean != null && !TextUtils.isEmpty(teamBean.getId())) {
                        if (teamBean.getId().equals("-1")) {
                            ChooseAttentionTeamActivity.lauch(mContext, 3001);
                        } else {
                            int sign = 0;
                            if (teamBean.getTeamOrPlayer() == 1) {
                                sign = 1;
                            }
                            DataTeamActivity.lauch(mContext, teamBean.getSportType(),
                                    teamBean.getId(), sign);
                        }
                    }
                }
            });
        }

        public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
            title.setText(displaytypeBean.getDisplayTypeDes());
            // A new marker entry is created on every bind, carrying only a TeamBean with id "-1".
            DisplayDatas displayDatas = new DisplayDatas();
            displayDatas.setTeamOrPlayer(new TeamBean("-1"));


            // A null item list leaves the previous grid in place, while an empty list yields just
            // the marker, for one cell.
            List<DisplayDatas> list = displaytypeBean.getDisplayDatas() == null ? null : new ArrayList<>(displaytypeBean.getDisplayDatas());
            if (null != list) {
                // Caps the grid at 15 entries plus one trailing "-1" entry. For example, 20 items
                // become the first 15 plus the marker, for 16 in all. This edits a copy, so the
                // bean keeps its entries and binding again gives a single marker.
                if (list.size() >= 16) {
                    // 只保留前 15 项
                    while (list.size() > 15) {
                        // Removing index 15 repeatedly trims the tail one entry at a time until 15
                        // remain.
                        list.remove(15);
                    }
                    list.add(displayDatas);
                } else {
                    list.add(displayDatas);
                }

                // The holder-owned list is refilled in place, so the adapter built in initView
                // sees the new entries after the notify call.
                teamOrPlayerList.clear();
                teamOrPlayerList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
