/*
 * Exercises the recording screen through a RecyclerView backed by a RecordAdapter, whose data list
 * the tests read directly for clip count, length and progress. The open helper builds the screen
 * and blocks until the adapter holds an exact number of clips. Calling it a second time in the
 * same test shows that a change was kept by the backend. setUp grants storage and microphone
 * permissions so the screen records and writes files without a prompt. Audio input and media
 * playback come from Robolectric shadows set per test.
 */
package com.dallavan.jktandroid.talk;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.ui.adpter.RecordAdapter;
import com.dallavan.jktandroid.ui.course.CourseActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.ui.record.RecordActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record screen: a talk's clips with their pictures; record, play, add and delete a picture,
 * delete a clip, reorder by dragging and submit. Talk 101 has a 5 s clip with one picture and an
 * 8 s clip; talk 104 has none.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Reassigned by every call to open, so after a second open these point at the fresh screen.
     */
    private RecordActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        Ui.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * clips is the exact count to wait for; any other count keeps Backend.await waiting.
     */
    private void open(Intent intent, int clips) throws Exception {
        screen = Ui.open(RecordActivity.class, intent);
        list = (RecyclerView) screen.findViewById(R.id.record_rlv);
        Backend.await(() -> clips().size() == clips);
    }

    private List<RecordChatBean> clips() {
        // Reads the adapter's own list rather than its views, so the counts hold even for rows
        // that are not laid out.
        return ((RecordAdapter) list.getAdapter()).getData();
    }

    private GridView pictures(int row) {
        // The grid inside the row's holder lists that clip's pictures.
        return (GridView) Ui.row(list, row).itemView.findViewById(R.id.item_rlv_record_nsgv);
    }

    @Test
    public void recordedClipIsEncodedUploadedAndListed() throws Exception {
        // The microphone: 16-bit mono silence at 44.1 kHz, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // 44.1 kHz at 16-bit mono is 44100 × 2 = 88200 bytes a second, so this sleeps
                    // as long as the buffer would take to fill; for example, 8820 bytes sleep 100
                    // ms.
                    Thread.sleep(sizeInBytes * 1000L / 88200);
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again so the recording thread can still see the
                    // interrupt.
                    Thread.currentThread().interrupt();
                }
                // Every requested byte is reported as read, and the buffer is left as zeros, which
                // is silence.
                return sizeInBytes;
            }
        });
        // Talk 104 starts with no clips.
        open(new Intent().putExtra("eventID", 104), 0);
        Ui.click(screen.findViewById(R.id.activity_record_btn_iv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_record_ing_rl).getVisibility());
        // Lets about 1.2 s of audio be captured, so the clip is at least one second long, which
        // the length check after stopping relies on.
        Thread.sleep(1200);
        File[] music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        // One raw file with data in it must already exist in the public music directory while
        // recording is still running.
        assertTrue(music.length == 1 && music[0].getName().endsWith(".raw") && music[0].length() > 0);

        // A second tap on the same button stops recording and starts the upload.
        Ui.click(screen.findViewById(R.id.activity_record_btn_iv));
        Backend.await(() -> clips().size() == 1);
        assertEquals("录音上传成功", Ui.message(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.activity_record_ing_rl).getVisibility());
        assertTrue(clips().get(0).getLength() >= 1);
        // Reopening with a count of 1 shows the backend kept the uploaded clip.
        open(new Intent().putExtra("eventID", 104), 1);
    }

    @Test
    public void playedClipShowsItsProgressUntilStopped() throws Exception {
        // Every source reports a 5000 ms duration and no preparation delay, matching the 5 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        open(new Intent().putExtra("eventID", 101), 2);
        Ui.tap(list, 0, R.id.item_rlv_record_start_iv);
        // Progress only rises while playback runs, so the test waits for it instead of reading it
        // at once.
        Backend.await(() -> ((ProgressBar) Ui.row(list, 0).itemView.findViewById(R.id.item_rlv_record_progress)).getProgress() > 0);
        // Tapping the same start icon again stops playback, which resets the clip's progress to 0
        // and hides the bar.
        Ui.tap(list, 0, R.id.item_rlv_record_start_iv);
        assertEquals(0, clips().get(0).getProgress());
        assertEquals(View.INVISIBLE, Ui.row(list, 0).itemView.findViewById(R.id.item_rlv_record_progress).getVisibility());
    }

    @Test
    public void leavingWhileAClipLoadsLeavesItStopped() throws Exception {
        // Built with a controller rather than Ui.open so Ui.leaveWhileAClipLoads can drive the
        // screen's lifecycle.
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("eventID", 101)).setup();
        screen = controller.get();
        list = (RecyclerView) screen.findViewById(R.id.record_rlv);
        Backend.await(() -> clips().size() == 2);
        // The tap on the first clip's start icon is handed to the helper rather than run here.
        Ui.leaveWhileAClipLoads(controller, () -> Ui.tap(list, 0, R.id.item_rlv_record_start_iv));
    }

    @Test
    public void pictureIsAddedToAClipThenDeletedAfterConfirming() throws Exception {
        open(new Intent().putExtra("eventID", 101), 2);
        // In talk 101, clip 0 starts with one picture and clip 1 with none.
        assertEquals(1, pictures(0).getAdapter().getCount());
        Ui.tap(list, 1, R.id.item_rlv_record_add_iv);
        // The add icon starts an album intent; Ui.answer replies to it with a file URI, as a
        // gallery would.
        Intent album = Ui.started(screen);
        File picked = Ui.picture(new File(screen.getCacheDir(), "gallery/slide.png"));
        Ui.answer(screen, album, new Intent().setData(Uri.fromFile(picked)));
        Backend.await(() -> pictures(1).getAdapter().getCount() == 1);

        GridView first = pictures(0);
        // Tapping a picture asks for confirmation before deleting it.
        first.performItemClick(first.getChildAt(0), 0, 0);
        Ui.clickInDialog("确定");
        Backend.await(() -> pictures(0).getAdapter().getCount() == 0);
        // Reopening shows both changes were kept: clip 0 now has no picture and clip 1 has one.
        open(new Intent().putExtra("eventID", 101), 2);
        assertEquals(0, pictures(0).getAdapter().getCount());
        assertEquals(1, pictures(1).getAdapter().getCount());
    }

    @Test
    public void clipIsDeletedAfterConfirming() throws Exception {
        open(new Intent().putExtra("eventID", 101), 2);
        // Deletes the 5 s clip, so the one left is the 8 s clip.
        Ui.tap(list, 0, R.id.item_rlv_record_delete_iv);
        Ui.clickInDialog("确定");
        Backend.await(() -> clips().size() == 1);
        assertEquals(8, clips().get(0).getLength());
        // Reopening with a count of 1 shows the backend deleted the clip.
        open(new Intent().putExtra("eventID", 101), 1);
    }

    @Test
    public void submittedTalkClosesTheFormAndPreviewAndLeadsToTheMainScreen() throws Exception {
        // The form and the preview are opened first so the test can check that submitting closes
        // them as well as the record screen.
        SendBroadCastActivity form = Ui.open(SendBroadCastActivity.class, new Intent());
        PreviewActivity preview = Ui.open(PreviewActivity.class, new Intent().putExtra("eventID", 104));
        Ui.click(preview.findViewById(R.id.preview_next_btn));
        // Talk 104 has no clips, so submitting it must be refused with the record-first message.
        screen = Ui.next(preview, RecordActivity.class);
        list = (RecyclerView) screen.findViewById(R.id.record_rlv);
        Ui.click(screen.findViewById(R.id.toolbarTextMenuBtn));
        assertEquals("请先录音", Ui.message(screen));

        // Switches to talk 101, whose clips can be submitted.
        open(new Intent().putExtra("eventID", 101), 2);
        Ui.click(screen.findViewById(R.id.toolbarTextMenuBtn));
        Backend.await(screen::isFinishing);
        assertTrue(form.isFinishing() && preview.isFinishing());
        // After submitting, the main screen's uploaded section counts three talks.
        assertTrue(Ui.mainSections().contains("已上传（3）"));
        SubmitSuccessActivity done = Ui.next(screen, SubmitSuccessActivity.class);
        Ui.click(done.findViewById(R.id.activity_submitsuccess_back_btn));
        // Back on the success screen starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clipsAreSubmittedInTheOrderTheyWereDraggedTo() throws Exception {
        open(new Intent().putExtra("eventID", 101), 2);
        // The drag starts on row 1's handle view.
        View handle = Ui.row(list, 1).itemView.findViewById(R.id.item_rlv_record_rl);
        // x is the handle's horizontal centre; y starts at row 1's top plus half the handle's
        // height.
        float x = handle.getWidth() / 2f, y = Ui.row(list, 1).itemView.getTop() + handle.getHeight() / 2f;
        // The finger travels up by row 1's top plus 10 px: with a top of 200 and a handle 100 px
        // high, y goes from 250 to 40.
        float up = Ui.row(list, 1).itemView.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        // A DOWN followed by a long click on the handle starts the drag; the moves then carry the
        // same pointer upward.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        // Ten MOVE events 20 ms apart, each a tenth of the total travel higher than the last.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - up * i / 10, 0));
            Ui.row(list, 0);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - up, 0));
        // Runs one second of posted main-thread work so the drop settles before the adapter is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The 8 s clip is now first, and its label is renumbered to No.001.
        assertEquals(8, clips().get(0).getLength());
        assertEquals("No.001", ((TextView) Ui.row(list, 0).itemView.findViewById(R.id.item_rlv_record_position_tv)).getText().toString());

        Ui.click(screen.findViewById(R.id.toolbarTextMenuBtn));
        Backend.await(screen::isFinishing);
        // The course screen for talk 101 shows the submitted order: row 0 holds the 8 s clip and
        // row 1 the 5 s clip, which keeps its picture.
        CourseActivity course = Ui.open(CourseActivity.class, new Intent().putExtra("eventID", 101));
        RecyclerView rows = (RecyclerView) course.findViewById(R.id.course_rlv);
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("00:08\"", ((TextView) Ui.row(rows, 0).itemView.findViewById(R.id.item_rlv_course_time_tv)).getText().toString());
        assertEquals("00:05\"", ((TextView) Ui.row(rows, 1).itemView.findViewById(R.id.item_rlv_course_time_tv)).getText().toString());
        assertFalse(((GridView) Ui.row(rows, 1).itemView.findViewById(R.id.item_rlv_course_nsgv)).getAdapter().isEmpty());
    }
}
