/*
 * Builds ModifyInsPresenter instances for injection. Each get call constructs a new presenter from
 * the context and data manager that the providers currently supply, then runs the members injector
 * over it before returning it. The static create method wires the three dependencies into a new
 * factory.
 */
package com.dallavan.jktandroid.ui.modifyins;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dallavan.jktandroid.data.DataManager;

public final class ModifyInsPresenter_Factory<V extends ModifyInsMvpView> implements Factory<ModifyInsPresenter<V>> {

    private final MembersInjector<ModifyInsPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    public ModifyInsPresenter_Factory(MembersInjector<ModifyInsPresenter<V>> membersInjector,
                                      Provider<Context> contextProvider,
                                      Provider<DataManager> dataManagerProvider) {
        // These non-null checks take effect only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ModifyInsPresenter<V> get() {
        // The constructor takes the context and data manager. The members injector then works on
        // the finished instance, which injectMembers hands back.
        return MembersInjectors.injectMembers(membersInjector, new ModifyInsPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
    }

    public static <V extends ModifyInsMvpView> Factory<ModifyInsPresenter<V>> create(MembersInjector<ModifyInsPresenter<V>> membersInjector,
                                                                                     Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new ModifyInsPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider);
    }
}
