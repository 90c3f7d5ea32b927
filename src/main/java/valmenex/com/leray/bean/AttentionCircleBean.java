/*
 * Declares only an empty nested DataBean, with no fields or behavior.
 */
package valmenex.com.leray.bean;

/**
 * Circles a person follows, as listed on the legacy personal page.
 */
public class AttentionCircleBean {

    public static class DataBean {
    }
}
