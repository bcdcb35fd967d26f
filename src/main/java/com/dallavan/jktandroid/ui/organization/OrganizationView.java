/*
 * View contract that receives the loaded organizations plus the user's hospital name and id.
 */
package com.dallavan.jktandroid.ui.organization;

import com.dallavan.jktandroid.bean.OrganizationBean;
import com.dallavan.jktandroid.ui.base.MvpView;

import java.util.List;

public interface OrganizationView extends MvpView {
    void showOrganizations(List<OrganizationBean> organizations, String organizationName, int orgId);
}
