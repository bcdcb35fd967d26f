/*
 * Shows the launch screen: it asks for storage and phone-state permissions, starts push handling
 * whichever way the request ends, fades the icon container in, and then lets the presenter send
 * the user to the main screen or to login. Control runs setUp, the permission request,
 * onRequestPermissionsResult, the granted or denied handler, startFadeIn, onAnimationEnd,
 * presenter.checkLoginStatus and finally navigateToNext. The presenter is attached in
 * injectDependencies and detached in onDestroy, and every call into it falls inside that window.
 */
package com.dallavan.jktandroid.ui.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.service.JKTGtIntentService;
import com.dallavan.jktandroid.service.JKTGtPushService;
import com.dallavan.jktandroid.ui.base.BaseActivity;
import com.dallavan.jktandroid.ui.login.LoginActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;

import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements Animator.AnimatorListener, SplashMvpView {

    /**
     * The icon fades from fully transparent to opaque over this time, and navigation waits for the
     * fade to end, so the screen stays up about 2000 ms after permissions are settled.
     */
    public static final int SPLASH_DURATION_MS = 2000;
    private static final int PERMISSION_REQUEST_CODE = 100;
    @Inject
    SplashMvpPresenter<SplashMvpView> presenter;
    @BindView(R.id.splash_icon_rl)
    RelativeLayout mSplashIconRl;
    /**
     * AndPermission calls this when a rationale is due. Each button closes the dialog first;
     * confirm then resumes the pending request and cancel stops it.
     */
    private RationaleListener permissionListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale executor) {

            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("您已拒绝了读写sd卡权限,这会使您保存不了图片,请允许授权")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            executor.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            executor.cancel();
                        }
                    })
                    .show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectDependencies() {
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the view attached in injectDependencies before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setUp() {
        requestStartupPermissions();
    }

    private void requestStartupPermissions() {
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .rationale(permissionListener)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to AndPermission so it can dispatch to whichever annotated
        // handler matches requestCode.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * AndPermission reaches this method through its annotation; nothing calls it directly. It
     * starts the push service and registers its intent service on the application context, then
     * begins the fade.
     */
    @PermissionYes(PERMISSION_REQUEST_CODE)
    private void onPermissionGranted(List<String> grantedPermissions) {
        PushManager.getInstance().initialize(this.getApplicationContext(), JKTGtPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), JKTGtIntentService.class);
        startFadeIn();
    }

    @PermissionNo(PERMISSION_REQUEST_CODE)
    private void onPermissionDenied(List<String> deniedPermissions) {
        PushManager.getInstance().initialize(this.getApplicationContext(), JKTGtPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), JKTGtIntentService.class);
        startFadeIn();
    }

    private void startFadeIn() {
        AnimatorSet set = new AnimatorSet();
        // Animates mSplashIconRl's alpha from 0 to 1 over SPLASH_DURATION_MS. This activity is
        // added as the listener so that onAnimationEnd can move on.
        set.playTogether(ObjectAnimator.ofFloat(mSplashIconRl, "alpha", 0.0f, 1.0f).setDuration(SPLASH_DURATION_MS));

        set.addListener(this);
        set.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This is the only path out of the splash: the presenter checks the stored user and calls
        // back navigateToNext.
        presenter.checkLoginStatus();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void navigateToNext(boolean loggedIn) {
        // For example, a stored user gives loggedIn true and opens MainActivity, while no user
        // gives false and opens LoginActivity.
        if (loggedIn) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
