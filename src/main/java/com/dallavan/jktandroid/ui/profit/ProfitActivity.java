/*
 * Shows the user's profit balance and routes to the withdrawal, transaction details and bank-card
 * screens. setUp subscribes to bus commands, prepares the toolbar, then asks the presenter for the
 * profit, which answers through showProfit or showZeroBalance. The last loaded bean and a flag for
 * whether it lacks bank-card data are kept for the withdraw and bank-card buttons. The presenter
 * is attached in injectDependencies and detached, along with the bus subscription, in onDestroy.
 */
package com.dallavan.jktandroid.ui.profit;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.ProfitBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardActivity;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivity;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity;

import javax.inject.Inject;

import rx.Subscription;

public class ProfitActivity extends BaseActivity implements ProfitView{

    /**
     * Must be injected and attached in injectDependencies before setUp calls loadProfit on it.
     */
    @Inject
    ProfitPresenter<ProfitView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbarTextMenuBtn)
    Button mToolbarTextMenuBtn;
    @BindView(R.id.profit_money_tv)
    TextView mProfitMoneyTv;
    @BindView(R.id.profit_withdrawals_btn)
    Button mProfitWithdrawalsBtn;
    @BindView(R.id.profit_management_btn)
    Button mProfitManagementBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Null until the first successful load; the withdraw button refuses to act while it is null.
     */
    private ProfitBean profit;
    private boolean hasNoBankCard;
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit;
    }

    @Override
    public void setUp() {
        // The subscription is stored so onDestroy can cancel it; without that, the bus would keep
        // triggering loads for a closed screen.
        subscribeToCommands();
        setupToolbar();
        presenter.loadProfit();
    }

    @Override
    public void showProfit(ProfitBean profit) {
        // A null bean is ignored, leaving the previous balance text and flag as they were. The
        // flag is set only when both the card number and the bank name are empty; for example, a
        // number with an empty bank name still counts as having a card.
        if (profit != null) {
            this.profit = profit;
            mProfitMoneyTv.setText(profit.getBalance());
            if (TextUtils.isEmpty(profit.getBankCardNum()) && TextUtils.isEmpty(profit.getBankName())) {
                hasNoBankCard = true;
            } else {
                hasNoBankCard = false;
            }
        }
    }

    /**
     * Only the text changes, so the stored profit bean still holds the balance from the last load.
     */
    @Override
    public void showZeroBalance() {
        mProfitMoneyTv.setText("0.00");
    }

    private void subscribeToCommands() {
        subscription = RxBus.getInstance()
                .toObservable(CommandMessage.class)
                .subscribe(new rx.functions.Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // command code 6 reloads the balance
                        if (commandMessage.getKind() == 6) {
                            presenter.loadProfit();
                        }
                    }
                });
    }


    /**
     * Must run after binding, since it uses the bound toolbar and its title and menu button. The
     * navigation icon acts as a back button by finishing the activity.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.profit);
        mToolbarTextMenuBtn.setVisibility(View.VISIBLE);
        mToolbarTextMenuBtn.setText(R.string.transaction_details);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * The view binder attaches this as a debounced listener; it delegates so the same navigation
     * is also reachable through the view interface.
     */
    @OnClick(R.id.toolbarTextMenuBtn)
    void onTransationDetailClick() {
        openTransactionDetails();
    }

    @Override
    public void openTransactionDetails() {
        startActivity(new Intent(this, TransationDetailsActivity.class));
    }

    /**
     * Withdraws the balance from the last load. When there is no network or no load has succeeded
     * yet, it shows the check-connection message instead of sending a request.
     */
    @OnClick(R.id.profit_withdrawals_btn)
    void onWithDrawalsClick() {
        if (!isNetworkAvailable() || profit == null) {
            showErrorMessage(R.string.please_check_wifi);
            return;
        }

        presenter.withdraw(profit.getBalance());
    }

    @OnClick(R.id.profit_management_btn)
    void onBankCardManagementClick() {
        // The latest load decides; before any load this opens the card page.
        if (hasNoBankCard) {
            Intent it = new Intent(this, AddBankCardActivity.class);
            // With no card on record, the add-card page opens in create mode and receives the
            // current bean.
            it.putExtra("edit", false);
            it.putExtra("bankcard", profit);
            startActivity(it);
        } else {
            openBankCard();
        }
    }

    @Override
    public void openBankCard() {
        Intent intent = new Intent(this, BankCardActivity.class);
        intent.putExtra("bankcard", profit);
        startActivity(intent);
    }

    /**
     * The view is detached first, so a response still in flight finds no view to update.
     * Unsubscribing then stops bus commands from starting new loads.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
