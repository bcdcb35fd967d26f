/*
 * Binds the ticket screen's views from a layout source into the fields of a TicketActivity and
 * wires the settings button to its click method, then returns an unbinder that undoes exactly
 * that. bind looks up each view by id, casts it to its field's type and assigns it. The only view
 * with a listener is also kept on the unbinder. Calling unbind clears every field and that
 * listener and leaves the unbinder spent, so the order is one bind, then at most one unbind.
 */
package com.dallavan.jktandroid.ui.ticket;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over subclasses of TicketActivity, so the same binder fills these inherited fields on
 * any subclass.
 */
public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during bind, and the
   * quoted text names the field so the error points at it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the settings button can be recorded on it as soon as it is
    // found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbarIconMenuIB = finder.castView(finder.findRequiredView(source, R.id.toolbarIconMenuIB, "field 'mToolbarIconMenuIB'"), R.id.toolbarIconMenuIB, "field 'mToolbarIconMenuIB'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    View view;
    // The description names both the field and the click method, since a missing view breaks both.
    view = finder.findRequiredView(source, R.id.activity_ticket_set_btn, "field 'mActivityTicketSetBtn' and method 'onSettingTicketClick'");
    target.mActivityTicketSetBtn = finder.castView(view, R.id.activity_ticket_set_btn, "field 'mActivityTicketSetBtn'");
    // Kept so unbindViews can later remove the listener from this same view.
    unbinder.setButtonView = view;
    // A debouncing listener drops further clicks until the view's message queue re-enables it, so
    // a fast double tap calls onSettingTicketClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingTicketClick();
      }
    });
    target.mActivityTicketPhotoCiv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_photo_civ, "field 'mActivityTicketPhotoCiv'"), R.id.activity_ticket_photo_civ, "field 'mActivityTicketPhotoCiv'");
    target.mActivityTicketNameTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_name_tv, "field 'mActivityTicketNameTv'"), R.id.activity_ticket_name_tv, "field 'mActivityTicketNameTv'");
    target.mActivityTicketJobTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_job_tv, "field 'mActivityTicketJobTv'"), R.id.activity_ticket_job_tv, "field 'mActivityTicketJobTv'");
    target.mActivityTicketAddressTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_address_tv, "field 'mActivityTicketAddressTv'"), R.id.activity_ticket_address_tv, "field 'mActivityTicketAddressTv'");
    target.mActivityTicketQrActionTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_qr_action_tv, "field 'mActivityTicketQrActionTv'"), R.id.activity_ticket_qr_action_tv, "field 'mActivityTicketQrActionTv'");
    target.mActivityTicketUsedTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_used_tv, "field 'mActivityTicketUsedTv'"), R.id.activity_ticket_used_tv, "field 'mActivityTicketUsedTv'");
    target.mActivityTicketOverTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_over_tv, "field 'mActivityTicketOverTv'"), R.id.activity_ticket_over_tv, "field 'mActivityTicketOverTv'");
    target.mActivityTicketQrIv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_qr_iv, "field 'mActivityTicketQrIv'"), R.id.activity_ticket_qr_iv, "field 'mActivityTicketQrIv'");
    target.mActivityTicketDonationTv = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_donation_tv, "field 'mActivityTicketDonationTv'"), R.id.activity_ticket_donation_tv, "field 'mActivityTicketDonationTv'");
    target.mActivityTicketRl = finder.castView(finder.findRequiredView(source, R.id.activity_ticket_rl, "field 'mActivityTicketRl'"), R.id.activity_ticket_rl, "field 'mActivityTicketRl'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target only between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class ActivityUnbinder<T extends TicketActivity> implements Unbinder {
    private T target;

    View setButtonView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws rather than silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference arms the check above and stops the unbinder from keeping the
      // activity reachable.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbarIconMenuIB = null;
      target.mToolbar = null;
      // Removing the listener breaks the link from the button back to the activity through the
      // anonymous listener that captures target.
      setButtonView.setOnClickListener(null);
      target.mActivityTicketSetBtn = null;
      target.mActivityTicketPhotoCiv = null;
      target.mActivityTicketNameTv = null;
      target.mActivityTicketJobTv = null;
      target.mActivityTicketAddressTv = null;
      target.mActivityTicketQrActionTv = null;
      target.mActivityTicketUsedTv = null;
      target.mActivityTicketOverTv = null;
      target.mActivityTicketQrIv = null;
      target.mActivityTicketDonationTv = null;
      target.mActivityTicketRl = null;
    }
  }
}
