// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    /**
     * Starts a guide shown over the activity's window.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
