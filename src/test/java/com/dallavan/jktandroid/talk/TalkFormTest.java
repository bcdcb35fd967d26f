/*
 * Walks the talk form from end to end, with one helper for each part of it: a default cover, a
 * date and time, an organization and tags. Each helper that opens another screen waits for that
 * screen's data, acts on it, then returns its result to the form through Ui.returnTo. Form rows
 * are addressed through row(i), which skips the adapter's leading row, so index 0 is the title at
 * adapter position 1. The tests create a talk from the main screen, edit listed talk 104, and
 * check the order of the form's validation messages. Saved talks are checked by fetching the
 * backend's preview page.
 */
package com.dallavan.jktandroid.talk;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.MultipleMainItem;
import com.dallavan.jktandroid.data.api.ApiEndpoints;
import com.dallavan.jktandroid.ui.adpter.MainListAdpter;
import com.dallavan.jktandroid.ui.defaultImage.DefaultImageActivity;
import com.dallavan.jktandroid.ui.label.LabelActivity;
import com.dallavan.jktandroid.ui.main.MainActivity;
import com.dallavan.jktandroid.ui.organization.OrganizationActivity;
import com.dallavan.jktandroid.ui.preview.PreviewActivity;
import com.dallavan.jktandroid.ui.sendbroadcast.SendBroadCastActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The talk form: a new talk from the main screen, a listed talk edited, and the order of the form's checks. */
@RunWith(RobolectricTestRunner.class)
// A 640 px wide screen: the blurred header is as wide as the pictures, which Robolectric's
// legacy graphics can then blur (it keeps no pixels for a scaled bitmap).
@Config(qualifiers = "w640dp-h960dp-mdpi")
public class TalkFormTest {
    /**
     * Set by openForm, and every helper below reads it, so openForm must run first.
     */
    private SendBroadCastActivity form;
    private RecyclerView rows;

    @Before
    public void setUp() {
        Ui.signIn();
    }

    private void openForm(SendBroadCastActivity screen) {
        form = screen;
        rows = (RecyclerView) form.findViewById(R.id.sendbroadcast_rlv);
    }

    /** Row i of the form (0 title, 1 description, 2 time, 3 price, 4 organization, 5 tags). */
    private TextView row(int i) {
        // The +1 skips the adapter's leading row, so the title sits at position 1.
        return (TextView) Ui.row(rows, i + 1).itemView;
    }

    /**
     * Returns the message shown after tapping next, which is how the validation test reads each
     * check.
     */
    private String next() {
        Ui.click(form.findViewById(R.id.activity_sendbroadcast_next_btn));
        return Ui.message(form);
    }

    private void chooseDefaultCover() throws Exception {
        Ui.click(form.findViewById(R.id.activity_sendbroadcast_cover_bg_iv));
        // Tapping the cover offers a choice dialog; this option leads to the default pictures.
        Ui.clickInDialog("选择默认图片");
        DefaultImageActivity covers = Ui.next(form, DefaultImageActivity.class);
        RecyclerView grid = (RecyclerView) covers.findViewById(R.id.rlv);
        // Five default covers; the third one (position 2) is picked, and the new-talk test later
        // finds it in the page as default2.png.
        Backend.await(() -> grid.getAdapter().getItemCount() == 5);
        Ui.tap(grid, 2, 0);
        Ui.returnTo(form, covers);
        ImageView header = (ImageView) form.findViewById(R.id.activity_sendbroadcast_heaser_bg_iv);
        // The header gets its drawable only once the blurred picture is ready, so the test waits
        // for it.
        Ui.awaitPicture(() -> header.getDrawable() != null);
    }

