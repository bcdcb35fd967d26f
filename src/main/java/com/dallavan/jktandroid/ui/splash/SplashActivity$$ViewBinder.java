/*
 * Binds the splash layout's icon container into SplashActivity.mSplashIconRl and returns an
 * unbinder that clears it again. bind finds the view by id, casts it to the field's type and hands
 * back a SplashUnbinder holding the target. unbind may run only once, because it nulls that target
 * afterwards.
 */
package com.dallavan.jktandroid.ui.splash;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source
  ) {
    SplashUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.splash_icon_rl, "field 'mSplashIconRl'");
    target.mSplashIconRl = finder.castView(view, R.id.splash_icon_rl, "field 'mSplashIconRl'");
    return unbinder;
  }

  /**
   * Simply determines the unbinder used by the view binder.
   */
  protected SplashUnbinder<T> createUnbinder(T target) {
    return new SplashUnbinder<>(target);
  }

  protected static class SplashUnbinder<T extends SplashActivity>
    implements Unbinder {
    private T target;

    protected SplashUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mSplashIconRl = null;
    }
  }
}
