/*
 * Screen for editing the user's intro text. After injection attaches the presenter, setUp gives
 * the toolbar a back arrow and a save button that starts disabled, then fills the field with the
 * stored intro. Each finished edit decides again whether save is enabled. Tapping it hands the
 * field text to the presenter, which calls onIntroSaved to close the screen once the server
 * accepts it. The presenter is detached in onDestroy.
 */
package com.dallavan.jktandroid.ui.modifyins;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.base.BaseActivity;

import javax.inject.Inject;

public class ModifyInsActivity extends BaseActivity implements ModifyInsMvpView {

    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_modify_ins_et)
    EditText mActivityModifyInsEt;
    @BindView(R.id.toolbarTextMenuBtn)
    Button mToolbarTextMenuBtn;

    @Inject
    ModifyInsMvpPresenter<ModifyInsMvpView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_ins;
    }

    @Override
    public void setUp() {
        // This must run before loadPersonIntro. Loading a saved intro fires
        // afterTextChanged, which may enable the button; running this afterwards would disable it
        // again.
        initToolbar();
        loadPersonIntro();
    }

    @Override
    public void injectDependencies() {
        // Injection fills the presenter field, so it must come before attachView, or that call
        // would hit null.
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
        mToolbarTitleTv.setText(R.string.ins);
        mToolbarTextMenuBtn.setText(R.string.success);
        mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.lightGray));
        // Stays disabled until afterTextChanged sees enough text; the gray color goes with the
        // disabled state.
        mToolbarTextMenuBtn.setEnabled(false);
        mToolbarTextMenuBtn.setVisibility(View.VISIBLE);
        mToolbarTextMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.savePersonIntro(mActivityModifyInsEt.getText().toString());
            }
        });
    }

    private void loadPersonIntro() {
        String personIntro = presenter.getPersonIntro();
        // A null intro, as when no user is stored, leaves the field empty and the save button
        // disabled.
        if (personIntro != null) {
            mActivityModifyInsEt.setText(personIntro);
        }
    }

    @OnTextChanged(value = R.id.activity_modify_ins_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Counts raw characters, spaces included: "ab" keeps save disabled and "abc" enables it. "
        // " also enables it, though the presenter then rejects that text as blank.
        if (editable.toString().length() > 2) {
            mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            mToolbarTextMenuBtn.setEnabled(true);
        } else {
            mToolbarTextMenuBtn.setTextColor(ContextCompat.getColor(this, R.color.lightGray));
            mToolbarTextMenuBtn.setEnabled(false);
        }
    }

    @Override
    public void onIntroSaved() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Detaching before super means network callbacks that arrive late find no attached view.
        presenter.detachView();
        super.onDestroy();
    }
}
