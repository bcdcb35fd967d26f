/*
 * Wires the mobile-change screen's views and listeners into a ModifyUserMobileActivity. bind finds
 * each required view by id and casts it into the matching activity field. Finished edits in the
 * phone field go to mobileTextChange and those in the code field go to afterTextChanged. Taps on
 * the send-code and call-me views go to onLoginSendCodeClick and onLoginCallMeClick. Each view
 * that gets a listener is stored on the returned ActivityUnbinder along with its watcher, so
 * unbind can detach those listeners and null the fields; unbind works only once.
 */
package com.dallavan.jktandroid.ui.modifyusermobile;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class ModifyUserMobileActivity$$ViewBinder<T extends ModifyUserMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // If the view is absent, findRequiredView fails with this description, naming both the field
    // and the handler that need it.
    view = finder.findRequiredView(source, R.id.modify_edit_phone_et, "field 'mModifyEditPhoneEt' and method 'mobileTextChange'");
    target.mModifyEditPhoneEt = finder.castView(view, R.id.modify_edit_phone_et, "field 'mModifyEditPhoneEt'");
    // The local view variable is reused for each lookup, so every listener-bearing view is copied
    // into its own unbinder slot before the next lookup overwrites it.
    unbinder.phoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.mobileTextChange(s);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_edit_code_et, "field 'mModifyEditCodeEt' and method 'afterTextChanged'");
    target.mModifyEditCodeEt = finder.castView(view, R.id.modify_edit_code_et, "field 'mModifyEditCodeEt'");
    unbinder.codeView = view;
    ((TextView) view).addTextChangedListener(unbinder.codeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_send_code_tv, "field 'mModifySendCodeTv' and method 'onLoginSendCodeClick'");
    target.mModifySendCodeTv = finder.castView(view, R.id.modify_send_code_tv, "field 'mModifySendCodeTv'");
    unbinder.sendCodeView = view;
    // DebouncingOnClickListener forwards to doClick only for clicks that are not repeated in quick
    // succession, so a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSendCodeClick();
      }
    });
    // The description view gets only a field and no listener, so the unbinder keeps no reference
    // to it.
    target.mModifyCallMeDecTv = finder.castView(finder.findRequiredView(source, R.id.modify_call_me_dec_tv, "field 'mModifyCallMeDecTv'"), R.id.modify_call_me_dec_tv, "field 'mModifyCallMeDecTv'");
    view = finder.findRequiredView(source, R.id.modify_call_me_tv, "field 'mModifyCallMeTv' and method 'onLoginCallMeClick'");
    target.mModifyCallMeTv = finder.castView(view, R.id.modify_call_me_tv, "field 'mModifyCallMeTv'");
    unbinder.callMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCallMeClick();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ModifyUserMobileActivity> implements Unbinder {
    private T target;

    View phoneView;

    TextWatcher phoneWatcher;

    View codeView;

    TextWatcher codeWatcher;

    View sendCodeView;

    View callMeView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
      target.mModifyEditPhoneEt = null;
      ((TextView) codeView).removeTextChangedListener(codeWatcher);
      target.mModifyEditCodeEt = null;
      sendCodeView.setOnClickListener(null);
      target.mModifySendCodeTv = null;
      target.mModifyCallMeDecTv = null;
      callMeView.setOnClickListener(null);
      target.mModifyCallMeTv = null;
    }
  }
}
