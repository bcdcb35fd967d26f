/*
 * Gives out the course screen's presenter as CourseMvpPresenter by routing a CoursePresenterImpl
 * from presenterProvider through ActivityModule.provideCoursePresenter on each get(). No result is
 * stored, so repeated calls reach the provider again each time.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.course.CourseMvpPresenter;
import com.dallavan.jktandroid.ui.course.CoursePresenterImpl;
import com.dallavan.jktandroid.ui.course.CourseView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCoursePresenterFactory implements Factory<CourseMvpPresenter<CourseView>> {

  private final ActivityModule module;
  private final Provider<CoursePresenterImpl<CourseView>>
          presenterProvider;

  public ProvideCoursePresenterFactory(ActivityModule module,
                               Provider<CoursePresenterImpl<CourseView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CourseMvpPresenter<CourseView> get() {
    // Delegates to providePresenter(), the public method that does the work, so both entry points
    // behave the same.
    return providePresenter();
  }

  public CourseMvpPresenter<CourseView> providePresenter() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideCoursePresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseMvpPresenter<CourseView>> create(ActivityModule module,
                                                                            Provider<CoursePresenterImpl<CourseView>> presenterProvider) {
    return new ProvideCoursePresenterFactory(module, presenterProvider);
  }
}
