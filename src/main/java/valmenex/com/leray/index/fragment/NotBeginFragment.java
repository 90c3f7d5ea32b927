/*
 * A support Fragment that shows a match's live detail items. newInstance stores a MatchBean and a
 * mode number in its arguments. onCreateView inflates the layout and builds the views in initView;
 * initData then reads the match, and getData requests live detail data for that mode. On success
 * the detail list is refilled. Only in LOOK_BACK mode is a horizontal strip filled with collection
 * or look-play entries; isLookBack chooses which, and the two icon buttons set it.
 */
package valmenex.com.leray.index.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.layoutcreater.adapter.LiveDetailAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

import org.xutils.common.Callback;

public class NotBeginFragment extends Fragment implements View.OnClickListener {

    /**
     * Mode value that turns on the look-back strip; it is also sent as the request mode in
     * getData.
     */
    public final static int LOOK_BACK = 6;
    private RelativeLayout rlNoData, rlNoInternet,rlLookBack;
    private LiveDetailAdapter adapter;
    private LiveDetailDataBean dataBean;
    private LiveDetailDataBean bean;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList;
    private NaImageView ivCollection, ivLookBack;
    private TextView tvReload;
    private RecyclerView rvLiveDetail;
    private ScrollView svLookBack;
    private RecyclerView rvLookBack;
    private BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>  collectionAdapter;
    private List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>  collectionList;
    private MatchBean data;
    private int modeType;

    private View view;
    private int page = 1;
    private LinearLayout llLoading;
    private boolean isLookBack = false;

    /**
     * Values travel in the arguments Bundle, which Android keeps when it recreates the fragment.
     * The MatchBean must therefore be Serializable.
     */
    public static NotBeginFragment newInstance(MatchBean data, int modeType) {
        NotBeginFragment fragment = new NotBeginFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("modeType", modeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because getData uses llLoading, the adapters and the
        // other views that initView assigns.
        view = View.inflate(getActivity(), R.layout.live_nostart, null);
        initView();
        initData();
        return view;
    }

    protected void initView() {
        // modeType is read first because it decides right below whether the look-back area is
        // visible.
        modeType = getArguments().getInt("modeType");
        //空数据
        RelativeLayout rlLiveDetailLayout = (RelativeLayout) view.findViewById(R.id.liveDetail_NullLayout);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlLiveDetailLayout, 0, WxApplication.HEIGHT - StyleNumbers.getInstance().live_style_420 - StyleNumbers.getInstance().statusBarHeight);
        //加载刷新的UI
        llLoading = (LinearLayout) rlLiveDetailLayout.findViewById(R.id.ui_Loading);

        rlNoData = (RelativeLayout) rlLiveDetailLayout.findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) rlLiveDetailLayout.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        //加载成功
        ivCollection = (NaImageView) view.findViewById(R.id.ivCollection);
        ivCollection.setOnClickListener(this);
        ivLookBack = (NaImageView) view.findViewById(R.id.ivLookBack);
        ivLookBack.setOnClickListener(this);
        svLookBack = (ScrollView) view.findViewById(R.id.svLookBackRoot);
        rlLookBack = (RelativeLayout) view.findViewById(R.id.rlLookBack);
        if (modeType == LOOK_BACK) {
            rlLookBack.setVisibility(View.VISIBLE);
        } else {
            rlLookBack.setVisibility(View.GONE);
        }
        rvLiveDetail = (RecyclerView) view.findViewById(R.id.rvLiveDetailContent);

