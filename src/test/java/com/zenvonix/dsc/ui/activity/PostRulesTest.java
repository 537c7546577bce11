/*
 * Checks the rules behind the post detail screens: a too-short comment, a second like from another
 * screen of the same post, opening a deleted post, and comment paging. Each test creates its data
 * with PostDetailTest.newPost and the api helper, logs a viewer in and launches the screen with a
 * post_id extra. It then uses waitFor to poll until the screen's asynchronous loads land, and
 * checks both the activity's fields and the server's raw JSON.
 */
package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvonix.skintouch.dsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The rules the post screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PostRulesTest extends DscTestSupport {

    @Test
    public void aCommentUnderThreeCharactersIsNotSent() throws Exception {
        // User 2000 is the author, so the viewer 1001 comments on someone else's post.
        int post = PostDetailTest.newPost(2000, "Short words");
        logIn(1001, "Ann");
        UgcPostDetailActivity detail = launch(UgcPostDetailActivity.class, intent(UgcPostDetailActivity.class, "post_id", post));
        // commentAdapter is set only once the first comment load has finished, so typing earlier
        // would race that load.
        waitFor(() -> detail.commentAdapter != null);
        detail.commentInput.setText("");
        assertFalse(detail.sendButton.isEnabled());
        // " ab " is four raw characters, but the checks below expect a dialog, an empty list and
        // no saved comment, so the length test must count only the two letters.
        detail.commentInput.setText(" ab ");
        click(detail.sendButton);

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(detail.commentList.isEmpty());
        // The server is asked directly, so a comment that was sent but not shown would still fail
        // the test.
        assertTrue(api("api/post/getComment/list?postIndexId=" + post + "&postIndexType=1&page=1&minId=0").contains("\"postCommentList\":[]"));
    }

    @Test
    public void aSecondLikeOfTheSamePostIsRefused() throws Exception {
        logIn(1001, "Ann");
        // Both screens load their praise state before either like is sent, so the second one still
        // holds the post as unliked.
        PgcPostDetailActivity first = launch(PgcPostDetailActivity.class, intent(PgcPostDetailActivity.class, "post_id", 703));
        PgcPostDetailActivity second = launch(PgcPostDetailActivity.class, intent(PgcPostDetailActivity.class, "post_id", 703));
        waitFor(() -> first.adapter != null && second.adapter != null);

        click(first.praiseCountView);
        waitFor(() -> first.isPraised);
        click(second.praiseCountView);
        // A server total of 1 shows the first like has landed; the second like goes out only after
        // it.
        waitFor(() -> api("api/post/postIndexById/list?postIndexId=703&userId=1001&page=1").contains("\"praiseTotal\":1"));
        // The pause gives the second like's reply time to arrive, and idling the main looper then
        // runs whatever that reply posted back.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(second.isPraised);
        assertEquals("0", text(second.praiseCountView));
        // A like sent straight to the server for the same user and post gets status 409, the
        // refusal the second screen met while its count stayed "0".
        assertTrue(api("api/post/savePostLast?postIndexId=703&userId=1001&type=1&postIndexType=0").contains("\"status\":409"));
    }

    @Test
    public void aDeletedPostSaysSoAndCloses() throws Exception {
        int post = PostDetailTest.newPost(1001, "Soon gone");
        // A user other than the author (2000) is refused with 403 before the author (1001) deletes
        // the post with 200.
        assertTrue(api("api/post/deleteUgcIndex?postIndexId=" + post + "&userId=2000").contains("\"status\":403"));
        assertTrue(api("api/post/deleteUgcIndex?postIndexId=" + post + "&userId=1001").contains("\"status\":200"));
        logIn(1001, "Ann");
        UgcPostDetailActivity detail = launch(UgcPostDetailActivity.class, intent(UgcPostDetailActivity.class, "post_id", post));
        // Each poll advances the main looper by 200 ms, so that delayed work posted on the main
        // thread, such as closing after the notice, gets to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return detail.isFinishing();
        });
        // postBean stays null, so the screen never bound the deleted post.
        assertEquals(null, detail.postBean);
    }

    @Test
    public void theCommentsEndOnAShortPage() throws Exception {
        int post = PostDetailTest.newPost(2000, "Many comments");
        // Nine comments, c1 to c9, are saved in that order by the author.
        for (int i = 1; i <= 9; i++) api("api/post/saveComment?postIndexId=" + post + "&postIndexType=1&userId=2000&content=c" + i);
        logIn(1001, "Ann");
        UgcPostDetailActivity detail = launch(UgcPostDetailActivity.class, intent(UgcPostDetailActivity.class, "post_id", post));
        waitFor(() -> detail.commentAdapter != null);
        // The first page holds 5 of the 9 comments, so the footer reads 9 − 5 = 4 more.
        assertEquals(5, detail.commentList.size());
        assertEquals("4 more comments", footer(detail));

        detail.loadMoreComments();
        waitFor(() -> detail.commentList.size() == 9);
        // c1 was saved first and sits last at index 8, so the list runs from newest to oldest.
        assertEquals("c1", detail.commentList.get(8).getContent());
        assertFalse(detail.isLoadingComments);
        // The second page brought 4, fewer than a full page of 5, so the list is at its end and
        // the footer is empty.
        assertEquals("", footer(detail));
    }

    /**
     * The adapter's row at position commentList.size(), one past the last comment, is the footer;
     * its tv_name text is what the tests read.
     */
    private static String footer(UgcPostDetailActivity detail) {
        android.view.View row = detail.commentAdapter.getView(detail.commentList.size(), null, detail.listView);
        return text(row.findViewById(R.id.tv_name));
    }
}
