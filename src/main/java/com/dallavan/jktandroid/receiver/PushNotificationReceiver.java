/*
 * Handles taps on push notifications: the broadcast carries a serialized PushBean under the
 * "pushBean" extra, and only when MainActivity is the base activity of a running task does the
 * bean's type pick a screen to open. Review and cashout types bring MainActivity forward,
 * "ttkJumpURl" opens a web view with the bean's extra as its URL, and "ttkTicketNotEnough" opens
 * TicketActivity. Nothing opens when the bean is missing, MainActivity isn't found, or the type
 * matches none of these.
 */
package com.dallavan.jktandroid.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dallavan.jktandroid.bean.PushBean;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;

import java.util.List;

public class PushNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        PushBean pushBean= (PushBean) intent.getSerializableExtra("pushBean");
        if(pushBean!=null) {
            // Every intent started below sets FLAG_ACTIVITY_NEW_TASK because a receiver's context
            // is not an activity and cannot start one into an existing task without it.
            if (isMainActivityRunning(context)) {
                if ("ttkEventReviewSuccess".equals(pushBean.getType()) || "ttkEventReviewFail".equals(pushBean.getType())) {
                    Intent main = new Intent(context, MainActivity.class);
                    // CLEAR_TOP finishes any activities stacked above an existing MainActivity in
                    // its task, so MainActivity comes back to the top.
                    main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(main);
                } else if ("ttkJumpURl".equals(pushBean.getType())) {
                    Intent webViewIntent = new Intent(context, WebViewActivity.class);
                    webViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webViewIntent.putExtra("title", "健康听讲师");
                    // The bean's extra field is passed through unchanged as the page address.
                    webViewIntent.putExtra("url", pushBean.getExtra());
                    context.startActivity(webViewIntent);
                } else if ("ttkApplicationCashout".equals(pushBean.getType()) || "ttkApplicationCashoutSuccess".equals(pushBean.getType())) {
                    Intent main = new Intent(context, MainActivity.class);
                    main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(main);
                }else if("ttkTicketNotEnough".equals(pushBean.getType())){
                    Intent ticket = new Intent(context, TicketActivity.class);
                    ticket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(ticket);
                }
            }
        }
    }

    /**
     * Looks at up to 100 running tasks and returns true at the first whose base activity's class
     * name equals MainActivity's full name. It returns false when no task matches or the list is
     * empty.
     */
    private boolean isMainActivityRunning(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            Log.e("run",info.baseActivity.getClassName());
            if ("com.dallavan.jktandroid.ui.main.MainActivity".equals(info.baseActivity.getClassName())) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

}
