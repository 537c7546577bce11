/*
 * Tests the photo record flow against the test server. Photos are uploaded through HairRemoveApi,
 * and the records screen, opened from the plan start's title bar, lists them per part and opens an
 * album screen at a chosen photo. The album deletes a photo after a confirm dialog, and once its
 * result is handed back, the records screen shows the one photo left. Each step relies on the
 * server state left by the step before it, so the order within the test matters.
 */
package com.zenvonix.hr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.HrTestSupport;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplHrRecord;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

/** Job 4: the records of the photos taken before each care, their album and deleting a photo. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends HrTestSupport {

    /** A photo uploaded as the confirm screen uploads it, on a care day. */
    private void uploaded(IplHairRemovePlan plan, String day, int color) throws Exception {
        // The record ties the photo to the plan's part and id and to the care day; its local path
        // points at a generated image file named after the day.
        IplHrRecord.IplHrPartRecord record = new IplHrRecord.IplHrPartRecord();
        record.setPartId(plan.getPartId());
        record.setPlanId(plan.getId());
        record.setHairRemoveTime(day);
        record.setLocalPictureUrl(photo(day + ".jpg", color).getPath());
        // A one-element array lets the anonymous callback hand its result back, since inner
        // classes can only capture effectively final locals.
        final JSONObject[] answer = new JSONObject[1];
        new HairRemoveApi().uploadRecord(record, new ApiCallbacks.ErrorResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answer[0] = result;
            }

            @Override
            public void onFailure(Throwable error, boolean isParse) {
                // A failed upload is turned into an AssertionError thrown from the callback.
                throw new AssertionError(error);
            }
        });
        // The upload completes asynchronously, and status 200 in the reply marks success.
        waitFor(() -> answer[0] != null);
        assertEquals(200, answer[0].getInt("status"));
    }

    @Test
    public void theAlbumShowsThePhotosOfEachPartAndDeletesOne() throws Exception {
        Date weekAgo = DateUtils.subtractDays(new Date(), 7);
        IplHairRemovePlan arm = planOnServer(2, DateUtils.formatDate(weekAgo, "yyyy-MM-dd"));
        // The two photos are a week apart and use slightly different colours, so the two image
        // files differ.
        uploaded(arm, DateUtils.formatDate(weekAgo, "yyyy-MM-dd"), Color.rgb(210, 170, 150));
        uploaded(arm, DateUtils.formatDate(new Date(), "yyyy-MM-dd"), Color.rgb(200, 160, 140));

        // The plan start's title bar opens the records.
        IplSetStartActivity start = launch(IplSetStartActivity.class, new Intent(app, IplSetStartActivity.class));
        click(start.titleBar.getMenuView());
        IplRecordActivity records = next(IplRecordActivity.class);
        // There is one record row per part, and only the arm has photos.
        waitFor(() -> records.listView.getAdapter() != null && records.listView.getAdapter().getCount() == 1);
        // Lays out the whole window so the list rows and their nested RecyclerViews get child
        // views.
        layOut(records.getWindow().getDecorView());
        View row = records.listView.getChildAt(0);
        assertEquals(records.getString(R.string.ipl_part_arm), text(row.findViewById(R.id.tv_title)));
        RecyclerView photos = row.findViewById(R.id.recycleView);
        layOut(photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Child 1 is today's photo, since the photos are shown oldest first with the week-old one
        // at 0.
        View second = photos.getChildAt(1);
        assertEquals(DateUtils.formatDate(new Date(), DateUtils.DATE_PATTERN), text(second.findViewById(R.id.tv_date_time)));

        // A photo opens the album at that photo.
        click(second.findViewById(R.id.iv_photo));
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        // The album is started for a result, and the assertion pins the request code to 257.
        assertEquals(257, open.requestCode);
        // Robolectric does not start the album by itself, so it is launched by hand with the
        // captured intent.
        IplRecordPreviewActivity album = launch(IplRecordPreviewActivity.class, open.intent);
        // The album opens at the tapped photo, index 1 of 2.
        assertEquals(1, album.currentIndex);
        assertEquals(2, album.pictureUrls.size());
        assertTrue(album.pictureUrls.get(1).startsWith(server.baseUrl()));
        assertEquals(text(second.findViewById(R.id.tv_date_time)), text(album.findViewById(R.id.tv_date_time)));
        // Paging back updates currentIndex, so the delete below acts on the week-old photo.
        album.viewPager.setCurrentItem(0);
        assertEquals(0, album.currentIndex);

        // Deleting the photo shown asks first.
        click(album.findViewById(R.id.rl_del));
        // The confirm dialog must be accepted before the photo is removed.
        tapInDialog(album.getString(R.string.common_confirm));
        waitFor(() -> album.pictureUrls.size() == 1);
        assertEquals(album.getString(R.string.deleted), lastToast());
        // The server now holds only today's photo for the part.
        JSONArray left = answer("api/hairRemove/record/list").getJSONArray("body").getJSONObject(0).getJSONArray("partRecordList");
        assertEquals(1, left.length());
        assertEquals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), left.getJSONObject(0).getString("hairRemoveTime"));

        // Closing the album shows the records left.
        click(album.findViewById(R.id.rl_close));
        assertTrue(album.isFinishing());
        // Hands the album's OK result back to the records screen, which shows the one photo left
        // after a fresh layout.
        shadowOf(records).receiveResult(open.intent, Activity.RESULT_OK, null);
        layOut(records.getWindow().getDecorView());
        RecyclerView photosLeft = records.listView.getChildAt(0).findViewById(R.id.recycleView);
        assertEquals(1, photosLeft.getAdapter().getItemCount());
    }
}
