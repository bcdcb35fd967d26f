package com.dallavan.jktandroid.util;

import android.os.Environment;

import com.dallavan.jktandroid.data.api.ApiEndpoints;

public class AppConstants {

    /**
     * Where camera shots, crops and compressed pictures wait for upload. It is deleted after an
     * upload succeeds.
     */
    public static final String CAMERA_CACHE_DIR = Environment.getExternalStorageDirectory() + "/CameraCache";

    /**
     * The captcha image for a phone number, e.g. ".../login/verifyCode?mobile=13800000000".
     */
    public static String getVerifyCodeUrl(String phone) {
        return ApiEndpoints.apiBaseUrl + "login/verifyCode?mobile=" + phone;
    }
}
