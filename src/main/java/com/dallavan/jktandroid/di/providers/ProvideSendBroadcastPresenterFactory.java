/*
 * Provides a SendBroadcastPresenter for a SendBroadcastView. Each call fetches a
 * SendBroadcastPresenterImpl from presenterProvider, runs it through
 * ActivityModule.provideSendBroadcastPresenter and returns the result after a null check. The
 * class holds no presenter, so it returns whatever the provider and module give on that call.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenter;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastPresenterImpl;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadcastView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSendBroadcastPresenterFactory implements Factory<SendBroadcastPresenter<SendBroadcastView>> {

  private final ActivityModule module;
  private final Provider<SendBroadcastPresenterImpl<SendBroadcastView>>
          presenterProvider;

  /**
   * The null checks here depend on assertions being enabled. Otherwise a null is stored and fails
   * in providePresenter().
   */
  public ProvideSendBroadcastPresenterFactory(ActivityModule module,
                                  Provider<SendBroadcastPresenterImpl<SendBroadcastView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendBroadcastPresenter<SendBroadcastView> get() {
    return providePresenter();
  }

  /**
   * A null from the module method raises NullPointerException with the text below.
   */
  public SendBroadcastPresenter<SendBroadcastView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideSendBroadcastPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendBroadcastPresenter<SendBroadcastView>> create(ActivityModule module,
                                                                            Provider<SendBroadcastPresenterImpl<SendBroadcastView>> presenterProvider) {
    return new ProvideSendBroadcastPresenterFactory(module, presenterProvider);
  }
}
