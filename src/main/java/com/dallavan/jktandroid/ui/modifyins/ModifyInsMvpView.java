/*
 * View callback the presenter makes after the server accepts an intro.
 */
package com.dallavan.jktandroid.ui.modifyins;

import com.dallavan.jktandroid.ui.base.MvpView;

public interface ModifyInsMvpView extends MvpView {
    void onIntroSaved();
}
