/*
 * Parses a reply that carries one oil AD value. The nested parser reads a single little-endian int
 * at the start of the range and stores it through the builder. A range that fails the size check
 * gives a packet with adValue 0.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply carrying the oil AD value
 * 
 */
public class OilResultPacket extends PacketHead {
	private int adValue;
	private String reserved;

	public int getAdValue() {
		return adValue;
	}

	@Override
	public String toString() {
		return "RespOilResultPacket{" + "adValue=" + adValue + ", reserved='"
				+ reserved + '\'' + "\n packet='" + header + '\'' + '}';
	}

	@Override
	public int getHeadSize() {
		// Reports an 8-byte head, while the parser takes only the first 4 bytes as the AD value.
		return 8;
	}

	public static class OilResultPacketParser implements
			Parseable<OilResultPacket> {

		@Override
		public OilResultPacket parse(byte[] data, int offset, int size) {
			// Null data throws NullPointerException. A size from 1 to 3 passes this test, but
			// getInt then throws BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				int picSize = bb.getInt();
				OilResultPacketBuilder builder = new OilResultPacketBuilder();
				builder.setAdValue(picSize);
				return builder.build();
			} else {
				return new OilResultPacketBuilder().build();
			}
		}
	}

	public static class OilResultPacketBuilder extends PacketHead.Builder {
		private OilResultPacket packet;

		public OilResultPacketBuilder() {
			packet = new OilResultPacket();
		}

		public OilResultPacketBuilder setAdValue(int adValue) {
			packet.adValue = adValue;
			return this;
		}

		@Override
		public OilResultPacket build() {
			return packet;
		}
	}
}
