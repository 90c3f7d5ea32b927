/*
 * Abstract base holder whose overloaded initData and initDatas methods and the release and
 * releasePlayer hooks all do nothing here, so each subclass overrides only the forms its adapter
 * calls, and a call to any other form is silently ignored. The context is taken from the item view
 * and the shared style sizes from StyleNumbers.I() when the holder is built.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.List;

public abstract class LeRayViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public fields left at their defaults here, 0 and false, for adapters or subclasses to set.
     */
    public int displayType;
    public boolean isIndex;
    public Context mContext;
    public StyleNumbers style = StyleNumbers.I();
    public LeRayViewHolder(View itemView) {
        super(itemView);
        mContext= itemView.getContext();
    }
public void  release(){}
public void  releasePlayer(){}
    public void initDatas(List<DisplayDatas> list) {
    }

    public void initData(IndexDataBean.DisplaytypeBean bean) {
    }

    public void initData(IndexDataBean.DisplaytypeBean bean, int selectDisplay) {
    }
    public void initData(IndexDataBean.DisplaytypeBean bean, int selectDisplay, String isClick) {
    }

    public void initDatas(IndexDataBean.DisplaytypeBean bean, int moduleId, HeadlinesAdapter.ExpertYuliaoCallBack callBack) {
    }



    public void initDatas(IndexDataBean.DisplaytypeBean dataBean, boolean isCanloop, boolean isShowLeft) {
    }

    public void initDatas(DisplayDatas bean, LeRayIndexAdapter adapter) {
    }

    public void initDatas(DisplayDatas bean, int position, LeRayIndexAdapter adapter) {
    }

    public void initDatas(DisplayDatas bean, int moduleId, int postion, String itemText, LeRayIndexAdapter adapter) {
    }

    public void initData(DisplayDatas bean) {

    }
}
