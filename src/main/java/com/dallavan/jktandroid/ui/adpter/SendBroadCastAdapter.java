/*
 * Builds the form for sending a broadcast from six item types, each with its own layout. Types 1,
 * 2 and 4 bind an EditText that gets one ItemTextWatcher, and their tag records the item type.
 * When a watched field's text changes, the watcher reads that tag and passes the type and the new
 * text to the hosting context, which has to implement OnItemTextChangedListener. Types 3, 5 and 6
 * only show stored content.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.SendBroadCastItem;

import java.util.List;

public class SendBroadCastAdapter extends BaseMultiItemQuickAdapter<SendBroadCastItem, BaseViewHolder> {

    /**
     * The host implements this to learn which field changed, identified by item type, and its full
     * new text.
     */
    public interface OnItemTextChangedListener {
        void onItemTextChanged(int itemType, String content);
    }

    public SendBroadCastAdapter(List<SendBroadCastItem> data) {
        super(data);
        // Item types are the bare numbers 1 to 6, each tied to a layout here and matched by the
        // switch below.
        addItemType(1, R.layout.item_rlv_sendbroadcast_title);
        addItemType(2, R.layout.item_rlv_sendbroadcast_content);
        addItemType(3, R.layout.item_rlv_sendbroadcast_time);
        addItemType(4, R.layout.item_rlv_sendbroadcast_cost);
        addItemType(5, R.layout.item_rlv_sendbroadcast_organization);
        addItemType(6, R.layout.item_rlv_sendbroadcast_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendBroadCastItem item) {
        convertBroadCastItem(helper, item);
    }

    protected void convertBroadCastItem(BaseViewHolder helper, SendBroadCastItem mulItem) {
        switch (helper.getItemViewType()) {
            case 4:
                // On a first bind the stored text is set before any watcher is attached, so it
                // does not echo back to the host. Empty content leaves the field untouched.
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_cost_edt, mulItem.getContent());
                }
                EditText costEdit = helper.getView(R.id.activity_sendbroadcast_live_cost_edt);
                if (costEdit.getTag() == null) {
                    costEdit.addTextChangedListener(new ItemTextWatcher(costEdit));
                }
                // The tag holds the item type, so the watcher can report which field changed. A
                // field bound again already has its watcher (and tag), so it gets no second one.
                costEdit.setTag(mulItem.getItemType());
                break;

            case 2:
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_content_edt, mulItem.getContent());
                }
                EditText contentEdit = helper.getView(R.id.activity_sendbroadcast_live_content_edt);
                if (contentEdit.getTag() == null) {
                    contentEdit.addTextChangedListener(new ItemTextWatcher(contentEdit));
                }
                contentEdit.setTag(mulItem.getItemType());
                break;

            // Types 6 and 5 only fill the title field and attach no watcher, so their edits are
            // not reported.
            case 6:
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_title_edt, mulItem.getContent());
                }
                break;

            case 5:
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_title_edt, mulItem.getContent());
                }
                break;
            // Type 3 is a text view that is filled only and never watched.
            case 3:
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_time_tv, mulItem.getContent());
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(mulItem.getContent())) {
                    helper.setText(R.id.activity_sendbroadcast_live_title_edt, mulItem.getContent());
                }
                EditText titleEdit = helper.getView(R.id.activity_sendbroadcast_live_title_edt);
                if (titleEdit.getTag() == null) {
                    titleEdit.addTextChangedListener(new ItemTextWatcher(titleEdit));
                }
                titleEdit.setTag(mulItem.getItemType());
                break;
        }
    }

    /**
     * The watcher keeps its EditText so it can read the field's current tag each time the text
     * changes, not the type it had when created.
     */
    class ItemTextWatcher implements TextWatcher {

        private EditText editText;

        public ItemTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // the hosting context receives the edited text together with the item type stored in the tag
            OnItemTextChangedListener itemTextChangedListener = (OnItemTextChangedListener) mContext;
            // A null Editable is skipped. The cast above throws if the context does not implement
            // the listener.
            if (s != null) {

                // The Integer tag goes through toString and parseInt, so an edit in the cost field
                // reports type 4 together with the whole text.
                itemTextChangedListener.onItemTextChanged(Integer.parseInt(editText.getTag().toString()), s.toString());
            }
        }
    }
}
