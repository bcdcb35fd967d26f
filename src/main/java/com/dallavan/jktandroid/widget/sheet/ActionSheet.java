/*
 * Builds a bottom dialog in code: a white column of titled buttons divided by 1-pixel lines, then
 * a separate cancel button 8 dp below. The Builder writes its settings into the fields of a new
 * ActionSheet, and onCreateDialog reads them after show() adds the fragment to the
 * FragmentManager. The cancelled flag links the two listener callbacks. It starts true, and only a
 * tap on a titled button clears it before dismissing, so onDismiss reports a cancel for every
 * other way of closing.
 */
package com.dallavan.jktandroid.widget.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of buttons at the bottom of the screen with a cancel button below them. A tap on
 * button i (counted from 0, top down) closes the sheet and reports i; the cancel button, Back and,
 * if allowed, a touch outside close it as cancelled. Built through createBuilder.
 */
public class ActionSheet extends DialogFragment {
    /**
     * Starts empty, so a sheet built without setOtherButtonTitles shows only the cancel button.
     */
    private String[] buttonTitles = new String[0];
    private String cancelTitle;
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    /**
     * Read by onDismiss; it stays true unless a titled button was tapped.
     */
    private boolean cancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(dp(8), dp(8), dp(8), dp(8));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < buttonTitles.length; i++) {
            // A divider goes before every button but the first, so three titles give two lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E0E0E0"));
                buttons.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            final int index = i;
            buttons.addView(newButton(context, buttonTitles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before dismiss() so that onDismiss, whenever it runs, reports false.
                    cancelled = false;
                    dismiss();
                    if (listener != null) {
                        listener.onOtherButtonClick(ActionSheet.this, index);
                    }
                }
            }));
        }
        sheet.addView(buttons);
        TextView cancel = newButton(context, cancelTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves cancelled true, so the listener gets onDismiss with isCancel true and no
                // onOtherButtonClick.
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        sheet.addView(cancel, cancelParams);

        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        // The transparent window background lets the sheet's 8 dp padding show what is behind it.
        // With bottom gravity and full width, the sheet sits along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Runs on every dismissal, whether from a button, Back or an outside touch, and passes the
     * listener the flag the buttons left.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, cancelled);
        }
    }

    private TextView newButton(Context context, String title, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(dp(48));
        button.setBackgroundColor(Color.WHITE);
        button.setOnClickListener(onClick);
        return button;
    }

    /**
     * Converts dp to pixels, rounded: dp(8) is 22 pixels at density 2.75 and 12 at density 1.5.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private Context context;
        private FragmentManager fragmentManager;
        /**
         * One sheet per builder. The setters write into its fields, which onCreateDialog reads
         * when the dialog is made.
         */
        private ActionSheet sheet = new ActionSheet();

        private Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            sheet.cancelTitle = title;
            return this;
        }

        /**
         * Resolves the string resource through the builder's context.
         */
        public Builder setCancelButtonTitle(@StringRes int titleId) {
            return setCancelButtonTitle(context.getString(titleId));
        }

        public Builder setOtherButtonTitles(String... titles) {
            sheet.buttonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            // Adds the fragment under the tag "ActionSheet"; onCreateDialog makes the dialog
            // later.
            sheet.show(fragmentManager, "ActionSheet");
            return sheet;
        }
    }

    /**
     * In onOtherButtonClick, index is the position within the titles passed to
     * setOtherButtonTitles.
     */
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
