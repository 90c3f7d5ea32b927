/*
 * A read-only wall post: the nested DataBean exposes the author's icon and name, the time, the
 * title, an image url and two counts, all through getters only.
 */
package valmenex.com.leray.bean;

/**
 * Posts on the home team's wall.
 */
public class HometeamOutWall {
    public static class DataBean {
        private String icon;
        private String name;
        private String time;
        private String title;
        /**
         * The likes count is kept as text, while replyNumber is an int that stays 0 when never
         * assigned.
         */
        private String likesNumber;
        private int replyNumber;
        private String imgURL;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getLikesNumber() {
            return likesNumber;
        }

        public int getReplyNumber() {
            return replyNumber;
        }

        public String getImgURL() {
            return imgURL;
        }
    }
}
