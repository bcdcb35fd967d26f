/*
 * Binds the toolbar title, toolbar and back button of SubmitSuccessActivity, and routes
 * back-button clicks to onSubmitSuccessBtnClick. bind finds and casts each view by id in turn,
 * keeps the button in the unbinder and returns that unbinder. unbind clears the three fields and
 * removes the click listener; it can run only once, because it nulls its target afterwards.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class SubmitSuccessActivity$$ViewBinder<T extends SubmitSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source
  ) {
    SubmitSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // This description names both the field and the click method, so the error for a missing
    // button covers both uses.
    view = finder.findRequiredView(source, R.id.activity_submitsuccess_back_btn, "field 'mActivitySubmitsuccessBackBtn' and method 'onSubmitSuccessBtnClick'");
    target.mActivitySubmitsuccessBackBtn = finder.castView(view, R.id.activity_submitsuccess_back_btn, "field 'mActivitySubmitsuccessBackBtn'");
    // The button is kept here so clearFields can remove its listener even after the activity's
    // field is nulled.
    unbinder.backButtonView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // call onSubmitSuccessBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitSuccessBtnClick();
      }
    });
    return unbinder;
  }

  /**
   * Simply determines the unbinder used by the view binder.
   */
  protected SubmitSuccessUnbinder<T> createUnbinder(T target) {
    return new SubmitSuccessUnbinder<>(target);
  }

  protected static class SubmitSuccessUnbinder<T extends SubmitSuccessActivity>
    implements Unbinder {
    private T target;

    View backButtonView;

    protected SubmitSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      backButtonView.setOnClickListener(null);
      target.mActivitySubmitsuccessBackBtn = null;
    }
  }
}
