/*
 * Validates a phone number and an ID card number with regular expressions, rejecting null or empty
 * input first.
 */
package valmenex.com.leray.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what a user types in: a mainland mobile number and a resident identity card number.
 */
public class RegularUtils {

    /**
     * 11 digits starting with 1 and a network digit 3 to 9.
     */
    public static boolean isPhoneLegal(String phone) {
        // Example: 13800000000 passes, 12800000000 fails on its second digit, and a 12-digit
        // number fails on length.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean isIDCard(String idCard) {
        // A lowercase x is accepted as well as X.
        return !TextUtils.isEmpty(idCard) && Pattern.matches("(^\\d{15}$)|(^\\d{17}[0-9Xx]$)", idCard);
    }
}
