/*
 * Builds a new SetTicketMoneyPresenter on each get call from the current context and data manager
 * providers, then runs the members injector over it. create is the static entry point that wires
 * the three dependencies into a factory.
 */
package com.dallavan.jktandroid.ui.setticketmoney;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dallavan.jktandroid.data.DataManager;

import javax.inject.Provider;

public final class SetTicketMoneyPresenter_Factory<V extends SetTicketMoneyMvpView>
    implements Factory<SetTicketMoneyPresenter<V>> {
  private final MembersInjector<SetTicketMoneyPresenter<V>> presenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SetTicketMoneyPresenter_Factory(
      MembersInjector<SetTicketMoneyPresenter<V>> presenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null providers pass
    // through.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetTicketMoneyPresenter<V> get() {
    // Constructor injection comes first; then the members injector performs field and method
    // injection and returns the same instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SetTicketMoneyPresenter<>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * The static form lets callers infer V from the arguments.
   */
  public static <V extends SetTicketMoneyMvpView> Factory<SetTicketMoneyPresenter<V>> create(
      MembersInjector<SetTicketMoneyPresenter<V>> presenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SetTicketMoneyPresenter_Factory<V>(
        presenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
