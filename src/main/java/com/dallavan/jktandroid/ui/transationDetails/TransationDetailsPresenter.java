/*
 * Presenter contract for this screen: loadPage fetches a page that replaces the list, and
 * loadMorePage fetches one to append.
 */
package com.dallavan.jktandroid.ui.transationDetails;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface TransationDetailsPresenter<V extends TransationDetailsView> extends MvpPresenter<V> {


    void loadPage(int page);

    void loadMorePage(int page);
}
