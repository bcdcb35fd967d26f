/*
 * Runs the phone-number login screen, sending each user action to the injected LoginPresenter and
 * carrying out the LoginView callbacks the presenter makes. A code can be requested by SMS or by
 * voice call, and codeType remembers which one so that onVerify and the countdown labels follow
 * that choice. WeChat login runs through UMShareAPI: authListener hands the access token and
 * openid to the presenter. Subscriptions to the RxBus finish event and to the resend countdown,
 * plus the verification dialog, are released in onDestroy.
 */
package com.dallavan.jktandroid.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.textmask.watcher.MaskedTextChangedListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.register.RegisterStepActivity;
import com.dallavan.jktandroid.widget.dialog.VerificationCodeDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginActivity extends BaseActivity implements LoginView, VerificationCodeDialog.VerificationListener {

    /**
     * Each 9 stands for one digit, so the phone is shown as 3-4-4 groups; every caller strips the
     * spaces before passing the number to the presenter.
     */
    private static final String PHONE_MASK = "999 9999 9999";
    private static final String CODE_MASK = "9999";
    private VerificationCodeDialog loginDialog;
    /**
     * 0 after an SMS request and 1 after a voice-call request; read by onVerify and by each
     * countdown tick.
     */
    private int codeType = 0;
    private Subscription finishSubscription;
    private Subscription countDownSubscription;
    private UMShareAPI shareApi;
    @Inject
    LoginPresenter<LoginView> presenter;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.login_edit_phone_et)
    EditText mLoginEditPhoneEt;
    @BindView(R.id.login_edit_code_et)
    EditText mLoginEditCodeEt;
    @BindView(R.id.login_send_code_tv)
    TextView mloginSendCodeTv;
    @BindView(R.id.login_call_me_tv)
    TextView mLoginCallMeTv;
    @BindView(R.id.login_wechat_ll)
    LinearLayout mLoginWeChatLl;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_wechat_iv)
    ImageView mLoginWechatIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.login_call_me_dec_tv)
    TextView mLoginCallMeDecTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_user;
    }

    @Override
    public void setUp() {
        // The finish subscription is made first, so a close message is honoured even while the
        // rest of setup runs.
        subscribeFinishEvent();
        initToolbar();
        initPhoneAndCodeInputs();
        initShareApi();
    }

    /**
     * 获取对象
     */
    private void initShareApi() {
        shareApi = UMShareAPI.get(getApplicationContext());
        // The WeChat login row is shown only when the WeChat app is installed on the device.
        mLoginWeChatLl.setVisibility(shareApi.isInstall(this, SHARE_MEDIA.WEIXIN) ? View.VISIBLE : View.GONE);
    }

    //订阅
    private void subscribeFinishEvent() {
        finishSubscription = RxBus.getInstance().toObservable(CommandMessage.class)
                .subscribe(new Action1<CommandMessage>() {
                    @Override
                    public void call(CommandMessage commandMessage) {
                        // Only a message whose kind equals 9 closes the screen; every other
                        // CommandMessage is ignored.
                        if (commandMessage.getKind() == 9) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // attachView must follow inject, since presenter is null until the component fills it.
        presenter.attachView(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(getString(R.string.app_name));
    }

    private void initPhoneAndCodeInputs() {
        mLoginEditPhoneEt.requestFocus();
        mLoginEditPhoneEt.addTextChangedListener(new MaskedTextChangedListener(PHONE_MASK, mLoginEditPhoneEt));
        mLoginEditCodeEt.addTextChangedListener(new MaskedTextChangedListener(CODE_MASK, mLoginEditCodeEt));
    }

    // 点击登录按钮
    @OnClick(R.id.login_btn)
    void onLoginBtnClick() {
        // The digits are compared after spaces are removed, so "199 0000 0000" matches
        // "19900000000"; that number with code "1234" goes to loginWithTestAccount and skips
        // login.
        if ("19900000000".equals(mLoginEditPhoneEt.getText().toString().replace(" ", ""))
                && "1234".equals(mLoginEditCodeEt.getText().toString())) {
            presenter.loginWithTestAccount();
            return;
        }
        presenter.login(mLoginEditPhoneEt.getText().toString().replace(" ", ""),
                mLoginEditCodeEt.getText().toString()
        );
    }

    // 点击使用微信登录按钮
    @OnClick(R.id.login_wechat_iv)
    void onLoginWeChatClick() {
        presenter.loginWithWeChat();
    }

    // 点击发送验证码按钮
    @OnClick(R.id.login_send_code_tv)
    void onLoginSendCodeClick() {
        // Set before the request so that a later onVerify picks loginWithSmsCode.
        codeType = 0;
        presenter.sendCode(
                mLoginEditPhoneEt.getText().toString().replace(" ", ""));

    }

    /**
     * 语音验证码
     */
    @OnClick(R.id.login_call_me_tv)
    void onLoginCallMeClick() {
        // Set before the request so that a later onVerify picks loginWithVoiceCode.
        codeType = 1;
        presenter.callMe(
                mLoginEditPhoneEt.getText().toString().replace(" ", ""));

    }

    /**
     * 使用微信登录
     */
    @OnClick(R.id.login_wechat_iv)
    void wechatLoginClick() {
        // shareApi is set in setUp; the null check covers a click that arrives before it.
        if (shareApi != null) {
            shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
        }
    }


    /**
     * 结果接收
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            hideLoading();

            Log.e("LoginActivity", "openid " + map.get("openid"));
            // The map keys "access_token" and "openid" are passed to the presenter unchanged, null
            // if absent.
            presenter.loginWithWeChatToken(map.get("access_token"), map.get("openid"));

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoading();
            showErrorMessage("认证失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
            showErrorMessage("取消登录");
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is also handed to shareApi, which the authorization started in
        // wechatLoginClick uses to report back through authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the login screen, so it is not left behind MainActivity.
        finish();
    }

    @Override
    public void openRegister(String mobile, String openid) {
        Intent intent = new Intent(this, RegisterStepActivity.class);
        intent.putExtra("mobile", mobile);
        // The openid goes under the extra key "openid3", which RegisterStepActivity must read
        // under that same key.
        intent.putExtra("openid3", openid);
        startActivity(intent);
    }

    // 显示验证码弹窗
    @Override
    public void showVerifyDialog() {
        // The dialog is built lazily and reused until dismissVerifyDialog clears it.
        if (loginDialog == null) {
            loginDialog = new VerificationCodeDialog(this, R.style.dialog_style);
        }
        // The listener is set on every show, so the dialog's result always returns to onVerify
        // here.
        loginDialog.setListener(this);
        loginDialog.loadCode(mLoginEditPhoneEt.getText().toString().replace(" ", ""));
        // Showing is skipped while the activity is finishing.
        if (loginDialog != null && !isFinishing()) {
            loginDialog.show();
        }
    }

    // 关闭验证码弹窗
    @Override
    public void dismissVerifyDialog() {
        // The reference is dropped only when the dialog was showing; a hidden dialog is kept for
        // reuse.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }

    }

    @Override
    public void onVerify(String phone, String code) {
        // Any codeType other than 0 or 1 makes no login call.
        if (codeType == 0) {
            presenter.loginWithSmsCode(phone, code);
        } else if (codeType == 1) {
            presenter.loginWithVoiceCode(phone, code);
        }
    }

    @Override
    public void startCountDown() {
        // Kept so that leaving the screen ends the countdown (onDestroy).
        countDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // interval emits 0, 1, 2 …, and take(61) stops after the emission of 60,
                        // so this yields 60, 59 … 0: sixty-one ticks, one per second, with the
                        // first at once.
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs when the subscription starts, before the first tick and on the
                        // calling thread, because observeOn is applied after it.
                        mloginSendCodeTv.setEnabled(false);
                        mloginSendCodeTv.setBackgroundColor(Color.GRAY);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // After the tick showing 0, both buttons are enabled again and given their
                        // idle texts and styles.
                        mLoginCallMeDecTv.setText(R.string.login_no_receive_code);
                        mLoginCallMeTv.setText(R.string.login_call_me);
                        mLoginCallMeTv.setEnabled(true);
                        mloginSendCodeTv.setEnabled(true);
                        mloginSendCodeTv.setText(R.string.send_code);
                        mloginSendCodeTv.setTextColor(
                                ContextCompat.getColor(getContext(), R.color.colorAccent));
                        mloginSendCodeTv.setBackgroundResource(
                                R.drawable.shape_orange_corners_3dp_stroke);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long second) {
                        if (codeType == 0) {
                            mLoginCallMeDecTv.setText(R.string.no_receive_msm);
                        } else if (codeType == 1) {
                            mLoginCallMeDecTv.setText(R.string.no_receive_vodice);
                        }
                        // For example, second = 42 shows "42s" here and "重新发送(42)" on the send
                        // button; both stay disabled until onCompleted.
                        mLoginCallMeTv.setText(second + "s");
                        mLoginCallMeTv.setEnabled(false);
                        mloginSendCodeTv.setText("重新发送(" + second + ")");
                        mloginSendCodeTv.setEnabled(false);
                        mloginSendCodeTv.setTextColor(
                                ContextCompat.getColor(getContext(), R.color.darkGray));
                        mloginSendCodeTv.setBackgroundResource(
                                R.drawable.shape_lightgary_corners_3dp_stroke);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // finishSubscription is assumed set by setUp; it is unsubscribed only if still live.
        if (!finishSubscription.isUnsubscribed()) {
            finishSubscription.unsubscribe();
        }
        // Null when no countdown was ever started.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        dismissVerifyDialog();
        super.onDestroy();
    }
}
