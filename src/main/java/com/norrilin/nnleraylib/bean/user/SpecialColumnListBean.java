/*
 * A columnist page splits into two parts read through the outer getters: expert holds the author's
 * profile and counters, and expertdata holds the article list with its minTime. The articles reuse
 * IndexDataBean.DisplaytypeBean, so they carry the same fields as index feed items and can be
 * passed to code that accepts that type. Only the follow flag can be changed after parsing.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.util.List;

/**
 * 专栏作者主页：作者信息和作者的文章列表
 */
public class SpecialColumnListBean extends LyBaseBean<SpecialColumnListBean> {
    private ExpertBean expert;
    private ExpertdataBean expertdata;

    public ExpertBean getExpert() {
        return expert;
    }

    public ExpertdataBean getExpertdata() {
        return expertdata;
    }

    public static class ExpertBean {
        private String userId;
        private String userName;
        private String nickName;
        private String headImageUrl;
        private int userType;
        private String validTitle;
        private String introduce;
        /**
         * isFlow is an int flag, not a boolean, and it is the one field here with a setter, so
         * code holding this bean can change the follow state in place without reloading.
         */
        private int isFlow;
        private int fansCount;
        private int articleCount;
        private int bbsCount;
        private int contentCount;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getUserType() {
            return userType;
        }

        public String getValidTitle() {
            return validTitle;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIsFlow() {
            return isFlow;
        }

        public void setIsFlow(int isFlow) {
            this.isFlow = isFlow;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getArticleCount() {
            return articleCount;
        }

        public int getBbsCount() {
            return bbsCount;
        }

        public int getContentCount() {
            return contentCount;
        }

    }

    public static class ExpertdataBean {
        private String minTime;
        private List<ListBean> list;

        public String getMinTime() {
            return minTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An empty subclass whose fields all come from DisplaytypeBean; it only gives the list its
         * own element type.
         */
        public static class ListBean extends IndexDataBean.DisplaytypeBean {
        }
    }
}
