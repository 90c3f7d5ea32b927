/*
 * The base for sticky-header RecyclerView adapters built on BaseRecycleViewAdapter. It holds a
 * public list of group ranges and a map from positions to groups, both for subclasses to fill and
 * read. It declares no header methods itself, so concrete subclasses must supply them.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;

public abstract class BaseHeaderRcyclerviewAdapter<T> extends BaseRecycleViewAdapter<T> implements StickyRecyclerHeadersAdapter {
    public BaseHeaderRcyclerviewAdapter(Context context, int res, List datas) {
        super(context, res, datas);
    }

    /**
     * Public, so callers can fill it directly; nothing in this class populates it.
     */
    public List<GroupIdParse> mGroupIdParse = new ArrayList<>();

    /**
     * A LinkedHashMap keeps keys in the order they were first put, which is useful for iterating
     * cached positions in insertion order.
     */
    public HashMap<Integer, GroupIdParse> groupMaps = new LinkedHashMap<>();

    public static class GroupIdParse {
        /**
         * Stays -1 until the group is given an order index, so -1 marks a group that has not been
         * assigned one.
         */
        public int groupPos = -1;
        public int startPos = 0;
        public int endPos = 0;
        public String goupName;
        public String groupDate;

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
