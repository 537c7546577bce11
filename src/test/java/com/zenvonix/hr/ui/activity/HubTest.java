/*
 * Follows the IPL hub from the home tab's card. The card is hosted in a bare FragmentActivity and
 * bound with tab data, and a tap on it opens the hub. The hub's lists are compared entry by entry
 * with answers fetched from the server beforehand, and from the hub the advice and notice screens
 * are opened in turn. A second test taps the card before any tab data arrives and checks that the
 * post count bound later is still shown as given.
 */
package com.zenvonix.hr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.HrTestSupport;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplTabMainBean;
import com.zenvonix.hr.view.IplHomeFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;

/** Job 1: the IPL hub from the home card, with the IPL group's articles and posts, the advice and the notice. */
@RunWith(RobolectricTestRunner.class)
public class HubTest extends HrTestSupport {

    @Test
    public void homeCardOpensTheHubWithArticlesAndPostsAdviceAndNotice() throws Exception {
        // A plan for part 2 beginning today makes the care texts read "today".
        planOnServer(2, DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        // Another member posts in the IPL group (11, the group the IPL screens post to).
        post("api/post/savePostUgcIndex", "groupId=11&userId=9&title=Three+weeks+of+IPL&content=Smoother+legs");
        // These two answers are what the hub's article list and user post list are compared with
        // below.
        JSONArray articles = new JSONArray(answer("api/post/rfOrIplPgc/list?type=2&pgcTotal=3").getJSONArray("body").toString());
        JSONArray posts = answer("api/post/rfOrIplUgc/list?type=2&page=1&page_size=10").getJSONArray("body");

        // The home tab's IPL card, as TabMainFragment shows and binds it.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IplHomeFragment card = IplHomeFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists right after.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        IplTabMainBean tab = new IplTabMainBean();
        tab.setIplTitle("A month of IPL");
        tab.setIplTotal(12);
        // Binding fills the title and the post count of 12; the next care day comes from the plan
        // saved above.
        card.bindTab(tab);
        assertEquals("A month of IPL", text(card.getView().findViewById(R.id.tv_official_post_desc)));
        assertEquals(String.format(home.getString(R.string.rf_com_area_desc0), 12), text(card.getView().findViewById(R.id.tv_com_area_desc)));
        assertEquals(String.format(home.getString(R.string.rf_next_care_day), home.getString(R.string.ipl_today)),
                text(card.getView().findViewById(R.id.tv_my_plan_desc)));
        click(card.getView().findViewById(R.id.rl_com_area));
        // Tapping the community area stores the bound total, 12, under key_ipl_com_post_count.
        assertEquals(12, AppPrefs.getPrefs().getInt("key_ipl_com_post_count", -1));

        IplMainActivity hub = next(IplMainActivity.class);
        waitFor(() -> hub.adapter != null);
        // The hub's articles match the server's in count, order and ids.
        assertEquals(articles.length(), hub.pgcPosts.size());
        for (int i = 0; i < articles.length(); i++) {
            assertEquals(articles.getJSONObject(i).getInt("id"), hub.pgcPosts.get(i).getId());
        }
        // Advancing the main looper by 300 ms lets delayed main-thread work, such as the user post
        // list, finish before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        layOut(list);
        // The hub list's row at position 2 holds the nested recycler_view_ugc of user posts, which
        // needs a layout of its own before its rows bind.
        RecyclerView userPosts = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view_ugc);
        layOut(userPosts);
        assertEquals(posts.length(), userPosts.getAdapter().getItemCount());
        for (int i = 0; i < posts.length(); i++) {
            // Each title is looked up among the bound rows, including the post that user 9 just
            // saved in group 11.
            assertTrue(withText(userPosts, posts.getJSONObject(i).getString("title")) != null);
        }
        LinearLayout care = (LinearLayout) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(String.format(hub.getString(R.string.rf_next_care_day), hub.getString(R.string.ipl_today)),
                text(care.findViewById(R.id.tv_next_care_day)));

        // The experts' row opens the advice, whose support account is copied.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ask));
        IplAdvisoryActivity advice = next(IplAdvisoryActivity.class);
        // Copying puts the support account on the clipboard and shows the rf_btn_copy_succeed
        // toast.
        click(advice.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ExampleSupportAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(advice.getString(R.string.rf_btn_copy_succeed), lastToast());

        // The care row opens the notice; once read, it leads to the plan start.
        click(care.findViewById(R.id.rl_care));
        IplNoticeActivity notice = next(IplNoticeActivity.class);
        assertEquals("Read this before your IPL care", text(notice.findViewById(R.id.tv_notice_title)));
        // The notice lists 4 entries in ll_container.
        assertEquals(4, ((LinearLayout) notice.findViewById(R.id.ll_container)).getChildCount());
        // Going on records key_nursing_noticed, closes the notice and opens the plan start.
        click(notice.findViewById(R.id.btn_next));
        assertTrue(AppPrefs.getPrefs().getBoolean("key_nursing_noticed", false));
        assertTrue(notice.isFinishing());
        next(IplSetStartActivity.class);
    }

    @Test
    public void aTapOnTheHomeCardBeforeItsDataLeavesThePostCountRight() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IplHomeFragment card = IplHomeFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // With no tab data bound, the tap still starts IplMainActivity.
        click(card.getView().findViewById(R.id.rl_com_area));
        assertEquals(IplMainActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // Back on the home tab, the tab data arrives.
        IplTabMainBean tab = new IplTabMainBean();
        tab.setIplTitle("A month of IPL");
        tab.setIplTotal(12);
        card.bindTab(tab);
        // After the early tap, binding 12 still shows 12 in the community area text.
        assertEquals(String.format(home.getString(R.string.rf_com_area_desc0), 12), text(card.getView().findViewById(R.id.tv_com_area_desc)));
    }
}
