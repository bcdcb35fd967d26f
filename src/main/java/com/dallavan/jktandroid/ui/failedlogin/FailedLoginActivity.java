/*
 * Screen shown after a failed login: getLayoutId names its layout, and setUp installs the bound
 * toolbar as the action bar, titles it with the app name and gives it a back icon that closes the
 * screen.
 */
package com.dallavan.jktandroid.ui.failedlogin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.ui.base.BaseActivity;

public class FailedLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_tv)
    TextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_failed_login;
    }

    /**
     * The toolbar and title views must already be bound, so this runs from setUp rather than at
     * construction.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitleTv.setText(R.string.app_name);
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns the user to the previous screen in the back stack.
                finish();
            }
        });
    }

    @Override
    public void setUp() {
        initToolbar();
    }

    /**
     * Nothing to inject for this screen.
     */
    @Override
    public void injectDependencies() {

    }

}
