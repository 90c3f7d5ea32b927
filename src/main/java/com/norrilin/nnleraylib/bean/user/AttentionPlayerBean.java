/*
 * Both the outer class and DataBean are empty, so the list items define no fields here.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 关注的人、粉丝列表
 */
public class AttentionPlayerBean extends LyBaseBean<AttentionPlayerBean> {
    public static class DataBean {
    }
}
