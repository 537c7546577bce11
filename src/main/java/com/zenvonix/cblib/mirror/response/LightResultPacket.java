/*
 * Parses a reply that carries one light AD value. The nested parser reads a single little-endian
 * int from the start of the range and stores it through the builder. Failing the size check
 * returns a packet with adValue 0.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply carrying the light AD value
 * 
 */
public class LightResultPacket extends PacketHead {
	private int adValue;
	private String reserved;

	public int getAdValue() {
		return adValue;
	}

	@Override
	public String toString() {
		return "RespLightResultPacket{" + "adValue=" + adValue
				+ ", reserved='" + reserved + '\'' + "\n packet='" + header
				+ '\'' + '}';
	}

	@Override
	public int getHeadSize() {
		// Reports an 8-byte head, while the parser reads only the first 4 bytes of the range.
		return 8;
	}

	public static class LightResultPacketParser implements
			Parseable<LightResultPacket> {

		@Override
		public LightResultPacket parse(byte[] data, int offset, int size) {
			// Null data throws NullPointerException. A size from 1 to 3 passes this test, but
			// getInt then throws BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				int picSize = bb.getInt();
				LightResultPacketBuilder builder = new LightResultPacketBuilder();
				builder.setAdValue(picSize);
				return builder.build();
			} else {
				return new LightResultPacketBuilder().build();
			}
		}
	}

	public static class LightResultPacketBuilder extends PacketHead.Builder {
		private LightResultPacket packet;

		public LightResultPacketBuilder() {
			packet = new LightResultPacket();
		}

		public LightResultPacketBuilder setAdValue(int adValue) {
			packet.adValue = adValue;
			return this;
		}

		@Override
		public LightResultPacket build() {
			return packet;
		}
	}
}
