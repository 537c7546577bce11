package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.skintouch.dsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a group's posts page by page, joining and quitting it; asking a group. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends DscTestSupport {

    @Test
    public void showsAGroupPageByPageJoinsAndQuits() throws Exception {
        for (int i = 1; i <= 8; i++) {
            api("api/post/savePostUgcIndex?groupId=3&inGroup=1&userId=2000&content=text&title=tone" + i);
        }
        logIn(1001, "Ann");
        StudyGroupDetailActivity group = launch(StudyGroupDetailActivity.class, intent(StudyGroupDetailActivity.class, "post_id", 3));
        waitFor(() -> group.adapter != null);
        assertEquals(2 + 6, group.adapter.getItemCount());
        group.requestNextPage();
        waitFor(() -> group.adapter.getItemCount() == 2 + 8);
        group.requestNextPage();
        waitFor(() -> group.noMoreData);

        click(row((RecyclerView) group.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_add));
        waitFor(() -> group.groupDetail.getInGroup() == 1);
        assertTrue(api("api/post/postIndexByGroupId/list?groupId=3&userId=1001").contains("\"inGroup\":1"));
        click(group.adapter.getJoinButton());
        tapInDialog(group.getString(R.string.common_confirm));
        waitFor(() -> group.groupDetail.getInGroup() == 0);
        assertTrue(api("api/post/postIndexByGroupId/list?groupId=3&userId=1001").contains("\"inGroup\":0"));
    }

    @Test
    public void releasingInAGroupThatDidNotLoadOpensNothing() throws Exception {
        logIn(1001, "Ann");
        StudyGroupDetailActivity group = launch(StudyGroupDetailActivity.class, intent(StudyGroupDetailActivity.class, "post_id", 99));
        String failed = group.getString(com.zenvonix.cblib.R.string.state_error_cblib);
        waitFor(() -> withText(group.findViewById(R.id.content), failed) != null);

        click(group.nextButton);
        assertNull(shadowOf(group).getNextStartedActivityForResult());
    }

    @Test
    public void asksAGroupThroughThePostEditor() throws Exception {
        logIn(1001, "Ann");
        DscConsultGroupActivity consult = launch(DscConsultGroupActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DscConsultGroupActivity.class));
        waitFor(() -> consult.recyclerView.getAdapter() != null);
        int groups = new org.json.JSONObject(api("api/post/scene/list")).getJSONObject("body").getJSONArray("groupList").length();
        assertEquals(groups, consult.recyclerView.getAdapter().getItemCount());

        click(row(consult.recyclerView, 1));
        Intent editor = shadowOf(consult).getNextStartedActivity();
        assertEquals(EditUgcPostActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("key_group_id", 0));
        assertEquals("Anti-aging", editor.getStringExtra("key_group_name"));
    }
}
