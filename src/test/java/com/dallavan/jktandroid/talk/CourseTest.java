/*
 * Checks the course screen opened by its eventID extra: it lists three clips with their pictures,
 * plays one until a second tap stops it, and stops a clip still loading when the screen is left.
 * It also feeds the same flat ttkDetail list to RecordActivity.showDetail and
 * CourseActivity.showCourses and expects both to group it the same way. Ui.signIn runs before each
 * test.
 */
package com.dallavan.jktandroid.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.bean.TTKDetailBean;
import com.dallavan.jktandroid.ui.adpter.CourseAdapter;
import com.dallavan.jktandroid.ui.adpter.RecordAdapter;
import com.dallavan.jktandroid.ui.course.CourseActivity;
import com.dallavan.jktandroid.ui.record.RecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The course screen (started by its intent), and how both it and the record screen group ttkDetail. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void setUp() {
        Ui.signIn();
    }

    @Test
    public void courseListsTheClipsWithTheirPicturesAndPlaysOneUntilStopped() throws Exception {
        // Every clip reports 5000 ms and starts without a preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        CourseActivity course = Ui.open(CourseActivity.class, new Intent().putExtra("eventID", 101));
        RecyclerView rows = (RecyclerView) course.findViewById(R.id.course_rlv);
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        // Each row's grid holds that clip's pictures: one for the first clip, none for the second.
        assertEquals(1, ((GridView) Ui.row(rows, 0).itemView.findViewById(R.id.item_rlv_course_nsgv)).getAdapter().getCount());
        assertEquals(0, ((GridView) Ui.row(rows, 1).itemView.findViewById(R.id.item_rlv_course_nsgv)).getAdapter().getCount());

        Ui.tap(rows, 1, R.id.item_rlv_course_start_iv);
        // A progress above 0 means the second clip plays and its timer has ticked.
        Backend.await(() -> ((ProgressBar) Ui.row(rows, 1).itemView.findViewById(R.id.item_rlv_course_progress)).getProgress() > 0);
        Ui.tap(rows, 1, R.id.item_rlv_course_start_iv);
        // The second tap stops it and hides the row's progress bar.
        assertEquals(View.INVISIBLE, Ui.row(rows, 1).itemView.findViewById(R.id.item_rlv_course_progress).getVisibility());
    }

    @Test
    public void leavingWhileAClipLoadsLeavesItStopped() throws Exception {
        // Built directly rather than through Ui.open, because Ui.leaveWhileAClipLoads needs the
        // controller to drive the lifecycle.
        ActivityController<CourseActivity> screen = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("eventID", 101)).setup();
        RecyclerView rows = (RecyclerView) screen.get().findViewById(R.id.course_rlv);
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
        Ui.leaveWhileAClipLoads(screen, () -> Ui.tap(rows, 1, R.id.item_rlv_course_start_iv));
    }

    @Test
    public void eachPictureBelongsToTheClipBeforeIt() throws Exception {
        List<TTKDetailBean> detail = new ArrayList<>();
        // Type 2 entries become clips and type 1 entries pictures of the latest clip before them;
        // the leading type 1 has no clip and is left out.
        int[] types = {1, 2, 1, 1, 2, 1};
        for (int i = 0; i < types.length; i++) {
            TTKDetailBean entry = new TTKDetailBean();
            entry.setType(types[i]);
            // chatIDs 1 to 6, so the expected text is [2: 3 4, 5: 6].
            entry.setChatID(i + 1);
            detail.add(entry);
        }
        RecordActivity record = Ui.open(RecordActivity.class, new Intent().putExtra("eventID", 104));
        // Fed directly, so the grouping is tested without server data.
        record.showDetail(detail);
        assertEquals("[2: 3 4, 5: 6]", grouped(((RecordAdapter) ((RecyclerView) record.findViewById(R.id.record_rlv)).getAdapter()).getData()));
        CourseActivity course = Ui.open(CourseActivity.class, new Intent().putExtra("eventID", 104));
        course.showCourses(detail);
        assertEquals("[2: 3 4, 5: 6]", grouped(((CourseAdapter) ((RecyclerView) course.findViewById(R.id.course_rlv)).getAdapter()).getData()));
    }

    /**
     * Writes each clip as its chatID, a colon and its pictures' chatIDs, e.g. "2: 3 4".
     */
    private static String grouped(List<RecordChatBean> clips) {
        List<String> out = new ArrayList<>();
        for (RecordChatBean clip : clips) {
            StringBuilder s = new StringBuilder(clip.getChatID() + ":");
            for (RecordImgBean picture : clip.getImagePathList()) {
                s.append(' ').append(picture.getChatID());
            }
            out.add(s.toString());
        }
        return out.toString();
    }
}
