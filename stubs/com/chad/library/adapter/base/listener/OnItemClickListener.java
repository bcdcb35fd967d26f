// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (not served): an item touch
// listener that reports taps on data rows, except taps on registered child views.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    /** view is the row's item view; position is the data index. */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView == null) {
            onSimpleItemClick(adapter, itemView, position);
        }
    }
}
