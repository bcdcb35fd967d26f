/*
 * Supplies a SetTicketMoneyMvpPresenter for a SetTicketMoneyMvpView. SetTicketMoneyPresenter is
 * the type taken from presenterProvider, and ActivityModule.provideSetTicketMoneyPresenter turns
 * it into the Mvp type that get() returns. Each call repeats both steps and rejects a null result,
 * and nothing is cached.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpPresenter;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyMvpView;
import com.dallavan.jktandroid.ui.setticketmoney.SetTicketMoneyPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSetTicketMoneyPresenterFactory implements Factory<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> {

  private final ActivityModule module;
  private final Provider<SetTicketMoneyPresenter<SetTicketMoneyMvpView>>
          presenterProvider;

  /**
   * The asserts are active only with assertions enabled, so a null argument can get past them.
   */
  public ProvideSetTicketMoneyPresenterFactory(ActivityModule module,
                               Provider<SetTicketMoneyPresenter<SetTicketMoneyMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView> get() {
    return providePresenter();
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below.
   */
  public SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideSetTicketMoneyPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory exactly as the constructor does.
   */
  public static Factory<SetTicketMoneyMvpPresenter<SetTicketMoneyMvpView>> create(ActivityModule module,
                                                                            Provider<SetTicketMoneyPresenter<SetTicketMoneyMvpView>> presenterProvider) {
    return new ProvideSetTicketMoneyPresenterFactory(module, presenterProvider);
  }
}
