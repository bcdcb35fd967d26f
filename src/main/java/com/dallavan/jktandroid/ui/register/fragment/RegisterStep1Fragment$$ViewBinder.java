/*
 * Binds the name field, the two sex radio buttons, the radio group and the next button of a
 * RegisterStep1Fragment from the given source. It wires two callbacks: a text watcher that passes
 * each finished edit to afterNameTextChanged, and a debounced click listener that calls
 * onRegisterNextBtnClick. The returned unbinder keeps the two views that carry listeners, plus the
 * watcher, so unbind can detach the listeners as well as null the fields.
 */
package com.dallavan.jktandroid.ui.register.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.jktandroid.R;

public class RegisterStep1Fragment$$ViewBinder<T extends RegisterStep1Fragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Step1Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.register_edit_name_et, "field 'mRegisterEditNameEt' and method 'afterNameTextChanged'");
    target.mRegisterEditNameEt = finder.castView(view, R.id.register_edit_name_et, "field 'mRegisterEditNameEt'");
    // The view and the watcher are kept because removeTextChangedListener needs the exact watcher
    // instance that was added.
    unbinder.nameView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameWatcher = new TextWatcher() {
      // This is the only callback that reaches the fragment; the before and on-change callbacks
      // are empty.
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    // These three views get no listener, so the unbinder does not keep them; clearing their fields
    // is enough.
    target.mRegisterSexManRtn = finder.castView(finder.findRequiredView(source, R.id.register_sex_man_rtn, "field 'mRegisterSexManRtn'"), R.id.register_sex_man_rtn, "field 'mRegisterSexManRtn'");
    target.mRegisterSexGirlRtn = finder.castView(finder.findRequiredView(source, R.id.register_sex_girl_rtn, "field 'mRegisterSexGirlRtn'"), R.id.register_sex_girl_rtn, "field 'mRegisterSexGirlRtn'");
    target.mRegisterSexRg = finder.castView(finder.findRequiredView(source, R.id.register_sex_rg, "field 'mRegisterSexRg'"), R.id.register_sex_rg, "field 'mRegisterSexRg'");
    view = finder.findRequiredView(source, R.id.register_step1_next_btn, "field 'mRegisterStep1NextBtn' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep1NextBtn = finder.castView(view, R.id.register_step1_next_btn, "field 'mRegisterStep1NextBtn'");
    unbinder.nextButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick();
      }
    });
    return unbinder;
  }

  protected Step1Unbinder<T> createUnbinder(T target) {
    return new Step1Unbinder<>(target);
  }

  protected static class Step1Unbinder<T extends RegisterStep1Fragment> implements Unbinder {
    private T target;

    View nameView;

    TextWatcher nameWatcher;

    View nextButtonView;

    protected Step1Unbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * The watcher and the click listener are removed before the fields are nulled, so the views
     * can no longer call into the fragment.
     */
    protected void clearViews(T target) {
      ((TextView) nameView).removeTextChangedListener(nameWatcher);
      target.mRegisterEditNameEt = null;
      target.mRegisterSexManRtn = null;
      target.mRegisterSexGirlRtn = null;
      target.mRegisterSexRg = null;
      nextButtonView.setOnClickListener(null);
      target.mRegisterStep1NextBtn = null;
    }
  }
}
