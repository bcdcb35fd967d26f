/*
 * Binds the profit screen's views onto a ProfitActivity by resource id and wires three of them to
 * its click handlers. It returns an unbinder that later undoes both the field assignments and the
 * listeners. bind looks up each required view and casts it into the matching target field. For
 * clickable views it also stores the view in the unbinder so the listener can be removed later.
 * The unbinder and the target share those fields, and unbind may run only once after bind.
 */
package com.dallavan.jktandroid.ui.profit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class ProfitActivity$$ViewBinder<T extends ProfitActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, and the description
   * string names the field or method in the error. The local view is reused, so each unbinder
   * field receives the view found just before it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn' and method 'onTransationDetailClick'");
    target.mToolbarTextMenuBtn = finder.castView(view, R.id.toolbarTextMenuBtn, "field 'mToolbarTextMenuBtn'");
    // Kept in the unbinder because clearFields needs the view itself to drop its listener after
    // the target field is nulled.
    unbinder.transactionDetailsView = view;
    // A debouncing listener, so a quick burst of taps on this button calls the handler once rather
    // than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransationDetailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profit_money_tv, "field 'mProfitMoneyTv'");
    target.mProfitMoneyTv = finder.castView(view, R.id.profit_money_tv, "field 'mProfitMoneyTv'");
    view = finder.findRequiredView(source, R.id.profit_withdrawals_btn, "field 'mProfitWithdrawalsBtn' and method 'onWithDrawalsClick'");
    target.mProfitWithdrawalsBtn = finder.castView(view, R.id.profit_withdrawals_btn, "field 'mProfitWithdrawalsBtn'");
    unbinder.withdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithDrawalsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profit_management_btn, "field 'mProfitManagementBtn' and method 'onBankCardManagementClick'");
    target.mProfitManagementBtn = finder.castView(view, R.id.profit_management_btn, "field 'mProfitManagementBtn'");
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankCardManagementClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /** Clears the bound views and removes their click listeners. */
  protected static class ViewUnbinder<T extends ProfitActivity> implements Unbinder {
    private T target;

    View transactionDetailsView;
    View withdrawalsView;
    View bankCardView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check stays in force; a second call throws because target was set to
     * null by the first.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Takes the target as a parameter because unbind nulls the field right after this call. Only
     * the three clickable views need their listeners removed; the rest just have their fields
     * reset.
     */
    protected void clearFields(T target) {
      target.mToolbarTitleTv = null;
      transactionDetailsView.setOnClickListener(null);
      target.mToolbarTextMenuBtn = null;
      target.mProfitMoneyTv = null;
      withdrawalsView.setOnClickListener(null);
      target.mProfitWithdrawalsBtn = null;
      bankCardView.setOnClickListener(null);
      target.mProfitManagementBtn = null;
      target.mToolbar = null;
    }
  }
}
