/*
 * Keeps a start and an end position together with a text, all set once by the constructor; the two
 * positions are read back through getters.
 */
package com.norrilin.nnleraylib.bean.circle;

/**
 * 富文本里一段整体删除的文字（话题、@某人）的起止位置
 */
public class XRichDeleteBean {
    private int start;
    private int end;
    private String text;

    public XRichDeleteBean(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
