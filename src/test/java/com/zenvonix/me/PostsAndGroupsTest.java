package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.me.ui.activity.MePostActivity;
import com.zenvonix.me.ui.activity.MyGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My posts and my groups, each with its count; a group opens its page. */
public class PostsAndGroupsTest extends MeTestBase {

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void postsAndGroupsShowWithTheirCounts() throws Exception {
        login(7, "Lin");
        seed("post", "7", "{\"title\":\"My routine\",\"content\":\"Morning steps\",\"userId\":7,\"userName\":\"Lin\"}");
        String dry = seed("group", "7", "{\"title\":\"Dry skin\",\"remark\":\"Tips for dry skin\"}").get("id").getAsString();
        seed("group", "7", "{\"title\":\"Sun care\",\"remark\":\"Sunscreen talk\"}");

        MePostActivity posts = Robolectric.buildActivity(MePostActivity.class).setup().get();
        final RecyclerView postList = posts.findViewById(R.id.rv_group);
        waitFor(() -> count(postList) == 1);
        assertTrue(((TextView) posts.findViewById(R.id.tv_join_group)).getText().toString().contains("1"));

        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        final RecyclerView groupList = groups.findViewById(R.id.rv_group);
        waitFor(() -> count(groupList) == 2);
        assertTrue(((TextView) groups.findViewById(R.id.tv_join_group)).getText().toString().contains("2"));
        groupList.measure(0, 0);
        groupList.layout(0, 0, 1080, 1920);
        groupList.getChildAt(0).performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertEquals(StudyGroupDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.parseInt(dry), next.getIntExtra("post_id", 0));
    }

    @Test
    public void noGroupShowsTheEmptyPage() throws Exception {
        login(8, "Mei");
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        waitFor(() -> groups.findViewById(R.id.ll_no_content).getVisibility() == android.view.View.VISIBLE);
    }
}
