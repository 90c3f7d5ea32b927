/*
 * The parsed form of a pushed notice message. The top-level Data list holds DataBeanX entries, and
 * each pairs a DataID with an inner Data object carrying the notice type, title and content. Every
 * level has setters as well as getters.
 */
package com.norrilin.nnleraylib.bean.util;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 长连接推送的通知（Notice）：每条带类型、标题和内容
 */
public class NoticePushBean extends LyBaseBean {
    /**
     * If the message is parsed with default field naming, the JSON keys are the field names, so
     * Data and DataID keep their capital letters to match the pushed keys; renamed fields would
     * stay null.
     */
    private List<DataBeanX> Data;

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    public static class DataBeanX {
        private String DataID;
        private DataBean Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean {
            private int noticeType;
            private String noticeTitle;
            private String noticeContent;

            public int getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(int noticeType) {
                this.noticeType = noticeType;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

        }
    }
}
