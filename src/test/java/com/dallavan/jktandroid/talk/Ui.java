package com.dallavan.jktandroid.talk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.jktandroid.App;
import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.ui.adpter.MainListAdpter;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the talk screens: open a screen, follow it to the next, tap rows, read messages. */
final class Ui {
    private Ui() {
    }

    /** Fresh seed data, the seed teacher signed in, and a device with its storage mounted. */
    static void signIn() {
        Backend.SERVER.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager()
                .saveUser(new Gson().fromJson(Backend.SERVER.userJson("13800000000"), UserBean.class));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen that from started last, which must be of this type, opened from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** As Backend.await, with the clock running too: pictures arrive on the screen after a short delay. */
    static void awaitPicture(Callable<Boolean> shown) throws Exception {
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shown.call();
        });
    }

    /** A tap on a button (the main looper runs after it, as after a real tap). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The intent parent started last for a result. */
    static Intent started(Activity parent) {
        return shadowOf(parent).getNextStartedActivityForResult().intent;
    }

    /** What the screen that parent started for a result answers: OK with data. */
    static void answer(Activity parent, Intent started, Intent data) {
        shadowOf(parent).receiveResult(started, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** Hands the child's result back to the parent that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        answer(parent, started(parent), shadowOf(child).getResultIntent());
    }

    /** A picture file, as a gallery or camera leaves it. */
    static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The section titles of the main screen's list of talks, as it shows them on opening. */
    static String mainSections() throws Exception {
        RecyclerView talks = (RecyclerView) open(MainActivity.class, new Intent()).findViewById(R.id.main_rlv);
        Backend.await(() -> talks.getAdapter().getItemCount() > 2);
        StringBuilder sections = new StringBuilder();
        for (MultipleMainItem item : ((MainListAdpter) talks.getAdapter()).getData()) {
            sections.append(item.getSection() == null ? "" : item.getSection());
        }
        return sections.toString();
    }

    /** The body of a page the backend serves. */
    static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The text of the latest message bar (error or info) on the screen, or null. */
    static String message(Activity activity) {
        List<View> bars = new ArrayList<>();
        find(activity.getWindow().getDecorView(), R.id.snackbar_text, bars);
        return bars.isEmpty() ? null : ((TextView) bars.get(bars.size() - 1)).getText().toString();
    }

    private static void find(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The view showing this text under root, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button with this text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out again (the data may have changed). */
    static RecyclerView.ViewHolder row(RecyclerView list, int adapterPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        assertNotNull("no row " + adapterPosition, holder);
        return holder;
    }

    /** A finger tap on the row's child view (childId), or on the row itself (childId 0). */
    static void tap(RecyclerView list, int adapterPosition, int childId) {
        View item = row(list, adapterPosition).itemView;
        View target = childId == 0 ? item : item.findViewById(childId);
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
