/*
 * Wires the intro screen's views into a ModifyInsActivity and later undoes that wiring. bind finds
 * each required view by id and casts it into the matching activity field. It also attaches a text
 * watcher to the intro field that passes each finished edit to the activity's afterTextChanged.
 * bind returns an ActivityUnbinder that holds the watched view and its watcher; unbind on it
 * removes the watcher, nulls every bound field, and works only once.
 */
package com.dallavan.jktandroid.ui.modifyins;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class ModifyInsActivity$$ViewBinder<T extends ModifyInsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // The intro field gets both a field and a listener, so the raw view is kept on the unbinder,
    // which later removes the watcher from it.
    view = finder.findRequiredView(source, R.id.activity_modify_ins_et, "field 'mActivityModifyInsEt' and method 'afterTextChanged'");
    target.mActivityModifyInsEt = finder.castView(view, R.id.activity_modify_ins_et, "field 'mActivityModifyInsEt'");
    unbinder.view = view;
    ((TextView) view).addTextChangedListener(unbinder.watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    target.mToolbarTextMenuBtn = finder.castView(finder.findRequiredView(source, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'"), R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ModifyInsActivity> implements Unbinder {
    private T target;

    View view;

    TextWatcher watcher;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      ((TextView) view).removeTextChangedListener(watcher);
      target.mActivityModifyInsEt = null;
      target.mToolbarTextMenuBtn = null;
    }
  }
}
