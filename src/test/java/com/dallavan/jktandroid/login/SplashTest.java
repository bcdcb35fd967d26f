/*
 * Drives SplashActivity through its two permission outcomes and checks that both end the same way:
 * the push service is started and exactly one screen of this app, the login screen, opens after
 * the splash delay. Each test builds the activity with setup() and answers the permission request
 * itself by calling onRequestPermissionsResult with request code 100. It then hands off to
 * assertNextScreenOnceAfterTheFade, which advances the main looper past SPLASH_DURATION_MS and
 * drains the queue of started activities. The grant arrays passed to the callback pair with
 * PERMISSIONS by position.
 */
package com.dallavan.jktandroid.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.service.JKTGtPushService;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The splash: permissions (with the rationale), push, the fade, then the next screen, once. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Order matters: index 0 is the storage permission whose rationale the first test forces, and
     * the int results given to onRequestPermissionsResult line up with these entries one for one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rationaleThenGrantStartsPushAndOpensLogin() {
        // Making the shadow package manager report that a rationale should be shown for storage
        // means setup() leaves the rationale dialog as the latest dialog, which the next lines
        // read and confirm.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您已拒绝了读写sd卡权限,这会使您保存不了图片,请允许授权",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        Ui.click(rationale.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Granting in the shadow application as well as passing GRANTED to the callback keeps any
        // later permission check by the activity consistent with the result it was handed.
        shadowOf(app).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(JKTGtPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNextScreenOnceAfterTheFade(splash);
    }

    @Test
    public void denialForGoodAsksNoMoreAndStillGoesOnOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Kept so it can be compared by identity: if the denial made the splash ask again, the
        // shadow would hold a different PermissionsRequest and the assertSame below would fail.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // No rationale flag is set in this test, so these denials model a refusal for good; the
        // splash is still expected to start push and move on.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertEquals(JKTGtPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNextScreenOnceAfterTheFade(splash);
    }

    private static void assertNextScreenOnceAfterTheFade(SplashActivity splash) {
        // Idling 500 ms beyond SPLASH_DURATION_MS runs every delayed main-thread task posted for
        // the fade, with slack so a slightly longer delay in the activity still gets executed.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DURATION_MS + 500, TimeUnit.MILLISECONDS);
        List<String> screens = new ArrayList<>();
        // Drains the whole queue instead of reading one intent, so a second start of LoginActivity
        // would appear as a duplicate in screens and break the single-element equality.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            // Intents without a component or aimed at another package are skipped, so only this
            // app's own screens are counted.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(splash.getPackageName())) {
                screens.add(next.getComponent().getClassName());
            }
        }
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), screens);
    }
}
