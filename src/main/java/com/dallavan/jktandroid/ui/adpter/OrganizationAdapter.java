/*
 * Lists organizations grouped under section headers. Header rows use the header layout and show
 * the header text, and content rows use the item layout and show a name. BaseSectionQuickAdapter
 * decides per row whether to call convertHead or convert, and each one hands off to a bind method
 * that can be overridden.
 */
package com.dallavan.jktandroid.ui.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.OrganizationSection;

import java.util.List;

public class OrganizationAdapter extends BaseSectionQuickAdapter<OrganizationSection,BaseViewHolder> {

    public OrganizationAdapter(int layoutResId, int sectionHeadResId, List<OrganizationSection> data){
        super(layoutResId,sectionHeadResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationSection item) {
        bindItem(helper,item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrganizationSection item) {
        bindHeader(helper,item);
    }

    protected void bindHeader(BaseViewHolder helper, OrganizationSection item) {
        helper.setText(R.id.item_rlv_organization_section_tv,item.header);
    }

    protected void bindItem(BaseViewHolder helper, OrganizationSection item) {
        // Content rows set only the title text; the header field is not used here.
        helper.setText(R.id.item_rlv_organization_title_tv,item.t.getName());
    }
}
