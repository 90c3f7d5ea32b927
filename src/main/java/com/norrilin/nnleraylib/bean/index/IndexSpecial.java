/*
 * Subject page response. SubjectBean holds the header's id, names, image URLs and share URL.
 * SubjectdataBean holds the content rows, already typed as the home list's
 * IndexDataBean.DisplaytypeBean. setIndexModel copies those rows into a new list that the caller
 * owns.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题主页：专题头部信息和专题下的内容列表
 */
public class IndexSpecial extends LyBaseBean<IndexSpecial> {
    private SubjectBean subject;
    private SubjectdataBean subjectdata;

    public SubjectBean getSubject() {
        return subject;
    }

    public SubjectdataBean getSubjectdata() {
        return subjectdata;
    }

    public static class SubjectBean {
        private String subId;
        private String subName;
        private String subTitle;
        private String subImage;
        private String subBanerImage;
        private String shareH5Url;

        public String getSubId() {
            return subId;
        }

        public String getSubName() {
            return subName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubImage() {
            return subImage;
        }

        public String getSubBanerImage() {
            return subBanerImage;
        }

        public String getShareH5Url() {
            return shareH5Url;
        }

    }

    public static class SubjectdataBean {
        private List<IndexDataBean.DisplaytypeBean> list;

        public List<IndexDataBean.DisplaytypeBean> getList() {
            return list;
        }

        /**
         * 专题内容转成首页列表的条目，专题没有内容时返回空列表
         */
        public static List<IndexDataBean.DisplaytypeBean> setIndexModel(SubjectdataBean subjectdataBean) {
            // A new ArrayList is made on every call, so the caller can add to or clear it without
            // touching the bean's own list; the items themselves are shared, not copied.
            List<IndexDataBean.DisplaytypeBean> list = new ArrayList<>();
            // A null bean and a null inner list both give an empty list, never null.
            if (subjectdataBean != null && subjectdataBean.getList() != null) {
                list.addAll(subjectdataBean.getList());
            }
            return list;
        }
    }
}
