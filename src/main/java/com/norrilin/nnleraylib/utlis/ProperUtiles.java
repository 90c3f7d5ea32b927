/*
 * Reduces a component property that may arrive as a List, an array or a single value to its first
 * element as text, and from that text to an int.
 */
package com.norrilin.nnleraylib.utlis;

import java.util.List;

/**
 * 把weex组件属性值(可能是数组)转成字符串或数字
 */
public class ProperUtiles {

    /**
     * 数组或列表取第一个元素;为空时返回null
     */
    public static String parseArrToStr(Object value) {
        if (value instanceof List) {
            // A null first element also ends as null; any other object becomes text through
            // String.valueOf.
            value = ((List) value).isEmpty() ? null : ((List) value).get(0);
        } else if (value instanceof Object[]) {
            value = ((Object[]) value).length == 0 ? null : ((Object[]) value)[0];
        }
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 解析不出数字时返回defaultValue
     */
    public static int parseArrToInt(Object value, int defaultValue) {
        String str = parseArrToStr(value);
        if (str == null) {
            return defaultValue;
        }
        try {
            // Parsing as a double accepts fractional text and truncates it, so "12.9" gives 12;
            // whitespace around the text is trimmed first.
            return (int) Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
