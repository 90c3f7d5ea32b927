/*
 * Checks with full-string regular expressions whether text is a signed integer or decimal, and
 * normalises decimal text through BigDecimal.
 */
package com.norrilin.nnleraylib.utlis;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 数字字符串判断与格式化
 */
public class NumberUtils {

    //是否为整数
    public static boolean isNumeric(String str) {
        // The whole string must match, so a plus sign, surrounding spaces or an empty string fail.
        return str != null && Pattern.matches("-?\\d+", str);
    }

    //是否为小数
    public static boolean isNumericFloat(String str) {
        return str != null && Pattern.matches("-?\\d+\\.\\d+", str);
    }

    //去掉小数末尾的0，如"2.50"显示"2.5"、"3.00"显示"3"；不是数字时原样返回
    public static String formatBigNum(String num) {
        // Any parse failure, null included, returns the input unchanged; toPlainString keeps "100"
        // as "100" instead of the 1E+2 form that stripTrailingZeros gives.
        try {
            return new BigDecimal(num).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return num;
        }
    }
}
