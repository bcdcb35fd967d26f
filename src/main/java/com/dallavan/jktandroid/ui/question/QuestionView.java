/*
 * View contract for the question screen; it adds nothing to MvpView.
 */
package com.dallavan.jktandroid.ui.question;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface QuestionView extends MvpView {
}
