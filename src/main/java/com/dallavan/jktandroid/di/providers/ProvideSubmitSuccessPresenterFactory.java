/*
 * Supplies the submit-success presenter in two steps per request: presenterProvider builds the
 * implementation, then the ActivityModule method hands it back typed as the interface. Both
 * collaborators are set once at construction and never replaced.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpPresenter;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessMvpView;
import com.dallavan.jktandroid.ui.submitsucess.SubmitSuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideSubmitSuccessPresenter. The Mvp interface is the product and SubmitSuccessPresenter
 * is the implementation fed in. Nothing is cached, so two get() calls yield whatever
 * presenterProvider gives twice.
 */
public final class ProvideSubmitSuccessPresenterFactory
    implements Factory<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> {
  private final ActivityModule module;

  private final Provider<SubmitSuccessPresenter<SubmitSuccessMvpView>> presenterProvider;

  public ProvideSubmitSuccessPresenterFactory(
      ActivityModule module,
      Provider<SubmitSuccessPresenter<SubmitSuccessMvpView>> presenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubmitSuccessMvpPresenter<SubmitSuccessMvpView> get() {
    // A null from the module method becomes a NullPointerException carrying this message rather
    // than a null presenter.
    return Preconditions.checkNotNull(
        module.provideSubmitSuccessPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitSuccessMvpPresenter<SubmitSuccessMvpView>> create(
      ActivityModule module,
      Provider<SubmitSuccessPresenter<SubmitSuccessMvpView>> presenterProvider) {
    return new ProvideSubmitSuccessPresenterFactory(module, presenterProvider);
  }
}
