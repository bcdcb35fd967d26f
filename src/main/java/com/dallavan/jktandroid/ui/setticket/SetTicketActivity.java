/*
 * Screen for a ticket's coupon settings. It shows the used and remaining counts from its launch
 * intent, passes them on to the money-setting screen, and submits an added coupon number through
 * the presenter. It also listens on the RxBus for kind-1 messages that update its donation and
 * couponMoney values. Once the presenter reports success, it posts a kind-2 message with the new
 * number. onDestroy detaches the presenter and ends the bus subscription.
 */
package com.dallavan.jktandroid.ui.setticket;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyActivity;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Subscription;

public class SetTicketActivity extends BaseActivity implements SetTicketView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.activity_ticket_used_tv)
    TextView mActivityTicketUsedTv;
    @BindView(R.id.activity_ticket_over_tv)
    TextView mActivityTicketOverTv;
    @BindView(R.id.activity_sendbroadcast_live_title_edt)
    EditText mActivitySendbroadcastLiveTitleEdt;
    @BindView(R.id.activity_sendbroadcast_live_title_ll)
    LinearLayout mActivitySendbroadcastLiveTitleLl;
    @BindView(R.id.activity_setticket_money_ll)
    LinearLayout mActivitySetticketMoneyLl;
    @BindView(R.id.activity_sendbroadcast_live_btn)
    Button mActivitySendbroadcastLiveBtn;

    @Inject
    SetTicketPresenter<SetTicketView> presenter;
    /**
     * These values come from the launch intent and are passed unchanged to the money screen,
     * except where bus messages overwrite donation and couponMoney.
     */
    private int receiveNum;
    private int remainingNum;
    private int donation;
    private int couponMoney;
    private Subscription ticketSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setticket;
    }

    @Override
    public void setUp() {
        subscribeCouponMessages();
        initToolbar();
        readExtras();
    }

    private void readExtras() {
        // Missing extras default to 0. Only the two counts are shown; the other two values are
        // held for openSetTicketMoney.
        receiveNum = getIntent().getIntExtra("receiveNum", 0);
        remainingNum = getIntent().getIntExtra("remainingNum", 0);
        donation = getIntent().getIntExtra("donation", 0);
        couponMoney = getIntent().getIntExtra("couponMoney",0);
        mActivityTicketUsedTv.setText(String.valueOf(receiveNum));
        mActivityTicketOverTv.setText(String.valueOf(remainingNum));
    }

    private void subscribeCouponMessages() {
        ticketSubscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
            @Override
            public void call(CommandMessage commandMessage) {
                // Only kind-1 messages change state. A count of -1, 0 or 1 is copied into
                // couponMoney, and any other count leaves it as it was. donation becomes 1 when
                // the message is checked and 0 otherwise, so count 1 with checked set gives
                // couponMoney 1 and donation 1.
                if (commandMessage.getKind() == 1) {
                    switch (commandMessage.getCount()){
                        case -1:
                            couponMoney = -1;
                            break;
                        case 0:
                            couponMoney = 0;
                            break;
                        case 1:
                            couponMoney = 1;
                            break;
                    }
                    if (commandMessage.isChecked()){
                        donation = 1;
                    }else {
                        donation = 0;
                    }
                }

            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.ticket_set);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Injection has to come first, because presenter is null until inject runs.
        presenter.attachView(this);
    }

    @OnClick(R.id.activity_setticket_money_ll)
    void onSetticketMoneyClick() {
        openSetTicketMoney();
    }

    @Override
    protected void onDestroy() {
        // Detaching stops presenter callbacks to this finished screen, and unsubscribing stops bus
        // messages from reaching it.
        presenter.detachView();
        if (!ticketSubscription.isUnsubscribed())
            ticketSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void openSetTicketMoney() {
        Intent intent = new Intent(this, SetTicketMoneyActivity.class);
        intent.putExtra("receiveNum", receiveNum);
        intent.putExtra("remainingNum", remainingNum);
        intent.putExtra("donation", donation);
        intent.putExtra("couponMoney", couponMoney);
        startActivity(intent);
    }

    @Override
    public void onCouponNumSet(String couponNum) {
        // couponNum must parse as an int. For example, "5" posts CommandMessage(2, 5) and then the
        // screen closes.
        RxBus.getInstance().post(new CommandMessage(2, Integer.parseInt(couponNum)));
        finish();
    }

    @OnClick(R.id.activity_sendbroadcast_live_btn)
    void onSupplementClick() {
        // The raw text of the edit field is passed on unchanged; the presenter rejects empty
        // input.
        presenter.addCouponNum(mActivitySendbroadcastLiveTitleEdt.getText().toString());
    }
}
