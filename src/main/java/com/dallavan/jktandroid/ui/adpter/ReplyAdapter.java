/*
 * Lists a question followed by its voice replies. The row type comes from the position rather than
 * the item, so row 0 uses the question layout and every later row uses the reply layout. The
 * question row shows the asker's avatar, name, time, event title and text. Each reply row shows
 * its duration, a progress bar and a play or pause icon, and reports taps on its start and delete
 * icons.
 */
package com.dallavan.jktandroid.ui.adpter;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.MultipleReplyItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplyAdapter extends BaseMultiItemQuickAdapter<MultipleReplyItem, BaseViewHolder> {

    public ReplyAdapter(List<MultipleReplyItem> data) {
        super(data);
        // These register the layouts that the two view types from getDefItemViewType inflate.
        addItemType(MultipleReplyItem.REPLY_SECTION, R.layout.item_rlv_reply_question);
        addItemType(MultipleReplyItem.REPLY_CONTENT, R.layout.item_rlv_reply_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleReplyItem item) {
        convertReplyItem(helper, item);
    }

    // the first row is the question, all others are replies
    @Override
    protected int getDefItemViewType(int position) {
        return position == 0 ? MultipleReplyItem.REPLY_SECTION : MultipleReplyItem.REPLY_CONTENT;
    }

    protected void convertReplyItem(BaseViewHolder helper, MultipleReplyItem mulItem) {
        // The switch goes by the holder's view type, so the branch follows the position rule even
        // if the item carries another type.
        switch (helper.getItemViewType()) {
            case MultipleReplyItem.REPLY_SECTION:
                // The asker's avatar is shown with the default user icon while loading or when it
                // has no url.
                Picasso.with(mContext).load(mulItem.getAudienceHeadimgurl()).placeholder(R.mipmap.ic_user_default).into(helper.<CircleImageView>getView(R.id.item_rlv_reply_question_img_iv));
                helper.setText(R.id.item_rlv_reply_question_title_tv, mulItem.getAudienceName())
                        .setText(R.id.item_rlv_reply_question_time_tv, mulItem.getDiffDay())
                        .setText(R.id.item_rlv_reply_question_dec_tv, "# " + mulItem.getEventTitle() + "#")
                        .setText(R.id.item_rlv_reply_question_content_tv, mulItem.getContent());
                break;
            case MultipleReplyItem.REPLY_CONTENT:
                // A missing reply time leaves the text as it was. A present one gets a
                // double-quote character appended.
                if (mulItem.getReplyTime() != null) {
                    helper.setText(R.id.item_rlv_reply_content_time_tv, mulItem.getReplyTime() + "\"");
                }
                // Taps on these two icons reach the adapter's child-click listener. The bar uses
                // progress as its value and voice length as its maximum.
                helper.addOnClickListener(R.id.item_rlv_reply_content_start_iv)
                        .addOnClickListener(R.id.item_rlv_reply_content_delete_iv)
                        .setProgress(R.id.item_rlv_reply_content_progreassbar_iv, mulItem.getProgress(), mulItem.getVoiceLength());
                // The play icon shows when nothing has played or progress has passed the length,
                // and the pause icon shows otherwise. With length 30, progress 0 or 31 shows play
                // and progress 12 shows pause.
                if (mulItem.getProgress() == 0 || mulItem.getProgress() > mulItem.getVoiceLength()) {
                    helper.setImageResource(R.id.item_rlv_reply_content_start_iv, R.mipmap.ic_record_start);
                } else {
                    helper.setImageResource(R.id.item_rlv_reply_content_start_iv, R.mipmap.ic_pause);
                }
                break;
        }
    }
}
