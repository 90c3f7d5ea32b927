// Stand-in for Tencent GDT's splash ad: there is no ad service in this build, so fetchAndShowIn
// shows nothing and reports onNoAD with an AdError, posted to the main thread.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener mListener;

    /**
     * Only the listener is kept here, while the SDK also uses fetchDelay as its fetch timeout.
     */
    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onNoAD(new AdError(-1, "no ad service in this build"));
            }
        });
    }
}
