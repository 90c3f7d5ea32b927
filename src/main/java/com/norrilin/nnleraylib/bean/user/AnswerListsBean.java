/*
 * Models the question-and-answer list. The outer class has no fields, and each DataBean item
 * carries an icon URL, a title and a count kept as a string.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 问答列表
 */
public class AnswerListsBean extends LyBaseBean<AnswerListsBean> {
    public static class DataBean {
        private String iconUrl;
        private String title;
        private String count;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

    }
}
