// Stand-in for BaseRecyclerViewAdapterHelper's click listeners (not served): the shared part of
// OnItemClickListener and OnItemChildClickListener. Added with RecyclerView.addOnItemTouchListener,
// it turns a single tap on a data row into an item click, or, when the tap falls inside a view
// registered with BaseViewHolder.addOnClickListener, into a child click.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    /**
     * childView is null for a tap outside every registered child view; position is the data
     * index.
     */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    handleTap(event);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void handleTap(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder) || BaseQuickAdapter.isFixedViewType(holder.getItemViewType())) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        float x = e.getX() - itemView.getLeft() - itemView.getTranslationX();
        float y = e.getY() - itemView.getTop() - itemView.getTranslationY();
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child != null && isHit(itemView, child, x, y)) {
                onTap(adapter, itemView, child, position);
                return;
            }
        }
        onTap(adapter, itemView, null, position);
    }

    /** Whether (x, y), relative to itemView, falls on child, which must be shown. */
    private static boolean isHit(View itemView, View child, float x, float y) {
        float left = 0;
        float top = 0;
        for (View view = child; view != itemView; view = (View) view.getParent()) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            left += view.getLeft() + view.getTranslationX();
            top += view.getTop() + view.getTranslationY();
        }
        return x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight();
    }
}
