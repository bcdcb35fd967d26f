/*
 * Produces a SetTicketPresenter for a SetTicketView by taking a SetTicketPresenterImpl from
 * presenterProvider and passing it to ActivityModule.provideSetTicketPresenter. get() forwards to
 * providePresenter(), which returns the module's result after refusing null. No instance is kept
 * between calls.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.setticket.SetTicketPresenter;
import com.dallavan.jktandroid.ui.setticket.SetTicketPresenterImpl;
import com.dallavan.jktandroid.ui.setticket.SetTicketView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSetTicketPresenterFactory implements Factory<SetTicketPresenter<SetTicketView>> {

  private final ActivityModule module;
  private final Provider<SetTicketPresenterImpl<SetTicketView>>
          presenterProvider;

  /**
   * These asserts run only when assertions are on. Otherwise a null fails later, when
   * providePresenter() uses it.
   */
  public ProvideSetTicketPresenterFactory(ActivityModule module,
                                   Provider<SetTicketPresenterImpl<SetTicketView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SetTicketPresenter<SetTicketView> get() {
    return providePresenter();
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message.
   */
  public SetTicketPresenter<SetTicketView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideSetTicketPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetTicketPresenter<SetTicketView>> create(ActivityModule module,
                                                                            Provider<SetTicketPresenterImpl<SetTicketView>> presenterProvider) {
    return new ProvideSetTicketPresenterFactory(module, presenterProvider);
  }
}
