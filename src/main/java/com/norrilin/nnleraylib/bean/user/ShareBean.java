/*
 * An entry whose name, icon and type are fixed by the constructor and only read back afterwards;
 * nothing here checks them for null.
 */
package com.norrilin.nnleraylib.bean.user;

import android.graphics.drawable.Drawable;

/**
 * 分享面板的一项：名称、图标和分享的去处
 */
public class ShareBean {
    private String name;
    private Drawable pic;
    private int type;

    public ShareBean(String name, Drawable pic, int type) {
        this.name = name;
        this.pic = pic;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }
}
