/*
 * Builds presenters for the already-dealt list in dependency injection. Each get() or
 * createPresenter() call takes a fresh Context and DataManager from the providers and constructs a
 * new AlreadyDealPresenterImpl with them. It then runs the members injector on that instance
 * before returning it. Nothing is cached, so every call yields a separate presenter.
 */
package com.dallavan.jktandroid.ui.question.fragment.already;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlreadyPresenterFactory<V extends AlreadyDealView> implements Factory {

    private final MembersInjector<AlreadyDealPresenterImpl<V>> presenterInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object get() {
        return createPresenter();
    }

    public AlreadyPresenterFactory(MembersInjector<AlreadyDealPresenterImpl<V>> presenterInjector,
                                   Provider<Context> contextProvider,
                                   Provider<DataManager> dataProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside createPresenter.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public AlreadyDealPresenterImpl<V> createPresenter() {
        // injectMembers returns the same instance it was given, after the injector has filled its
        // fields.
        return MembersInjectors.injectMembers(
        presenterInjector,
        new AlreadyDealPresenterImpl<V>(contextProvider.get(), dataProvider.get()));
    }

    public static <V extends AlreadyDealView> Factory<AlreadyDealPresenterImpl<V>> create(
      MembersInjector<AlreadyDealPresenterImpl<V>> presenterInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataProvider) {
        return new AlreadyPresenterFactory<V>(presenterInjector, contextProvider, dataProvider);
    }
}
