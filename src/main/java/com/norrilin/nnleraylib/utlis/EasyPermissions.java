/*
 * Wraps Android runtime permission checks and requests for an Activity. hasPermissions checks each
 * permission with ContextCompat. requestPermissions either asks the system directly or first shows
 * a rationale dialog. onRequestPermissionsResult splits the system's answer into granted and
 * denied lists for a receiver that implements PermissionCallbacks. After a denial,
 * checkDeniedPermissionsNeverAskAgain can send the user to the app's settings screen when a
 * permission can no longer be requested, and the request code passes through unchanged so
 * callbacks can tell requests apart.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限:检查、申请(需要时先说明理由)、把系统结果分成授予和拒绝回调,
 * 以及被"不再询问"拒绝后引导到应用设置页
 */
public class EasyPermissions {

    /**
     * Implemented by the Activity or other receiver. Both callers check instanceof first, so a
     * receiver that does not implement it gets no callbacks.
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        /**
         * Called only when at least one permission was granted and none was denied, and always
         * after onPermissionsGranted.
         */
        void onPermissionsAllGranted();

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // A null or empty list counts as granted; a single missing permission makes the result
        // false.
        if (perms == null) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 有权限之前被拒绝过时,先弹出rationale说明,确定后再向系统申请
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        boolean shouldShowRationale = false;
        // The rationale is shown if any one permission needs it.
        // shouldShowRequestPermissionRationale is true after an earlier denial that was not marked
        // 'don't ask again'.
        for (String perm : perms) {
            shouldShowRationale = shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (shouldShowRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling reports every requested permission as denied without
                            // asking the system, and does so only when the activity implements
                            // PermissionCallbacks.
                            if (activity instanceof PermissionCallbacks) {
                                List<String> denied = new ArrayList<>();
                                for (String perm : perms) {
                                    denied.add(perm);
                                }
                                ((PermissionCallbacks) activity).onPermissionsDenied(requestCode, denied);
                            }
                        }
                    }).create().show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        if (!(receiver instanceof PermissionCallbacks)) {
            return;
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is read by the same index as permissions. For example, [CAMERA, STORAGE]
        // with [GRANTED, DENIED] gives granted [CAMERA] and denied [STORAGE], so
        // onPermissionsAllGranted is not called.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The callbacks fire in this order: granted, then denied, then all-granted.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            callbacks.onPermissionsAllGranted();
        }
    }

    /**
     * 有权限被"不再询问"拒绝时弹窗,确定后打开应用的设置页;返回是否弹了窗
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale, int positiveButton,
                                                              int negativeButton, DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        if (deniedPerms == null) {
            return false;
        }
        for (String perm : deniedPerms) {
            // For a permission that was just denied, a false rationale flag means the system will
            // no longer show its request dialog, so only the settings screen can grant it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI for this app opens its own details page in system
                                // settings.
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .create().show();
                // Only one dialog is shown, for the first such permission, and true tells the
                // caller that it appeared.
                return true;
            }
        }
        return false;
    }
}
