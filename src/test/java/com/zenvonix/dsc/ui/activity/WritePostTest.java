/*
 * Writes a post through the editor as one user, then deletes it. Two photos are handed to the
 * editor's picker request, the empty-title guard is checked, and the post is sent. The new post's
 * detail screen is opened from the intent the editor starts, and the post is deleted there through
 * the menu and the confirm dialog. Each step is checked on the screens and against the server's
 * JSON.
 */
package com.zenvonix.dsc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonix.skintouch.dsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Job 2: write a post with two photos, then delete it. */
@RunWith(RobolectricTestRunner.class)
public class WritePostTest extends DscTestSupport {

    @Test
    public void writesAPostWithTwoPhotosAndDeletesIt() throws Exception {
        logIn(1001, "Ann");
        // The picker result below carries only the paths of these two cache files, so each file
        // holds just a few bytes.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        File second = new File(RuntimeEnvironment.getApplication().getCacheDir(), "neck.jpg");
        try (FileOutputStream out = new FileOutputStream(photo); FileOutputStream out2 = new FileOutputStream(second)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            out2.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6});
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditUgcPostActivity.class)
                .putExtra("key_group_id", 2).putExtra("key_is_in_group", 0).putExtra("key_group_name", "Anti-aging");
        EditUgcPostActivity editor = launch(EditUgcPostActivity.class, open);
        // The editor starts a request for a result on launch; the test takes that pending request
        // (code 188) and answers it with both files, built the way PictureSelector builds its
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Arrays.asList(new LocalMedia(photo.getPath(), "image/jpeg"),
                        new LocalMedia(second.getPath(), "image/jpeg"))));
        // Both picked photos reach the image adapter.
        assertEquals(2, editor.imageAdapter.getItemCount());

        // The title bar's menu view is the send action; with no title it only shows the
        // dsc_e_title_null toast.
        click(editor.titleBar.getMenuView());
        assertEquals(editor.getString(R.string.dsc_e_title_null), lastToast());
        editor.titleEdit.setText("My night cream");
        editor.contentEdit.setText("Two weeks in");
        click(editor.titleBar.getMenuView());
        // The editor closes once the post is saved.
        waitFor(editor::isFinishing);

        Intent shown = shadowOf(editor).getNextStartedActivity();
        // The key_new_ugc extra marks a post just written; the intent is launched as the user
        // would reach it.
        assertTrue(shown.getBooleanExtra("key_new_ugc", false));
        UgcPostDetailActivity post = launch(UgcPostDetailActivity.class, shown);
        waitFor(() -> post.postBean != null);
        assertEquals("My night cream", text(post.findViewById(R.id.tv_title)));
        // descText reads "1/2", the first of the two photos.
        assertEquals("1/2", text(post.descText));
        // The editor was opened with key_is_in_group 0, yet once the post is saved the group list
        // reports inGroup 1 for this user.
        assertTrue(api("api/post/postIndexByGroupId/list?groupId=2&userId=1001").contains("\"inGroup\":1"));

        click(post.titleBar.getMenuView());
        click(post.menuPopup.getContentView().findViewById(R.id.tv_del));
        // Deleting asks for confirmation in a dialog first.
        tapInDialog(post.getString(R.string.common_confirm));
        waitFor(post::isFinishing);
        // The RESULT_OK tells the caller the post is gone. The server keeps the post's row with
        // stateId 0 rather than dropping it.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertTrue(api("api/post/postUgcIndexById/list?postIndexId=" + post.postId + "&userId=1001&page=1").contains("\"stateId\":0"));
    }
}
