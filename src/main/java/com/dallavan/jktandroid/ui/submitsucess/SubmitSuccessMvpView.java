/*
 * View contract whose one call sends the user to the main screen.
 */
package com.dallavan.jktandroid.ui.submitsucess;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface SubmitSuccessMvpView extends MvpView {
    void openMain();
}
