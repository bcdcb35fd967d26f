/*
 * Binds editable voice records into a draggable list. It shows the same duration, play and
 * progress, and numbering as the course rows, and adds delete, add and play child clicks plus a
 * four-column thumbnail grid. Tapping a thumbnail opens a warning dialog. Only on confirm is the
 * listener told the row, the image index and the image's chat ID, and the host does the removal.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordChatBean;
import com.dallavan.jktandroid.widget.NoScrollGridView;
import com.dallavan.jktandroid.widget.sweetdialog.SweetAlertDialog;

import java.util.List;

public class RecordAdapter extends BaseItemDraggableAdapter<RecordChatBean,BaseViewHolder> {

    private Context context;
    /**
     * Called only from the dialog's confirm handler, after the user agrees to delete an image.
     */
    private RecordDeleteListener listener;

    /**
     * recordPostion is the row, imagePostion is the index in that row's image list, and imageChatId
     * is the tapped image's chat ID.
     */
    public interface RecordDeleteListener{
        void onDelete(int recordPostion, int imagePostion, int imageChatId);
    }

    public RecordAdapter(int layoutResId, List<RecordChatBean> data, Context context, RecordDeleteListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecordChatBean item) {
        bindRecord(helper,item);
    }

    protected void bindRecord(final BaseViewHolder helper, final RecordChatBean item) {
        if(item.getLength() < 10){
            // Seconds become mm:ss with a trailing quote: 9 gives 00:09", and 130 gives 2 min 10
            // s, so 02:10".
            helper.setText(R.id.item_rlv_record_time_tv,"00:0"+item.getLength()+"\"");
        }else if(item.getLength()<60){
            helper.setText(R.id.item_rlv_record_time_tv,"00:"+item.getLength()+"\"");
        }else {
            int minute = item.getLength() / 60;
            int second = item.getLength() % 60;
            if(second < 10){
                helper.setText(R.id.item_rlv_record_time_tv,(minute < 10 ? "0" + minute : String.valueOf(minute))+":0"+second+"\"");
            }else{
                if(minute < 10){
                    helper.setText(R.id.item_rlv_record_time_tv,"0"+minute+":"+second+"\"");
                }else{
                    helper.setText(R.id.item_rlv_record_time_tv,minute+":"+second+"\"");
                }
            }
        }
        // The delete, add and play taps all reach the adapter's child-click listener. The bar's
        // maximum is the record length in seconds.
        helper.addOnClickListener(R.id.item_rlv_record_delete_iv)
                .addOnClickListener(R.id.item_rlv_record_add_iv)
                .addOnClickListener(R.id.item_rlv_record_start_iv)
                .setProgress(R.id.item_rlv_record_progress,item.getProgress(),item.getLength());
        // Zero progress or progress past the length counts as not playing: the bar is hidden and
        // the start icon shown. Otherwise the bar is shown with the pause icon.
        if(item.getProgress() == 0 || item.getProgress() > item.getLength()){
            helper.setVisible(R.id.item_rlv_record_progress,false);
            helper.setImageResource(R.id.item_rlv_record_start_iv,R.mipmap.ic_record_start);
        }else{
            helper.setVisible(R.id.item_rlv_record_progress,true);
            helper.setImageResource(R.id.item_rlv_record_start_iv,R.mipmap.ic_pause);
        }

        // Zero-padded to three digits: position 0 gives No.001, 9 gives No.010 and 99 gives
        // No.100.
        int pos = helper.getAdapterPosition();
        if(pos < 9 ){
            helper.setText(R.id.item_rlv_record_position_tv,"No.00"+(pos+1));
        }else if(pos < 99){
            helper.setText(R.id.item_rlv_record_position_tv,"No.0"+(pos+1));
        }else{
            helper.setText(R.id.item_rlv_record_position_tv,"No."+(pos+1));
        }

        NoScrollGridView nsgv = helper.getView(R.id.item_rlv_record_nsgv);
        nsgv.setNumColumns(4);
        // A new thumbnail adapter is built from the record's image list on every bind, so the grid
        // index maps straight into that list.
        nsgv.setAdapter(new RecordThumbAdapter(item.getImagePathList(),context));
        nsgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read when the image is tapped rather than when the row is bound, so a row moved
                // by dragging reports its current position.
                int realPostion = helper.getAdapterPosition();
                // position indexes the same image list the thumbnail adapter was built from, so it
                // picks the tapped image's chat ID.
                int imageChatId = item.getImagePathList().get(position).getChatID();
                confirmDeleteImage(realPostion,position,imageChatId);
            }
        });
    }

    private void confirmDeleteImage(final int recordPostion, final int imagePostion, final int imageChatId) {
        // A warning dialog whose title and button texts come from string resources, with the
        // custom image cleared.
        new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getString(R.string.are_you_sure_delete))
                .setConfirmText(context.getString(R.string.ok))
                .setCustomImage(null)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The dialog is dismissed before the listener runs. Cancel only dismisses,
                        // so nothing is reported.
                        dialog.dismissWithAnimation();
                        listener.onDelete(recordPostion,imagePostion,imageChatId);
                    }
                })
                .showCancelButton(true)
                .setCancelText(context.getString(R.string.cancel))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .show();
    }
}
