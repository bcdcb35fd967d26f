/*
 * Loads each image path or URL in the list into its row's ImageView with Picasso, resized to a
 * square of imageSize pixels.
 */
package com.dallavan.jktandroid.ui.adpter;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.jktandroid.R;

import java.util.List;

public class DefalutImageAdpter extends BaseQuickAdapter<String,BaseViewHolder>{

    /**
     * Side length passed to Picasso's resize for both width and height. Only the three-argument
     * constructor sets it; otherwise it keeps Java's default of 0.
     */
    private int imageSize;
    public DefalutImageAdpter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public DefalutImageAdpter(int layoutResId, List<String> data,int imageSize) {
        super(layoutResId, data);
        this.imageSize = imageSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImage(helper,item);
    }

    protected void loadImage(BaseViewHolder helper, String item) {
        Picasso.with(mContext).load(item)
                .resize(imageSize,imageSize)
                .into(((ImageView)helper.getView(R.id.item_rlv_iv)));
    }
}
