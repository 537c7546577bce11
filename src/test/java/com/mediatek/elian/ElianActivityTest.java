/*
 * Robolectric tests of the Wi-Fi setup screen. The first test fakes a connected network named Home
 * and lets DNS resolve only loopback hosts. It then listens on loopback UDP port 48899 and parses
 * the packet sent after Configwlan is tapped. The second test sets ElianNative's private loaded
 * flag to false before the screen starts, then checks the icon on the dialog that appears.
 */
package com.mediatek.elian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ElianActivityTest {

    @Test
    public void sendsTheWifiNameAndTheTypedPassword() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // This SSID must appear in the ss_id field once setup finishes.
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        // the password server the screen asks first can't be reached: the typed password is sent
        OkHttpUtils.initClient(new OkHttpClient.Builder().dns(host -> {
            // Only loopback names resolve, so any other host fails at DNS before a connection is
            // attempted.
            if (!host.startsWith("127.")) throw new UnknownHostException(host);
            return Dns.SYSTEM.lookup(host);
        }).build());

        // Bound before the activity starts so the packet has a listener when it is sent; the
        // 5-second timeout makes receive throw instead of hanging if nothing arrives.
        try (DatagramSocket device = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 48899))) {
            device.setSoTimeout(5000);
            ActivityController<ElianActivity> controller = Robolectric.buildActivity(ElianActivity.class).setup();
            ElianActivity activity = controller.get();
            assertEquals("Home", ((TextView) activity.findViewById(R.id.ss_id)).getText().toString());
            assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().startsWith("Version:1.0,"));
            ((EditText) activity.findViewById(R.id.password_input)).setText("s3cret pass");

            activity.findViewById(R.id.Configwlan).performClick();
            long until = System.currentTimeMillis() + 5000;
            TextView status = activity.findViewById(R.id.status);
            // The status text is set through the main looper, so the loop alternates sleeping and
            // idling the looper until the text begins with SSID: or 5 seconds have passed.
            while (!status.getText().toString().startsWith("SSID:") && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("SSID:Home password:***\n", status.getText().toString());

            DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
            device.receive(packet);
            // Trims the 1024-byte buffer to the bytes actually received before parsing.
            byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
            assertEquals('E', data[0]);
            assertEquals('L', data[1]);
            assertEquals(1, data[2]);
            // After the three header bytes, each field is one length byte followed by that many
            // UTF-8 bytes. For Home, data[3] is 4, the SSID occupies bytes 4 to 7, and the
            // password's length byte sits at index 8.
            int at = 3;
            String ssid = new String(data, at + 1, data[at], StandardCharsets.UTF_8);
            at += 1 + data[at];
            String password = new String(data, at + 1, data[at], StandardCharsets.UTF_8);
            assertEquals("Home", ssid);
            assertEquals("s3cret pass", password);

            activity.findViewById(R.id.Stopwlan).performClick();
            controller.pause().stop().destroy();
        } finally {
            // Runs even when an assertion fails, so the loopback-only client is replaced before
            // any later test.
            OkHttpUtils.initClient(null);
        }
    }

    @Test
    public void errorDialogShowsTheLauncherIcon() throws Exception {
        // The flag is private and static, so it is set by reflection with a null receiver.
        Field loaded = ElianNative.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(null, false); // as when the library can't be loaded
        try {
            ActivityController<ElianActivity> controller = Robolectric.buildActivity(ElianActivity.class).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("ic_launcher", controller.get().getResources().getResourceEntryName(shadowOf(dialog).getIconId()));
            dialog.dismiss();
            controller.pause().stop().destroy();
        } finally {
            // Restored in finally so later tests start with the flag true.
            loaded.set(null, true);
        }
    }
}
