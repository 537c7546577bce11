package com.zenvonix.detection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device.StorageConfig;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.ui.activity.DetectionResultAnalysisActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.Random;

import standin.mirror.MirrorStandIn;

/**
 * Points the app at a stand-in mirror through its own settings, as its connection guide does, and
 * acts as the user would. One mirror serves all detection tests: the mirror is one device. It gets
 * a loopback address of its own (any 127.x.y.z), so tests running elsewhere on this machine are
 * not disturbed.
 */
public abstract class DetectionTestSupport extends AppTestSupport {
    protected static MirrorStandIn mirror;
    protected static final long USER_ID = 4711;

    @Before
    public void pointAtStandIns() throws Exception {
        // Each test is a freshly installed app with empty data, but the app's database singletons
        // (plain statics) would still hold the previous test's files.
        for (Class<?> dao : new Class<?>[]{SqliteDao.class, TestRecordDao.class, DatabaseManager.class}) {
            setStatic(dao, "instance", null);
        }
        setStatic(DatabaseManager.class, "currentUserId", -1L);
        if (mirror == null) {
            Random r = new Random();
            mirror = MirrorStandIn.start("127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + "." + (2 + r.nextInt(250)));
        }
        com.zenvonix.cblib.mirror.util.AppUtils.setApplication(app);
        File home = new File(app.getFilesDir(), "ZenvoNix");
        com.zenvonix.cblib.common.utils.FileUtils.setBaseDir(home.getAbsolutePath() + "/");
        com.zenvonix.cblib.common.utils.Logger.setLogFileDir(com.zenvonix.cblib.common.utils.FileUtils.getLogDir());
        MirrorManager.init(app, StorageConfig.builder().setHomeDir(home).setTag(".jpg").build(), true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the connection guide reaches a mirror in STA mode at the address stored under this key,
        // and on the mirror's own access point at the address of the second
        SPUtils.getInstance().put("key_tcp_ip_sta", mirror.address());
        SPUtils.getInstance().put("key_tcp_ip_ap", mirror.address());
    }

    /** Switches the mirror back on and disconnects from it. */
    @Override
    protected void windowsClosed() {
        mirror.setAnswering(true);
        mirror.setDamagingPhotos(false);
        MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);
        if (device != null) {
            // as a preview screen does when its surface goes: the closed screens hear no more of
            // this connection, so none of them reconnects it while the next test runs
            device.startCapture();
            device.disconnect();
        }
    }

    /** Stores a logged-in user with a location, as the login and profile screens do. */
    protected static LoginUser logIn() {
        return logIn(USER_ID);
    }

    protected static LoginUser logIn(long userId) {
        LoginUser user = new LoginUser();
        user.setUserID(userId);
        user.setNickName("tester");
        user.setLocation("Shanghai");
        user.setSkinType("neutral");
        LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    /** A moisture result as the mirror's analysis gives it, shown on the analysis screen (which saves it). */
    protected static void testedMoisture(int moisture) {
        AnalysisResult result = new AnalysisResult();
        AnalysisResult.Score score = new AnalysisResult.Score();
        score.setMoisture(moisture);
        score.setOilLevel(25);
        result.setScore(score);
        result.setPhoto(new AnalysisResult.Photo());
        SPUtils.getInstance().put("key_mirror_series_code", 1);
        launch(DetectionResultAnalysisActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetectionResultAnalysisActivity.class)
                .putExtra("detectionType", GroupDataDimension.GroupDimensionMoist.getType())
                .putExtra("result", result));
    }

    /** Lets the screens' delayed tasks run (the app posts its steps with delays). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The screen the activity opened last, started as the system would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // the system's permission prompt is not one of the app's screens
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    /** Whether the activity has opened one of the app's screens (the permission prompt is not one). */
    protected static boolean startedScreen(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return intent != null;
    }

    /** The framework's call once the preview surface exists. */
    protected static void surfaceReady(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.isAdded() ? (DialogFragment) f : null;
    }

    /** The user's swipe to the left over a list row (the record list opens its menu so). */
    protected static void swipeLeft(ViewGroup list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
        later(500);
        // the row slides on the frames drawn meanwhile
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(Math.max(1, list.getWidth()), Math.max(1, list.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        list.draw(new android.graphics.Canvas(frame));
        idle();
    }
}
