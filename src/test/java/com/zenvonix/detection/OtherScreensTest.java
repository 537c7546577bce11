/*
 * Opens the remaining screens under Robolectric with the extras their callers send, and checks
 * what they show, do or store: toasts, broadcasts, handler messages, the records database, share
 * files and a Bluetooth guide dialog. moistSection builds a scored water-oil section, and
 * takenYesterday rewrites stored test dates so that trends span two days. curvesDrawn and
 * picturesDrawn lay a view out and draw it onto a Canvas that only counts drawPath or drawBitmap
 * calls, so a drawing is checked without comparing pixels. Tests that read records log in first
 * and add tests through testedMoisture before launching the screen.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.model.ChartPoint;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.ui.activity.BaseRecordActivity;
import com.zenvonix.detection.ui.activity.HealthQuestionActivity;
import com.zenvonix.detection.ui.activity.MiziActivity;
import com.zenvonix.detection.ui.activity.MirrorAnalysisResultActivity;
import com.zenvonix.detection.ui.activity.MirrorAnalysisSingleResultActivity;
import com.zenvonix.detection.ui.activity.MirrorAnalysisSingleResultActivityZH;
import com.zenvonix.detection.ui.activity.MoistConnGuideDialogFragment;
import com.zenvonix.detection.ui.activity.MoistRecordActivity;
import com.zenvonix.detection.ui.activity.SingleResultActivity;
import com.zenvonix.detection.ui.activity.SkinAgeQuestionActivity;
import com.zenvonix.detection.ui.activity.UpdateFirmwareActivity;
import com.zenvonix.detection.ui.view.LineChartView2;
import com.zenvonix.detection.ui.view.RecordSplineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Job 6: the part's other screens, each opened by the intent its caller sends, with its data. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends DetectionTestSupport {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Resolves a string resource through the application, so expected texts follow the qualifiers
     * a test runs under, such as zh.
     */
    private static String string(int id) {
        return app().getString(id);
    }

    /** A moisture section with a water and an oil reading, as the water-oil screen builds it. */
    private static DetDataSectionMode moistSection(TestDeviceType device, int water, int oil) {
        DetDataSectionMode section = new DetDataSectionMode(GroupDataDimension.GroupDimensionMoist, device);
        // Rows are keyed by each child dimension's code, so a second row of the same dimension
        // would replace the first.
        SparseArray<DataRowMode> rows = new SparseArray<>();
        DataRowMode w = new DataRowMode(ChildDataDimension.ChildDimensionWater, water);
        DataRowMode o = new DataRowMode(ChildDataDimension.ChildDimensionOil, oil);
        rows.put(w.getDataDimension().getCode(), w);
        rows.put(o.getDataDimension().getCode(), o);
        section.setRowModes(rows);
        section.setTestDate(DetDataSectionMode.currentDate());
        // The section score is derived from the two rows' own scores by ResultScoreAnalysis, so it
        // always agrees with its rows.
        section.setScore(new ResultScoreAnalysis().calculateWaterOilScoreWith(w.getScore(), o.getScore()));
        return section;
    }

    @Test
    public void miziScreenStartsOnTheForeheadAndClosesWhenTheProbeIsPulledOut() {
        MiziActivity mizi = launch(MiziActivity.class, new Intent(app(), MiziActivity.class));
        Button next = mizi.findViewById(R.id.next_btn);
        assertEquals(string(R.string.mizi_test_next), text(next));
        assertNotNull(withText(mizi.findViewById(R.id.pager), string(R.string.head_forehead)));

        // nothing measured yet
        click(next);
        // Pressing next before any reading arrives raises only the no-test toast.
        assertEquals(string(R.string.common_no_test), lastToast());

        // the probe sits in the headset jack
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        // ACTION_HEADSET_PLUG with state 0 reports the jack as unplugged. The broadcast reaches
        // the screen only when the main looper is idled, and after that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mizi.isFinishing());
    }

    @Test
    public void miziReadingShowsOnThePageOfItsPart() throws Exception {
        MiziActivity mizi = launch(MiziActivity.class, new Intent(app(), MiziActivity.class));
        // the probe's reading on the forehead, as the device hands it over: water 40, oil 20
        java.lang.reflect.Field handler = com.zenvonix.detection.ui.activity.WaterOilActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(mizi)).obtainMessage(2, 40, 20).sendToTarget();
        // arg1 and arg2 of the message carry water 40 and oil 20. sendToTarget only queues the
        // message, so the looper must be idled before the view changes.
        shadowOf(Looper.getMainLooper()).idle();
        // The water bar inside the pager takes the water value unchanged: 40 in, 40 shown.
        com.zenvonix.detection.ui.widget.CustomProgressView water = mizi.findViewById(R.id.pager).findViewById(R.id.water_progress_view);
        assertEquals(40, water.getProgress());
    }

    @Test
    public void moistRecordsChartTheTestedMoisture() throws Exception {
        logIn();
        MoistRecordActivity empty = launch(MoistRecordActivity.class, new Intent(app(), MoistRecordActivity.class));
        // The records load in the background, so the test waits for the footer's no-result text
        // instead of asserting at once.
        waitFor(() -> withText(empty.findViewById(R.id.record_footer_view), string(R.string.record_test_no_result)) != null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.record_empty_view).getVisibility());

        // One test of 62 is stored, then a fresh screen is launched so that the records are loaded
        // again.
        testedMoisture(62);
        MoistRecordActivity records = launch(MoistRecordActivity.class, new Intent(app(), MoistRecordActivity.class));
        View footer = records.findViewById(R.id.record_footer_view);
        // The footer's no-result text disappearing is the sign that the new record was loaded.
        waitFor(() -> withText(footer, string(R.string.record_test_no_result)) == null);
        assertEquals(View.VISIBLE, records.findViewById(R.id.moist_tab_title).getVisibility());
    }

    /** Moves the tests taken so far to the day before, as if taken then; returns that day. */
    private static String takenYesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // The date is formatted with DateFormats.dateFormat, so the stored text matches what the
        // trend queries return and what the tests compare.
        String date = DateFormats.dateFormat.format(day.getTime());
        // The UPDATE has no WHERE clause, so every GroupDimension row gets yesterday's date. Call
        // it after the tests meant for yesterday and before those meant for today.
        DatabaseManager.getInstance().openDatabase().execSQL("UPDATE GroupDimension SET createTime=?", new Object[]{date});
        // Hands back through release the handle that openDatabase gave just above.
        DatabaseManager.getInstance().release();
        return date;
    }

    @Test
    public void moistRecordsShowTheDayOfThePickedChartPoint() throws Exception {
        logIn();
        testedMoisture(40);
        testedMoisture(45);
        // Both earlier tests, 40 and 45, move to yesterday; the 62 taken next stays on today.
        takenYesterday();
        testedMoisture(62);
        MoistRecordActivity records = launch(MoistRecordActivity.class, new Intent(app(), MoistRecordActivity.class));
        // The expected text comes from the activity's own getTimeString, so its wording follows
        // the screen's resources. Only the second argument differs after the pick.
        TextView count = records.findViewById(R.id.tv_current_count);
        // today's test is shown first
        waitFor(() -> records.getTimeString("1", "1").equals(text(count)));

        // the user picks yesterday's point, the chart's first
        java.lang.reflect.Method pick = BaseRecordActivity.class.getDeclaredMethod("syncRecordData", int.class);
        // syncRecordData is declared on BaseRecordActivity, so reflection looks it up there and
        // invokes it on the records screen with index 0, the first chart point.
        pick.setAccessible(true);
        pick.invoke(records, 0);
        waitFor(() -> records.getTimeString("1", "2").equals(text(count)));
    }

    @Test
    public void theScoreTrendKeepsTheLatestDaysOldestFirst() {
        logIn();
        testedMoisture(40);
        String yesterday = takenYesterday();
        testedMoisture(62);
        String today = DateFormats.dateFormat.format(new Date());
        TestRecordDao dao = TestRecordDao.getInstance();
        GroupDataDimension moist = GroupDataDimension.GroupDimensionMoist;
        // With a limit of 1, both trend queries return only today's entry, so the limit keeps the
        // latest days.
        assertEquals(today, dao.queryScoreTrend(null, moist, null, null, 1).get(0).getDate());
        assertEquals(today, dao.queryPartTrend(null, moist, null, null, null, 1).get(0).getDate());
        // With a limit of 2, yesterday comes before today: the latest days are chosen, then listed
        // oldest first.
        List<ScoreMode> days = dao.queryScoreTrend(null, moist, null, null, 2);
        assertEquals(Arrays.asList(yesterday, today), Arrays.asList(days.get(0).getDate(), days.get(1).getDate()));
    }

    /** How many curves the chart draws. */
    private static int curvesDrawn(View chart) {
        // A view that was never laid out has no size, so it is given 600 by 300 before drawing.
        chart.layout(0, 0, 600, 300);
        // A one-element array lets the anonymous Canvas add to a count that the enclosing method
        // can read.
        int[] curves = {0};
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // The override counts the call and skips the actual drawing, so each path the view
                // draws adds exactly one.
                curves[0]++;
            }
        });
        return curves[0];
    }

    @Test
    public void aRecordChartGivenNewPointsDrawsOnlyTheirCurve() {
        RecordSplineChartView chart = new RecordSplineChartView(app(), Color.WHITE, Color.RED);
        com.zenvonix.skintouch.ui.devices.mirror.view.RecordSplineChartView older =
                new com.zenvonix.skintouch.ui.devices.mirror.view.RecordSplineChartView(app(), Color.WHITE, Color.RED);
        // Each chart is fed twice, first 2 points and then 3, labelled from 01-01 onward with
        // values 55, 56 and 57.
        for (int days = 2; days <= 3; days++) {
            List<ChartPoint> points = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                points.add(new ChartPoint("01-0" + (i + 1), 55 + i));
            }
            chart.setChartPoint(points);
            older.setChartPoint(points);
        }
        // One path after both feeds means the second list replaced the first curve instead of
        // adding a second one.
        assertEquals(1, curvesDrawn(chart));
        assertEquals(1, curvesDrawn(older));
    }

    /** How many pictures the view draws. */
    private static int picturesDrawn(View view) {
        // Only the drawBitmap(Bitmap, float, float, Paint) overload is counted; a picture drawn
        // through another overload adds nothing.
        view.layout(0, 0, 600, 300);
        int[] pictures = {0};
        view.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                pictures[0]++;
            }
        });
        return pictures[0];
    }

    @Test
    public void anEmptyLineChartShowsThePictureOfItsKind() {
        LineChartView2 chart = new LineChartView2(app());
        // no data at all, then asked to pick a dimension again
        chart.setEmptyType((byte) 3);
        // Each empty type draws exactly one picture, and switching the type does not add a second.
        assertEquals(1, picturesDrawn(chart));
        chart.setEmptyType((byte) 1);
        assertEquals(1, picturesDrawn(chart));
    }

    @Test
    public void theMirrorCurveViewDrawsItsBackgroundAndCurveInItsWindow() throws Exception {
        com.zenvonix.skintouch.ui.devices.mirror.view.CurveSurfaceView curve =
                new com.zenvonix.skintouch.ui.devices.mirror.view.CurveSurfaceView(app(), null);
        FrameLayout window = new FrameLayout(app());
        window.addView(curve);
        // The window is measured at exactly 600 by 300 here, and curvesDrawn lays it out at the
        // same size, so the curve view fills the window.
        window.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(1, curvesDrawn(window));
        // The background drawable is read through reflection to check that its bounds were set to
        // the whole window.
        java.lang.reflect.Field background = curve.getClass().getDeclaredField("background");
        background.setAccessible(true);
        assertEquals(new Rect(0, 0, 600, 300), ((android.graphics.drawable.Drawable) background.get(curve)).getBounds());
    }

    @Test
    public void singleResultShowsTheMiziReading() {
        logIn();
        DetDataSectionMode section = moistSection(TestDeviceType.TestDeviceTypeMizi, 45, 20);
        // as the water-oil screen's next button opens it
        SingleResultActivity result = launch(SingleResultActivity.class, new Intent(app(), SingleResultActivity.class)
                .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                .putExtra("sectionMode", section)
                .putExtra("test_type", TestDeviceType.TestDeviceTypeMizi.getCode())
                .putExtra("type", 5));
        ListView list = result.findViewById(R.id.list);
        TextView score = list.findViewById(R.id.main_test_result);
        assertNotNull(score);
        // Index 2 of getCompoundDrawables is the right-hand drawable of the score text, and it
        // must be set.
        assertNotNull(score.getCompoundDrawables()[2]);
        // the Mizi device neither offers a care plan nor a forecast
        assertEquals(View.GONE, list.findViewById(R.id.skin_plan_btn).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.forecast_btn).getVisibility());
    }

    @Test
    public void analysisResultsOpenWithTheirSection() {
        logIn();
        DetDataSectionMode section = moistSection(TestDeviceType.TestDeviceTypeMirror, 70, 25);
        // the analysis link of a result row opens the single-item explanation (the ZH one in Chinese)
        MirrorAnalysisSingleResultActivity single = launch(MirrorAnalysisSingleResultActivity.class,
                new Intent(app(), MirrorAnalysisSingleResultActivity.class)
                        .putExtra("dimensions", section.getSectionType().getCode())
                        .putExtra("sectionMode", section)
                        .putExtra("type", 2)
                        .putExtra("uploadData", true));
        TextView score = ((ListView) single.findViewById(R.id.list)).findViewById(R.id.main_test_result);
        assertNotNull(score.getCompoundDrawables()[2]);
        // asked to, it keeps the result and queues its report for the upload
        assertEquals(1, SqliteDao.getInstance().getUploadData().size());

        MirrorAnalysisSingleResultActivityZH zh = launch(MirrorAnalysisSingleResultActivityZH.class,
                new Intent(app(), MirrorAnalysisSingleResultActivityZH.class)
                        .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                        .putExtra("sectionMode", section));
        // The ZH and the plain result screen each put exactly one header view above their list.
        assertEquals(1, ((ListView) zh.findViewById(R.id.list)).getHeaderViewsCount());
        MirrorAnalysisResultActivity plain = launch(MirrorAnalysisResultActivity.class,
                new Intent(app(), MirrorAnalysisResultActivity.class)
                        .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                        .putExtra("sectionMode", section));
        assertEquals(1, ((ListView) plain.findViewById(R.id.list)).getHeaderViewsCount());
    }

    @Test
    @Config(qualifiers = "zh")   // the share is offered in Chinese
    public void aResultsShareOpensItsPreview() {
        logIn();
        DetDataSectionMode section = moistSection(TestDeviceType.TestDeviceTypeMirror, 70, 25);
        MirrorAnalysisResultActivity result = launch(MirrorAnalysisResultActivity.class,
                new Intent(app(), MirrorAnalysisResultActivity.class)
                        .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                        .putExtra("sectionMode", section));
        // Tapping the menu text starts the share; nextStarted returns the intent of the activity
        // it launched.
        click(result.findViewById(R.id.tv_menu));
        Intent preview = nextStarted(result);
        assertNotNull(preview);
        // The preview activity is compared by class name, and the sharing test below also loads it
        // only through Class.forName.
        assertEquals("com.zenvonix.detection.ui.activity.SharePreviewActivity", preview.getComponent().getClassName());
        // The image extra names the file in the app's private files that the preview loads; the
        // next test writes a file under that same name.
        assertEquals("bitmap.png", preview.getStringExtra("image"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sharePreviewShowsTheSavedShareImage() throws Exception {
        // the result screen's share writes the picture to the app's files under this name
        Bitmap picture = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        // A solid 120 by 200 picture is saved as PNG, so the size of the decoded bitmap can be
        // checked exactly.
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = app().openFileOutput("bitmap.png", Context.MODE_PRIVATE)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Class.forName returns a Class without a type argument, hence the unchecked cast that the
        // annotation silences.
        Class<Activity> screen = (Class<Activity>) Class.forName("com.zenvonix.detection.ui.activity.SharePreviewActivity");
        Activity preview = launch(screen, new Intent(app(), screen).putExtra("image", "bitmap.png"));
        ImageView image = preview.findViewById(R.id.iv_image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // A shown size of 120 by 200 shows that the preview decoded the very file the intent
        // names.
        assertEquals(120, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void firmwareAndQuestionScreensOpen() {
        UpdateFirmwareActivity firmware = launch(UpdateFirmwareActivity.class, new Intent(app(), UpdateFirmwareActivity.class));
        assertTrue(firmware.findViewById(R.id.btn_next).hasOnClickListeners());
        HealthQuestionActivity health = launch(HealthQuestionActivity.class, new Intent(app(), HealthQuestionActivity.class));
        // The question screens are checked only for their question text somewhere in the window,
        // not for a particular view.
        assertNotNull(withText(health.getWindow().getDecorView(), string(R.string.det_health_question)));
        SkinAgeQuestionActivity age = launch(SkinAgeQuestionActivity.class, new Intent(app(), SkinAgeQuestionActivity.class));
        assertNotNull(withText(age.getWindow().getDecorView(), string(R.string.det_skin_age_question)));
    }

    @Test
    public void moistureDeviceGuideWalksItsStepsAndListsFoundDevices() {
        // setup drives the bare host activity through create, start and resume, so it can hold a
        // dialog fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        MoistConnGuideDialogFragment guide = new MoistConnGuideDialogFragment();
        // as the moisture device screen shows it while it searches
        guide.show(host.getSupportFragmentManager().beginTransaction(), "guide");
        // show commits its transaction without running it at once, so the view exists only after
        // the idle below. The listener set meanwhile logs each callback so that their order can be
        // checked.
        guide.setRetryListener(new ApiCallbacks.DeviceSelectCallback() {
            @Override public void onDeviceSelected(int position) { heard.add("selected " + position); }
            @Override public void onCancel() { heard.add("cancel"); }
            @Override public void onRetry() { heard.add("retry"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View root = guide.getView();
        TextView status = root.findViewById(R.id.tv_conn_status);
        assertEquals(string(R.string.moist_link_tips1), text(status));
        assertTrue(root.findViewById(R.id.tv_step1).isSelected());

        // the guide turns its pages by itself
        later(3000);
        // later(3000) lets the timed page turn fire, after which the status shows the second tip.
        assertEquals(string(R.string.moist_link_tips2), text(status));
        // Tapping the third step jumps straight to its page, and that page's tip comes with a
        // visible progress bar.
        click(root.findViewById(R.id.tv_step3));
        assertEquals(string(R.string.moist_link_tips3), text(status));
        assertEquals(View.VISIBLE, root.findViewById(R.id.progressBar).getVisibility());

        // the search finds two devices: the scan page lists them, a tap picks one
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice first = adapter.getRemoteDevice("00:11:22:33:44:55");
        BluetoothDevice second = adapter.getRemoteDevice("00:11:22:33:44:66");
        // The shadow gives each device a name, which is what the list shows and what the tap below
        // looks for.
        shadowOf(first).setName("Moist-1");
        shadowOf(second).setName("Moist-2");
        // The found devices are handed to the guide, and the looper is idled so the adapter's
        // change is applied.
        guide.setFragmentData(Arrays.asList(first, second));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = root.findViewById(R.id.recycle_view);
        assertEquals(2, devices.getAdapter().getItemCount());
        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // steps withText would find nothing.
        devices.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 400, 400);
        View row = withText(devices, "Moist-2");
        assertNotNull(row);
        // The click goes to the text's parent, the row view itself, and the second device reports
        // position 1.
        click((View) row.getParent());
        assertEquals(Arrays.asList("selected 1"), heard);

        // no device answered: the guide offers a retry
        guide.showStatus("not found");
        // A status message brings up the retry button; tapping it hides the button again and
        // reports onRetry once.
        View retry = root.findViewById(R.id.btn_conn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        click(retry);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(Arrays.asList("selected 1", "retry"), heard);

        // Dismissing goes through the fragment manager and completes only after idling. The last
        // callback is then onCancel, and no fragment is left under the guide tag.
        guide.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", heard.get(heard.size() - 1));
        assertFalse(guide.isAdded());
        assertNull(dialog(host, "guide"));
    }
}
