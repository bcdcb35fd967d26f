/*
 * Builds presenters for the pending-treatment list in dependency injection. Each get() or
 * createPresenter() call takes a fresh Context and DataManager from the providers and constructs a
 * new PendingTreatmentPresenterImpl with them. It then passes that instance through the members
 * injector before returning it. No instance is kept, so every call produces a separate presenter.
 */
package com.dallavan.jktandroid.ui.question.fragment.pending;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingPresenterFactory<V extends PendingTreatmentView> implements Factory {

    private final MembersInjector<PendingTreatmentPresenterImpl<V>> presenterInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object get() {
        return createPresenter();
    }

    public PendingPresenterFactory(MembersInjector<PendingTreatmentPresenterImpl<V>> presenterInjector,
                                   Provider<Context> contextProvider,
                                   Provider<DataManager> dataProvider) {
        // Checked only with assertions enabled; without them a null provider is accepted and fails
        // on the first createPresenter call.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public PendingTreatmentPresenterImpl<V> createPresenter() {
        // The constructor arguments are resolved first, then the injector sets any injected fields
        // on the finished object.
        return MembersInjectors.injectMembers(
        presenterInjector,
        new PendingTreatmentPresenterImpl<V>(contextProvider.get(), dataProvider.get()));
    }

    public static <V extends PendingTreatmentView> Factory<PendingTreatmentPresenterImpl<V>> create(
      MembersInjector<PendingTreatmentPresenterImpl<V>> presenterInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataProvider) {
        return new PendingPresenterFactory<V>(presenterInjector, contextProvider, dataProvider);
    }
}
