/*
 * Builds AddBankCardPresenter instances for injection: each get constructs a new presenter from
 * the current context and data manager, then runs the members injector on it before returning it.
 */
package com.dallavan.jktandroid.ui.addbankcard;

import android.content.Context;

import com.dallavan.jktandroid.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for creating AddBankCardPresenter objects.
 *
 * @param <V> the view type
 */
public final class AddBankCardPresenterFactory<V extends AddBankCardMvpView>
  implements Factory<AddBankCardPresenter<V>> {
  private final MembersInjector<AddBankCardPresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AddBankCardPresenterFactory(
      MembersInjector<AddBankCardPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddBankCardPresenter<V> get() {
    return provideInstance();
  }

  /**
   * Nothing is cached here, so every call yields a distinct presenter.
   */
  public AddBankCardPresenter<V> provideInstance() {
    // injectMembers returns the same instance after filling its injectable members.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddBankCardPresenter<V>(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three arguments.
   */
  public static <V extends AddBankCardMvpView> Factory<AddBankCardPresenter<V>> create(
      MembersInjector<AddBankCardPresenter<V>> membersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddBankCardPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider);
  }
}
