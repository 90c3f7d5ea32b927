/*
 * Plain LinearLayout subclass with only the inflation constructor, so it is created from layout
 * XML.
 */
package valmenex.com.leray.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One cell of the gift grid (R.id.gift_item in the gift item layout).
 */
public class GiftItemView extends LinearLayout {

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
