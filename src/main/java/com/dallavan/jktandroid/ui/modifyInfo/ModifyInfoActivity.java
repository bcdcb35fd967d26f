/*
 * Screen that edits one teacher profile field in a single text box. Intent extras supply the
 * title, the current text and a field type constant. The type picks the hint and is sent along
 * with the text to the presenter when the toolbar button is pressed. The button is enabled only
 * while the box holds text, and the screen finishes when the presenter calls onFieldUpdated. The
 * presenter is injected and attached in injectDependencies and detached in onDestroy.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.setting.SettingActivity;

import javax.inject.Inject;

public class ModifyInfoActivity extends BaseActivity implements ModifyInfoView {
    @Inject
    ModifyInfoPresenterContract<ModifyInfoView> presenter;

    @BindView(R.id.activity_modify_info_et)
    EditText mActivityModifyInfoEt;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTextMenuBtn)
    Button mToolbarTextMenuBtn;

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    /**
     * Filled from the intent in initFromExtras; type is one of SettingActivity's field constants.
     */
    private String title;
    private String content;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void setUp() {
        // Extras are read before the toolbar is built because initToolbar shows title.
        initFromExtras();
        initToolbar();
    }

    @Override
    public void injectDependencies() {
        // Injection must run before attachView, since presenter is null until inject sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolbarTitleTv.setText(title);
        mToolbarTextMenuBtn.setText(R.string.success);
        mToolbarTextMenuBtn.setVisibility(View.VISIBLE);
        mToolbarTextMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is sent untrimmed; the presenter rejects text that is empty after
                // trimming.
                presenter.updateField(mActivityModifyInfoEt.getText().toString(), type);
            }
        });
    }

    private void initFromExtras() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // A missing type extra falls back to the hospital field.
        type = getIntent().getIntExtra("type", SettingActivity.HOSPITAL_TYPE);
        if (!TextUtils.isEmpty(content)) {
            mActivityModifyInfoEt.setText(content);
        }

        // A type outside the four constants leaves the hint unset.
        switch (type) {
            case SettingActivity.JOB_TITLE_TYPE:    // 职称
                mActivityModifyInfoEt.setHint(R.string.please_edit_jobtitle);
                break;
            case SettingActivity.HOSPITAL_TYPE:    // 所属医院
                mActivityModifyInfoEt.setHint(R.string.please_edit_hospital);
                break;
            case SettingActivity.SECTION_TYPE:    // 科室信息
                mActivityModifyInfoEt.setHint(R.string.please_edit_section);
                break;
            case SettingActivity.GOOD_AT_TYPE:    // 专长信息
                mActivityModifyInfoEt.setHint(R.string.please_edit_goodAt);
                break;
        }

    }

    @OnTextChanged(value = R.id.activity_modify_info_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Whitespace-only text counts as non-empty here, so " " enables the button, and the
        // presenter then refuses it.
        if (editable.toString().length() > 0) {
            mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            mToolbarTextMenuBtn.setEnabled(true);
        } else {
            mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.lightGray));
            mToolbarTextMenuBtn.setEnabled(false);
        }
    }

    @Override
    public void onFieldUpdated() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes presenter callbacks guarded by isViewAttached
        // skip this screen afterwards.
        presenter.detachView();
        super.onDestroy();
    }

}
