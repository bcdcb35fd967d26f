/*
 * Presenter contract adding one call that loads the tag list for a LabelView.
 */
package com.dallavan.jktandroid.ui.label;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface LabelPresenter<V extends LabelView> extends MvpPresenter<V> {
    void loadTags();
}
