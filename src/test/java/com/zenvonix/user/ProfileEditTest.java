/*
 * Checks profile editing and avatar handling against the test server. fillIn shows
 * UserDataEditFragment on a FragmentActivity, types a nickname, and confirms the first choice in
 * the age, region and skin-type pickers. btn_next then saves, and the tests wait until
 * LoginUserStore's current user carries the new nickname. Other tests upload an avatar and read
 * the bytes back, switch PersonalCenterActivity's tabs, and follow the album and camera paths to
 * the crop intent. Each test that logs in uses its own phone number.
 */
package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.edit.UserDataEditFragment;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.view.activity.SkinTypeHelpActivity;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.skintouch.ui.settings.PersonalCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/** Job 3: edit the profile with its pickers, and change the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends UserTestSupport {

    /**
     * Opens the picker behind a row and confirms it at its first position with tv_ok; the latest
     * dialog is taken to be the picker the click just showed.
     */
    private static void pickFirst(UserDataEditFragment edit, int row) {
        edit.findView(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** Opens the edit dialog, types the nickname and picks the first age, region and skin type. */
    private static UserDataEditFragment fillIn(FragmentActivity host, String nickname) {
        UserDataEditFragment edit = new UserDataEditFragment();
        Bundle args = new Bundle();
        args.putString("skin", "");
        edit.setArguments(args);
        edit.show(host.getSupportFragmentManager(), "edit");
        // show() commits its fragment transaction later; idling the main looper runs it, so
        // findView can reach the dialog's views.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) edit.findView(R.id.et_nickname)).setText(nickname);
        pickFirst(edit, R.id.rl_age);
        pickFirst(edit, R.id.rl_locate);
        pickFirst(edit, R.id.rl_skin_type);
        return edit;
    }

    @Test
    public void savesTheEditedProfile() throws Exception {
        logIn("13700137000");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserDataEditFragment edit = fillIn(host, "Lin");
        // The date shown after the age pick is captured here and compared with the saved user, so
        // the test does not depend on which date the first entry gives.
        String birthdate = ((TextView) edit.findView(R.id.tv_age)).getText().toString();
        edit.findView(R.id.tv_skin_type_help).performClick();
        // The help screen is launched from the intent the fragment started on its host activity.
        SkinTypeHelpActivity help = launch(SkinTypeHelpActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("Dry", ((TextView) help.findViewById(R.id.skin_help_dry_title)).getText().toString());
        assertEquals("China Guangdong Guangzhou", ((TextView) edit.findView(R.id.tv_locate)).getText().toString());
        edit.findView(R.id.btn_next).performClick();

        LoginUserStore store = LoginUserStore.getInstance(RuntimeEnvironment.getApplication());
        // The save finishes after the click, so the test waits for the nickname to reach the store
        // before reading the other fields.
        waitFor(() -> "Lin".equals(store.getCurrentUser().getNickName()));
        LoginUser saved = store.getCurrentUser();
        assertEquals(birthdate, saved.getBirthDate());
        assertEquals("China Guangdong Guangzhou", saved.getLocation());
        assertEquals(((TextView) edit.findView(R.id.tv_skin_data)).getText().toString(), saved.getSkinType());
        // A save also sets an avatar URL under the server's upload/avatar/ path, although no new
        // photo was chosen.
        assertTrue(saved.getAvatarUrl().startsWith(server.baseUrl() + "upload/avatar/"));
    }

    @Test
    public void aUserWithoutAnAvatarSavesTheDefaultIcon() throws Exception {
        LoginUser user = logIn("13700137002");
        // Clearing the avatar and storing that user makes the save start from a user with no
        // avatar URL.
        user.setAvatarUrl(null);
        LoginUserStore store = LoginUserStore.getInstance(RuntimeEnvironment.getApplication());
        store.updateUser(user);
        fillIn(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "Mei").findView(R.id.btn_next).performClick();
        waitFor(() -> "Mei".equals(store.getCurrentUser().getNickName()));
        // The saved user still ends up with an avatar URL under upload/avatar/ on the test server.
        assertTrue(store.getCurrentUser().getAvatarUrl().startsWith(server.baseUrl() + "upload/avatar/"));
    }

    @Test
    public void uploadsANewAvatar() throws Exception {
        LoginUser user = logIn("13700137001");
        // Three known bytes let the test compare what the server serves back.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        String[] url = new String[1];
        new UserHttpController().updatePhoto(user, photo.getPath(), new ApiCallbacks.ResultCallback<String>() {
            @Override public void onSuccess(String result) { url[0] = result; }
            @Override public void onError(int code) { url[0] = "error " + code; }
        });
        // The callback may fire after updatePhoto returns. An error leaves "error <code>" in url,
        // which then fails as a URL below.
        waitFor(() -> url[0] != null);
        byte[] served = new byte[3];
        // The served file must give back the same bytes; the middle one being 2 checks content and
        // not only length.
        assertEquals(3, new URL(url[0]).openStream().read(served));
        assertEquals(2, served[1]);
    }

    @Test
    public void personalCenterTabsTurnItsPages() {
        PersonalCenterActivity center = launch(PersonalCenterActivity.class, new Intent());
        ViewPager pager = center.findViewById(R.id.vp_items);
        // The collection tab turns the pager to page 1, and the skincare plan tab turns it back to
        // page 0.
        click(center, R.id.tv_my_collection);
        assertEquals(1, pager.getCurrentItem());
        click(center, R.id.tv_my_skincare_plan);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void personalCenterCropsThePicturePickedFromTheAlbum() {
        PersonalCenterActivity center = launch(PersonalCenterActivity.class, new Intent());
        click(center, R.id.iv_photo);
        tapInDialog(center.getString(R.string.photo_album));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The first nextStarted call takes the album picker's intent; the next one takes the crop
        // intent started in reply.
        shadowOf(center).receiveResult(nextStarted(center), Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted(center);
        assertEquals(picked, crop.getData());
        // The crop output goes to a file whose path ends in photo.jpg, passed as EXTRA_OUTPUT.
        assertTrue(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().endsWith("photo.jpg"));
    }

    @Test
    public void personalCenterCropsThePhotoTheCameraWrote() throws Exception {
        PersonalCenterActivity center = launch(PersonalCenterActivity.class, new Intent());
        click(center, R.id.iv_photo);
        tapInDialog(center.getString(R.string.photo_take));
        Intent capture = nextStarted(center);
        // The capture intent carries the URI the camera would write to, and the test writes three
        // bytes through it itself.
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the shot through the uri it was given
        try (java.io.OutputStream out = center.getContentResolver().openOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK with no data intent. The crop below still gets the shot's URI, so the screen
        // uses the URI it handed to the camera.
        shadowOf(center).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = nextStarted(center);
        assertEquals(shot, crop.getData());
        // the crop writes over the shot, where the upload reads it
        assertEquals(3, new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).length());
    }
}
