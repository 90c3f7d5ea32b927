/*
 * A read-only row type: DataBean exposes tags, title, cover url, comment count, content id and
 * publish date through getters, with no setters or constructor.
 */
package valmenex.com.leray.bean;

import java.util.List;

/**
 * Videos listed under a video detail: title, tags, cover, comment count, content id and date.
 */
public class IndexBottomVideo {

    public static class DataBean {
        private List<String> tags;
        private String title;
        private String iconUrl;
        /**
         * The comment count is held as a String, so it is passed on as text, not as a number.
         */
        private String comments;
        private String contentid;
        /**
         * The publish date is kept as a string in whatever form it arrives; nothing here parses
         * it.
         */
        private String contentPublishDate;

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getComments() {
            return comments;
        }

        public String getContentid() {
            return contentid;
        }

        public String getContentPublishDate() {
            return contentPublishDate;
        }
    }
}
