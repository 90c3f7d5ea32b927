/*
 * Lists a user's published posts grouped by date. Each outer row holds one DisplaytypeBean group,
 * drawn as a nested vertical RecyclerView of its posts under a sticky header with the group date
 * and name. Each outer holder creates its inner adapter and backing list once, and initData only
 * refills that list. A tap on a post or its title goes to OperationManagementTools.jumpToView. A
 * long press asks for confirmation, calls delPost, and on success broadcasts the deleted content
 * id; this adapter does not remove the item itself.
 */
package valmenex.com.leray.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemLongClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.view.SpacesItemDecoration;

public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyPublishViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IndexDataBean.DisplaytypeBean> mList;
    /**
     * Shared size constants, captured once when the adapter is built.
     */
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Extra key under which the deleted post's content id travels in the broadcast sent after a
     * delete succeeds.
     */
    public static final String STR_DELPOST = "STR_DELPOST";


    public MyPublishAdapter(List<IndexDataBean.DisplaytypeBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public MyPublishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from index_information are not
        // applied.
        View inflate = View.inflate(mContext, R.layout.index_information, null);
        return new MyPublishViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyPublishViewHolder holder, int position) {
        if(holder!=null){
            holder.initData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //给RecyclerView增加分组
    //sticky设置分组
    @Override
    public long getHeaderId(int position) {
        // Rows with an empty group date all get header id 0, so consecutive such rows share one
        // header.
        if(TextUtils.isEmpty(mList.get(position).getGroupDate())){
            return 0;
        }
        // Other rows are grouped by the long parsed from the date string. Consecutive rows with
        // equal values share a header.
        return MethodBean.stringToLong(mList.get(position).getGroupDate(),2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts require view_header's root and rlXfHeader to be RelativeLayouts.
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        RelativeLayout rlGroup = (RelativeLayout)layout.findViewById(R.id.rlXfHeader);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlGroup, 0, style.detailpost_60);
        LRTextView tv_header = (LRTextView) layout.findViewById(R.id.tvGroupTitle);
        // The header shows the date, a space, and the group name of the row at this position. A
        // null name is shown by string concatenation as the text "null".
        tv_header.setText(mList.get(position).getGroupDate() + " " + mList.get(position).getGoupName());
    }

    class MyPublishViewHolder extends RecyclerView.ViewHolder{


        /**
         * Built once in initView and kept for the holder's life. Rebinding only swaps its data.
         */
        private BaseRecycleViewAdapter<DisplayDatas> mAdapter;
        /**
         * The click and long-press handlers index this list with the inner adapter's position. It
         * must therefore hold the same items, in the same order, as the inner adapter shows.
         */
        private List<DisplayDatas> listData = new ArrayList<DisplayDatas>();

        public MyPublishViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Called only from the constructor, so the spacing decoration is added once. Adding it on
         * each bind would stack another decoration every time.
         */
        private void initView() {
            RecyclerView index_rv = (RecyclerView) itemView.findViewById(R.id.index_rv_v);
            index_rv.addItemDecoration(new SpacesItemDecoration(mContext,1));
            MethodBean.setRvVerticalNoScroll(index_rv,itemView.getContext());
            (mAdapter = new BaseRecycleViewAdapter<DisplayDatas>(itemView.getContext(),R.layout.publish_item,listData) {
                @Override
                public void convert(final BaseViewHolder holder, final DisplayDatas displayDatas) {
                    MethodBean.setViewMarginWithRelative(true,(RelativeLayout)holder.getView(R.id.rlPushIconLayout), style.index_140,
                            style.index_140, style.index_comment_26,style.index_30,style.index_comment_26,style.index_30);
                    LRImageView push_icon_video = holder.getView(R.id.ivPushVideoIcon);
                    // Posts with act 8, 9 or 10 show the video marker. Other values hide it with
                    // GONE.
                    if (displayDatas.getAct() == 9 || displayDatas.getAct() == 10 || displayDatas.getAct() == 8) {
                        push_icon_video.setVisibility(View.VISIBLE);
                    } else {
                        push_icon_video.setVisibility(View.GONE);
                    }
                    MethodBean.setVideoPic(push_icon_video);
                    LRImageView push_icon = holder.getView(R.id.ivPushIcon);
                    push_icon.loadImageWithDefault(displayDatas.getIconUrl(), ConstantsBean.DEFAULTE_IMAGE);
                    final LRTextView push_title = holder.getView(R.id.tvPushTitle);
                    // A tap on the title opens the post the same way a row tap does, passing the
                    // inner adapter along.
                    push_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OperationManagementTools.jumpToView(mContext,displayDatas,mAdapter);
                        }
                    });
                    MethodBean.setTextViewSize_32(push_title);
                    // The title falls back from the post title to its content text, then to a
                    // fixed default line when both are empty.
                    if (!TextUtils.isEmpty(displayDatas.getTitle())) {
                        push_title.setText(displayDatas.getTitle());
                    } else if (!TextUtils.isEmpty(displayDatas.getContentTxt())) {
                        push_title.setText(displayDatas.getContentTxt());
                    } else {
                        push_title.setText("星辰运动，与您一起分享运动的乐趣！");
                    }
                    LRTextView tv_circle_title = holder.getView(R.id.tvCircleName);
                    tv_circle_title.setNoChanged(true);
                    tv_circle_title.setText(displayDatas.getSrcName());
                    ImageView yulequanxiagqing = holder.getView(R.id.yulequanxiangqing);
                    MethodBean.setViewMarginWithLinear(true,yulequanxiagqing, style.index_comment_25, style.index_comment_26, 0, 0, style.index_comment_26, 0);
                    // Hidden first on every bind. It is shown again only for reviewed posts with
                    // comments, so recycled rows do not keep it.
                    yulequanxiagqing.setVisibility(View.GONE);
                    LRTextView tv_comment_count = holder.getView(R.id.tvCommentNum);
                    // The size is reset to 18 before the review check may change it to 22, so a
                    // recycled row does not keep the larger label size.
                    MethodBean.setTextViewSize_18(tv_comment_count);
                    // A count of 0 clears the text instead of showing "0".
                    if(displayDatas.getCommentCount() != 0){
                        tv_comment_count.setText(displayDatas.getCommentCount() +"");
                    }else{
                        tv_comment_count.setText("");
                    }
                    // A non-null isVal equal to "true" keeps the comment count. Any other string
                    // replaces the count with the rejected label. Example: isVal "false" with 5
                    // comments shows the rejected label at size 22 and no icon.
                    if(displayDatas.getIsVal() != null) {
                        if (displayDatas.getIsVal().equals("true")) {
                            if (displayDatas.getCommentCount() != 0) {
                                // The icon appears only when a reviewed post has at least one
                                // comment.
                                yulequanxiagqing.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MethodBean.setTextViewSize_22(tv_comment_count);
                            tv_comment_count.setText("未通过");
                        }
                    }else {//待审核
                        // A null isVal replaces the count with the in-review label, whatever the
                        // comment count is.
                        MethodBean.setTextViewSize_22(tv_comment_count);
                        tv_comment_count.setText("审核中");
                    }

                }
            }).setOnItemLongClickListener(new MyItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, int position) {

                    // Returning true consumes the long press, so it does not also trigger the item
                    // click.
                    showConFirmDialog(listData.get(position));
                    return true;
                }
            });
            mAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from the inner adapter and indexes listData, which backs
                    // that adapter.
                    OperationManagementTools.jumpToView(mContext,listData.get(position),mAdapter);
                }
            });
            index_rv.setAdapter(mAdapter);
        }

        public void initData(IndexDataBean.DisplaytypeBean type){

            // A null or empty group empties listData, so a recycled holder drops the previous
            // group's posts.
            listData.clear();
            // A null or empty group adds nothing.
            if (type.getDisplayDatas() != null && type.getDisplayDatas().size() > 0) {
                listData.addAll(type.getDisplayDatas());
            }
            // Only the inner list is refreshed. The outer holder and its decoration stay as built.
            mAdapter.notifyDataSetChanged();
        }

        /**
         * 显示删除帖子的弹窗
         */
        private void showConFirmDialog(final DisplayDatas dataBean){
            // A new dialog is built for each long press. The right button confirms and the left
            // button cancels.
            final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
            dialog.setContent("确认删除吗？").setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                @Override
                public void OnClick(View v) {
                    // The dialog closes before the request is sent, so a second tap cannot repeat
                    // the delete from this dialog.
                    dialog.dismiss();
                    // The delete request identifies the post by its content id and publish time.
                    OperationManagementTools.delPost(mContext,dataBean.getContentid(),dataBean.getPubtime(), new ActionCallBack() {
                        @Override
                        public void onSuccess(String obj) {
                            Intent intent = new Intent();
                            intent.putExtra(STR_DELPOST, dataBean.getContentid());
                            // The cast requires the adapter's context to be an Activity. Any other
                            // Context would throw here when the delete succeeds.
                            BroadCastUtils.sendDelPost((Activity) mContext, intent);
                            // The toast shows the message string handed back on success.
                            Toast.makeText(mContext,obj,Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFailed(String error) {
                            // On failure only the error text is shown. Nothing is broadcast and
                            // the list is not changed.
                            Toast.makeText(mContext,error,Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }).setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
                @Override
                public void OnClick(View v) {
                    // Cancel just closes the dialog. No request is sent.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



}
