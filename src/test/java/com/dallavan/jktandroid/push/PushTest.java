/*
 * Covers push handling end to end: a payload given to JKTGtIntentService becomes a notification
 * whose tap targets PushNotificationReceiver, a patch payload downloads a file instead, the
 * receiver routes a tapped message by its type, and WebViewActivity shows the linked page.
 * deliver() builds the service with the payload bytes and runs create and startCommand; tap()
 * calls the receiver directly with a PushBean. mainScreenRuns() sets the task list of the shadow
 * ActivityManager, which decides whether the receiver opens anything: routing only happens while a
 * task's base activity is MainActivity.
 */
package com.dallavan.jktandroid.push;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.PushBean;
import com.dallavan.jktandroid.receiver.PushNotificationReceiver;
import com.dallavan.jktandroid.service.JKTGtIntentService;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;
import com.igexin.sdk.GTIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages (received, then tapped) and the web page screen they open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.SERVER.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void receivedPushIsNotifiedAndItsTapReachesTheReceiver() throws Exception {
        // The extra of this link message must survive into the notification's tap intent as the
        // PushBean's extra.
        deliver("{\"type\":\"ttkJumpURl\",\"content\":\"讲座已通过审核\",\"extra\":\"http://x/y\"}");
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test waits until the shadow manager
        // holds one.
        Backend.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("健康听讲师", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("讲座已通过审核", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent's saved intent shows what a tap would send: an explicit intent to the
        // receiver carrying the PushBean.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushNotificationReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://x/y", ((PushBean) tap.getSerializableExtra("pushBean")).getExtra());
    }

    @Test
    public void patchPushFetchesTheFileInsteadOfNotifying() throws Exception {
        // The name and place the service is expected to save the fetched patch under, in the app's
        // files directory.
        File patch = new File(app.getFilesDir(), "fix-1.apatch");
        deliver("{\"type\":\"apatch\",\"content\":\"\",\"extra\":\"" + Backend.SERVER.patchUrl() + "\"}");
        // Waits for the content as well as the file, since the file can exist before the download
        // has finished writing it.
        Backend.await(() -> patch.exists() && "apatch stand-in body".equals(new String(Files.readAllBytes(patch.toPath()), StandardCharsets.UTF_8)));
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // A patch message only fetches; it must post no notification.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void tapOnALinkPushOpensTheWebPageWhileTheMainScreenRuns() {
        // Marks MainActivity as a running task's base activity, which the receiver requires before
        // opening anything.
        mainScreenRuns(true);
        tap("ttkJumpURl", "http://x/page");
        // The receiver starts the screen from the application context, so the started intent is
        // read from the shadow application, not from an activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("健康听讲师", next.getStringExtra("title"));
        assertEquals("http://x/page", next.getStringExtra("url"));
    }

    @Test
    public void tapRoutesEachTypeAndDoesNothingWithoutTheMainScreen() {
        mainScreenRuns(true);
        String[][] routes = {{"ttkEventReviewSuccess", MainActivity.class.getName()}, {"ttkEventReviewFail", MainActivity.class.getName()},
                {"ttkApplicationCashout", MainActivity.class.getName()}, {"ttkApplicationCashoutSuccess", MainActivity.class.getName()},
                {"ttkTicketNotEnough", TicketActivity.class.getName()}};
        // Each type is tapped and the next started activity is checked; the type is the assertion
        // message so a failure names the route that broke.
        for (String[] route : routes) {
            tap(route[0], null);
            assertEquals(route[0], route[1], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // A type with no route starts nothing.
        tap("unknown", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // With WebViewActivity as the only base activity the main screen counts as not running, so
        // even a known type starts nothing.
        mainScreenRuns(false);
        tap("ttkTicketNotEnough", null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackWalksTheHistoryThenCloses() {
        String url = Backend.SERVER.baseUrl() + "ttk/teacherPage?id=43";
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("title", "个人信息").putExtra("url", url)).setup();
        WebViewActivity activity = c.get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("个人信息", ((TextView) activity.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Returning false means links inside the page load in this WebView rather than being
        // handed to another app.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, url + "&x=1"));
        shadow.pushEntryToHistory(url); // the page, then a link followed inside it
        shadow.pushEntryToHistory(url + "&x=1");
        // With two history entries the first back press goes back inside the WebView and keeps the
        // screen; the second, after history is consumed, closes it.
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The intent the push stand-in starts the intent service with, run as the system runs a started service. */
    private void deliver(String json) {
        // The payload travels as UTF-8 bytes under GTIntentService.EXTRA_PAYLOAD, the form in
        // which the service reads it.
        Intent intent = new Intent(app, JKTGtIntentService.class).putExtra(GTIntentService.EXTRA_PAYLOAD, json.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(JKTGtIntentService.class, intent).create().startCommand(0, 1);
    }

    private void mainScreenRuns(boolean runs) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Only the base activity is compared: MainActivity means running, and any other class,
        // here WebViewActivity, means not running.
        task.baseActivity = new ComponentName(app, runs ? MainActivity.class : WebViewActivity.class);
        List<ActivityManager.RunningTaskInfo> tasks = Collections.singletonList(task);
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private void tap(String type, String extra) {
        PushBean bean = new PushBean();
        bean.setType(type);
        bean.setExtra(extra);
        // The receiver is invoked directly with the bean as a serializable "pushBean" extra, the
        // same shape the notification tap sends.
        new PushNotificationReceiver().onReceive(app, new Intent(app, PushNotificationReceiver.class).putExtra("pushBean", bean));
    }
}
