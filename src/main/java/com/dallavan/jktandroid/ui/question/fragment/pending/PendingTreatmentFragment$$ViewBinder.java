/*
 * Connects the pending fragment's two view fields to views found in a layout source, and gives
 * back an object that clears them again. bind looks up each required id through the Finder, casts
 * the view into the target field, and returns the unbinder built by createUnbinder. The unbinder
 * works once: it nulls both fields and drops its target, so a second unbind throws.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class PendingTreatmentFragment$$ViewBinder<T extends PendingTreatmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView uses the description string in its error when the id is absent, so a
    // missing view fails here rather than later.
    target.mFramgentPenddingdealRlv = finder.castView(finder.findRequiredView(source, R.id.framgent_penddingdeal_rlv, "field 'mFramgentPenddingdealRlv'"), R.id.framgent_penddingdeal_rlv, "field 'mFramgentPenddingdealRlv'");
    target.mFragmentPenddingdealSrfl = finder.castView(finder.findRequiredView(source, R.id.fragment_penddingdeal_srfl, "field 'mFragmentPenddingdealSrfl'"), R.id.fragment_penddingdeal_srfl, "field 'mFragmentPenddingdealSrfl'");
    return unbinder;
  }

  /**
   * Subclasses can return their own unbinder that clears more fields through clearViews.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends PendingTreatmentFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mFramgentPenddingdealRlv = null;
      target.mFragmentPenddingdealSrfl = null;
    }
  }
}
