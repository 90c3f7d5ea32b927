/*
 * Backs one horizontal tab with a title, a click flag for the selected state, a display date and a
 * netDate for requests. Profile tabs also use type and count. The four-argument constructor chains
 * to the three-argument one and then sets netDate, so netDate stays null for tabs built without
 * it.
 */
package com.norrilin.nnleraylib.bean.menu;

/**
 * 横向标签的一项：标题、是否选中、显示的日期和请求用的日期，个人主页的标签还带类型和数量
 */
public class ItemTabBean {
    private String title;
    private boolean click;
    private String date;
    private String netDate;
    private int type;
    /**
     * count is a string, so it is shown as given without any counting.
     */
    private String count;

    /**
     * Leaves every field null, false or 0; tabs built this way are filled through the setters.
     */
    public ItemTabBean() {
    }

    public ItemTabBean(String title, boolean click, String date) {
        this.title = title;
        this.click = click;
        this.date = date;
    }

    public ItemTabBean(String title, boolean click, String date, String netDate) {
        this(title, click, date);
        this.netDate = netDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getDate() {
        return date;
    }

    public String getNetDate() {
        return netDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
