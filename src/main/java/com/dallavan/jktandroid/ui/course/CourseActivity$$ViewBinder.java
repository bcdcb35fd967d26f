/*
 * Binds the three views that CourseActivity marks with @BindView. bind looks up each required view
 * by id in the source, casts it and stores it in the target's field, then returns an unbinder that
 * holds the target. Calling unbind clears the same three fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.dallavan.jktandroid.ui.course;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.course_rlv, "field 'mCourseRlv'");
    target.mCourseRlv = finder.castView(view, R.id.course_rlv, "field 'mCourseRlv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, which can clear extra fields by
   * overriding unbindViews.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  protected static class ViewBinderUnbinder<T extends CourseActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after its fields are cleared, and that null is how a repeated
      // unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mCourseRlv = null;
    }
  }
}
