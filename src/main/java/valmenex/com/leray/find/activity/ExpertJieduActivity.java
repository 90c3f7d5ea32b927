/*
 * Builds the tips feed from two chained requests. The pond sections are fetched into topList, and
 * whether that succeeds or fails, page 1 of the tip items is then fetched and mList is rebuilt as
 * pond sections, a local filter row, an optional empty marker and the items. mList and saixuan are
 * the same objects the adapter holds, so every change to them must be followed by
 * notifyDataSetChanged. Filter clicks change yuliaoType or saixuan and reload page 1 only, reusing
 * the stored pond sections, while pull-to-refresh refetches both. Ranking switches rewrite the
 * expert section in place.
 */
package valmenex.com.leray.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoExpertBean;
import com.norrilin.nnleraylib.bean.yuliao.YuliaoSaixuan;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.find.adapter.YuLiaoMainAdapter;

/**
 * 专家预料（赛事专家解读）：上部为预料池（api/TipsPond：轮播、菜单、专家榜、焦点赛事），
 * 中间为筛选栏（displayType -197），下部为按栏目、排序和玩法分页的预料条目（api/TipsPondCont，displayType 46），
 * 专家榜按推荐/胜率/连红切换（api/TipsExpertRank）。
 */
public class ExpertJieduActivity extends BaseActivity implements View.OnClickListener, YuLiaoMainAdapter.ExpertListener {

    /**
     * TYPE_MID_TAB and TYPE_NULL rows are never requested; newDisplayType makes them locally.
     * TYPE_EXPERT is matched against rows the server returns.
     */
    private static final int TYPE_MID_TAB = -197;
    private static final int TYPE_NULL = -196;
    private static final int TYPE_EXPERT = 26;

