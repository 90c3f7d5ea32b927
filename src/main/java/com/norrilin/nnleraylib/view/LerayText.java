/*
 * Frame that inflates lr_richtext and forwards link clickability, movement method and text to the
 * LRTextView inside it, ignoring each call if that view was not found.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrilin.nnleraylib.R;

public class LerayText extends FrameLayout {
    private View mView;
    private LRTextView mText;

    public LerayText(Context context) {
        super(context);
        initMyLayout(context);
    }

    public LerayText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMyLayout(context);
    }

    public LerayText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMyLayout(context);
    }

    private void initMyLayout(Context context){
        mView = View.inflate(context, R.layout.lr_richtext, null);
        mText = (LRTextView) mView.findViewById(R.id.lr_richtext);
        // Both the inner view and this frame get match_parent (-1) sizes when they have no layout
        // params yet.
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        if (lp==null)lp = new ViewGroup.LayoutParams(-1,-1);
        mView.setLayoutParams(lp);

        lp = getLayoutParams();
        if (lp==null)lp = new ViewGroup.LayoutParams(-1,-1);
        setLayoutParams(lp);

        addView(mView);
    }


    public void setLinksClickable(boolean whether) {
        if (mText!=null)
            mText.setLinksClickable(whether);
    }

    public void setMovementMethod(MovementMethod movement) {
        if (mText!=null)
            mText.setMovementMethod(movement);
    }

    /**
     * A SpannableString binds to TextView.setText(CharSequence), not LRTextView.setText(String),
     * so the spans are shown as given with no topic, mention or emoji processing.
     */
    public void setText(SpannableString cs) {
        if (mText!=null)
            mText.setText(cs);
    }

}
