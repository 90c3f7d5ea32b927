/*
 * Fragment for a match that has not started: it shows a vertical list of detail sections and, when
 * modeType is LOOK_BACK, a horizontal strip that switches between collection items and replay
 * items. newInstance puts the match and modeType into the arguments, and onCreateView runs
 * initView and then initData, which requests live detail data with that modeType. A successful
 * response replaces the section list and, in LOOK_BACK mode, refills the strip, while a failure
 * shows the no-internet layout with its reload button. isLookBack, set by the two icons, decides
 * which list fills the strip and how each item is bound.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 未开赛直播详情页面
 * <p/>
 * liveNoStart.rvLiveDetailContent == 列表
 */
public class NotBeginFragment extends Fragment implements View.OnClickListener {

    /**
     * modeType value that shows the strip and makes each response refill it.
     */
    public static final int LOOK_BACK = 6;
    private RelativeLayout rlNoData;
    private ScrollView svLookBack;
    private LRImageView ivLookBack;
    /*** 没有网络状态 */
    private RelativeLayout rlNoInternet;
    private LRImageView ivCollection;
    private LRTextView tvReload;
    /*** 详情列表与回看列表 */
    private RecyclerView rvLiveDetail, rvLookBack;
    private LiveDetailAdapter adapter;
    private LinearLayout llLoading;
    /*** 底部数据 */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList;
    /*** 顶部数据 */
    private List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionList;
    private RelativeLayout rlLookBack;

    private int page = 1;
    private int modeType;
    private boolean isLookBack = false;//是否是回放模式

    private View view;
    private MatchBean data;
    /**
     * Payload of the last response; updateLookBackData reads the strip items from it.
     */
    private LiveDetailDataBean dataBean;
    private BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionAdapter;
    private LiveDetailDataBean bean;

    /**
     * Android recreates fragments through a public no-argument constructor, so parameters travel
     * in the arguments Bundle instead.
     */
    public NotBeginFragment() {
    }

