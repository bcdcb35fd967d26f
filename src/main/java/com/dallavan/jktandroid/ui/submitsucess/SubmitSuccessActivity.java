/*
 * Confirmation screen shown after a submission. It sets the toolbar title, and when the back
 * button is pressed it opens MainActivity and finishes itself. The presenter is attached in
 * injectDependencies and detached in onDestroy but is not otherwise used here.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;

import javax.inject.Inject;

public class SubmitSuccessActivity extends BaseActivity implements SubmitSuccessMvpView {


    @Inject
    SubmitSuccessMvpPresenter<SubmitSuccessMvpView> presenter;
    @BindView(R.id.activity_submitsuccess_back_btn)
    Button mActivitySubmitsuccessBackBtn;
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitsuccess;
    }

    @Override
    public void setUp() {
        setupToolbar();
    }

    private void setupToolbar() {
        // The toolbar becomes the action bar before its title view is filled from
        // R.string.submit_success.
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.submit_success);
    }

    @Override
    public void injectDependencies() {
        // Injection has to run before attachView, which would otherwise be called on a null
        // presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.activity_submitsuccess_back_btn)
    void onSubmitSuccessBtnClick() {
        openMain();
    }

    @Override
    public void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing drops this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
