/*
 * Binds the views of the RegisterStep3Fragment layout to its fields and wires listeners so that
 * text edits and clicks reach the fragment's methods. bind looks up each view by id in source,
 * casts it and stores it on the target. Along the way it records each view that gets a listener,
 * and each TextWatcher, on a ViewUnbinder. That returned unbinder is the only handle for undoing
 * the work: its unbind removes those listeners and nulls every field that bind set, and it can run
 * only once. Each lookup passes a description naming the field and method, which Butter Knife uses
 * in its error when a required view is missing.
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

public class RegisterStep3Fragment$$ViewBinder<T extends com.dallavan.jktandroid.ui.register.fragment.RegisterStep3Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each view and watcher can be recorded on it as
    // soon as it is wired; createUnbinder is the point where a subclass can swap it.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the text callback, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.register_edit_hospital_et, "field 'mRegisterEditHospitalEt' and method 'afterHospitalTextChanged'");
    target.mRegisterEditHospitalEt = finder.castView(view, R.id.register_edit_hospital_et, "field 'mRegisterEditHospitalEt'");
    // Keeping both the view and the exact watcher instance lets clearViewReferences remove that
    // same listener later. Without them the watcher would stay attached, and through it the
    // captured target.
    unbinder.hospitalView = view;
    ((TextView) view).addTextChangedListener(unbinder.hospitalWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards to the fragment; the other two callbacks are empty. The
        // fragment therefore sees the text once per edit, after the edit is applied.
        target.afterHospitalTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edit_section_et, "field 'mRegisterEditSectionEt' and method 'afterSectionTextChanged'");
    target.mRegisterEditSectionEt = finder.castView(view, R.id.register_edit_section_et, "field 'mRegisterEditSectionEt'");
    unbinder.sectionView = view;
    ((TextView) view).addTextChangedListener(unbinder.sectionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterSectionTextChanged(editable);
      }
    });
    // Views with no listener are stored on the target but not recorded on the unbinder, so unbind
    // only nulls their fields.
    target.mRegisterEditInsEt = finder.castView(finder.findRequiredView(source, R.id.register_edit_ins_et, "field 'mRegisterEditInsEt'"), R.id.register_edit_ins_et, "field 'mRegisterEditInsEt'");
    view = finder.findRequiredView(source, R.id.register_step3_next_btn, "field 'mRegisterStep3NextBtn' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep3NextBtn = finder.castView(view, R.id.register_step3_next_btn, "field 'mRegisterStep3NextBtn'");
    unbinder.nextButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a rapid double tap calls onRegisterNextBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    target.mRegisterProfileTv = finder.castView(finder.findRequiredView(source, R.id.register_profile_tv, "field 'mRegisterProfileTv'"), R.id.register_profile_tv, "field 'mRegisterProfileTv'");
    // The doctor, practice and personal image views all go to the same onRegisterNextBtnClick as
    // the next button; the fragment tells them apart by view id.
    view = finder.findRequiredView(source, R.id.register_step3_doctor_iv, "field 'mRegisterStep3DoctorIv' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep3DoctorIv = finder.castView(view, R.id.register_step3_doctor_iv, "field 'mRegisterStep3DoctorIv'");
    unbinder.doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    target.mRegisterStep3DoctorLl = finder.castView(finder.findRequiredView(source, R.id.register_step3_doctor_ll, "field 'mRegisterStep3DoctorLl'"), R.id.register_step3_doctor_ll, "field 'mRegisterStep3DoctorLl'");
    view = finder.findRequiredView(source, R.id.register_step3_doctor_practice_iv, "field 'mRegisterStep3DoctorPracticeIv' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep3DoctorPracticeIv = finder.castView(view, R.id.register_step3_doctor_practice_iv, "field 'mRegisterStep3DoctorPracticeIv'");
    unbinder.practiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_step3_doctor_personal_iv, "field 'mRegisterStep3DoctorPersonalIv' and method 'onRegisterNextBtnClick'");
    target.mRegisterStep3DoctorPersonalIv = finder.castView(view, R.id.register_step3_doctor_personal_iv, "field 'mRegisterStep3DoctorPersonalIv'");
    unbinder.personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterNextBtnClick(p0);
      }
    });
    target.mRegisterStep3PracticeLl = finder.castView(finder.findRequiredView(source, R.id.register_step3_practice_ll, "field 'mRegisterStep3PracticeLl'"), R.id.register_step3_practice_ll, "field 'mRegisterStep3PracticeLl'");
    target.mRegisterStep3DoctorRb = finder.castView(finder.findRequiredView(source, R.id.register_step3_doctor_rb, "field 'mRegisterStep3DoctorRb'"), R.id.register_step3_doctor_rb, "field 'mRegisterStep3DoctorRb'");
    target.mRegisterStep3PracticeRb = finder.castView(finder.findRequiredView(source, R.id.register_step3_practice_rb, "field 'mRegisterStep3PracticeRb'"), R.id.register_step3_practice_rb, "field 'mRegisterStep3PracticeRb'");
    target.mRegisterStep3DoctorRg = finder.castView(finder.findRequiredView(source, R.id.register_step3_doctor_rg, "field 'mRegisterStep3DoctorRg'"), R.id.register_step3_doctor_rg, "field 'mRegisterStep3DoctorRg'");
    // By this point all thirteen fields are set. The unbinder holds four click views and two text
    // views with their watchers.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own ViewUnbinder, for example one that extends
   * clearViewReferences.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the target and the listener-carrying views between bind and unbind. Its package-private
   * fields are filled in directly by bind.
   */
  protected static class ViewUnbinder<T extends com.dallavan.jktandroid.ui.register.fragment.RegisterStep3Fragment> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
     * already cleared.
     */
    private T target;

    View hospitalView;

    TextWatcher hospitalWatcher;

    View sectionView;

    TextWatcher sectionWatcher;

    View nextButtonView;

    View doctorView;

    View practiceView;

    View personalView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching views and fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled, because clearViewReferences receives the target as
      // its argument.
      clearViewReferences(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The TextView casts match the casts made
     * when the watchers were added in bind.
     */
    protected void clearViewReferences(T target) {
      ((TextView) hospitalView).removeTextChangedListener(hospitalWatcher);
      target.mRegisterEditHospitalEt = null;
      ((TextView) sectionView).removeTextChangedListener(sectionWatcher);
      target.mRegisterEditSectionEt = null;
      target.mRegisterEditInsEt = null;
      nextButtonView.setOnClickListener(null);
      target.mRegisterStep3NextBtn = null;
      target.mRegisterProfileTv = null;
      doctorView.setOnClickListener(null);
      target.mRegisterStep3DoctorIv = null;
      target.mRegisterStep3DoctorLl = null;
      practiceView.setOnClickListener(null);
      target.mRegisterStep3DoctorPracticeIv = null;
      personalView.setOnClickListener(null);
      target.mRegisterStep3DoctorPersonalIv = null;
      target.mRegisterStep3PracticeLl = null;
      target.mRegisterStep3DoctorRb = null;
      target.mRegisterStep3PracticeRb = null;
      target.mRegisterStep3DoctorRg = null;
    }
  }
}
