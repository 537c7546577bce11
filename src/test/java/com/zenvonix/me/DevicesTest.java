/*
 * Drives the moisture meter screen through a simulated Bluetooth LE scan and GATT link using
 * Robolectric's Bluetooth shadows. scanFinds feeds a built advertisement to every scan callback
 * the screen registered, then the test selects the found device. gatt reaches the shadow of the
 * BluetoothGatt held by BleManager's connection to report a connection, discovered services or a
 * disconnection. The outcome is read from the activity the screen starts or the guide fragment it
 * shows. Separate tests open the screen on a phone without Bluetooth and open the add-device
 * screen with seeded devices.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvonix.cblib.ble.BleConnector;
import com.zenvonix.cblib.ble.BleManager;
import com.zenvonix.detection.ui.activity.WaterOilActivity;
import com.zenvonix.me.ui.activity.AddDeviceActivity;
import com.zenvonix.me.ui.activity.MeDeviceCourseActivity;
import com.zenvonix.me.ui.activity.MeDeviceMoistActivity;
import com.zenvonix.me.ui.activity.MyAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.UUID;

/** The device screens: the moisture meter found and connected over BLE, or dropping the link. */
public class DevicesTest extends MeTestBase {
    /**
     * The service UUID placed in the advertisement, which lets the scan pick out the meter.
     */
    static final UUID METER = UUID.fromString("00005970-6d75-4753-5053-676e6f6c7553");

    /** What the meter advertises: its flags and its 128-bit service UUID. */
    private static byte[] advertisement() {
        // 21 bytes: a flags structure of 3 (length, type, value) plus a UUID structure of 18
        // (length, type, 16 UUID bytes). Each length byte counts the type byte and the data that
        // follow it.
        ByteBuffer b = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
        // Writing the low 64 bits first in little-endian order lays the UUID's 16 bytes out fully
        // reversed, the byte order BLE uses for 128-bit UUIDs.
        b.put((byte) 17).put((byte) 0x07).putLong(METER.getLeastSignificantBits()).putLong(METER.getMostSignificantBits());
        return b.array();
    }

    /** Opens the screen, taps connect and lets the scan find the meter; returns the meter. */
    private BluetoothDevice scanFinds(android.app.Activity screen) {
        screen.findViewById(R.id.btn_go).performClick();
        // Runs 50 ms of main looper time so the scan started by the tap is registered before its
        // callbacks are fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The same address is used later to report the connection and the disconnection.
        BluetoothDevice meter = adapter.getRemoteDevice("C0:FF:EE:00:00:04");
        // Every registered scan callback gets the result, with an RSSI of -40.
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(meter, -40, advertisement());
        }
        // Lets the posted scan results reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return meter;
    }

    private static ShadowBluetoothGatt gatt(android.content.Context context) {
        // The cast assumes the current connection is a BleConnector, so it is called only after
        // onDeviceSelected.
        return shadowOf(((BleConnector) BleManager.getInstance(context).getConnection()).getBluetoothGatt());
    }

    @Test
    public void moistureMeterIsFoundAndConnected() throws Exception {
        login(7, "Lin");
        org.robolectric.android.controller.ActivityController<MeDeviceMoistActivity> controller = Robolectric.buildActivity(MeDeviceMoistActivity.class,
                new Intent().putExtra("device_id", 4)).setup();
        MeDeviceMoistActivity screen = controller.get();
        // The title shows the meter's name.
        assertEquals(screen.getString(R.string.me_device_name2), ((TextView) screen.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString());
        BluetoothDevice meter = scanFinds(screen);
        // Index 0 is the only device the scan found.
        screen.onDeviceSelected(0);   // the guide's list of found devices
        // The connection is reported for the meter's address, then services are reported as
        // discovered on the same link object.
        gatt(screen).notifyConnection(meter.getAddress());
        // The meter's services are found.
        android.bluetooth.BluetoothGatt link = ((BleConnector) BleManager.getInstance(screen).getConnection()).getBluetoothGatt();
        gatt(screen).getGattCallback().onServicesDiscovered(link, android.bluetooth.BluetoothGatt.GATT_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // With the link up and services found, tapping go opens the water-oil test.
        screen.findViewById(R.id.btn_go).performClick();
        assertEquals(WaterOilActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back from the test page, the meter is still connected and a tap tests again.
        controller.pause().resume();
        // Pausing and resuming stands in for coming back from the test page; the tap still opens
        // it, so resuming keeps the link.
        screen.findViewById(R.id.btn_go).performClick();
        assertEquals(WaterOilActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meterThatStopsAnsweringIsNotUsed() throws Exception {
        login(7, "Lin");
        MeDeviceMoistActivity screen = Robolectric.buildActivity(MeDeviceMoistActivity.class,
                new Intent().putExtra("device_id", 4)).setup().get();
        BluetoothDevice meter = scanFinds(screen);
        screen.onDeviceSelected(0);
        gatt(screen).notifyDisconnection(meter.getAddress());   // the link drops: the meter is gone
        // Once the link has dropped, tapping go starts no activity.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_go).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Instead, the guide fragment tagged guide_moist is shown after the looper runs.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("guide_moist").isAdded());
    }

    @Test
    public void moistureScreenOpensOnAPhoneWithoutBluetooth() throws Exception {
        login(7, "Lin");
        // Tells the shadow adapter the phone has no Bluetooth; the screen must still build and
        // show its title.
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MeDeviceMoistActivity screen = Robolectric.buildActivity(MeDeviceMoistActivity.class,
                new Intent().putExtra("device_id", 4)).setup().get();
        assertEquals(screen.getString(R.string.me_device_name2), ((TextView) screen.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deviceScreensOpenByTheirIntent() throws Exception {
        // Builds these two screens with no extras, only to check that they open.
        Robolectric.buildActivity(MeDeviceCourseActivity.class).setup();
        Robolectric.buildActivity(MyAccountActivity.class).setup();
        logIn("13800138003");
        seed("device", "all", "{\"deviceId\":2,\"icon\":\"res:///" + R.drawable.d_mizi + "\"}");
        seed("device", "all", "{\"deviceId\":4,\"icon\":\"res:///" + R.drawable.d_moist + "\"}");
        java.util.ArrayList<com.zenvonix.me.model.MineDevice> mine = new java.util.ArrayList<>();
        // An empty deviceList means the user owns no device, so both seeded devices are listed.
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, new Intent().putExtra("deviceList", mine)).setup().get();
        final android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.btn_ensure).performClick();
        // Confirming finishes the screen.
        waitFor(screen::isFinishing);
    }
}
