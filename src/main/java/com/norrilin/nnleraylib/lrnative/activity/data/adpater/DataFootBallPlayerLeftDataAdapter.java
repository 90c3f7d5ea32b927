/*
 * Shows a vertical list of tab titles whose highlight follows each bean's click flag: flagged rows
 * get a white background, dark text and a visible side marker, while the others get a grey
 * background, lighter text and a hidden marker. A tap only forwards the bound bean and its
 * position to the DataPlayerLeftTab listener, and the adapter sets no flag itself, so the caller
 * has to update the flags and rebind. setDefaultPos queues one position to be flagged on the next
 * bind.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DataFootBallPlayerLeftDataAdapter extends RecyclerView.Adapter {


    private LRTextView currentItemshow;
    private LRTextView currentColorShow;
    private RelativeLayout currentMainLayout;
    private List<DataLeftTabBean> mList;
    private Context mContext;
    private DataPlayerLeftTab listener;//选择球员类型的选择监听

    /**
     * A position waiting to be flagged; -1 means none is pending.
     */
    private int delPos = -1;
    private DataLeftTabBean oldBean ;
    private StyleNumbers style = StyleNumbers.I();

    public DataFootBallPlayerLeftDataAdapter(List<DataLeftTabBean> list, Context context,DataPlayerLeftTab listener){
        this.mList=list;
        this.mContext=context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(mContext, R.layout.one_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder myholder= (ViewHolder) holder;
        // Applied on whichever row binds first. After setDefaultPos(2), binding row 0 sets
        // mList.get(2)'s flag and resets delPos to -1, so row 2 shows highlighted when it binds. A
        // row already on screen stays as it is until it is rebound.
        if (delPos!=-1) {
            oldBean = mList.get(delPos);
            oldBean.setClick(true);
            delPos = -1;
        }
        myholder.initData(mList.get(position));
    }

    public void setDefaultPos(int defaultPos){
        this.delPos = defaultPos;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private LRTextView itemshow;
        private LRTextView colorShow;
        private RelativeLayout mainLayout;
        private  DataLeftTabBean dataBean;

        /**
         * Colours are resolved from mContext once per holder when it is created and reused on
         * every bind.
         */
        private int isClick =  ContextCompat.getColor(mContext,R.color.white);//左侧点击
        private int notCLick =  ContextCompat.getColor(mContext,R.color.color_F2F2F2);; //默认
        private int isClickTv =  ContextCompat.getColor(mContext,R.color.text_111111);; //点击
        private int notClickTv =  ContextCompat.getColor(mContext,R.color.textColor_686868);; //默认
        public ViewHolder(View view) {
            super(view);
            mainLayout = (RelativeLayout) view.findViewById(R.id.rlLeftItem_hometeam);
            itemshow  = (LRTextView) view.findViewById(R.id.lvshow_item);

            MethodBean.setViewWidthAndHeightRelativeLayout(itemshow,style.data_style_136,style.data_style_84);
            colorShow = (LRTextView) view.findViewById(R.id.left_color);
            MethodBean.setViewWidthAndHeightRelativeLayout(colorShow,style.data_style_4,style.data_style_84);
            MethodBean.setTextViewSize_24(itemshow);
        }

        public void initData(DataLeftTabBean bean){
            this.dataBean =bean;
            // The listener reads dataBean, which is replaced on each bind, so a recycled holder
            // reports the bean it shows now.
            itemView.setOnClickListener(itemClickListener);
            if (bean.isClick()){
                mainLayout.setBackgroundColor(isClick);
                itemshow.setTextColor(isClickTv);
                colorShow.setVisibility(View.VISIBLE);
                // These adapter-wide fields record the views of the last flagged row bound and are
                // shared across all holders.
                currentColorShow = colorShow;
                currentItemshow = itemshow;
                currentMainLayout = mainLayout;
            }else {
                mainLayout.setBackgroundColor(notCLick);
                itemshow.setTextColor(notClickTv);
                colorShow.setVisibility(View.INVISIBLE);
            }
            itemshow.setText(bean.getTitle());
        }
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // During removal getAdapterPosition can be RecyclerView.NO_POSITION (-1), and
                    // it is passed on unchecked.
                    listener.onClick(dataBean,getAdapterPosition());
                }
            }
        };
    }

    public interface DataPlayerLeftTab{
        void onClick(DataLeftTabBean bean,int pos);
    }
}
