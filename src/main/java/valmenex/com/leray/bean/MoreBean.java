/*
 * A read-only pair of a label and a drawable id; resId is 0 until assigned.
 */
package valmenex.com.leray.bean;

/**
 * One entry of the "more" grid: a name and a drawable resource.
 */
public class MoreBean {
    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
