package com.dallavan.jktandroid.util;

public class PhoneUtils {

    /**
     * The same check as PhoneNumberUtils.isMobileNumber.
     */
    public static boolean isPhoneNumber(String phone) {
        return PhoneNumberUtils.isMobileNumber(phone);
    }
}
