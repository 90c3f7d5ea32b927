/*
 * Builds each row of a ListView of the circles the publisher belongs to: a logo that opens that
 * circle's page, a follow icon, and the circle name. Rows reuse their child views through a holder
 * stored in the view tag. New click listeners are attached on every getView, so they capture the
 * current position and bean. Tapping the follow icon sends a favourite action for the circle and
 * changes the icon only after the callback reports success.
 */
package valmenex.com.leray_new.layoutcreater.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 详情页，发布者所在圈子列表的适配器
 */
public class DetailPublisherCircleAdapter extends BaseAdapter{

    private Context mContext;
    private List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> communityBeanList;
    private String userID;

    public DetailPublisherCircleAdapter(Context context, List<IndexDetailPageBean.DataBean.HeadListBean.CommunityBean> list,String userID){
        mContext=context;
        communityBeanList=list;
        this.userID=userID;
    }

    @Override
    public int getCount() {
        if (communityBeanList==null) return 0;
        return communityBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return communityBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DetailCircleAttentionViewHolder viewHolder=null;
        // A recycled row already carries its holder in the tag; only a new row is inflated and has
        // its text size set.
        if (convertView==null){
            //加载布局
            convertView=View.inflate(mContext, R.layout.item_detail_publishercircle,null);
            viewHolder=new DetailCircleAttentionViewHolder();
            viewHolder.ivCircleLogo= (NaImageView) convertView.findViewById(R.id.ivItemDetailCircle);
            viewHolder.ivCircleAttention= (NaImageView) convertView.findViewById(R.id.ivDetailCircleAttention);
            viewHolder.tvCircleName= (TextView) convertView.findViewById(R.id.tvDetailCircleName);
            MethodBean_2.setTextViewSize_26(viewHolder.tvCircleName);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (DetailCircleAttentionViewHolder) convertView.getTag();
        }


        // Read once per bind; the follow listener closes over this bean to get the circle id.
        final IndexDetailPageBean.DataBean.HeadListBean.CommunityBean bean=communityBeanList.get(position);



        //设置logo，设置关注和未关注，设置关注按钮点击事件，设置圈子名称
        viewHolder.ivCircleLogo.loadImageWithDefault(bean.getCommunityLogo(),R.drawable.nodata);

        viewHolder.ivCircleLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the id, name and logo of the row at the captured position into a
                // DisplayDatas and hands its getCircle() result to the circle page.
                DisplayDatas datas=new DisplayDatas();
                datas.setCommunityId(communityBeanList.get(position).getCommunityID());
                datas.setCommunityName(communityBeanList.get(position).getCommunityName());
                datas.setIconUrl(communityBeanList.get(position).getCommunityLogo());
                TeamCircleActivity.lauch(mContext,datas.getCircle());
            }
        });
        // True exactly when getIsFlow() is 1; this flag picks the icon and is the value sent with
        // the first tap.
        boolean canUserConcer=true;
        if (bean.getIsFlow()==1){
            //关注
            viewHolder.ivCircleAttention.loadImageWithDefault("",R.drawable.attention1_red);

            canUserConcer=true;

        }else{
            //未关注
            viewHolder.ivCircleAttention.loadImageWithDefault("",R.drawable.attention_red);
            canUserConcer=false;
        }

        // The state read at bind time; the listener keeps it up to date after each completed
        // action, so a second tap before the next bind toggles back.
        final boolean finalCancel = canUserConcer;
        // A final copy, so the asynchronous callback can still reach the icon after getView
        // returns.
        final DetailCircleAttentionViewHolder holder=viewHolder;

        //关注/取消关注,先请求关注接口，在根据结果，重新设置界面
        viewHolder.ivCircleAttention.setOnClickListener(new View.OnClickListener() {
            // Reset from the bean each time getView attaches a fresh listener.
            private boolean cancel = finalCancel;

            @Override
            public void onClick(View v) {
                // Passes 202 with the current flag. On success the icon shows the new state.
                final boolean currentCancel = cancel;
                OperationManagementTools.userFarouriteAction(mContext, bean.getCommunityID(), 202, currentCancel, new ActionCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // On failure nothing here changes, so the next tap sends the same request
                        // again. Example: a followed circle sends true, succeeds, shows
                        // attention_red, and the next tap sends false.
                        cancel = !currentCancel;
                        if (!currentCancel){
                            holder.ivCircleAttention.loadImageWithDefault("",R.drawable.attention1_red);
                        }else{
                            holder.ivCircleAttention.loadImageWithDefault("",R.drawable.attention_red);
                        }
                    }

                    @Override
                    public void onFailed(String flag) {
                        ((BaseActivity)mContext).showToast(flag);
                    }
                });


            }
        });

        viewHolder.tvCircleName.setText(bean.getCommunityName());

        return convertView;
    }

    /**
     * Plain holder kept in the row's tag and filled once, when the row is inflated.
     */
    public class DetailCircleAttentionViewHolder {

        private NaImageView ivCircleLogo,ivCircleAttention;
        private TextView tvCircleName;

    }
}
