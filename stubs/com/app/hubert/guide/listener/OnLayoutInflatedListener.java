// Stand-in for NewbieGuide (com.app.hubert.guide.listener.OnLayoutInflatedListener).
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/**
 * Called with a guide page's inflated layout, before it is shown.
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
