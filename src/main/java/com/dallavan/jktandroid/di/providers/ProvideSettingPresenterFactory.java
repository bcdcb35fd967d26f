/*
 * Builds a SettingPresenter for a SettingView on every request, routing a SettingPresenterImpl
 * from presenterProvider through ActivityModule.provideSettingPresenter. The module and provider
 * are set once in the constructor, and no presenter is stored.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.setting.SettingPresenter;
import com.dallavan.jktandroid.ui.setting.SettingPresenterImpl;
import com.dallavan.jktandroid.ui.setting.SettingView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingPresenterFactory implements Factory<SettingPresenter<SettingView>> {

  private final ActivityModule module;
  private final Provider<SettingPresenterImpl<SettingView>>
          presenterProvider;

  /**
   * This is enforced only when assertions are enabled. Without them a null argument is accepted
   * here.
   */
  public ProvideSettingPresenterFactory(ActivityModule module,
                               Provider<SettingPresenterImpl<SettingView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingPresenter<SettingView> get() {
    return providePresenter();
  }

  /**
   * The provider is called before the module method, and a null result throws NullPointerException
   * with this message.
   */
  public SettingPresenter<SettingView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideSettingPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the factory as its Factory interface.
   */
  public static Factory<SettingPresenter<SettingView>> create(ActivityModule module,
                                                                            Provider<SettingPresenterImpl<SettingView>> presenterProvider) {
    return new ProvideSettingPresenterFactory(module, presenterProvider);
  }
}
