/*
 * Marker view for the preview screen; it adds nothing to its base view.
 */
package com.dallavan.jktandroid.ui.preview;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface PreviewView extends MvpView {
}
