/*
 * Binds a block of user entries in one of two layouts, chosen by the inherited isIndex flag. In
 * index mode it shows a header with a link to SpecialListActivity and a horizontal row of
 * fixed-width cards. Each card shows an avatar, name and introduction, plus a follow button that
 * flips the user's isFlow after a successful request. Tapping a card opens column detail for that
 * user id. Otherwise entries go to IndexPersonAdapter in a four-column grid, with an extra isMore
 * placeholder appended when type is 1.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexPersonAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class PersonUserViewHolder extends LeRayViewHolder {

    private RecyclerView rvPerson;
    private RelativeLayout rlPerson;
    public PersonUserViewHolder(View itemView) {
        super(itemView);
        // The header starts hidden at height index_102; only the index branch makes it visible.
        rlPerson=itemView.findViewById(R.id.rlSpecialLayout);
        MethodBean.setLayoutSize(rlPerson,0,style.index_102);
        rlPerson.setVisibility(View.GONE);
        rvPerson=itemView.findViewById(R.id.answer_recycler);
        rvPerson.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        itemView.findViewById(R.id.llPersonLayout).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        itemView.findViewById(R.id.line).setVisibility(View.VISIBLE);
    }
    /**
     * type and title matter only in the non-index branch.
     */
    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displaytypeBean, int type, String title) {
        // isIndex is read at each bind, so its value at that moment picks the layout.
        if(isIndex){
            rlPerson.setVisibility(View.VISIBLE);
            LRTextView tvItemType=itemView.findViewById(R.id.tvItemType);
            MethodBean.setTextViewSize_32(tvItemType);
            tvItemType.setText("热门专栏");
            TextView tvNovip=itemView.findViewById(R.id.moveText);
            MethodBean.setTextViewSize_24(tvNovip);
            LRImageView ivMore=itemView.findViewById(R.id.more_img);
            ivMore.setImageResource(R.drawable.chakangengduo);
            MethodBean.setLayoutSize(ivMore,style.DP_12,style.DP_12);
            MethodBean.setLayoutMargin(ivMore,style.DP_1,0,style.DP_17,0);
            ImageView ivArrow=itemView.findViewById(R.id.answer_pic);
            ivArrow.setVisibility(View.GONE);
            View moveLayout=itemView.findViewById(R.id.moveLayout);
            moveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialListActivity.lauch(mContext);
                }
            });
            rvPerson.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));

            MethodBean.setViewMarginWithLinear(false,rvPerson,0,0,0,0,0,style.getRealSize(36));

            // The horizontal layout manager is set before the adapter is attached.
            MethodBean.setRvHorizontal(rvPerson,mContext);
            // Card width is the screen width minus the 13 start margin, two 8 gaps and a 20
            // allowance, divided by three, so three cards fit. If those units were 39, 24 and 60
            // pixels, a 1080 width gives (1080-39-48-60)/3 = 311.
            int itemWidth=(WxApplication.WIDTH-style.DP_13-style.DP_8*2-style.DP_20)/3;
            // convert runs for every card as it is bound and reuses the captured itemWidth.
            BaseRecycleViewAdapter<DisplayDatas> adapter=new BaseRecycleViewAdapter<DisplayDatas>(mContext,R.layout.item_index_yuliao_expert,displaytypeBean.getDisplayDatas()) {
                @Override
                public void convert(BaseViewHolder holder, DisplayDatas item) {
                    holder.getView(R.id.rootView).setBackgroundResource(R.drawable.bg_f2f2f2_radius);
                    LRTextView tvLianhong=holder.getView(R.id.tv_lianhong);
                    LRTextView tvName=holder.getView(R.id.tv_name);
                    LRTextView tvDes=holder.getView(R.id.tv_des);
                    // The introduction is limited to two centered lines.
                    tvDes.setMaxLines(2);
                    tvDes.setGravity(Gravity.CENTER);
                    LRImageView ivHead=holder.getView(R.id.iv_head);
                    ImageView btn=holder.getView(R.id.btn);
                    MethodBean.setLayoutSize(ivHead,style.DP_48,style.DP_48);
                    MethodBean.setLayoutMargin(ivHead,0,style.DP_10,0,style.DP_5);
                    tvLianhong.setPadding(style.DP_4,style.DP_1,style.DP_4,style.DP_1);
                    // The tv_lianhong label is styled but always hidden.
                    tvLianhong.setVisibility(View.GONE);

                    MethodBean.setTextViewSize_20(tvLianhong);
                    MethodBean.setTextViewSize_24(tvName);
                    MethodBean.setTextViewSize_20(tvDes);
                    MethodBean.setLayoutMargin(tvDes,style.DP_4,style.DP_7,style.DP_4,style.DP_7);
                    MethodBean.setLayoutSize(btn,style.DP_58,style.DP_28);
                    MethodBean.setLayoutMargin(btn,0,0,0,style.DP_5);
                    // An entry without a user clears the name, text and photo, and its button
                    // follows nobody.
                    final UserBean user=item.getUser();
                    if (user!=null){
                    tvName.setText(user.getNickName());
                    tvDes.setText(user.getIntroduce());
                    String imgUrl=LRImgLoadUtil.getRealLoadUrl(user.getHeadImageUrl(),100,100);
                    LRImgLoadUtil.loadCircleCrop(ivHead,imgUrl,R.drawable.default_head,style.DP_45,style.DP_45);
                    // An isFlow of 1 shows the subscription image; any other value shows the
                    // unsubscription one.
                    if (user.getIsFlow()==1){
                        btn.setImageResource(R.drawable.subscription);
                    }else {
                        btn.setImageResource(R.drawable.unsubscription);
                    }
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request passes 11 and whether isFlow is 1. The captured UserBean
                            // is the entry's own object, so the toggle below changes that entry.
                            OperationManagementTools.userFarouriteAction(mContext, user.getUserId(), 11,
                                    user.getIsFlow()==1, "", new ActionCallBack() {
                                        @Override
                                        public void onSuccess(String jsonData) {
                                            // On success isFlow flips between 1 and 0 locally and
                                            // every card is redrawn without refetching. A failure
                                            // leaves the state and the icon unchanged.
                                            if (user.getIsFlow()==1) {
                                                user.setIsFlow(0);
                                            } else {
                                                user.setIsFlow(1);
                                            }
                                            notifyDataSetChanged();
                                        }
                                        @Override
                                        public void onFailed(String msgStr) {

                                        }
                                    });
                        }
                    });
                    }else {
                        tvName.setText("");
                        tvDes.setText("");
                        ivHead.setImageDrawable(null);
                        btn.setOnClickListener(null);
                    }
                    View rootView=holder.getView(R.id.rootView);
                    MethodBean.setLayoutSize(rootView,itemWidth,style.DP_152);
                    // The first card gets a 13 start and 8 end margin, the last a 13 end margin,
                    // and the others an 8 end margin. A single card is at position 0, so it takes
                    // the first case.
                    if(holder.getLayoutPosition()==0){
                        MethodBean.setLayoutMargin(rootView,style.DP_13,0,style.DP_8,0);
                    }else if(holder.getLayoutPosition()==displaytypeBean.getDisplayDatas().size()-1){
                        MethodBean.setLayoutMargin(rootView,0,0,style.DP_13,0);
                    }else {
                        MethodBean.setLayoutMargin(rootView,0,0,style.DP_8,0);
                    }
                }
            };
            adapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // A tap is ignored unless the entry has a user with a non-empty id.
                    if(displaytypeBean.getDisplayDatas().get(position).getUser()!=null
                            &&!TextUtils.isEmpty(displaytypeBean.getDisplayDatas().get(position).getUser().getUserId())){
                        OperationManagementTools.skipColumnDetailAcitvity(
                                mContext,displaytypeBean.getDisplayDatas().get(position).getUser().getUserId());
                    }
                }
            });
            rvPerson.setAdapter(adapter);
        } else {
            // The non-index branch uses a four-column grid with 13 side margins and a 26 bottom
            // margin.
            MethodBean.setRvGridLayout(rvPerson,mContext,4);
            MethodBean.setViewMarginWithLinear(false,rvPerson,0,0,style.DP_13,0,style.DP_13,style.DP_26);

            // The entries are copied so that appending the "more" cell leaves the source list
            // untouched.
            List<DisplayDatas> list =new ArrayList<>();
            // A null or empty list sets no adapter, so the RecyclerView keeps any adapter from an
            // earlier bind.
            if(displaytypeBean.getDisplayDatas()!=null&&displaytypeBean.getDisplayDatas().size()>0){
                list.clear();
                list.addAll(displaytypeBean.getDisplayDatas());
                // Type 1 appends a last cell whose user has isMore set, so 7 entries become 8
                // cells.
                if(type==1){
                    DisplayDatas itemDatas=new DisplayDatas();
                    UserBean user=new UserBean();
                    user.isMore=true;
                    itemDatas.setUser(user);
                    list.add(itemDatas);
                }

                IndexPersonAdapter userAdapter=new IndexPersonAdapter(mContext,list,type,title);
                rvPerson.setAdapter(userAdapter);
            }
        }
    }
}
