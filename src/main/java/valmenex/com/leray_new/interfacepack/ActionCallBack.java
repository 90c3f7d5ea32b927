/*
 * Callback pair that reports whether an action succeeded or failed, each with a message.
 */
package valmenex.com.leray_new.interfacepack;

public interface ActionCallBack {
    void onSuccess(String message);

    void onFailed(String message);
}
