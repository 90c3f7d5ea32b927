/*
 * Builds a view for a match's detail page, with a vertical list of detail items and a horizontal
 * strip that switches between two lists from the same response: collection data and look-play
 * data. It extends BaseView and is not an Android Fragment. initDatas requests live detail data in
 * mode 6 for lastBean's match and keeps a successful response in dataBean. Both lists are filled
 * from dataBean. The two icon buttons set isLookBack and call updateLookBackData, which refills
 * the shared collectionList for the chosen strip. Tapping a strip item passes it to the listener
 * and, after a delay, moves the highlight that clickMap records.
 */
package valmenex.com.leray.index.fragment;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.layoutcreater.adapter.LiveDetailAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

import org.xutils.common.Callback;

public class LookBackFragment extends BaseView implements View.OnClickListener {

    /**
     * Used as the inflation and colour context, and its myHandler runs the delayed highlight
     * update after a strip tap.
     */
    private final BaseActivity mContext;
    private RelativeLayout rlLookBack;
    private LiveDetailDataBean bean;
    private LiveDetailDataBean dataBean;
    private ImageView ivLookBack;
    private ImageView ivCollection;
    private RecyclerView rvLiveDetail;
    private LinearLayout llNullDataLookBack;
    private NestedScrollView svLookBack;
    private RecyclerView rvLookBack;
    /**
     * Binds collectionList; the same list object serves both strips and is refilled in place, so
     * the adapter never needs a new reference.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionAdapter;
    private List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> collectionList;
    /**
     * Passed to LiveDetailAdapter at construction and later refreshed with clear and addAll, so
     * the adapter keeps seeing the same list.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
    private MatchBean lastBean;
    private boolean isPrepared = false;
    private int page = 1;
    private TextView tvOneIntelligence;//一个intelligencetv
    /**
     * False shows collection data and true shows look-play data; convert also reads it at bind
     * time to choose which getters fill each row.
     */
    private boolean isLookBack = false;
    private LiveDetailAdapter adapter;
    private LiveActivity.OnBackClickLisenter lisenter;
    /**
     * Key 0 holds the highlighted index in the look-play list and key 1 the index in the
     * collection list; -1 means nothing is highlighted.
     */
    private Map<Integer, Integer> clickMap = new HashMap<>();//回看项点击的下标保存


    /**
     * The clickMap keys are filled with -1 before any lookup, because comparing clickMap.get(k)
     * with -1 unboxes the Integer and would throw if the key were missing.
     */
    public LookBackFragment(BaseActivity mContext, MatchBean bean, LiveActivity.OnBackClickLisenter lisenter) {
        super(mContext);
        this.mContext = mContext;
        this.lastBean = bean;
        clickMap.put(0, -1);
        clickMap.put(1, -1);
        this.lisenter = lisenter;
        // Views are created in the constructor, so the fields are usable as soon as the object
        // exists, before initDatas is called.
        initView();
    }

