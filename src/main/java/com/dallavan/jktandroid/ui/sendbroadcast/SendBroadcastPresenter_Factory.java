/*
 * Dagger factory that builds SendBroadcastPresenterImpl from a context provider and a DataManager
 * provider, then runs the members injector on the result. The static create method returns a
 * factory, and get delegates to newPresenter.
 */
package com.dallavan.jktandroid.ui.sendbroadcast;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get() call and caches nothing.
 */
public final class SendBroadcastPresenter_Factory<V extends SendBroadcastView>
        implements Factory {
    private final MembersInjector<SendBroadcastPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    /**
     * The class implements the raw Factory type, so this method returns Object and callers cast
     * the result.
     */
    @Override
    public Object get() {
        return newPresenter();
    }

    public SendBroadcastPresenter_Factory(
            MembersInjector<SendBroadcastPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        // Java asserts run only when assertions are enabled. Without them a null provider is
        // stored here and fails only when newPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call takes fresh values from both providers and passes the new presenter to MembersInjectors.injectMembers
     * together with membersInjector.
     */
    public SendBroadcastPresenterImpl<V> newPresenter() {
        return MembersInjectors.injectMembers(
            membersInjector,
            new SendBroadcastPresenterImpl<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    /**
     * Returns the new factory as the typed Factory interface, which is an unchecked conversion
     * from the raw implements clause.
     */
    public static <V extends SendBroadcastView>
            Factory<SendBroadcastPresenterImpl<V>> create(
                    MembersInjector<SendBroadcastPresenterImpl<V>> membersInjector,
                    Provider<Context> contextProvider,
                    Provider<DataManager> dataManagerProvider) {
        return new SendBroadcastPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
