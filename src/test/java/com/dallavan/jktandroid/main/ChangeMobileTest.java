/*
 * Exercises ModifyUserMobileActivity against Backend.SERVER: getting a code by SMS after a captcha
 * dialog or by voice call, entering the four digits, and the refusal and network-failure paths.
 * Each test starts from a reset server and a user logged in as 13800000000. open() builds the
 * screen and types the new number, and sendCodeThroughCaptcha taps "send code", answers the
 * captcha with the server's expected text and can cut the network before confirming. Replies
 * arrive asynchronously, so every check waits through Backend.await.
 */
package com.dallavan.jktandroid.main;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;
import com.dallavan.jktandroid.widget.dialog.VerificationCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the mobile: a code by SMS (after the captcha) or by voice, then the 4 digits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChangeMobileTest {
    private static final String NEW_MOBILE = "13900000001";
    /**
     * The message the screen is expected to show when a request fails for lack of network; both
     * failure tests wait for it.
     */
    private static final String NO_NETWORK = "网络异常，请检查网络连接";

    @Before
    public void setUp() {
        // Reset before login so stored users and issued codes from one test cannot leak into the
        // next.
        Backend.SERVER.reset();
        Ui.login("13800000000");
    }

    @After
    public void tearDown() {
        // Screens.network swaps the JVM-wide default ProxySelector, so it must be switched back on
        // after every test, including one that failed midway, or all later HTTP calls in the run
        // would fail.
        Screens.network(true);
    }

    private static ModifyUserMobileActivity open() {
        ModifyUserMobileActivity screen = Robolectric.buildActivity(ModifyUserMobileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.modify_edit_phone_et)).setText(NEW_MOBILE);
        return screen;
    }

    /** Taps "send code" and answers the captcha it asks for. */
    private static void sendCodeThroughCaptcha(ModifyUserMobileActivity screen, boolean online) throws Exception {
        screen.findViewById(R.id.modify_send_code_tv).performClick();
        // The captcha dialog only appears after the server's reply, so the test waits for it
        // before reading its fields.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof VerificationCodeDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.dialog_verficationcode_et)).setText(Backend.SERVER.captchaText(NEW_MOBILE));
        // The network is set after the captcha is typed but before confirming, so an offline run
        // makes only the code request that follows fail, not the captcha fetch itself.
        Screens.network(online);
        captcha.findViewById(R.id.dialog_verficationcode_btn2).performClick();
    }

    @Test
    public void smsCodeChangesTheMobileAndTheSettingsRow() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Entering through the settings row means the screen is built with the intent the app
        // itself creates, which carries the current number shown in the field.
        Ui.touch(Screens.row((RecyclerView) settings.findViewById(R.id.setting_rlv), "手机号码"));
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        ModifyUserMobileActivity screen = Robolectric.buildActivity(ModifyUserMobileActivity.class, started.intent).setup().get();
        EditText phone = (EditText) screen.findViewById(R.id.modify_edit_phone_et);
        // The field may show the number grouped with spaces, so they are removed before comparing.
        assertEquals("13800000000", phone.getText().toString().replace(" ", ""));
        phone.setText(NEW_MOBILE);

        sendCodeThroughCaptcha(screen, true);
        Backend.await(() -> "验证码已发送".equals(Ui.message(screen)));
        ((EditText) screen.findViewById(R.id.modify_edit_code_et)).setText(Backend.SERVER.lastCode(NEW_MOBILE));
        // No submit button is pressed: typing the code is expected to trigger verification on its
        // own, and the screen finishing is the sign it succeeded.
        Backend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(NEW_MOBILE, Ui.data().getUser().getMobile());
        assertNotNull(Backend.SERVER.userJson(NEW_MOBILE));

        // Hands the result back to settings for the original request with no data; the row is then
        // expected to show the new number read from the saved user.
        Ui.answer(settings, started.intent, null);
        assertTrue(Screens.texts(settings).contains(NEW_MOBILE));
    }

    // ---- rules and error paths

    @Test
    public void withoutCaptchaTheVoiceCodeGoesOutAtOnce() throws Exception {
        // With the captcha switched off on the server, the voice request goes straight out and no
        // VerificationCodeDialog may appear.
        Backend.SERVER.setCaptchaRequired(false);
        ModifyUserMobileActivity screen = open();
        screen.findViewById(R.id.modify_call_me_tv).performClick();
        Backend.await(() -> "语音验证码已发送，请注意接听电话".equals(Ui.message(screen)));
        assertNotNull(Backend.SERVER.lastCode(NEW_MOBILE));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VerificationCodeDialog);
    }

    @Test
    public void wrongCodeShowsTheRefusalAndKeepsTheMobile() throws Exception {
        ModifyUserMobileActivity screen = open();
        ((EditText) screen.findViewById(R.id.modify_edit_code_et)).setText("0000");
        // "0000" is not a code the server issued, so verification is refused; the screen stays
        // open and the saved mobile keeps its old value.
        Backend.await(() -> "验证码错误或已失效".equals(Ui.message(screen)));
        assertFalse(screen.isFinishing());
        assertEquals("13800000000", Ui.data().getUser().getMobile());
    }

    @Test
    public void failedVerifyStatusRequestClosesTheLoadingAndSaysSo() throws Exception {
        ModifyUserMobileActivity screen = open();
        Screens.network(false);
        // Offline, the first request after the tap fails, and the loading dialog it showed must be
        // closed again rather than left on screen.
        screen.findViewById(R.id.modify_send_code_tv).performClick();
        Backend.await(() -> NO_NETWORK.equals(Ui.message(screen)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedSmsCodeRequestSaysSo() throws Exception {
        ModifyUserMobileActivity screen = open();
        // Passing false cuts the network only after the captcha, so the failure comes from the SMS
        // code request itself.
        sendCodeThroughCaptcha(screen, false);
        Backend.await(() -> NO_NETWORK.equals(Ui.message(screen)));
    }
}
