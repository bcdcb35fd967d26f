/*
 * Makes a ProfitPresenter for a ProfitView on demand, routing a ProfitPresenterImpl from
 * presenterProvider through ActivityModule.provideProfitPresenter and refusing null. The module
 * and provider are fixed at construction, and no presenter is held here.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.profit.ProfitPresenter;
import com.dallavan.jktandroid.ui.profit.ProfitPresenterImpl;
import com.dallavan.jktandroid.ui.profit.ProfitView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProfitPresenterFactory implements Factory<ProfitPresenter<ProfitView>> {

  private final ActivityModule module;
  private final Provider<ProfitPresenterImpl<ProfitView>>
          presenterProvider;

  /**
   * These asserts take effect only when assertions are enabled at run time.
   */
  public ProvideProfitPresenterFactory(ActivityModule module,
                               Provider<ProfitPresenterImpl<ProfitView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfitPresenter<ProfitView> get() {
    return providePresenter();
  }

  /**
   * The provider's value is computed first and passed in. A null back from the module becomes a
   * NullPointerException.
   */
  public ProfitPresenter<ProfitView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideProfitPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static Factory<ProfitPresenter<ProfitView>> create(ActivityModule module,
                                                                            Provider<ProfitPresenterImpl<ProfitView>> presenterProvider) {
    return new ProvideProfitPresenterFactory(module, presenterProvider);
  }
}
