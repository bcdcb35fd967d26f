/*
 * Supplies LoginPresenter for the login screen by asking presenterProvider for a
 * LoginPresenterImpl and passing it through ActivityModule.provideLoginPresenter each time get()
 * or providePresenter() is called. Nothing is cached between calls.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.login.LoginPresenter;
import com.dallavan.jktandroid.ui.login.LoginPresenterImpl;
import com.dallavan.jktandroid.ui.login.LoginView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginPresenterFactory implements Factory<LoginPresenter<LoginView>> {

  private final ActivityModule module;
  private final Provider<LoginPresenterImpl<LoginView>>
          presenterProvider;

  public ProvideLoginPresenterFactory(ActivityModule module,
                               Provider<LoginPresenterImpl<LoginView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginPresenter<LoginView> get() {
    return providePresenter();
  }

  public LoginPresenter<LoginView> providePresenter() {
    // Order matters for errors: the provider runs first, then the module; a null from the module
    // ends in a NullPointerException with the message given here rather than a null return.
    return Preconditions.checkNotNull(
            module.provideLoginPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter<LoginView>> create(ActivityModule module,
                                                                            Provider<LoginPresenterImpl<LoginView>> presenterProvider) {
    return new ProvideLoginPresenterFactory(module, presenterProvider);
  }
}
