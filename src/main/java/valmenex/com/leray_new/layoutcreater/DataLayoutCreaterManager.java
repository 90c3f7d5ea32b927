/*
 * Supplies RecyclerView adapters for the data screens from one shared instance. Three adapters are
 * built inline as anonymous BaseRecycleViewAdapter subclasses that style a row from its selected
 * flag: the tab strip, the coloured legend dots and the left column of circle tabs. The other
 * getters just construct an existing adapter class from the given list and context. Callers go
 * through getInstance and then call one getter per list; every getter call returns a new adapter,
 * and only the lazily created instance and its StyleNumbers reference are shared.
 */
package valmenex.com.leray_new.layoutcreater;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.layoutcreater.adapter.BasketTeamRightItemAdapter;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class DataLayoutCreaterManager {

    /**
     * Read once when the single manager is created; getAllLeftAdapter takes its row and line
     * dimensions from it.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    private static DataLayoutCreaterManager manager;

    private DataLayoutCreaterManager() {
    }

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static DataLayoutCreaterManager getInstance() {
        if (manager == null) {
            manager = new DataLayoutCreaterManager();
        }
        return manager;
    }

    private BaseRecycleViewAdapter<IndexTabsBean.DataBean> tabsListAdapter;

    /**
     * Each row's look depends only on item.isClick(), so changing the highlighted tab means
     * updating that flag on the data and rebinding the list.
     */
    public BaseRecycleViewAdapter<IndexTabsBean.DataBean> getTabsListAdapter(Context mContext, List<IndexTabsBean.DataBean> tabsList) {
        return new BaseRecycleViewAdapter<IndexTabsBean.DataBean>(mContext, R.layout.data_tabitem, tabsList, true) {
            @Override
            public void convert(final BaseViewHolder holder, IndexTabsBean.DataBean item) {
                // Indicator bar size, 28 wide by 6 high in the units MethodBean.calWidth takes, is
                // recomputed on every bind.
                int mhight = MethodBean.calWidth(6);
                int mwidth = MethodBean.calWidth(28);
                final int selected = ContextCompat.getColor(mContext, R.color.tab_isclick);
                final int unSelected = ContextCompat.getColor(mContext, R.color.tab_noclick);

                holder.setText(R.id.itemTab, item.getTabName());
                TextView tab = holder.getView(R.id.itemTab);
                MethodBean.setViewMarginWithRelative(false, tab, 0, 0, 0, 0, MethodBean.calWidth(32), 0);

                TextView mColor = holder.getView(R.id.item_color);
                // The cast requires item_color to sit directly inside a RelativeLayout in
                // data_tabitem; any other parent throws ClassCastException here.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mColor.getLayoutParams();
                layoutParams1.height = mhight;
                layoutParams1.width = mwidth;
                mColor.setLayoutParams(layoutParams1);

                // Selected tabs get the selected colour, 36px text and a visible bar. Others get
                // 32px text and an INVISIBLE bar, which still takes up its space, so tab widths
                // stay the same when the selection moves.
                if (item.isClick()) {

                    tab.setTextColor(selected);
                    tab.setTextSize(StyleNumbers.I().textsize_36px);
                    mColor.setVisibility(View.VISIBLE);

                } else {
                    tab.setTextSize(StyleNumbers.I().textsize_32px);
                    tab.setTextColor(unSelected);
                    mColor.setVisibility(View.INVISIBLE);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
    }

    /**
     * Each dot shows the item's tab name next to a CircleTextView coloured from getTagColor().
     */
    public BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean> getDotListAdapter(Context mContext, List<DataLeagueBean.MatchResultBean> dotList) {
        BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean> dotadapter = new BaseRecycleViewAdapter<DataLeagueBean.MatchResultBean>(mContext, R.layout.data_dotitem, dotList) {
            @Override
            public void convert(BaseViewHolder holder, DataLeagueBean.MatchResultBean item) {
                holder.setText(R.id.tvDot, item.getTabName());
                CircleTextView circleTextView = holder.getView(R.id.tvPoint);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a value without a leading '#', so every item needs a valid colour
                // string.
                circleTextView.setBackgroundColor(Color.parseColor(item.getTagColor()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };
        return dotadapter;

    }

    /**
     * Thin factories: each wraps the caller's list and context in a new adapter of the named class
     * without copying or changing the list.
     */
    public DataFootBallPlayerLeftDataAdapter getFootLeftTabAdapter(List<DataLeftTabBean> dataLeftTabBeens, Context mContext, DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab dataPlayerLeftTab) {
        return new DataFootBallPlayerLeftDataAdapter(dataLeftTabBeens, mContext, dataPlayerLeftTab);
    }

    public PlayerRightItemAdapter getFootPlayerRightAdapter(List<DataFootRightBean.ListBean.GroupDataBean> groupData, Context mContext) {
        return new PlayerRightItemAdapter(groupData, mContext);
    }

    public LeagueAdapter getLeagueAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList, Context mContext) {

        return new LeagueAdapter(mList, mContext);
    }

    public DataRightHeaderAdapter getDataRightData(List<DataFootRightBean.ListBean.GroupDataBean> mGroupData, Context mContext) {
        return new DataRightHeaderAdapter(mGroupData, mContext);
    }

    public BasketTeamRightItemAdapter getTeamHeaderRight(List<DataFootRightBean.ListBean.GroupDataBean> mGroupData, Context mContext) {

        return new BasketTeamRightItemAdapter(mGroupData, mContext);
    }

    /**
     * The two background colours are resolved once per call and captured as final locals, so
     * convert reuses them on every bind instead of looking them up per row.
     */
    public BaseRecycleViewAdapter<AllCircleDetailListBean> getAllLeftAdapter(Context mContext, List<AllCircleDetailListBean> mLeftData) {
        final int select = ContextCompat.getColor(mContext, R.color.white);
        final int unSelect = ContextCompat.getColor(mContext, R.color.color_F2F2F2);
        BaseRecycleViewAdapter<AllCircleDetailListBean> adapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_left, mLeftData) {
            @Override
            public void convert(BaseViewHolder holder, AllCircleDetailListBean item) {
                LinearLayout conver = holder.getView(R.id.circle_LeftTab);
                // Every row container gets the fixed size find_style_170 by circle_style_86 from
                // the shared StyleNumbers.
                MethodBean.setViewWidthAndHeightRelativeLayout(conver, style.find_style_170, style.circle_style_86);
                TextView mLine = holder.getView(R.id.tvAllCircleLeftLine);

                MethodBean.setViewWidthAndHeightLinearLayout(mLine, style.data_style_4, 0);
                TextView tvIcon = holder.getView(R.id.tvAllCircleType);
                MethodBean.setTextViewSize_26(tvIcon);
                // A selected row shows its side line and a white label background. Other rows use
                // GONE for the line, so it takes no space, and a light grey background.
                if (item.isSelected()) {
                    mLine.setVisibility(View.VISIBLE);
                    tvIcon.setBackgroundColor(select);
                } else {
                    mLine.setVisibility(View.GONE);
                    tvIcon.setBackgroundColor(unSelect);
                }

                tvIcon.setText(item.getTabName());
            }
        };
        return adapter;
    }
}
