/*
 * Binds the reply screen's views into the activity's fields and wires the reply button's click to
 * onReplyBtnClick. Each view is looked up by resource id and cast to its field's type. bind
 * returns an unbinder from createUnbinder, which holds the target and the reply button view so
 * that unbind can null every bound field and remove the click listener. unbind works once: the
 * first call clears the target reference, so a second call throws IllegalStateException.
 */
package com.dallavan.jktandroid.ui.reply;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ReplyActivity$$ViewBinder<T extends ReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the reply button view can be stored on it as
    // soon as it is found.
    ReplyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mToolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'"), R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mReplyRlv = finder.castView(finder.findRequiredView(source, R.id.reply_rlv, "field 'mReplyRlv'"), R.id.reply_rlv, "field 'mReplyRlv'");
    // The button view is kept in a local because it is used three times: cast into the field,
    // stored for unbinding, and given the click listener. findRequiredView fails if the id is not
    // in the layout, and its message names both the field and the method that need the view.
    view = finder.findRequiredView(source, R.id.activity_reply_btn_iv, "field 'mActivityReplyBtnIv' and method 'onReplyBtnClick'");
    target.mActivityReplyBtnIv = finder.castView(view, R.id.activity_reply_btn_iv, "field 'mActivityReplyBtnIv'");
    unbinder.replyButtonView = view;
    // ButterKnife's debouncing listener keeps a quick burst of taps from running onReplyBtnClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyBtnClick();
      }
    });
    target.mActivityReplyLongtimeTv = finder.castView(finder.findRequiredView(source, R.id.activity_reply_longtime_tv, "field 'mActivityReplyLongtimeTv'"), R.id.activity_reply_longtime_tv, "field 'mActivityReplyLongtimeTv'");
    target.mActivityReplyMicIc = finder.castView(finder.findRequiredView(source, R.id.activity_reply_mic_ic, "field 'mActivityReplyMicIc'"), R.id.activity_reply_mic_ic, "field 'mActivityReplyMicIc'");
    target.mActivityReplyTimeChronometer = finder.castView(finder.findRequiredView(source, R.id.activity_reply_time_chronometer, "field 'mActivityReplyTimeChronometer'"), R.id.activity_reply_time_chronometer, "field 'mActivityReplyTimeChronometer'");
    target.mActivityReplyInfoTv = finder.castView(finder.findRequiredView(source, R.id.activity_reply_info_tv, "field 'mActivityReplyInfoTv'"), R.id.activity_reply_info_tv, "field 'mActivityReplyInfoTv'");
    target.mActivityReplyIngRl = finder.castView(finder.findRequiredView(source, R.id.activity_reply_ing_rl, "field 'mActivityReplyIngRl'"), R.id.activity_reply_ing_rl, "field 'mActivityReplyIngRl'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own ReplyUnbinder subclass while bind
   * stays unchanged.
   */
  protected ReplyUnbinder<T> createUnbinder(T target) {
    return new ReplyUnbinder<T>(target);
  }

  protected static class ReplyUnbinder<T extends ReplyActivity> implements Unbinder {
    private T target;

    View replyButtonView;

    protected ReplyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind is what makes a repeated call fail here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mToolbarTitleTv = null;
      target.mToolbar = null;
      target.mReplyRlv = null;
      // replyButtonView is set only in bind, so unbindViews must not run on an unbinder that was
      // never returned by bind.
      replyButtonView.setOnClickListener(null);
      target.mActivityReplyBtnIv = null;
      target.mActivityReplyLongtimeTv = null;
      target.mActivityReplyMicIc = null;
      target.mActivityReplyTimeChronometer = null;
      target.mActivityReplyInfoTv = null;
      target.mActivityReplyIngRl = null;
    }
  }
}
