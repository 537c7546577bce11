/*
 * Checks the user's posts and groups screens against data created through the community screens
 * rather than seeded. User 7 writes a post in group 2 and joins group 3, then the lists and their
 * count headers are read. Each list is polled until its adapter reports the expected count, and
 * lists are measured and laid out by hand before a child is clicked. The last test binds one
 * holder twice to check that the title is reset.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.activity.EditUgcPostActivity;
import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.me.ui.activity.MePostActivity;
import com.zenvonix.me.ui.activity.MyGroupActivity;
import com.zenvonix.me.ui.adapter.UgcPostAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** My posts and my groups, as the user made them in the community, each with its count; a group opens its page. */
public class PostsAndGroupsTest extends MeTestBase {

    /**
     * -1 means there is no adapter yet, so any wait for a count of 0 or more keeps polling until
     * data arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void postsAndGroupsShowWithTheirCounts() throws Exception {
        login(7, "Lin");
        // In the community, Lin writes a post in group 2, which joins her to it, and joins group 3.
        Intent write = new Intent(app(), EditUgcPostActivity.class).putExtra("key_group_id", 2).putExtra("key_is_in_group", 0);
        EditUgcPostActivity editor = Robolectric.buildActivity(EditUgcPostActivity.class, write).setup().get();
        ((TextView) editor.findViewById(R.id.et_title)).setText("My routine");
        ((TitleBar) editor.findViewById(R.id.title_bar)).getMenuView().performClick();
        // Waiting for the editor to finish puts the post on the server before the join below.
        waitFor(editor::isFinishing);
        Intent open = new Intent(app(), StudyGroupDetailActivity.class).putExtra("post_id", 3);
        // The post_id extra carries the group id here, 3.
        final RecyclerView groupPage = Robolectric.buildActivity(StudyGroupDetailActivity.class, open).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> count(groupPage) > 0);
        groupPage.measure(0, 0);
        groupPage.layout(0, 0, 1080, 1920);
        // tv_add in the first card is the join button. The layout pass is needed first so that the
        // card exists as a child.
        groupPage.getChildAt(0).findViewById(R.id.tv_add).performClick();
        // Polls the server until group 3 reports inGroup 1 for user 7.
        waitFor(() -> post("api/post/postIndexByGroupId/list", "groupId", "3", "userId", "7").getAsJsonObject("body").get("inGroup").getAsInt() == 1);

        MePostActivity posts = Robolectric.buildActivity(MePostActivity.class).setup().get();
        final RecyclerView postList = posts.findViewById(R.id.rv_group);
        waitFor(() -> count(postList) == 1);
        // One post, and the header text contains its count.
        assertTrue(((TextView) posts.findViewById(R.id.tv_join_group)).getText().toString().contains("1"));

        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        final RecyclerView groupList = groups.findViewById(R.id.rv_group);
        // Two groups: 2 from the post and 3 from the join.
        waitFor(() -> count(groupList) == 2);
        assertTrue(((TextView) groups.findViewById(R.id.tv_join_group)).getText().toString().contains("2"));
        groupList.measure(0, 0);
        groupList.layout(0, 0, 1080, 1920);
        groupList.getChildAt(0).performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertEquals(StudyGroupDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first card opens group 2, so the list puts group 2 before group 3.
        assertEquals(2, next.getIntExtra("post_id", 0));
    }

    @Test
    public void noGroupShowsTheEmptyPage() throws Exception {
        login(8, "Mei");
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // User 8 has neither posts nor groups, so the empty page shows once loading ends.
        waitFor(() -> groups.findViewById(R.id.ll_no_content).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aRecycledPostCardShowsNoOldTitle() {
        UgcPostBean titled = new UgcPostBean();
        titled.setTitle("My routine");
        UgcPostBean untitled = new UgcPostBean();
        untitled.setTitle("");
        RecyclerView.Adapter adapter = new UgcPostAdapter(app(), Arrays.asList(titled, untitled), null);
        RecyclerView.ViewHolder card = adapter.createViewHolder(new FrameLayout(app()), 0);
        adapter.bindViewHolder(card, 0);
        // Binding the untitled post into the same holder must clear the title that the first bind
        // set.
        adapter.bindViewHolder(card, 1);
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
