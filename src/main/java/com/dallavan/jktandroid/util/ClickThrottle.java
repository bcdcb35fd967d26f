package com.dallavan.jktandroid.util;

public class ClickThrottle {

    private static final long MIN_INTERVAL = 1000;

    private static long lastClickTime;

    /**
     * True when called again within a second of the last accepted click; such clicks are to be
     * dropped.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
