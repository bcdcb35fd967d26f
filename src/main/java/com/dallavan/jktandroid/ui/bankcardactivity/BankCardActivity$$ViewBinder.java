/*
 * Fills the activity's toolbar title view, toolbar and bank card list by looking up their resource
 * ids in the given source, then returns an unbinder that clears the same fields. bind must run
 * after the layout is in place, because every lookup is a required one. unbind works only once: a
 * second call throws.
 */
package com.dallavan.jktandroid.ui.bankcardactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the field description
    // string is what that error names. castView then gives the view the field's type.
    target.mToolbarTitleTv = finder.castView(view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mBankcardRlv = finder.castView(view = finder.findRequiredView(source, R.id.bankcard_rlv, "field 'mBankcardRlv'"), R.id.bankcard_rlv, "field 'mBankcardRlv'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BankCardActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the unbound flag, because it is set to null only after the fields
      // are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mBankcardRlv = null;
    }
  }
}
