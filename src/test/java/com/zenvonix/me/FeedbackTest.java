/*
 * Drives the feedback screen with Robolectric: each test fills the content and contact fields,
 * taps the title bar's submit action, then checks the toast, whether the screen finished, or the
 * preferences and URLs that special content strings rewrite. The shared helper feedback() always
 * submits, so tests read the outcome after it returns. The test that saves waits for the screen to
 * finish, because that outcome only follows the server's reply.
 */
package com.zenvonix.me;

import static app.url.ApiUrls.saveCommentUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.me.ui.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Feedback: saved, refused when empty, and its --defineip and extension-name developer commands. */
public class FeedbackTest extends MeTestBase {

    /**
     * Builds a fully started screen, types both fields and clicks tv_sub_menu inside title_bar,
     * which is the submit action. It returns the screen so callers can check isFinishing or the
     * last toast.
     */
    private FeedBackActivity feedback(String content, String contact) {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_contactWay)).setText(contact);
        screen.findViewById(R.id.title_bar).findViewById(R.id.tv_sub_menu).performClick();
        return screen;
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        login(7, "Lin");
        final FeedBackActivity screen = feedback("The mirror connects fast", "lin@example.com");
        // Saving needs the server's reply, so the test polls until the screen finishes before it
        // reads the toast.
        waitFor(screen::isFinishing);
        assertEquals(app().getString(R.string.feedback_success), lastToast());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        login(7, "Lin");
        FeedBackActivity screen = feedback("", "lin@example.com");
        // Empty content is refused at the click, so the toast is already there and the screen
        // stays open.
        assertEquals(app().getString(R.string.feedback_cannot_null), lastToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void defineIpPointsTheAppAtAnotherServer() {
        feedback("--defineip", "127.0.0.1:" + server.port() + "/mirror/");
        String url = "http://127.0.0.1:" + server.port() + "/mirror/";
        // Both the key_base_url preference and the in-memory ApiUrls.baseUrl must change, so the
        // persisted copy and the live copy agree.
        assertEquals(url, AppPrefs.getPrefs().getString("key_base_url", null));
        assertEquals(url, ApiUrls.baseUrl);
        // Pointed elsewhere later, the community's requests follow at once.
        feedback("--defineip", "localhost:" + server.port() + "/mirror/");
        // saveCommentUrl() is built from the current base when it is called, so after the second
        // command it is the localhost base plus api/post/saveComment.
        assertEquals("http://localhost:" + server.port() + "/mirror/api/post/saveComment", saveCommentUrl());
    }

    @Test
    public void extNameCommandsTurnTheSettingOnAndOff() {
        // These commands need no login and no contact, and they flip the mirror_ext_name
        // preference. The opposite defaults in the two asserts make each check fail if the key was
        // never written.
        feedback("--turnonextname", "");
        assertTrue(AppPrefs.getPrefs().getBoolean("mirror_ext_name", false));
        feedback("--turnoffextname", "");
        assertFalse(AppPrefs.getPrefs().getBoolean("mirror_ext_name", true));
    }
}
