/*
 * Binds one scheduled match (MatchBean) per row of a schedule list through the library's
 * BaseRecycleViewAdapter, which calls convert with a holder and its item. convert first applies
 * fixed text sizes and margins and fills the time, "home VS away" and the competition short name.
 * It then styles the row by status: 1 live, 2 not started, 3 ended, 4 exception data. For
 * not-started matches the status area becomes a reservation button that calls sendYuyue and
 * rebinds the row when that reports done.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

/**
 * 赛程
 */

public class MatchCalendarAdapter extends BaseRecycleViewAdapter<MatchBean> {


    /**
     * layoutId goes to the base adapter; convert looks up tv_time, tv_status, iv_status, tv_name,
     * tv_type and ll_status in it by id.
     */
    public MatchCalendarAdapter(Context context, int layoutId, List<MatchBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MatchBean item) {
        LRTextView tv_time = (LRTextView) holder.getView(R.id.tv_time);
        LRTextView tv_status = (LRTextView) holder.getView(R.id.tv_status);
        ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
        LRTextView tv_name = (LRTextView) holder.getView(R.id.tv_name);
        LRTextView tv_type = (LRTextView) holder.getView(R.id.tv_type);
        View ll_status = holder.getView(R.id.ll_status);

        // Text sizes and margins are reapplied on every bind rather than once per holder.
        MethodBean.setTextViewSize_26(tv_time);
        MethodBean.setTextViewSize_26(tv_name);
        MethodBean.setTextViewSize_24(tv_type);
        MethodBean.setTextViewSize_28(tv_status);

        MethodBean.setLayoutMargin(tv_time,StyleNumbers.getInstance().DP_15,0,0,0);
        MethodBean.setLayoutMargin(tv_name,StyleNumbers.getInstance().DP_30,StyleNumbers.getInstance().DP_10,StyleNumbers.getInstance().DP_5,StyleNumbers.getInstance().DP_5);
        MethodBean.setLayoutMargin(tv_type,StyleNumbers.getInstance().DP_30,0,StyleNumbers.getInstance().DP_5,StyleNumbers.getInstance().DP_10);
        MethodBean.setLayoutMargin(tv_status,StyleNumbers.getInstance().DP_5,0,StyleNumbers.getInstance().DP_15,0);
        MethodBean.setLayoutSize(iv_status,StyleNumbers.I().DP_13,StyleNumbers.I().DP_10);
        

        tv_time.setText(item.getBeginTimeNoDate());
        // A home team "X" and an away team "Y" give "X VS Y".
        tv_name.setText(item.getHome().getName() +" VS "+item.getAway().getName());
        tv_type.setText(item.getCompetetionShortName());

        // Reset on every bind, so rows outside status 2 cannot be clicked; setOnClickListener in
        // the status 2 branch makes the view clickable again.
        ll_status.setClickable(false); //不响应点击事件


        // A status outside 1 to 4 matches no case and leaves colors, status text and icon as the
        // holder last had them.
        final int status = item.getStatus();
        switch (status){
            case 1: //直播中
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_ff6633));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.text_ff6633));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_ff6633));
                tv_status.setText("直播中");
                // Live types 1 to 4 replace the "直播中" label set just above. Types 2 and 4 both
                // show the video icon and text, and any other type hides the icon but keeps "直播中".
                switch (item.getHaveLiveType()) { //直播类型
                    case 1:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.image_text6);
                        tv_status.setText("文字直播");
                        break;
                    case 2:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.live_type_video);
                        tv_status.setText("视频直播");
                        break;
                    case 3:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.live_anima);
                        tv_status.setText("动画直播");
                        break;
                    case 4:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.live_type_video);
                        tv_status.setText("视频直播");
                        break;
                    default:
                        iv_status.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            case 2: //未开始
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                // Made visible up front; the default branch below hides it again for unknown live
                // types.
                iv_status.setVisibility(View.VISIBLE);
                // The labels set in this switch are overwritten by the reservation text right
                // after it, so only the icon chosen here stays visible.
                switch (item.getHaveLiveType()) { //直播类型
                    case 1:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.live_type_tuwen);
                        tv_status.setText("文字直播");
                        break;
                    case 2:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.icon_video);
                        tv_status.setText("视频直播");
                        break;
                    case 3:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.icon_animlive);
                        tv_status.setText("动画直播");
                        break;
                    case 4:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.icon_video);
                        tv_status.setText("视频直播");
                        break;
                    default:
                        iv_status.setVisibility(View.INVISIBLE);
                        break;
                }
                // The label follows getIsFav alone: MatchBean.ATTENTION shows "已预约", any other
                // value shows "预约".
                if (item.getIsFav() == MatchBean.ATTENTION){
                    tv_status.setText("已预约");
                } else{
                    tv_status.setText("预约");
                }

                ll_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onDone rebinds the row at the holder's current layout position, so
                        // convert runs again and reads getIsFav afresh. onError leaves the row as
                        // it was.
                        item.sendYuyue(mContext, new MatchBean.YuYueListener() {
                            @Override
                            public void onDone() {
                                notifyItemChanged(holder.getLayoutPosition());
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                });

                break;
            case 3: //已结束
                // Ended rows hide the icon with GONE, so the status text takes its space.
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                iv_status.setVisibility(View.GONE);
                // When both flags equal 1, the row shows "完场" in color_999999. Otherwise the text
                // keeps color_50abff and names exactly the flags that are not 1: both give "集锦
                // 回放", only collection gives "集锦", only record gives "回放".
                if (item.getHasCollection() == 1 && item.getHasRecord() == 1){ //有集锦，有回放
                    tv_status.setText("完场");
                    tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else if (item.getHasCollection() != 1 && item.getHasRecord() != 1){ //没集锦，没回放
                    tv_status.setText("集锦 回放");
                } else if (item.getHasCollection() != 1){ //没集锦，有回放
                    tv_status.setText("集锦");
                } else if (item.getHasRecord() != 1){ //有集锦，没回放
                    tv_status.setText("回放");
                }
                break;
            case 4: //异常数据
                tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                iv_status.setVisibility(View.GONE);
                // The status text comes from the bean's exceptionDispaly(); the icon is hidden
                // with GONE.
                tv_status.setText(item.exceptionDispaly());
                break;
        }
    }
}
