/*
 * Fills the presenter field of a QuestionActivity from a Provider, asking the provider once per
 * injection. injectMembers throws for a null activity, while the static injectPresenter sets the
 * field with no such check. The constructor's assert only runs when Java assertions are enabled.
 */
package com.dallavan.jktandroid.ui.question;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QuestionActivityMembersInjector implements MembersInjector<QuestionActivity> {
  private final Provider<QuestionPresenter<QuestionView>> presenterProvider;

  public QuestionActivityMembersInjector(
      Provider<QuestionPresenter<QuestionView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionActivity> create(
      Provider<QuestionPresenter<QuestionView>> presenterProvider) {
    return new QuestionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      QuestionActivity instance, Provider<QuestionPresenter<QuestionView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
