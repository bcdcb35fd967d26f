/*
 * View contract that receives the default image strings to display.
 */
package com.dallavan.jktandroid.ui.defaultImage;

import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface DefaultImageView extends MvpView {
    void showDefaultImages(List<String> images);
}
