/*
 * Supplies preview presenters to whatever holds it as a provider. get caches nothing, and the
 * static create only wraps the three given providers in a new factory. Any sharing of one
 * presenter therefore has to come from whatever wraps this factory.
 */
package com.dallavan.jktandroid.ui.preview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

/**
 * Builds the presenter from the context and data manager providers, then runs members injection on
 * it.
 */
public final class PreviewPresenterImpl_Factory<V extends PreviewView> implements Factory<PreviewPresenterImpl<V>> {
    /**
     * get is declared above the fields but only runs on a constructed factory, when all three
     * fields are already set.
     */
    @Override
    public PreviewPresenterImpl<V> get() {
        return createPresenter();
    }
    private final dagger.MembersInjector<PreviewPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public PreviewPresenterImpl_Factory(dagger.MembersInjector<PreviewPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        // Each assert checks its provider only when assertions are enabled.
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
    public PreviewPresenterImpl<V> createPresenter() {
        // Construction happens before injection, so the injector always works on a fully built
        // object.
        return MembersInjectors.injectMembers(membersInjector, new PreviewPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * V is inferred at each call site, so one generated class serves any PreviewView subtype.
     */
    public static <V extends PreviewView> Factory<PreviewPresenterImpl<V>> create(dagger.MembersInjector<PreviewPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new PreviewPresenterImpl_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
