/*
 * End-to-end tests of the follow test's skin-condition journal and trend. The first walks the
 * screens from the skin log tab: notice, right-cheek and left-cheek capture, condition labels,
 * then the trend. It then syncs the day to the test server, fetches it back, and deletes it on
 * both sides. The other tests seed the server or the local database directly and check the trend's
 * notice text and its scores per dimension. The last test checks label highlighting alone. All of
 * them share the mirror, server and helpers of DetectionTestSupport.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.v21.gui.CBSurfaceView;
import com.zenvonix.detection.dao.TrackRecordDao;
import com.zenvonix.detection.data.MirrorJsonUtil;
import com.zenvonix.detection.data.TrackDataSync;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.detection.home.fragment.MyLogFragment;
import com.zenvonix.detection.ui.activity.DetectionFollowEnsureActivity;
import com.zenvonix.detection.ui.activity.DetectionFollowLeftEnsureActivity;
import com.zenvonix.detection.ui.activity.DetectionFollowLeftPreviewActivity;
import com.zenvonix.detection.ui.activity.DetectionFollowPreviewActivity;
import com.zenvonix.detection.ui.activity.DetectionNoticeActivity;
import com.zenvonix.detection.ui.activity.DetectionSkinConditionActivity;
import com.zenvonix.detection.ui.activity.SkinDetailTrendTraceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.regex.Pattern;

/** Job 3: the two-side follow test, the skin-condition journal and its trend, kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class FollowTestJournalTest extends DetectionTestSupport {

    /** Hosts the detection tab's skin log, as the home screen does. */
    public static class Home extends AppCompatActivity {
        /**
         * Set in onCreate, so a test can reach the log fragment's view once setup() has returned.
         */
        MyLogFragment log;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            log = MyLogFragment.newInstance();
            // commitNow attaches the fragment synchronously, so its view exists before onCreate
            // ends.
            getSupportFragmentManager().beginTransaction().add(root.getId(), log).commitNow();
        }
    }

    /**
     * Fires surface creation, lets the 1100 ms of delays run, and waits for the mirror to preview.
     * It then takes the photo, waits until a screen has opened, and launches that screen after
     * checking its class.
     */
    static <T extends android.app.Activity> T captureOn(android.app.Activity preview, Class<T> next) throws Exception {
        surfaceReady((CBSurfaceView) preview.findViewById(R.id.surfaceView));
        later(1100);
        waitFor(() -> MirrorManager.getInstance().getDeviceForVersion(null).isPreviewing());
        click(preview.findViewById(R.id.btn_take_photo));
        // startedScreen skips permission prompts, so this waits for a real screen before next()
        // checks the started intent.
        waitFor(() -> startedScreen(preview));
        return next(preview, next);
    }

    @Test
    public void bothCheeksGiveTheDaysConditionJournalAndTrend() throws Exception {
        logIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Entering the follow test from the log opens the notice screen first.
        click(home.log.getView().findViewById(R.id.ll_detection_trace));
        DetectionNoticeActivity notice = next(home, DetectionNoticeActivity.class);
        click(notice.findViewById(R.id.btn_have_read));

        DetectionFollowPreviewActivity right = next(notice, DetectionFollowPreviewActivity.class);
        DetectionFollowEnsureActivity rightDone = captureOn(right, DetectionFollowEnsureActivity.class);
        click(rightDone.findViewById(R.id.btn_next_step));
        DetectionFollowLeftPreviewActivity left = next(rightDone, DetectionFollowLeftPreviewActivity.class);
        DetectionFollowLeftEnsureActivity leftDone = captureOn(left, DetectionFollowLeftEnsureActivity.class);
        click(leftDone.findViewById(R.id.btn_next_step));
        DetectionSkinConditionActivity condition = next(leftDone, DetectionSkinConditionActivity.class);

        // the day's labels: pick the first good one, then see the trend
        condition.onWindowFocusChanged(true);
        // The label rows are checked after the focus change is called by hand above.
        LinearLayout good = condition.findViewById(R.id.ll_good_label_layout);
        assertTrue(good.getChildCount() > 0);
        // The chosen label's text is kept so it can be looked for on the trend screen and on the
        // server.
        String label = text(good.getChildAt(0));
        click(good.getChildAt(0));
        click(condition.findViewById(R.id.btn_view_track));
        SkinDetailTrendTraceActivity trend = next(condition, SkinDetailTrendTraceActivity.class);
        // Waits until the trend's label layout shows the chosen label.
        waitFor(() -> withText(trend.findViewById(R.id.fl_label_layout), label) != null);

        // the journal goes to the server and comes back with the server's id
        new TrackDataSync().syncUnsyncedRecords();
        // Asking from 2000-01-01 covers any date. The upload finishes later, so this keeps polling
        // until the server's list contains the label.
        waitFor(() -> api("api/skin/trend/skinQuality/list?userId=" + USER_ID + "&beginDay=2000-01-01").contains(label));
        new TrackDataSync().fetchTrendRecords(null);
        // After the fetch, exactly one local record is in the finished sync state.
        waitFor(() -> TrackRecordDao.getInstance().getRecordsByStatus(DataSyncStatus.SyncStatusFinish.getCode()).size() == 1);

        // deleting the day removes it on the server and on the phone
        SkinDetailTrendTraceActivity again = launch(SkinDetailTrendTraceActivity.class, trend.getIntent());
        // A fresh trend screen from the same intent loads the now-synced record.
        waitFor(() -> withText(again.findViewById(R.id.fl_label_layout), label) != null);
        click(again.findViewById(R.id.btn_track_trash));
        // The trash button opens the confirmation dialog, and its right button confirms the
        // delete.
        TwoButtonDialog confirm = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        click(confirm.findViewById(R.id.btn_right));
        // The delete has to remove the label from the server's list and then the finished record
        // from the phone.
        waitFor(() -> !api("api/skin/trend/skinQuality/list?userId=" + USER_ID + "&beginDay=2000-01-01").contains(label));
        waitFor(() -> TrackRecordDao.getInstance().getRecordsByStatus(DataSyncStatus.SyncStatusFinish.getCode()).isEmpty());
        String noData = again.getString(R.string.detection_no_skin_trend_data);
        // With the only day gone, the screen shows the no-trend-data text somewhere in its window.
        waitFor(() -> withText(again.getWindow().getDecorView(), noData) != null);
    }

    @Test
    public void fourJournalDaysWithinThreeWeeksAskForTheDaysStillToGo() throws Exception {
        logIn();
        // a journal day each week, the first three weeks ago, as the phone synced them earlier
        StringBuilder form = new StringBuilder();
        // i from 0 to 3 gives days 21, 14, 7 and 0 ago with scores 70 to 73, each sent as an
        // indexed userSkinQualityList entry.
        for (int i = 0; i < 4; i++) {
            String key = "&userSkinQualityList[" + i + "].";
            form.append(key).append("userId=").append(USER_ID)
                    .append(key).append("createTime=").append(DateFormats.dateFormat.format(DateUtils.subtractDays(new Date(), 21 - 7 * i)))
                    .append(key).append("score=").append(70 + i);
        }
        // setDoOutput makes HttpURLConnection send the form as a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/skin/trend/skinQuality/add").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // substring(1) drops the '&' at the front of the first entry.
            out.write(form.substring(1).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        new TrackDataSync().fetchTrendRecords(null);
        // All four server days come back as finished local records.
        waitFor(() -> TrackRecordDao.getInstance().getRecordsByStatus(DataSyncStatus.SyncStatusFinish.getCode()).size() == 4);

        // 21 days lie between the first and the last: the trend needs 7 more
        SkinDetailTrendTraceActivity trend = launch(SkinDetailTrendTraceActivity.class, new Intent(app, SkinDetailTrendTraceActivity.class));
        // The expected text is the trend analysis's no_date template with 7 filled in.
        String notice = String.format(MirrorJsonUtil.loadTrendAnalysis(trend).getOther().no_date, 7);
        waitFor(() -> notice.equals(text(trend.findViewById(R.id.tv_track_analysis))));
    }

    @Test
    public void aDimensionPickedWhileAnotherLoadsKeepsItsOwnScores() throws Exception {
        logIn();
        String day = DateFormats.dateFormat.format(new Date());
        // One day's track record and two dimension scores (firmness 61, smoothness 83) go straight
        // into the database. release() follows so the screen opens the database itself.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.execSQL("INSERT INTO TrackRecordData (score, createTime, serverId) VALUES (70, ?, 0)", new Object[]{day});
        db.execSQL("INSERT INTO TrackDimenData (testType, score, createTime) VALUES (?, 61, ?)", new Object[]{GroupDataDimension.GroupDimensionCompactness.getValue(), day});
        db.execSQL("INSERT INTO TrackDimenData (testType, score, createTime) VALUES (?, 83, ?)", new Object[]{GroupDataDimension.GroupDimensionSilky.getValue(), day});
        DatabaseManager.getInstance().release();

        SkinDetailTrendTraceActivity trend = launch(SkinDetailTrendTraceActivity.class, new Intent(app, SkinDetailTrendTraceActivity.class));
        RecyclerView dimensions = trend.findViewById(R.id.rv_trace);
        TextView score = trend.findViewById(R.id.tv_current_score);
        waitFor(() -> dimensions.getChildCount() > 1);
        // Row 1 is smoothness, so its score of 83 shows.
        click(dimensions.getChildAt(1));   // smoothness
        waitFor(() -> text(score).contains("83"));
        // firmness, then smoothness again before firmness's scores come
        dimensions.getChildAt(0).performClick();
        // The two clicks follow each other with no idle between them, so firmness's load is still
        // pending when smoothness is picked again.
        dimensions.getChildAt(1).performClick();
        // The sleep lets the background loads finish, and idle() runs their posted results; the
        // score must still be smoothness's 83.
        Thread.sleep(500);
        idle();
        assertTrue(text(score).contains("83"));
        // Picked alone, firmness then shows its own 61.
        click(dimensions.getChildAt(0));
        assertTrue(text(score).contains("61"));
    }

    @Test
    public void thePartIsHighlightedWhereverTheLabelNamesIt() {
        // The pattern occurs twice in the text, so two colour spans are expected.
        SpannableStringBuilder label = GeneralUtil.highlightPattern("右脸 first, then 右脸 again", Pattern.compile("右脸"), Color.RED);
        assertEquals(2, label.getSpans(0, label.length(), ForegroundColorSpan.class).length);
    }
}
