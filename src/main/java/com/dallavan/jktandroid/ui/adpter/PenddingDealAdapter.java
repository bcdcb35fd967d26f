/*
 * Binds unanswered questions into rows: the avatar (a placeholder when the URL is empty), asker
 * name, elapsed-day text, event tag and question text. The ignore and reply buttons are registered
 * as child clicks, so the host decides what each does for the row's position.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.DealBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PenddingDealAdapter extends BaseQuickAdapter<DealBean,BaseViewHolder>{
    public PenddingDealAdapter(int layoutResId, List<DealBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean item) {
        bindDeal(helper,item);
    }

    protected void bindDeal(BaseViewHolder helper, DealBean item) {
        String picUrl = null;
        // An empty avatar URL becomes null, because Picasso rejects an empty path but shows the
        // placeholder for null.
        if(!TextUtils.isEmpty(item.getAudienceHeadimgurl())){
            picUrl = item.getAudienceHeadimgurl();
        }
        Picasso.with(mContext).load(picUrl)
                .placeholder(R.mipmap.ic_user_default).into((CircleImageView) helper.getView(R.id.item_rlv_pending_deal_img_iv));

        // The event title is wrapped as a tag: a title X is shown as "# X#".
        helper.setText(R.id.item_rlv_pending_deal_title_tv,item.getAudienceName())
                .setText(R.id.item_rlv_pending_deal_time_tv,item.getDiffDay())
                .setText(R.id.item_rlv_pending_deal_dec_tv,"# "+item.getEventTitle()+"#" )
                .setText(R.id.item_rlv_pending_deal_content_tv, item.getContent())
                .addOnClickListener(R.id.item_rlv_pending_deal_ignore_btn)
                .addOnClickListener(R.id.item_rlv_pending_deal_reply_btn);
    }
}
