/*
 * Runs a firmware upgrade end to end. The test initialises the mirror library, starts a
 * MirrorStandIn on a random loopback address and connects in STA mode. It then writes a firmware
 * image and a record flagged for upgrade, taps the upgrade screen's button and waits for the
 * mirror to report the new version. A Wi-Fi-disconnected broadcast then plays the mirror's
 * restart, after which the screen must show a dialog and clear the upgrade flag. The @After step
 * disconnects the device and stops the mirror.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device.StorageConfig;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.mirror.v21.enums.CBWifiType;
import com.zenvonix.me.ui.activity.MirrorUpgradeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import standin.mirror.MirrorStandIn;

/** The firmware upgrade: the downloaded image is flashed into the connected mirror. */
public class MirrorUpgradeTest extends MeTestBase {
    /**
     * Null until the test starts it, which is why the cleanup checks for null.
     */
    private MirrorStandIn mirror;

    @After
    public void switchMirrorOff() {
        // The same lookup the test uses, with a null version. It can be null if the test never
        // initialised the manager.
        MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);
        if (device != null) device.disconnect();
        if (mirror != null) mirror.stop();
    }

    @Test
    public void firmwareIsFlashedIntoTheConnectedMirror() throws Exception {
        // What the app's start and the connection guide set up: the mirror, reached in STA mode.
        com.blankj.utilcode.util.Utils.init(app());
        com.zenvonix.cblib.mirror.util.AppUtils.setApplication(app());
        // The library's home directory goes under the app's files directory.
        MirrorManager.init(app(), StorageConfig.builder().setHomeDir(new File(app().getFilesDir(), "ZenvoNix")).setTag(".jpg").build(), true);
        Random r = new Random();
        // The second octet is 1 to 250 and the last is 2 to 251, so the address is never
        // 127.0.0.1.
        mirror = MirrorStandIn.start("127." + (1 + r.nextInt(250)) + "." + r.nextInt(250) + "." + (2 + r.nextInt(250)));
        final MirrorDevice device = MirrorManager.getInstance().getDeviceForVersion(null);
        device.setWifiType(CBWifiType.STA);
        // The device name carries the mirror's address, which the STA connection uses.
        device.setDeviceName(mirror.address());
        device.connect();
        waitFor(device::isConnected);

        // The image the upgrade manager downloaded, and its record asking for the upgrade.
        try (FileOutputStream out = new FileOutputStream(new File(FileUtils.getVerDir(), "mirror_V2.0.0.bin"))) {
            // 64 KiB of random bytes; the file name carries V2.0.0, the version that the record
            // asks for.
            byte[] image = new byte[64 * 1024];
            r.nextBytes(image);
            out.write(image);
        }
        MirrorFirmware record = new MirrorFirmware();
        record.setVersion("V2.0.0");
        record.setUpgradeFlag(true);
        new MirrorFirmwareStore(app()).saveFirmware(record);

        MirrorUpgradeActivity screen = Robolectric.buildActivity(MirrorUpgradeActivity.class).setup().get();
        // The notice names the pending version taken from the stored record.
        assertTrue(((TextView) screen.findViewById(R.id.tv_mirror_upgrade_notice)).getText().toString().contains("V2.0.0"));
        screen.findViewById(R.id.btn_next).performClick();
        // Success is judged by the mirror's own reported software version, not by the screen.
        waitFor(() -> "V2.0.0".equals(mirror.softVersion()));

        // The mirror restarts with the new firmware and leaves the phone's Wi-Fi.
        NetworkInfo gone = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, NetworkInfo.State.DISCONNECTED);
        // After this broadcast the screen must show a dialog, and the stored record's upgrade flag
        // must be false.
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, gone));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, new MirrorFirmwareStore(app()).getFirmware().getUpgradeFlag());
    }
}
