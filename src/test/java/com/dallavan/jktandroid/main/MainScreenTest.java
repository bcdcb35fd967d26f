/*
 * Tests MainActivity against Backend.SERVER: the header with the teacher's profile and counts, the
 * talk list in its not-uploaded, uploaded and live sections, the per-row action sheet, taps on
 * rows and header shortcuts, leaving with back twice, the update offer and its download, and the
 * push tag. open() logs a seeded teacher in, overwrites the saved fans count with "-" and waits
 * until the list shows a given text and the header no longer shows "-", proving both loads
 * finished. Tests change server state between steps through Backend.SERVER and make the screen
 * reload by pausing and resuming or by firing the pull-to-refresh listener.
 */
package com.dallavan.jktandroid.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.Apk;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.profit.ProfitActivity;
import com.dallavan.jktandroid.ui.question.QuestionActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: header, talk list, its actions and shortcuts, the update check and the push tag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainScreenTest {

    @Before
    public void setUp() {
        // Reset so talks reviewed, created or deleted in one test are back in their seeded state
        // for the next.
        Backend.SERVER.reset();
    }

    /** Opens the main screen for a teacher whose saved fans count is stale, once list and header are in. */
    private static ActivityController<MainActivity> open(String mobile, String listText) throws Exception {
        UserBean user = Ui.login(mobile);
        // Saving "-" as the fans count makes a stale header recognisable, so waiting for it to
        // disappear shows the header was refreshed from the server.
        user.setFansNum("-");
        Ui.data().saveUser(user);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both conditions are needed: the list text alone could already be visible while the
        // header still shows the saved "-" value.
        Backend.await(() -> Screens.texts(main.get()).contains(listText)
                && !Screens.texts(main.get()).contains("-\n粉丝"));
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.main_rlv);
    }

    private static void sheetButton(MainActivity main, String talk, String button) {
        // Opens the row's "more" sheet, then clicks the button with the given label inside the
        // latest dialog's window.
        Ui.touch(Screens.row(list(main), talk).findViewById(R.id.item_rlv_main_more_tv));
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void headerIsRefreshedAndTheListComesInThreeSectionsOnResumeAndPull() throws Exception {
        // Seeded layout the later steps depend on: one not-uploaded talk (104), two uploaded ones
        // (102, and 103 which was rejected) and one live talk (101).
        ActivityController<MainActivity> main = open("13800000000", "我的直播（1）");
        assertTrue(Screens.texts(main.get()).containsAll(Arrays.asList("张三", "主治医师 心内科", "示例医院",
                "256\n粉丝", "5\n提问", "未上传（1）", "康复训练入门", "已上传（2）", "儿童营养小课堂", "审核中",
                "睡眠与情绪", "审核不通过", "高血压的日常管理")));
        // The header refresh also writes the fetched fans count back into the saved user,
        // replacing the "-" that open() put there.
        assertEquals("256", Ui.data().getUser().getFansNum());

        // Approving talk 102 on the server moves it from the uploaded section into the live one,
        // which the screen only shows after reloading.
        Backend.SERVER.reviewTalk(102, true);
        // Pause then resume is what triggers the reload here: the uploaded count drops from 2 to 1
        // and the live count rises from 1 to 2.
        main.pause().resume();
        Backend.await(() -> Screens.texts(main.get()).containsAll(Arrays.asList("已上传（1）", "我的直播（2）")));

        Backend.SERVER.reviewTalk(103, true);
        // SwipeRefreshLayout keeps its listener in a private field; reading it by reflection lets
        // the test fire a refresh without simulating the drag gesture.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        // what the layout calls when a pull is released far enough
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(main.get().findViewById(R.id.srfl))).onRefresh();
        Backend.await(() -> Screens.texts(main.get()).contains("我的直播（3）"));
        // After 103 is approved too no uploaded talk remains, so the whole uploaded section,
        // header included, is expected to vanish rather than show a zero count.
        assertFalse(Screens.texts(main.get()).toString().contains("已上传"));
    }

    @Test
    public void notUploadedTalkOpensForEditingOrIsDeleted() throws Exception {
        MainActivity main = open("13800000000", "我的直播（1）").get();
        sheetButton(main, "康复训练入门", "编辑");
        // The edit action passes the talk as the parcelable "event" extra; its id tells which talk
        // the editor opens.
        assertEquals(104, Ui.nextIntent(main, SendBroadCastActivity.class).<MultipleMainItem>getParcelableExtra("event").getEventID());

        sheetButton(main, "康复训练入门", "删除");
        // Deletion goes through the server first, so the row disappears asynchronously, and with
        // the only not-uploaded talk gone its section header disappears as well.
        Backend.await(() -> !Screens.texts(main).contains("康复训练入门"));
        assertFalse(Screens.texts(main).toString().contains("未上传"));
        // The server records the talk as deleted, showing the removal was sent and not only done
        // on screen.
        assertEquals("deleted", Backend.SERVER.talkState(104));
    }

    @Test
    public void tappingATalkOpensItsPageOrARejectedOneForEditing() throws Exception {
        MainActivity main = open("13800000000", "我的直播（1）").get();
        Ui.touch(Screens.row(list(main), "儿童营养小课堂"));
        // An uploaded talk and the live talk both open the teacher view page for their own id,
        // while the rejected talk opens the editor instead.
        assertEquals(ApiEndpoints.teacherViewUrl(102), Ui.nextIntent(main, WebViewActivity.class).getStringExtra("url"));
        Ui.touch(Screens.row(list(main), "高血压的日常管理"));
        assertEquals(ApiEndpoints.teacherViewUrl(101), Ui.nextIntent(main, WebViewActivity.class).getStringExtra("url"));
        Ui.touch(Screens.row(list(main), "睡眠与情绪"));
        assertEquals(103, Ui.nextIntent(main, SendBroadCastActivity.class).<MultipleMainItem>getParcelableExtra("event").getEventID());

        main.findViewById(R.id.main_header_user_rl).performClick();
        // The header's user area opens the teacher page built from the logged-in teacher's id.
        assertEquals(ApiEndpoints.teacherPageUrl(43), Ui.nextIntent(main, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void headerShortcutsAndBackTwiceToLeave() throws Exception {
        MainActivity main = open("13800000000", "我的直播（1）").get();
        main.findViewById(R.id.main_header_profit_btn).performClick();
        Ui.nextIntent(main, ProfitActivity.class);
        main.findViewById(R.id.main_header_ticket_btn).performClick();
        Ui.nextIntent(main, TicketActivity.class);
        main.findViewById(R.id.main_header_direct_tv).performClick();
        Intent questions = Ui.nextIntent(main, QuestionActivity.class);
        // Both question counts are handed to QuestionActivity as int extras under the names it
        // reads; -1 as default makes a missing extra fail the check.
        assertEquals(3, questions.getIntExtra("penddingNum", -1));
        assertEquals(2, questions.getIntExtra("alreadyNum", -1));
        main.findViewById(R.id.main_header_problem_tv).performClick();
        Ui.nextIntent(main, SettingActivity.class);
        main.findViewById(R.id.main_direct_broadcast_btn).performClick();
        // The broadcast shortcut starts the editor without an "event" extra, so it opens for a new
        // talk rather than an existing one.
        assertFalse(Ui.nextIntent(main, SendBroadCastActivity.class).hasExtra("event"));

        // The first back press only shows the toast and keeps the activity; the second, sent right
        // after, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndItsApkQueued() throws Exception {
        // A latest version of 2 is higher than the app's own, so the check run at startup is
        // expected to offer it; version 1 is not offered, as onlyAHigherVersionIsOffered shows.
        Backend.SERVER.setLatestVersion(2);
        MainActivity main = open("13800000000", "我的直播（1）").get();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("发现新版本"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the download request is queued before it is
        // inspected.
        ShadowLooper.idleMainLooper();

        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String apk = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // The queued URI is fetched from Backend.SERVER, confirming it points at an apk that is
        // really served rather than at an arbitrary string.
        assertEquals(200, ((HttpURLConnection) new URL(apk).openConnection()).getResponseCode());
    }

    @Test
    public void pushClientIsTaggedWithTheTeacherId() throws Exception {
        // Teacher 13800000002 has no talks; the tag built from its server id is expected both on
        // the push client and on the saved user.
        open("13800000002", "暂无直播");
        assertEquals("ttkTeacher_44", PushManager.getInstance().getTags()[0].getName());
        assertEquals("ttkTeacher_44", Ui.data().getUser().getTags()[0].getName());
    }

    // ---- rules

    @Test
    public void teacherWithoutTalksGetsTheEmptyRowOnly() throws Exception {
        MainActivity main = open("13800000002", "暂无直播").get();
        // One regex over the joined texts checks that none of the three section headers is
        // present.
        assertFalse(Screens.texts(main).toString().matches(".*(未上传|已上传|我的直播).*"));
    }

    @Test
    public void deletingOneOfTwoNotUploadedTalksLowersTheCount() throws Exception {
        // Creates a second not-uploaded talk for the seeded teacher through the server API, as
        // another client would, before the screen loads, so the section starts at two.
        Screens.post("ttk/createTtk?v=1.0", "title=" + URLEncoder.encode("新讲座", "UTF-8")
                + "&des=d&imageFileName=default1.png&eventDate=2030-01-01+19:30&priceOriginal=0"
                + "&belongTo=1&belongToID=0&tagIDs=[1]");
        MainActivity main = open("13800000000", "未上传（2）").get();
        sheetButton(main, "新讲座", "删除");
        Backend.await(() -> Screens.texts(main).contains("未上传（1）"));
        assertFalse(Screens.texts(main).contains("新讲座"));
        // Only the chosen talk goes: the other not-uploaded talk stays and the count drops from 2
        // to 1.
        assertTrue(Screens.texts(main).contains("康复训练入门"));
    }

    @Test
    public void onlyAHigherVersionIsOffered() throws Exception {
        MainActivity main = open("13800000000", "我的直播（1）").get();
        Apk apk = new Apk();
        apk.setVersion(1);
        // Called directly to test the comparison alone; it relies on the default latest version
        // not having raised a dialog at open, so only the version 2 call may show one.
        main.showAndroidVersion(apk);
        assertNull(ShadowDialog.getLatestDialog());
        apk.setVersion(2);
        main.showAndroidVersion(apk);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
