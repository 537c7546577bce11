package com.zenvonix.cblib.ble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads the service UUIDs a BLE device advertises from its scan record.
 */
public class BleScanParser {

    /**
     * The 16- and 128-bit service UUIDs of the record's AD structures (types 0x02, 0x03, 0x06,
     * 0x07), in the order they stand; a null record gives an empty list.
     */
    public static List<UUID> parseUuids(byte[] scanRecord) {
        List<UUID> uuids = new ArrayList<>();
        int pos = 0;
        while (scanRecord != null && pos + 1 < scanRecord.length) {
            int length = scanRecord[pos] & 0xFF;
            if (length == 0 || pos + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            ByteBuffer data = ByteBuffer.wrap(scanRecord, pos + 2, length - 1).order(ByteOrder.LITTLE_ENDIAN);
            if (type == 0x02 || type == 0x03) {
                while (data.remaining() >= 2) {
                    uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", data.getShort() & 0xFFFF)));
                }
            } else if (type == 0x06 || type == 0x07) {
                while (data.remaining() >= 16) {
                    long least = data.getLong();
                    uuids.add(new UUID(data.getLong(), least));
                }
            }
            pos += 1 + length;
        }
        return uuids;
    }
}
