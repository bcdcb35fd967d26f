/*
 * Binds saved bank cards into rows: bank name, a fixed card-type label and the card number with
 * everything before its last four characters masked. The edit button is registered as a child
 * click for the host to handle.
 */
package com.dallavan.jktandroid.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.ProfitBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<ProfitBean,BaseViewHolder> {
    public BankCardAdapter(int layoutResId, List<ProfitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean item) {
        bindCard(helper,item);
    }

    protected void bindCard(BaseViewHolder helper, ProfitBean item) {
        // mask everything except the last four digits
        String cardNumber = item.getBankCardNum().substring(0,item.getBankCardNum().length() - 4);
        // Replacing the leading part leaves the mask plus the last four digits: in
        // "6222021234567890" the prefix "622202123456" becomes "**** **** **** ", giving "****
        // **** **** 7890". The substring needs at least four characters.
        cardNumber = item.getBankCardNum().replace(cardNumber,"**** **** **** ");
        helper.setText(R.id.item_rlv_bankcard_name_tv,item.getBankName())
                .setText(R.id.item_rlv_bankcard_type_tv,"储蓄卡")
                .setText(R.id.item_rlv_bankcard_number_tv, cardNumber)
                .addOnClickListener(R.id.item_rlv_bankcard_edit_btn);
    }
}
