/*
 * Binds each handled question (a DealBean) into a list row showing the avatar, asker name,
 * elapsed-day text, event tag, question text and a status label. Reply status 2 marks the row as
 * ignored: it shows the re-reply action and hides the voice player. Status 1 marks it as replied:
 * it shows the player with its duration label, progress bar and play or pause icon. convert passes
 * every row to bindDeal, which a subclass can override.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.DealBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AlreadyDealAdpter extends BaseQuickAdapter<DealBean, BaseViewHolder> {
    public AlreadyDealAdpter(int layoutResId, List<DealBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean item) {
        bindDeal(helper,item);
    }

    protected void bindDeal(BaseViewHolder helper, DealBean item) {
        String picUrl = null;
        // An empty avatar URL becomes null. Picasso rejects an empty path, but for null it makes
        // no request and shows the default-user placeholder.
        if(!TextUtils.isEmpty(item.getAudienceHeadimgurl())){
            picUrl = item.getAudienceHeadimgurl();
        }
       Picasso.with(mContext).load(picUrl)
                .placeholder(R.mipmap.ic_user_default).into((CircleImageView) helper.getView(R.id.item_rlv_alreaddeal_header_iv));

        // The label uses the same status test as the branch below: status 2 gives the ignored
        // text, and any other value gives the replied text.
        helper.setText(R.id.item_rlv_alreaddeal_title_tv,item.getAudienceName())
                .setText(R.id.item_rlv_alreaddeal_time_tv,item.getDiffDay())
                .setText(R.id.item_rlv_alreaddeal_dec_tv,"# "+item.getEventTitle()+"#" )
                .setText(R.id.item_rlv_alreaddeal_content_tv, item.getContent())
                .setText(R.id.item_rlv_alreaddeal_ignore_tv,item.getReplyStatus() == 2 ?
                        "已忽略":"已回复");
        if (item.getReplyStatus() == 2) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_ignore);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // to its size first or the icon gets no space.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.item_rlv_alreaddeal_ignore_tv)).setCompoundDrawables(drawable, null, null, null);
            // The re-reply tap goes to the adapter's child-click listener, so the host handles it
            // by row position.
            helper.setVisible(R.id.item_rlv_alreaddeal_reReply_tv, true)
                    .setVisible(R.id.item_rlv_alreaddeal_start_rl, false)
                    .addOnClickListener(R.id.item_rlv_alreaddeal_reReply_tv);
        } else if(item.getReplyStatus() == 1){
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_reply);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.item_rlv_alreaddeal_ignore_tv)).setCompoundDrawables(drawable, null, null, null);
            // setProgress uses the voice length as the maximum, so a progress of 5 on a 20-second
            // voice fills a quarter of the bar.
            helper.setVisible(R.id.item_rlv_alreaddeal_reReply_tv, false)
                    .setVisible(R.id.item_rlv_alreaddeal_start_rl, true)
                    .addOnClickListener(R.id.item_rlv_alreaddeal_start_iv)
                    .setProgress(R.id.item_rlv_alreaddeal_progress, item.getProgress(), item.getVoiceLength());
            // Formats seconds as mm:ss with a trailing quote: 7 gives 00:07", 42 gives 00:42", 125
            // gives 2 min 5 s, so 02:05", and 615 gives 10:15".
            if(item.getVoiceLength() < 10){
                helper.setText(R.id.item_rlv_alreaddeal_longtime_tv,"00:0"+item.getVoiceLength()+"\"");
            }else if(item.getVoiceLength()<60){
                helper.setText(R.id.item_rlv_alreaddeal_longtime_tv,"00:"+item.getVoiceLength()+"\"");
            }else {
                int minute = item.getVoiceLength() / 60;
                int second = item.getVoiceLength() % 60;
                if(second < 10){
                    helper.setText(R.id.item_rlv_alreaddeal_longtime_tv,(minute < 10 ? "0" + minute : String.valueOf(minute))+":0"+second+"\"");
                }else{
                    if(minute < 10){
                        helper.setText(R.id.item_rlv_alreaddeal_longtime_tv,"0"+minute+":"+second+"\"");
                    }else{
                        helper.setText(R.id.item_rlv_alreaddeal_longtime_tv,minute+":"+second+"\"");
                    }
                }
            }

            // Progress 0 means not started and progress past the length means finished, so both
            // show the start icon. Anything in between means playing, so it shows pause.
            if(item.getProgress() == 0 || item.getProgress() > item.getVoiceLength()){
                helper.setImageResource(R.id.item_rlv_alreaddeal_start_iv,R.mipmap.ic_record_start);
            }else{
                helper.setImageResource(R.id.item_rlv_alreaddeal_start_iv,R.mipmap.ic_pause);
            }
        }
    }
}
