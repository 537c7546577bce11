/*
 * Drives the preview screen's connection guide, the dialog tagged "guide_frm", against the mirror
 * that DetectionTestSupport points the app at. Each test opens the moisture preview and runs 1100
 * ms of main-looper time so the guide opens. It then steers the guide through stored addresses,
 * fed scan results, the phone's Wi-Fi connection info, or whether the mirror answers. Finally it
 * checks the MirrorManager device, the title bar, or the dialogs shown. openPreview and
 * connectedPreview are package-visible statics, so other test classes in the package can call
 * them.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.v21.gui.CBSurfaceView;
import com.zenvonix.detection.connguide.ConnGuideDialogFragment;
import com.zenvonix.detection.connguide.MirrorGuidePage;
import com.zenvonix.detection.ui.activity.DetectionPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** Job 1: connecting the smart mirror through the connection guide, and its failures. */
@RunWith(RobolectricTestRunner.class)
public class ConnectMirrorTest extends DetectionTestSupport {

    /**
     * Launches the preview for the moisture dimension and then fires the surface callbacks, which
     * Robolectric does not fire on its own.
     */
    static DetectionPreviewActivity openPreview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectionPreviewActivity.class)
                .putExtra("detectionType", GroupDataDimension.GroupDimensionMoist.getType())
                .putExtra("detectionName", "Moisture");
        DetectionPreviewActivity preview = launch(DetectionPreviewActivity.class, intent);
        // surfaceReady calls surfaceCreated on every callback registered with the fake holder,
        // then idles the looper.
        surfaceReady((CBSurfaceView) preview.findViewById(R.id.surfaceView));
        return preview;
    }

    /** The preview finds no mirror and opens the guide, which reaches the mirror at its stored address. */
    static DetectionPreviewActivity connectedPreview() throws Exception {
        DetectionPreviewActivity preview = openPreview();
        // 1100 ms of looper time runs the posted delays after which the guide is showing; the test
        // at 209 asserts exactly this.
        later(1100);
        // Waits for the connection first and for the guide to close second, so the method returns
        // only once both have happened.
        waitFor(() -> MirrorManager.getInstance().getDeviceForVersion(null).isConnected());
        waitFor(() -> dialog(preview, "guide_frm") == null);
        return preview;
    }

    @Test
    public void guideConnectsTheMirrorAndThePreviewGoesOnline() throws Exception {
        DetectionPreviewActivity preview = openPreview();
        TitleBar titleBar = preview.findViewById(R.id.title_bar);
        // Before the guide has done anything, the title bar's sub-menu shows the offline text.
        assertEquals(preview.getString(R.string.offline), text(titleBar.getSubMenuView()));
        later(1100);
        assertNotNull("the connection guide opens", dialog(preview, "guide_frm"));

        waitFor(() -> dialog(preview, "guide_frm") == null);
        assertTrue(MirrorManager.getInstance().getDeviceForVersion(null).isConnected());
        // The title switches to the online text some time after the connection is made, so this
        // waits for it instead of asserting at once.
        waitFor(() -> preview.getString(R.string.inline).equals(text(titleBar.getSubMenuView())));
        assertEquals(View.GONE, preview.findViewById(R.id.view_offline).getVisibility());
    }

    @Test
    public void onTheMirrorsAccessPointTheGuideReachesItsAddress() throws Exception {
        // With the STA address cleared and the phone on an SSID of the mirror's kind, the guide
        // can only use key_tcp_ip_ap, which the setup still fills with the mirror's address.
        SPUtils.getInstance().put("key_tcp_ip_sta", "");
        onWifi();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID uses the same mirror name pattern as the scan results in the other tests.
        shadowOf(info).setSSID("CosBeauty_A1B2C3");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        connectedPreview();
    }

    @Test
    public void onTheHomeWifiTheGuideJoinsTheMirrorsNetworkItFinds() throws Exception {
        SPUtils.getInstance().put("key_tcp_ip_sta", "");
        onWifi();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeWifi");
        shadowOf(wifi).setConnectionInfo(home);
        DetectionPreviewActivity preview = openPreview();
        later(1100);
        ConnGuideDialogFragment guide = (ConnGuideDialogFragment) dialog(preview, "guide_frm");
        List<ScanResult> results = new ArrayList<>();
        results.add(network("HomeWifi"));
        results.add(network("CosBeauty_A1B2C3"));
        // The scan results are handed straight to the guide in place of a real Wi-Fi scan; only
        // the second network has a mirror's name.
        guide.onScanResults(results);

        // the phone joins the mirror's network
        WifiInfo mirrorsNetwork = ShadowWifiInfo.newInstance();
        shadowOf(mirrorsNetwork).setSSID("CosBeauty_A1B2C3");
        shadowOf(wifi).setConnectionInfo(mirrorsNetwork);
        // Changing the shadow's connection info sends no broadcast, so this broadcast tells the
        // guide that the phone has moved to the mirror's network.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        waitFor(() -> MirrorManager.getInstance().getDeviceForVersion(null).isConnected());
        waitFor(() -> dialog(preview, "guide_frm") == null);
    }

    @Test
    public void theMirrorListFollowsALaterScanWithOneMirror() throws Exception {
        SPUtils.getInstance().put("key_tcp_ip_sta", "");
        DetectionPreviewActivity preview = openPreview();
        later(1100);
        ConnGuideDialogFragment guide = (ConnGuideDialogFragment) dialog(preview, "guide_frm");
        List<ScanResult> two = new ArrayList<>();
        two.add(network("CosBeauty_A1B2C3"));
        two.add(network("CosBeauty_D4E5F6"));
        guide.onScanResults(two);
        MirrorGuidePage page = null;
        // Keeps the last MirrorGuidePage among the guide's child fragments. If none is found, page
        // stays null and the next line throws.
        for (Fragment f : guide.getChildFragmentManager().getFragments()) {
            if (f instanceof MirrorGuidePage) {
                page = (MirrorGuidePage) f;
            }
        }
        ListView list = page.getView().findViewById(R.id.mirror_guide_list_view);
        // Both networks with a mirror name appear as rows.
        assertEquals(2, list.getCount());

        // the next scan finds one of them only
        page.setScanResults(new ArrayList<>(two.subList(0, 1)));
        // The count falls to 1, so a new scan replaces the list instead of adding to it.
        assertEquals(1, list.getCount());
    }

    @Test
    public void aMirrorThatDoesNotAnswerTimesOut() throws Exception {
        // The mirror stops answering, so the guide's connection attempt cannot complete.
        mirror.setAnswering(false);
        DetectionPreviewActivity preview = openPreview();
        later(1100);
        ConnGuideDialogFragment guide = (ConnGuideDialogFragment) dialog(preview, "guide_frm");
        assertNotNull(guide);
        // The guide is already trying to connect to the stored address when it opens.
        assertTrue(guide.isConnecting());
        // the guide gives up after 40 s
        later(40000);
        // After 40000 ms of looper time the guide has stopped trying, shows the no-device text,
        // and offers the retry button.
        assertTrue(!guide.isConnecting());
        assertEquals(preview.getString(R.string.mirror_no_device_found),
                text(guide.getView().findViewById(R.id.tv_conn_status)));
        assertEquals(View.VISIBLE, guide.getView().findViewById(R.id.btn_conn_retry).getVisibility());
        assertTrue(!MirrorManager.getInstance().getDeviceForVersion(null).isConnected());
    }

    @Test
    public void scanWithoutMirrorsEndsInTheManualConnectionDialog() throws Exception {
        // no stored mirror address: the guide scans Wi-Fi for the mirror's networks
        SPUtils.getInstance().put("key_tcp_ip_sta", "");
        DetectionPreviewActivity preview = openPreview();
        later(1100);
        ConnGuideDialogFragment guide = (ConnGuideDialogFragment) dialog(preview, "guide_frm");
        List<ScanResult> results = new ArrayList<>();
        results.add(network("HomeWifi"));
        // The assertions below treat each of these scans as empty, so this second SSID does not
        // count as a mirror's network even though it shares the name prefix.
        results.add(network("CosBeauty_12"));
        // Three empty scans show no dialog, and the fourth opens the manual-join dialog, so the
        // guide asks on its fourth empty scan in a row.
        for (int i = 0; i < 3; i++) {
            guide.onScanResults(results);
            assertNull("no dialog after " + (i + 1) + " empty scans", manualDialog());
        }
        guide.onScanResults(results);
        assertNotNull("the fourth empty scan asks to join the mirror's Wi-Fi by hand", manualDialog());
        assertEquals(preview.getString(R.string.connect_wifi_manual),
                text(manualDialog().findViewById(R.id.tv_dialog_text)));
    }

    /**
     * Returns the first shown TwoButtonDialog that is still showing, or null if there is none.
     */
    static TwoButtonDialog manualDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TwoButtonDialog && d.isShowing()) {
                return (TwoButtonDialog) d;
            }
        }
        return null;
    }

    /**
     * Every network built here shares one BSSID, so the tests tell networks apart by SSID alone.
     */
    static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "00:11:22:33:44:55";
        return result;
    }
}
