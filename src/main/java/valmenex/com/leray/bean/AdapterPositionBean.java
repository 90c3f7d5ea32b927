/*
 * Carries one list position together with the adapter that renders it and the list of display-type
 * entries behind it, plus an item offset and a refresh status. There is no logic here: callers
 * build it with the three-argument constructor or fill it through setters, and read the same
 * values back through getters.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;

import java.util.List;

public class AdapterPositionBean {
    /**
     * Values for the status field. A new instance starts as NORMAL, with itemOffset at 0.
     */
    public static final int ISFRESH = 0;
    public static final int NORMAL = 1;
    private int itemOffset = 0;
    private int status = NORMAL;
    private List<IndexDataBean.DisplaytypeBean> indexList;
    private BaseRecycleViewAdapter adapter;
    private int position;

    public AdapterPositionBean() {

    }

    /**
     * Leaves itemOffset at 0 and status at NORMAL. The list is stored by reference, so later
     * changes made through the caller's list show here too.
     */
    public AdapterPositionBean(BaseRecycleViewAdapter adapter, int position, List<IndexDataBean.DisplaytypeBean> indexList) {
        this.adapter = adapter;
        this.position = position;
        this.indexList = indexList;
    }

    public int getItemOffset() {
        return itemOffset;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<IndexDataBean.DisplaytypeBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<IndexDataBean.DisplaytypeBean> indexList) {
        this.indexList = indexList;
    }

    public BaseRecycleViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseRecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
