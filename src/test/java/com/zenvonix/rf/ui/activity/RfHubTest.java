/*
 * Checks the RF hub against the test server. It seeds a user post in group 2, reads the expected
 * article list straight from the API, then opens the hub and compares what it loaded. The hub's
 * list is laid out by hand so its rows exist, and taps move through the advice screen, the
 * clipboard copy and the notice in turn. A second test makes the article route answer 500 and
 * waits for the failure text.
 */
package com.zenvonix.rf.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.rf.R;
import com.zenvonix.rf.RfTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiServer;

/** Job 1: the RF hub with the RF group's articles and posts, the advice and the notice. */
@RunWith(RobolectricTestRunner.class)
public class RfHubTest extends RfTestSupport {

    @Test
    public void hubShowsTheRfGroupsArticlesAndPostsAndOpensAdvice() throws Exception {
        // Posts as user 9 into group 2, so the hub's post list has a known title to find.
        post("api/post/savePostUgcIndex", "groupId=2&userId=9&title=My+first+month+of+RF&content=Smoother+cheeks");
        // The same list the hub requests, fetched first so the hub's result can be compared by
        // count and first id.
        JSONArray articles = new JSONObject(api("api/post/rfOrIplPgc/list?type=1&pgcTotal=3")).getJSONArray("body");

        // The home card opens the hub with this intent.
        RfMainActivity hub = launch(RfMainActivity.class, new Intent(app, RfMainActivity.class));
        // Waits until the hub has built its adapter before reading what it loaded.
        waitFor(() -> hub.adapter != null);

        assertEquals(articles.length(), hub.pgcPosts.size());
        assertEquals(articles.getJSONObject(0).getInt("id"), hub.pgcPosts.get(0).getId());
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        // The list is measured and laid out at a fixed size so the view holders for positions 0 to
        // 2 exist: the care card, the advice row and the posts.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The posts row holds its own list, which needs the same layout before its items can be
        // searched.
        RecyclerView posts = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view_ugc);
        posts.measure(0, 0);
        posts.layout(0, 0, 1080, 3000);
        assertTrue(withText(posts, "My first month of RF") != null);

        // The official advice row opens the advice, whose account is copied.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ask));
        RfAdvisoryActivity advice = next(RfAdvisoryActivity.class);
        click(advice.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The advice's copy button puts the account text on the clipboard.
        assertEquals("ExampleCareAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The care card opens the notice, whose next step starts the questionnaire without a plan.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_care));
        RfNoticeActivity notice = next(RfNoticeActivity.class);
        assertEquals("Before your RF care", text(notice.findViewById(R.id.tv_notice_title)));
        click(notice.findViewById(R.id.btn_next));
        next(RFWrinkleFaceSetActivity.class);
    }

    @Test
    public void hubShowsLoadingFailedWhenTheServerRefusesTheArticles() throws Exception {
        // For this test only, the articles route answers status 500, and the hub must show its
        // failure text.
        server.route("api/post/rfOrIplPgc/list", call -> ApiServer.fail(500, "busy"));
        RfMainActivity hub = launch(RfMainActivity.class, new Intent(app, RfMainActivity.class));
        waitFor(() -> withText(hub.findViewById(android.R.id.content), "Loading failed") != null);
    }
}
