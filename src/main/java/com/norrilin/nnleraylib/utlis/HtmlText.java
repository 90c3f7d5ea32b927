/*
 * Strips HTML markup from a string with three regular expressions applied in turn, and returns the
 * trimmed plain text.
 */
package com.norrilin.nnleraylib.utlis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 去掉html字符串里的标签
 */
public class HtmlText {

    private static final String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private static final String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private static final String regEx_html = "<[^>]+>";

    /**
     * 删除script、style和其余html标签,返回去掉首尾空白的文本
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks are removed whole, contents included, before the generic tag
        // pattern runs; that pattern alone would leave their inner text behind. The lazy match
        // stops each block at its first closing tag.
        Matcher m_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE).matcher(htmlStr);
        htmlStr = m_script.replaceAll("");
        Matcher m_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE).matcher(htmlStr);
        htmlStr = m_style.replaceAll("");
        Matcher m_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE).matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        return htmlStr.trim();
    }
}
