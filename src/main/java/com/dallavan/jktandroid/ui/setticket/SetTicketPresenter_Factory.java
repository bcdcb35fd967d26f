package com.dallavan.jktandroid.ui.setticket;

import android.content.Context;

import dagger.b_2;
import dagger.internal.d;
import dagger.internal.h;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class SetTicketPresenter_Factory<V extends SetTicketView>
        implements d {
    private final b_2<SetTicketPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    @Override
    public Object b() {
        return newPresenter();
    }

    public SetTicketPresenter_Factory(
            b_2<SetTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SetTicketPresenterImpl<V> newPresenter() {
        return h.a(
                membersInjector,
                new SetTicketPresenterImpl<V>(contextProvider.b(), dataManagerProvider.b()));
    }

    public static <V extends SetTicketView>
    d<SetTicketPresenterImpl<V>> create(
            b_2<SetTicketPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        return new SetTicketPresenter_Factory<V>(
                membersInjector, contextProvider, dataManagerProvider);
    }
}
