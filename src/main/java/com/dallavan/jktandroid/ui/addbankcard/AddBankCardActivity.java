/*
 * Screen for entering or editing a bank card. setUp reads the "edit" flag and an optional
 * ProfitBean from the intent, prefills the form and titles the toolbar. The confirm button passes
 * the bank name and card number to the injected presenter, which calls onBankCardSaved on success.
 * That callback copies the entered values into the bean. In add mode it then opens
 * BankCardActivity; in edit mode it returns the bean as the result. Either way the screen closes.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.ProfitBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardActivity;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import javax.inject.Inject;

public class AddBankCardActivity extends BaseActivity implements AddBankCardMvpView {
    @Inject AddBankCardMvpPresenter<AddBankCardMvpView> mPresenter;

    @BindView(R.id.toolbar_title_tv) TextView mToolbarTitleTv;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.activity_add_bancard_name_edi) TextView mActivityAddBancardNameEdi;
    @BindView(R.id.activity_add_bancard_idcard_edi) EditText mActivityAddBancardIdcardEdi;
    @BindView(R.id.activity_add_bancard_account_edi) EditText mActivityAddBancardAccountEdi;
    @BindView(R.id.activity_add_bancard_number_edi) EditText mActivityAddBancardNumberEdi;
    @BindView(R.id.activity_add_bancard_true_btn) Button mActivityAddBancardTrueBtn;
    /**
     * True when the caller passed "edit"; it picks the title and button text, and decides how the
     * saved card is handed back.
     */
    private boolean mIsEdit;
    /**
     * Card passed in as "bankcard"; it may be null, in which case nothing is prefilled and null is
     * passed on.
     */
    private ProfitBean mBankCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public void setUp() {
        // Order matters: readIntentExtras sets mIsEdit, and setupToolbar reads it
        // to pick the toolbar title.
        readIntentExtras();
        setupToolbar();
    }

    private void readIntentExtras() {
        mIsEdit = getIntent().getBooleanExtra("edit", false);
        mBankCard = (ProfitBean) getIntent().getSerializableExtra("bankcard");
        // With no bean, the fields and the button text keep their layout values; an empty bean
        // value likewise leaves its field untouched.
        if (mBankCard != null) {
            if (!TextUtils.isEmpty(mBankCard.getName())) {
                mActivityAddBancardNameEdi.setText(mBankCard.getName());
            }
            if (!TextUtils.isEmpty(mBankCard.getIdCardNum())) {
                mActivityAddBancardIdcardEdi.setText(mBankCard.getIdCardNum());
            }
            if (!TextUtils.isEmpty(mBankCard.getBankName())) {
                mActivityAddBancardAccountEdi.setText(mBankCard.getBankName());
            }
            if (!TextUtils.isEmpty(mBankCard.getBankCardNum())) {
                mActivityAddBancardNumberEdi.setText(mBankCard.getBankCardNum());
            }
            if (mIsEdit) {
                mActivityAddBancardTrueBtn.setText(R.string.edit_true);
            } else {
                mActivityAddBancardTrueBtn.setText(R.string.add_true);
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        if (mIsEdit) {
            mToolbarTitleTv.setText(R.string.edit_bankcard);
        } else {
            mToolbarTitleTv.setText(R.string.add_bankcard);
        }
    }

    @OnClick(R.id.activity_add_bancard_true_btn) void onBtnOnClick() {
        // Only the bank name and card number are sent; the name and ID number fields are not read
        // here.
        mPresenter.addBankCard(mActivityAddBancardAccountEdi.getText().toString(), mActivityAddBancardNumberEdi.getText().toString());
    }

    @Override
    public void onBankCardSaved() {
        // Writes the submitted values back into the bean so the receiving screen sees the updated
        // card.
        if (mBankCard != null) {
            mBankCard.setBankName(mActivityAddBancardAccountEdi.getText().toString());
            mBankCard.setBankCardNum(mActivityAddBancardNumberEdi.getText().toString());
        }
        Intent intent=new Intent(this, BankCardActivity.class);
        intent.putExtra("bankcard",mBankCard);
        // Add mode starts the card list and posts a bus message; edit mode returns the intent to
        // the caller with RESULT_OK. Both paths then finish this screen.
        if (!mIsEdit){
            startActivity(intent);
            RxBus.getInstance().post(new CommandMessage(6,0));
        }else {
            setResult(RESULT_OK,intent);
        }
        finish();

    }

    @Override public void injectDependencies() {
        // Injection must come first, because attachView is called on mPresenter, which stays null
        // until inject runs.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching stops the presenter's callbacks, which check isViewAttached, from touching
        // this view after it is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }
}
