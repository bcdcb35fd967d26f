/*
 * Binds the activity's title, toolbar, list and next-button fields by view id, wires the button's
 * click to the activity's next handler, and returns an Unbinder that undoes both. Every view goes
 * through findRequiredView, so a layout that lacks any of the four ids fails while binding, and
 * the quoted field name appears in the message. The Unbinder keeps its own reference to the button
 * view, so it can remove the click listener after the activity's field has been cleared.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class SendBroadCastActivity$$ViewBinder<T extends SendBroadCastActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass of this binder can return an Unbinder that clears
    // more fields.
    SendBroadCastActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mSendbroadcastRlv = finder.castView(finder.findRequiredView(source, R.id.sendbroadcast_rlv, "field 'mSendbroadcastRlv'"), R.id.sendbroadcast_rlv, "field 'mSendbroadcastRlv'");
    view = finder.findRequiredView(source, R.id.activity_sendbroadcast_next_btn, "field 'mActivitySendbroadcastNextBtn' and method 'onSendBroadCastNextBtnClick'");
    target.mActivitySendbroadcastNextBtn = finder.castView(view, R.id.activity_sendbroadcast_next_btn, "field 'mActivitySendbroadcastNextBtn'");
    // This is kept before the listener is attached because unbindViews reads it to detach that
    // listener.
    viewBinding.nextBtnView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not run the next handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBroadCastNextBtnClick();
      }
    });
    return viewBinding;
  }

  protected SendBroadCastActivityUnbinder<T> createUnbinder(T target) {
    return new SendBroadCastActivityUnbinder<>(target);
  }

  protected static class SendBroadCastActivityUnbinder<T extends SendBroadCastActivity> implements
      Unbinder {
    private T target;

    View nextBtnView;

    protected SendBroadCastActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so calling unbind a second time throws here
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mSendbroadcastRlv = null;
      nextBtnView.setOnClickListener(null);
      target.mActivitySendbroadcastNextBtn = null;
    }
  }
}
