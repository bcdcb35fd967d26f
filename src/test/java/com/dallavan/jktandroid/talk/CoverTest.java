package com.dallavan.jktandroid.talk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The form's cover: a picture from the album or from the camera (cropped) is compressed, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
// A 640 px wide screen: the blurred header is as wide as the pictures, which Robolectric's
// legacy graphics can then blur (it keeps no pixels for a scaled bitmap).
@Config(qualifiers = "w640dp-h960dp-mdpi")
public class CoverTest {
    private SendBroadCastActivity form;
    private ImageView header, cover;
    private Drawable placeholder;

    @Before
    public void setUp() {
        Ui.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        form = Ui.open(SendBroadCastActivity.class, new Intent());
        header = (ImageView) form.findViewById(R.id.activity_sendbroadcast_heaser_bg_iv);
        cover = (ImageView) form.findViewById(R.id.activity_sendbroadcast_cover_bg_iv);
        placeholder = cover.getDrawable();
    }

    /** The upload is confirmed, the blurred picture fills the header and the uploaded one the square cover. */
    private void assertUploadedAndShown() throws Exception {
        Backend.await(() -> "封面上传成功".equals(Ui.message(form)));
        Ui.awaitPicture(() -> header.getDrawable() != null && cover.getDrawable() != null && cover.getDrawable() != placeholder);
    }

    @Test
    public void albumPictureIsUploadedAndShown() throws Exception {
        Ui.click(header);
        Ui.clickInDialog("从手机相册选择");
        Intent album = Ui.started(form);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = Ui.picture(new File(form.getCacheDir(), "gallery/photo.png"));
        Ui.answer(form, album, new Intent().setData(Uri.fromFile(picked)));
        assertUploadedAndShown();
    }

    @Test
    public void cameraPictureIsCroppedThenUploadedAndShown() throws Exception {
        Ui.click(cover);
        Ui.clickInDialog("拍一张");
        Intent camera = Ui.started(form);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Ui.picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Ui.answer(form, camera, null);
        Intent crop = Ui.started(form);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        Ui.picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Ui.answer(form, crop, null);
        assertUploadedAndShown();
    }

    /** Asking again for a permission denied for good is refused at once, so the user is sent to the settings instead. */
    @Test
    public void aCameraDeniedForGoodLeadsToTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Ui.click(cover);
        Ui.clickInDialog("拍一张");
        PermissionsRequest ask = shadowOf(form).getLastRequestedPermission();
        form.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertSame(ask, shadowOf(form).getLastRequestedPermission());
        Ui.clickInDialog("去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.started(form).getAction());
    }
}
