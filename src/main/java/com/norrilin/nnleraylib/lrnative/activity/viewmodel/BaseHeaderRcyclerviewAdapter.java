/*
 * Abstract base for list adapters that also supply sticky section headers through
 * StickyRecyclerHeadersAdapter. It adds shared storage for group descriptions, which subclasses
 * fill and read, and leaves the header methods to subclasses.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;

import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseHeaderRcyclerviewAdapter<T> extends BaseRecycleViewAdapter<T> implements StickyRecyclerHeadersAdapter {


    /**
     * 标签型RecycleView  ， 标签解析
     */
    public List<GroupIdParse> mGroupIdParse = new ArrayList<>();
    /**
     * A LinkedHashMap returns groups in insertion order when iterated, even though the field is
     * typed as HashMap.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();


    public BaseHeaderRcyclerviewAdapter(Context context, int resId, List data) {
        super(context, resId, data);
    }


    /**
     * 标签类，用户解析数据源 ,分组标签
     **/
    public static class GroupIdParse {
        /**
         * Starts at -1, outside any valid adapter position, until a subclass assigns it; startPos
         * and endPos default to 0.
         */
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
        public String goupName, groupDate;

        @Override
        public String toString() {
            return "GroupIdParse{" +
                    "groupPos=" + groupPos +
                    ", startPos=" + startPos +
                    ", endPos=" + endPos +
                    ", goupName='" + goupName + '\'' +
                    ", groupDate='" + groupDate + '\'' +
                    '}';
        }
    }





}
