package com.dallavan.jktandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.bean.UserBean;
import com.dallavan.jktandroid.data.DataManager;
import com.dallavan.jktandroid.ui.adpter.MainListAdpter;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.widget.sweetdialog.SweetAlertDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user sees and does on a screen, shared by every area's tests: messages, taps, typing, screens opened. */
public final class Ui {
    private Ui() {
    }

    public static DataManager data() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    /** Saves the server's record of this teacher as the logged-in user. */
    public static UserBean login(String mobile) {
        UserBean user = new Gson().fromJson(Backend.SERVER.userJson(mobile), UserBean.class);
        data().saveUser(user);
        return user;
    }

    /** Fresh seed data, the seed teacher signed in, and a device with its storage mounted. */
    public static void signIn() {
        Backend.SERVER.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("13800000000");
        newPicasso();
    }

    /**
     * A new Picasso for this test, as a new process would have. Robolectric empties every looper between
     * tests, which can drop the last test's load results and leave its loads stuck in the shared one.
     */
    public static void newPicasso() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Text of the newest message bar (BaseActivity.showErrorMessage / showInfoMessage), or null. */
    public static String message(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            TextView text = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** Whether a loading dialog (SweetAlertDialog) shows. */
    public static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap on a button; the main looper runs after it, as after a real tap (ButterKnife re-enables clicks by a post). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void tapBackArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    /** A finger tap on view, which sits in a RecyclerView, as the list's touch listeners see it; the main looper runs after it. */
    public static void touch(View view) {
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        touch((RecyclerView) list, view);
    }

    /** A finger tap on view, a child of a row of list. */
    public static void touch(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The shown TextView under root with this text, or null. */
    public static TextView find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the button with this text in the latest dialog. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        click(button);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The intent from started last, which must start a screen of this type. */
    public static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from started last, which must be of this type, opened from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, nextIntent(from, type));
    }

    /** As Backend.await, with the clock running too: pictures arrive on the screen after a short delay. */
    public static void awaitPicture(Callable<Boolean> shown) throws Exception {
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shown.call();
        });
    }

    /** The intent parent started last for a result. */
    public static Intent started(Activity parent) {
        return shadowOf(parent).getNextStartedActivityForResult().intent;
    }

    /** What the screen that parent started for a result answers: OK with data. */
    public static void answer(Activity parent, Intent started, Intent data) {
        shadowOf(parent).receiveResult(started, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** Hands the child's result back to the parent that started it for a result. */
    public static void returnTo(Activity parent, Activity child) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        answer(parent, started(parent), shadowOf(child).getResultIntent());
    }

    /** A picture file, as a gallery or camera leaves it. */
    public static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The section titles of the main screen's list of talks, as it shows them on opening. */
    public static String mainSections() throws Exception {
        RecyclerView talks = (RecyclerView) open(MainActivity.class, new Intent()).findViewById(R.id.main_rlv);
        Backend.await(() -> talks.getAdapter().getItemCount() > 2);
        StringBuilder sections = new StringBuilder();
        for (MultipleMainItem item : ((MainListAdpter) talks.getAdapter()).getData()) {
            sections.append(item.getSection() == null ? "" : item.getSection());
        }
        return sections.toString();
    }

    /** The body of a page the backend serves. */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lays the list out again (the data may have changed). */
    public static RecyclerView.ViewHolder row(RecyclerView list, int adapterPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        assertNotNull("no row " + adapterPosition, holder);
        return holder;
    }

    /** A finger tap on the row's child view (childId), or on the row itself (childId 0), after laying the list out again. */
    public static void tap(RecyclerView list, int adapterPosition, int childId) {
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

    /** Taps play, leaves the screen before the clip has loaded, then lets it load: it must not be left playing. */
    public static void leaveWhileAClipLoads(ActivityController<?> screen, Runnable tapPlay) throws Exception {
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The clip loads on the I/O scheduler, here only when told.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            tapPlay.run();
            screen.pause().stop().destroy();
            io.triggerActions();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        Backend.await(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.END);
    }
}
