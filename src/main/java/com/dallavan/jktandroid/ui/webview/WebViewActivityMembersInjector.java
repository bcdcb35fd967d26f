/*
 * Dagger members injection for the web view screen: it holds one presenter provider and, for each
 * injection, asks it for a presenter and stores that in the activity's field.
 */
package com.dallavan.jktandroid.ui.webview;

import javax.inject.Provider;

/**
 * Sets WebViewActivity.presenter from the provider. The instance method rejects a null activity;
 * the static overload does no check.
 */
public final class WebViewActivityMembersInjector implements dagger.MembersInjector<WebViewActivity> {

    private final Provider<WebViewPresenter<WebViewView>> presenterProvider;

    public WebViewActivityMembersInjector(Provider<WebViewPresenter<WebViewView>> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<WebViewActivity> create(
            Provider<WebViewPresenter<WebViewView>> presenterProvider) {
        return new WebViewActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call.
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(
            WebViewActivity instance, Provider<WebViewPresenter<WebViewView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
