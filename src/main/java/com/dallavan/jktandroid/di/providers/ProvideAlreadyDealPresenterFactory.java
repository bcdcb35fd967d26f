/*
 * Turns an AlreadyDealPresenterImpl into the AlreadyDealPresenter interface the view side asks
 * for: get() fetches the implementation from presenterProvider, lets
 * ActivityModule.provideAlreadyDealPresenter return it under the interface type, and rejects a
 * null. The factory keeps only the module and the provider, so every request repeats the whole
 * chain.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenter;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealPresenterImpl;
import com.dallavan.jktandroid.ui.question.fragment.already.AlreadyDealView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAlreadyDealPresenterFactory implements Factory<AlreadyDealPresenter<AlreadyDealView>> {

  private final ActivityModule module;
  private final Provider<AlreadyDealPresenterImpl<AlreadyDealView>>
          presenterProvider;

  public ProvideAlreadyDealPresenterFactory(ActivityModule module,
                               Provider<AlreadyDealPresenterImpl<AlreadyDealView>> presenterProvider) {
    // These asserts check only when assertions are enabled; with them off, a null argument is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AlreadyDealPresenter<AlreadyDealView> get() {
    return providePresenter();
  }

  public AlreadyDealPresenter<AlreadyDealView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideAlreadyDealPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlreadyDealPresenter<AlreadyDealView>> create(ActivityModule module,
                                                                            Provider<AlreadyDealPresenterImpl<AlreadyDealView>> presenterProvider) {
    return new ProvideAlreadyDealPresenterFactory(module, presenterProvider);
  }
}
