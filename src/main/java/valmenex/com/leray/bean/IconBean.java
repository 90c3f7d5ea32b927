/*
 * Describes one expression entry: an icon string, a bigImageUrl and isGif. isGif is an int, not a
 * boolean, so callers decide which values count as a GIF.
 */
package valmenex.com.leray.bean;

/**
 * Describe:表情bean
 */

public class IconBean {
    private String icon;

    private int isGif;

    private String bigImageUrl;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsGif() {
        return isGif;
    }

    public void setIsGif(int isGif) {
        this.isGif = isGif;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
