/*
 * Wraps an OrganizationBean for a sectioned list: one constructor builds a header row from a title
 * string, the other a data row around the bean.
 */
package com.dallavan.jktandroid.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OrganizationSection extends SectionEntity<OrganizationBean> {

    public OrganizationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OrganizationSection( OrganizationBean organizationBean) {
        super(organizationBean);
    }
}
