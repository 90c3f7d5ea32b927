/*
 * Gives device identifiers: fresh random UUID strings, the telephony device id and the secure
 * Android ID.
 */
package valmenex.com.leray.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备标识，调用方只保存加了随机前缀的MD5值
 */
public class DeviceUtils {

    /**
     * 本机唯一码，首次生成后由调用方保存
     */
    public static String getOnlyCode() {
        // A new random value on every call, 32 hex characters without dashes, so it stays stable
        // only if the caller keeps the first one.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 随机前缀，使保存的设备标识无法还原
     */
    public static String getRandom() {
        return UUID.randomUUID().toString();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the result is an empty string.
        return tm == null ? "" : tm.getDeviceId();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
