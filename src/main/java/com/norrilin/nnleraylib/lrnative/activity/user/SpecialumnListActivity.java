/*
 * Lists all special columns in a vertical RecyclerView, with sticky group headers drawn from the
 * group ranges kept by BaseHeaderRcyclerviewAdapter. An anonymous adapter binds each row. It maps
 * each position to its group through a position-keyed cache (groupMaps) and a scan of the group
 * list (mGroupIdParse), using a half-open start–end range per group. setHeaderItem attaches the
 * sticky-header decoration and a header click listener, and invalidates the cached headers
 * whenever the adapter reports a full data change.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.SpecialBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.BaseHeaderRcyclerviewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialumnListActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter; it starts empty.
     */
    private List<SpecialBean.DataBean.ListBean> mSpecialList = new ArrayList<>();
    private RecyclerView rvSpecial;
    private BaseHeaderRcyclerviewAdapter specialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialumn_list);
        initView();
        initDatas();
    }

    private void initDatas() {
        boolean debug = Apiconst.isDebug;
    }


    private void initView() {
        // Declared final because the anonymous refresh listener is created inside this method.
        final SuperSwipeRefreshLayout refSpecial = (SuperSwipeRefreshLayout) findViewById(R.id.refSpecial);
        refSpecial.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // 下拉刷新
        refSpecial.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // 下拉刷新
            }

            @Override
            public void onUpLoad() {
                //上拉加载
            }
        });
        rvSpecial = (RecyclerView) findViewById(R.id.rvSpecial);
        MethodBean.setRvNoExceptionVertical(rvSpecial, this);
        //返回layout
        RelativeLayout rlBackLayout = (RelativeLayout) findViewById(R.id.back_layout);
        rlBackLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //返回
        LRImageView back_button = (LRImageView) findViewById(R.id.action_bar_leftimg);
        RelativeLayout.LayoutParams backparams = (RelativeLayout.LayoutParams) back_button.getLayoutParams();
        // These LayoutParams values are raw pixels, not dp.
        backparams.width = 40;
        backparams.setMargins(32, 0, 0, 16);
        back_button.setLayoutParams(backparams);
        back_button.setVisibility(View.VISIBLE);
        back_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.get_back_close));
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //title
        LRTextView title = (LRTextView) findViewById(R.id.title);
        title.setText("全部专栏");
        title.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
        // The adapter is built after the title and back views are set up, then attached to
        // rvSpecial just below.
        specialAdapter = new BaseHeaderRcyclerviewAdapter<SpecialBean.DataBean.ListBean>(this, R.layout.specialitem_layout, mSpecialList) {
            private LRTextView tvLine;

            @Override
            public void convert(BaseViewHolder holder, SpecialBean.DataBean.ListBean ls) {
                //此处判断类目显示位置，决定分隔行显隐
                holder.setText(R.id.user_name, ls.getName());
                LRImageView lrImage = (LRImageView) holder.getView(R.id.user_icon);
                lrImage.loadRoundImageQuickly(ls.getIcon(), R.drawable.nodata);

                // The divider is hidden when this row is the last in its group: endPos is
                // exclusive, so a group spanning 0 to 3 hides the line on position 2.
                tvLine = (LRTextView) holder.getView(R.id.line);
                for (int i = 0; i < mGroupIdParse.size(); i++) {
                    if (mGroupIdParse.get(i).endPos == holder.getAdapterPosition() + 1) {
                        tvLine.setVisibility(View.GONE);
                    }
                }
                // Item clicks show a toast with the clicked position.
                specialAdapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Toast.makeText(SpecialumnListActivity.this, " position: " + position, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_header, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Requires the root of view_header to be a RelativeLayout, or this cast throws.
                RelativeLayout mView = (RelativeLayout) holder.itemView;
                mView.setBackgroundColor(ContextCompat.getColor(SpecialumnListActivity.this, R.color.white));
                LRTextView tvGroupTitle = (LRTextView) mView.findViewById(R.id.tvGroupTitle);
                BaseHeaderRcyclerviewAdapter.GroupIdParse date = getDisplayDate(position);
                // If no group covers the position, the header keeps whatever title it already had.
                if (date != null) {
                    tvGroupTitle.setText(date.groupDate);
                }
            }

            @Override
            public long getHeaderId(int position) {
                // The cache is checked first. On a miss, the scan finds the group whose start is
                // at or before the position and whose end is after it, caches it, and returns its
                // groupPos. For example, with groups from 0 to 3 and from 3 to 5, position 4 gives
                // the second group's id. A position with no group returns -1 and is not cached.
                BaseHeaderRcyclerviewAdapter.GroupIdParse groupIdParse = groupMaps.get(position);
                int returnid = -1;
                if (groupIdParse == null) {
                    for (int i = 0; i < mGroupIdParse.size(); i++) {
                        BaseHeaderRcyclerviewAdapter.GroupIdParse value = mGroupIdParse.get(i);
                        if (value.startPos <= position && value.endPos > position) {
                            groupMaps.put(position, value);
                            returnid = value.groupPos;
                            break;
                        }
                    }
                } else {
                    returnid = groupIdParse.groupPos;
                }
                return returnid;
            }

            // Same cached lookup as getHeaderId, but returns the group itself so its groupDate can
            // be shown.
            private BaseHeaderRcyclerviewAdapter.GroupIdParse getDisplayDate(int position) {
                BaseHeaderRcyclerviewAdapter.GroupIdParse groupIdParse = groupMaps.get(position);
                if (groupIdParse != null) {
                    return groupIdParse;
                }
                BaseHeaderRcyclerviewAdapter.GroupIdParse item;
                for (int i = 0; i < mGroupIdParse.size(); i++) {
                    if ((item = mGroupIdParse.get(i)).startPos <= position && item.endPos > position) {
                        groupIdParse = item;
                        groupMaps.put(position, groupIdParse);
                        return groupIdParse;
                    }
                }
                return null;
            }

        };
        rvSpecial.setAdapter(specialAdapter);
        // Runs after setAdapter because the decoration and touch listener are built from this
        // adapter.
        setHeaderItem(rvSpecial, specialAdapter);
    }


    private void setHeaderItem(RecyclerView rv, BaseHeaderRcyclerviewAdapter listAdapter) {

        // Sets a plain vertical LinearLayoutManager, replacing any layout manager set earlier in
        // initView.
        rv.setLayoutManager(new LinearLayoutManager(this));

        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(listAdapter);
        rv.addItemDecoration(headersDecor);

        // Maps touches on the drawn sticky header to the header's position and id.
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(rv, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                        Toast.makeText(SpecialumnListActivity.this, "Header position: " + position + ", id: " + headerId,
                                Toast.LENGTH_SHORT).show();
                    }
                });
        rv.addOnItemTouchListener(touchListener);
        // The decoration caches header views, so a full data change must invalidate them or stale
        // titles would stay on screen. Only onChanged is handled, not range notifications.
        listAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

    }

    /**
     * Starts the list screen with no extras.
     */
    public static void lauch(Context context) {
        Intent intent=new Intent(context, SpecialumnListActivity.class);
        context.startActivity(intent);
    }
}
