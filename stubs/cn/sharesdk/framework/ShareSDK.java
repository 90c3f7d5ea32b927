// Stand-in for ShareSDK's entry point: hands out platforms that share and sign in nothing.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
