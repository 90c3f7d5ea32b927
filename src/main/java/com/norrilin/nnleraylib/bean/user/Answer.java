/*
 * A pair of a question title and an answer count, set only in the constructor. nums is a string,
 * so no counting happens here.
 */
package com.norrilin.nnleraylib.bean.user;

/**
 * 问答列表的一项：问题和回答数
 */
public class Answer {
    private String title;
    private String nums;

    public String getTitle() {
        return title;
    }

    public String getNums() {
        return nums;
    }


    public Answer(String title, String nums) {
        this.title = title;
        this.nums = nums;
    }
}
