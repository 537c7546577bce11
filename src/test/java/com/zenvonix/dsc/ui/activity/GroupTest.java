/*
 * Exercises a community group's detail screen and the screen for asking a group, against the test
 * server whose data the tests seed through api calls. Posts and members are created first. Then a
 * user is logged in with logIn and the screen is launched with the group id under the post_id
 * extra. Joining, quitting and reloading after the post editor returns are checked both in the
 * screen's fields and in the server's answer. members reads the header row so a test can wait for
 * a given member count.
 */
package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvonix.skintouch.dsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Job 3: a group's posts page by page, joining and quitting it; asking a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends DscTestSupport {

    @Test
    public void showsAGroupPageByPageJoinsAndQuits() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Another user writes eight posts into group 3, enough for more than one page.
            api("api/post/savePostUgcIndex?groupId=3&inGroup=1&userId=2000&content=text&title=tone" + i);
        }
        logIn(1001, "Ann");
        StudyGroupDetailActivity group = launch(StudyGroupDetailActivity.class, intent(StudyGroupDetailActivity.class, "post_id", 3));
        waitFor(() -> group.adapter != null);
        // The first page holds two rows that are not posts plus six of the eight posts.
        assertEquals(2 + 6, group.adapter.getItemCount());
        group.requestNextPage();
        // The second page adds the other two posts, and a third request finds none and sets
        // noMoreData.
        waitFor(() -> group.adapter.getItemCount() == 2 + 8);
        group.requestNextPage();
        waitFor(() -> group.noMoreData);

        // The header row at position 0 is bound by hand and its add button tapped to join.
        click(row((RecyclerView) group.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_add));
        waitFor(() -> group.groupDetail.getInGroup() == 1);
        assertTrue(api("api/post/postIndexByGroupId/list?groupId=3&userId=1001").contains("\"inGroup\":1"));
        // Quitting goes through the adapter's join button and a confirm dialog.
        click(group.adapter.getJoinButton());
        tapInDialog(group.getString(R.string.common_confirm));
        waitFor(() -> group.groupDetail.getInGroup() == 0);
        assertTrue(api("api/post/postIndexByGroupId/list?groupId=3&userId=1001").contains("\"inGroup\":0"));
    }

    @Test
    public void releasingInAGroupThatDidNotLoadOpensNothing() throws Exception {
        logIn(1001, "Ann");
        // Loading group 99 ends in the error state, and the test waits for that state's text.
        StudyGroupDetailActivity group = launch(StudyGroupDetailActivity.class, intent(StudyGroupDetailActivity.class, "post_id", 99));
        String failed = group.getString(com.zenvonix.cblib.R.string.state_error_cblib);
        waitFor(() -> withText(group.findViewById(R.id.content), failed) != null);

        click(group.nextButton);
        // No screen is started for a result when the group never loaded.
        assertNull(shadowOf(group).getNextStartedActivityForResult());
    }

    @Test
    public void aBigGroupShowsEightMembersAfterAPostIsWritten() throws Exception {
        // Nine other users and then Ann join group 1, and the header is expected to read 10+
        // members.
        for (int user = 2001; user <= 2009; user++) api("api/post/joinGroup?id=1&userId=" + user);
        api("api/post/joinGroup?id=1&userId=1001");
        logIn(1001, "Ann");
        StudyGroupDetailActivity group = launch(StudyGroupDetailActivity.class, intent(StudyGroupDetailActivity.class, "post_id", 1));
        RecyclerView list = (RecyclerView) group.findViewById(R.id.recycler_view);
        waitFor(() -> members(list, "10+ members") != null);
        // The avatar row shows eight members even though more have joined.
        assertEquals(8, members(list, "10+ members").getChildCount());

        click(group.nextButton);
        // The post editor is started for a result, and its intent is kept so the result can be
        // handed back.
        ShadowActivity.IntentForResult editor = shadowOf(group).getNextStartedActivityForResult();
        // A further member joins while the editor is open, so the reload on RESULT_OK must show
        // 11+ members.
        api("api/post/joinGroup?id=1&userId=2010");
        shadowOf(group).receiveResult(editor.intent, Activity.RESULT_OK, null);
        waitFor(() -> members(list, "11+ members") != null);
        // The avatar row stays at eight.
        assertEquals(8, members(list, "11+ members").getChildCount());
    }

    /** The header's avatar row once the header, laid out, shows this member count. */
    private static ViewGroup members(RecyclerView list, String count) {
        // Idling the main looper for 50 ms lets pending binding and layout run before the header
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        // Returns null until the header shows the expected count, so a caller can use it as a
        // waitFor condition.
        if (header == null || !count.equals(text(header.itemView.findViewById(R.id.tv_num)))) return null;
        return (ViewGroup) header.itemView.findViewById(R.id.ll_icon_container);
    }

    @Test
    public void asksAGroupThroughThePostEditor() throws Exception {
        logIn(1001, "Ann");
        DscConsultGroupActivity consult = launch(DscConsultGroupActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DscConsultGroupActivity.class));
        waitFor(() -> consult.recyclerView.getAdapter() != null);
        // The list must have one row for each group in the server's groupList.
        int groups = new org.json.JSONObject(api("api/post/scene/list")).getJSONObject("body").getJSONArray("groupList").length();
        assertEquals(groups, consult.recyclerView.getAdapter().getItemCount());

        click(row(consult.recyclerView, 1));
        Intent editor = shadowOf(consult).getNextStartedActivity();
        assertEquals(EditUgcPostActivity.class.getName(), editor.getComponent().getClassName());
        // Row 1 is the group with id 2, named Anti-aging, on the test server, and both the id and
        // the name go to the editor as extras.
        assertEquals(2, editor.getIntExtra("key_group_id", 0));
        assertEquals("Anti-aging", editor.getStringExtra("key_group_name"));
    }
}
