/*
 * Drives one skin test with the mirror, from the detection tab's item grid to the result screens,
 * using the mirror simulation the shared support class provides. Home hosts the item grid. capture
 * walks a preview screen from a ready surface to the completed screen, and the first test reuses
 * it. The tests check the result and care path screens and the record saved in the local database.
 * They also check that the preview's mask asks for a translucent surface, and that damaged photos
 * are asked for again a fixed number of times before the app gives up.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.v21.gui.CBSurfaceView;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.home.fragment.DetectionItemFragment;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.ui.activity.DetMirrorResultPathActivity;
import com.zenvonix.detection.ui.activity.DetectionCompletedActivity;
import com.zenvonix.detection.ui.activity.DetectionPreviewActivity;
import com.zenvonix.detection.ui.activity.DetectionResultAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 2: test one skin item with the mirror and see the result, saved on the phone. */
@RunWith(RobolectricTestRunner.class)
public class TestOneItemTest extends DetectionTestSupport {

    /** Hosts the detection tab's item grid, as the home screen does. */
    public static class Home extends AppCompatActivity {
        /**
         * Kept so tests can reach the fragment's view once onCreate has run.
         */
        DetectionItemFragment items;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            items = DetectionItemFragment.newInstance();
            // commitNow adds the fragment at once, so its view and grid already exist when setup()
            // returns and a test can read them.
            getSupportFragmentManager().beginTransaction().add(root.getId(), items).commitNow();
        }
    }

    /** Connects through the guide, waits for the preview, takes the photos: the result screen opens. */
    static DetectionCompletedActivity capture(DetectionPreviewActivity preview) throws Exception {
        // The preview starts only once its surface is reported ready, and waiting for the mirror
        // device to be previewing keeps the shutter from being tapped too early.
        surfaceReady((CBSurfaceView) preview.findViewById(R.id.surfaceView));
        later(1100);
        waitFor(() -> MirrorManager.getInstance().getDeviceForVersion(null).isPreviewing());
        click(preview.findViewById(R.id.btn_take_photo));
        // Taking the photos ends with a new screen being started, and next returns that screen as
        // a DetectionCompletedActivity.
        waitFor(() -> startedScreen(preview));
        return next(preview, DetectionCompletedActivity.class);
    }

    @Test
    public void moistureTestShowsItsResultAndCarePathAndIsSaved() throws Exception {
        logIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        GridView grid = home.items.getView().findViewById(R.id.gv_test_items);
        // the first item of the grid is moisture
        click(grid.getAdapter().getView(0, null, grid));
        DetectionPreviewActivity preview = next(home, DetectionPreviewActivity.class);

        DetectionCompletedActivity completed = capture(preview);
        // The completed screen receives the test result as a parcelable extra named result.
        assertNotNull(completed.getIntent().getParcelableExtra("result"));

        click(completed.findViewById(R.id.btn_take_photo));
        DetectionResultAnalysisActivity analysis = next(completed, DetectionResultAnalysisActivity.class);
        RecyclerView sections = analysis.findViewById(R.id.rv1);
        // Row 0 is the score header, so at least two rows means the moisture section follows it.
        assertTrue("score header and moisture section", sections.getAdapter().getItemCount() >= 2);

        // Exactly one record must be stored locally for the second mirror version and the mirror
        // device after a single test.
        List<TestRecord> saved = TestRecordDao.getInstance().queryRecordPage(DataSyncStatus.SyncStatusAll.getCode(), MirrorVersionType.MirrorVersionTypeSecond,
                GroupDataDimension.GroupDimensionUnknown, TestDeviceType.TestDeviceTypeMirror, 0, 20, 0);
        assertEquals(1, saved.size());

        // the care path of the result
        RecyclerView.ViewHolder row = sections.getAdapter().createViewHolder(sections, sections.getAdapter().getItemViewType(1));
        // The list is not laid out in the test, so row 1 is created and bound by hand before its
        // care path is tapped.
        sections.getAdapter().bindViewHolder(row, 1);
        click(row.itemView.findViewById(R.id.rl_care_path));
        DetMirrorResultPathActivity path = next(analysis, DetMirrorResultPathActivity.class);
        // The care path screen must fill its container with at least one view.
        assertTrue(((android.widget.LinearLayout) path.findViewById(R.id.container)).getChildCount() > 0);
    }

    @Test
    public void thePreviewPaintsItsMaskWhenTheScreenIsDrawn() throws Exception {
        logIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        GridView grid = home.items.getView().findViewById(R.id.gv_test_items);
        click(grid.getAdapter().getView(0, null, grid));
        DetectionPreviewActivity preview = next(home, DetectionPreviewActivity.class);
        View screen = preview.getWindow().getDecorView();
        // Drawing the whole window onto a bitmap of its own size runs each view's draw pass, and
        // that pass is when the mask sets up its surface.
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // the mask paints itself onto its own surface, made translucent for the hole
        android.view.SurfaceView mask = preview.findViewById(R.id.preview);
        // Robolectric's fake surface holder records the format that was requested, so the request
        // can be checked without a real surface.
        assertEquals(android.graphics.PixelFormat.TRANSLUCENT, shadowOf(mask).getFakeSurfaceHolder().getRequestedFormat());
    }

    @Test
    public void aDamagedPhotoIsTakenAgainThenReportedBroken() throws Exception {
        logIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        GridView grid = home.items.getView().findViewById(R.id.gv_test_items);
        click(grid.getAdapter().getView(0, null, grid));
        DetectionPreviewActivity preview = next(home, DetectionPreviewActivity.class);
        surfaceReady((CBSurfaceView) preview.findViewById(R.id.surfaceView));
        later(1100);
        waitFor(() -> MirrorManager.getInstance().getDeviceForVersion(null).isPreviewing());

        // The simulated mirror is switched to damaging the photos it sends.
        mirror.setDamagingPhotos(true);
        // The count of photos sent so far is taken first, so only this shot's photos are counted.
        int sent = mirror.photosSent();
        click(preview.findViewById(R.id.btn_take_photo));
        // the app checks each photo against its CRC and asks for the damaged ones again, three times
        waitFor(() -> mirror.photosSent() == sent + 4);
        // Real time passes and the main looper is idled, then the clock moves thirty seconds, so
        // any further retry would have happened before the count is checked.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        later(30 * 1000);
        // Still sent + 4, so no fifth photo was asked for.
        assertEquals(sent + 4, mirror.photosSent());
        assertEquals(preview.getString(R.string.det_picture_broken), lastToast());
        // After the broken-photo toast, no result screen opens.
        assertFalse(startedScreen(preview));
    }
}
