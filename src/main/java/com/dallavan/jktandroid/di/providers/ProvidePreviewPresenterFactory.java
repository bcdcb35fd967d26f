/*
 * Obtains a PreviewPresenter for a PreviewView by feeding a PreviewPresenterImpl from
 * presenterProvider into ActivityModule.providePreviewPresenter. get() and providePresenter() run
 * the same path, and each call repeats it with no cached result.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.preview.PreviewPresenter;
import com.dallavan.jktandroid.ui.preview.PreviewPresenterImpl;
import com.dallavan.jktandroid.ui.preview.PreviewView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreviewPresenterFactory implements Factory<PreviewPresenter<PreviewView>> {

  private final ActivityModule module;
  private final Provider<PreviewPresenterImpl<PreviewView>>
          presenterProvider;

  /**
   * Assertions must be enabled for these lines to reject null. Otherwise the null is kept and
   * fails in providePresenter().
   */
  public ProvidePreviewPresenterFactory(ActivityModule module,
                               Provider<PreviewPresenterImpl<PreviewView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PreviewPresenter<PreviewView> get() {
    return providePresenter();
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null.
   */
  public PreviewPresenter<PreviewView> providePresenter() {
    return Preconditions.checkNotNull(
            module.providePreviewPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreviewPresenter<PreviewView>> create(ActivityModule module,
                                                                            Provider<PreviewPresenterImpl<PreviewView>> presenterProvider) {
    return new ProvidePreviewPresenterFactory(module, presenterProvider);
  }
}
