/*
 * Pairs two list adapters with an int type and a JSON string so they can be handed on as one
 * object, with accessors only and no checks.
 */
package valmenex.com.leray.bean;

import android.support.v7.widget.RecyclerView;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;

/**
 * 一级二级fragment临时保存数据
 */
public class DataAdapterBean extends BaseBean{
    /**
     * Neither adapter is set at construction; both stay null until their setters run.
     */
    private BaseRecycleViewAdapter fristAdapter;
    private BaseRecycleViewAdapter secondAdapter;
    private int type;
    private String secondJson;


    /**
     * Returns the first adapter through the wider RecyclerView.Adapter type, so callers must cast
     * to reach BaseRecycleViewAdapter members.
     */
    public RecyclerView.Adapter getFristAdapter() {
        return fristAdapter;
    }

    public void setFristAdapter(BaseRecycleViewAdapter fristAdapter) {
        this.fristAdapter = fristAdapter;
    }


    public BaseRecycleViewAdapter getSecondAdapter() {
        return secondAdapter;
    }

    public void setSecondAdapter(BaseRecycleViewAdapter secondAdapter) {
        this.secondAdapter = secondAdapter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSecondJson(String secondJson) {
        this.secondJson = secondJson;
    }

}
