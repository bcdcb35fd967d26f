/*
 * Lists transaction records in a single layout. Each row shows the bean's title, date and money.
 */
package com.dallavan.jktandroid.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.TransationDetailsBean;

import java.util.List;

public class TransationDetailsRlvAdapter extends BaseQuickAdapter<TransationDetailsBean, BaseViewHolder> {
    public TransationDetailsRlvAdapter(int layoutResId, List<TransationDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransationDetailsBean item) {
        convertDetails(helper, item);
    }


    protected void convertDetails(BaseViewHolder helper, TransationDetailsBean bean) {
        helper.setText(R.id.item_rlv_transation_detail_title_tv, bean.getTitle());
        helper.setText(R.id.item_rlv_transation_detail_time_tv, bean.getDate());
        // The amount always gets a leading plus sign, so a money value of 12.5 displays as
        // "+12.5".
        helper.setText(R.id.item_rlv_transation_detail_money_tv,"+"+ bean.getMoney());
    }

}
