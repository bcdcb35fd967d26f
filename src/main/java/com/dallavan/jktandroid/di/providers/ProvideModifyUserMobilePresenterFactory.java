/*
 * Turns a ModifyUserMobilePresenterImpl from presenterProvider into the ModifyUserMobilePresenter
 * type for a ModifyUserMobileView by way of ActivityModule.provideModifyUserMobilePresenter. get()
 * forwards to providePresenter(), which does the work and refuses a null result. No instance is
 * stored between calls.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenter;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobilePresenterImpl;
import com.dallavan.jktandroid.ui.modifyusermobile.ModifyUserMobileView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModifyUserMobilePresenterFactory implements Factory<ModifyUserMobilePresenter<ModifyUserMobileView>> {

  private final ActivityModule module;
  private final Provider<ModifyUserMobilePresenterImpl<ModifyUserMobileView>>
          presenterProvider;

  /**
   * Both fields are final and set once. The asserts reject null only when the JVM runs with
   * assertions enabled.
   */
  public ProvideModifyUserMobilePresenterFactory(ActivityModule module,
                               Provider<ModifyUserMobilePresenterImpl<ModifyUserMobileView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyUserMobilePresenter<ModifyUserMobileView> get() {
    return providePresenter();
  }

  /**
   * presenterProvider.get() runs first, then the module method with that value. A null return
   * throws NullPointerException.
   */
  public ModifyUserMobilePresenter<ModifyUserMobileView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideModifyUserMobilePresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns a new factory built by the constructor above.
   */
  public static Factory<ModifyUserMobilePresenter<ModifyUserMobileView>> create(ActivityModule module,
                                                                            Provider<ModifyUserMobilePresenterImpl<ModifyUserMobileView>> presenterProvider) {
    return new ProvideModifyUserMobilePresenterFactory(module, presenterProvider);
  }
}