    protected void initView() {
        rootView = View.inflate(mContext, R.layout.layout_lookback_frag, null);
        //空数据
        RelativeLayout rlLiveDetailLayout = (RelativeLayout) rootView.findViewById(R.id.liveDetail_NullLayout);
        // The empty/loading area is as tall as the screen minus live_style_420 and the status bar
        // height.
        MethodBean.setViewWidthAndHeightRelativeLayout(rlLiveDetailLayout, 0, WxApplication.HEIGHT - StyleNumbers.getInstance().live_style_420 - StyleNumbers.getInstance().statusBarHeight);
        //加载刷新的UI
        llLoading = (LinearLayout) rlLiveDetailLayout.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rlLiveDetailLayout.findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) rlLiveDetailLayout.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        //加载成功
        ivCollection = (ImageView) rootView.findViewById(R.id.ivCollection);
        tvOneIntelligence = (TextView) rootView.findViewById(R.id.tvOneIntelligence);
        ivCollection.setOnClickListener(this);
        ivLookBack = (ImageView) rootView.findViewById(R.id.ivLookBack);
        ivLookBack.setOnClickListener(this);
        svLookBack = (NestedScrollView) rootView.findViewById(R.id.svLookBack);
        rlLookBack = (RelativeLayout) rootView.findViewById(R.id.rlLookBack);
        MethodBean.setViewWidthAndHeightLinearLayout(rlLookBack, 0, style.live_style_288);
        rlLookBack.setVisibility(View.VISIBLE);
        MethodBean.setViewWidthAndHeightRelativeLayout((LinearLayout) rootView.findViewById(R.id.llLeftTabLookBack), style.find_style_58, style.live_style_208);
        MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) rootView.findViewById(R.id.rlRightDataLookBack), 0, style.live_style_208);
        llNullDataLookBack = (LinearLayout) rootView.findViewById(R.id.llNullDataLookBack);
        rvLiveDetail = (RecyclerView) rootView.findViewById(R.id.rvLiveDetailContent);
        MethodBean.setRvVerticalNoScroll(rvLiveDetail, mContext);
        adapter = new LiveDetailAdapter(mContext, dataList, lastBean);
        rvLiveDetail.setAdapter(adapter);
        //添加回看按钮的收藏
        rvLookBack = (RecyclerView) rootView.findViewById(R.id.rvLookBack);
        MethodBean.setRvHorizontal(rvLookBack, mContext);

        collectionList = new ArrayList<>();
        // Each row is half the screen width. Title and tag text come from the collect getters or
        // the look-play getters according to isLookBack, so the flag must be set before updateList
        // rebinds the rows.
        collectionAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>(mContext, R.layout.item_lookback, collectionList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LookBackDataBean.CollectionDataBean bean) {
                MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder.getView(R.id.rlLookBakeLayout), WxApplication.WIDTH / 2, 0);
                String subName;
                TextView tvRight = (TextView) holder.getView(R.id.tvLookBackRightTag);
                TextView tvTitle = (TextView) holder.getView(R.id.tvLookBackTitle);
                if (!isLookBack) {
                    subName = bean.getCollectSubName();
                    tvTitle.setText(bean.getCollectName());
                } else {
                    subName = bean.getLookSubName();
                    tvTitle.setText(bean.getLookPlayName());
                }
                // A null or empty sub name hides the right tag instead of showing blank text.
                if (TextUtils.isEmpty(subName)) {
                    tvRight.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(subName);
                }
                // The title colour comes from the item's click flag, which the delayed tap handler
                // and updateLookBackData set.
                if (bean.isClick()){
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.reload));
                }else {
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                }

            }
        };
        rvLookBack.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                // The listener receives the tapped item at once; only the highlight change waits
                // for the delay below.
                if (lisenter != null) {
                    lisenter.onClick(collectionList.get(pos));
                }
                // pos is captured now together with the strip and used 500 ms later; if the strip
                // is switched during the delay, the update is skipped, since pos belongs to the
                // other strip's list.
                final boolean tappedLookBack = isLookBack;
                // Clears the flag on the item highlighted before and stores pos in the slot for
                // the current strip. updateLookBackData then rebuilds the list and sets the flag
                // on pos. Example: collection slot holds 2 and item 5 is tapped, so item 2 is
                // cleared, slot 1 becomes 5, and the rebuild marks item 5.
                mContext.myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tappedLookBack != isLookBack) return;
                        if (isLookBack) {
                            if (clickMap.get(0) != -1){
                                // addAll adds references, so this clears the flag on the item held
                                // in dataBean itself. The flag therefore persists across strip
                                // switches.
                                collectionList.get(clickMap.get(0)).setClick(false);
                            }
                            // Map.replace exists only from API 24; older devices get the same
                            // result with remove followed by put.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                clickMap.replace(0, pos);
                            } else {
                                clickMap.remove(0);
                                clickMap.put(0, pos);
                            }
                        }else {
                            if (clickMap.get(1) != -1){
                                collectionList.get(clickMap.get(1)).setClick(false);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                clickMap.replace(1,pos);
                            } else {
                                clickMap.remove(1);
                                clickMap.put(1,pos);
                            }
                        }
                        updateLookBackData();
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
        // Without a match there is nothing to request, so the loading view is swapped for the
        // empty-data view.
        if (lastBean == null) {//没有列表也没有数据
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // hasLoad is set only after a successful response, so repeated calls skip the request
        // until a failure clears it again.
        if (hasLoad) {
            return;
        }
        // The 6 selects the look-back mode of the live detail request, and the empty string is
        // passed as the last parameter.
        NetWorkFactory_2.getLiveDetailData(mContext, lastBean.getMatchId(), lastBean.getSportType(), 6, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                closeRefresh();
                boolean isLoadSuccess;
                // A null response or a response without data is treated the same as a failed load.
                if (result == null || result.getData() == null) {
                    isLoadSuccess = false;
                } else {
                    isLoadSuccess = true;
                }
                if (isLoadSuccess) {
                    hasLoad = true;
                    dataBean = result.getData();
                    svLookBack.setVisibility(View.VISIBLE);
                    if (dataBean != null && dataBean.getModeData() != null && dataBean.getModeData().getListData() != null) {
                        tvOneIntelligence.setVisibility(View.VISIBLE);
                        // Fills the strip from dataBean before the detail list is replaced; the
                        // two lists are independent.
                        updateLookBackData();
                        dataList.clear();
                        dataList.addAll(dataBean.getModeData().getListData());
                        adapter.notifyDataSetChanged();
                    } else {//没有数据显示空数据的UI
                        svLookBack.setVisibility(View.GONE);
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {//没数据或者联网失败
                    svLookBack.setVisibility(View.GONE);
                    // Clearing hasLoad lets the next initDatas call, such as the one from
                    // tvReload, request again.
                    hasLoad = false;
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Failure shows the same empty-data layout as an empty response and allows another
                // request later.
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
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }
        });
    }

    /**
     * Rebuilds the strip for the current isLookBack. It returns without changes until dataBean has
     * mode data, so icon taps before a load only set the flag. The list is cleared and both
     * right-side views are hidden, then exactly one is shown again: either the filled strip or
     * llNullDataLookBack when the chosen list is missing or empty.
     */
    private void updateLookBackData() {
        if (dataBean == null || dataBean.getModeData() == null) {
            return;
        }
        collectionList.clear();
        closeRightView();
        if (isLookBack) {
            ivLookBack.setImageResource(R.drawable.playback_hover);
            ivCollection.setImageResource(R.drawable.jijin_noclick);
            if (dataBean.getModeData().getLookBackData() != null && dataBean.getModeData().getLookBackData().getLookPlayData() != null && dataBean.getModeData().getLookBackData().getLookPlayData().size() > 0) {
                rvLookBack.setVisibility(View.VISIBLE);
                collectionList.addAll(dataBean.getModeData().getLookBackData().getLookPlayData());
                // The stored index belongs to this strip's list and is reapplied because the list
                // was just rebuilt from dataBean.
                if (clickMap.get(0) != -1) {
                    collectionList.get(clickMap.get(0)).setClick(true);
                }
                collectionAdapter.updateList();
            } else {
                llNullDataLookBack.setVisibility(View.VISIBLE);
            }
        } else {//收藏点击显示的布局
            ivLookBack.setImageResource(R.drawable.playback_noclick);
            ivCollection.setImageResource(R.drawable.jijin_hover);
            if (dataBean.getModeData().getLookBackData() != null && dataBean.getModeData().getLookBackData().getCollectionData() != null && dataBean.getModeData().getLookBackData().getCollectionData().size() > 0) {
                rvLookBack.setVisibility(View.VISIBLE);
                collectionList.addAll(dataBean.getModeData().getLookBackData().getCollectionData());
                if (clickMap.get(1) != -1) {
                    collectionList.get(clickMap.get(1)).setClick(true);
                }
                collectionAdapter.updateList();
            } else {
                llNullDataLookBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides both the strip and its empty hint so that updateLookBackData can show just one of
     * them.
     */
    private void closeRightView() {
        rvLookBack.setVisibility(View.GONE);
        llNullDataLookBack.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Goes through initDatas, so the hasLoad guard and the null-match check apply to
            // reloads as well.
            case R.id.tvReload:
                initDatas();
                break;
            case R.id.ivCollection:
                //点击收藏显示布局
                isLookBack = false;
                updateLookBackData();
                break;
            case R.id.ivLookBack:
                isLookBack = true;
                updateLookBackData();
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        // Returns the layout inflated in initView; it is never null once the constructor has
        // finished.
        return rootView;
    }

}
