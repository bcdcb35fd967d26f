/*
 * Preview presenter type, scoped per activity, with no methods beyond the base presenter's.
 */
package com.dallavan.jktandroid.ui.preview;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface PreviewPresenter<V extends PreviewView> extends MvpPresenter<V> {
}
