/*
 * Binds the settings screen's toolbar title, toolbar and list onto the activity's fields and
 * returns an unbinder that clears them again. Each lookup goes through the Finder's required-view
 * call, so a layout missing one of these ids fails at bind time instead of leaving a null field.
 * The unbinder holds the activity until unbind runs once.
 */
package com.dallavan.jktandroid.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mSettingRlv = finder.castView(finder.findRequiredView(source, R.id.setting_rlv, "field 'mSettingRlv'"), R.id.setting_rlv, "field 'mSettingRlv'");
    return viewBinderUnbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes a repeated call fail
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mSettingRlv = null;
    }
  }
}
