/*
 * Static helpers for display text and generated backgrounds. The avatar helpers shorten a name to
 * at most two characters, hash that prefix, and use the hash to pick one of the parallel avatar
 * drawable arrays, so a given name always maps to the same slot. The drawable builders parse color
 * strings into GradientDrawable fills and strokes. getShortNum trims decimal strings and
 * getShortName shortens names. getDurationText formats milliseconds using one static builder that
 * is cleared at the start of each call.
 */
package com.norrilin.nnleraylib.utlis;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.norrilin.nnleraylib.R;

public class StringUtil {

    private static final String TAG = "StringUtil";
    private static StringBuilder sStringBuilder = new StringBuilder();
    /**
     * Only the length of this array is read, as the modulus for the avatar index, so the two
     * drawable arrays below must have at least as many entries in matching order.
     */
    private static String[] headColorList = new String[]{ "17c295", "b38979", "f2725e", "f7b55e","4da9eb", "5f70a7", "568aad" };
    private static int[] headResList = new int[]{R.drawable.bg_usericon_17c295, R.drawable.bg_usericon_b38979, R.drawable.bg_usericon_f2725e, R.drawable.bg_usericon_f7b55e, R.drawable.bg_usericon_4da9eb, R.drawable.bg_usericon_5f70a7, R.drawable.bg_usericon_568aad};
    private static int[] headResRoundList = new int[]{R.drawable.bg_usericon_round_17c295, R.drawable.bg_usericon_round_b38979, R.drawable.bg_usericon_round_f2725e, R.drawable.bg_usericon_round_f7b55e, R.drawable.bg_usericon_round_4da9eb, R.drawable.bg_usericon_round_5f70a7, R.drawable.bg_usericon_round_568aad};

    /**
     * description：获取用户名称（头像）
     */
    public static String getHeadText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Takes the first two characters, or the whole string when it is shorter, so "Ada" gives
        // "Ad" and "A" gives "A".
        return name.substring(0, name.length() < 2 ? name.length() : 2);
    }

    /**
     * description：根据用户名称获取背景头像
     */
    public static int getHeadBgResId(String name) {
        String headName = getHeadText(name);
        // String.hashCode can be negative, which makes the remainder negative, so abs keeps the
        // index in 0 to 6. An empty or null name hashes "" to 0 and picks slot 0.
        int i = Math.abs(headName.hashCode() % headColorList.length);
        return headResList[i];
    }

    public static int getHeadBgColor(String name) {
        String headName = getHeadText(name);
        int i = Math.abs(headName.hashCode() % headColorList.length);
        // Uses the same index formula as getHeadBgResId, so a name gets the same slot here, taken
        // from the round drawable list; the result is a drawable resource id.
        return headResRoundList[i];
    }



    /**
     * description：创建一个圆形Drawable
     *
     * @param color       填充色
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     */
    public static Drawable getOvalDrawable(String color, int strokeWidth, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // The stroke color is parsed only when a width is given, so strokeColor is not read when
        // strokeWidth is 0. Color.parseColor throws IllegalArgumentException on an unrecognized
        // color string.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(color));
        return drawable;

    }

    /**
     * description：创建一个radius为corne的Drawable
     *
     * @param color       填充色
     * @param radius       半径
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     */
    public static Drawable getRoundRectDrawable(String color, int radius, int strokeWidth, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // One radius is applied to all four corners.
        drawable.setCornerRadius(radius);
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        }
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    public static String getShortNum(String num){

        // Null, "0.00", "0.0" and any string starting with "." all collapse to "0".
        if(num==null||"0.00".equals(num)||"0.0".equals(num)||num.startsWith(".")){
            return "0";
        }
        // Trailing zeros are stripped only while a dot is present, so "100" is kept but "12.500"
        // becomes "12.5" and "3.00" becomes "3.", which the next check turns into "3".
        while(num.contains(".")&&num.endsWith("0")){
            num=num.substring(0,num.length()-1);
        }
        if(num.endsWith(".")){
            num=num.substring(0,num.length()-1);
        }
        return num;
    }

    public static String getShortName(String name){

        if(name==null){
            return "";
        }
        // Names longer than six characters keep their first six plus "...", so "abcdefgh" gives
        // "abcdef...".
        if(name.length()>6){
            return name.substring(0,6)+"...";
        }
        return name;
    }


    public static String getDurationText(long duration) {
        // The duration is in milliseconds; 3725000 gives hour 1, min 2, sec 5, which formats as
        // "01:02:05".
        int hour = (int) (duration / (1000 * 60 * 60));
        int min = (int) ((duration % (1000 * 60 * 60)) / (1000 * 60));
        int sec = (int) ((duration % (1000 * 60)) / 1000);
        sStringBuilder.delete(0, sStringBuilder.length());
        // Hours are printed only when nonzero, so 65000 gives "01:05". A value of 100 hours or
        // more is printed with every digit.
        if (hour > 0) {
            if (hour < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(hour));
            sStringBuilder.append(":");
        }
        if (min > 0) {
            if (min < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(min));
            sStringBuilder.append(":");
        } else {
            sStringBuilder.append("00:");
        }
        if (sec > 0) {
            if (sec < 10) {
                sStringBuilder.append("0");
            }
            sStringBuilder.append(String.valueOf(sec));
        } else {
            sStringBuilder.append("00");
        }
        return sStringBuilder.toString();
    }


}
