/*
 * Read-only competition rows, each with a name and an int follow flag that is 0 while unassigned.
 */
package valmenex.com.leray.bean;

/**
 * Competitions offered in the match filter; isAttention 0 not followed, 1 followed.
 */
public class MatchSelectBean {
    public static class DataBean {
        private String name;
        private int isAttention;

        public String getName() {
            return name;
        }

        public int getIsAttention() {
            return isAttention;
        }
    }
}
