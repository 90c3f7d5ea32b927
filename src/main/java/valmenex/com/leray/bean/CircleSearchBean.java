/*
 * Read-only holder: DataBean exposes icon and name through getters, and has no setters or
 * constructor that assign them.
 */
package valmenex.com.leray.bean;

/**
 * Circles found by a circle search: icon and name of each.
 */
public class CircleSearchBean {
    public static class DataBean {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
