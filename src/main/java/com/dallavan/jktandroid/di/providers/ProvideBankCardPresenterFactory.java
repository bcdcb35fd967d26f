/*
 * Provides the bank-card screen's presenter typed as BankCardMvpPresenter. A call to get() goes
 * through providePresenter(), which obtains a BankCardPresenter from presenterProvider, hands it
 * to ActivityModule.provideBankCardPresenter, and returns the module's result after a null check;
 * create() is simply a static route to the constructor.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardPresenter;
import com.dallavan.jktandroid.ui.bankcardactivity.BankCardMvpView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBankCardPresenterFactory implements Factory<BankCardMvpPresenter<BankCardMvpView>> {

  private final ActivityModule module;
  private final Provider<BankCardPresenter<BankCardMvpView>>
          presenterProvider;

  public ProvideBankCardPresenterFactory(ActivityModule module,
                               Provider<BankCardPresenter<BankCardMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BankCardMvpPresenter<BankCardMvpView> get() {
    return providePresenter();
  }

  public BankCardMvpPresenter<BankCardMvpView> providePresenter() {
    // presenterProvider.get() is evaluated first, so any exception it throws escapes before the
    // module method is called; a null result is replaced by a NullPointerException.
    return Preconditions.checkNotNull(
            module.provideBankCardPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardMvpPresenter<BankCardMvpView>> create(ActivityModule module,
                                                                            Provider<BankCardPresenter<BankCardMvpView>> presenterProvider) {
    return new ProvideBankCardPresenterFactory(module, presenterProvider);
  }
}
