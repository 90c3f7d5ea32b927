/*
 * Turns a list of groups into the rows of a vertical list, one row per group, with the row's
 * layout chosen by the group's key. getItemViewType records each new key in groupKeys and returns
 * its index, onCreateViewHolder maps that index back to a key to pick a layout and holder, and
 * onBindViewHolder dispatches on the holder's class. Depending on the holder, it passes the whole
 * group, the group's display types, or the first type's display items. Most inner holders own a
 * backing list given once to an adapter from FindLayoutCreateManager, and refresh it by clearing,
 * refilling and notifying. Clicks launch activities or call OperationManagementTools.jumpToView
 * with the BaseActivity given to the constructor.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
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

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiListSelectActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.IntelligenceIActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.ChooseAttentionTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.TranstActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base ViewHolder type so one adapter can serve all eight holder classes. Every holder
 * except VerticalTvHolder is an inner class because it reads mContext and style from this adapter.
 */
public class FindAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied, so changes the caller makes to this list show here only after
     * the caller notifies the adapter.
     */
    private List<IndexDataBean.GroupDataBean> mList;
    private BaseActivity mContext;
    private MyItemClickListener listener;
    /**
     * Distinct group keys in first-seen order; a key's index is its view type. Keys are never
     * removed, so a key keeps its type for the adapter's life.
     */
    private List<String> groupKeys = new ArrayList<>();
    /**
     * Shared size values used for the margins set by the holders below.
     */
    private StyleNumbers style = StyleNumbers.getInstance();

    public FindAdapter2(List<IndexDataBean.GroupDataBean> mList, BaseActivity mContext) {
        this.mList = mList;
        this.mContext = mContext;

    }


    /**
     * Carousel row: a ViewPager of images plus a RecyclerView of position points, sized in code.
     */
    class RollViewHolder extends RecyclerView.ViewHolder {

        private ViewPager vpRoll;
        private RecyclerView rvRoll;
        private RelativeLayout rollLayout;
        private ImageView ivRoolBottom;

        public RollViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            vpRoll = view.findViewById(R.id.vpIndexRoll);
            rvRoll = view.findViewById(R.id.rvIndexRoll_Point);

            MethodBean.setViewMarginWithRelative(false, rvRoll, 0, 0, 0, 0, 30, 15);
            rollLayout = view.findViewById(R.id.rlIndexRoll);
            ivRoolBottom = view.findViewById(R.id.ivRoolBottom);
            ivRoolBottom.setImageResource(R.drawable.roll_bottom);
            RelativeLayout rlPoint = view.findViewById(R.id.rlPoint);
            // The height keeps the 750:348 ratio of the carousel images; for example, WIDTH 1080
            // gives 1080 * 348 / 750 = 501 after integer division. Multiplying before dividing
            // keeps the precision that dividing first would lose.
            MethodBean.setViewWidthAndHeightRelativeLayout(rollLayout, WxApplication.WIDTH, WxApplication.WIDTH * 348 / 750);

            RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) rollLayout.getLayoutParams();
            // The last value is 5 dp converted to pixels for the screen density.
            MethodBean.setViewMarginWithRelative(false, rlPoint, 0, 0, 0, 0, 0, MethodBean.dip2px(mContext, 5));
            pr.width = WxApplication.WIDTH;
            pr.height = WxApplication.WIDTH * 348 / 750;
            rollLayout.setLayoutParams(pr);
            MethodBean.setLayoutMargin(rollLayout, 0, 0, 0, 0);

        }

        /**
         * Each bind builds a fresh RollAdapter. The one already on the pager gets stop() first; on
         * the first bind there is none, so nothing is stopped.
         */
        private void initData(List<DisplayDatas> list) {
            PagerAdapter adapter = vpRoll.getAdapter();
            if (adapter != null && adapter instanceof RollAdapter) {
                ((RollAdapter) adapter).stop();
            }
            // The anonymous subclass supplies loadImage, which RollAdapter calls to fill each page
            // for its DisplayDatas.
            RollAdapter<DisplayDatas> rollAdapter = new RollAdapter<DisplayDatas>(mContext, list, false) {
                @Override
                public void loadImage(View rootView, int position, DisplayDatas displayDatas, boolean isZoom) {
                    final LRImageView ivRoll = rootView.findViewById(R.id.ivRoll);
                    // Falls back to roll_find when the URL gives no image, and requests 750x348,
                    // the same ratio as the container.
                    ivRoll.loadImageWithDefault(displayDatas.getIconUrl(),R.drawable.roll_find, 750, 348);

                    final LRImageView play = (LRImageView) rootView.findViewById(R.id.play);
                    MethodBean.setViewMarginWithRelative(true, play, StyleNumbers.getInstance().bigvideo_play_size92, StyleNumbers.getInstance().bigvideo_play_size92, 0, 0, 0, 0);
                    // Only act values 8, 9 and 10 show the play icon. INVISIBLE rather than GONE
                    // keeps the icon in the layout either way.
                    if (displayDatas.getAct() == 8 || displayDatas.getAct() == 9 || displayDatas.getAct() == 10) {
                        play.setVisibility(View.VISIBLE);
                    } else {
                        play.setVisibility(View.INVISIBLE);
                    }
                }
            };
            // Order: the pager gets the adapter first, then the point list, then setStartRoll on
            // the same pager.
            vpRoll.setAdapter(rollAdapter);
            rollAdapter.setPoint(rvRoll);
            rollAdapter.setStartRoll(vpRoll);

        }
    }


    /**
     * Holder for a GridView of menu buttons, one cell per display item.
     */
    class ItemMenuAdapter extends RecyclerView.ViewHolder {
        private GridView menuGrid;

        public ItemMenuAdapter(View itemView, Context context) {
            super(itemView);
            menuGrid = itemView.findViewById(R.id.menu_gridview);
        }


        public void initData(final List<DisplayDatas> displayDatas) {
            // One column per item puts every button on a single row; five items give five columns.
            menuGrid.setNumColumns(displayDatas.size());
            IndexMenuAdapter indexMenuAdapter = new IndexMenuAdapter(displayDatas);
            menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only act values 1 to 5 open an activity; any other act does nothing on
                    // click.
                    switch (displayDatas.get(position).getAct()) {
                        case 1:
                            HomeTeamActivity.lauch(mContext);
                            break;
                        case 2:
                            IntelligenceIActivity.lauch(mContext);
                            break;
                        case 3:
                            SpecialActivity.lauch(0, mContext, "专题");
                            break;
                        case 4:
                            ProfessorActivity.lauch(mContext);
                            break;
                        case 5:
                            TranstActivity.lauch(mContext);
                            break;
                    }
                }

            });
            menuGrid.setAdapter(indexMenuAdapter);

        }


    }


    /**
     * Static, so it cannot read adapter fields; it gets its Context from itemView instead.
     */
    public static class VerticalTvHolder extends RecyclerView.ViewHolder {
        private VerticalTextView tvFindTransfer;

        public VerticalTvHolder(View view) {
            super(view);
            tvFindTransfer = view.findViewById(R.id.looperTextView);
        }

        /**
         * Only the first display type is shown, so the list must hold at least one entry.
         */
        public void initData(List<IndexDataBean.DisplaytypeBean> list) {
            final List<DisplayDatas> displayList = list.get(0).getDisplayDatas();
            // A fresh view is configured and started. A recycled one that is already scrolling is
            // stopped first, and the new list is set and scrolling restarted only from the stop
            // callback, so the swap happens after the stop.
            if (!tvFindTransfer.isStart()) {
                tvFindTransfer.setTextList(displayList);
                tvFindTransfer.setAnimTime(1000, 150);
                tvFindTransfer.setTextStillTime(3000);
                tvFindTransfer.startAutoScroll();
            } else {
                tvFindTransfer.stopAutoScroll(new VerticalTextView.OnStopListener() {
                    @Override
                    public void stop(VerticalTextView vtv_vertical) {
                        vtv_vertical.setTextList(displayList);
                        vtv_vertical.startAutoScroll();
                    }
                });
            }

            // Replaced on every bind, so the click position indexes the list from the latest bind.
            tvFindTransfer.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    OperationManagementTools.jumpToView(itemView.getContext(), displayList.get(pos), null);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only when mList is empty.
        RecyclerView.ViewHolder viewHolder = null;
        if (mList.size() != 0) {
            // viewType indexes groupKeys (see getItemViewType), so this picks the layout from that
            // group's key. An unknown key gets an empty row, so that group shows nothing.
            switch (groupKeys.get(viewType)) {
                case "loop":
                    // With a null root, the layout_ attributes on the XML root are dropped, so
                    // only sizes set in code, as in the holders, take effect.
                    View rollView = View.inflate(parent.getContext(), R.layout.lunbotu_layout, null);
                    viewHolder = new RollViewHolder(rollView, listener);
                    break;
                case "menubutton":
                    View menuItem = View.inflate(parent.getContext(), R.layout.index_menulayout, null);
                    viewHolder = new ItemMenuAdapter(menuItem, mContext);
                    break;
                case "flashnews":
                    View flashView = View.inflate(parent.getContext(), R.layout.vertical_tvlayout, null);
                    viewHolder = new VerticalTvHolder(flashView);
                    break;
                case "hotht":
                    View hotToPic = View.inflate(parent.getContext(), R.layout.hottop_layout, null);
                    viewHolder = new HotTopicHolder(hotToPic);
                    break;
                case "intelligence":
                    View intelliView = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    viewHolder = new IntelliHolder(intelliView);
                    break;
                case "teamorplayer":
                    // intelligence, teamorplayer, expert and special all inflate
                    // intelligence_layout; only their holders' setup differs.
                    View teamView = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    viewHolder = new TeamorHolder(teamView);
                    break;
                case "expert":
                    View expertView = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    viewHolder = new ExpertHolder(expertView);
                    break;
                case "special":
                    View specialView = View.inflate(parent.getContext(), R.layout.intelligence_layout, null);
                    viewHolder = new SpecialHolder(specialView);
                    break;
                default:
                    // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                    viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                    break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders that take the whole group get this bean; the others get its list or the first
        // type's items.
        final IndexDataBean.GroupDataBean groupDataBean = mList.get(position);
        List<IndexDataBean.DisplaytypeBean> list = mList.get(position).getList();
        // A group with an empty or null list gets null here; the holders that take the whole group
        // (intelligence, special) keep their previous items for it.
        List<DisplayDatas> displayDatas = list == null || list.isEmpty() ? null : list.get(0).getDisplayDatas();
        // Dispatch follows the holder's class, which getItemViewType and onCreateViewHolder tie to
        // the group's key.
        if (holder instanceof RollViewHolder) {
            ((RollViewHolder) holder).initData(displayDatas);
        } else if (holder instanceof ItemMenuAdapter) {
            ((ItemMenuAdapter) holder).initData(displayDatas);
        } else if (holder instanceof VerticalTvHolder) {
            ((VerticalTvHolder) holder).initData(list);
        } else if (holder instanceof IntelliHolder) {
            ((IntelliHolder) holder).initData(groupDataBean);
        } else if (holder instanceof HotTopicHolder) {
            HotTopicHolder hottp = (HotTopicHolder) holder;
            // Cleared before binding, because initData sets the title only when the first display
            // type is non-null.
            hottp.hotToPicTitle.setText("");
            // The group's date string is passed along with the display types.
            hottp.initData(list, mList.get(position).getGroupDate());
        } else if (holder instanceof TeamorHolder) {
            ((TeamorHolder) holder).initData(list.get(0));
        } else if (holder instanceof ExpertHolder) {
            ((ExpertHolder) holder).initData(list.get(0));
        } else if (holder instanceof SpecialHolder) {
            ((SpecialHolder) holder).initData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per group.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each group key gets its own view type, kept for the adapter's life, so onCreateViewHolder
        // reads the key from groupKeys, and a recycled holder is only bound to a group of its key.
        String key = mList.get(position).getGroupKey();
        // The search is linear in the number of distinct keys, which is the number of row kinds.
        if (!groupKeys.contains(key)) {
            groupKeys.add(key);
        }
        // Example: keys loop, menubutton, loop at positions 0 to 2 give types 0, 1, 0, so both
        // loop rows can reuse each other's holder.
        return groupKeys.indexOf(key);
    }


    //热聊
    class HotTopicHolder extends RecyclerView.ViewHolder {
        private RecyclerView hotToPicRv;
        private BaseRecycleViewAdapter<DisplayDatas> hotTopicAdapter;
        private LRTextView hotToPicTitle;
        private RelativeLayout headerLayout;
        private LRTextView tvCenterLine;

        /**
         * The same list object the hot-topic adapter received, so clearing and refilling it and
         * then calling notifyDataSetChanged updates the grid.
         */
        private List<DisplayDatas> hotTopicList = new ArrayList<>();

        public HotTopicHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            // This line view is handed to the adapter factory together with the list.
            tvCenterLine = itemView.findViewById(R.id.intelligenceLine);

            headerLayout = itemView.findViewById(R.id.find_intelligence_headerlayout);

            hotToPicTitle = itemView.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean.setViewMarginWithRelative(false, hotToPicTitle, 0, 0, style.data_style_26, 0, 0, 0);
            MethodBean.setTextViewSize_30(hotToPicTitle);

            hotToPicRv = itemView.findViewById(R.id.find_intelligence_rv);
            // Two-column grid.
            MethodBean.setRvGridLayout(hotToPicRv, mContext, 2);

            // Created once per holder; later binds only change hotTopicList.
            hotTopicAdapter = FindLayoutCreateManager.getInstance().getHotTopAdapter(mContext, hotTopicList, tvCenterLine);
            MethodBean.setViewMarginWithRelative(false, hotToPicRv, 0, 0, style.data_style_26, 0, 0, 0);
            hotToPicRv.setAdapter(hotTopicAdapter);
        }

        public void initData(List<IndexDataBean.DisplaytypeBean> list, String groupDataStr) {
            // Reads the first display type, so the list must be non-null and non-empty.
            final IndexDataBean.DisplaytypeBean hottopic = list.get(0);
            // Set on every bind with the same action, which opens the topic list.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HuatiListSelectActivity.lauch(mContext);
                }
            });

            // A null first type keeps the previous items and leaves the title empty, as cleared in
            // onBindViewHolder.
            if (hottopic != null) {
                hotToPicTitle.setText(hottopic.getDisplayTypeDes());
                hotTopicList.clear();
                hotTopicList.addAll(hottopic.getDisplayDatas());
                hotTopicAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Row of display types, one per list entry; a click opens the first display item of the
     * clicked type.
     */
    class IntelliHolder extends RecyclerView.ViewHolder {
        private LRTextView title;
        private RecyclerView rvIntelli;
        private BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> intelliAdapter;
        private List<IndexDataBean.DisplaytypeBean> intelliList = new ArrayList<>();

        public IntelliHolder(View view) {
            super(view);
            initView(view);
        }

        /**
         * The title updates on every bind; a null or empty list keeps the previous entries.
         */
        private void initData(IndexDataBean.GroupDataBean intelligence) {
            title.setText(intelligence.getGoupName());

            if (intelligence.getList() != null && intelligence.getList().size() > 0) {
                intelliList.clear();
                intelliList.addAll(intelligence.getList());

                intelliAdapter.notifyDataSetChanged();
            }

        }

        private void initView(View view) {

            title = view.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, style.data_style_26, 0, 0, 0);
            MethodBean.setTextViewSize_30(title);
            RelativeLayout headerLayout = view.findViewById(R.id.find_intelligence_headerlayout);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntelligenceIActivity.lauch(mContext);
                }
            });

            rvIntelli = view.findViewById(R.id.find_intelligence_rv);
            MethodBean.setRvVerticalNoScroll(rvIntelli, mContext);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, 0, -style.circle_style_27, 0, 0);

            LRTextView tvLine = view.findViewById(R.id.find_intelligence_line);
            tvLine.setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, 0, style.data_style_26, 0, 0);

            // The adapter shares intelliList, so the click handler's intelliList.get(pos) matches
            // the row that was clicked.
            intelliAdapter = FindLayoutCreateManager.getInstance().getIntellAdapter(mContext, intelliList);

            rvIntelli.setAdapter(intelliAdapter);

            intelliAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    OperationManagementTools.jumpToView(mContext, intelliList.get(pos).getDisplayDatas().get(0), intelliAdapter);
                    // Redraws the clicked row after the jump, which also receives this adapter.
                    intelliAdapter.notifyItemChanged(pos);

                }
            });

        }

    }


    /**
     * Four-column grid of teams or players that always ends with an added entry whose id is "-1".
     * There is no header click: the arrow is hidden and no listener is set.
     */
    class TeamorHolder extends RecyclerView.ViewHolder {
        private LRTextView title;
        private RecyclerView rvIntelli;
        private BaseRecycleViewAdapter adapter;

        private List<DisplayDatas> teamOrPlayerList = new ArrayList<>();

        public TeamorHolder(View view) {
            super(view);
            initView(view);
        }


        private void initView(View view) {
            title = view.findViewById(R.id.ind_intelligence_header_tv);
            ImageView ivJianTou = view.findViewById(R.id.ivJianTou);
            ivJianTou.setVisibility(View.INVISIBLE);

            rvIntelli = view.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, 0, -style.circle_style_27, 0, 0);

            LRTextView tvLine = view.findViewById(R.id.find_intelligence_line);
            tvLine.setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, 0, style.circle_style_30, 0, 0);

            MethodBean.setRvGridLayout(rvIntelli, mContext, 4);
            adapter = FindLayoutCreateManager.getInstance().getPlayerOrTeamAdapter(mContext, teamOrPlayerList);

            rvIntelli.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // A null bean or an empty id makes the click do nothing.
                    TeamBean playerBean = teamOrPlayerList.get(pos).getTeamOrPlayer();
                    if (playerBean != null && !TextUtils.isEmpty(playerBean.getId())) {
                        // The "-1" id marks the entry appended in initData, which opens team
                        // selection instead of a player page.
                        if (playerBean.getId().equals("-1")) {
                            ChooseAttentionTeamActivity.lauch(mContext);
                        } else {
                            // Only getTeamOrPlayer() == 1 passes 1; any other value, such as 2 or
                            // 0, passes 0.
                            int isTeam = playerBean.getTeamOrPlayer() == 1 ? 1 : 0;
                            PlayerActivity.lauch(mContext, playerBean.getSportType(), playerBean.getId(), isTeam);
                        }

                    }

                }
            });
        }

        /**
         * The title is set on every bind; a null display list leaves the previous grid as it was.
         */
        public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
            title.setText(displaytypeBean.getDisplayTypeDes());
            MethodBean.setTextViewSize_30(title);
            // Builds the trailing entry whose id "-1" the click handler treats as the add action.
            DisplayDatas displayDatas = new DisplayDatas();
            TeamBean teamBean = new TeamBean("-1");
            displayDatas.setTeamOrPlayer(teamBean);
            List<DisplayDatas> datas = displaytypeBean.getDisplayDatas() == null ? null : new ArrayList<>(displaytypeBean.getDisplayDatas());
            if (datas != null) {
                // Example: 20 entries remove indices 19 down to 15 (five removals), leaving 15,
                // and the add entry makes 16, four full rows of four. Exactly 16 drops index 15
                // and ends at 16; 10 entries end at 11. Removing from the end keeps the lower
                // indices valid.
                if (datas.size() >= 16) {
                    // keep the first 15 entries, then append the "add" entry
                    for (int i = datas.size() - 1; i >= 15; i--) {
                        // This trims and appends on a copy, so the bean keeps all its entries
                        // and a rebind of it gets a single "add" entry again.
                        datas.remove(i);
                    }
                    datas.add(displayDatas);
                } else {
                    datas.add(displayDatas);
                }
                // The adapter holds teamOrPlayerList itself, so it must be refilled in place, not
                // reassigned.
                teamOrPlayerList.clear();
                teamOrPlayerList.addAll(datas);

                adapter.notifyDataSetChanged();
            }

        }

    }


    /**
     * Vertical list of display items under a header that opens ProfessorActivity.
     */
    class ExpertHolder extends RecyclerView.ViewHolder {
        private LRTextView title;
        private RecyclerView rvIntelli;
        private BaseRecycleViewAdapter adapter;

        /**
         * Shadows the adapter's mList: inside ExpertHolder, mList means this list of display
         * items.
         */
        private List<DisplayDatas> mList = new ArrayList<>();

        public ExpertHolder(View view) {
            super(view);
            initView(view);
        }


        private void initView(View view) {
            RelativeLayout headerLayout = view.findViewById(R.id.find_intelligence_headerlayout);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfessorActivity.lauch(mContext);
                }
            });
            title = view.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean.setTextViewSize_30(title);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, style.data_style_26, 0, 0, 0);
            LRTextView tvLIne = view.findViewById(R.id.find_intelligence_line);
            tvLIne.setVisibility(View.VISIBLE);

            rvIntelli = view.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvIntelli, 0, 0, style.data_style_26, 0, style.data_style_26, 0);
            MethodBean.setRvVerticalNoScroll(rvIntelli, mContext);
            adapter = FindLayoutCreateManager.getInstance().getExpertAdapter(mContext, mList);
            // The click handler indexes mList, the same list the adapter was built on, then
            // redraws the clicked row.
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    OperationManagementTools.jumpToView(mContext, mList.get(pos), adapter);
                    adapter.notifyItemChanged(pos);

                }
            });
            rvIntelli.setAdapter(adapter);

        }

        /**
         * Uses the given display type's items; a null item list keeps the previous entries.
         */
        public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
            title.setText(displaytypeBean.getDisplayTypeDes());
            if (displaytypeBean != null && displaytypeBean.getDisplayDatas() != null) {
                mList.clear();
                mList.addAll(displaytypeBean.getDisplayDatas());
                adapter.notifyDataSetChanged();
            }

        }

    }


    /**
     * Vertical list of a group's display types under a header that opens SpecialActivity. No item
     * click listener is set here.
     */
    class SpecialHolder extends RecyclerView.ViewHolder {
        private LRTextView title;
        private RecyclerView rvSpecial;
        private BaseRecycleViewAdapter adapter;

        /**
         * Shadows the adapter's mList: inside SpecialHolder, mList means this list of display
         * types.
         */
        private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();

        public SpecialHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            RelativeLayout headerLayout = view.findViewById(R.id.find_intelligence_headerlayout);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialActivity.lauch(0, mContext, "专题");
                }
            });
            title = view.findViewById(R.id.ind_intelligence_header_tv);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, style.data_style_26, 0, 0, 0);

            rvSpecial = view.findViewById(R.id.find_intelligence_rv);
            MethodBean.setViewMarginWithRelative(false, rvSpecial, 0, 0, 0, 0, style.data_style_26, 0);
            MethodBean.setRvVerticalNoScroll(rvSpecial, mContext);
            adapter = FindLayoutCreateManager.getInstance().getFindSpecialAdapter(mContext, mList);

            MethodBean.setTextViewSize_30(title);
            rvSpecial.setAdapter(adapter);
        }

        /**
         * The title always comes from the group name; the list is replaced only when the group has
         * at least one display type.
         */
        public void initData(IndexDataBean.GroupDataBean groupDataBean) {
            title.setText(groupDataBean.getGoupName());
            if (groupDataBean != null && groupDataBean.getList() != null && groupDataBean.getList().size() > 0) {
                mList.clear();
                mList.addAll(groupDataBean.getList());
                adapter.notifyDataSetChanged();
            }
        }

    }
}
