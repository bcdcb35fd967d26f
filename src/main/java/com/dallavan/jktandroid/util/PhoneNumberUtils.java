package com.dallavan.jktandroid.util;

import java.util.regex.Pattern;

public class PhoneNumberUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * True for an 11-digit mainland mobile number without spaces, e.g. "13800000000".
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
