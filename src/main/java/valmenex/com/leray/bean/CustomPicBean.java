/*
 * Pairs an int picture value with a title string for one data-library entry. Both are set in the
 * constructor and can be replaced through the setters.
 */
package valmenex.com.leray.bean;

/**
 * Describe:资料库类型title
 */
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
