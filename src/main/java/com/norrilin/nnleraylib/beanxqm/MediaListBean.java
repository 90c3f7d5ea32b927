/*
 * One media item; only the littleImg string is read, and it is never set.
 */
package com.norrilin.nnleraylib.beanxqm;

/**
 * 内容里的一张图片
 */
public class MediaListBean {
    private String littleImg;

    public String getLittleImg() {
        return littleImg;
    }

}
