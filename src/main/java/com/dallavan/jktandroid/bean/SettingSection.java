/*
 * Wraps settings for a sectioned list: one constructor makes a titled header row, the other a
 * content row holding a SettingBean.
 */
package com.dallavan.jktandroid.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SettingSection extends SectionEntity<SettingBean> {
    public SettingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SettingSection(SettingBean content) {
        super(content);
    }

}