    /**
     * 用于数据初始化
     */
    public static NotBeginFragment newInstance(MatchBean match, int modeType) {
        // The match is stored under "data" and must be Serializable; initView and initData read
        // both values back from the arguments.
        NotBeginFragment fg = new NotBeginFragment();
        Bundle bd = new Bundle();
        bd.putSerializable("data", match);
        bd.putInt("modeType", modeType);
        fg.setArguments(bd);
        return fg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.live_nostart, null);
        // initView runs before initData assigns data, so the adapter built in initView reads the
        // match from the arguments itself.
        initView();
        initData();
        return view;
    }

    protected void initView() {
        // modeType is read here because the strip visibility below and the request in getData both
        // depend on it.
        modeType = getArguments().getInt("modeType");
        RelativeLayout rlNullData = (RelativeLayout) view.findViewById(R.id.liveDetail_NullLayout);
        // The empty-state container is as tall as the screen minus live_style_420 and the status
        // bar height; 0 is passed as the width.
        int height = WxApplication.HEIGHT - StyleNumbers.getInstance().live_style_420 - StyleNumbers.getInstance().statusBarHeight;
        MethodBean.setViewWidthAndHeightRelativeLayout(rlNullData, 0, height);

        llLoading = (LinearLayout) rlNullData.findViewById(R.id.ui_Loading);
        rlNoData = (RelativeLayout) rlNullData.findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) rlNullData.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);

        ivCollection = (LRImageView) view.findViewById(R.id.ivCollection);
        ivCollection.setOnClickListener(this);
        ivLookBack = (LRImageView) view.findViewById(R.id.ivLookBack);
        ivLookBack.setOnClickListener(this);
        svLookBack = (ScrollView) view.findViewById(R.id.svLookBackRoot);
        rlLookBack = (RelativeLayout) view.findViewById(R.id.rlLookBack);

        // The strip is visible only in LOOK_BACK mode; in other modes its list is never filled.
        if (modeType == LOOK_BACK) {
            rlLookBack.setVisibility(View.VISIBLE);
        } else rlLookBack.setVisibility(View.GONE);

        rvLiveDetail = (RecyclerView) view.findViewById(R.id.rvLiveDetailContent);
        MethodBean.setRvNoExceptionVertical(rvLiveDetail, getActivity());

        // dataList is shared with the adapter and later refilled in place, so the list reference
        // must not be replaced.
        dataList = new ArrayList<>();
        adapter = new LiveDetailAdapter((BaseActivity) getActivity(), dataList, (MatchBean) getArguments().getSerializable("data"));
        rvLiveDetail.setAdapter(adapter);

        setHeaderItem();

        rvLookBack = (RecyclerView) view.findViewById(R.id.rvLookBack);
        MethodBean.setRvHorizontal(rvLookBack, getActivity());
        // collectionList is shared with collectionAdapter in the same way and is cleared and
        // refilled in place.
        collectionList = new ArrayList<>();
        collectionAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>(getActivity(), R.layout.item_lookback, collectionList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LookBackDataBean.CollectionDataBean item) {
                // Binding reads isLookBack when each row is bound: collection mode shows the
                // collect name and a sub-name tag that is hidden when empty, while replay mode
                // hides the tag and shows lookPlayName.
                if (!isLookBack) {
                    String collectSubName = item.getCollectSubName();
                    if (TextUtils.isEmpty(collectSubName)) holder.getView(R.id.tvLookBackRightTag).setVisibility(View.GONE);
                    else {
                        holder.getView(R.id.tvLookBackRightTag).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tvLookBackRightTag, collectSubName);
                    }
                    holder.setText(R.id.tvLookBackTitle, item.getCollectName());
                } else {
                    holder.getView(R.id.tvLookBackRightTag).setVisibility(View.GONE);
                    holder.setText(R.id.tvLookBackTitle, item.getLookPlayName());
                }
            }
        };
        rvLookBack.setAdapter(collectionAdapter);
    }

    private void setHeaderItem() {
    }

    protected void initData() {
        data = (MatchBean) getArguments().getSerializable("data");
        // Without a match in the arguments no request is made.
        if (data == null) return;
        getData();
    }

    private void getData() {
        // The loading view is shown for every request, including one started from the reload
        // button.
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getLiveDetailData(getActivity(), data.getMatchId(), data.getSportType(), modeType, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> bean) {
                llLoading.setVisibility(View.GONE);
                // Hiding the no-internet layout here clears it after a reload that follows a
                // failure.
                rlNoInternet.setVisibility(View.GONE);
                if (bean != null) {
                    NotBeginFragment.this.dataBean = bean.getData();

                    // The scroll view is shown first and hidden again if the payload, its mode
                    // data or its section list is null; a null bean hides it too.
                    svLookBack.setVisibility(View.VISIBLE);
                    if (NotBeginFragment.this.dataBean == null
                            || NotBeginFragment.this.dataBean.getModeData() == null
                            || NotBeginFragment.this.dataBean.getModeData().getListData() == null) {
                        svLookBack.setVisibility(View.GONE);
                        return;
                    }
                    // In LOOK_BACK mode the strip is refilled before the section list is replaced.
                    if (modeType == LOOK_BACK)
                        updateLookBackData();
                    // The shared list is refilled in place and the adapter is notified, so the
                    // rows always match the latest response.
                    dataList.clear();
                    dataList.addAll(NotBeginFragment.this.dataBean.getModeData().getListData());
                    adapter.notifyDataSetChanged();
                } else svLookBack.setVisibility(View.GONE);
            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> bean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            // Failures hide the loading view and show the no-internet layout with its reload button.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                llLoading.setVisibility(View.GONE);
                rlNoInternet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
            }
        });
    }

    //更新头部数据
    private void updateLookBackData() {
        if (dataBean == null || dataBean.getModeData() == null) return;
        // Clearing before refilling means that switching between collection and replay replaces
        // the strip items instead of appending to them; getLookBackData is assumed not to be null.
        collectionList.clear();
        // Does nothing until dataBean and its mode data are set; the icon clicks call this even
        // before a response has arrived.
        if (isLookBack) collectionList.addAll(dataBean.getModeData().getLookBackData().getLookPlayData());
        else collectionList.addAll(dataBean.getModeData().getLookBackData().getCollectionData());
        collectionAdapter.updateList();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each icon sets isLookBack before the refill, so the strip is filled from the chosen list
        // and bound in the matching style.
        if (id == R.id.ivCollection) {
            isLookBack = false;
            changeImageView();
            updateLookBackData();
        } else if (id == R.id.ivLookBack) {
            isLookBack = true;
            changeImageView();
            updateLookBackData();
        } else if (id == R.id.tvReload) {
            // Reload calls getData directly, so the loading view shows again until the new
            // response or failure arrives.
            getData();
        }
    }

    private void changeImageView() {
    }
}
