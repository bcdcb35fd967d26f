/*
 * Binds MainActivity's list, broadcast button and refresh layout from the given source into the
 * activity's fields; findRequiredView throws when a view is missing. The button also gets a
 * debounced click listener that calls onDirectBroadCastBtnClick. The returned unbinder later nulls
 * those fields and removes that listener.
 */
package com.dallavan.jktandroid.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> binder = createUnbinder(target);
    target.mMainRlv = finder.castView(finder.findRequiredView(source, R.id.main_rlv, "field 'mMainRlv'"), R.id.main_rlv, "field 'mMainRlv'");
    View view;
    view = finder.findRequiredView(source, R.id.main_direct_broadcast_btn, "field 'mMainDirectBroadcastBtn' and method 'onDirectBroadCastBtnClick'");
    target.mMainDirectBroadcastBtn = finder.castView(view, R.id.main_direct_broadcast_btn, "field 'mMainDirectBroadcastBtn'");
    // Kept on the unbinder so releaseFields can remove the listener from the view itself.
    binder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectBroadCastBtnClick();
      }
    });
    target.mSrfl = finder.castView(finder.findRequiredView(source, R.id.srfl, "field 'mSrfl'"), R.id.srfl, "field 'mSrfl'");
    return binder;
  }

  /**
   * Subclasses can return their own unbinder to release more fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mMainRlv = null;

      buttonView.setOnClickListener(null);
      target.mMainDirectBroadcastBtn = null;
      target.mSrfl = null;
    }
  }
}
