/*
 * Walks the plan setup flow screen by screen and checks both the UI and what the test server
 * stored. The main test goes from the plan start list through the add-part, skin colour, hair
 * density and finish screens. It then reads the saved plan back from api/hairRemove/plan/list,
 * opens the plan screen and changes the reminder on the date screen. Each screen is obtained with
 * next after the tap on the one before it, so the steps only work in this order. The other tests
 * seed plans with planOnServer and check the plan list's order, deletion, empty state and row
 * taps.
 */
package com.zenvonix.hr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.HrTestSupport;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** Job 2: set up a plan for a part through the setup screens, change its reminder, list and delete plans. */
@RunWith(RobolectricTestRunner.class)
public class PlanSetupTest extends HrTestSupport {

    @Test
    public void setsUpAPlanForAnAddedPartAndChangesItsReminder() throws Exception {
        // A push message opens the plan start as NotificationClickReceiver does.
        IplSetStartActivity start = launch(IplSetStartActivity.class,
                new Intent(app, IplSetStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ListView parts = start.findViewById(R.id.list);
        // The start list holds the spacer row and five parts.
        assertEquals(1 + 5, parts.getAdapter().getCount());
        // A ListView creates no child views until it is laid out, so without this getChildAt would
        // return null.
        layOut(parts);
        // Tapping the first row leads to the add-part screen that next expects.
        click(parts.getChildAt(0));

        IplAddNursingPartActivity add = next(IplAddNursingPartActivity.class);
        ListView more = add.findViewById(R.id.list);
        // The spacer, then the parts the start list does not show: philtrum, belly, chest, back, cheeks.
        assertEquals(1 + 5, more.getAdapter().getCount());
        // Position 2 is the belly, with the spacer at 0 and the philtrum at 1. The row is built
        // straight from the adapter, so no layout pass is needed, and the click passes 2 as both
        // position and id.
        View belly = more.getAdapter().getView(2, null, more);
        assertEquals(add.getString(R.string.ipl_part_belly), text(belly.findViewById(R.id.tv_title)));
        more.performItemClick(belly, 2, 2);

        IplSetSkinColorActivity skin = next(IplSetSkinColorActivity.class);
        ((SeekBar) skin.findViewById(R.id.seekBar)).setProgress(2);
        // Slider progress 2 is stored below as skinColor N3: the label is N followed by the
        // progress plus one, as the N4 test also shows.
        click(skin.findViewById(R.id.btn_next_step));

        IplSetHairDensityActivity density = next(IplSetHairDensityActivity.class);
        assertEquals(String.format(density.getString(R.string.ipl_hair_density_title), density.getString(R.string.ipl_part_belly)),
                text(density.findViewById(R.id.tv_title_text)));
        // The next-step button stays disabled until a density option is picked.
        assertTrue(!density.findViewById(R.id.btn_next_step).isEnabled());
        // Picking Medium hair is what the server later stores as hairStateId 1.
        click(withText(density.optionContainer, "Medium hair"));
        click(density.findViewById(R.id.btn_next_step));

        IplSetFinishActivity finish = next(IplSetFinishActivity.class);
        // Advances the main looper 300 ms so the finish screen's delayed posts run before the time
        // picker is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        finish.timePicker.setHour(23);
        finish.timePicker.setMinute(59);
        // Tapping the switch turns the reminder on, which the server stores as isRemind 1 with
        // remindTime 23:59.
        click(finish.findViewById(R.id.btn_switch));
        click(finish.findViewById(R.id.btn_next));
        // The save reaches the server asynchronously, so the test waits until it leads to a
        // started activity before reading the stored plan.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // The plan is read back from the test server rather than from the app, so these checks
        // cover what was actually sent.
        JSONArray plans = answer("api/hairRemove/plan/list").getJSONArray("body");
        assertEquals(1, plans.length());
        JSONObject saved = plans.getJSONObject(0);
        String today = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        // The belly is part 7, the same number that ends the key_ipl_remin_time7 preference used
        // later.
        assertEquals(7, saved.getInt("partId"));
        assertEquals("N3", saved.getString("skinColor"));
        assertEquals(1, saved.getInt("hairStateId"));
        assertEquals(4, saved.getInt("maxGear"));
        assertEquals(today, saved.getString("beginDate"));
        assertEquals(1, saved.getInt("isRemind"));
        assertEquals("23:59", saved.getString("remindTime"));
        // A plan begun today has today as its next care date.
        assertEquals(today, saved.getString("nextHairRemoveDate"));

        // The plan start, told of the new plan, lists the belly first and fills up to five parts.
        assertEquals(1 + 5, parts.getAdapter().getCount());
        // The start screen's adapter, still alive under the flow, now holds the new plan; item 0
        // is the spacer, so the belly is item 1.
        assertEquals(start.getString(R.string.ipl_part_belly), ((IplNursingData) parts.getAdapter().getItem(1)).getPartName());

        // The plan with its three phases; it begins today, before the reminder, so care can start.
        IplMyPartPlanActivity plan = next(IplMyPartPlanActivity.class);
        // The plan screen next returns here is the one the save started, titled with the belly.
        assertEquals(String.format(plan.getString(R.string.hr_my_nursing_plan_part), plan.getString(R.string.ipl_part_belly)),
                text(plan.titleBar.getTvTitle()));
        LinearLayout phases = plan.findViewById(R.id.ll_container);
        // One row comes before the three phases, so index 3 is the last phase, the consolidation
        // phase.
        assertEquals(1 + 3, phases.getChildCount());
        assertTrue(withText(phases.getChildAt(3), plan.getString(R.string.hr_plan_level_consolidate)) != null);
        assertEquals(plan.getString(R.string.hr_nursing_start_now), text(plan.findViewById(R.id.btn_next)));

        // The plan menu changes the reminder.
        click(plan.titleBar.getMenuView());
        // The menu is a popup whose content view holds the edit-time entry.
        click(plan.popupWindow.getContentView().findViewById(R.id.tv_edit_time));
        IplMyPlanDateActivity date = next(IplMyPlanDateActivity.class);
        // The plan's care day of the week, today, is the one marked.
        ViewGroup[] week = {date.sundayLayout, date.mondayLayout, date.tuesdayLayout, date.wednesdayLayout,
                date.thursdayLayout, date.fridayLayout, date.saturdayLayout};
        // Calendar numbers the days from Sunday as 1 to Saturday as 7, so subtracting 1 gives the
        // index into the Sunday-first array and layouts. On a Wednesday, 4 - 1 = 3 selects
        // wednesdayLayout.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 7; i++) {
            assertEquals(i == weekday, week[i].isSelected());
            // Each day's label comes from calendar_weekdays in the same Sunday-first order.
            assertEquals(date.getResources().getStringArray(R.array.calendar_weekdays)[i], text(week[i].getChildAt(0)));
        }
        // The time selector opens already set to the reminder saved during setup, hour 23.
        assertTrue(date.timeSelector.isOpened());
        assertEquals(23, date.timeSelector.getHour());
        date.timeSelector.setHour(7);
        date.timeSelector.setMinute(30);
        click(date.findViewById(R.id.btn_next));
        // The new time is saved locally under the part's preference key as zero-padded HH:mm; the
        // server copy is checked after the toast.
        waitFor(() -> "07:30".equals(AppPrefs.getPrefs().getString("key_ipl_remin_time7", "")));
        assertEquals(date.getString(R.string.ipl_md_ok), lastToast());
        assertEquals("07:30", answer("api/hairRemove/plan/list").getJSONArray("body").getJSONObject(0).getString("remindTime"));
    }

    @Test
    public void eachSkinColourIsSavedWithItsOwnLabel() throws Exception {
        // The skin screen writes into the editing plan held by HairRemoveManager, so one must be
        // set before the screen is launched.
        HairRemoveManager.getInstance().setEditingPlan(new IplHairRemovePlan());
        IplSetSkinColorActivity skin = launch(IplSetSkinColorActivity.class, new Intent(app, IplSetSkinColorActivity.class));
        ((SeekBar) skin.findViewById(R.id.seekBar)).setProgress(3);
        click(skin.findViewById(R.id.btn_next_step));
        // Progress 3 gives N4, one above the progress, just as progress 2 gave N3 in the setup
        // test.
        assertEquals("N4", HairRemoveManager.getInstance().getEditingPlan().getSkinColor());
    }

    @Test
    public void aUserWithoutPlansSeesTheNoPlanMessageAndCanTapIt() throws Exception {
        IplMyNursingPlanActivity list = launch(IplMyNursingPlanActivity.class, new Intent(app, IplMyNursingPlanActivity.class));
        ListView rows = list.findViewById(R.id.list);
        // The spacer, then the message.
        waitFor(() -> rows.getHeaderViewsCount() == 2);
        layOut(rows);
        View message = rows.getChildAt(1);
        assertTrue(withText(message, list.getString(R.string.ipl_null_plan)) != null);

        // The message is tapped at its list position 1 with its own id; idle lets any resulting
        // work run, and no activity may start.
        rows.performItemClick(message, 1, rows.getItemIdAtPosition(1));
        idle();
        assertEquals(null, nextStarted(list));
    }

    @Test
    public void listsThePlansAndDeletesOne() throws Exception {
        // Arms begun three days ago are next cared for in four days; the chest today, so it comes first.
        Date threeDaysAgo = DateUtils.subtractDays(new Date(), 3);
        // The arms plan, begun three days ago, is next cared for in four days; the chest plan
        // begins today.
        IplHairRemovePlan arm = planOnServer(2, DateUtils.formatDate(threeDaysAgo, "yyyy-MM-dd"));
        IplHairRemovePlan chest = planOnServer(8, DateUtils.formatDate(new Date(), "yyyy-MM-dd"));

        IplMyNursingPlanActivity list = launch(IplMyNursingPlanActivity.class, new Intent(app, IplMyNursingPlanActivity.class));
        // The list fills asynchronously and is ordered by next care date, so once both plans are
        // in, the chest comes first.
        waitFor(() -> list.nursingDataList.size() == 2);
        assertEquals(list.getString(R.string.ipl_part_chest), list.nursingDataList.get(0).getPartName());
        assertEquals(list.getString(R.string.ipl_part_arm), list.nursingDataList.get(1).getPartName());

        // A swipe on the first row and its delete button.
        list.onItemDelete(null, 0);
        // Deleting index 0 removes the chest; both the screen's list and the server keep only the
        // arm, which the server check confirms by id.
        waitFor(() -> list.nursingDataList.size() == 1);
        assertEquals(list.getString(R.string.deleted), lastToast());
        JSONArray left = answer("api/hairRemove/plan/list").getJSONArray("body");
        assertEquals(1, left.length());
        assertEquals(arm.getId(), left.getJSONObject(0).getInt("id"));
        // The id check above only proves something if the two plans got different ids.
        assertTrue(chest.getId() != arm.getId());

        // The row left opens the arms' plan.
        list.onListItemClick(null, 1);
        // Position 1 is used here as in the ListView tap of the next test, where the spacer holds
        // position 0, and it opens the arms' plan.
        IplMyPartPlanActivity plan = next(IplMyPartPlanActivity.class);
        assertEquals(String.format(plan.getString(R.string.hr_my_nursing_plan_part), plan.getString(R.string.ipl_part_arm)),
                text(plan.titleBar.getTvTitle()));
    }

    @Test
    public void tappingTheFirstPlanOpensThatPlan() throws Exception {
        planOnServer(2, DateUtils.formatDate(DateUtils.subtractDays(new Date(), 3), "yyyy-MM-dd"));
        planOnServer(8, DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        IplMyNursingPlanActivity list = launch(IplMyNursingPlanActivity.class, new Intent(app, IplMyNursingPlanActivity.class));
        waitFor(() -> list.nursingDataList.size() == 2);
        ListView rows = list.findViewById(R.id.list);
        layOut(rows);
        // The spacer, then the chest's row.
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
        // The row at position 1, after the spacer, is the chest, the plan with the earliest next
        // care date.
        IplMyPartPlanActivity plan = next(IplMyPartPlanActivity.class);
        assertEquals(String.format(plan.getString(R.string.hr_my_nursing_plan_part), plan.getString(R.string.ipl_part_chest)),
                text(plan.titleBar.getTvTitle()));
    }
}
