/*
 * Nests the displayed items two levels deep: a ListBean holds a list of DisplayDatasBean, each
 * with one item's comment count, tags, cover, title and flags, readable through getters only.
 */
package valmenex.com.leray.bean;

import java.util.List;

/**
 * My collected items: each ListBean holds the displayed content of one collected item.
 */
public class MyCollectBean {

    public static class ListBean {
        /**
         * Null until filled, so callers check it before iterating.
         */
        private List<DisplayDatasBean> displayDatas;

        public List<DisplayDatasBean> getDisplayDatas() {
            return displayDatas;
        }

        public static class DisplayDatasBean {
            /**
             * The comment count is held as text, not as a number.
             */
            private String commentCount;
            private List<String> tags;
            private String iconUrl;
            private String title;
            private String contentTag;
            /**
             * act is an int, so it reads 0 when the field was never filled, just like a real 0.
             */
            private int act;
            private String topic;

            public String getCommentCount() {
                return commentCount;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getContentTag() {
                return contentTag;
            }

            public int getAct() {
                return act;
            }

            public String getTopic() {
                return topic;
            }
        }
    }
}
