/*
 * Collects a name and a sex for the first registration step. When the name passes its checks, the
 * fragment posts both on the RxBus as a kind-11 CommandMessage so the hosting activity moves on.
 * The radio group updates selectedSex whenever the choice changes. The name field shows a warning
 * as soon as its trimmed text grows beyond four characters, and the next button repeats that check
 * and blocks submission.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.cache.CommandMessage;
import com.dallavan.jktandroid.cache.RxBus;
import com.dallavan.jktandroid.ui.base.BaseFragment;

public class RegisterStep1Fragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.register_edit_name_et)
    EditText mRegisterEditNameEt;
    @BindView(R.id.register_sex_man_rtn)
    RadioButton mRegisterSexManRtn;
    @BindView(R.id.register_sex_girl_rtn)
    RadioButton mRegisterSexGirlRtn;
    @BindView(R.id.register_sex_rg)
    RadioGroup mRegisterSexRg;
    @BindView(R.id.register_step1_next_btn)
    Button mRegisterStep1NextBtn;


    /**
     * Holds the sex code sent as the message status: 1 for the man button and 2 for the girl
     * button. It starts at 1, so a user who never touches the group sends 1.
     */
    private int selectedSex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_first;
    }

    @Override
    public void setUp() {
        bindListeners();
    }

    @Override
    public void initViews() {

    }

    private void bindListeners() {
        mRegisterSexRg.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports -1, and the default case maps that, like any other id, back to
        // 1.
        switch (checkedId) {
            case R.id.register_sex_man_rtn:
                selectedSex = 1;
                break;
            case R.id.register_sex_girl_rtn:
                selectedSex = 2;
                break;
            default:
                selectedSex = 1;
                break;
        }
    }

    @OnClick(R.id.register_step1_next_btn)
    void onRegisterNextBtnClick() {
        checkNameAndSubmit();
    }

    private void checkNameAndSubmit() {
        // The second test catches input made only of whitespace: "  " is not empty for TextUtils,
        // but it trims to "".
        if (TextUtils.isEmpty(mRegisterEditNameEt.getText().toString()) || "".equals(mRegisterEditNameEt.getText().toString().trim())) {
            showErrorMessage("请填写姓名");
        } else if (mRegisterEditNameEt.getText().toString().trim().length() > 4) {
            showErrorMessage("姓名不能超过4个字");
        } else {
            postRegisterEvent();
        }
    }


    private void postRegisterEvent() {
        // 11: step 1 finished
        RxBus.getInstance().post(
                new CommandMessage(11,
                        selectedSex,
                        mRegisterEditNameEt.getText().toString().trim()
                ));
    }

    @OnTextChanged(value = R.id.register_edit_name_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameTextChanged(Editable editable) {
        // Only a warning is shown; the text stays in the field, and it is checkNameAndSubmit that
        // stops submission.
        if (editable.toString().trim().length() > 4) {
            showErrorMessage("姓名不能超过4个字");
        }
    }

}
