/*
 * Common base for the app's screens. onCreate sets window flags, builds a per-activity DI
 * component, inflates the subclass layout, binds views with Butter Knife, lets the subclass
 * inject, and then calls its setUp. It also implements the MvpView helpers that presenters call: a
 * reused progress dialog, coloured snackbars for error and info text, toasts, keyboard hiding and
 * a connectivity check. onResume and onPause report each screen to StatService.
 */
package com.dallavan.jktandroid.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dallavan.jktandroid.App;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.utils.NetworkUtils;
import com.dallavan.jktandroid.di.component.ActivityComponent;
import com.dallavan.jktandroid.di.component.ActivityComponentImpl;
import com.dallavan.jktandroid.di.providers.ActivityModule;
import com.dallavan.jktandroid.ui.record.RecordActivity;
import com.dallavan.jktandroid.ui.splash.SplashActivity;
import com.dallavan.jktandroid.widget.snackbar.TSnackbar;
import com.dallavan.jktandroid.widget.sweetdialog.SweetAlertDialog;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements MvpView {
    private ActivityComponent activityComponent;
    private Context context;
    private SweetAlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as the activity itself, but setContext can replace what getContext returns.
        context = this;
        // Window features must be requested before setContentView, or requestWindowFeature fails,
        // so this step comes first.
        setupWindow();
        // The component must exist before injectDependencies, where subclasses call
        // getActivityComponent().inject.
        setupActivityComponent();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it follows setContentView, and injectDependencies
        // and setUp can then use the bound views.
        ButterKnife.bind(this);
        injectDependencies();
        setUp();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * SplashActivity runs full screen with no title bar. Every other activity gets a translucent
     * status bar, and RecordActivity also keeps the screen on.
     */
    private void setupWindow() {
        if (this instanceof SplashActivity) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (this instanceof RecordActivity)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
            setTransparentStatusBar();
        }
    }

    /**
     * 设置全透明status bar
     */
    private void setTransparentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat) on, so older devices keep their
        // normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//通知栏下面的内容可顶上去显示
        }
    }

    private void setupActivityComponent() {
        // Joins an ActivityModule bound to this activity with the application-wide component. The
        // cast requires the Application object to be App.
        activityComponent = ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this)) // activity 模块化组件
                .appComponent(((App) getApplication()).getAppComponent()) // 上一层 application 组件
                .build();
    }

    /**
     * Every screen shows its title in its toolbar's own title view, not as the action bar title.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // This comes after super so that the action bar built from the toolbar exists and can be
        // changed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void setActivityComponent(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    public abstract int getLayoutId();

    public abstract void setUp();

    /**
     * Called from onCreate after views are bound and before setUp. Subclasses inject and attach
     * their presenter here.
     */
    public abstract void injectDependencies();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isConnected(getApplicationContext());
    }

    @Override
    public void showLoading() {
        // One dialog per activity is created on first use and then reused. Colour, title and the
        // non-cancelable setting are applied again on each call, so the user cannot dismiss it and
        // only hideLoading closes it.
        if (loadingDialog == null)
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF9A14"));
        loadingDialog.setTitleText("请稍等");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showErrorMessage(@StringRes int resId) {
        showErrorMessage(getString(resId));
    }

    @Override
    public void showErrorMessage(String message) {
        // Null or empty messages show nothing. Centred text needs setTextAlignment, which exists
        // from API 17 (JELLY_BEAN_MR1) on, so older devices get the uncentred snackbar. Errors use
        // a red background.
        if (!TextUtils.isEmpty(message))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                showSnackbarCentered(message, ContextCompat.getColor(this, R.color.red));
            } else {
                showSnackbar(message, ContextCompat.getColor(this, R.color.red));
            }
    }

    @Override
    public void showInfoMessage(@StringRes int resId) {
        showInfoMessage(getString(resId));
    }

    @Override
    public void showInfoMessage(String message) {
        // Follows the same rules as showErrorMessage, but with a blue background.
        if (!TextUtils.isEmpty(message))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                showSnackbarCentered(message, ContextCompat.getColor(this, R.color.blue));
            } else {
                showSnackbar(message, ContextCompat.getColor(this, R.color.blue));
            }
    }

    private void showSnackbar(String message, int backgroundColor) {
        TSnackbar snackbar = TSnackbar.make(findViewById(android.R.id.content),
                message, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        TextView textView = snackbarView
                .findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showSnackbarCentered(String message, int backgroundColor) {
        TSnackbar snackbar = TSnackbar.make(findViewById(android.R.id.content),
                message, TSnackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        TextView textView = snackbarView
                .findViewById(R.id.snackbar_text);
        // The alignment must follow gravity, or the CENTER gravity below has no effect on API 17
        // and later.
        textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    @Override
    public void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, so nothing is hidden
        // when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(@StringRes int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在当前activity页面暂停调用onPause方法时调用
        StatService.onPause(this);
    }
}
