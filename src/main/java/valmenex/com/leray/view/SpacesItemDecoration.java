/*
 * Adds a fixed gap under each RecyclerView item; the gap is given in dp and converted to pixels
 * once.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.bean.util.MethodBean;

/**
 * 列表条目之间的间距（dp），加在每个条目下方
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(Context context, int spaceDp) {
        // The conversion happens only here, using the context passed in.
        this.space = MethodBean.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item also gets the gap and nothing appears above the
        // first.
        outRect.bottom = space;
    }
}
