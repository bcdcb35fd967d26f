/*
 * Serves a QuestionPresenter for a QuestionView. Every get() goes through providePresenter(),
 * which takes a QuestionPresenterImpl from presenterProvider and returns what
 * ActivityModule.provideQuestionPresenter makes of it. No result is remembered, so repeated calls
 * repeat both steps.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.question.QuestionPresenter;
import com.dallavan.jktandroid.ui.question.QuestionPresenterImpl;
import com.dallavan.jktandroid.ui.question.QuestionView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQuestionPresenterFactory implements Factory<QuestionPresenter<QuestionView>> {

  private final ActivityModule module;
  private final Provider<QuestionPresenterImpl<QuestionView>>
          presenterProvider;

  /**
   * Asserts are inactive unless enabled, so a null argument may fail only once providePresenter()
   * runs.
   */
  public ProvideQuestionPresenterFactory(ActivityModule module,
                               Provider<QuestionPresenterImpl<QuestionView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QuestionPresenter<QuestionView> get() {
    return providePresenter();
  }

  /**
   * Non-null is enforced here: a null from the module throws NullPointerException with this
   * message.
   */
  public QuestionPresenter<QuestionView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideQuestionPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionPresenter<QuestionView>> create(ActivityModule module,
                                                                            Provider<QuestionPresenterImpl<QuestionView>> presenterProvider) {
    return new ProvideQuestionPresenterFactory(module, presenterProvider);
  }
}
