/*
 * Builds RecordPresenterImpl instances for dependency injection. get and createPresenter both
 * construct a new presenter from the context and DataManager providers, then run the members
 * injector over it; create is the static entry that wires these three dependencies.
 */
package com.dallavan.jktandroid.ui.record;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenter_Factory<V extends RecordView> implements Factory<RecordPresenterImpl<V>> {
    private final MembersInjector<RecordPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public RecordPresenterImpl<V> get() {
        return createPresenter();
    }

    /**
     * The asserts run only when Java assertions are enabled, so a null argument otherwise passes
     * through.
     */
    public RecordPresenter_Factory(MembersInjector<RecordPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Nothing is cached, so each get call yields a separate presenter built from fresh provider
     * values.
     */
    public RecordPresenterImpl<V> createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new RecordPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends RecordView> Factory<RecordPresenterImpl<V>> create(MembersInjector<RecordPresenterImpl<V>> membersInjector, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new RecordPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
