/*
 * Produces the transaction-details presenter each time get() is called: presenterProvider supplies
 * the implementation, ActivityModule converts it to the interface type, and a null result is
 * rejected with a NullPointerException. The module and provider are fixed for this factory's life.
 */
package com.dallavan.jktandroid.di.providers;

import javax.inject.Provider;

import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenter;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsPresenterImpl;
import com.dallavan.jktandroid.ui.transationDetails.TransationDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Backs provideTransationDetailsPresenter, keeping the name's spelling so it matches the module
 * method. Each get() calls presenterProvider, so single-instance reuse must come from whatever
 * wraps this factory.
 */
public final class ProvideTransationDetailsPresenterFactory
    implements Factory<TransationDetailsPresenter<TransationDetailsView>> {
  private final ActivityModule module;

  private final Provider<TransationDetailsPresenterImpl<TransationDetailsView>> presenterProvider;

  public ProvideTransationDetailsPresenterFactory(
      ActivityModule module,
      Provider<TransationDetailsPresenterImpl<TransationDetailsView>> presenterProvider) {
    // With assertions disabled these lines do nothing, and a null module fails only on the first
    // get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransationDetailsPresenter<TransationDetailsView> get() {
    // presenterProvider.get() runs before the module method, so any failure in building the
    // implementation surfaces before the module is involved.
    return Preconditions.checkNotNull(
        module.provideTransationDetailsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransationDetailsPresenter<TransationDetailsView>> create(
      ActivityModule module,
      Provider<TransationDetailsPresenterImpl<TransationDetailsView>> presenterProvider) {
    return new ProvideTransationDetailsPresenterFactory(module, presenterProvider);
  }
}
