/*
 * Callback the edit screen receives once the server accepts an edited field.
 */
package com.dallavan.jktandroid.ui.modifyInfo;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface ModifyInfoView extends MvpView {
    void onFieldUpdated();
}
