/*
 * Dagger factory for the web view presenter. It keeps three providers, and get delegates to
 * createPresenter. createPresenter builds a presenter from the current context and data manager,
 * then passes it through the members injector before returning it.
 */
package com.dallavan.jktandroid.ui.webview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

/**
 * Builds the presenter from the context and data manager providers, then runs members injection on
 * it.
 */
public final class WebViewPresenterImpl_Factory<V extends WebViewView> implements Factory<WebViewPresenterImpl<V>> {
    @Override
    public WebViewPresenterImpl<V> get() {
        // get adds no caching of its own, so every request yields a freshly built presenter.
        return createPresenter();
    }
    private final dagger.MembersInjector<WebViewPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public WebViewPresenterImpl_Factory(dagger.MembersInjector<WebViewPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        // These asserts check only when assertions are enabled; a null provider otherwise fails
        // later, inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call reads both providers again and constructs a new presenter.
     */
    public WebViewPresenterImpl<V> createPresenter() {
        // The constructor runs before members injection, so fields set by injection are not yet
        // available inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new WebViewPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Static entry point for building the factory; V only fixes the presenter's view type and is
     * inferred by the caller.
     */
    public static <V extends WebViewView> Factory<WebViewPresenterImpl<V>> create(dagger.MembersInjector<WebViewPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new WebViewPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
