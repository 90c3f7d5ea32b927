/*
 * Declares an empty public class with no fields or methods.
 */
package valmenex.com.leray_new.operationmanagetools;

public class DataBroatcastmanager {
}
