/*
 * Lays out share targets from a ShareType list as a horizontal row of equal-width items, each an
 * icon above a label. Tapping an item reports its type id to the ShareTypeListener. Each
 * constructor runs initialize, and setShareTypes rebuilds the row. A listener must be set before
 * any item is tapped.
 */
package com.dallavan.jktandroid.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.util.DensityUtils;
import com.dallavan.jktandroid.bean.ShareType;

import java.util.List;

public class ShareToTypeLayout extends LinearLayout {
    private Context context;
    private ShareTypeListener listener;
    public ShareToTypeLayout(Context context) {
        super(context);
        this.initialize(context);
    }

    public ShareToTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    public ShareToTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context);
    }

    private void initialize(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
    }

    public void setShareTypes(List<ShareType> types) {
        // A null list leaves the current children alone; an empty list clears the row.
        if(types!=null) {
            this.removeAllViews();

            // Width 0 with weight 1 splits the row evenly, so three types each get a third; this
            // one params object serves every child.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1.0F;

            for(ShareType type:types) {
                TextView view = new TextView(context);

                // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it from
                // being scaled a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_12));
                view.setText(type.getTitle());
                view.setTextColor(ContextCompat.getColor(context, R.color.black));
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                // The tag holds the type id as an Integer, which the click handler reads back and
                // unboxes.
                view.setTag(type.getType());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onTypeSelected((int)view.getTag());
                    }
                });

                Drawable drawable = ContextCompat.getDrawable(context, type.getImageRes());
                // Compound drawables draw only with bounds set; here they take the drawable's
                // minimum size and sit above the text.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                view.setCompoundDrawables(null, drawable, null, null);
                view.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 5));
                this.addView(view,params);
            }
        }
    }

    public void setListener(ShareTypeListener listener) {
        this.listener = listener;
    }

    public interface ShareTypeListener {
        void onTypeSelected(int shareType);
    }
}
