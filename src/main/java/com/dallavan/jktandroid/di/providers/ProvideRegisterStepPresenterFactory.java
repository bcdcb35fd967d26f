/*
 * Creates a RegisterStepPresenter for a RegisterStepView on each request. A
 * RegisterStepPresenterImpl comes from presenterProvider and goes into
 * ActivityModule.provideRegisterStepPresenter, and the result is returned only if it is not null.
 * The class caches nothing, so any reuse of one presenter has to come from outside it.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenter;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepPresenterImpl;
import com.dallavan.jktandroid.ui.register.fragment.RegisterStepView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRegisterStepPresenterFactory implements Factory<RegisterStepPresenter<RegisterStepView>> {

  private final ActivityModule module;
  private final Provider<RegisterStepPresenterImpl<RegisterStepView>>
          presenterProvider;

  /**
   * With assertions off, a null argument passes without notice and fails later in
   * providePresenter().
   */
  public ProvideRegisterStepPresenterFactory(ActivityModule module,
                                  Provider<RegisterStepPresenterImpl<RegisterStepView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterStepPresenter<RegisterStepView> get() {
    return providePresenter();
  }

  /**
   * The message below is attached to the NullPointerException thrown when the module returns null.
   */
  public RegisterStepPresenter<RegisterStepView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideRegisterStepPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterStepPresenter<RegisterStepView>> create(ActivityModule module,
                                                                            Provider<RegisterStepPresenterImpl<RegisterStepView>> presenterProvider) {
    return new ProvideRegisterStepPresenterFactory(module, presenterProvider);
  }
}
