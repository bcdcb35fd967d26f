package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.webview.WebViewPresenter;
import com.dallavan.jktandroid.ui.webview.WebViewPresenterImpl;
import com.dallavan.jktandroid.ui.webview.WebViewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideWebViewPresenter. It exposes WebViewPresenterImpl as WebViewPresenter, requesting a
 * new object from providerProvider on every get() rather than holding one.
 */
public final class ProvideWebViewPresenterFactory implements Factory<WebViewPresenter<WebViewView>> {
  private final ActivityModule module;

  private final Provider<WebViewPresenterImpl<WebViewView>> providerProvider;

  public ProvideWebViewPresenterFactory(
      ActivityModule module, Provider<WebViewPresenterImpl<WebViewView>> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public WebViewPresenter<WebViewView> get() {
    // The module method only returns its argument, so this check fails only when providerProvider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideWebViewPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewPresenter<WebViewView>> create(
      ActivityModule module, Provider<WebViewPresenterImpl<WebViewView>> providerProvider) {
    return new ProvideWebViewPresenterFactory(module, providerProvider);
  }
}
