/*
 * Builds a ModifyInfoPresenterContract for a ModifyInfoView on every request. It pulls a
 * ModifyInfoPresenter from presenterProvider, hands it to
 * ActivityModule.provideModifyInfoPresenter and rejects a null result. Nothing is cached, so two
 * calls give whatever the provider and module give twice.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenterContract;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoPresenter;
import com.dallavan.jktandroid.ui.modifyInfo.ModifyInfoView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModifyInfoPresenterFactory implements Factory<ModifyInfoPresenterContract<ModifyInfoView>> {

  private final ActivityModule module;
  private final Provider<ModifyInfoPresenter<ModifyInfoView>>
          presenterProvider;

  /**
   * Both asserts run only with assertions enabled. Without them a null argument is stored and
   * fails only once providePresenter() runs.
   */
  public ProvideModifyInfoPresenterFactory(ActivityModule module,
                               Provider<ModifyInfoPresenter<ModifyInfoView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyInfoPresenterContract<ModifyInfoView> get() {
    return providePresenter();
  }

  /**
   * The provider is called first, to build the argument, and then the module. A null from the
   * module throws NullPointerException with this message.
   */
  public ModifyInfoPresenterContract<ModifyInfoView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideModifyInfoPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyInfoPresenterContract<ModifyInfoView>> create(ActivityModule module,
                                                                            Provider<ModifyInfoPresenter<ModifyInfoView>> presenterProvider) {
    return new ProvideModifyInfoPresenterFactory(module, presenterProvider);
  }
}
