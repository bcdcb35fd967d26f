/*
 * Yields a RecordPresenter for a RecordView by taking a RecordPresenterImpl from presenterProvider
 * and running it through ActivityModule.provideRecordPresenter, with a null check on the result.
 * The factory keeps only those two references and stores no presenter.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.record.RecordPresenter;
import com.dallavan.jktandroid.ui.record.RecordPresenterImpl;
import com.dallavan.jktandroid.ui.record.RecordView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRecordPresenterFactory implements Factory<RecordPresenter<RecordView>> {

  private final ActivityModule module;
  private final Provider<RecordPresenterImpl<RecordView>>
          presenterProvider;

  /**
   * The null asserts are evaluated only when assertions are turned on.
   */
  public ProvideRecordPresenterFactory(ActivityModule module,
                               Provider<RecordPresenterImpl<RecordView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RecordPresenter<RecordView> get() {
    return providePresenter();
  }

  /**
   * get() lands here. presenterProvider.get() runs once per call, and a null from the module
   * throws NullPointerException.
   */
  public RecordPresenter<RecordView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideRecordPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returned as the Factory type.
   */
  public static Factory<RecordPresenter<RecordView>> create(ActivityModule module,
                                                                            Provider<RecordPresenterImpl<RecordView>> presenterProvider) {
    return new ProvideRecordPresenterFactory(module, presenterProvider);
  }
}
