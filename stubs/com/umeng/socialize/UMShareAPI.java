// Stand-in for Umeng share's UMShareAPI (not served): every platform counts as installed, and a
// sign-in completes at once, on the main thread, with a fresh access token and the openid of this
// device's WeChat account: "wx-43", the account the backend's replacement binds to its teacher 43.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    // The action passed to UMAuthListener for a sign-in.
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private final String openid = "wx-43";

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /**
     * Calls onStart, then onComplete with "access_token" and "openid".
     */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("openid", openid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    /**
     * No platform activity is started, so there is no result to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
