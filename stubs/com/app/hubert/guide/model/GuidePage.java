// Stand-in for NewbieGuide (com.app.hubert.guide.model.GuidePage).
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

/**
 * One page of a guide: its layout, the ids in it that lead to the next page, whether a touch
 * anywhere does so too, and the listener told when the layout is inflated.
 */
public class GuidePage {
    private int mLayoutRes;
    private int[] mClickToDismissIds = new int[0];
    private boolean mEverywhereCancelable;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayoutRes = resId;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        mEverywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }
}
