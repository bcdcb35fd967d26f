/*
 * Runs the question centre and the voice reply screen under Robolectric against Backend.SERVER,
 * which answers over HTTP and is reset before each test. Tests open screens through open, which
 * records each controller so tearDown can destroy it, then act through helpers that tap rows, pull
 * to refresh, post as a second device of the same teacher and record an answer. The players list
 * is filled by the ShadowMediaPlayer create listener and searched by playing to tell which clip is
 * started. setUp must run first: it denies storage and microphone so record can assert the
 * request, saves the signed-in user, fixes clip length and feeds a silent microphone.
 */
package com.dallavan.jktandroid.question;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.text.format.DateUtils;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.DealBean;
import com.dallavan.jktandroid.bean.MultipleReplyItem;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.question.QuestionActivity;
import com.dallavan.jktandroid.ui.reply.ReplyActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static com.dallavan.jktandroid.Ui.click;
import static com.dallavan.jktandroid.Ui.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the question centre and the voice answer, from their screens against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    /**
     * Every controller started by open, in order, for tearDown to destroy; a test that hands a
     * controller elsewhere removes it here first so it is not destroyed twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * A copy-on-write list, so the loop in playing iterates a snapshot and a player created
     * meanwhile raises no ConcurrentModificationException.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Each test starts from the same server data (three pending questions and two handled
        // ones), which the counts asserted below depend on.
        Backend.SERVER.reset();
        // With both denied, the reply screen has to ask; record checks that request and grants it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Ui.data().saveUser(new Gson().fromJson(ApiEndpoints.mockUserJson, UserBean.class));
        // Every clip reports 8000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Keep each created player's shadow so playing can find it by data source and state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The microphone gives silence at its real rate (44.1 kHz, 16 bit).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 44,100 samples of 2 bytes are 88,200 bytes a second, about 88 per
                    // millisecond, so a read of 4096 bytes takes about 46 ms, as real capture
                    // would.
                    Thread.sleep(size / 88);
                } catch (InterruptedException e) {
                    // Restore the interrupt flag so the recording thread can still see it.
                    Thread.currentThread().interrupt();
                }
                // Report the whole request as read, leaving the array as given.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Drive each screen through the rest of its lifecycle so its players and timers stop
            // before the next test.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void questionCentreTitlesItsTabsWithTheCounts() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The header count arrives from the server asynchronously; the click is only meaningful
        // once it reads 5.
        Backend.await(() -> ((TextView) main.findViewById(R.id.main_header_direct_tv)).getText().toString().startsWith("5"));
        click(main.findViewById(R.id.main_header_direct_tv));
        // The centre is built from the intent the main screen started, not from a new one.
        QuestionActivity centre = open(QuestionActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("用户提问", ((TextView) centre.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(Arrays.asList("待处理(3)", "已处理(2)"), titles(centre));
    }

    @Test
    public void pendingListFollowsTheServerOnPullToRefresh() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv);
        assertEquals(Arrays.asList("待处理(3)", "已处理(2)"), titles(centre));
        // Adapter position 1 shows data item 0, so position 0 is some other row; the same offset
        // applies in every list below.
        assertEquals("家里老人早上血压偏高怎么办？", text(list, 1, R.id.item_rlv_pending_deal_content_tv));
        for (Object deal : adapter(list).getData()) {
            // Ignore all three from the other device; the list on screen does not change until it
            // reloads.
            post("ttk/replyIgnore?v=1.0&chatID=" + ((DealBean) deal).getChatID(), false);
        }
        pull((SwipeRefreshLayout) centre.findViewById(R.id.fragment_penddingdeal_srfl));
        Backend.await(() -> adapter(list).getData().isEmpty());
        assertEquals("待处理(0)", titles(centre).get(0));
        // With no data, position 1 holds the empty view, read through its first child because it
        // has no id.
        assertEquals(centre.getString(R.string.empty_pending_question), text(list, 1, 0));
    }

    @Test
    public void ignoringAQuestionMovesItToTheHandledTab() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView pending = (RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv);
        // Ignores the first question, which reloads both tabs.
        tap(pending, 1, R.id.item_rlv_pending_deal_ignore_btn);
        Backend.await(() -> adapter(pending).getData().size() == 2);
        // The second question has moved up to the first row.
        assertEquals("降压药需要一直吃吗？", text(pending, 1, R.id.item_rlv_pending_deal_content_tv));
        assertEquals(Arrays.asList("待处理(2)", "已处理(3)"), titles(centre));
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 3);
    }

    @Test
    public void handledTabMarksRepliedAndIgnoredAndOffersToAnswerAgain() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 2);
        // Data item 0 was ignored and item 1 replied to.
        assertEquals("已忽略", text(handled, 1, R.id.item_rlv_alreaddeal_ignore_tv));
        assertEquals("已回复", text(handled, 2, R.id.item_rlv_alreaddeal_ignore_tv));
        assertEquals("00:08\"", text(handled, 2, R.id.item_rlv_alreaddeal_longtime_tv));
        // Offering to answer again starts the reply screen with the ignored question as the
        // "dealbean" extra.
        tap(handled, 1, R.id.item_rlv_alreaddeal_reReply_tv);
        Intent reply = shadowOf(centre).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("讲座什么时候开始？", ((DealBean) reply.getParcelableExtra("dealbean")).getContent());
    }

    @Test
    public void playingAHandledReplyShowsItsProgressAndStops() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 2);
        DealBean ignored = (DealBean) adapter(handled).getItem(0), replied = (DealBean) adapter(handled).getItem(1);
        // Answer the ignored question from the other device, with a file, so both handled rows
        // have a voice to play.
        post("ttk/replyQuestion?v=1.0&eventID=101&chatID=" + ignored.getChatID(), true);
        pull((SwipeRefreshLayout) centre.findViewById(R.id.fragment_alreaddeal_srfl));
        // After the reload the first row is a reply (status 1) and shows a start button.
        Backend.await(() -> ((DealBean) adapter(handled).getItem(0)).getReplyStatus() == 1);
        tap(handled, 1, R.id.item_rlv_alreaddeal_start_iv);
        Backend.await(() -> playing(((DealBean) adapter(handled).getItem(0)).getVoiceUrl()) != null);
        ShadowMediaPlayer first = playing(((DealBean) adapter(handled).getItem(0)).getVoiceUrl());
        tap(handled, 2, R.id.item_rlv_alreaddeal_start_iv);
        // Progress of at least 1 means the second clip is playing and its timer has ticked.
        Backend.await(() -> progress(handled, 2) >= 1);
        // Starting another clip releases the first, leaving it in END.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        ShadowMediaPlayer second = playing(replied.getVoiceUrl());
        tap(handled, 2, R.id.item_rlv_alreaddeal_start_iv);
        // A second tap on the playing row releases it and resets the row's progress to 0.
        assertEquals(ShadowMediaPlayer.State.END, second.getState());
        assertEquals(0, progress(handled, 2));
    }

    @Test
    public void leavingWhileAReplyLoadsLeavesItStopped() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 2);
        // The controller is taken from opened, because Ui.leaveWhileAClipLoads drives its
        // lifecycle.
        Ui.leaveWhileAClipLoads(opened.remove(0), () -> tap(handled, 2, R.id.item_rlv_alreaddeal_start_iv));
    }

    @Test
    public void aReplyPlayingWhenItsTalkIsDeletedStopsWithTheReload() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 2);
        String url = ((DealBean) adapter(handled).getItem(1)).getVoiceUrl();
        tap(handled, 2, R.id.item_rlv_alreaddeal_start_iv);
        Backend.await(() -> progress(handled, 2) >= 1);
        // Deleting talk 101 on the server removes both handled questions, so the reload empties
        // the list while the clip plays.
        post("ttk/eventDeleted?v=1.0&eventID=101", false);
        pull((SwipeRefreshLayout) centre.findViewById(R.id.fragment_alreaddeal_srfl));
        Backend.await(() -> adapter(handled).getData().isEmpty());
        // The next tick of the progress timer.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        // The timer's tick after the reload must find the player no longer started.
        assertNull(playing(url));
    }

    @Test
    public void answeringByVoiceRecordsListensSendsAndReloadsBothTabs() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView pending = (RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv);
        ReplyActivity reply = openReply(centre);
        RecyclerView rows = (RecyclerView) reply.findViewById(R.id.reply_rlv);
        assertEquals("家里老人早上血压偏高怎么办？", text(rows, 0, R.id.item_rlv_reply_question_content_tv));
        // Recording with no extra clock time adds the answer as the second row.
        File mp3 = record(reply, 0);
        // After recording, the same button sends instead of recording.
        assertEquals("点击发送回复", ((TextView) reply.findViewById(R.id.activity_reply_longtime_tv)).getText().toString());
        tap(rows, 1, R.id.item_rlv_reply_content_start_iv);
        Backend.await(() -> playing(mp3.getPath()) != null);
        ShadowMediaPlayer answer = playing(mp3.getPath());
        tap(rows, 1, R.id.item_rlv_reply_content_start_iv);
        // A second tap on the answer stops and releases its player.
        assertEquals(ShadowMediaPlayer.State.END, answer.getState());
        click(reply.findViewById(R.id.activity_reply_btn_iv));
        Backend.await(reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        RecyclerView handled = (RecyclerView) centre.findViewById(R.id.framgent_alreaddeal_rlv);
        // Sending reloads both tabs: one question leaves pending and one joins handled.
        Backend.await(() -> adapter(pending).getData().size() == 2 && adapter(handled).getData().size() == 3);
        assertEquals("待处理(2)", titles(centre).get(0));
    }

    @Test
    public void deletingTheRecordedAnswerAfterConfirmingStartsOver() throws Exception {
        ReplyActivity reply = openReply(openCentre());
        RecyclerView rows = (RecyclerView) reply.findViewById(R.id.reply_rlv);
        File mp3 = record(reply, 0);
        tap(rows, 1, R.id.item_rlv_reply_content_delete_iv);
        // The deletion only happens after confirming in the dialog.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Only the question row remains.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(mp3.exists());
        assertEquals("点击录音回复", ((TextView) reply.findViewById(R.id.activity_reply_longtime_tv)).getText().toString());
        click(reply.findViewById(R.id.activity_reply_btn_iv));
        // The button records again; the permissions were granted by record, so it starts at once.
        assertTrue(reply.findViewById(R.id.activity_reply_ing_rl).isShown());
    }

    @Test
    public void anAnswerOfAnHourOrMoreKeepsItsLength() throws Exception {
        ReplyActivity reply = openReply(openCentre());
        // Robolectric leaves the window hidden from the app, where a chronometer does not tick; the system shows it.
        reply.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // 3725 seconds is 1 h 2 min 5 s, so the length must survive past the hour.
        record(reply, 3725);
        MultipleReplyItem answer = (MultipleReplyItem) adapter((RecyclerView) reply.findViewById(R.id.reply_rlv)).getItem(1);
        assertTrue(answer.getVoiceLength() > 3600);
        // The shown time uses hours above an hour, e.g. 3725 formats as 1:02:05.
        assertEquals(answer.getReplyTime(), DateUtils.formatElapsedTime(answer.getVoiceLength()));
    }

    @Test
    public void aQuestionAnsweredElsewhereCanNeitherBeIgnoredNorAnsweredHere() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView pending = (RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv);
        // Answer the first question from the other device; this screen still lists it.
        post("ttk/replyQuestion?v=1.0&eventID=101&chatID=" + ((DealBean) adapter(pending).getItem(0)).getChatID(), true);
        tap(pending, 1, R.id.item_rlv_pending_deal_ignore_btn);
        // The ignore fails with the server's message, and both the list and the counts stay as
        // they were.
        Backend.await(() -> find(centre.getWindow().getDecorView(), "问题不存在或已处理") != null);
        assertEquals(3, adapter(pending).getData().size());
        assertEquals(Arrays.asList("待处理(3)", "已处理(2)"), titles(centre));
        ReplyActivity reply = openReply(centre);
        record(reply, 0);
        click(reply.findViewById(R.id.activity_reply_btn_iv));
        Backend.await(() -> find(reply.getWindow().getDecorView(), "问题不存在或已处理") != null);
        // A failed send keeps the reply screen open.
        assertFalse(reply.isFinishing());
    }

    @Test
    public void aReplyThatCannotBeLoadedSaysSo() throws Exception {
        QuestionActivity centre = openCentre();
        RecyclerView handled = showHandled(centre);
        Backend.await(() -> adapter(handled).getData().size() == 2);
        String url = ((DealBean) adapter(handled).getItem(1)).getVoiceUrl();
        // Opening this URL now throws, as an unreachable server would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), new IOException("unreachable"));
        tap(handled, 2, R.id.item_rlv_alreaddeal_start_iv);
        Backend.await(() -> find(centre.getWindow().getDecorView(), "网络异常，请检查网络连接") != null);
        // The failed clip leaves no player started.
        assertNull(playing(url));
    }

    private QuestionActivity openCentre() throws Exception {
        QuestionActivity centre = open(QuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("penddingNum", 5).putExtra("alreadyNum", 2));
        RecyclerView list = (RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv);
        // The centre is usable once the pending list holds the three questions of the reset
        // server.
        Backend.await(() -> adapter(list).getData().size() == 3);
        return centre;
    }

    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    /** The text of view id in the row at this adapter position; id 0: the row's first child (the empty view has no id). */
    private static String text(RecyclerView list, int position, int id) {
        // Run pending layout first; findViewHolderForAdapterPosition gives null for a row not yet
        // laid out, which would end in a NullPointerException.
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) (id == 0 ? ((ViewGroup) row).getChildAt(0) : row.findViewById(id))).getText().toString();
    }

    /** The user pulls the list down: what SwipeRefreshLayout then calls (its spinner animation does not run here). */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is a private field of the support library's SwipeRefreshLayout, read by
        // reflection; if the field is renamed this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** What another device of the same teacher sends; with a small mp3 when answering. */
    private static void post(String pathAndQuery, boolean withFile) throws Exception {
        // Requests carry the teacher's credentials in headers, so the server treats them as the
        // same user as the app.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.SERVER.baseUrl() + pathAndQuery).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("X_REST_USERNAME", "13800000000");
        c.setRequestProperty("X_REST_PASSWORD", "OPENID3_PLACEHOLDER");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        // A multipart body with boundary b: a part named file holding the bytes "mp3", or with no
        // file only the closing "--b--".
        c.getOutputStream().write(((withFile ? "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.mp3\"\r\n\r\nmp3\r\n" : "") + "--b--\r\n").getBytes("UTF-8"));
        // The \A delimiter reads the whole response; any reply without "success":true fails the
        // test here rather than later.
        assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"success\":true"));
    }

    private ReplyActivity openReply(QuestionActivity centre) {
        // Opens the reply screen for the first pending question.
        tap((RecyclerView) centre.findViewById(R.id.framgent_penddingdeal_rlv), 1, R.id.item_rlv_pending_deal_reply_btn);
        return open(ReplyActivity.class, shadowOf(centre).getNextStartedActivity());
    }

    /** Taps record, grants microphone and storage, speaks a moment while the clock runs on this many seconds, taps stop; the mp3 once encoded. */
    private static File record(ReplyActivity reply, long seconds) throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // File names already there, so the new mp3 is found by difference; the folder may not
        // exist before the first recording.
        List<String> before = music.exists() ? Arrays.asList(music.list()) : new ArrayList<>();
        click(reply.findViewById(R.id.activity_reply_btn_iv));
        String[] asked = shadowOf(reply).getLastRequestedPermission().requestedPermissions;
        // Storage and microphone must be asked for together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), Arrays.asList(asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric does not answer the request itself, so the result is delivered by hand; 0 is
        // PERMISSION_GRANTED.
        reply.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertTrue(reply.findViewById(R.id.activity_reply_ing_rl).isShown());
        AnimationDrawable mic = (AnimationDrawable) ((ImageView) reply.findViewById(R.id.activity_reply_mic_ic)).getDrawable();
        assertTrue(mic.isRunning());
        // Real time, so the silent microphone delivers some audio.
        Thread.sleep(500);
        // Moves the main looper clock on by the given seconds, which the recording's clock counts.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        click(reply.findViewById(R.id.activity_reply_btn_iv));
        assertFalse(mic.isRunning());
        assertEquals(2, ((RecyclerView) reply.findViewById(R.id.reply_rlv)).getAdapter().getItemCount());
        List<String> added = new ArrayList<>();
        // Encoding ends asynchronously; wait until exactly one new file ending in .mp3 has
        // appeared.
        Backend.await(() -> {
            added.clear();
            added.addAll(Arrays.asList(music.list()));
            added.removeAll(before);
            return added.size() == 1 && added.get(0).endsWith(".mp3");
        });
        return new File(music, added.get(0));
    }

    private static RecyclerView showHandled(QuestionActivity centre) {
        ((TabLayout) centre.findViewById(R.id.tab)).getTabAt(1).select();
        return (RecyclerView) centre.findViewById(R.id.framgent_alreaddeal_rlv);
    }

    /** The started player of this local path or URL, if any. */
    private ShadowMediaPlayer playing(String source) {
        // Local paths start with "/" and are matched as files, anything else as a URI, as the
        // player was given it.
        DataSource wanted = source.startsWith("/") ? DataSource.toDataSource(source)
                : DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(source));
        for (ShadowMediaPlayer player : players) {
            // Only a STARTED player counts, so a stopped or released one gives null.
            if (wanted.equals(player.getDataSource()) && player.getState() == ShadowMediaPlayer.State.STARTED) {
                return player;
            }
        }
        return null;
    }

    private static int progress(RecyclerView list, int position) {
        // Run pending updates so the bar shows the latest timer tick.
        ShadowLooper.idleMainLooper();
        return ((ProgressBar) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_rlv_alreaddeal_progress)).getProgress();
    }

    /** The user taps the child view id of the row at this adapter position. */
    private static void tap(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        // Ui.touch takes both the list and the child view.
        Ui.touch(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
        // A pause, so that the next tap is no double tap.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 50, TimeUnit.MILLISECONDS);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static List<String> titles(QuestionActivity centre) {
        TabLayout tabs = (TabLayout) centre.findViewById(R.id.tab);
        // String.valueOf turns a missing tab text into "null" instead of throwing.
        return Arrays.asList(String.valueOf(tabs.getTabAt(0).getText()), String.valueOf(tabs.getTabAt(1).getText()));
    }
}
