/*
 * Offers a static postToBugly call whose body leaves the given log string untouched.
 */
package com.norrilin.nnleraylib.net;

public class LerayLogReport {

    private final static boolean isDebug = false;

    public static void postToBugly(String log){
    }
}
