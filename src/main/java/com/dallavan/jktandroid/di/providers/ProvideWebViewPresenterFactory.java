package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.webview.WebViewPresenter;
import com.dallavan.jktandroid.ui.webview.WebViewPresenterImpl;
import com.dallavan.jktandroid.ui.webview.WebViewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideWebViewPresenter. It exposes WebViewPresenterImpl as WebViewPresenter, requesting a
 * new object from presenterProvider on every get() rather than holding one.
 */
public final class ProvideWebViewPresenterFactory implements Factory<WebViewPresenter<WebViewView>> {
  private final ActivityModule module;

  private final Provider<WebViewPresenterImpl<WebViewView>> presenterProvider;

  public ProvideWebViewPresenterFactory(
      ActivityModule module, Provider<WebViewPresenterImpl<WebViewView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewPresenter<WebViewView> get() {
    // The module method only returns its argument, so this check fails only when presenterProvider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideWebViewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewPresenter<WebViewView>> create(
      ActivityModule module, Provider<WebViewPresenterImpl<WebViewView>> presenterProvider) {
    return new ProvideWebViewPresenterFactory(module, presenterProvider);
  }
}
