/*
 * Holds the network layer's endpoints and flags; ImageURL alone is mutable, and it ends in an open
 * id parameter.
 */
package valmenex.com.leray.net;

public class Apiconst {
    public final static boolean isDebug = false;
    public static final String INDEXBASE_URL = "https://mobile-gate.sportsapp.example/";
    public static final String CODE_VALID2 = "api/";

    public static String ImageURL = "http://images.sportsapp.example:801/API/Football/getpic?etype=2&id=";
    public static final String tuGeCaoURl = "https://support.qq.com/product/YOUR_PRODUCT_ID";
}
