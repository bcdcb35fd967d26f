/*
 * Renders the home list from a flat MultipleMainItem list, where each item's type picks its
 * layout. The three section-header types share one header layout, and the not-uploaded, uploading,
 * my-event and empty items each have their own. bindItem switches on the view type: headers show
 * their section text, and content rows load a cover and set a title. Uploading rows also get a
 * review-status label. My-event rows show either a date with remaining time or a question count.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.MultipleMainItem;

import java.util.List;

public class MainListAdpter extends BaseMultiItemQuickAdapter<MultipleMainItem, BaseViewHolder> {

    /**
     * Every type the data can carry is mapped to a layout here, because BaseMultiItemQuickAdapter
     * inflates rows by each item's type.
     */
    public MainListAdpter(List<MultipleMainItem> data){
        super(data);
        addItemType(MultipleMainItem.SESSION_NOUPLOAD, R.layout.item_rlv_main_section);
        addItemType(MultipleMainItem.SESSION_UPLOADING, R.layout.item_rlv_main_section);
        addItemType(MultipleMainItem.SESSION_MYEVENT, R.layout.item_rlv_main_section);
        addItemType(MultipleMainItem.ITEM_NOUPLOAD, R.layout.item_rlv_main_noupload);
        addItemType(MultipleMainItem.ITEM_UPLOADING, R.layout.item_rlv_main_uploading);
        addItemType(MultipleMainItem.ITEM_MYEVENT, R.layout.item_rlv_main_myevent);
        // This type has a layout but no case in bindItem, so its row shows the layout exactly as
        // inflated.
        addItemType(MultipleMainItem.ITEM_EMPTY, R.layout.item_main_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleMainItem item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, MultipleMainItem item) {
        // The holder's view type equals the item type registered in the constructor, so each case
        // matches one mapping above.
        switch (helper.getItemViewType()){
            // All three header cases set the same text. They differ only in the type, and so in
            // their place in the list.
            case MultipleMainItem.SESSION_NOUPLOAD:
                helper.setText(R.id.main_section_title_tv,item.getSection());
                break;
            case MultipleMainItem.SESSION_UPLOADING:
                helper.setText(R.id.main_section_title_tv,item.getSection());
                break;
            case MultipleMainItem.SESSION_MYEVENT:
                helper.setText(R.id.main_section_title_tv,item.getSection());
                break;
            case MultipleMainItem.ITEM_NOUPLOAD:
                String coverNoup = null;
                // An empty cover becomes null, so Picasso shows the launcher placeholder instead
                // of rejecting an empty path.
                if(!TextUtils.isEmpty(item.getCover())){
                    coverNoup = item.getCover();
                }
                Picasso.with(mContext).load(coverNoup).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView)helper.getView(R.id.item_rlv_main_noupload_img_iv));
                // The "more" tap goes to the child-click listener, so the host handles it by
                // position.
                helper.setText(R.id.item_rlv_main_noupload_time_tv,item.getEventDate())
                        .setText(R.id.item_rlv_main_noupload_title_tv,item.getTitle())
                        .addOnClickListener(R.id.item_rlv_main_more_tv);
                break;
            case MultipleMainItem.ITEM_UPLOADING:
                String coverUping = null;
                if(!TextUtils.isEmpty(item.getCover())){
                    coverUping = item.getCover();
                }
                // Same cover handling as the not-uploaded case, drawn into the uploading row's
                // image.
                Picasso.with(mContext).load(coverUping).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView)helper.getView(R.id.item_rlv_main_uploading_img_iv));
                helper.setText(R.id.item_rlv_main_uploading_time_tv,item.getEventDate())
                        .setText(R.id.item_rlv_main_uploading_title_tv,item.getTitle());
                        // Status 0 shows the under-review text and 2 the rejected text. Any other
                        // status shows none, as the layout has it.
                        if(item.getStatus() == 0){
                            helper.setText(R.id.item_rlv_main_uploading_more_tv,"审核中");
                        }else if(item.getStatus() == 2){
                            helper.setText(R.id.item_rlv_main_uploading_more_tv,"审核不通过");
                        }else {
                            helper.setText(R.id.item_rlv_main_uploading_more_tv,"");
                        }
                break;
            case MultipleMainItem.ITEM_MYEVENT:
                String coverMyevent = null;
                if(!TextUtils.isEmpty(item.getCover())){
                    coverMyevent = item.getCover();
                }
                // Same cover handling again, drawn into the my-event image.
                Picasso.with(mContext).load(coverMyevent).placeholder(R.mipmap.ic_launcher)
                        .into((ImageView)helper.getView(R.id.item_rlv_main_myevent_img_iv));
                helper.setText(R.id.item_rlv_main_myevent_title_tv,item.getTitle())
                        .setText(R.id.item_rlv_main_myevent_num_tv,String.valueOf(item.getJoinedUserNumber()));
                // A non-empty elapsed-day text shows the event date and remaining time and hides
                // the question count. Otherwise the count is shown with its question suffix. Both
                // branches set all three views' visibility, so a recycled row never keeps the
                // other branch's state.
                if(!TextUtils.isEmpty(item.getDiffDay())){
                    helper.setVisible(R.id.item_rlv_main_myevent_time_tv,true)
                            .setText(R.id.item_rlv_main_myevent_time_tv,item.getEventDate())
                            .setVisible(R.id.item_rlv_main_myevent_margin_time_tv,true)
                            .setText(R.id.item_rlv_main_myevent_margin_time_tv,item.getDiffDay())
                            .setVisible(R.id.item_rlv_main_myevent_question_tv,false);
                }else {
                    helper.setVisible(R.id.item_rlv_main_myevent_time_tv,false)
                            .setVisible(R.id.item_rlv_main_myevent_margin_time_tv,false)
                            .setVisible(R.id.item_rlv_main_myevent_question_tv,true)
                            .setText(R.id.item_rlv_main_myevent_question_tv,
                                    item.getEventQuestion()+"个提问");
                }
                break;
        }
    }
}
