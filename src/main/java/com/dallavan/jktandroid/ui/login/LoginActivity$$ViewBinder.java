/*
 * Looks up every login-screen view by id through the Finder, stores it in the matching
 * LoginActivity field, and attaches debouncing click listeners that call the activity's handlers.
 * bind returns a LoginViewUnbinder that keeps the four clickable views so that unbind can later
 * remove their listeners and null every bound field. Each of the ten ids is fetched with
 * findRequiredView, so none of them is optional in the layout.
 */
package com.dallavan.jktandroid.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class LoginActivity$$ViewBinder<T extends com.dallavan.jktandroid.ui.login.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener below can be recorded on it
    // as soon as it is bound.
    LoginViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.login_edit_phone_et, "field 'mLoginEditPhoneEt'");
    target.mLoginEditPhoneEt = finder.castView(view, R.id.login_edit_phone_et, "field 'mLoginEditPhoneEt'");
    view = finder.findRequiredView(source, R.id.login_edit_code_et, "field 'mLoginEditCodeEt'");
    target.mLoginEditCodeEt = finder.castView(view, R.id.login_edit_code_et, "field 'mLoginEditCodeEt'");
    view = finder.findRequiredView(source, R.id.login_send_code_tv, "field 'mloginSendCodeTv' and method 'onLoginSendCodeClick'");
    target.mloginSendCodeTv = finder.castView(view, R.id.login_send_code_tv, "field 'mloginSendCodeTv'");
    // The view is kept on the unbinder because unbindViews must clear this listener after the
    // activity field has been nulled.
    viewBinding.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSendCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_call_me_tv, "field 'mLoginCallMeTv' and method 'onLoginCallMeClick'");
    target.mLoginCallMeTv = finder.castView(view, R.id.login_call_me_tv, "field 'mLoginCallMeTv'");
    viewBinding.callMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCallMeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_wechat_ll, "field 'mLoginWeChatLl'");
    target.mLoginWeChatLl = finder.castView(view, R.id.login_wechat_ll, "field 'mLoginWeChatLl'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onLoginBtnClick'");
    target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
    viewBinding.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClick();
      }
    });
    // Two handlers share this one view, and a single listener calls them in order:
    // onLoginWeChatClick (presenter.loginWithWeChat) runs first, then wechatLoginClick starts the
    // OAuth request.
    view = finder.findRequiredView(source, R.id.login_wechat_iv, "field 'mLoginWechatIv', method 'onLoginWeChatClick', and method 'wechatLoginClick'");
    target.mLoginWechatIv = finder.castView(view, R.id.login_wechat_iv, "field 'mLoginWechatIv'");
    viewBinding.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWeChatClick( );
        target.wechatLoginClick( );
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.login_call_me_dec_tv, "field 'mLoginCallMeDecTv'");
    target.mLoginCallMeDecTv = finder.castView(view, R.id.login_call_me_dec_tv, "field 'mLoginCallMeDecTv'");
    return viewBinding;
  }

  protected LoginViewUnbinder<T> createUnbinder(T target) {
    return new LoginViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views until unbind, and releases both together.
   */
  protected static class LoginViewUnbinder<T extends com.dallavan.jktandroid.ui.login.LoginActivity> implements Unbinder {
    private T target;

    View sendCodeView;

    View callMeView;

    View loginButtonView;

    View wechatView;

    protected LoginViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, because those
     * fields are being set to null in this same pass.
     */
    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mLoginEditPhoneEt = null;
      target.mLoginEditCodeEt = null;
      sendCodeView.setOnClickListener(null);
      target.mloginSendCodeTv = null;
      callMeView.setOnClickListener(null);
      target.mLoginCallMeTv = null;
      target.mLoginWeChatLl = null;
      loginButtonView.setOnClickListener(null);
      target.mLoginBtn = null;
      wechatView.setOnClickListener(null);
      target.mLoginWechatIv = null;
      target.mToolbar = null;
      target.mLoginCallMeDecTv = null;
    }
  }
}
