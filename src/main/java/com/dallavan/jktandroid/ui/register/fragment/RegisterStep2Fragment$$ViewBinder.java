/*
 * Binds the front and back ID-card image views and the next button of a RegisterStep2Fragment. All
 * three get a debounced click listener that calls the same onRegisterNextBtnClick with the clicked
 * view, so the fragment tells them apart by view id. The unbinder keeps each of the three views so
 * unbind can clear its listener before nulling the fields.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class RegisterStep2Fragment$$ViewBinder<T extends RegisterStep2Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Step2Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register_step2_idcardz_iv, "field 'mRegisterStep2IdcardzIv' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep2IdcardzIv = finder.castView(view, R.id.register_step2_idcardz_iv, "field 'mRegisterStep2IdcardzIv'");
    unbinder.idcardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 is what lets the single handler switch on view.getId().
        target.onRegisterNextBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_idcardf_iv, "field 'mRegisterStep2IdcardfIv' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep2IdcardfIv = finder.castView(view, R.id.register_step2_idcardf_iv, "field 'mRegisterStep2IdcardfIv'");
    unbinder.idcardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_step2_next_btn, "field 'mRegisterStep2NextBtn' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep2NextBtn = finder.castView(view, R.id.register_step2_next_btn, "field 'mRegisterStep2NextBtn'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    return unbinder;
  }

  protected Step2Unbinder<T> createUnbinder(T target) {
    return new Step2Unbinder<>(target);
  }

  protected static class Step2Unbinder<T extends RegisterStep2Fragment> implements Unbinder {
    private T target;

    View idcardZView;

    View idcardFView;

    View nextView;

    protected Step2Unbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target becomes null after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Each listener is set to null before its field is cleared, so a click after unbind cannot
     * reach the fragment.
     */
    protected void clearViews(T target) {
      idcardZView.setOnClickListener(null);
      target.mRegisterStep2IdcardzIv = null;
      idcardFView.setOnClickListener(null);
      target.mRegisterStep2IdcardfIv = null;
      nextView.setOnClickListener(null);
      target.mRegisterStep2NextBtn = null;
    }
  }
}
