/*
 * Declares an empty public class with no fields or methods.
 */
package valmenex.com.leray_new.h5interactive;

public class H5InteractiveManage {
}
