/*
 * Looks up the toolbar, the toolbar title and the step container of a RegisterStepActivity, casts
 * each one and stores it in the activity's field of the same name. It returns an unbinder that
 * later sets those three fields back to null. Every lookup is required, so a layout that lacks any
 * of the three ids fails at bind time, and the error names the quoted field.
 */
package com.dallavan.jktandroid.ui.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class RegisterStepActivity$$ViewBinder<T extends RegisterStepActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. createUnbinder is protected,
    // so a subclass can override it to return an unbinder that clears more fields.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.registerstep_fl, "field 'mRegisterstepFl'");
    target.mRegisterstepFl = finder.castView(view, R.id.registerstep_fl, "field 'mRegisterstepFl'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends RegisterStepActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind the target is null, so a second call throws and each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mRegisterstepFl = null;
    }
  }
}
