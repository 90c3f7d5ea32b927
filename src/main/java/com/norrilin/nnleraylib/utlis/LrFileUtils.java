/*
 * Helpers for telling an image format from a file's leading bytes: bytesToHexString renders bytes
 * as two-digit hex text, and checkType maps a hex prefix to an extension, giving an empty string
 * when nothing matches.
 */
package com.norrilin.nnleraylib.utlis;

/**
 * 根据文件头判断图片类型
 */
public class LrFileUtils {

    /**
     * 字节数组转成大写前的16进制字符串,如 {0xFF,0xD8,0xFF} -> "ffd8ff"
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder builder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return "";
        }
        for (byte b : src) {
            // Masking with 0xFF stops a negative byte such as (byte)0xD8 sign-extending to
            // ffffffd8, giving d8; a value below 16, e.g. 0x0A, gives "a" and gets a leading 0.
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                builder.append(0);
            }
            builder.append(hv);
        }
        return builder.toString();
    }

    /**
     * 由文件头(大写16进制)得到后缀名,不认识的返回空串
     */
    public static String checkType(String fileHeaderHex) {
        if (fileHeaderHex == null) {
            return "";
        }
        // Prefixes are matched case-sensitively, in order, and the first hit wins.
        if (fileHeaderHex.startsWith("FFD8FF")) {
            return ".jpg";
        } else if (fileHeaderHex.startsWith("89504E")) {
            return ".png";
        } else if (fileHeaderHex.startsWith("474946")) {
            return ".gif";
        } else if (fileHeaderHex.startsWith("424D")) {
            return ".bmp";
        } else if (fileHeaderHex.startsWith("524946")) {
            return ".webp";
        }
        return "";
    }
}
