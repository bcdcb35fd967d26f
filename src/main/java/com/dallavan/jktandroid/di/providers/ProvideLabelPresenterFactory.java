/*
 * Hands out LabelPresenter for the label screen. Each get() pulls a LabelPresenterImpl from
 * presenterProvider, lets ActivityModule.provideLabelPresenter return it as the interface type,
 * and checks the result is not null; create() builds the factory the same way the constructor
 * does.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.label.LabelPresenter;
import com.dallavan.jktandroid.ui.label.LabelPresenterImpl;
import com.dallavan.jktandroid.ui.label.LabelView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLabelPresenterFactory implements Factory<LabelPresenter<LabelView>> {

  private final ActivityModule module;
  private final Provider<LabelPresenterImpl<LabelView>>
          presenterProvider;

  public ProvideLabelPresenterFactory(ActivityModule module,
                               Provider<LabelPresenterImpl<LabelView>> presenterProvider) {
    // The asserts guard the constructor arguments only when assertions are enabled; otherwise a
    // null goes unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LabelPresenter<LabelView> get() {
    return providePresenter();
  }

  public LabelPresenter<LabelView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideLabelPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LabelPresenter<LabelView>> create(ActivityModule module,
                                                                            Provider<LabelPresenterImpl<LabelView>> presenterProvider) {
    return new ProvideLabelPresenterFactory(module, presenterProvider);
  }
}
