/*
 * Receives Getui push callbacks, and acts only on transparent message payloads; the other
 * callbacks just log. Each payload is decoded to text, parsed by Gson into a PushBean, and routed
 * by type. "apatch" beans go to PatchLoader, and any other non-null bean becomes a system
 * notification whose tap broadcasts the bean back to PushNotificationReceiver. The builder, id and
 * manager fields are overwritten on every notification and are read only inside showNotification.
 */
package com.dallavan.jktandroid.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.PushBean;
import com.dallavan.jktandroid.patch.PatchLoader;
import com.dallavan.jktandroid.receiver.PushNotificationReceiver;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * 1、onReceiveMessageData 处理透传消息<br>
 * 2、onReceiveClientId 接收 cid <br>
 * 3、onReceiveOnlineState cid 离线上线通知 <br>
 * 4、onReceiveCommandResult 各种事件处理回执 <br>
 */


public class JKTGtIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息的处理
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes with the platform default charset, which on Android is UTF-8, so the sender
            // is expected to send UTF-8 JSON.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // Malformed JSON makes Gson throw JsonSyntaxException out of this callback. An empty
            // payload gives null, which the checks below skip.
            PushBean pushBean = new Gson().fromJson(data, PushBean.class);
            Log.d(TAG, "receiver payload = " + (pushBean != null ? pushBean.getContent() : null));
            if(pushBean!=null && "apatch".equals(pushBean.getType())){
                // A failing patch is caught and printed so the callback still returns and the
                // divider below is logged.
                try {
                    PatchLoader.getInstance().handlePatch(this,pushBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (pushBean != null) {
                showNotification(pushBean);
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    private NotificationCompat.Builder builder;

    private int notificationId;

    private NotificationManager notificationManager;

    private void showNotification(PushBean pushBean) {
        builder = new NotificationCompat.Builder(this);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        Intent intent = new Intent(this,PushNotificationReceiver.class);
        intent.putExtra("pushBean",pushBean);
        // The current time in milliseconds, cut to an int, is both the notification id and the
        // PendingIntent request code. Each notification therefore gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT cannot swap in a newer bean. For example, two pushes a millisecond
        // apart get ids differing by one, so tapping the older notification still delivers the
        // older bean.
        notificationId = (int) System.currentTimeMillis();
        PendingIntent pintent = PendingIntent.getBroadcast(this, notificationId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pintent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("健康听讲师发来一条消息");
        builder.setContentTitle(getString(R.string.app_name));
        // Auto-cancel removes the notification from the shade once it is tapped.
        builder.setAutoCancel(true);
        builder.setContentText(pushBean.getContent());
        Notification notification = builder.build();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }
}
