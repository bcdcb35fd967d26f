/*
 * Binds an AddBankCardActivity's views. bind looks up each required view by id in the source,
 * casts it into the matching activity field and wires the confirm button to onBtnOnClick, then
 * returns an unbinder. The unbinder keeps the target and the button view, so that unbind can later
 * null every bound field and remove the click listener. bind must run before unbind, and unbind
 * works only once.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AddBankCardUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActivityAddBancardNameEdi = finder.castView(finder.findRequiredView(source, R.id.activity_add_bancard_name_edi, "field 'mActivityAddBancardNameEdi'"), R.id.activity_add_bancard_name_edi, "field 'mActivityAddBancardNameEdi'");
    target.mActivityAddBancardIdcardEdi = finder.castView(finder.findRequiredView(source, R.id.activity_add_bancard_idcard_edi, "field 'mActivityAddBancardIdcardEdi'"), R.id.activity_add_bancard_idcard_edi, "field 'mActivityAddBancardIdcardEdi'");
    target.mActivityAddBancardAccountEdi = finder.castView(finder.findRequiredView(source, R.id.activity_add_bancard_account_edi, "field 'mActivityAddBancardAccountEdi'"), R.id.activity_add_bancard_account_edi, "field 'mActivityAddBancardAccountEdi'");
    target.mActivityAddBancardNumberEdi = finder.castView(finder.findRequiredView(source, R.id.activity_add_bancard_number_edi, "field 'mActivityAddBancardNumberEdi'"), R.id.activity_add_bancard_number_edi, "field 'mActivityAddBancardNumberEdi'");
    View view;
    view = finder.findRequiredView(source, R.id.activity_add_bancard_true_btn, "field 'mActivityAddBancardTrueBtn' and method 'onBtnOnClick'");
    target.mActivityAddBancardTrueBtn = finder.castView(view, R.id.activity_add_bancard_true_btn, "field 'mActivityAddBancardTrueBtn'");
    // Stored on the unbinder so that unbindFields can reach the button view and clear its
    // listener.
    unbinder.trueBtnView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick burst of taps triggers onBtnOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOnClick();
      }
    });
    return unbinder;
  }

  /**
   * Creates the holder that unbind later uses; being protected, it can be overridden to return a
   * different unbinder.
   */
  protected AddBankCardUnbinder<T> createUnbinder(T target) {
    return new AddBankCardUnbinder<T>(target);
  }

  protected static class AddBankCardUnbinder<T extends AddBankCardActivity> implements Unbinder {
    private T target;

    View trueBtnView;

    protected AddBankCardUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears each field that bind set; the listener is detached through the stored view before the
     * button field is nulled.
     */
    protected void unbindFields(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mActivityAddBancardNameEdi = null;
      target.mActivityAddBancardIdcardEdi = null;
      target.mActivityAddBancardAccountEdi = null;
      target.mActivityAddBancardNumberEdi = null;
      trueBtnView.setOnClickListener(null);
      target.mActivityAddBancardTrueBtn = null;
    }
  }
}