    private SmartRefreshLayout refreshLayout;
    private YuLiaoMainAdapter mAdapter;
    /**
     * Pond sections kept between reloads. A failed pond request leaves the previous ones in place,
     * because clearing happens only on success.
     */
    private List<IndexDataBean.DisplaytypeBean> topList = new ArrayList<>();
    /**
     * The adapter's backing list: cleared and rebuilt on refresh, appended to on load-more.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    /**
     * One filter instance shared with the adapter through setSaixuan, so edits made by setOutSort
     * and setPlayType are what both the next request and the adapter see.
     */
    private YuliaoSaixuan saixuan = new YuliaoSaixuan();
    /**
     * Sport tab value: -1 for the all tab, and 0, 1 or 2 for the other three. It is sent with
     * every item request.
     */
    private int yuliaoType = -1;
    /**
     * The next page to request. A refresh sets it to 1, and it advances only after a page that
     * returned items.
     */
    private int page = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExpertJieduActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_jiedu);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("专家预料");
        titleBar.autoSize();
        RecyclerView rvExpert = findViewById(R.id.rvExpert);
        MethodBean.setRvNoExceptionVertical(rvExpert, mContext);
        mAdapter = new YuLiaoMainAdapter(mContext, mList);
        mAdapter.setYuliaoTabListener(this);
        mAdapter.setExpertListener(this);
        mAdapter.setSaixuan(saixuan);
        // Starts the expert ranking at type 0; other types are fetched through onRank.
        mAdapter.setRankType(0);
        rvExpert.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.refreshExpert);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTipsPond();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getTipsList(false);
            }
        });
        // The first load goes through the pond request, which then loads page 1 of the items.
        getTipsPond();
    }

    private void getTipsPond() {
        NetWorkFactory_2.tipsPond(mContext, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                topList.clear();
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                    topList.addAll(baseBean.getData().getList());
                }
                // Page 1 is requested only after the pond answer, so the rebuilt list always puts
                // the current pond sections ahead of the filter row.
                getTipsList(true);
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // On failure the list is still built, using whatever pond sections topList held
                // before.
                getTipsList(true);
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException exception) {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }
        });
    }

    /**
     * A refresh rebuilds the list as pond sections, the filter row and page 1; load-more appends
     * the next page after the rows already shown.
     */
    private void getTipsList(final boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh resets the page; load-more asks for the page already stored.
            page = 1;
        }
        NetWorkFactory_2.tipsPondCont(mContext, page, saixuan, yuliaoType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                List<IndexDataBean.DisplaytypeBean> items = new ArrayList<>();
                // A missing body or list counts as an empty page.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
                    items.addAll(baseBean.getData().getList());
                }
                if (isRefresh) {
                    mList.clear();
                    mList.addAll(topList);
                    // Set before the filter row is appended, so the value is one past the row's
                    // index. With 3 pond sections the row sits at index 3 and 4 is passed.
                    mAdapter.setMidTabPosition(mList.size() + 1);
                    mList.add(newDisplayType(TYPE_MID_TAB));
                    // An empty first page still gets the filter row, followed by a TYPE_NULL
                    // marker, so the filters stay reachable.
                    if (items.size() == 0) {
                        mList.add(newDisplayType(TYPE_NULL));
                    }
                } else if (items.size() == 0) {
                    // The page is not advanced here, so the next load-more asks for the same page
                    // again.
                    showToast("暂无更多数据");
                }
                mList.addAll(items);
                // For example, a refresh that returns 10 items leaves page at 2, so the first
                // load-more requests page 2.
                if (items.size() > 0) {
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                closeRefresh();
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failed request leaves mList and page untouched and only stops the indicators.
                closeRefresh();
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException exception) {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }
        });
    }

    /**
     * Makes a row that carries nothing but its display type, used for the local filter and empty
     * rows.
     */
    private IndexDataBean.DisplaytypeBean newDisplayType(int displayType) {
        IndexDataBean.DisplaytypeBean bean = new IndexDataBean.DisplaytypeBean();
        bean.setDisplayType(displayType);
        return bean;
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // The same callback ends both a refresh and a load-more, so both indicators are stopped,
        // whichever one started.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The expert ranking replaces the experts of the pond's expert section.
     */
    @Override
    public void onRank(int rankType) {
        // A failed or empty answer leaves the expert section as it was.
        NetWorkFactory_2.tipsExpertList(mContext, rankType, new RequestService.ListCallBack<YuliaoExpertBean>() {
            @Override
            public void onWin(BaseListBean<YuliaoExpertBean> list) {
                if (list == null || list.getData() == null) {
                    return;
                }
                // Every row of type 26 is rewritten. The rows in mList are the same objects as
                // those in topList, so the new ranking also survives a filter reload until the
                // next pond request replaces them.
                for (IndexDataBean.DisplaytypeBean bean : mList) {
                    if (bean.getDisplayType() == TYPE_EXPERT) {
                        // Each expert is wrapped in its own DisplayDatas, keeping the order in
                        // which they were returned.
                        List<DisplayDatas> experts = new ArrayList<>();
                        for (YuliaoExpertBean expert : list.getData()) {
                            DisplayDatas datas = new DisplayDatas();
                            datas.setExpert(expert);
                            experts.add(datas);
                        }
                        bean.setDisplayDatas(experts);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException exception) {
            }

            @Override
            public boolean onObjectCache(BaseListBean<YuliaoExpertBean> listBean) {
                return false;
            }
        });
    }

    /**
     * Clicks of the filter row: the sport tabs set the type, the outer sorts and "free" reset the
     * panel filters, and single/double tips switch playType, which is sent with the panel filters.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_tab_tab:
                // Sport tabs change only yuliaoType and keep the panel filters as they are.
                yuliaoType = -1;
                break;
            case R.id.tv_football_tab_tab:
                yuliaoType = 0;
                break;
            case R.id.tv_basketball_tab_tab:
                yuliaoType = 1;
                break;
            case R.id.tv_follow_tab_tab:
                yuliaoType = 2;
                break;
            case R.id.tv_zhpx:
                setOutSort(0, false);
                break;
            case R.id.tv_red:
                setOutSort(1, false);
                break;
            case R.id.tv_hit:
                setOutSort(3, false);
                break;
            case R.id.tv_new:
                setOutSort(4, false);
                break;
            case R.id.tv_free:
                // The free tab reuses sort 0 and differs from tv_zhpx only by the outFree flag.
                setOutSort(0, true);
                break;
            case R.id.tv_danliao_tab:
                setPlayType(1);
                break;
            case R.id.tv_suangliao_tab:
                setPlayType(2);
                break;
            default:
                // Any other view returns before the reload, so only the listed tabs trigger a
                // request.
                return;
        }
        // Every handled click reloads page 1 with the stored pond sections; no pond request is
        // made.
        mAdapter.setYuliaoType(yuliaoType);
        getTipsList(true);
    }

    private void setOutSort(int outSortType, boolean outFree) {
        // The panel filters are cleared first, so the outer sort is never combined with earlier
        // panel choices.
        saixuan.resetType();
        saixuan.outSelected = true;
        saixuan.outSortType = outSortType;
        saixuan.outFree = outFree;
    }

    private void setPlayType(int playType) {
        // The outer sort is dropped before playType changes.
        saixuan.clearOut();
        // Tapping the current play type again clears it to -1. With playType 1, tv_danliao_tab
        // gives -1 and tv_suangliao_tab gives 2.
        saixuan.playType = saixuan.playType == playType ? -1 : playType;
    }
}
