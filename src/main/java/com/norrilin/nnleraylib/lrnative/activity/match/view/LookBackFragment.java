/*
 * Loads one match's detail data once with request type 6 and shows two things from it: the detail
 * rows in a vertical list, and a horizontal list of items that switches between two sources. The
 * flag isLookBack picks the source. False uses the collection data and true uses the look-back
 * play data. Both sources fill the same collectionList, which updateLookBackData rebuilds on every
 * switch. The map clickMap keeps one selected index per mode. Tapping an item tells the activity
 * listener at once and moves the highlight after a delay. initView runs in the constructor, so the
 * views that the request callbacks use already exist when initDatas is called.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class LookBackFragment extends BaseView implements View.OnClickListener {
    /**
     * Detail rows shown by rvLiveDetail; they are replaced with modeData listData after each
     * successful load.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
    private RecyclerView rvLiveDetail;
    private LiveDetailAdapter adapter;
    private boolean isPrepared = false;
    private int page = 1;
    private LinearLayout llNullDataLookBack;
    private ImageView ivCollection, ivLookBack;
    private BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionAdapter;
    /**
     * One list shared by both modes; its contents are the objects from the response's collection
     * or look-back list, so the setClick flags set on them stay on those response objects across
     * mode switches.
     */
    private List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionList;
    private NestedScrollView svLookBack;
    private RelativeLayout rlLookBack;
    private RecyclerView rvLookBack;
    /**
     * False shows collection items and true shows look-back items; it starts false, so the
     * collection icon is the active one.
     */
    private boolean isLookBack = false;
    /**
     * Last successful response; updateLookBackData does nothing while it is null, so icon taps
     * before a load only change the flag.
     */
    private LiveDetailDataBean dataBean;
    /**
     * Key 0 holds the selected index in the look-back list and key 1 the selected index in the
     * collection list; -1 means nothing is selected in that mode.
     */
    private Map<Integer, Integer> clickMap = new HashMap<>();
    /**
     * Match whose id and sport type are requested; when it is null, initDatas shows the empty
     * state and sends no request.
     */
    private MatchBean lastBean;
    private LiveDetailDataBean bean;
    private LiveActivity.OnBackClickLisenter lisenter;
    private LRTextView tvOneIntelligence;

    public LookBackFragment(BaseActivity context, MatchBean dataBean, LiveActivity.OnBackClickLisenter lisenter) {
        super(context);
        this.mContext = context;
        this.lastBean = dataBean;
        // Both keys must be present, because the unboxing comparisons against -1 elsewhere would
        // throw on a missing key.
        clickMap.put(0, -1);
        clickMap.put(1, -1);
        this.lisenter = lisenter;
        initView();
    }

    protected void initView() {
        rootView = View.inflate(mContext, R.layout.layout_lookback_frag, null);
        RelativeLayout liveDetail_NullLayout = (RelativeLayout) rootView.findViewById(R.id.liveDetail_NullLayout);
        // Sizes the loading/empty area to the screen height minus a style height and the status
        // bar height.
        MethodBean.setViewWidthAndHeightRelativeLayout(liveDetail_NullLayout, 0, WxApplication.HEIGHT - StyleNumbers.getInstance().live_style_420 - StyleNumbers.getInstance().statusBarHeight);
        llLoading = (LinearLayout) liveDetail_NullLayout.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) liveDetail_NullLayout.findViewById(R.id.ui_RlNull);
        ivNull = (ImageView) rlNullData.findViewById(R.id.ivData);
        tvNull = (LRTextView) rlNullData.findViewById(R.id.tvData);
        MethodBean.setNullIcon(ivNull, 0, tvNull, "暂无相关数据");
        rlNoInternet = (RelativeLayout) liveDetail_NullLayout.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        // The reload text goes through onClick, which calls initDatas again.
        tvReload.setOnClickListener(this);
        ivCollection = (ImageView) rootView.findViewById(R.id.ivCollection);

        tvOneIntelligence = (LRTextView) rootView.findViewById(R.id.tvOneIntelligence);
        ivCollection.setOnClickListener(this);
        ivLookBack = (ImageView) rootView.findViewById(R.id.ivLookBack);
        ivLookBack.setOnClickListener(this);
        svLookBack = (NestedScrollView) rootView.findViewById(R.id.svLookBack);
        rlLookBack = (RelativeLayout) rootView.findViewById(R.id.rlLookBack);
        MethodBean.setViewWidthAndHeightLinearLayout(rlLookBack, 0, style_2.live_style_288);
        rlLookBack.setVisibility(View.VISIBLE);
        LinearLayout llLeftTabLookBack = (LinearLayout) rootView.findViewById(R.id.llLeftTabLookBack);
        MethodBean.setViewWidthAndHeightRelativeLayout(llLeftTabLookBack, style_2.find_style_58, style_2.live_style_208);
        RelativeLayout rlRightDataLookBack = (RelativeLayout) rootView.findViewById(R.id.rlRightDataLookBack);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlRightDataLookBack, 0, style_2.live_style_208);
        llNullDataLookBack = (LinearLayout) rootView.findViewById(R.id.llNullDataLookBack);

        rvLiveDetail = (RecyclerView) rootView.findViewById(R.id.rvLiveDetailContent);
        MethodBean.setRvVerticalNoScroll(rvLiveDetail, mContext);
        adapter = new LiveDetailAdapter((BaseActivity) mContext, dataList,lastBean);
        rvLiveDetail.setAdapter(adapter);

        rvLookBack = (RecyclerView) rootView.findViewById(R.id.rvLookBack);
        MethodBean.setRvHorizontal(rvLookBack, mContext);
        collectionList = new ArrayList<>();
        // Rows read the collect fields or the look-play fields according to isLookBack at bind
        // time, so they must be rebound after the flag changes. An empty sub name hides the side
        // tag, and an item whose isClick is true gets the reload color for its title.
        collectionAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>(mContext, R.layout.item_lookback, collectionList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LookBackDataBean.CollectionDataBean bean) {
                // Each row is sized to half the screen width.
                MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder.getView(R.id.rlLookBakeLayout), WxApplication.WIDTH / 2, 0);
                LRTextView tvLookBackRightTag = (LRTextView) holder.getView(R.id.tvLookBackRightTag);
                LRTextView tvLookBackTitle = (LRTextView) holder.getView(R.id.tvLookBackTitle);
                String subName = "";
                if (!isLookBack) {
                    subName = bean.getCollectSubName();
                    tvLookBackTitle.setText(bean.getCollectName());
                } else {
                    subName = bean.getLookSubName();
                    tvLookBackTitle.setText(bean.getLookPlayName());
                }
                if (TextUtils.isEmpty(subName)) {
                    tvLookBackRightTag.setVisibility(View.GONE);
                } else {
                    tvLookBackRightTag.setVisibility(View.VISIBLE);
                    tvLookBackRightTag.setText(subName);
                }
                if (bean.isClick()) {
                    tvLookBackTitle.setTextColor(ContextCompat.getColor(mContext,R.color.reload));
                } else {
                    tvLookBackTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_111111));
                }
            }
        };
        rvLookBack.setAdapter(collectionAdapter);
        rvLookBack.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        collectionAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // The listener receives the item at the tapped position in the current mode's list
                // right away, before the delayed highlight change.
                if(lisenter != null)lisenter.onClick(collectionList.get(position));
                // Selection is updated after a 500 ms delay on the tapped view. The position is
                // captured now together with the mode; if the mode changed in that window the
                // update is skipped, since the index belongs to the other mode's list.
                final boolean tappedLookBack = isLookBack;
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tappedLookBack != isLookBack) return;
                        try {
                            if (isLookBack) {
                                // Clears the highlight on this mode's previous selection before
                                // its index is overwritten; the mode check above ensures
                                // collectionList still holds this mode's items.
                                if (clickMap.get(0) != -1)
                                    collectionList.get(clickMap.get(0)).setClick(false);
                                // Map.replace needs API 24; below that, remove followed by put
                                // stores the same value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    clickMap.replace(0, position);
                                } else {
                                    clickMap.remove(0);
                                    clickMap.put(0, position);
                                }
                            } else {
                                if (clickMap.get(1) != -1)
                                    collectionList.get(clickMap.get(1)).setClick(false);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    clickMap.replace(1, position);
                                } else {
                                    clickMap.remove(1);
                                    clickMap.put(1, position);
                                }
                            }
                            // Rebuilds from dataBean, which sets the new index as clicked again
                            // and refreshes the rows. Example: in collection mode with 2 selected,
                            // a tap on 5 clears item 2, stores 5 under key 1, and the rebuild
                            // marks item 5.
                            updateLookBackData();
                        } catch (Exception e) {

                        }
                    }
                }, 500);

            }
        });

        isPrepared = true;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
    }

    @Override
    public void initDatas() {
        // With no match, the empty state is shown and no request is sent.
        if(lastBean == null){
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        //防止多次调用
        if (hasLoad) {
            return;
        }
        NetWorkFactory_2.getLiveDetailData(mContext, lastBean.getMatchId(), lastBean.getSportType(), 6, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> data) {
                closeRefresh();
                // Success needs both the envelope and its payload; anything else hides the scroll
                // view, shows the empty state and leaves hasLoad false.
                boolean isSuccess = data != null && data.getData() != null;
                if (isSuccess) {
                    hasLoad = true;
                    dataBean = data.getData();
                    svLookBack.setVisibility(View.VISIBLE);
                    // Only a null listData counts as no data here; an empty list is still shown.
                    if (dataBean != null && dataBean.getModeData() != null && dataBean.getModeData().getListData() != null) {
                        tvOneIntelligence.setVisibility(View.VISIBLE);
                        // Fills the horizontal list for the current mode before the detail rows
                        // are replaced.
                        updateLookBackData();

                            dataList.clear();
                            dataList.addAll(dataBean.getModeData().getListData());
                            adapter.notifyDataSetChanged();

                    } else {
                        svLookBack.setVisibility(View.GONE);
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    svLookBack.setVisibility(View.GONE);
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure is handled like empty data, but keeps hasLoad false so a later
                // initDatas sends the request again.
                closeRefresh();
                hasLoad = false;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> cacheResult) {
                return false;
            }
        });
    }

    /**
     * Rebuilds collectionList from the current mode's source list, swaps both icon images so the
     * active tab shows, applies that mode's stored selection, and shows either the list or the
     * no-data view. If there is no source list, or it is empty, only the no-data view appears.
     */
    private void updateLookBackData() {
        if (dataBean != null && dataBean.getModeData() != null) {
            collectionList.clear();
            // Hides both the list and the no-data view, so the branch below shows exactly one of
            // them.
            closeRightView();
            if (isLookBack) {
                ivLookBack.setImageResource(R.drawable.playback_hover);
                ivCollection.setImageResource(R.drawable.jijin_noclick);
                if (dataBean.getModeData().getLookBackData()!= null && dataBean.getModeData().getLookBackData().getLookPlayData() != null && dataBean.getModeData().getLookBackData().getLookPlayData().size() > 0) {
                    rvLookBack.setVisibility(View.VISIBLE);
                    collectionList.addAll(dataBean.getModeData().getLookBackData().getLookPlayData());
                    // Applies the stored look-back selection; the index was taken from this same
                    // source list, so it is in range while the data is unchanged.
                    if (clickMap.get(0) != -1) collectionList.get(clickMap.get(0)).setClick(true);
                    collectionAdapter.updateList();
                } else {
                    llNullDataLookBack.setVisibility(View.VISIBLE);
                }
            } else {
                ivLookBack.setImageResource(R.drawable.playback_noclick);
                ivCollection.setImageResource(R.drawable.jijin_hover);
                if (dataBean.getModeData().getLookBackData()!= null && dataBean.getModeData().getLookBackData().getCollectionData() != null && dataBean.getModeData().getLookBackData().getCollectionData().size() > 0) {
                    rvLookBack.setVisibility(View.VISIBLE);
                    collectionList.addAll(dataBean.getModeData().getLookBackData().getCollectionData());
                    // Applies the stored collection selection in the same way, using key 1.
                    if (clickMap.get(1) != -1) collectionList.get(clickMap.get(1)).setClick(true);
                    collectionAdapter.updateList();
                } else {
                    llNullDataLookBack.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void closeRightView() {
        rvLookBack.setVisibility(View.GONE);
        llNullDataLookBack.setVisibility(View.GONE);
    }

    /**
     * An icon tap sets the mode and rebuilds even when that mode is already active; the selection
     * of each mode survives in clickMap.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCollection) {
            isLookBack = false;
            updateLookBackData();
        } else if (id == R.id.ivLookBack) {
            isLookBack = true;
            updateLookBackData();
        } else if (id == R.id.tvReload) {
            initDatas();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

}
