/*
 * Callback that reports success or failure, each with a message and a boolean flag.
 */
package valmenex.com.leray_new.interfacepack;

public interface YuYueCallBack {
    void success(String message, boolean flag);
    void failed(String message, boolean flag);
}
