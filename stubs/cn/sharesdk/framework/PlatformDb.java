// Stand-in for ShareSDK's per-platform account store: no account is ever signed in here, so it
// holds nothing and every value is null.
package cn.sharesdk.framework;

public class PlatformDb {

    /**
     * Every getter always returns null here, where ShareSDK returns the signed-in account's stored
     * values.
     */
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String get(String key) {
        return null;
    }

    public String exportData() {
        return null;
    }
}
