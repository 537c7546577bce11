/*
 * Reads an article and a user's post on their detail screens, and checks likes, collects,
 * comments, reports and shares both on the screen and on the test server. The article is reached
 * by id 702, and user posts are made with newPost. The server is seeded and read through api
 * calls, and a reader is logged in with logIn before each screen is launched. The last test reads
 * the phone's own database with usersOf702 to check that the likes and collects of two users
 * sharing one phone are stored per user.
 */
package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.zenvonix.cblib.db.post.PostFavoriteStore;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.dsc.ui.adapter.UgcCommentAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.UserShareDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 1: read an article and a user's post, with their comments, marks, reports and shares. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest extends DscTestSupport {

    @Test
    public void readsAnArticlePageByPageLikesCollectsAndShares() throws Exception {
        // Another user adds seven comments, so the comments span two pages.
        for (int i = 1; i <= 7; i++) api("api/post/saveComment?postIndexId=702&postIndexType=0&userId=2000&content=comment" + i);
        logIn(1001, "Ann");
        PgcPostDetailActivity article = launch(PgcPostDetailActivity.class, intent(PgcPostDetailActivity.class, "post_id", 702));
        waitFor(() -> article.adapter != null);
        // Three rows that are not comments plus the first five comments.
        assertEquals(3 + 5, article.adapter.getItemCount());

        article.refreshLayout.autoLoadmore();
        waitFor(() -> article.comments.size() == 7);
        // After the second page, all seven comments are loaded and loading more is marked
        // finished.
        assertTrue(article.refreshLayout.isLoadmoreFinished());

        click(article.praiseCountView);
        waitFor(() -> article.isPraised);
        // A single like from Ann makes the count read 1.
        assertEquals("1", text(article.praiseCountView));
        click(article.collectCountView);
        waitFor(() -> article.isCollected);
        click(article.collectCountView);
        waitFor(() -> !article.isCollected);
        // Collecting and then uncollecting returns the count to 0.
        assertEquals("0", text(article.collectCountView));
        String seen = api("api/post/postIndexById/list?postIndexId=702&userId=1001&page=1");
        // The server's view of the article for Ann agrees: liked and not collected.
        assertTrue(seen, seen.contains("\"isPraise\":1") && seen.contains("\"isCollect\":0"));

        click(article.shareView);
        assertEquals(UserShareDialogActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        // Sharing leaves the content to share in SessionManager for the share dialog, here a web
        // page.
        ShareWebMedia shared = (ShareWebMedia) SessionManager.getInstance().getShareInfo();
        // The shared link is the article's page for 702 with the share-page flags.
        assertTrue(shared.getWebPageUrl().endsWith("goPgcHtml/702?showdownloadbanner=1&isSharePage=1"));
    }

    @Test
    public void commentsOnAPostDeletesTheCommentAndReportsThePost() throws Exception {
        int post = newPost(2000, "Morning routine");
        logIn(1001, "Ann");
        UgcPostDetailActivity detail = launch(UgcPostDetailActivity.class, intent(UgcPostDetailActivity.class, "post_id", post));
        waitFor(() -> detail.commentAdapter != null);
        assertEquals("Morning routine", text(detail.findViewById(R.id.tv_title)));

        // Tapping the content area opens the comment input.
        click(detail.findViewById(R.id.tv_content));
        assertTrue(detail.commentInputShown);
        detail.commentInput.setText("Looks great");
        click(detail.sendButton);
        waitFor(() -> detail.commentList.size() == 1);
        assertEquals(1, detail.listView.getCount());
        // The comment is on the server as well as in the list.
        assertTrue(api("api/post/getComment/list?postIndexId=" + post + "&postIndexType=1&page=1&minId=0").contains("Looks great"));

        ListView list = detail.listView;
        UgcCommentAdapter comments = (UgcCommentAdapter) list.getAdapter();
        // Tapping the comment opens a dialog, and delete is chosen in it.
        click(comments.getView(0, null, list));
        tapInDialog(detail.getString(R.string.dsc_delete));
        waitFor(() -> detail.commentList.isEmpty());
        assertFalse(api("api/post/getComment/list?postIndexId=" + post + "&postIndexType=1&page=1&minId=0").contains("Looks great"));

        click(detail.titleBar.getMenuView());
        // The menu entry with id tv_del starts the report screen for a result, and the test then
        // launches that screen itself from the same intent.
        click(detail.menuPopup.getContentView().findViewById(R.id.tv_del));
        ShadowActivity.IntentForResult reporting = shadowOf(detail).getNextStartedActivityForResult();
        DscReportActivity report = launch(DscReportActivity.class, reporting.intent);
        RadioGroup reasons = (RadioGroup) row((RecyclerView) report.findViewById(R.id.recycler_view), 0);
        // The fifth reason in the first row's radio group is picked, and the report is sent from
        // the title bar menu.
        click(reasons.getChildAt(4));
        click(report.titleBar.getMenuView());
        waitFor(report::isFinishing);
        assertTrue(api("api/post/postUgcIndexById/list?postIndexId=" + post + "&userId=1001&page=1").contains("\"isReport\":1"));
        // The report's result code is handed back to the post screen, as the system would do on
        // return.
        shadowOf(detail).receiveResult(reporting.intent, shadowOf(report).getResultCode(), null);
        click(detail.titleBar.getMenuView());
        click(detail.menuPopup.getContentView().findViewById(R.id.tv_del));
        // A second report of the same post is refused with a toast.
        assertEquals(detail.getString(R.string.dsc_e_report_again), lastToast());
    }

    @Test
    public void aPostDeletedWhileReadIsNotShownCollected() throws Exception {
        int post = newPost(2000, "Evening routine");
        logIn(1001, "Ann");
        UgcPostDetailActivity detail = launch(UgcPostDetailActivity.class, intent(UgcPostDetailActivity.class, "post_id", post));
        waitFor(() -> detail.commentAdapter != null);
        // Its author deletes it while Ann reads it: her collect is refused.
        api("api/post/deleteUgcIndex?postIndexId=" + post + "&userId=2000");
        click(detail.collectCountView);
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waiting until no call is in flight lets the refused collect be answered before the
        // screen is checked.
        waitFor(() -> calls.runningCallsCount() == 0);
        // The screen must neither show the post as collected nor raise its count.
        assertFalse(detail.isCollected);
        assertEquals("0", text(detail.collectCountView));
    }

    @Test
    public void twoReadersOfOnePhoneKeepTheirOwnLikesAndCollects() throws Exception {
        // the stores open this test's database file, which usersOf702 reads
        setStatic(PostFavoriteStore.class, "instance", null);
        setStatic(LoginUserStore.class, "instance", null);
        // The same steps run first for likes (POST_LIKE) and then for collects (POST_COLLECT).
        for (boolean collect : new boolean[]{false, true}) {
            String table = collect ? "POST_COLLECT" : "POST_LIKE";
            markArticleAs(1001, collect);
            PgcPostDetailActivity article = markArticleAs(1002, collect);
            // Both readers' marks are kept on the phone, and the table name serves as the
            // assertion message.
            assertEquals(table, "1001,1002", usersOf702(table));
            // The screen still open belongs to the second reader, so this click removes user
            // 1002's mark.
            click(collect ? article.collectCountView : article.praiseCountView);
            waitFor(() -> collect ? !article.isCollected : !article.isPraised);
            // Only the first reader's mark remains.
            assertEquals(table, "1001", usersOf702(table));
        }
    }

    /** Opens article 702 as that user and likes it, or collects it. */
    static PgcPostDetailActivity markArticleAs(long userId, boolean collect) throws Exception {
        // Logging in this user makes the following marks count as theirs.
        logIn(userId, "Reader");
        PgcPostDetailActivity article = launch(PgcPostDetailActivity.class, intent(PgcPostDetailActivity.class, "post_id", 702));
        waitFor(() -> article.adapter != null);
        click(collect ? article.collectCountView : article.praiseCountView);
        waitFor(() -> collect ? article.isCollected : article.isPraised);
        return article;
    }

    /** The users whose like (POST_LIKE) or collect (POST_COLLECT) of article 702 the phone keeps. */
    static String usersOf702(String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("zenvoNix_app_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            // Ordering in the inner query makes the joined ids come out ascending, as 1001,1002,
            // so they can be compared as text.
            return android.database.DatabaseUtils.stringForQuery(db, "SELECT group_concat(USER_ID) FROM (SELECT USER_ID FROM " + table + " WHERE _id = 702 ORDER BY USER_ID)", null);
        } finally {
            // The finally block closes the read-only connection even if the query fails.
            db.close();
        }
    }

    /** A post of that user in group 1, as the editor sends it; returns its id. */
    static int newPost(int userId, String title) throws Exception {
        // Spaces in the title are sent as %20 in the query.
        String answer = api("api/post/savePostUgcIndex?groupId=1&inGroup=1&userId=" + userId + "&content=text&title=" + title.replace(" ", "%20"));
        // Keeps only the digits after "body": in the answer, so an answer holding "body":17 gives
        // 17. If nothing matches on one line, the whole answer stays and parseInt throws.
        return Integer.parseInt(answer.replaceAll(".*\"body\":(\\d+).*", "$1"));
    }
}
