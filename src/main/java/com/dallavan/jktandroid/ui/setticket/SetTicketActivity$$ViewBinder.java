/*
 * Wires SetTicketActivity's views by resource id. bind finds each required view, casts it into the
 * activity's field, and attaches debounced click listeners to the money row and the submit button,
 * which call the activity's handlers. bind returns a BindingHolder that keeps the target and the
 * two clickable views. Its unbind nulls every bound field and removes both listeners, and it can
 * be called only once.
 */
package com.dallavan.jktandroid.ui.setticket;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class SetTicketActivity$$ViewBinder<T extends com.dallavan.jktandroid.ui.setticket.SetTicketActivity> implements ViewBinder<T> {

  /**
   * Each description string names the field that needs the view, and for clickable views the
   * handler method too. It is used in the error raised when the view is missing or has the wrong
   * type.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createUnbinder(target);
    View view;
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActivityTicketUsedTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_used_tv, "field 'mActivityTicketUsedTv'"), R.id.activity_ticket_used_tv, "field 'mActivityTicketUsedTv'");
    target.mActivityTicketOverTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_over_tv, "field 'mActivityTicketOverTv'"), R.id.activity_ticket_over_tv, "field 'mActivityTicketOverTv'");
    target.mActivitySendbroadcastLiveTitleEdt = finder.castView(finder.findRequiredView(source, R.id.activity_sendbroadcast_live_title_edt, "field 'mActivitySendbroadcastLiveTitleEdt'"), R.id.activity_sendbroadcast_live_title_edt, "field 'mActivitySendbroadcastLiveTitleEdt'");
    target.mActivitySendbroadcastLiveTitleLl = finder.castView(finder.findRequiredView(source, R.id.activity_sendbroadcast_live_title_ll, "field 'mActivitySendbroadcastLiveTitleLl'"), R.id.activity_sendbroadcast_live_title_ll, "field 'mActivitySendbroadcastLiveTitleLl'");
    // Each clickable view is looked up once into view, so the same instance is cast into the
    // field, kept in the holder and given the listener.
    view = finder.findRequiredView(source, R.id.activity_setticket_money_ll, "field 'mActivitySetticketMoneyLl' and method 'onSetticketMoneyClick'");
    target.mActivitySetticketMoneyLl = finder.castView(view, R.id.activity_setticket_money_ll, "field 'mActivitySetticketMoneyLl'");
    holder.setTicketMoneyView = view;
    // The debouncing listener filters rapid repeated clicks before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetticketMoneyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_sendbroadcast_live_btn, "field 'mActivitySendbroadcastLiveBtn' and method 'onSupplementClick'");
    target.mActivitySendbroadcastLiveBtn = finder.castView(view, R.id.activity_sendbroadcast_live_btn, "field 'mActivitySendbroadcastLiveBtn'");
    holder.supplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplementClick();
      }
    });
    return holder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target until unbind. The two View fields keep the clickable views reachable apart
   * from the target's own fields, so their listeners can be removed.
   */
  protected static class BindingHolder<T extends com.dallavan.jktandroid.ui.setticket.SetTicketActivity> implements Unbinder {
    private T target;

    View setTicketMoneyView;

    View supplementView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed from its held view before the matching field is nulled.
     */
    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mActivityTicketUsedTv = null;
      target.mActivityTicketOverTv = null;
      target.mActivitySendbroadcastLiveTitleEdt = null;
      target.mActivitySendbroadcastLiveTitleLl = null;
      setTicketMoneyView.setOnClickListener(null);
      target.mActivitySetticketMoneyLl = null;
      supplementView.setOnClickListener(null);
      target.mActivitySendbroadcastLiveBtn = null;
    }
  }
}
