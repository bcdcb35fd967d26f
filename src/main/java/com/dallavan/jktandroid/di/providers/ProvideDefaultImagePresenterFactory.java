/*
 * Provides DefaultImagePresenter for the default-image screen: get() delegates to
 * providePresenter(), which takes a DefaultImagePresenterImpl from presenterProvider, passes it to
 * ActivityModule.provideDefaultImagePresenter and returns the result. The factory holds the module
 * and the provider as final fields set once in the constructor, so nothing in it changes between
 * calls.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenter;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImagePresenterImpl;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDefaultImagePresenterFactory implements Factory<DefaultImagePresenter<DefaultImageView>> {

  private final ActivityModule module;
  private final Provider<DefaultImagePresenterImpl<DefaultImageView>>
          presenterProvider;

  public ProvideDefaultImagePresenterFactory(ActivityModule module,
                               Provider<DefaultImagePresenterImpl<DefaultImageView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DefaultImagePresenter<DefaultImageView> get() {
    return providePresenter();
  }

  public DefaultImagePresenter<DefaultImageView> providePresenter() {
    // The null check turns a null module result into a NullPointerException here rather than
    // passing null on to the caller.
    return Preconditions.checkNotNull(
            module.provideDefaultImagePresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultImagePresenter<DefaultImageView>> create(ActivityModule module,
                                                                            Provider<DefaultImagePresenterImpl<DefaultImageView>> presenterProvider) {
    return new ProvideDefaultImagePresenterFactory(module, presenterProvider);
  }
}
