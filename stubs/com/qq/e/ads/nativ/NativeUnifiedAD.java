// Stand-in for Tencent GDT's native ad loader: there is no ad service in this build, so every
// load reports onNoAD with an AdError, posted to the main thread, and never onADLoaded.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {

    /** Error code and message of the stand-in: no ad service here. */
    private static final int NO_AD_CODE = -1;
    private static final String NO_AD_MSG = "no ad service in this build";

    private final NativeADUnifiedListener mListener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        mListener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    /**
     * The count is ignored here, while the SDK requests up to that many ads and may hand several
     * to onADLoaded.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onNoAD(new AdError(NO_AD_CODE, NO_AD_MSG));
            }
        });
    }
}
