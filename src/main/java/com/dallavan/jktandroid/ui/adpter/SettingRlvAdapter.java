/*
 * Fills a sectioned settings list in which each row wraps a SettingBean. The row at adapter
 * position 1 shows an avatar loaded from the bean's dec value, and every other row shows dec as
 * text. Every row also sets its title and arrow visibility. Section heads are handed to an empty
 * hook, so they keep their inflated layout.
 */
package com.dallavan.jktandroid.ui.adpter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.SettingBean;
import com.dallavan.jktandroid.bean.SettingSection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SettingRlvAdapter extends BaseSectionQuickAdapter<SettingSection, BaseViewHolder> {
    public SettingRlvAdapter(int layoutResId, int sectionHeadResId, List<SettingSection> data) {
        // Ordinary rows and section heads use the two layouts passed in here.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingSection item) {
        convertSectionItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SettingSection item) {
        convertHeadSection(helper, item);
    }

    protected void convertHeadSection(BaseViewHolder helper, SettingSection item) {

    }

    protected void convertSectionItem(BaseViewHolder helper, SettingSection item) {
        // The section entity carries its bean in t. Head entities go to convertHead instead.
        SettingBean bean = item.t;
        // position 1 shows the user avatar, loaded from the url held in dec
        if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.item_rlv_setting_user_iv, true);
            helper.setVisible(R.id.item_rlv_setting_dec_tv, false);
            // Both memory and network caching are bypassed, so each bind fetches the avatar again.
            Picasso.with(mContext).load(bean.getDec()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.mipmap.ic_main_user_avator).into(helper.<CircleImageView>getView(R.id.item_rlv_setting_user_iv));
        } else {
            // Every other row switches the views back, so a recycled avatar row shows text again.
            helper.setVisible(R.id.item_rlv_setting_user_iv, false);
            helper.setVisible(R.id.item_rlv_setting_dec_tv, true);
            helper.setText(R.id.item_rlv_setting_dec_tv, bean.getDec());
        }
        // The arrow's visibility follows the bean's flag on every bind, so recycled rows do not
        // keep a stale arrow.
        helper.setVisible(R.id.item_rlv_setting_arrow_iv, bean.isArrow());
        helper.setText(R.id.item_rlv_setting_titile_tv, bean.getTitle());
    }

}
