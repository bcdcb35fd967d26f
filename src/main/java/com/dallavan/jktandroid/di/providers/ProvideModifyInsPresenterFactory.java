/*
 * Supplies a ModifyInsMvpPresenter for a ModifyInsMvpView by taking a ModifyInsPresenter from
 * presenterProvider and passing it through ActivityModule.provideModifyInsPresenter. The factory
 * holds only these two references, so each get() repeats both calls rather than reusing an earlier
 * result.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsPresenter;
import com.dallavan.jktandroid.ui.modifyins.ModifyInsMvpView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModifyInsPresenterFactory implements Factory<ModifyInsMvpPresenter<ModifyInsMvpView>> {

  private final ActivityModule module;
  private final Provider<ModifyInsPresenter<ModifyInsMvpView>>
          presenterProvider;

  /**
   * An assert is checked only when assertions are turned on, so in a normal run a null module or
   * provider gets past this point.
   */
  public ProvideModifyInsPresenterFactory(ActivityModule module,
                               Provider<ModifyInsPresenter<ModifyInsMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyInsMvpPresenter<ModifyInsMvpView> get() {
    return providePresenter();
  }

  /**
   * A null from provideModifyInsPresenter becomes a NullPointerException with the message below
   * instead of being returned.
   */
  public ModifyInsMvpPresenter<ModifyInsMvpView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideModifyInsPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyInsMvpPresenter<ModifyInsMvpView>> create(ActivityModule module,
                                                                            Provider<ModifyInsPresenter<ModifyInsMvpView>> presenterProvider) {
    return new ProvideModifyInsPresenterFactory(module, presenterProvider);
  }
}
