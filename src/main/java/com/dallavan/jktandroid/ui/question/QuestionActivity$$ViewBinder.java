/*
 * Looks up the four views of a QuestionActivity in the source hierarchy and stores them in the
 * activity's fields. It returns an Unbinder that nulls those same fields again. bind fills every
 * field before it returns, and the unbinder works once only because it drops its target after
 * releasing.
 */
package com.dallavan.jktandroid.ui.question;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    QuestionActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given field description when the id is missing from source,
    // so binding stops at the first absent view. castView then assigns the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can override it and return its own unbinder.
   */
  protected QuestionActivityUnbinder<T> createUnbinder(T target) {
    return new QuestionActivityUnbinder<T>(target);
  }

  protected static class QuestionActivityUnbinder<T extends QuestionActivity> implements Unbinder {
    private T target;

    protected QuestionActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind nulls target once it finishes, so a repeated call lands here and throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mViewpager = null;
      target.mTab = null;
    }
  }
}
