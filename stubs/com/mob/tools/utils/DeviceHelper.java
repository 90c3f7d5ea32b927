// Stand-in for MobTools' device helper: gives the running Application (as the process knows it).
package com.mob.tools.utils;

import android.app.Application;

public class DeviceHelper {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
