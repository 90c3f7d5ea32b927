/*
 * A plain ViewPager subclass that offers the constructor for use from code and the one used when
 * it is inflated from XML with attributes.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 比分页内嵌的ViewPager：滑到最后一页再向右滑时，ViewPager本身不再消费，交给外层的Tab ViewPager切换
 */
public class CustomRightSrcollViewPager extends ViewPager {

    public CustomRightSrcollViewPager(Context context) {
        super(context);
    }

    public CustomRightSrcollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
