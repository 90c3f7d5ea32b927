/*
 * The outer bean adds nothing to LyBaseBean; each listed column is a nested ListBean with only a
 * read-only name and icon.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 专栏列表
 */
public class SpecialBean extends LyBaseBean<SpecialBean> {
    public static class DataBean {
        public static class ListBean {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

        }
    }
}
