package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.splash.SplashMvpPresenter;
import com.dallavan.jktandroid.ui.splash.SplashMvpView;
import com.dallavan.jktandroid.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideSplashPresenter in ActivityModule. It keeps no instance: each get() obtains a
 * SplashPresenter from presenterProvider and passes it through the module. Reuse within one
 * activity is not done here.
 */
public final class ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  private final ActivityModule module;

  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  public ProvideSplashPresenterFactory(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashMvpPresenter<SplashMvpView>> create(
      ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new ProvideSplashPresenterFactory(module, presenterProvider);
  }
}
