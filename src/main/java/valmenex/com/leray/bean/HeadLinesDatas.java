/*
 * A read-only item with no setters: type selects how the row is laid out, and imageList carries
 * that row's images.
 */
package valmenex.com.leray.bean;

/**
 * One headline item of the ball-data list: type "1" text with one image, "2" three images,
 * "3" other; images are drawable resources.
 */
public class HeadLinesDatas {
    private String type;
    private String title;
    private int[] imageList;
    private String name;
    private String num;
    /**
     * A single drawable id kept apart from imageList; it is 0 while unassigned, as for any int
     * field.
     */
    private int image;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int[] getImageList() {
        return imageList;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getImage() {
        return image;
    }
}