        MethodBean.setRvVertical(rvLiveDetail, getActivity());
        dataList = new ArrayList<>();
        // The adapter holds dataList, which getData later refreshes in place with clear and
        // addAll.
        adapter = new LiveDetailAdapter((BaseActivity) getActivity(), dataList);
        rvLiveDetail.setAdapter(adapter);
        setHeaderItem();
        //添加回看按钮的收藏
        rvLookBack = (RecyclerView) view.findViewById(R.id.rvLookBack);
        MethodBean.setRvHorizontal(rvLookBack, getActivity());
        collectionList = new ArrayList<>();
        collectionAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>(getActivity(), R.layout.item_lookback, collectionList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LookBackDataBean.CollectionDataBean bean) {
                // In collection mode the right tag shows the sub name when one exists. In
                // look-play mode the tag is always hidden and only the play name is shown.
                if(!isLookBack){
                    String subName = bean.getCollectSubName();
                    if (TextUtils.isEmpty(subName)) {
                        holder.getView(R.id.tvLookBackRightTag).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tvLookBackRightTag).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tvLookBackRightTag,subName);
                    }
                    holder.setText(R.id.tvLookBackTitle,bean.getCollectName());
                }else {
                    holder.getView(R.id.tvLookBackRightTag).setVisibility(View.GONE);
                    holder.setText(R.id.tvLookBackTitle,bean.getLookPlayName());
                }

            }
        };
        rvLookBack.setAdapter(collectionAdapter);
    }

    private void setHeaderItem() {
    }

    protected void initData() {
        data = (MatchBean) getArguments().getSerializable("data");
        // Without a match no request is made and the layout stays in its inflated state.
        if (data == null) {
            return;
        }
        getData();
    }

    private void getData() {
        // The loading view is shown before every request, including reloads started from tvReload.
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getLiveDetailData(getActivity(), data.getMatchId(), data.getSportType(), modeType, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                llLoading.setVisibility(View.GONE);
                rlNoInternet.setVisibility(View.GONE);
                // A null result hides the content. A result whose data or list data is null also
                // hides it, through the inner else branch.
                if (result != null) {
                    dataBean = result.getData();
                    svLookBack.setVisibility(View.VISIBLE);
                    if (dataBean != null && dataBean.getModeData() != null && dataBean.getModeData().getListData() != null) {
                        // The strip is filled only in LOOK_BACK mode; otherwise collectionList
                        // stays empty.
                        if (modeType == LOOK_BACK) {//显示回看按钮的数据
                            updateLookBackData();
                        }
                        dataList.clear();
                        dataList.addAll(dataBean.getModeData().getListData());
                        adapter.notifyDataSetChanged();
                    } else {//没有数据显示空数据的UI
                        svLookBack.setVisibility(View.GONE);
                    }
                } else {//没数据或者联网失败
                    svLookBack.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The no-internet layout offers the reload button.
                llLoading.setVisibility(View.GONE);
                // Only the loading view is hidden here; whatever content was shown before stays as
                // it was.
                rlNoInternet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Refills the strip for the current isLookBack. It does nothing until look-back data has
     * arrived. A null sub-list leaves the strip empty instead of failing, and there is no separate
     * empty hint.
     */
    private void updateLookBackData() {
        if (dataBean == null || dataBean.getModeData() == null || dataBean.getModeData().getLookBackData() == null) {
            return;
        }
        collectionList.clear();
        if (isLookBack) {
            if (dataBean.getModeData().getLookBackData().getLookPlayData() != null) {
                collectionList.addAll(dataBean.getModeData().getLookBackData().getLookPlayData());
            }
        } else {
            if (dataBean.getModeData().getLookBackData().getCollectionData() != null) {
                collectionList.addAll(dataBean.getModeData().getLookBackData().getCollectionData());
            }
        }
        collectionAdapter.updateList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvReload:
                // Calls getData directly, so a reload always sends a new request with no load
                // guard.
                getData();
                break;
            case R.id.ivCollection:
                //点击收藏显示布局
                isLookBack = false;
                changeImageView();
                updateLookBackData();
                break;
            case R.id.ivLookBack:
                // The flag is set before updateLookBackData so that convert picks the look-play
                // getters when the rows are rebound.
                isLookBack = true;
                changeImageView();
                updateLookBackData();
                break;
            default:
                break;
        }
    }

    private void changeImageView(){
    }
}
