/*
 * An Android service that refuses binding: onBind returns null, so clients can start it but not
 * bind.
 */
package com.dallavan.jktandroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务，SplashActivity 把它交给 PushManager.initialize。消息由 JKTGtIntentService 处理。
 */
public class JKTGtPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
