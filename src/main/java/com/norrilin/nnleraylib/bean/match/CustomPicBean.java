/*
 * Pairs an int picResoue with a picTitle string; the only constructor sets both, setters can
 * change either later, and there is no no-argument constructor.
 */
package com.norrilin.nnleraylib.bean.match;

public class CustomPicBean {
    private int picResoue;
    private String picTitle;

    public CustomPicBean(int picResoue, String picTitle) {
        this.picResoue = picResoue;
        this.picTitle = picTitle;
    }

    public int getPicResoue() {
        return picResoue;
    }

    public void setPicResoue(int picResoue) {
        this.picResoue = picResoue;
    }

    public String getPicTitle() {
        return picTitle;
    }

    public void setPicTitle(String picTitle) {
        this.picTitle = picTitle;
    }
}
