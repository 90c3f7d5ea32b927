// Stand-in for MobTools' string helper: reads a string resource of the running Application.
package com.mob.tools.utils;

public class Strings {

    public static String getString(int resId) {
        return DeviceHelper.getApplication().getString(resId);
    }
}
