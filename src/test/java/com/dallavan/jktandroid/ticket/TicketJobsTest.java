/*
 * Checks the ticket card and its two settings screens against the backend, reading the stored
 * record back through server() to show a change was saved. openCard builds the card and waits
 * until its main layout turns visible once the coupon data has loaded. next taps a button and
 * builds the screen from the intent that tap started, so a test can go from the card to ticket
 * settings to price settings while the earlier screens stay alive to receive updates. Permission
 * prompts are answered by hand: the test grants or denies, then calls onRequestPermissionsResult
 * itself. The card's caption follows couponMoney and donation, whether they come from the server
 * or are posted on RxBus.
 */
package com.dallavan.jktandroid.ticket;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.CouponBean;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.setticket.SetTicketActivity;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyActivity;
import com.dallavan.jktandroid.ui.ticket.TicketActivity;
import com.dallavan.jktandroid.widget.dialog.ShareToTypeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.dallavan.jktandroid.Ui.click;
import static com.dallavan.jktandroid.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ticket jobs from their screens against the backend's replacement (teacher 43: 100 tickets, 36 used, original price). */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {
    /**
     * The one permission that the save-to-phone entry asks for.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        Ui.signIn();
    }

    @Test
    public void ticketCardShowsTheCouponAndTheTeacher() throws Exception {
        TicketActivity card = openCard();
        assertEquals("张三", text(card, R.id.activity_ticket_name_tv));
        assertEquals("主治医师 心内科", text(card, R.id.activity_ticket_job_tv));
        assertEquals("示例医院", text(card, R.id.activity_ticket_address_tv));
        // 36 used and 64 left follow from 100 tickets with 36 used.
        assertEquals("36", text(card, R.id.activity_ticket_used_tv));
        assertEquals("64", text(card, R.id.activity_ticket_over_tv));
        assertEquals("用微信扫一扫,支付原价\n即可参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.activity_ticket_donation_tv).getVisibility());
        final ImageView qr = (ImageView) card.findViewById(R.id.activity_ticket_qr_iv);
        final ImageView avatar = (ImageView) card.findViewById(R.id.activity_ticket_photo_civ);
        // Both pictures load asynchronously, so each poll advances the main looper until both
        // bitmaps are in place.
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // Picasso batches its results
            return width(qr) == 232 && width(avatar) == 200; // the served QR picture and avatar
        });
    }

    @Test
    public void shareIconSharesToWeChatAndSavesTheCardToThePhone() throws Exception {
        TicketActivity card = openCard();
        // Entry 1 is Moments; the toast confirms the share went through.
        shareTo(card, 1);
        Backend.await(() -> "分享到WEIXIN_CIRCLE成功".equals(ShadowToast.getTextOfLatestToast()));
        shareTo(card, 2);
        // Saving asks for storage first, since setUp does not grant it here.
        PermissionsRequest ask = shadowOf(card).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, ask.requestedPermissions);
        // Granting in the shadow and then delivering the result by hand acts like the user
        // accepting the system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        card.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The card is saved by inserting it into the shared images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void addTicketsGrowsTheRemainingCount() throws Exception {
        TicketActivity card = openCard();
        // The card stays open behind the settings screen, so its count can be checked after the
        // settings screen finishes.
        final SetTicketActivity set = next(card, R.id.activity_ticket_set_btn, SetTicketActivity.class);
        assertEquals("64", text(set, R.id.activity_ticket_over_tv));
        // Submitting an empty field shows a snackbar and does not finish the screen.
        click(set, R.id.activity_sendbroadcast_live_btn);
        assertEquals("不能设置为空", text(set, R.id.snackbar_text));
        ((EditText) set.findViewById(R.id.activity_sendbroadcast_live_title_edt)).setText("10");
        click(set, R.id.activity_sendbroadcast_live_btn);
        Backend.await(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Adding 10 to the 64 left gives 74 on the card, and the server total goes from 100 to
        // 110.
        assertEquals("74", text(card, R.id.activity_ticket_over_tv));
        assertEquals(110, server().get("totalCouponNum").getAsInt());
    }

    @Test
    public void priceSettingsReachTheCardAndTheSettingsScreen() throws Exception {
        TicketActivity card = openCard();
        SetTicketActivity set = next(card, R.id.activity_ticket_set_btn, SetTicketActivity.class);
        final SetTicketMoneyActivity money = next(set, R.id.activity_setticket_money_ll, SetTicketMoneyActivity.class);
        assertEquals("现扫码需支付 原价 听课", text(money, R.id.activity_setticket_money_title_tv));
        // Turning on the donation switch forces a 1 yuan price, which the card's caption then
        // shows along with the donation label.
        click(money, R.id.activity_setticket_money_sb);
        click(money, R.id.activity_setticket_money_btn);
        Backend.await(money::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("用微信扫一扫,支付1元\n即可参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.activity_ticket_donation_tv).getVisibility());
        click(set, R.id.activity_setticket_money_ll);
        Intent again = shadowOf(set).getNextStartedActivity();
        // A default of 9 keeps a missing extra from passing as 1.
        assertEquals(1, again.getIntExtra("couponMoney", 9));
        assertEquals(1, again.getIntExtra("donation", 9));
        assertEquals(1, server().get("couponMoney").getAsInt());
        assertEquals(1, server().get("donation").getAsInt());
    }

    /** A storage denial leads to the storage dialog and to asking for storage again; a denial for good then leads to the app's settings. */
    @Test
    public void storageDenialAsksForStorageAgainThenLeadsToTheSettings() throws Exception {
        // With the rationale flag set, the first save shows an explanation dialog before any
        // request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        TicketActivity card = openCard();
        shareTo(card, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog issues the storage request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        PermissionsRequest ask = shadowOf(card).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, ask.requestedPermissions);
        // Clearing the rationale flag before the denial makes the denial a lasting one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        card.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A lasting denial starts no new request, so the same request object is still the latest.
        assertSame(ask, shadowOf(card).getLastRequestedPermission());
        Ui.clickInDialog("去设置");
        // The settings dialog opens this app's details screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.started(card).getAction());
    }

    /** The caption follows couponMoney (-1, 0, anything else) from the server and from the price screen. */
    @Test
    public void captionFollowsCouponMoney() throws Exception {
        TicketActivity card = openCard();
        UserBean user = Ui.data().getUser();
        // couponMoney 0 gives the free caption, and donation 1 shows the donation label.
        card.showCoupon(new Gson().fromJson("{receiveNum:'1',remainingNum:'2',couponMoney:0,donation:1}", CouponBean.class), user);
        assertEquals("用微信扫一扫,即可免费\n参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.activity_ticket_donation_tv).getVisibility());
        // Any other value, 5 here, gives the 1 yuan caption rather than 5.
        card.showCoupon(new Gson().fromJson("{receiveNum:'1',remainingNum:'2',couponMoney:5,donation:0}", CouponBean.class), user);
        assertEquals("用微信扫一扫,支付1元\n即可参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        // A bus message carrying -1 switches the caption back to the original price.
        RxBus.getInstance().post(new CommandMessage(1, -1, false));
        assertEquals("用微信扫一扫,支付原价\n即可参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        // A later message carrying 7 and true does not change the original-price caption.
        RxBus.getInstance().post(new CommandMessage(1, 7, true));
        assertEquals("用微信扫一扫,支付原价\n即可参与直播", text(card, R.id.activity_ticket_qr_action_tv));
        assertEquals(View.VISIBLE, card.findViewById(R.id.activity_ticket_donation_tv).getVisibility());
    }

    /** The donation switch forces 1 yuan and locks "free"; turning it off frees it again. */
    @Test
    public void donationSwitchForcesOneYuanAndLocksFree() throws Exception {
        // Built directly with couponMoney 0, so the screen starts on free.
        final SetTicketMoneyActivity money = Robolectric.buildActivity(SetTicketMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetTicketMoneyActivity.class).putExtra("couponMoney", 0)).setup().get();
        assertEquals("现扫码 免费 听课", text(money, R.id.activity_setticket_money_title_tv));
        RadioButton free = (RadioButton) money.findViewById(R.id.activity_setticket_money_rdo_btn1);
        RadioButton one = (RadioButton) money.findViewById(R.id.activity_setticket_money_rdo_btn2);
        // Free is chosen first so the switch has a choice to override.
        free.performClick();
        click(money, R.id.activity_setticket_money_sb);
        // The switch unchecks and disables free and checks 1 yuan.
        assertTrue(!free.isEnabled() && !free.isChecked() && one.isChecked());
        click(money, R.id.activity_setticket_money_sb);
        // Turning the switch off enables free again but keeps 1 yuan chosen.
        assertTrue(free.isEnabled() && one.isChecked());
        click(money, R.id.activity_setticket_money_btn);
        Backend.await(money::isFinishing);
        // Saved as 1 yuan with the donation off.
        assertEquals(1, server().get("couponMoney").getAsInt());
        assertEquals(0, server().get("donation").getAsInt());

        // Opened with donation 1 and couponMoney 1, the screen starts with the switch on and free
        // locked.
        SetTicketMoneyActivity donating = Robolectric.buildActivity(SetTicketMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetTicketMoneyActivity.class).putExtra("donation", 1).putExtra("couponMoney", 1)).setup().get();
        assertEquals("现扫码需支付 1元 听课", text(donating, R.id.activity_setticket_money_title_tv));
        assertTrue(((Checkable) donating.findViewById(R.id.activity_setticket_money_sb)).isChecked());
        assertTrue(!donating.findViewById(R.id.activity_setticket_money_rdo_btn1).isEnabled()
                && ((RadioButton) donating.findViewById(R.id.activity_setticket_money_rdo_btn2)).isChecked());
    }

    private static TicketActivity openCard() throws Exception {
        final TicketActivity card = Robolectric.buildActivity(TicketActivity.class).setup().get();
        Backend.await(() -> card.findViewById(R.id.activity_ticket_rl).getVisibility() == View.VISIBLE);
        return card;
    }

    /** Opens the share sheet and taps an entry (0 WeChat, 1 Moments, 2 save); the sheet drops taps within a second. */
    private static void shareTo(TicketActivity card, int entry) throws Exception {
        // Waits out the sheet's one-second guard, so back-to-back calls in one test still
        // register.
        Thread.sleep(1000);
        click(card, R.id.toolbarIconMenuIB);
        ((ShareToTypeLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.PopshareToTypeLayout)).getChildAt(entry).performClick();
    }

    private static <T extends Activity> T next(Activity from, int button, Class<T> type) {
        click(from, button);
        // Building from the intent the click started passes on the same extras the real navigation
        // would.
        return Robolectric.buildActivity(type, Ui.nextIntent(from, type)).setup().get();
    }

    private static int width(ImageView view) {
        // Anything that is not a bitmap, such as no drawable yet, counts as 0, so the wait in the
        // card test keeps polling.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    private static JsonObject server() {
        // Parses the backend's stored user record, so tests can read saved fields such as
        // totalCouponNum and couponMoney.
        return new Gson().fromJson(Backend.SERVER.userJson("13800000000"), JsonObject.class);
    }
}
