/*
 * Screen where the user picks a ticket coupon option from three radio buttons, turns donation on
 * or off with a switch, and submits both through the presenter. setUp reads the current values
 * from the launching intent and shows them in the controls and the highlighted title. It then
 * installs listeners that keep couponType and donationChecked in step with the controls. Turning
 * donation on disables and greys out the first option and moves the selection to the second. Once
 * the presenter reports success, the screen posts the chosen values on RxBus and closes.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import javax.inject.Inject;

public class SetTicketMoneyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SetTicketMoneyMvpView {

    @Inject
    SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView> presenter;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_setticket_money_rdo_btn1)
    RadioButton mActivitySetticketMoneyRdoBtn1;
    @BindView(R.id.activity_setticket_money_rdo_btn2)
    RadioButton mActivitySetticketMoneyRdoBtn2;
    @BindView(R.id.activity_setticket_money_rdo_btn3)
    RadioButton mActivitySetticketMoneyRdoBtn3;
    @BindView(R.id.activity_setticket_money_rdo_group)
    RadioGroup mActivitySetticketMoneyRdoGroup;
    @BindView(R.id.activity_setticket_money_btn)
    Button mActivitySetticketMoneyBtn;
    @BindView(R.id.activity_setticket_money_sb)
    SwitchButton mActivitySetticketMoneySb;
    @BindView(R.id.activity_setticket_money_title_tv)
    TextView mActivitySetticketMoneyTitleTv;

    /**
     * Set by the radio group listener: 0 for the first option, 1 for the second, -1 for the third;
     * stays 0 if no change event fires.
     */
    private int couponType = 0;
    /**
     * Mirrors the switch; both initData and the switch listener write it.
     */
    private boolean donationChecked = false;
    private int receiveNum;
    private int remainingNum;
    private int donation;
    private int couponMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setticket_money;
    }

    @Override
    public void setUp() {
        initToolbar();
        // The radio listener must be attached before initData, so that initData checking the
        // second option with donation on also sets couponType to 1.
        initRadioGroup();
        initData();
    }

    private void initData() {
        // Each extra defaults to 0 when absent, so a missing donation counts as off and a missing
        // couponMoney picks the first title text.
        receiveNum = getIntent().getIntExtra("receiveNum", 0);
        remainingNum = getIntent().getIntExtra("remainingNum", 0);
        donation = getIntent().getIntExtra("donation", 0);
        couponMoney = getIntent().getIntExtra("couponMoney", 0);
        if (donation==0){
            donationChecked=false;
            // The switch listener is attached only at the end of initData, so setting its state
            // here does not run it.
            mActivitySetticketMoneySb.setChecked(false);

        }else{
            //开启捐赠时禁用第一个选项
            donationChecked=true;
            mActivitySetticketMoneyRdoBtn1.setEnabled(false);
            mActivitySetticketMoneyRdoBtn1.setTextColor(ContextCompat.getColor(this, R.color.white));
            mActivitySetticketMoneyRdoBtn1.setBackgroundResource(R.drawable.shape_darkgary_corners_5dp_solid);
            mActivitySetticketMoneyRdoBtn1.setChecked(false);
            // This check fires onCheckedChanged, which sets couponType to 1.
            mActivitySetticketMoneyRdoBtn2.setChecked(true);
            mActivitySetticketMoneySb.setChecked(true);
        }
        // couponMoney picks the title: 0 and -1 each have their own text, and any other value gets
        // the third.
        if (couponMoney==0){
            SpannableString spannableString = new SpannableString("现扫码 免费 听课");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            // The span covers the word between the two spaces: this text has 9 characters, so it
            // runs from index 4 to 9 - 3 = 6, covering indexes 4 and 5.
            spannableString.setSpan(foregroundColorSpan,4, spannableString.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mActivitySetticketMoneyTitleTv.setText(spannableString);
        }else if (couponMoney==-1){
            SpannableString spannableString = new SpannableString("现扫码需支付 原价 听课");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            // This text has 12 characters, so the span runs from 7 to 12 - 3 = 9, again the
            // two-character middle word; the next branch uses the same bounds.
            spannableString.setSpan(foregroundColorSpan,7, spannableString.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mActivitySetticketMoneyTitleTv.setText(spannableString);
        }else{
            SpannableString spannableString = new SpannableString("现扫码需支付 1元 听课");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));
            spannableString.setSpan(foregroundColorSpan,7, spannableString.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mActivitySetticketMoneyTitleTv.setText(spannableString);
        }
        // Attached after the initial state is applied, so the setChecked calls above do not reach
        // it.
        mActivitySetticketMoneySb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                donationChecked=isChecked;
                if (donationChecked) {
                    mActivitySetticketMoneyRdoBtn1.setEnabled(false);
                    mActivitySetticketMoneyRdoBtn1.setTextColor(ContextCompat.getColor(SetTicketMoneyActivity.this, R.color.white));
                    mActivitySetticketMoneyRdoBtn1.setBackgroundResource(R.drawable.shape_darkgary_corners_5dp_solid);
                    mActivitySetticketMoneyRdoBtn1.setChecked(false);
                    mActivitySetticketMoneyRdoBtn2.setChecked(true);
                } else {
                    // Restores the first option's normal selectable look from a color selector and
                    // a drawable selector.
                    ColorStateList colorStateList = getResources().getColorStateList(R.color.selector_click_orange_un_dddd_color);
                    mActivitySetticketMoneyRdoBtn1.setTextColor(colorStateList);
                    mActivitySetticketMoneyRdoBtn1.setBackgroundResource(R.drawable.selector_click_orange_un_dddd);
                    mActivitySetticketMoneyRdoBtn1.setEnabled(true);
                    // The first option is enabled again but left unchecked, so the selection stays
                    // where it was and couponType keeps its last value.
                    mActivitySetticketMoneyRdoBtn1.setChecked(false);
                }
            }
        });
    }

    private void initRadioGroup() {
        mActivitySetticketMoneyRdoGroup.setOnCheckedChangeListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.price_setting);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        // The navigation arrow closes the screen without submitting anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void injectDependencies() {
        // Injection must finish before attachView, since presenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first lets the presenter's isViewAttached checks skip callbacks that arrive
        // for this finished screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three options leave couponType unchanged.
        switch (checkedId) {
            case R.id.activity_setticket_money_rdo_btn1:
                couponType = 0;
                break;
            case R.id.activity_setticket_money_rdo_btn2:
                couponType = 1;
                break;
            case R.id.activity_setticket_money_rdo_btn3:
                couponType = -1;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.activity_setticket_money_btn)
    void onSetMoneyClick() {
        // couponType goes in as the presenter's first parameter, which is sent as couponMoney.
        presenter.updateCouponMoney(couponType, donationChecked);
    }

    @Override
    public void onCouponMoneyUpdated() {
        // The message carries the submitted couponType and donation flag, and is posted only after
        // the presenter reports that the server accepted them.
        RxBus.getInstance().post(new CommandMessage(1, couponType, donationChecked));
        finish();
    }
}
