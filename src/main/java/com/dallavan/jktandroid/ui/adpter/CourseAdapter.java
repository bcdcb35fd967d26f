/*
 * Binds recorded voice items into a draggable list: a duration label, a play button with progress,
 * a three-digit row number and a four-column grid of the record's images. Progress 0 or past the
 * length hides the bar and shows the start icon. Progress in between shows the bar and the pause
 * icon. The constructor's Context is passed to each row's grid adapter.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.widget.NoScrollGridView;

import java.util.List;

public class CourseAdapter extends BaseItemDraggableAdapter<RecordChatBean, BaseViewHolder> {

    /**
     * Passed to every RecordGridAdapter that bindCourse creates.
     */
    private Context context;
    public CourseAdapter(int layoutResId, List<RecordChatBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordChatBean item) {
        bindCourse(helper,item);
    }

    protected void bindCourse(BaseViewHolder helper, RecordChatBean item) {
        // Seconds become mm:ss with a trailing quote: 8 gives 00:08", and 65 gives 1 min 5 s, so
        // 01:05".
        if(item.getLength() < 10){
            helper.setText(R.id.item_rlv_course_time_tv,"00:0"+item.getLength()+"\"");
        }else if(item.getLength()<60){
            helper.setText(R.id.item_rlv_course_time_tv,"00:"+item.getLength()+"\"");
        }else {
            int minute = item.getLength() / 60;
            int second = item.getLength() % 60;
            if(second < 10){
                helper.setText(R.id.item_rlv_course_time_tv,(minute < 10 ? "0" + minute : String.valueOf(minute))+":0"+second+"\"");
            }else{
                if(minute < 10){
                    helper.setText(R.id.item_rlv_course_time_tv,"0"+minute+":"+second+"\"");
                }else{
                    helper.setText(R.id.item_rlv_course_time_tv,minute+":"+second+"\"");
                }
            }
        }
       // The start tap goes to the child-click listener. The bar's maximum is the length, so the
       // progress fills in proportion to seconds played.
       helper.addOnClickListener(R.id.item_rlv_course_start_iv)
                .setProgress(R.id.item_rlv_course_progress,item.getProgress(),item.getLength());
        if(item.getProgress() == 0 || item.getProgress() > item.getLength()){
            helper.setVisible(R.id.item_rlv_course_progress,false);
            helper.setImageResource(R.id.item_rlv_course_start_iv,R.mipmap.ic_record_start);
        }else{
            helper.setVisible(R.id.item_rlv_course_progress,true);
            helper.setImageResource(R.id.item_rlv_course_start_iv,R.mipmap.ic_pause);
        }

        // The row number comes from the holder's adapter position, zero-padded to three digits: 0
        // gives No.001, 9 gives No.010 and 99 gives No.100. From 999 on, no padding is added.
        int pos = helper.getAdapterPosition();
        if(pos < 9 ){
            helper.setText(R.id.item_rlv_course_position_tv,"No.00"+(pos+1));
        }else if(pos < 99){
            helper.setText(R.id.item_rlv_course_position_tv,"No.0"+(pos+1));
        }else{
            helper.setText(R.id.item_rlv_course_position_tv,"No."+(pos+1));
        }

        NoScrollGridView nsgv = helper.getView(R.id.item_rlv_course_nsgv);
        nsgv.setNumColumns(4);
        // A fresh grid adapter is set on every bind, so a recycled row shows only the current
        // item's images.
        nsgv.setAdapter(new RecordGridAdapter(item.getImagePathList(),context));
    }
}
