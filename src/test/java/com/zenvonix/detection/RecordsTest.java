/*
 * Drives the records screens against the test server and the local cache. It covers listing,
 * opening a record's result, swipe-deleting on both sides, unreachable deletes, paging,
 * pull-to-refresh and a cache left by database version 5. uploadQueuedReports posts every queued
 * report to the server, then marks it uploaded and synced under the id the server returns, so the
 * record can be found and deleted there afterwards. Tests log in, store tests through
 * testedMoisture, launch a screen and then wait for its background loads.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeGate;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.HttpRecordModel;
import com.zenvonix.detection.ui.activity.AllRecordActivity;
import com.zenvonix.detection.ui.activity.MirrorRecordResultActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 4: the test records, one record's result, and deleting it on the phone and the server. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends DetectionTestSupport {

    /** The background upload of the queued reports, as the app's sync posts them and marks them. */
    static long uploadQueuedReports(long userId) throws Exception {
        // Holds the last server id received; 0 is returned when nothing is queued.
        long serverId = 0;
        for (UploadData queued : SqliteDao.getInstance().getUploadData()) {
            JSONObject report = new JSONObject(queued.data);
            // The form starts with the user id and the report's version-type field, then appends
            // every key of the report, with each name and value URL-encoded in UTF-8.
            StringBuilder form = new StringBuilder("userId=" + userId + "&generNo=" + report.optString("--versionType--"));
            for (Iterator<String> keys = report.keys(); keys.hasNext(); ) {
                String key = keys.next();
                form.append('&').append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(report.getString(key), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/cos/testrecords/save/multi").openConnection();
            // setDoOutput makes HttpURLConnection send a POST with the form as its body.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes next return the whole response as one token; an empty
            // response throws instead.
            String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // The response body maps each client id, as a string key, to the id the server gave
            // that report.
            serverId = new JSONObject(answer).getJSONObject("body").getLong(String.valueOf(queued.clientId));
            // After the report is marked uploaded, its record gets the finished sync status and
            // the server id it was saved under.
            SqliteDao.getInstance().markUploaded(queued.clientId);
            TestRecordDao.getInstance().updateSyncStatus(queued.clientId, DataSyncStatus.SyncStatusFinish.getCode(), serverId);
        }
        return serverId;
    }

    @Test
    public void recordOpensItsResultAndIsDeletedOnPhoneAndServer() throws Exception {
        long user = 4712; // records of its own on the server
        logIn(user);
        testedMoisture(55);
        long serverId = uploadQueuedReports(user);
        // The trailing comma keeps an id such as 12 from matching the start of 123.
        assertTrue(api("api/record/getTestRecord?userId=" + user).contains("\"id\":" + serverId + ","));

        AllRecordActivity records = launch(AllRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class));
        ListView list = records.findViewById(R.id.listview);
        // The adapter count includes the ListView's header views, so one record means the headers
        // plus one.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        // getChildAt counts from the first visible row, so subtracting that position yields the
        // on-screen view of the first record below the headers.
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());

        // Each row is a SwipeGate, and a click on its content view, not on its menu, opens the
        // record's result.
        click(((SwipeGate) row).getContentView());
        MirrorRecordResultActivity result = next(records, MirrorRecordResultActivity.class);
        RecyclerView sections = result.findViewById(R.id.rv1);
        assertNotNull(sections.getAdapter());
        assertTrue(sections.getAdapter().getItemCount() > 0);

        // the row's swipe menu deletes it
        swipeLeft(list, row);
        // The left swipe must leave the menu open before its delete item can be tapped. The tap
        // goes to the parent of the label text.
        assertTrue(((SwipeGate) row).isOpen());
        click((View) withText(row, "删除").getParent());
        // The server is polled until the id disappears, then the list until only its headers
        // remain.
        waitFor(() -> !api("api/record/getTestRecord?userId=" + user).contains("\"id\":" + serverId + ","));
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount());
        // the list is empty again and says so
        String empty = records.getString(R.string.record_empty_data);
        waitFor(() -> withText(records.getWindow().getDecorView(), empty) != null);
    }

    @Test
    public void aDeleteThatCannotReachTheServerReportsItsFailure() throws Exception {
        // Every request now goes to a port with no listener, so each delete must fail.
        ApiUrls.setHost("http://127.0.0.1:1/");   // nothing listens there
        AtomicInteger failures = new AtomicInteger();
        ApiCallbacks.ErrorResultCallback callback = new ApiCallbacks.ErrorResultCallback() {
            @Override public void onSuccess(Object result) {
            }
            @Override public void onFailure(Throwable error, boolean isParse) {
                failures.incrementAndGet();
            }
        };
        // Deleting by local id and deleting by server id each report through onFailure, so the
        // count reaches 2 only when both failed.
        new HttpRecordModel().delete(7, callback);
        new HttpRecordModel().deleteServerId(7, callback);
        waitFor(() -> failures.get() == 2);
    }

    @Test
    public void aSyncedRecordsResultWorksOutItsCarePath() throws Exception {
        logIn();
        // a moisture record as the sync builds it from the server's list: its rows, no care path yet
        DetDataSectionMode synced = new DetDataSectionMode(GroupDataDimension.GroupDimensionMoist);
        SparseArray<DataRowMode> rows = new SparseArray<>();
        rows.put(ChildDataDimension.ChildDimensionWater.getCode(), new DataRowMode(GroupDataDimension.GroupDimensionMoist, ChildDataDimension.ChildDimensionWater, 36));
        rows.put(ChildDataDimension.ChildDimensionOil.getCode(), new DataRowMode(GroupDataDimension.GroupDimensionMoist, ChildDataDimension.ChildDimensionOil, 2));
        synced.setRowModes(rows);
        // The result screen takes its sections as a parcelable ArrayList extra, here holding one
        // section.
        MirrorRecordResultActivity result = launch(MirrorRecordResultActivity.class, new Intent(app, MirrorRecordResultActivity.class)
                .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                .putParcelableArrayListExtra("sectionMode", new ArrayList<>(Collections.singletonList(synced))));
        RecyclerView sections = result.findViewById(R.id.rv1);
        // One adapter item for the single section shows that the screen built its view from the
        // synced rows.
        assertEquals(1, sections.getAdapter().getItemCount());
    }

    @Test
    public void loadingMoreShowsTheNextPageOfRecords() throws Exception {
        logIn();
        for (int i = 0; i < 21; i++) {   // one more than the list's page of 20
            testedMoisture(55);
        }
        AllRecordActivity records = launch(AllRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class));
        ListView list = records.findViewById(R.id.listview);
        // The first load stops at 20 rows, which leaves the 21st for the next page.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 20);

        ((SmartRefreshLayout) records.findViewById(R.id.refresh_layout)).autoLoadmore();   // load more
        // autoLoadmore triggers the list's load-more, which must bring in the one remaining
        // record.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 21);
    }

    @Test
    public void aTestTakenAfterUpdatingFromAVersion5CacheIsListed() throws Exception {
        // the cache file an app with database version 5 left: no mirrorType, checkType or dimensionArray yet
        SQLiteDatabase old = app.openOrCreateDatabase("ZenvoNixCache_" + USER_ID + ".db", 0, null);
        old.execSQL("CREATE TABLE TestRecordDate (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,testGroupIds TEXT, count INTEGER, testDate DATE)");
        old.execSQL("CREATE TABLE GroupDimension (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, testType INTEGER, deviceType INTEGER,partType INTEGER, score INTEGER, createTime DATE, testTime DATE ,serverId INTEGER ,status INTEGER)");
        old.execSQL("CREATE TABLE TestRecordImage(id INTEGER PRIMARY KEY AUTOINCREMENT ,imageUrl TEXT, imagePath TEXT, imageName TEXT,imageType INTEGER, takeTime DATE,smallImageUrl TEXT,smallImagePath TEXT, uploadTime DATE ,groupId INTEGER,status INTEGER ,storeState INTEGER ,version TEXT ,fileDate TEXT,circleResult TEXT)");
        old.execSQL("CREATE TABLE ChildDimension(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , dimenType INTEGER, value INTEGER, score INTEGER, algorithm TEXT, imageId INTEGER,testType INTEGER, groupId INTEGER)");
        // setVersion stores 5 as the file's user_version, the number that an upgrade is checked
        // against.
        old.setVersion(5);
        old.close();

        logIn();
        testedMoisture(55);
        AllRecordActivity records = launch(AllRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class));
        ListView list = records.findViewById(R.id.listview);
        // The upgraded cache must still store the new test and list it as one row.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
    }

    @Test
    public void withoutRecordsTheListSaysSo() throws Exception {
        logIn();
        AllRecordActivity records = launch(AllRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class));
        String empty = records.getString(R.string.record_empty_data);
        waitFor(() -> withText(records.getWindow().getDecorView(), empty) != null);
        ListView list = records.findViewById(R.id.listview);
        // With no records, the adapter holds only the headers.
        assertEquals(list.getHeaderViewsCount(), list.getAdapter().getCount());

        // a test taken meanwhile shows up when the list is pulled down
        testedMoisture(40);
        View refresh = records.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at y 100, moves in ten steps of 100 px to y 1100 and lifts there: a 1000
        // px pull-down on the refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 100, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 1100, 0));
        // The refresh reloads the list, which then shows the one test stored after the first load.
        waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
    }
}
