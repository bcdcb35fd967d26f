package com.dallavan.jktandroid.ui.sendbroadcast;

import android.content.Context;

import dagger.b_2;
import dagger.internal.d;
import dagger.internal.h;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

/**
 * Builds a new presenter on each b() call and caches nothing.
 */
public final class SendBroadcastPresenter_Factory<V extends SendBroadcastView>
        implements d {
    private final b_2<SendBroadcastPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public Object b() {
        return newPresenter();
    }

    public SendBroadcastPresenter_Factory(
            b_2<SendBroadcastPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise null providers are stored and
        // fail later on use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call takes fresh values from both providers and passes the new presenter to h.a
     * together with membersInjector.
     */
    public SendBroadcastPresenterImpl<V> newPresenter() {
        return h.a(
            membersInjector,
            new SendBroadcastPresenterImpl<V>(contextProvider.b(), dataManagerProvider.b()));
    }

    public static <V extends SendBroadcastView>
            d<SendBroadcastPresenterImpl<V>> create(
                    b_2<SendBroadcastPresenterImpl<V>> membersInjector,
                    Provider<Context> contextProvider,
                    Provider<DataManager> dataManagerProvider) {
        return new SendBroadcastPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
