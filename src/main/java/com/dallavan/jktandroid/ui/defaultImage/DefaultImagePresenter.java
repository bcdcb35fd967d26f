/*
 * Presenter contract whose one added call loads the default image list for a DefaultImageView.
 */
package com.dallavan.jktandroid.ui.defaultImage;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface DefaultImagePresenter<V extends DefaultImageView> extends MvpPresenter<V> {

    void loadDefaultImages();
}
