/*
 * Walks the IPL care flow one screen at a time. The plan start leads to the camera, and a gallery
 * pick leads to the confirm screen, whose next step uploads the photo and saves a care record
 * before the gears and feedback screens. Plans are first saved on the server and fetched with
 * planOnServer, so the camera knows which parts are due today. The helpers camera, picked and
 * photoPicked run in that order, and each asserts the preferences and request codes it passes. The
 * three tests cover the full path, a failing upload, and a care of two parts.
 */
package com.zenvonix.hr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.HrTestSupport;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Date;

/** Job 3: care with a photo: the guide, a photo from the gallery, its upload, the gears and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class CareTest extends HrTestSupport {

    /** From the plan start, whose next step cares for all parts planned for now, to the camera. */
    private IplTakePhotoActivity camera() {
        // The camera permission is granted up front, so the camera screen opens without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IplSetStartActivity start = launch(IplSetStartActivity.class,
                new Intent(app, IplSetStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Going on from the plan start stores key_nursing_all, so every part planned for now is
        // cared for.
        click(start.findViewById(R.id.btn_next));
        assertTrue(AppPrefs.getPrefs().getBoolean("key_nursing_all", false));
        IplTakePhotoActivity camera = next(IplTakePhotoActivity.class);
        // On opening, the camera shows its guide as a dialog fragment tagged guide_ipl; closing
        // the guide records key_showed_ipl_takephoto_guide.
        DialogFragment guide = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("guide_ipl");
        click(guide.getDialog().findViewById(R.id.tv_close));
        assertTrue(AppPrefs.getPrefs().getBoolean("key_showed_ipl_takephoto_guide", false));
        return camera;
    }

    /**
     * Formats ipl_take_photo_tips with the name of the part, which is given as a string resource
     * id.
     */
    private static String tips(IplTakePhotoActivity camera, int part) {
        return String.format(camera.getString(R.string.ipl_take_photo_tips), camera.getString(part));
    }

    /** A photo picked from the gallery for the camera's part; the confirm screen it opens. */
    private ShadowActivity.IntentForResult picked(IplTakePhotoActivity camera, File photo) {
        // Tapping iv_photo starts the gallery picker for a result.
        click(camera.findViewById(R.id.iv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        LocalMedia media = new LocalMedia(photo.getPath(), "image/jpeg");
        // The media's compress path is set to the same file, so its original and compressed paths
        // name one photo.
        media.setCompressPath(photo.getPath());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The pick result makes the camera start the confirm screen for a result with code 1110.
        ShadowActivity.IntentForResult confirm = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(1110, confirm.requestCode);
        // Drains the app's record of started activities, so that later calls to next and the
        // assertNull in the failing-upload test see only what starts afterwards.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the picker and the confirm screen, opened above
        }
        return confirm;
    }

    /** From the plan start to the confirm screen of a belly photo picked from the gallery. */
    private IplTakePhotoConfirmActivity photoPicked(File photo) throws Exception {
        IplTakePhotoActivity camera = camera();
        // With only the belly plan (part 7) due, the camera's tips name the belly.
        assertEquals(tips(camera, R.string.ipl_part_belly), text(camera.findViewById(R.id.tv_tips)));
        IplTakePhotoConfirmActivity screen = launch(IplTakePhotoConfirmActivity.class, picked(camera, photo).intent);
        assertEquals(String.format(screen.getString(R.string.ipl_hair_set_title), screen.getString(R.string.ipl_part_belly)),
                text(screen.titleText));
        // With no part left after this one, the button reads hr_nursing_start_now; the two-part
        // test expects ipl_next instead.
        assertEquals(screen.getString(R.string.hr_nursing_start_now), text(screen.findViewById(R.id.btn_next_step)));
        return screen;
    }

    @Test
    public void takesThePhotoUploadsItShowsTheGearsAndSendsTheFeedback() throws Exception {
        // The plan for part 7 (belly) begins today, so it is due now.
        IplHairRemovePlan belly = planOnServer(7, DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        IplTakePhotoConfirmActivity confirm = photoPicked(photo("belly.jpg", Color.rgb(200, 160, 140)));
        // Laying the window out at 1080×1920 gives photoView a real size to compare.
        layOut(confirm.getWindow().getDecorView());
        assertEquals(confirm.photoView.getWidth(), confirm.photoView.getHeight()); // room for the square photo

        click(confirm.findViewById(R.id.btn_next_step));
        // The next screen starts only after the upload, which is why the saved toast and the
        // record can be checked at that point.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(confirm.getString(R.string.ipl_photo_saved), lastToast());
        // The server holds one record; its single part record links to the belly plan's id, part 7
        // and today's date.
        JSONArray records = answer("api/hairRemove/record/list").getJSONArray("body");
        assertEquals(1, records.length());
        JSONObject record = records.getJSONObject(0).getJSONArray("partRecordList").getJSONObject(0);
        assertEquals(belly.getId(), record.getInt("planId"));
        assertEquals(7, record.getInt("partId"));
        assertEquals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), record.getString("hairRemoveTime"));

        // The gears for the part: the plan's highest gear 4 of 5 is highlighted.
        IplNursingStartActivity gears = next(IplNursingStartActivity.class);
        // Laying the screen out and then dispatching a global layout lets any work the screen does
        // once its size is known run before the rows are counted.
        layOut(gears.getWindow().getDecorView());
        gears.containerLayout.getViewTreeObserver().dispatchOnGlobalLayout();
        // There is one row for the one planned part; its first child names the belly and its
        // second is the gear bar.
        assertEquals(1, gears.containerLayout.getChildCount());
        ViewGroup row = (ViewGroup) gears.containerLayout.getChildAt(0);
        assertTrue(text(row.getChildAt(0)).contains(gears.getString(R.string.ipl_part_belly)));
        ViewGroup bar = (ViewGroup) row.getChildAt(1);
        // The bar's first child holds 4 views, matching the maxGear of 4 that planOnServer saves,
        // and the bar has one more child besides.
        assertEquals(4, ((LinearLayout) bar.getChildAt(0)).getChildCount());
        assertEquals(1 + 1, bar.getChildCount());

        click(gears.findViewById(R.id.btn_next));
        IplNursingFinishActivity feedback = next(IplNursingFinishActivity.class);
        LinearLayout gearButtons = feedback.findViewById(R.id.ll_container);
        // The third button (index 2) is gear "3".
        assertEquals(String.format(feedback.getString(R.string.ipl_nursing_gear), "3"), text(gearButtons.getChildAt(2)));
        click(gearButtons.getChildAt(2));
        // The feeling is picked from the scene options by its text, ipl_nursing_feeling_t2.
        click(withText(feedback.findViewById(R.id.ll_container_scene), feedback.getString(R.string.ipl_nursing_feeling_t2)));
        click(feedback.findViewById(R.id.btn_next));
        waitFor(() -> feedback.isFinishing());
        assertEquals(feedback.getString(R.string.hr_nursing_feedback_ok), lastToast());
        // The server's feedback list holds the chosen gear "3" as title, the feeling as content
        // and "Android" as osType.
        JSONObject sent = new JSONObject(api("standin/hr/feedback/list?userId=" + userId)).getJSONArray("body").getJSONObject(0);
        assertEquals("3", sent.getString("title"));
        assertEquals(feedback.getString(R.string.ipl_nursing_feeling_t2), sent.getString("content"));
        assertEquals("Android", sent.getString("osType"));
    }

    @Test
    public void anUploadThatFailsKeepsThePhotoScreen() throws Exception {
        planOnServer(7, DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        IplTakePhotoConfirmActivity confirm = photoPicked(photo("belly.jpg", Color.rgb(190, 150, 130)));
        // Binding port 0 yields a free port; closing the socket at once leaves nothing listening
        // there, so the upload's connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        pointIplUrlsAt("http://127.0.0.1:" + closed + "/mirror/");
        try {
            click(confirm.findViewById(R.id.btn_next_step));
            waitFor(() -> confirm.getString(R.string.save_image_network_unavailable).equals(lastToast()));
        } finally {
            pointIplUrlsAt(server.baseUrl());
        }
        // After idling, the confirm screen is still open, no next screen has started and the
        // server holds no record.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, answer("api/hairRemove/record/list").getJSONArray("body").length());
    }

    @Test
    public void aCareOfSeveralPartsGoesOnToTheNextPart() throws Exception {
        // Belly (7) and arm (2) are both planned for today; the test accepts either order, so
        // bellyFirst is read from the first tips.
        String today = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        planOnServer(7, today);
        planOnServer(2, today);
        IplTakePhotoActivity camera = camera();
        View screen = camera.getWindow().getDecorView();
        layOut(screen);
        // Drawing the whole laid-out window runs the views' draw code once before the mask's
        // surface holder is checked.
        screen.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        SurfaceView mask = camera.findViewById(R.id.previewMaskView);
        assertEquals(PixelFormat.TRANSLUCENT, shadowOf(mask).getFakeSurfaceHolder().getRequestedFormat()); // the mask is painted
        String first = text(camera.findViewById(R.id.tv_tips));
        boolean bellyFirst = first.equals(tips(camera, R.string.ipl_part_belly));
        assertTrue(bellyFirst || first.equals(tips(camera, R.string.ipl_part_arm)));

        ShadowActivity.IntentForResult shown = picked(camera, photo("first.jpg", Color.rgb(200, 160, 140)));
        IplTakePhotoConfirmActivity confirm = launch(IplTakePhotoConfirmActivity.class, shown.intent);
        // With another part still to come, the button reads ipl_next.
        assertEquals(confirm.getString(R.string.ipl_next), text(confirm.findViewById(R.id.btn_next_step)));
        click(confirm.findViewById(R.id.btn_next_step));
        waitFor(confirm::isFinishing);
        // The confirm screen finishes with RESULT_OK, and since it was launched on its own, the
        // test hands that result back to the camera itself.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        shadowOf(camera).receiveResult(shown.intent, Activity.RESULT_OK, null);

        // The camera then moves on to the other part.
        assertEquals(tips(camera, bellyFirst ? R.string.ipl_part_arm : R.string.ipl_part_belly),
                text(camera.findViewById(R.id.tv_tips)));
        JSONArray records = answer("api/hairRemove/record/list").getJSONArray("body");
        // Only the first part has a record so far, so its part id follows the order read above.
        assertEquals(1, records.length());
        assertEquals(bellyFirst ? 7 : 2, records.getJSONObject(0).getInt("partId"));
    }
}
