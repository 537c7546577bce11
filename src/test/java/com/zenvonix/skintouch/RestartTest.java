/*
 * Sends broadcasts the app listens for and checks which activity each one starts. A logout action
 * restarts WelcomeActivity in a cleared task. A download-complete event opens the package
 * installer only when its id equals the one saved under "plato" in the download_plato preferences;
 * any other id starts nothing.
 */
package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

/** Job 5: the restart after a logout, and the APK download receiver. */
public class RestartTest extends StartTestSupport {

    @Test
    public void theLogoutBroadcastRestartsTheLauncherAlone() {
        // as the settings screen sends it on logout
        app().sendBroadcast(new Intent().setAction("restart_welcome_activity"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertStarted(restart, WelcomeActivity.class);
        // Masking keeps only these two bits, so other flags on the intent do not matter; both must
        // be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void theAppsOwnFinishedDownloadOpensTheInstallerAndAnotherDoesNot() {
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Two downloads are queued, but only the first one's id is saved as the app's own below.
        long apk = downloads.enqueue(new DownloadManager.Request(Uri.parse(server.baseUrl() + "app.apk")));
        long other = downloads.enqueue(new DownloadManager.Request(Uri.parse(server.baseUrl() + "other.apk")));
        // The request is marked successful through its shadow, so the finished download looks
        // complete.
        shadowOf(shadowOf(downloads).getRequest(apk)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // commit writes synchronously, so the value is stored before the broadcast is sent.
        app().getSharedPreferences("download_plato", Context.MODE_PRIVATE).edit().putLong("plato", apk).commit();

        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        shadowOf(Looper.getMainLooper()).idle();
        // The foreign id must start no activity at all.
        assertNull(shadowOf(app()).getNextStartedActivity());

        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, apk));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // This MIME type marks an Android package, so the intent targets the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
