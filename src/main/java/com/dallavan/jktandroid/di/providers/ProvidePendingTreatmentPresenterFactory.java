/*
 * Delivers a PendingTreatmentPresenter for a PendingTreatmentView. On each get() it asks
 * presenterProvider for a PendingTreatmentPresenterImpl, passes it to
 * ActivityModule.providePendingTreatmentPresenter and returns the module's answer once it is known
 * not to be null. Nothing is kept, so reuse of one presenter must come from the provider or from
 * whatever wraps this factory.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenter;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.pending.PendingTreatmentView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePendingTreatmentPresenterFactory implements Factory<PendingTreatmentPresenter<PendingTreatmentView>> {

  private final ActivityModule module;
  private final Provider<PendingTreatmentPresenterImpl<PendingTreatmentView>>
          presenterProvider;

  /**
   * The asserts are skipped unless assertions are enabled, so they are not a guaranteed null
   * check.
   */
  public ProvidePendingTreatmentPresenterFactory(ActivityModule module,
                               Provider<PendingTreatmentPresenterImpl<PendingTreatmentView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PendingTreatmentPresenter<PendingTreatmentView> get() {
    return providePresenter();
  }

  /**
   * A null result raises NullPointerException with this message, and the provider has already been
   * called by then.
   */
  public PendingTreatmentPresenter<PendingTreatmentView> providePresenter() {
    return Preconditions.checkNotNull(
            module.providePendingTreatmentPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on each call and can be used in place of the constructor.
   */
  public static Factory<PendingTreatmentPresenter<PendingTreatmentView>> create(ActivityModule module,
                                                                            Provider<PendingTreatmentPresenterImpl<PendingTreatmentView>> presenterProvider) {
    return new ProvidePendingTreatmentPresenterFactory(module, presenterProvider);
  }
}
