/*
 * Provides MainPresenter for the main screen: get() forwards to providePresenter(), which obtains
 * a MainPresenterImpl from presenterProvider, hands it to ActivityModule.provideMainPresenter, and
 * returns the module's result. The factory keeps no presenter of its own, so each request runs
 * this chain again.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.main.MainPresenter;
import com.dallavan.jktandroid.ui.main.MainPresenterImpl;
import com.dallavan.jktandroid.ui.main.MainView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMainPresenterFactory implements Factory<MainPresenter<MainView>> {

  private final ActivityModule module;
  private final Provider<MainPresenterImpl<MainView>>
          presenterProvider;

  public ProvideMainPresenterFactory(ActivityModule module,
                               Provider<MainPresenterImpl<MainView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainPresenter<MainView> get() {
    return providePresenter();
  }

  public MainPresenter<MainView> providePresenter() {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
            module.provideMainPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter<MainView>> create(ActivityModule module,
                                                                            Provider<MainPresenterImpl<MainView>> presenterProvider) {
    return new ProvideMainPresenterFactory(module, presenterProvider);
  }
}
