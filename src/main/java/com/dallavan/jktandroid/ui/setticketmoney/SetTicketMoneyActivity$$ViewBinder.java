/*
 * Binds the activity's layout views onto its fields and wires the submit button's click to
 * onSetMoneyClick. It returns an Unbinder that later clears those fields. bind looks up each view
 * in source by id, casts it to the field's type and stores it on the target. The Unbinder keeps
 * the target and the clicked view, so unbind can null every field and remove the listener. A
 * second unbind throws, because the stored target is cleared by the first.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.dallavan.jktandroid.R;

public class SetTicketMoneyActivity$$ViewBinder<T extends SetTicketMoneyActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first so the click view can be recorded on it while binding goes on.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails if the id is missing from source, and the quoted description names the
    // field in that error; castView then checks that the view fits the field's declared type.
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mActivitySetticketMoneyRdoBtn1 = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_rdo_btn1, "field 'mActivitySetticketMoneyRdoBtn1'"), R.id.activity_setticket_money_rdo_btn1, "field 'mActivitySetticketMoneyRdoBtn1'");
    target.mActivitySetticketMoneyRdoBtn2 = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_rdo_btn2, "field 'mActivitySetticketMoneyRdoBtn2'"), R.id.activity_setticket_money_rdo_btn2, "field 'mActivitySetticketMoneyRdoBtn2'");
    target.mActivitySetticketMoneyRdoBtn3 = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_rdo_btn3, "field 'mActivitySetticketMoneyRdoBtn3'"), R.id.activity_setticket_money_rdo_btn3, "field 'mActivitySetticketMoneyRdoBtn3'");
    target.mActivitySetticketMoneyRdoGroup = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_rdo_group, "field 'mActivitySetticketMoneyRdoGroup'"), R.id.activity_setticket_money_rdo_group, "field 'mActivitySetticketMoneyRdoGroup'");
    // One lookup serves both the field and the click handler, so the description names both of
    // them.
    View view = finder.findRequiredView(source, R.id.activity_setticket_money_btn, "field 'mActivitySetticketMoneyBtn' and method 'onSetMoneyClick'");
    target.mActivitySetticketMoneyBtn = finder.castView(view, R.id.activity_setticket_money_btn, "field 'mActivitySetticketMoneyBtn'");
    // Kept so unbindViews can detach this listener; without it the view would keep a reference to
    // the activity after unbinding.
    unbinder.clickTarget = view;
    // The debouncing listener drops rapid repeat taps, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onSetMoneyClick();
      }
    });
    target.mActivitySetticketMoneySb = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_sb, "field 'mActivitySetticketMoneySb'"), R.id.activity_setticket_money_sb, "field 'mActivitySetticketMoneySb'");
    target.mActivitySetticketMoneyTitleTv = finder.castView(finder.findRequiredView(source, R.id.activity_setticket_money_title_tv, "field 'mActivitySetticketMoneyTitleTv'"), R.id.activity_setticket_money_title_tv, "field 'mActivitySetticketMoneyTitleTv'");
    return unbinder;
  }

  /**
   * Overridable hook; a subclass can return its own unbinder that clears further bindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target)
  {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends SetTicketMoneyActivity> implements Unbinder
  {
    /**
     * Set to null by the first unbind, which both releases the activity and marks the bindings as
     * cleared.
     */
    private T target;

    View clickTarget;

    protected ViewBinderUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // Guards against unbinding twice.
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target)
    {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mActivitySetticketMoneyRdoBtn1 = null;
      target.mActivitySetticketMoneyRdoBtn2 = null;
      target.mActivitySetticketMoneyRdoBtn3 = null;
      target.mActivitySetticketMoneyRdoGroup = null;
      // Removes the click listener installed in bind before the button field itself is cleared.
      clickTarget.setOnClickListener(null);
      target.mActivitySetticketMoneyBtn = null;
      target.mActivitySetticketMoneySb = null;
      target.mActivitySetticketMoneyTitleTv = null;
    }
  }
}
