/*
 * Declares an empty public class with no fields or methods.
 */
package valmenex.com.leray_new.statistics;

public class StatistaticsManager {
}
