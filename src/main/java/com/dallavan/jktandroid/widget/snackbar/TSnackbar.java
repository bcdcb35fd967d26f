package com.dallavan.jktandroid.widget.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallavan.jktandroid.R;

/**
 * A short message bar that slides in at the top of a FrameLayout (the activity's content view),
 * stays for its duration and slides out again. Its text view has the id R.id.snackbar_text.
 */
public class TSnackbar {
    public static final int LENGTH_SHORT = -1;

    private static final int ANIMATION_MS = 250;

    private ViewGroup parent;
    private FrameLayout view;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(Color.parseColor("#323232"));
        int padding = dp(12);
        int top = padding;
        // Under a translucent status bar the content starts at the top of the screen, so the bar
        // leaves the status bar's height free.
        if (parent.getContext() instanceof Activity
                && (((Activity) parent.getContext()).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            int id = parent.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                top += parent.getResources().getDimensionPixelSize(id);
            }
        }
        view.setPadding(dp(16), top, dp(16), padding);
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * view is the FrameLayout to show in, such as findViewById(android.R.id.content). duration is
     * LENGTH_SHORT (1.5 s); any other value shows the bar for 2.75 s.
     */
    public static TSnackbar make(View view, String text, int duration) {
        TSnackbar snackbar = new TSnackbar((ViewGroup) view);
        ((TextView) snackbar.view.findViewById(R.id.snackbar_text)).setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    public View getView() {
        return view;
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        view.startAnimation(slide(-1f, 0f));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, duration == LENGTH_SHORT ? 1500 : 2750);
    }

    private void dismiss() {
        Animation out = slide(0f, -1f);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(view);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(out);
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    private int dp(int value) {
        return Math.round(value * parent.getResources().getDisplayMetrics().density);
    }
}
