/*
 * Holds one image entry: an icon path, an int isGif flag and a big image path, read and written
 * through plain getters and setters with no checks or defaults.
 */
package com.norrilin.nnleraylib.bean.index;

public class IconBean {
    /**
     * icon : IIminItMAn/aefdd8ad335c4da9bffaf769503d3842.png
     * isGif : 0
     * bigImageUrl : IIminItMAn/aefdd8ad335c4da9bffaf769503d3842.png
     */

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
