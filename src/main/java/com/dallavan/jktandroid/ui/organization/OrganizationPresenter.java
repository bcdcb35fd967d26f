/*
 * Presenter contract for the organization picker: a single call that loads the list.
 */
package com.dallavan.jktandroid.ui.organization;

import com.dallavan.jktandroid.di.PerActivity;
import com.dallavan.jktandroid.ui.base.MvpPresenter;

@PerActivity
public interface OrganizationPresenter<V extends OrganizationView> extends MvpPresenter<V> {
    void loadOrganizations();
}
