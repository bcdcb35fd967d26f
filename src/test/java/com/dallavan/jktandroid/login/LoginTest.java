/*
 * Drives the login screen through its views against the backend's replacement: SMS and voice
 * codes, login by code, by the test account or by WeChat, and the failed-login screen. Each test
 * starts from reset seed data and a freshly built screen, and uses Backend.await for replies
 * posted back to the main thread. The rule tests cover the input checks, the hand-off to
 * registration for a non-teacher, refusals from the server, and the loading dialog closing after a
 * network failure and after WeChat errors or cancels.
 */
package com.dallavan.jktandroid.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.ui.failedlogin.FailedLoginActivity;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.register.RegisterStepActivity;
import com.dallavan.jktandroid.widget.dialog.VerificationCodeDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's jobs against the backend's replacement, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The seed teacher's mobile; the tests expect the backend to hold a teacher with this number
     * and ID 43.
     */
    private static final String TEACHER = "13800000000";
    private LoginActivity login;

    /**
     * The server is reset before the screen is built, so every request in the test sees the seed
     * data, and Picasso is replaced so loads left over from an earlier test cannot land here.
     */
    @Before
    public void setUp() {
        Backend.SERVER.reset();
        Ui.newPicasso();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * With the captcha on, tapping send opens the captcha dialog, whose picture must load before
     * the answer is typed; confirming then closes the dialog, starts a disabled countdown and
     * leaves a code on the server.
     */
    @Test
    public void smsCodeAfterThePictureCaptcha() throws Exception {
        Ui.type(login, R.id.login_edit_phone_et, TEACHER);
        Ui.click(login, R.id.login_send_code_tv);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof VerificationCodeDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ImageView image = captcha.findViewById(R.id.dialog_verficationcode_iv);
        Backend.await(() -> {   // the clock runs on: Picasso waits for a layout and batches its results
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        ((EditText) captcha.findViewById(R.id.dialog_verficationcode_et)).setText(Backend.SERVER.captchaText(TEACHER));
        Ui.click(captcha.findViewById(R.id.dialog_verficationcode_btn2));
        // Once the code is sent, the send label becomes a countdown starting with "重新发送("; waiting
        // for it marks the end of the request.
        Backend.await(() -> Ui.text(login, R.id.login_send_code_tv).startsWith("重新发送("));
        assertFalse(captcha.isShowing());
        assertEquals("验证码已发送", Ui.message(login));
        assertFalse(login.findViewById(R.id.login_send_code_tv).isEnabled());
        assertNotNull(Backend.SERVER.lastCode(TEACHER));
    }

    @Test
    public void voiceCodeWithoutCaptcha() throws Exception {
        Backend.SERVER.setCaptchaRequired(false);
        Ui.type(login, R.id.login_edit_phone_et, TEACHER);
        Ui.click(login, R.id.login_call_me_tv);
        // The voice label becomes digits followed by s, for example 30s.
        Backend.await(() -> Ui.text(login, R.id.login_call_me_tv).matches("\\d+s"));
        assertEquals("语音验证码已发送，请注意接听电话", Ui.message(login));
        assertNotNull(Backend.SERVER.lastCode(TEACHER));
        assertFalse(Ui.loadingShown());
    }

    /**
     * Success finishes the login screen, starts MainActivity and saves the teacher, whose seed ID
     * is 43.
     */
    @Test
    public void logInSavesTheTeacherAndOpensMain() throws Exception {
        loginWithCode(TEACHER);
        Backend.await(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("43", user().getTeacherID());
        assertFalse(Ui.loadingShown());
    }

    /**
     * No await: the next screen and the saved user are checked right after the click, so this
     * number and code must log in as TEACHER without any reply from the backend.
     */
    @Test
    public void testAccountLogsInWithoutARequest() {
        Ui.type(login, R.id.login_edit_phone_et, "19900000000");
        Ui.type(login, R.id.login_edit_code_et, "1234");
        Ui.click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TEACHER, user().getMobile());
    }

    @Test
    public void weChatLoginSavesTheBoundTeacherAndOpensMain() throws Exception {
        Ui.click(login, R.id.login_wechat_iv);
        Backend.await(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TEACHER, user().getMobile());
        assertFalse(Ui.loadingShown());
    }

    @Test
    public void failedLoginShowsItsTitleAndGoesBack() {
        FailedLoginActivity failed = Robolectric.buildActivity(FailedLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FailedLoginActivity.class)).setup().get();
        assertEquals("健康听讲师", Ui.text(failed, R.id.toolbar_title_tv));
        Ui.tapBackArrow((Toolbar) failed.findViewById(R.id.toolbar));
        assertTrue(failed.isFinishing());
    }

    // ---- rules

    @Test
    public void phoneAndCodeAreCheckedInOrderBeforeAnyRequest() {
        // Each row gives a phone, a code and the expected message. The rows fix the order of the
        // checks: an empty phone is reported even with a valid code, a bad phone before an empty
        // code, and an empty code before a wrong length.
        String[][] cases = {{"", "1234", "手机号码不能为空"}, {"123", "", "请输入正确的手机号码"},
                {TEACHER, "", "验证码不能为空"}, {TEACHER, "123", "请输入4位验证码"}};
        for (String[] c : cases) {
            Ui.type(login, R.id.login_edit_phone_et, c[0]);
            Ui.type(login, R.id.login_edit_code_et, c[1]);
            Ui.click(login, R.id.login_btn);
            // Ui.message reads the newest bar, so each pass checks the message from its own tap.
            assertEquals(c[2], Ui.message(login));
        }
        assertFalse(Ui.loadingShown());
    }

    /**
     * This number is in the seed data but is not a teacher. Login must start registration with the
     * mobile and the account's openid3 as extras, show a toast and save no user.
     */
    @Test
    public void aKnownNumberThatIsNoTeacherOpensRegistration() throws Exception {
        loginWithCode("13900000000");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterStepActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000000", register.getStringExtra("mobile"));
        assertEquals("openid3-wangwu", register.getStringExtra("openid3"));
        assertEquals("您还不是讲师，请先注册", ShadowToast.getTextOfLatestToast());
        assertNull(user());
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        Ui.type(login, R.id.login_edit_phone_et, TEACHER);
        Ui.type(login, R.id.login_edit_code_et, "0000");   // no code was sent
        Ui.click(login, R.id.login_btn);
        // Both conditions are awaited, so the test waits until the loading dialog has closed as
        // well as for the message.
        Backend.await(() -> "验证码错误或已失效".equals(Ui.message(login)) && !Ui.loadingShown());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(user());
    }

    /**
     * Two failure paths: a send-code request that cannot connect, then the WeChat listener's error
     * and cancel callbacks. None of them may leave a loading dialog showing.
     */
    @Test
    public void loadingClosesAfterAFailedVerifyStatusAndAFailedWeChatSignIn() throws Exception {
        ProxySelector direct = ProxySelector.getDefault();
        // The default ProxySelector is shared by the whole JVM. Routing every request through
        // local port 1 makes connections fail as if offline, and the finally block restores the
        // saved default for later tests.
        ProxySelector.setDefault(new ProxySelector() {   // the network is down
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            Ui.type(login, R.id.login_edit_phone_et, TEACHER);
            Ui.click(login, R.id.login_send_code_tv);
            Backend.await(() -> "网络异常，请检查网络连接".equals(Ui.message(login)));
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertFalse(Ui.loadingShown());
        // The listener is read from a private field so its callbacks can be called directly,
        // without the WeChat SDK; onStart comes first each time, as it would in a real sign-in.
        UMAuthListener auth = (UMAuthListener) field("authListener");
        auth.onStart(SHARE_MEDIA.WEIXIN);
        auth.onError(SHARE_MEDIA.WEIXIN, 0, new Exception());
        assertFalse(Ui.loadingShown());
        auth.onStart(SHARE_MEDIA.WEIXIN);
        auth.onCancel(SHARE_MEDIA.WEIXIN, 0);
        assertFalse(Ui.loadingShown());
        assertEquals("取消登录", Ui.message(login));
    }

    /**
     * Turns the captcha off, requests an SMS code, waits until the backend has recorded one for
     * this number, then types it in and taps login; callers await the outcome themselves.
     */
    private void loginWithCode(String mobile) throws Exception {
        Backend.SERVER.setCaptchaRequired(false);
        Ui.type(login, R.id.login_edit_phone_et, mobile);
        Ui.click(login, R.id.login_send_code_tv);
        Backend.await(() -> Backend.SERVER.lastCode(mobile) != null);
        Ui.type(login, R.id.login_edit_code_et, Backend.SERVER.lastCode(mobile));
        Ui.click(login, R.id.login_btn);
    }

    /**
     * Reads a private field of this test's login screen by reflection; a wrong name fails with
     * NoSuchFieldException.
     */
    private Object field(String name) throws Exception {
        java.lang.reflect.Field f = LoginActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(login);
    }

    /**
     * The saved user, or null when none has been saved.
     */
    private static UserBean user() {
        return Ui.data().getUser();
    }
}
