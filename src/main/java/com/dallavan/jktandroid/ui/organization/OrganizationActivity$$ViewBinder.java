/*
 * Binds the toolbar title, toolbar and list views of an OrganizationActivity through Butter
 * Knife's Finder. It returns an Unbinder that clears those same three fields. findRequiredView
 * fails the bind when a view id is absent from the source.
 */
package com.dallavan.jktandroid.ui.organization;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class OrganizationActivity$$ViewBinder<T extends OrganizationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OrganizationActivityViewUnbinder<T> unbinder = createUnbinder(target);
    // Each view is looked up by id and cast to the field's type. The quoted field name is used
    // only in the error message when the lookup or the cast fails.
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mRlv = finder.castView(finder.findRequiredView(source, R.id.rlv, "field 'mRlv'"), R.id.rlv, "field 'mRlv'");
    return unbinder;
  }

  protected OrganizationActivityViewUnbinder<T> createUnbinder(T target) {
    return new OrganizationActivityViewUnbinder<>(target);
  }

  protected static class OrganizationActivityViewUnbinder<T extends OrganizationActivity> implements Unbinder {
    private T target;

    protected OrganizationActivityViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one clears the fields and then sets target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mRlv = null;
    }
  }
}
