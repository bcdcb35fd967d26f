/*
 * Builds its whole view tree in the constructor: a rounded white vertical panel holding, top down,
 * an optional image, an indeterminate progress bar, the title and a row with cancel and confirm
 * buttons. The alert type only decides whether the progress bar or the button row is visible. The
 * later setters fill in texts, the image and listeners, and each returns the dialog for chaining.
 * Each button either calls its listener or, if it has none, fades the dialog out through
 * dismissWithAnimation. ProgressHelper exposes the progress bar only for colouring.
 */
package com.dallavan.jktandroid.widget.sweetdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred dialog: a title with confirm and, on request, cancel buttons (WARNING_TYPE), or
 * a title under a spinning progress bar and no buttons (PROGRESS_TYPE). A button without a click
 * listener closes the dialog.
 */
public class SweetAlertDialog extends Dialog {
    /**
     * The type is compared only with PROGRESS_TYPE. Any other value, WARNING_TYPE included, gives
     * the button row and no progress bar.
     */
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private LinearLayout root;
    private ImageView customImage;
    private TextView title;
    private TextView confirmButton;
    private TextView cancelButton;
    private ProgressHelper progressHelper;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must run before the setContentView at the end of the constructor, because window
        // features can't be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so only the rounded white panel shows and no rectangular window appears
        // behind its corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        // Keeps the panel at least 260 dp wide even when the title is short.
        root.setMinimumWidth(dp(260));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackgroundDrawable(background);

        // Hidden until setCustomImage gets a non-null drawable.
        customImage = new ImageView(context);
        customImage.setVisibility(View.GONE);
        root.addView(customImage);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        // Added with a 48 dp square size.
        root.addView(progressBar, dp(48), dp(48));
        progressHelper = new ProgressHelper(progressBar);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#575757"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(10), 0, 0);
        root.addView(title);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, dp(16), 0, 0);
        buttons.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        cancelButton = newButton(context, "#AEAEAE");
        // Built for every dialog but hidden until showCancelButton(true). It sits left of confirm
        // because it is added first.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default close, so a listener that wants the dialog
                // gone must dismiss it itself.
                if (cancelListener != null) {
                    cancelListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(cancelButton);
        confirmButton = newButton(context, "#FF9A14");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as cancel: without a listener, confirm fades the dialog out.
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows drawable above the title; null shows no image.
     */
    public SweetAlertDialog setCustomImage(Drawable drawable) {
        customImage.setImageDrawable(drawable);
        customImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /**
     * Fades the dialog out, then dismisses it.
     */
    public void dismissWithAnimation() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(150);
        // fillAfter keeps the panel at alpha 0 after the fade, so it doesn't flash back before the
        // dismiss runs.
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the dismiss happens after the animation callback returns rather than
                // inside it.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        // Clears the kept alpha 0, so the panel is visible again if the same
                        // dialog is shown later.
                        root.clearAnimation();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        root.startAnimation(fadeOut);
    }

    private TextView newButton(Context context, String color) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(90));
        button.setPadding(dp(16), dp(8), dp(16), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(dp(4));
        button.setBackgroundDrawable(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each button gets 8 dp on both sides, so two visible buttons are 16 dp apart.
        params.leftMargin = dp(8);
        params.rightMargin = dp(8);
        button.setLayoutParams(params);
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded: dp(20) at density 3 is 60.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Colours the progress bar of a PROGRESS_TYPE dialog.
     */
    public static class ProgressHelper {
        private ProgressBar progressBar;

        ProgressHelper(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setBarColor(int color) {
            // SRC_IN keeps the drawable's shape and replaces its colour with the given one. It
            // also applies when the dialog is not PROGRESS_TYPE and the bar is hidden.
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
