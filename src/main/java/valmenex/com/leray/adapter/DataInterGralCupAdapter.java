/*
 * Binds cup standings groups to a RecyclerView, one row per group, with an optional rule footer
 * appended after them. addFootView stores the footer HTML; once it is non-empty, getItemCount adds
 * one and getItemViewType marks the last position as TYPE_RULE, which onCreateViewHolder inflates
 * into footerView. Each normal row gets a nested vertical RecyclerView whose adapter depends on
 * the group's isGroup flag. The holder constructor tells the footer from a normal row by comparing
 * its view with footerView, so that field links view creation to holder setup.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * PackageName : valmenex.com.leray.adapter
 * 杯赛的积分
 */
public class DataInterGralCupAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<DataLeagueBean.CupGroupDataBean> mList;
    /**
     * TYPE_RULE applies only while strRule is non-empty; otherwise every position is TYPE_NORMAL.
     */
    private static final int TYPE_RULE = 0;
    private static final int TYPE_NORMAL = 1;
    private View footerView;
    private String strRule;
    private  DataIntegralIsGroupAdapter isGroup;
    private  DataIntegralNotGroup notGroup ;
    public DataInterGralCupAdapter(List<DataLeagueBean.CupGroupDataBean> mList,Context context){
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!TextUtils.isEmpty(strRule) && viewType == TYPE_RULE) {
            // footerView is assigned before the holder is built because the TypeViewHolder
            // constructor checks view == footerView to choose the footer setup.
            footerView = View.inflate(parent.getContext(), R.layout.data_rvfooter, null);//官方配置文件
            TypeViewHolder holder = new DataInterGralCupAdapter.TypeViewHolder(footerView);
            return holder;
        }else{
            View view = View.inflate(parent.getContext(), R.layout.footbal_lintegral_itemtype_one, null);
            TypeViewHolder viewHolder = new DataInterGralCupAdapter.TypeViewHolder(view);
            return  viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The footer already received its rule text in the holder constructor, so binding skips
        // it, and the extra index never reaches mList.get.
        if (type==TYPE_RULE && !TextUtils.isEmpty(strRule)) {
            return;
        }
        TypeViewHolder normalViewHolder =(TypeViewHolder) holder;
        normalViewHolder.initDatas(mList.get(position));
    }

    /**
     * Only stores the text and notifies nothing, so it has to be set before the adapter is first
     * laid out for the footer row to appear.
     */
    public void addFootView(String strRule){
        this.strRule = strRule;
    }
    @Override
    public int getItemCount() {
        // With rule text the count is one past the groups: 3 groups give 4 rows, and position 3
        // becomes the footer.
        if (!TextUtils.isEmpty(strRule)) {
            return mList.size()+1;
        }else{
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1 && !TextUtils.isEmpty(strRule)) {
            return TYPE_RULE;
        } else {
            return TYPE_NORMAL;
        }
    }

    private class TypeViewHolder extends  RecyclerView.ViewHolder{
        private TextView name;
        private CircleTextView tvCirclePoint;
        private TextView tvGroupName;
        private RecyclerView integralRv;
        private TypeViewHolder(View view){
            super(view);
            if (view == footerView) {
                TextView tvRule = (TextView) footerView.findViewById(R.id.tvRule);
                MethodBean_2.setTextViewSize_20(tvRule);
                tvRule.setText(Html.fromHtml(strRule));
            }else{
                name = (TextView)view.findViewById(R.id.item_name);
                MethodBean_2.setTextViewSize_22(name);
                tvCirclePoint = (CircleTextView) view.findViewById(R.id.tvCirclePoint);
                tvCirclePoint.setTextSize(5);
                tvGroupName = (TextView)view.findViewById(R.id.tvGroupName);
                MethodBean_2.setTextViewSize_22(tvGroupName);

                integralRv = (RecyclerView) view.findViewById(R.id.integral_item_rv);
                MethodBean.setRvVerticalNoScroll(integralRv,mContext);
            }
        }
        public void initDatas(DataLeagueBean.CupGroupDataBean bean) {
            //判断是否分组 0不分组;1分组;
            name.setText(bean.getCupGroupName());
             // isGroup 0 shows a flat table from getCupList; 1 shows grouped data from
             // getCupGroup, plus a legend from the first match result when any exist. Other values
             // set no adapter.
             switch (bean.getIsGroup()){
                case 0:
                    notGroup = new DataIntegralNotGroup(bean.getCupList(),mContext);
                    integralRv.setAdapter(notGroup);
                    break;
                case 1:
                    if (bean.getMatchResult() != null && bean.getMatchResult().size() > 0) {
                        List<DataLeagueBean.MatchResultBean> matchResultBeanList = bean.getMatchResult();
                        // Color.parseColor throws IllegalArgumentException if the tag colour is
                        // not a parseable colour string.
                        tvCirclePoint.setBackgroundColor(Color.parseColor(matchResultBeanList.get(0).getTagColor()));
                        tvCirclePoint.setTextColor(Color.parseColor(matchResultBeanList.get(0).getTagColor()));
                        // The text uses the same colour as the background, so only the coloured
                        // circle is visible.
                        tvCirclePoint.setText("0");
                        tvGroupName.setText(matchResultBeanList.get(0).getTabName());
                    }
                    isGroup = new DataIntegralIsGroupAdapter(bean.getCupGroup(),mContext,bean.getMatchResult());
                    integralRv.setAdapter(isGroup);
                    break;
                }
        }
    }
}
