/*
 * Binds the list RecyclerView and the SwipeRefreshLayout of an AlreadyDealFragment into its
 * fields, and returns an Unbinder that nulls them again. Binding throws at the first required id
 * that source lacks.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class AlreadyDealFragment$$ViewBinder<T extends AlreadyDealFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AlreadyDealFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.framgent_alreaddeal_rlv, "field 'mFramgentAlreaddealRlv'");
    target.mFramgentAlreaddealRlv = finder.castView(view, R.id.framgent_alreaddeal_rlv, "field 'mFramgentAlreaddealRlv'");
    view = finder.findRequiredView(source, R.id.fragment_alreaddeal_srfl, "field 'mFragmentAlreaddealSrfl'");
    target.mFragmentAlreaddealSrfl = finder.castView(view, R.id.fragment_alreaddeal_srfl, "field 'mFragmentAlreaddealSrfl'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can override it and supply its own unbinder.
   */
  protected AlreadyDealFragmentUnbinder<T> createUnbinder(T target) {
    return new AlreadyDealFragmentUnbinder<T>(target);
  }

  protected static class AlreadyDealFragmentUnbinder<T extends AlreadyDealFragment> implements Unbinder {
    private T target;

    protected AlreadyDealFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind nulls target when done, so only the first call releases the views and any later
      // call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mFramgentAlreaddealRlv = null;
      target.mFragmentAlreaddealSrfl = null;
    }
  }
}
