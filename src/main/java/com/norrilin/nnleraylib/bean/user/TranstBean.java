/*
 * Transfer-news list types; each DisplayDatasBean item here exposes only its publish time, kept as
 * text.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 转会动态列表
 */
public class TranstBean extends LyBaseBean<TranstBean> {
    public static class DisplayDatasBean {
        private String pubtime;

        public String getPubtime() {
            return pubtime;
        }

    }
}
