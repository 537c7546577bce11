/*
 * Drives BleConnector through Robolectric's Bluetooth GATT shadow in a single test. The connector
 * is initialized and connected, and a repeat connect is refused. A fake service is then fed
 * through the shadow's callbacks. The test checks the connected state, that services are
 * discovered, the bytes written after one second of main-looper time, and the bytes of a direct
 * send.
 */
package com.zenvonix.cblib.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.zenvonix.cblib.common.utils.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.UUID;

/**
 * The BLE connector connects once, finds the device's command characteristic when services are
 * discovered, and then sends its start-up commands to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BleConnectorTest {
    private static final String ADDRESS = "00:11:22:33:AA:BB";

    @Test
    public void connectsDiscoversAndSendsStartCommands() {
        Logger.setLogFileDir(RuntimeEnvironment.getApplication().getCacheDir() + "/");
        BleConnector connector = new BleConnector(RuntimeEnvironment.getApplication());
        assertTrue(connector.initialize());
        assertTrue(connector.connect(ADDRESS));
        // While the first GATT connection is held, a second connect to the same address must
        // return false.
        assertFalse("a second connect is refused", connector.connect(ADDRESS));

        // Built before the connected callback is fired below, since discovery may already run from
        // that callback.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("00005970-6d75-4753-5053-676e6f6c7553"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(
                UUID.fromString("01005970-6d75-4753-5053-676e6f6c7553"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(
                UUID.fromString("02005970-6d75-4753-5053-676e6f6c7553"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, the one a notify
        // characteristic uses to have notifications turned on.
        read.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(command);
        service.addCharacteristic(read);

        BluetoothGatt gatt = connector.getBluetoothGatt();
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, android.bluetooth.BluetoothProfile.STATE_CONNECTED);
        assertEquals(BleCommand.STATE_CONNECTED, connector.getState());
        // Discovery may already have finished from the connection callback. The shadow's
        // services-discovered callback is invoked only if it has not, so the check below holds
        // either way.
        if (!connector.isServicesDiscovered()) {
            shadowGatt.getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        }
        assertTrue(connector.isServicesDiscovered());

        // Advances the main looper by one second so work posted with a delay after discovery runs;
        // the last write must then equal buildCommand6's bytes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(PacketBuilder.buildCommand6(), shadowGatt.getLatestWrittenBytes());

        // A direct send is written unchanged: the latest written bytes equal the DEFAULT array
        // itself.
        connector.send(BleCommand.DEFAULT);
        assertArrayEquals(BleCommand.DEFAULT, shadowGatt.getLatestWrittenBytes());
    }
}
