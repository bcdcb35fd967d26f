/*
 * Presenter type for the question screen; it adds nothing to MvpPresenter and carries the
 * PerActivity scope.
 */
package com.dallavan.jktandroid.ui.question;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface QuestionPresenter<V extends QuestionView> extends MvpPresenter<V> {

}
