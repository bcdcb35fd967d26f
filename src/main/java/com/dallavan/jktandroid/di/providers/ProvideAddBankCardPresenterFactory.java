/*
 * Supplies the add-bank-card screen's presenter as its MvpPresenter interface: each get() asks
 * presenterProvider for a concrete AddBankCardPresenter, passes it through
 * ActivityModule.provideAddBankCardPresenter and returns what the module hands back. Nothing is
 * cached here, so whether callers share one presenter depends on the provider.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpPresenter;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardPresenter;
import com.dallavan.jktandroid.ui.addbankcard.AddBankCardMvpView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAddBankCardPresenterFactory implements Factory<AddBankCardMvpPresenter<AddBankCardMvpView>> {

  private final ActivityModule module;
  private final Provider<AddBankCardPresenter<AddBankCardMvpView>>
          presenterProvider;

  public ProvideAddBankCardPresenterFactory(ActivityModule module,
                               Provider<AddBankCardPresenter<AddBankCardMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddBankCardMvpPresenter<AddBankCardMvpView> get() {
    // get() and providePresenter() run the same path, so either may be called, and each call goes
    // back to the provider.
    return providePresenter();
  }

  public AddBankCardMvpPresenter<AddBankCardMvpView> providePresenter() {
    // A null returned by the module is not passed on: checkNotNull throws a NullPointerException
    // with this message instead.
    return Preconditions.checkNotNull(
            module.provideAddBankCardPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddBankCardMvpPresenter<AddBankCardMvpView>> create(ActivityModule module,
                                                                            Provider<AddBankCardPresenter<AddBankCardMvpView>> presenterProvider) {
    return new ProvideAddBankCardPresenterFactory(module, presenterProvider);
  }
}
