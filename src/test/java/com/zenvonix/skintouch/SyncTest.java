/*
 * Checks the upload of tests stored offline: storeOfflineTest writes one upload record and one
 * image record into SqliteDao, with a small photo file. wifiConnects broadcasts a connected Wi-Fi
 * state and advances the main looper three seconds. The result is judged on both sides:
 * serverRecords counts the user's records on the API server, and queued scans the local upload
 * queue. A logged-in user should see both queues drain; a guest's data must stay put.
 */
package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.detection.database.SqliteDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Job 3: a Wi-Fi connection starts the upload of the tests taken offline, and of their photos. */
public class SyncTest extends StartTestSupport {

    /** A mirror test saved while offline, as the result screen stores it: its report and photo. */
    private long storeOfflineTest(int userId) throws Exception {
        // The client id is random between 1 and 1000000, never 0, so earlier tests' rows in the
        // same database are unlikely to match it.
        long clientId = 1 + new java.util.Random().nextInt(1000000);
        // The report maps form-style keys under ts[0] to string values, in the same form the
        // upload record stores.
        String report = "{\"ts[0].clientId\":\"" + clientId + "\",\"ts[0].testType\":\"1\",\"ts[0].device\":\"1\","
                + "\"ts[0].organId\":\"1\",\"ts[0].score\":\"80\",\"ts[0].testTime\":\"2026-12-16 10:00:00\","
                + "\"--versionType--\":\"1\"}";
        SqliteDao.getInstance().insertUploadData(clientId, report, HttpActionType.HttpActionTypeUploadData.getCode());
        File photo = new File(app().getFilesDir(), clientId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        UploadImageData image = new UploadImageData();
        image.clientId = clientId;
        image.userId = userId;
        image.organ = 1;
        image.pictureType = "WL";
        image.deviceVersion = "V1.0.0";
        image.takeTime = "2026-12-16 10:00:00";
        image.uploadTime = "2026-12-16 10:00:01";
        image.imagePath = photo.getPath();
        // The image row points at the file just written, and its clientId links it to the report.
        SqliteDao.getInstance().insertUploadImageDataList(Collections.singletonList(image));
        return clientId;
    }

    private static void wifiConnects() {
        // The arguments are detailed state, network type, subtype, availability and state: a
        // connected, available Wi-Fi network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        // Advancing the looper clock by three seconds runs any task the receiver delayed up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    private static boolean queued(long clientId) {
        for (UploadData data : SqliteDao.getInstance().getUploadData()) {
            if (data.clientId == clientId) return true;
        }
        return false;
    }

    private int serverRecords(int userId) throws Exception {
        return new JsonParser().parse(api("api/record/getTestRecord?userId=" + userId)).getAsJsonObject()
                .getAsJsonArray("body").size();
    }

    @Test
    public void wifiUploadsTheOfflineTestAndItsPhoto() throws Exception {
        LoginUser user = logInFromLauncher("13800138020");
        int userId = (int) user.getUserID();
        long clientId = storeOfflineTest(userId);
        wifiConnects();
        // Waits for the server to hold a record for this user, then for the image queue of this
        // client id to empty.
        waitFor(() -> serverRecords(userId) > 0);
        waitFor(() -> SqliteDao.getInstance().getUploadImageDataByClientId(clientId).isEmpty());
        assertTrue(!queued(clientId));
    }

    @Test
    public void nothingIsSentForAGuestOrWithoutWifi() throws Exception {
        // No login, so the stored test belongs to user 1 while the app runs as a guest.
        long clientId = storeOfflineTest(1);
        wifiConnects();
        // Wi-Fi switched off: no connection, nothing to send either
        app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, 1));
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // Gives any background sending time to happen before the queues and the server are
        // checked.
        Thread.sleep(300);
        assertTrue(queued(clientId));
        assertEquals(1, SqliteDao.getInstance().getUploadImageDataByClientId(clientId).size());
        // The server holds no record for user 1, so nothing was uploaded.
        assertEquals(0, serverRecords(1));
    }
}
