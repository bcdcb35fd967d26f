/*
 * Fills CourseActivity's presenter field from the provider it was built with. injectMembers
 * rejects a null activity with NullPointerException, while the static injectPresenter assigns the
 * field without that check. Each injection calls get on the provider, so whether activities share
 * a presenter depends on that provider.
 */
package com.dallavan.jktandroid.ui.course;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivityMembersInjector
    implements MembersInjector<CourseActivity> {
  private final Provider<CourseMvpPresenter<CourseView>> presenterProvider;

  public CourseActivityMembersInjector(
      Provider<CourseMvpPresenter<CourseView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<CourseMvpPresenter<CourseView>> presenterProvider) {
    return new CourseActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CourseActivity instance, Provider<CourseMvpPresenter<CourseView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
