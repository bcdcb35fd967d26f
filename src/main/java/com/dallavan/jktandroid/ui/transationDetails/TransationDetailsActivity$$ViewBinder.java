/*
 * Binds the four views of the transaction details screen into the activity's fields and clears
 * them again. bind looks up each id with findRequiredView, casts it to the field's type with
 * castView, and stores it on the target. The unbinder it returns holds that target until unbind
 * sets the same four fields to null.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class TransationDetailsActivity$$ViewBinder<T extends com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but only holds the target, so a lookup that throws
    // leaves nothing half-registered in it.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id, and the quoted field name is used in its message;
    // castView then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.transation_details_rlv, "field 'mTransationDetailsRlv'");
    target.mTransationDetailsRlv = finder.castView(view, R.id.transation_details_rlv, "field 'mTransationDetailsRlv'");
    view = finder.findRequiredView(source, R.id.srfl, "field 'mSrfl'");
    target.mSrfl = finder.castView(view, R.id.srfl, "field 'mSrfl'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.dallavan.jktandroid.ui.transationDetails.TransationDetailsActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    protected void unbindFields(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mTransationDetailsRlv = null;
      target.mSrfl = null;
    }
  }
}
