// Stand-in for ParallaxBackLayout's helper: an activity-lifecycle callback that keeps one
// ParallaxBackLayout per @ParallaxBack activity (not attached to its window) until the activity is
// destroyed.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {

    private static ParallaxHelper sInstance;

    private final WeakHashMap<Activity, ParallaxBackLayout> mLayouts = new WeakHashMap<>();

    public static synchronized ParallaxHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ParallaxHelper();
        }
        return sInstance;
    }

    public static ParallaxBackLayout getParallaxBackLayout(Activity activity) {
        ParallaxHelper helper = getInstance();
        ParallaxBackLayout layout = helper.mLayouts.get(activity);
        if (layout == null) {
            layout = new ParallaxBackLayout(activity);
            helper.mLayouts.put(activity, layout);
        }
        return layout;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass().isAnnotationPresent(ParallaxBack.class)) {
            getParallaxBackLayout(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mLayouts.remove(activity);
    }
}
