/*
 * Binds four views of the tag-picking screen to the activity's fields through a ButterKnife
 * Finder: title text, toolbar, tag flow layout and text menu button. It returns an unbinder that
 * nulls the same four fields. bind must find every id in the source, or it fails on the first one
 * missing. unbind may be called only once.
 */
package com.dallavan.jktandroid.ui.label;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.widget.flow.TagFlowLayout;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, so its unbind clears exactly the activity
    // passed to bind.
    LabelActivity$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.label_tfl, "field 'mLabelFlow'");
    target.mLabelFlow = finder.castView(view, R.id.label_tfl, "field 'mLabelFlow'");
    view = finder.findRequiredView(source, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
    // castView checks the found view against the Button field type and fails with the quoted
    // description on a mismatch.
    target.mToolbarTextMenuBtn = finder.castView(view, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
    return unbinder;
  }

  protected LabelActivity$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new LabelActivity$$ViewBinder.BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends LabelActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mLabelFlow = null;
      target.mToolbarTextMenuBtn = null;
    }
  }
}