    private void pickTime() {
        // Adapter position 3 is form row 2, the time row.
        Ui.tap(rows, 3, 0);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the time dialog appear before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the organization in that row of the organization screen. */
    private void pickOrganization(int position) throws Exception {
        // Adapter position 5 is form row 4, the organization row.
        Ui.tap(rows, 5, 0);
        OrganizationActivity orgs = Ui.next(form, OrganizationActivity.class);
        RecyclerView list = (RecyclerView) orgs.findViewById(R.id.rlv);
        // Seven rows, as in the picker test: position 5 is the second entry under the third
        // header, and position 1 the first entry under the first.
        Backend.await(() -> list.getAdapter().getItemCount() == 7);
        Ui.tap(list, position, 0);
        Ui.returnTo(form, orgs);
    }

    /** Chooses these tag chips on the tag screen. */
    private void pickTags(int... chips) throws Exception {
        // Adapter position 6 is form row 5, the tags row.
        Ui.tap(rows, 6, 0);
        LabelActivity labels = Ui.next(form, LabelActivity.class);
        ViewGroup flow = (ViewGroup) labels.findViewById(R.id.label_tfl);
        Backend.await(() -> flow.getChildCount() == 5);
        for (int chip : chips) {
            flow.getChildAt(chip).performClick();
        }
        // Confirming finishes the tag screen with its result.
        Ui.click(labels.findViewById(R.id.toolbarTextMenuBtn));
        Ui.returnTo(form, labels);
    }

    @Test
    public void newTalkFromTheMainScreenIsCreatedAndPreviewed() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        Ui.click(main.findViewById(R.id.main_direct_broadcast_btn));
        openForm(Ui.next(main, SendBroadCastActivity.class));
        chooseDefaultCover();
        // Title and description are typed straight into the row views.
        row(0).setText("春季过敏防治");
        row(1).setText("常见过敏原与应对");
        pickTime();
        row(3).setText("19.9");
        // The organization picked at position 5 is shown in row 4 once the form gets it back.
        pickOrganization(5);
        // Chips 1 and 3 give the two tags that row 5 shows joined by a space.
        pickTags(1, 3);
        assertEquals("示例健康协会", row(4).getText().toString());
        assertEquals("育儿 康复", row(5).getText().toString());

        next();
        // Creating the talk is asynchronous, so the test waits for the preview to start before
        // reading the toast.
        Backend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The new talk's id is known only from the preview intent; it is used to fetch the talk's
        // page.
        int eventID = preview.getIntExtra("eventID", 0);
        // The new talk joins the not-uploaded section, which now counts two.
        assertTrue(Ui.mainSections().contains("未上传（2）"));
        String page = Ui.page(ApiEndpoints.previewUrl + eventID);
        // The page is the failure message, so a mismatch shows what was served.
        assertTrue(page, page.contains("春季过敏防治") && page.contains("示例健康协会") && page.contains("default2.png"));
    }

    @Test
    public void listedTalkIsEditedAndPreviewed() throws Exception {
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        RecyclerView talks = (RecyclerView) main.findViewById(R.id.main_rlv);
        Backend.await(() -> talks.getAdapter().getItemCount() > 3);
        List<MultipleMainItem> items = ((MainListAdpter) talks.getAdapter()).getData();
        int position = 0;
        // Searches the adapter data for talk 104.
        while (items.get(position).getEventID() != 104) {
            position++;
        }
        // Data index plus 1 is the view position, because the list has a leading row ahead of data
        // index 0.
        Ui.tap(talks, position + 1, R.id.item_rlv_main_more_tv);
        Ui.clickInDialog("编辑");
        openForm(Ui.next(main, SendBroadCastActivity.class));
        // The form comes filled in from the talk: its title, its organization and the live switch
        // turned on.
        assertEquals("康复训练入门", row(0).getText().toString());
        assertEquals("个人", row(4).getText().toString());
        assertTrue(((SwitchButton) form.findViewById(R.id.activity_sendbroadcast_live_switch_btn)).isChecked());

        row(0).setText("康复训练进阶");
        next();
        Backend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(104, preview.getIntExtra("eventID", 0));
        String page = Ui.page(ApiEndpoints.previewUrl + 104);
        // The page shows the new title, while other content that carries the old title is
        // unchanged.
        assertTrue(page, page.contains("康复训练进阶") && page.contains("康复训练入门：讲解要点"));
    }

    @Test
    public void nextChecksTheFieldsInOrderEachWithItsMessage() throws Exception {
        openForm(Ui.open(SendBroadCastActivity.class, new Intent()));
        // Each tap on next stops at the first missing field, so the messages come in a fixed
        // order: cover, title, description, time, price, organization, tags.
        assertEquals("请上传封面", next());
        chooseDefaultCover();
        assertEquals("请填写直播标题", next());
        // 21 characters are rejected as they are typed, before next is tapped.
        row(0).setText("一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("标题长度不能大于20个字", Ui.message(form));
        // Exactly 20 characters are accepted.
        row(0).setText("一二三四五六七八九十一二三四五六七八九十");
        assertEquals("请填写内容介绍", next());
        row(1).setText("内容");
        assertEquals("请选择直播时间", next());
        pickTime();
        assertEquals("请填写费用", next());
        // A price of 0 passes the price check.
        row(3).setText("0");
        assertEquals("请选择合作组织", next());
        pickOrganization(1);
        assertEquals("请添加标签", next());
        // With tags still missing, no screen is started.
        assertEquals(null, shadowOf(form).peekNextStartedActivity());
    }
}
