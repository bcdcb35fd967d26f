/*
 * Checks SettingActivity and the edit screens it opens against Backend.SERVER, for the teacher
 * logged in as 13800000000. Rows are found by their visible label, and tap() returns the next
 * intent settings started for the expected class, which tests feed to a freshly built edit
 * activity as the app would. Results are checked on three sides: the screen texts, the user saved
 * in Ui.data() and the user record held by the server. Further tests cover the avatar upload and
 * its RxBus announcement, the support call after a permission grant and confirmation, and logout.
 */
package com.dallavan.jktandroid.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.adpter.SettingRlvAdapter;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoActivity;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the edit screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsTest {

    @Before
    public void setUp() {
        Backend.SERVER.reset();
    }

    private static SettingActivity open() {
        // Login comes before building the activity because the rows are filled from the saved user
        // during setup.
        Ui.login("13800000000");
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static RecyclerView list(SettingActivity settings) {
        return (RecyclerView) settings.findViewById(R.id.setting_rlv);
    }

    private static Intent tap(SettingActivity settings, String row, Class<?> screen) {
        Ui.touch(Screens.row(list(settings), row));
        // The intent returned is the one settings started for the given class, so the edit screen
        // is launched below with exactly what the app built.
        return Ui.nextIntent(settings, screen);
    }

    @Test
    public void rowsShowTheSavedTeacherAndTheTutorialOpens() {
        SettingActivity settings = open();
        // Each label is checked together with the seeded teacher's value that the row shows for
        // it.
        assertTrue(Screens.texts(settings).containsAll(Arrays.asList("真实姓名", "张三", "手机号码", "13800000000",
                "所属医院", "示例医院", "科室", "心内科", "职位", "主治医师", "个人简介", "从事心血管内科临床工作十年。",
                "擅长", "高血压、冠心病")));
        Intent page = tap(settings, "如何快速录制一场直播?", WebViewActivity.class);
        // The tutorial row opens the fixed description page, not one built from the teacher.
        assertEquals(ApiEndpoints.description, page.getStringExtra("url"));
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndAnnounced() throws Exception {
        // The avatar flow is run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = open();
        List<CommandMessage> bus = new ArrayList<>();
        // Subscribed before the picker result arrives so the upload's announcement is captured,
        // and unsubscribed once one arrives so the subscription does not outlive the test.
        Subscription subscription = RxBus.getInstance().toObservable(CommandMessage.class).subscribe(bus::add);
        Ui.touch(Screens.row(list(settings), "头像"));
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG is written so the picked file is a decodable image when the screen
            // reads it for upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker request as if the user chose this file, which starts the upload.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> !bus.isEmpty());
        subscription.unsubscribe();

        String url = Ui.data().getUser().getHeadImgUrl();
        // The uploaded file's URL is under the server's files path; the same URL must then appear
        // in the saved user, the server record, the avatar row at adapter index 1 and the bus
        // message.
        assertTrue(url.startsWith(Backend.SERVER.baseUrl() + "files/f"));
        assertTrue(Backend.SERVER.userJson("13800000000").contains("\"headImgUrl\":\"" + url + "\""));
        assertEquals(url, ((SettingRlvAdapter) list(settings).getAdapter()).getItem(1).t.getDec());
        assertEquals(7, bus.get(0).getKind());
        assertEquals(url, bus.get(0).getContent());
    }

    @Test
    public void oneFieldIsSentAloneAndAnEmptyOneIsRefused() throws Exception {
        // Each field row opens ModifyInfoActivity with the intent settings built, which carries
        // the row's current value into the field.
        Intent intent = tap(open(), "所属医院", ModifyInfoActivity.class);
        ModifyInfoActivity edit = Robolectric.buildActivity(ModifyInfoActivity.class, intent).setup().get();
        EditText field = (EditText) edit.findViewById(R.id.activity_modify_info_et);
        assertEquals("示例医院", field.getText().toString());
        // A value of only spaces counts as empty: nothing is sent and the refusal message shows,
        // while the screen stays open.
        field.setText("  ");
        edit.findViewById(R.id.toolbarTextMenuBtn).performClick();
        assertEquals("所属医院不能为空", Ui.message(edit));

        field.setText("第二示例医院");
        // A valid value is sent and the screen finishes on success; the server record gets the new
        // hospital while the section keeps its old value, so only this field changed.
        edit.findViewById(R.id.toolbarTextMenuBtn).performClick();
        Backend.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String teacher = Backend.SERVER.userJson("13800000000");
        assertTrue(teacher.contains("\"hospital\":\"第二示例医院\"") && teacher.contains("\"section\":\"心内科\""));
    }

    @Test
    public void introductionIsSaved() throws Exception {
        Intent intent = tap(open(), "个人简介", ModifyInsActivity.class);
        ModifyInsActivity edit = Robolectric.buildActivity(ModifyInsActivity.class, intent).setup().get();
        EditText field = (EditText) edit.findViewById(R.id.activity_modify_ins_et);
        assertEquals("从事心血管内科临床工作十年。", field.getText().toString());
        field.setText("二十年心内科临床经验。");
        edit.findViewById(R.id.toolbarTextMenuBtn).performClick();
        Backend.await(edit::isFinishing);
        // The new introduction reaches the server record under personIntro.
        assertTrue(Backend.SERVER.userJson("13800000000").contains("\"personIntro\":\"二十年心内科临床经验。\""));
    }

    @Test
    public void supportIsCalledOnceThePermissionIsGrantedAndTheCallConfirmed() {
        SettingActivity settings = open();
        settings.findViewById(R.id.activity_setting_footer_phone_tv).performClick();
        // Tapping the footer phone first asks for CALL_PHONE; nothing is dialled at this point.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The callback is invoked by hand with a grant; a confirmation dialog is then expected,
        // and only its positive button places the call.
        settings.onRequestPermissionsResult(4, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void logoutClearsTheUserAndOpensTheLoginScreen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.activity_setting_footer_exit_btn).performClick();
        // Idled so the confirmation dialog from the click is showing before its button is looked
        // up by label.
        ShadowLooper.idleMainLooper();
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertNull(Ui.data().getUser());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Together the two flags start login in a fresh task with the old stack cleared, so back
        // from login cannot return to settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
    }
}
