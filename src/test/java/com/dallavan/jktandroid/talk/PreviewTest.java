/*
 * Opens the preview screen for talk 101 and checks that its web view loaded the backend's preview
 * URL for that id and that the served page carries the talk's title. It then taps next and checks
 * that the recording screen is started for the same talk id.
 */
package com.dallavan.jktandroid.talk;

import android.content.Intent;
import android.webkit.WebView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.ui.record.RecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preview: the saved talk's page, and on to recording it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void setUp() {
        Ui.signIn();
    }

    @Test
    public void previewShowsTheTalksPageAndLeadsToRecordingIt() throws Exception {
        PreviewActivity preview = Ui.open(PreviewActivity.class, new Intent().putExtra("eventID", 101));
        String url = shadowOf((WebView) preview.findViewById(R.id.preview_webview)).getLastLoadedUrl();
        // The URL is previewUrl with the id appended directly, so talk 101 gives previewUrl
        // followed by "101".
        assertEquals(ApiEndpoints.previewUrl + 101, url);
        assertTrue(Ui.page(url).contains("高血压的日常管理"));

        Ui.click(preview.findViewById(R.id.preview_next_btn));
        // getNextStartedActivity removes the recorded intent, so a second call would not return
        // this one.
        Intent record = shadowOf(preview).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // The default of 0 keeps a missing extra from matching the expected 101.
        assertEquals(101, record.getIntExtra("eventID", 0));
    }
}
