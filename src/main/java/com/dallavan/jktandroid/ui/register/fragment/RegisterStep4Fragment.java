/*
 * Fourth registration step screen that collects a job title, a "like" field (sent as goodAt) and a
 * schedule, and passes them, together with the earlier steps' data from the fragment arguments, to
 * the presenter. Three after-change handlers keep one validity flag per field, and the submit
 * button is enabled only while all three are true. The "later" link submits the same request with
 * the three fields null. On success it posts a command message on the RxBus and opens
 * MainActivity.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RegisterStepBean;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseFragment;
import com.dallavan.jktandroid.ui.main.MainActivity;

import javax.inject.Inject;

public class RegisterStep4Fragment extends BaseFragment implements RegisterStepView {
    @Inject
    RegisterStepPresenter<RegisterStepView> presenter;


    @BindView(R.id.register_edit_jobtitle_et)
    EditText mRegisterEditJobtitleEt;
    @BindView(R.id.register_edit_like_et)
    EditText mRegisterEditLikeEt;
    @BindView(R.id.register_edit_scheduling_et)
    EditText mRegisterEditSchedulingEt;
    @BindView(R.id.register_submit_info_btn)
    Button mRegisterSubmitInfoBtn;
    @BindView(R.id.register_submit_info_latter_tv)
    TextView mRegisterSubmitInfoLatterTv;
    private RegisterStepBean registerStep;
    private String mobile;
    private String openId;
    /**
     * All three flags start false, so the submit button can only become enabled once every field
     * has been edited into a valid state.
     */
    private boolean jobTitleValid, likeValid, schedulingValid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_four;
    }


    @Override
    public void setUp() {
        // Underlines the "later" link so it reads as a clickable link.
        mRegisterSubmitInfoLatterTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        readArguments();
    }

    /**
     * The three keys must match those the creating code put into the bundle; registerStep carries
     * the earlier steps' data that submitRegister unpacks.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        registerStep = (RegisterStepBean) arguments.getSerializable("register");
        mobile = arguments.getString("mobile");
        openId = arguments.getString("openid3");
    }

    @Override
    public void initViews() {
        // Injection must happen before attachView, because the presenter field stays null until
        // inject runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaching first means presenter callbacks that arrive later find no attached view and
        // skip their UI calls.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.register_submit_info_btn, R.id.register_submit_info_latter_tv})
    void onRegisterNextBtnClick(View view) {
        switch (view.getId()) {
            case R.id.register_submit_info_btn:
                // Values are trimmed before sending; this branch is reachable only while the
                // button is enabled, that is, while all three fields are valid.
                presenter.submitRegister(registerStep, mobile, openId,
                        mRegisterEditJobtitleEt.getText().toString().trim(),
                        mRegisterEditLikeEt.getText().toString().trim(),
                        mRegisterEditSchedulingEt.getText().toString().trim());
                break;
            case R.id.register_submit_info_latter_tv:
                // Skips the three step-four fields; the presenter adds them to the request as null
                // values.
                presenter.submitRegister(registerStep, mobile, openId, null, null, null);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        // Broadcasts a CommandMessage on the RxBus for subscribers elsewhere before opening
        // MainActivity.
        RxBus.getInstance().post(new CommandMessage(9));
        startActivity(new Intent(activity, MainActivity.class));

    }
    @OnTextChanged(value = R.id.register_edit_jobtitle_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterJobTitleTextChanged(Editable s) {
        // Length is counted after trimming: "  Doctor " counts as 6 and is valid, while a blank
        // value or one over 20 characters is invalid and shows the error message.
        if (s.toString().trim().length() > 0&&s.toString().trim().length() <= 20) {
            jobTitleValid=true;
        } else {
            jobTitleValid=false;
            showErrorMessage("职位不能超过20个字");
        }
        // Every handler recomputes the button state from all three flags, so the order in which
        // fields are edited does not matter.
        mRegisterSubmitInfoBtn.setEnabled(jobTitleValid && likeValid && schedulingValid);
    }
    @OnTextChanged(value = R.id.register_edit_like_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterLikeTextChanged(Editable s) {
        if (s.toString().trim().length() > 0&&s.toString().trim().length() <= 20) {
            likeValid=true;
        } else {
            likeValid=false;
            showErrorMessage("擅长不能超过20个字");
        }
        mRegisterSubmitInfoBtn.setEnabled(jobTitleValid && likeValid && schedulingValid);
    }
    @OnTextChanged(value = R.id.register_edit_scheduling_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterSchedulingTextChanged(Editable s) {
        // The schedule has no length limit and only needs to be non-blank; a blank value shows no
        // message.
        if (s.toString().trim().length() > 0) {
            schedulingValid=true;
        } else {
            schedulingValid=false;
        }
        mRegisterSubmitInfoBtn.setEnabled(jobTitleValid && likeValid && schedulingValid);
    }
}
