/*
 * Shows record thumbnails in a grid backed by the caller's list of RecordImgBean. Each cell
 * inflates item_gridview_record once and caches its single ImageView in a tagged holder. Every
 * bind reloads that view from the record's file path through Picasso.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.RecordImgBean;
import com.dallavan.jktandroid.util.DensityUtils;

import java.util.List;

/**
 * gridview适配器
 *
 */
public class RecordThumbAdapter extends BaseAdapter {

    /**
     * The list is kept by reference and read on each count and bind, so it must not be null.
     */
    private List<RecordImgBean> records;
    private Context context;

    public RecordThumbAdapter(List<RecordImgBean> records, Context context) {
        super();
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {

        return records.size();
    }

    @Override
    public Object getItem(int position) {

        return records.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Ids are plain positions, so they shift when records are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordThumbViewHolder holder = null;
        // Without a recycled view a new cell and holder are made. A recycled cell gives back its
        // holder through the tag.
        if (convertView == null) {
            holder = new RecordThumbViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_record, null, false);
            holder.thumbnail = convertView.findViewById(R.id.filter);
            convertView.setTag(holder);
        } else {
            holder = (RecordThumbViewHolder) convertView.getTag();
        }

        // An empty path is sent as null, so Picasso only shows the launcher placeholder instead of
        // throwing on an empty path. Other images are cropped to 62 by 54 dp.
        Picasso.with(context).load(!TextUtils.isEmpty((records.get(position).getFilePath())) ? records.get(position).getFilePath() : null).resize(DensityUtils.dpToPx(context, 62f), DensityUtils.dpToPx(context, 54f)).centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.thumbnail);
        return convertView;
    }

    final class RecordThumbViewHolder {
        private ImageView thumbnail;
    }
}
