package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 复合布局
 * 采用单例模式
 */

public class MyLayoutCreateManager {

    private static MyLayoutCreateManager manager;
    /**
     * Static and overwritten by each I(...) call; the adapters below read this field rather than
     * their own context argument, so they use whichever context was passed last.
     */
    private static Context mContext ;
    private static Object lock = new Object();
    /**
     * Returns the one shared instance, creating it on first call; every call replaces the shared
     * static context with the one passed in, while holding lock.
     */
    public static MyLayoutCreateManager I(Context context){
        synchronized (lock){
            if (manager==null){
                manager = new MyLayoutCreateManager();
            }
            mContext = context;
            return manager;
        }
    }

    /*
    *专题item
    */
    public static BaseRecycleViewAdapter getCloumnAdapter(BaseActivity context, List<IndexDataBean.DisplaytypeBean> subjectDatas){

        // Each row shows only the first entry of item.getDisplayDatas(); rows whose list is null
        // or empty are left unbound.
        return new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(context,R.layout.expert_rvitem,subjectDatas) {
            @Override
            public void convert(BaseViewHolder helper, IndexDataBean.DisplaytypeBean item) {
               if (item.getDisplayDatas()==null||item.getDisplayDatas().size()<=0) return;
                DisplayDatas datas = item.getDisplayDatas().get(0);
                LRTextView textView = (LRTextView) helper.getView(R.id.tvspecial_itemName);
                MethodBean.setTextViewSize_24(textView);
                // Splitting on a space keeps only the first part, e.g. "2019-01-02 10:30" shows
                // "2019-01-02"; a pubtime with no space is shown whole.
                String[] parts = datas.getPubtime().split(" ");
                if (parts.length>0){
                    textView.setText(parts[0]);
                }else {
                    datas.getPubtime().split(datas.getPubtime());
                }

                //角标
                datas.setLeftTopTagHot((RotateTextView) helper.getView(R.id.tvLeftTop));

                //设置大图标题
                LRTextView title = (LRTextView) helper.getView(R.id.bigpic_title);
                // The item is stored before the click colour is read, so the title colour reflects
                // the cached model.
                CacheManager.saveIndexItemModel(datas);
                OperationManagementTools.changeClickColor(mContext,datas.isCLick(),title);

                MethodBean.setViewMarginWithRelative(false,title,0,0,0,26,0,26);
                MethodBean.setTextViewSize_32(title);
                title.setText(datas.getTitle());

                //大图
                LRImageView img = (LRImageView) helper.getView(R.id.ivBigImg);
                LRImgLoadUtil.loadByDisplayType(img,datas.getIconUrl(),10);
                LRImageView ivPlayImg = (LRImageView) helper.getView(R.id.play);
                MethodBean.setViewMarginWithRelative(true, ivPlayImg, StyleNumbers.getInstance().bigvideo_play_size92,StyleNumbers.getInstance().bigvideo_play_size92,0, 0, 0, 0);
                //播放按钮
                switch (datas.getAct()) {
                    case 8:
                        ivPlayImg.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ivPlayImg.setVisibility(View.GONE);
                        break;
                    default:
                        ivPlayImg.setVisibility(View.GONE);
                        break;
                }

                //封面小回放按钮
                ImageView reviewImg = (ImageView) helper.getView(R.id.review);
                MethodBean.setItemReView(reviewImg,datas.getAct());

                //评论数量
                LRTextView comment = (LRTextView) helper.getView(R.id.new_comment);
                MethodBean.setViewMarginWithRelative(false,comment,0,0,0,StyleNumbers.getInstance().index_20,StyleNumbers.getInstance().DP_5,StyleNumbers.getInstance().index_20);
                MethodBean.setTextViewSize_24(comment);
                // A zero comment count shows empty text rather than "0".
                comment.setText(datas.getCommentCount()!=0 ? datas.getCommentCount()+"" : "");

                // The image area is WIDTH-52 wide, which matches the 26 left and 26 right margins
                // set on mainlayout below.
                MethodBean.setViewMarginWithRelative(true, (RelativeLayout) helper.getView(R.id.rlImgLayout), WxApplication.WIDTH-52, StyleNumbers.getInstance().bigimage_height,0, 0, 0, 0);
                MethodBean.setViewMarginWithLinear(false,(RelativeLayout) helper.getView(R.id.mainlayout),0,0, 26, 0, 26, 0);

                LRTextView relpay = (LRTextView) helper.getView(R.id.tvReplay);
                MethodBean.setTextViewSize_26(relpay);
                relpay.setPadding(8,4,8,4);
                relpay.setVisibility(View.GONE);

            }
        };
    }

    //关注帖子item信息
    public static BaseRecycleViewAdapter<AllCircleDetailListBean> getAttentPostAdapter(Context context, List<AllCircleDetailListBean> circleIdList){
        return new BaseRecycleViewAdapter<AllCircleDetailListBean>(context, R.layout.attent_post_item, circleIdList) {
            @Override
            public void convert(BaseViewHolder helper, final AllCircleDetailListBean dataBean) {
                LRImgLoadUtil.loadRoundedCorners((LRImageView) helper.getView(R.id.ivPostIcon),dataBean.getCirclePic(), R.drawable.post_default,100,100,StyleNumbers.I().DP_6);
                LRTextView tvPostTitle = (LRTextView) helper.getView(R.id.tvPostTitle);
                MethodBean.setTextViewSize_26(tvPostTitle);
                tvPostTitle.setText(dataBean.getCircleName());
                LRTextView tvPostTlun = (LRTextView) helper.getView(R.id.tvPostTlun);
                MethodBean.setTextViewSize_20(tvPostTlun);
                // A circle id of "-1" always shows the new-topic label, even when a post count is
                // present.
                if (TextUtils.isEmpty(dataBean.getPostCount())||dataBean.getCircleId().equals("-1")){
                    tvPostTlun.setText("新话题");
                }else
                    tvPostTlun.setText("讨论 : " + dataBean.getPostCount());
                LRTextView tvPostAttent = (LRTextView) helper.getView(R.id.tvPostAttent);
                MethodBean.setTextViewSize_20(tvPostAttent);
                if (TextUtils.isEmpty(dataBean.getFollowCount())||dataBean.getCircleId().equals("-1")){
                    tvPostAttent.setText("");
                }else {
                    tvPostAttent.setText("关注 : " + dataBean.getFollowCount());
                }

                ImageView ivPostAttent = (ImageView) helper.getView(R.id.ivPostAttent);
                ivPostAttent.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.attention1_red));
                ivPostAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消了关注。
                        OperationManagementTools.userFarouriteAction(mContext, mDataList.get(helper.getAdapterPosition()).getCircleId(), 203, dataBean.getIsFlow()==1, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String flag) {
                                BroadCastUtils.sendRemoveHuati(mContext,mDataList.get(helper.getAdapterPosition()).getCircleId());
                            }
                            @Override
                            public void onFailed(String err) {
                                Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }
        };
    }
}
