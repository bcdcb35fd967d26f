/*
 * Drives the organization picker and the tag picker under Robolectric; each test signs in, then
 * opens the screen directly with an empty intent. Both tests wait on Backend.await until the list
 * or chip group has filled from the backend. They then act on rows or chips by position and read
 * the result intent the screen sets as it finishes. The organization list mixes section headers
 * with their entries, and the tag screen must refuse to confirm when nothing is chosen.
 */
package com.dallavan.jktandroid.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.jktandroid.Backend;
import com.dallavan.jktandroid.R;
import com.dallavan.jktandroid.Ui;
import com.dallavan.jktandroid.bean.OrganizationBean;
import com.dallavan.jktandroid.bean.TTKTagsBean;
import com.dallavan.jktandroid.ui.label.LabelActivity;
import com.dallavan.jktandroid.ui.organization.OrganizationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The form's pickers: the organization screen and the tag screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void setUp() {
        // Every screen here loads data for the signed-in user, so this has to run before any
        // Ui.open.
        Ui.signIn();
    }

    @Test
    public void organizationsComeInSectionsAndTheChosenOneReturns() throws Exception {
        OrganizationActivity screen = Ui.open(OrganizationActivity.class, new Intent());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rlv);
        // Seven rows: three section headers, each followed by its entries, as the joined texts
        // below show.
        Backend.await(() -> list.getAdapter().getItemCount() == 7);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            texts.add(((TextView) Ui.row(list, i).itemView).getText().toString());
        }
        assertEquals("[个人, 个人, 医院, 示例医院, 组织, 示例健康协会, 社区健康讲堂]", texts.toString());

        // Row 3 is the first entry under the second header.
        Ui.tap(list, 3, 0);
        assertTrue(screen.isFinishing());
        // The pick comes back as a Serializable extra under "organization"; for this entry both
        // its id and its belongTo are 2.
        OrganizationBean chosen = (OrganizationBean) shadowOf(screen).getResultIntent().getSerializableExtra("organization");
        assertEquals("示例医院 2 2", chosen.getName() + " " + chosen.getId() + " " + chosen.getBelongTo());
    }

    @Test
    public void chosenTagsReturnAndChoosingNoneIsRefused() throws Exception {
        LabelActivity screen = Ui.open(LabelActivity.class, new Intent());
        ViewGroup chips = (ViewGroup) screen.findViewById(R.id.label_tfl);
        Backend.await(() -> chips.getChildCount() == 5);
        assertEquals("慢病管理", ((TextView) chips.getChildAt(4)).getText().toString());

        // Confirming before any chip is chosen must show the prompt and leave the screen open.
        Ui.click(screen.findViewById(R.id.toolbarTextMenuBtn));
        assertEquals("请选择标签", Ui.message(screen));
        assertFalse(screen.isFinishing());

        // Chips are clicked 4 then 0, yet the result lists id 1 before id 5, so the returned list
        // follows chip position, not click order.
        chips.getChildAt(4).performClick();
        chips.getChildAt(0).performClick();
        Ui.click(screen.findViewById(R.id.toolbarTextMenuBtn));
        assertTrue(screen.isFinishing());
        List<TTKTagsBean> tags = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("checkTags");
        assertEquals("心理健康 1, 慢病管理 5", tags.get(0).getName() + " " + tags.get(0).getId() + ", "
                + tags.get(1).getName() + " " + tags.get(1).getId());
    }
}
