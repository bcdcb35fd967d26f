/*
 * Draws a divider after each RecyclerView child. getItemOffsets reserves the gap on the bottom or
 * right of every item, and onDraw paints the drawable into that gap for each attached child. Both
 * read the shared divider and orientation fields.
 */
package com.dallavan.jktandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable after every item of a RecyclerView: below each row for VERTICAL (1), to the
 * right of each column for HORIZONTAL (0). The drawable's height (or width) is the gap. Nothing
 * is drawn until setDivider is called.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Kept only to load the drawable in setDivider.
     */
    private Context context;
    /**
     * Any value other than VERTICAL is treated as horizontal.
     */
    private int orientation;
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /**
     * Both callbacks read the field each time, so later calls use the new drawable.
     */
    public void setDivider(@DrawableRes int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            // Zero offsets keep the items packed when there is no divider.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            // Every item, the last one included, gets the gap below it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only attached children are visited.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // Translation is added so the divider follows a child during item animations:
                // bottom 200, margin 8 and translationY −10.4 give top 198.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the parent's width minus its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
