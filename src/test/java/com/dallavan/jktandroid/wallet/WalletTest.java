/*
 * Robolectric tests that drive the wallet screens of the app against the test backend in
 * Backend.SERVER: the profit screen with its balance and withdrawal, the transaction history list
 * with paging and refresh, the page that adds or edits a bank card, and the bank card list. A test
 * first logs a user in by saving a user built from the mock user JSON with the chosen mobile and
 * openid3. It then builds a screen, acts on its views through the Ui helpers, and waits on a
 * condition with Backend.await. It checks the texts shown, the intents recorded as started, and
 * what the server stored. State passes between screens only through the saved user and the
 * backend.
 */
package com.dallavan.jktandroid.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivity;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivity;
import com.dallavan.jktandroid.ui.profit.ProfitActivity;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static com.dallavan.jktandroid.Ui.click;
import static com.dallavan.jktandroid.Ui.message;
import static com.dallavan.jktandroid.Ui.touch;
import static com.dallavan.jktandroid.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, withdrawal, transaction history and bank card, from the profit screen on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String ZHANG = "13800000000";

    @Before
    public void setUp() throws Exception {
        // The backend is reset first so that a cashout or card change recorded by an earlier test
        // is not what this test reads back through cashouts or userJson.
        Backend.SERVER.reset();
        // ButterKnife re-enables clicks by a post that a test may leave unrun; the flag is static.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, hence setAccessible and the null target passed to set.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void balanceShows() throws Exception {
        // profit() has already waited for the load to answer, so the balance text can be read
        // once, with no further waiting.
        assertEquals("128.50", Ui.text(profit(ZHANG, "OPENID3_PLACEHOLDER"), R.id.profit_money_tv));
    }

    @Test
    public void withdrawalShowsTheServersMessageAndZero() throws Exception {
        ProfitActivity profit = profit(ZHANG, "OPENID3_PLACEHOLDER");
        click(profit, R.id.profit_withdrawals_btn);
        // The shown balance falling to 0.00 marks the withdrawal as answered; only then are the
        // server's message and its record checked.
        Backend.await(() -> "0.00".equals(Ui.text(profit, R.id.profit_money_tv)));
        assertEquals("提现申请已提交，预计1-3个工作日到账", message(profit));
        // The first recorded cashout for this mobile is the whole former balance, 128.50.
        assertEquals("128.50", Backend.SERVER.cashouts(ZHANG).get(0));
    }

    @Test
    public void historyShowsRowsAndLoadsTheNextPageAtTheEnd() throws Exception {
        TransationDetailsActivity details = history();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.transation_details_rlv);
        View row = list.getChildAt(0);
        assertEquals("提现到工商银行(1234)", text(row, R.id.item_rlv_transation_detail_title_tv));
        // The time text must have the form yyyy-MM-dd HH:mm, for example 2024-01-31 09:05; seconds
        // are not shown.
        assertTrue(text(row, R.id.item_rlv_transation_detail_time_tv).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("+50.00", text(row, R.id.item_rlv_transation_detail_money_tv));
        // Scrolling to the last adapter position binds the load-more row, and binding that row is
        // what requests the next page.
        scrollToEnd(list);
        // The first page gives 10 rows and the second adds 2, so the data reaches 12.
        Backend.await(() -> rows(list) == 12);
    }

    @Test
    public void addingACardOpensItAndTheCardButtonThenOpensTheCard() throws Exception {
        // This mobile's server record starts with no card, which is what lets the management
        // button switch to the add page.
        login("13800000002", "openid3-lisi");
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        // Before the load the button opens the card page; once it reports no card, the add page.
        Backend.await(() -> AddBankCardActivity.class.getName().equals(clickManagement(profit).getComponent().getClassName()));
        Intent toAdd = new Intent(clickManagement(profit));
        // The default of true makes a missing "edit" extra fail this check, so the add page is
        // shown to be opened in add mode, not edit mode.
        assertFalse(toAdd.getBooleanExtra("edit", true));
        // Robolectric only records a started intent, so each next screen is built here by hand
        // from the recorded intent.
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, toAdd).setup().get();
        type(add, R.id.activity_add_bancard_account_edi, "建设银行");
        type(add, R.id.activity_add_bancard_number_edi, "6217000000005678");
        click(add, R.id.activity_add_bancard_true_btn);
        Backend.await(add::isFinishing);
        // Saving a new card finishes the add page and starts the card list as the next activity.
        assertEquals(BankCardActivity.class.getName(), next(add).getComponent().getClassName());
        // The new number is checked in the stored user JSON, not only on screen.
        assertTrue(Backend.SERVER.userJson("13800000002").contains("6217000000005678"));
        // The reload (bus kind 6) tells the profit screen a card is set now.
        Backend.await(() -> BankCardActivity.class.getName().equals(clickManagement(profit).getComponent().getClassName()));
    }

    @Test
    public void editingTheCardUpdatesItsRow() throws Exception {
        ProfitActivity profit = profit(ZHANG, "OPENID3_PLACEHOLDER");
        click(profit, R.id.profit_management_btn);
        BankCardActivity card = Robolectric.buildActivity(BankCardActivity.class, next(profit)).setup().get();
        RecyclerView list = (RecyclerView) card.findViewById(R.id.bankcard_rlv);
        // The list shows the number masked except for its last four digits, while the edit page
        // further down gets the full number.
        assertEquals("**** **** **** 1234", text(list.getChildAt(0), R.id.item_rlv_bankcard_number_tv));
        touch(list, list.getChildAt(0).findViewById(R.id.item_rlv_bankcard_edit_btn));
        // The edit button starts the edit page for a result, so the intent is read from the
        // for-result record rather than through next().
        ShadowActivity.IntentForResult toEdit = shadowOf(card).getNextStartedActivityForResult();
        // Here the default is false, so only an extra that is present and true passes: the card
        // page opens the add page in edit mode.
        assertTrue(toEdit.intent.getBooleanExtra("edit", false));
        AddBankCardActivity edit = Robolectric.buildActivity(AddBankCardActivity.class, toEdit.intent).setup().get();
        assertEquals("6222020200001234", Ui.text(edit, R.id.activity_add_bancard_number_edi));
        type(edit, R.id.activity_add_bancard_number_edi, "6222020200009876");
        click(edit, R.id.activity_add_bancard_true_btn);
        Backend.await(edit::isFinishing);
        // The edit page's result code and intent are handed back to the card list explicitly,
        // before waiting for its first row to show the new last four digits.
        shadowOf(card).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.await(() -> "**** **** **** 9876".equals(text(list.getChildAt(0), R.id.item_rlv_bankcard_number_tv)));
        assertTrue(Backend.SERVER.userJson(ZHANG).contains("6222020200009876"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void pagingEndsAtAnEmptyPageAndRefreshStartsAgainAtPageOne() throws Exception {
        TransationDetailsActivity details = history();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.transation_details_rlv);
        scrollToEnd(list);
        Backend.await(() -> rows(list) == 12);
        // A second scroll to the end requests the page after the second one, which comes back
        // empty.
        scrollToEnd(list);
        // The empty page ends paging, so the last child is the load-more row with its end text;
        // the cast holds because the adapter builds that row as a TextView.
        Backend.await(() -> "没有更多了".equals(((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString()));
        // onRefresh is called directly, with no swipe gesture, and must start again from page one,
        // so the 12 rows go back to 10.
        details.onRefresh();
        Backend.await(() -> rows(list) == 10);
    }

    @Test
    public void cardChecksNameThenNumberThenTheServersAnswer() throws Exception {
        login(ZHANG, "OPENID3_PLACEHOLDER");
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // With both fields empty, the name is checked first and its message is shown at once,
        // before any request.
        click(add, R.id.activity_add_bancard_true_btn);
        assertEquals(add.getString(R.string.account_not_be_null), message(add));
        type(add, R.id.activity_add_bancard_account_edi, "建设银行");
        click(add, R.id.activity_add_bancard_true_btn);
        // Once the name is filled in, the empty number is the next thing rejected.
        assertEquals(add.getString(R.string.account_card_not_be_null), message(add));
        type(add, R.id.activity_add_bancard_number_edi, "1234");
        click(add, R.id.activity_add_bancard_true_btn);
        // The name and "1234" pass the local checks, so the request reaches the server and the
        // test waits for the server's rejection message.
        Backend.await(() -> "请输入开户银行和正确的银行卡号".equals(message(add)));
        // After a rejected card the page stays open, unlike the successful add, which finishes it.
        assertFalse(add.isFinishing());
    }

    @Test
    public void withdrawalNeedsANetworkAndALoadedBalance() throws Exception {
        // With the openid3 "wrong" the balance load fails, and profit() returns once the failure
        // message shows, leaving the balance unloaded.
        ProfitActivity unloaded = profit(ZHANG, "wrong");
        click(unloaded, R.id.profit_withdrawals_btn);
        // Withdrawal from an unloaded balance is refused with the same network message as the
        // offline case below.
        assertEquals(unloaded.getString(R.string.please_check_wifi), message(unloaded));
        ProfitActivity profit = profit(ZHANG, "OPENID3_PLACEHOLDER");
        ConnectivityManager cm = (ConnectivityManager) profit.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no connection at all, even though this balance did
        // load.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(profit, R.id.profit_withdrawals_btn);
        assertEquals(profit.getString(R.string.please_check_wifi), message(profit));
    }

    // ---------------------------------------------------------------- helpers

    private static void login(String mobile, String openid3) {
        // The mock user JSON supplies every other field, and only the mobile and openid3 are set
        // per test.
        UserBean user = new Gson().fromJson(ApiEndpoints.mockUserJson, UserBean.class);
        user.setMobile(mobile);
        user.setOpenid3(openid3);
        Ui.data().saveUser(user);
    }

    /** The profit screen after its load answered (a balance or a message). */
    private static ProfitActivity profit(String mobile, String openid3) throws Exception {
        login(mobile, openid3);
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        // The && binds tighter than the ||, so this waits for a balance other than 0.00 or for a
        // message that is non-null and non-empty. The message case is needed because a failed
        // load, or a real balance of 0.00, leaves the text at 0.00.
        Backend.await(() -> !"0.00".equals(Ui.text(profit, R.id.profit_money_tv)) || message(profit) != null && !message(profit).isEmpty());
        return profit;
    }

    /** Transaction history opened from the profit screen, with its first page shown. */
    private static TransationDetailsActivity history() throws Exception {
        ProfitActivity profit = profit(ZHANG, "OPENID3_PLACEHOLDER");
        // The toolbar's text menu button is what opens the transaction history.
        click(profit, R.id.toolbarTextMenuBtn);
        TransationDetailsActivity details = Robolectric.buildActivity(TransationDetailsActivity.class, next(profit)).setup().get();
        RecyclerView list = (RecyclerView) details.findViewById(R.id.transation_details_rlv);
        // The history screen is returned only once its first page of 10 rows is in.
        Backend.await(() -> rows(list) == 10);
        return details;
    }

    private static Intent clickManagement(ProfitActivity profit) {
        // Each call clicks again and takes the next recorded intent, so inside Backend.await it
        // clicks once per check until the intent's target matches.
        click(profit, R.id.profit_management_btn);
        return next(profit);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void scrollToEnd(RecyclerView list) {
        // The item count includes the load-more row, so the last position is that row rather than
        // the last data row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    private static int rows(RecyclerView list) {
        // Only the data items are counted, not the header, footer, empty or load-more rows; the
        // cast assumes that every list under test uses a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View view, int id) {
        // The view itself is used when it carries the id, which lets a caller pass either a row or
        // a view inside it.
        return ((TextView) (view.getId() == id ? view : view.findViewById(id))).getText().toString();
    }
}
