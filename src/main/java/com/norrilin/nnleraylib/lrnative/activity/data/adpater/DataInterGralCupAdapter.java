/*
 * Builds the outer cup standings list, one row per cup group, and optionally a trailing row that
 * shows rule text. Each group row shows the group name and puts a nested RecyclerView under it.
 * Groups with isGroup 0 get a DataIntegralNotGroup built from the cup list. Groups with isGroup 1
 * get a DataIntegralIsGroupAdapter built from the cup group, the match results and the sport type.
 * The rule row exists only once addFootView has stored non-empty text. It is always the last
 * position: getItemCount adds one for it, and getItemViewType returns TYPE_RULE there.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DataInterGralCupAdapter extends RecyclerView.Adapter {
    private static final int TYPE_RULE = 0;
    private static final int TYPE_NORMAL = 1;
    private Context mContext;
    private List<DataLeagueBean.CupGroupDataBean> mList;
    /**
     * Set by onCreateViewHolder just before it builds the rule holder. TypeViewHolder compares the
     * view it receives against this field by identity to decide whether it is the rule row.
     */
    private View footerView;
    private String strRule;
    /**
     * Only the nested adapter from the latest bind is kept here. Each bind replaces it.
     */
    private DataIntegralNotGroup notGroup;
    private DataIntegralIsGroupAdapter isGroup;
    private int mSportType = 0;

    public DataInterGralCupAdapter(List<DataLeagueBean.CupGroupDataBean> list, Context context, int sportType) {
        this.mContext = context;
        this.mList = list;
        this.mSportType = sportType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The rule layout is used only when rule text exists, even if the type is TYPE_RULE.
        // TYPE_RULE is 0, so the check on strRule keeps the two cases apart.
        if(!TextUtils.isEmpty(strRule) && type == TYPE_RULE){
            footerView = View.inflate(viewGroup.getContext(), R.layout.data_rvfooter, null);
            return new TypeViewHolder(footerView);
        }
        View view = View.inflate(viewGroup.getContext(), R.layout.footbal_lintegral_itemtype_one,null);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The rule row is filled in once, in the holder's constructor, so it needs no binding. It
        // also has no matching entry in mList.
        if(getItemViewType(position) == TYPE_RULE && !TextUtils.isEmpty(strRule)){
            return;
        }
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        holder.initDatas(mList.get(position));
    }

    /**
     * Only stores the text and does not notify the list. Call it before the list first asks for
     * its count, or call notifyDataSetChanged afterwards.
     */
    public void addFootView(String param) {
        this.strRule = param;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 3 groups plus rule text give a count of 4. Position 3 becomes TYPE_RULE and
        // positions 0 to 2 map to mList.
        if(position==getItemCount()-1&&!TextUtils.isEmpty(strRule)){
            return TYPE_RULE;
        }
        return TYPE_NORMAL;
    }
    @Override
    public int getItemCount() {
        // mList must not be null here. This adapter has no null guard, unlike the nested adapters.
        if(!TextUtils.isEmpty(strRule))
            return mList.size() + 1;
        else {
            return mList.size();
        }
    }

    private class TypeViewHolder extends RecyclerView.ViewHolder {
        private LRTextView name;
        private RecyclerView integralRv;
        private LRTextView tvGroupName;
        private CircleTextView tvCirclePoint;

        private TypeViewHolder(View view) {
            super(view);
            if (view == footerView) {
                LRTextView tvRule = (LRTextView) footerView.findViewById(R.id.tvRule);
                MethodBean.setTextViewSize_20(tvRule);
                tvRule.setText(strRule);
            } else {
                name = (LRTextView) view.findViewById(R.id.item_name);
                MethodBean.setTextViewSize_22(name);
                tvCirclePoint = (CircleTextView) view.findViewById(R.id.tvCirclePoint);
                tvCirclePoint.setTextSize(5);
                tvGroupName = (LRTextView) view.findViewById(R.id.tvGroupName);
                MethodBean.setTextViewSize_22(tvGroupName);
                integralRv = (RecyclerView) view.findViewById(R.id.integral_item_rv);
                // The nested list is set up to lay out vertically without scrolling on its own, so
                // the outer list scrolls every group row.
                MethodBean.setRvVerticalNoScroll(integralRv, mContext);
            }
        }

        public void initDatas(DataLeagueBean.CupGroupDataBean data) {
            name.setText(data.getCupGroupName());
            // The dot is hidden first, because a recycled row may have shown it for a grouped
            // entry. It becomes visible again only for grouped data that has at least one match
            // result.
            tvCirclePoint.setVisibility(View.GONE);
            switch (data.getIsGroup()) {
                case 0:
                    notGroup = new DataIntegralNotGroup(data.getCupList(), mContext);
                    integralRv.setAdapter(notGroup);
                    break;
                case 1:
                    if (data.getMatchResult() != null && data.getMatchResult().size() > 0) {
                        List<DataLeagueBean.MatchResultBean> matchResult = data.getMatchResult();
                        // Only the first match result colours the dot and names the legend. The
                        // text colour is set to the same colour as the background.
                        tvCirclePoint.setBackgroundColor(Color.parseColor(matchResult.get(0).getTagColor()));
                        tvCirclePoint.setTextColor(Color.parseColor(matchResult.get(0).getTagColor()));
                        tvCirclePoint.setText("0");
                        tvGroupName.setText(matchResult.get(0).getTabName());
                        tvCirclePoint.setVisibility(View.VISIBLE);
                    }
                    isGroup = new DataIntegralIsGroupAdapter(data.getCupGroup(), mContext, data.getMatchResult(), mSportType);
                    integralRv.setAdapter(isGroup);
                    break;
            }
        }
    }
}
