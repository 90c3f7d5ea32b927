/*
 * Holds a helper that broadcasts a pop action intent carrying message fields, and a reflective
 * reader of a field's value.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public class LerayUriUtils {

    /**
     * 发送弹窗消息广播
     */
    public static void toastInfoMessage(Context context, LayoutInflater mInflater, String title, String msg, String ivPic, String publishTime, String id, int mDataType) {
        // The extras use the short keys id, t, p, dt and i, which a receiver for the pop action
        // must read back under the same keys.
        Intent intent = new Intent("pop");
        intent.putExtra("id", id);
        intent.putExtra("t", title);
        intent.putExtra("p", publishTime);
        intent.putExtra("dt", mDataType);
        intent.putExtra("i", ivPic);
        context.sendBroadcast(intent);
    }

    /**
     * Looks the field up on the object's runtime class only, so a field declared in a superclass
     * is not found and NoSuchFieldException is thrown.
     */
    private static Object getField(Object targetObj, String filedName) throws NoSuchFieldException, IllegalAccessException {
        Field field = targetObj.getClass().getDeclaredField(filedName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(targetObj);
        }
        return null;
    }

}
