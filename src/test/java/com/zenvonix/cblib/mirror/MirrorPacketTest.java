/*
 * Checks that mirror protocol packets survive a round trip from bytes and back. A packet head is
 * built and parsed again. A light-switch command is encoded as a head followed by its body, and
 * its mode is decoded. A login-reply body is assembled by hand and parsed. The tests hard-code a
 * 16-byte head with the body starting at offset 16.
 */
package com.zenvonix.cblib.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.packet.PacketHead;
import com.zenvonix.cblib.mirror.protocol.packet.request.SwitchLightPacket;
import com.zenvonix.cblib.mirror.response.LoginPacket;
import com.zenvonix.cblib.mirror.util.ImageTypeConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** Mirror packets encoded the way the app sends them and read back the way it reads them. */
@RunWith(RobolectricTestRunner.class)
public class MirrorPacketTest {

    @Test
    public void headEncodesLittleEndianAndParsesBack() {
        PacketHead.Builder builder = new PacketHead.Builder();
        // The seq value 0x01020304 has a different value in each byte. In little-endian order its
        // low byte 4 comes first, so bytes 12 to 15 reading 4,3,2,1 show both the byte order and
        // that seq fills the last four bytes of the head.
        builder.setMsgType(32).setMsgSubType(764).setAckFlag(1).setMsgSize(136).setSeq(0x01020304);
        byte[] bytes = builder.toBytes();

        assertEquals(16, bytes.length);
        assertEquals(1, bytes[0]);
        assertArrayEquals(new byte[]{4, 3, 2, 1}, Arrays.copyOfRange(bytes, 12, 16));

        PacketHead head = new PacketHead.Parser().parse(bytes, 0, 16);
        assertEquals(32, head.getMsgType());
        assertEquals(764, head.getMsgSubType());
        assertEquals(1, head.getAckFlag());
        assertEquals(136, head.getMsgSize());
        assertEquals(0x01020304, head.getSeq());
    }

    @Test
    public void switchLightCommandCarriesItsModeInItsBody() {
        SwitchLightPacket.Builder builder = new SwitchLightPacket.Builder();
        builder.setLightMode(ImageTypeConverter.toCode(CBImageType.CBImageTypeOfPolarized));
        builder.setMsgType(90);
        builder.setSeq(7);
        byte[] bytes = builder.toBytes();

        // Only the type and seq are set on the head, yet msgSize reads back as 8, so the builder
        // fills the head's size from its own 8-byte body.
        assertEquals(16 + 8, bytes.length);
        PacketHead head = new PacketHead.Parser().parse(bytes, 0, 16);
        assertEquals(90, head.getMsgType());
        assertEquals(8, head.getMsgSize());
        // The body parser starts after the 16-byte head and reads exactly the msgSize bytes the
        // head announced.
        SwitchLightPacket body = new SwitchLightPacket.Parser().parse(bytes, 16, head.getMsgSize());
        // The mode is encoded with toCode and decoded with fromCode, so this passes only if the
        // two map the polarized type to the same code and back.
        assertEquals(CBImageType.CBImageTypeOfPolarized, ImageTypeConverter.fromCode(body.getLightMode()));
    }

    @Test
    public void loginReplyGivesNamesKeyAndAdminFlag() {
        byte[] body = loginBody("CosBeauty_A1B2C3", "uuid-1", "fw-2", "3.1.0", 42, true);
        LoginPacket login = new LoginPacket.LoginPacketParser().parse(body, 0, body.length);
        assertEquals("CosBeauty_A1B2C3", login.getDevName());
        assertEquals("uuid-1", login.getDevUUID());
        assertEquals("3.1.0", login.getSoftVer());
        assertEquals(42, login.getUserKey());
        assertTrue(login.isAdmin());
    }

    /** The 136-byte body of the mirror's login reply. */
    static byte[] loginBody(String name, String uuid, String firmware, String software, int userKey, boolean admin) {
        // Four 32-byte text fields make 128 bytes, the int key adds 4 (132), and the admin flag
        // adds 1 (133). The last 3 of the 136 bytes stay zero.
        ByteBuffer buffer = ByteBuffer.allocate(136).order(ByteOrder.LITTLE_ENDIAN);
        for (String text : new String[]{name, uuid, firmware, software}) {
            // Arrays.copyOf pads each text with zero bytes up to 32, or cuts off anything longer.
            // getBytes uses the platform charset, which gives the same bytes for these ASCII test
            // strings.
            buffer.put(Arrays.copyOf(text.getBytes(), 32));
        }
        buffer.putInt(userKey);
        buffer.put((byte) (admin ? 1 : 0));
        return buffer.array();
    }
}
