/*
 * Screen for changing the user's mobile number with a verification code. setUp fills in the
 * toolbar, attaches input masks and prefills the stored number. The send and call-me buttons
 * enable only for a valid number; tapping one records the delivery mode and asks the presenter to
 * verify and send. The presenter can then show a verification dialog whose result comes back
 * through onVerify, start a resend countdown, and call onMobileUpdated once the number changes.
 * Typing a four-character code while the number is valid submits the update with no further tap.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.PhoneNumberUtils;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.widget.dialog.VerificationCodeDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ModifyUserMobileActivity extends BaseActivity implements
        ModifyUserMobileView, VerificationCodeDialog.VerificationListener {

    /**
     * The spaces in this mask are why each read of the phone field strips spaces before validating
     * or sending; for example, "123 4567 8901" becomes "12345678901".
     */
    private static final String PHONE_MASK = "999 9999 9999";
    /**
     * Four characters, matching the length afterTextChanged waits for before it submits.
     */
    private static final String CODE_MASK = "9999";

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.modify_edit_phone_et)
    EditText mModifyEditPhoneEt;
    @BindView(R.id.modify_edit_code_et)
    EditText mModifyEditCodeEt;
    @BindView(R.id.modify_send_code_tv)
    TextView mModifySendCodeTv;
    @BindView(R.id.modify_call_me_dec_tv)
    TextView mModifyCallMeDecTv;
    @BindView(R.id.modify_call_me_tv)
    TextView mModifyCallMeTv;
    @Inject
    ModifyUserMobilePresenter<ModifyUserMobileView> presenter;
    /**
     * Created on first use and reused until dismissVerifyDialog dismisses and drops it.
     */
    private VerificationCodeDialog dialog;
    // 0 = code by SMS, 1 = code by voice call
    private int sendMode = 0;
    /**
     * Null until the first countdown starts; mobileTextChange treats null or unsubscribed as no
     * countdown running.
     */
    private Subscription countDownSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_mobile;
    }

    @Override
    public void setUp() {
        setupToolbar();
        setupEditTexts();
        // Runs after setupEditTexts, so the masking listener is already attached when the stored
        // number is set.
        loadPhone();
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.modify_phone);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupEditTexts() {
        mModifyEditPhoneEt.requestFocus();
        mModifyEditPhoneEt.addTextChangedListener(new com.textmask.watcher.MaskedTextChangedListener(PHONE_MASK, mModifyEditPhoneEt));
        mModifyEditCodeEt.addTextChangedListener(new com.textmask.watcher.MaskedTextChangedListener(CODE_MASK, mModifyEditCodeEt));
    }


    private void loadPhone() {
        String mobile = presenter.getMobile();
        // A null or empty stored number leaves the field blank.
        if (!TextUtils.isEmpty(mobile)) {
            mModifyEditPhoneEt.setText(mobile);
        }
    }


    @OnClick(R.id.modify_send_code_tv)
    void onLoginSendCodeClick() {
        // sendMode is set before the presenter call, so a later onVerify and the countdown wording
        // follow the SMS path.
        sendMode = 0;
        presenter.verifyThenSendCode(mModifyEditPhoneEt.getText().toString().replace(" ", ""));

    }


    @OnClick(R.id.modify_call_me_tv)
    void onLoginCallMeClick() {
        // Mode 1 sends a later onVerify to sendVoice and picks the voice wording during the
        // countdown.
        sendMode = 1;
        presenter.verifyThenSendVoice(mModifyEditPhoneEt.getText().toString().replace(" ", ""));
    }

    @OnTextChanged(value = R.id.modify_edit_code_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Submits only when both conditions hold, e.g. a valid stripped number plus code "1234"; a
        // three-character code or an invalid number does nothing. The code is read as typed, since
        // its mask has no spaces.
        if (PhoneNumberUtils.isMobileNumber(mModifyEditPhoneEt.getText().toString().replace(" ", "")) && editable.toString().length() == 4) {
            presenter.updateMobile(mModifyEditPhoneEt.getText().toString().replace(" ", ""),
                    mModifyEditCodeEt.getText().toString());
        }
    }

    @OnTextChanged(value = R.id.modify_edit_phone_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void mobileTextChange(Editable editable) {
        // Both send buttons stay disabled until the stripped text is a valid mobile number, and
        // while the resend countdown runs.
        boolean canSend = (countDownSubscription == null || countDownSubscription.isUnsubscribed())
                && PhoneNumberUtils.isMobileNumber(editable.toString().replace(" ", ""));
        mModifySendCodeTv.setEnabled(canSend);
        mModifyCallMeTv.setEnabled(canSend);
    }

    @Override
    public void showVerifyDialog() {
        // The dialog is built once and reused. The listener and phone number are set on every
        // show, so each check uses the number currently typed.
        if (dialog == null) {
            dialog = new VerificationCodeDialog(this, R.style.dialog_style);
        }
        dialog.setListener(this);
        dialog.loadCode(mModifyEditPhoneEt.getText().toString().replace(" ", ""));
        // No dialog is shown once the activity is finishing.
        if (dialog != null && !isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onVerify(String key, String code) {
        // The key and code from the dialog go to the request that matches the last button tapped;
        // a mode other than 0 or 1 sends nothing.
        if (sendMode == 0) {
            presenter.sendCode(key, code);
        } else if (sendMode == 1) {
            presenter.sendVoice(key, code);
        }
    }

    @Override
    public void dismissVerifyDialog() {
        // Dismisses and drops the dialog, so the next showVerifyDialog builds a new one. onDestroy
        // also calls this.
        if (dialog != null && dialog.isShowing()) {
            // A dialog that exists but is not showing is kept rather than dropped.
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void startCountDown() {
        // 60-second countdown before a code can be requested again; kept so that leaving the
        // screen ends it (onDestroy).
        countDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // interval emits 0, 1, 2 and so on, one per second, starting at once;
                        // take(61) stops after 60. This maps those values to 60, 59 … 0, giving 61
                        // ticks before onCompleted.
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs at subscription, before the first tick, so the send button locks at
                        // once.
                        mModifySendCodeTv.setEnabled(false);
                        mModifySendCodeTv.setBackgroundColor(Color.GRAY);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // After the last tick, both buttons are enabled again and get back their
                        // idle text and style.
                        mModifyCallMeDecTv.setText(R.string.login_no_receive_code);
                        mModifyCallMeTv.setText(R.string.login_call_me);
                        mModifyCallMeTv.setEnabled(true);
                        mModifySendCodeTv.setEnabled(true);
                        mModifySendCodeTv.setText(R.string.send_code);
                        mModifySendCodeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        mModifySendCodeTv.setBackgroundResource(R.drawable.shape_orange_corners_3dp_stroke);
                    }

                    @Override
                    public void onError(Throwable e)        {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long s) {
                        // The wording depends on which mode started the countdown.
                        if (sendMode == 0) {
                            mModifyCallMeDecTv.setText(R.string.no_receive_msm);
                        } else if (sendMode == 1) {
                            mModifyCallMeDecTv.setText(R.string.no_receive_vodice);
                        }
                        // For s = 42 the call-me view reads "42s" and the send view shows 42 in
                        // its label; both stay disabled while ticks arrive.
                        mModifyCallMeTv.setText(s + "s");
                        mModifyCallMeTv.setEnabled(false);
                        mModifySendCodeTv.setText("重新发送(" + s + ")");
                        mModifySendCodeTv.setEnabled(false);
                        mModifySendCodeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGray));
                        mModifySendCodeTv.setBackgroundResource(R.drawable.shape_lightgary_corners_3dp_stroke);
                    }
                });

    }


    @Override
    public void onMobileUpdated() {
        // RESULT_OK tells the screen that opened this one that the number changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Detaches the presenter, then drops the dialog if it is showing, then stops any countdown
        // so that no later tick updates views of a destroyed screen.
        dismissVerifyDialog();
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
