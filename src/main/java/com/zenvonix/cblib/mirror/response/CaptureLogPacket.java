/*
 * Decodes the device's reply to a log capture request into a CaptureLogPacket. The nested parser
 * reads a little-endian 4-byte log size and then 4 reserved bytes, and fills a fresh packet
 * through CaptureLogPacketBuilder. If the range fails the size check, the parser returns a packet
 * holding defaults instead of throwing.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply to capture Log file
 * 
 */
public class CaptureLogPacket extends PacketHead {
	private int logSize;
	private String reserved;

	public int getLogSize() {
		return logSize;
	}

	@Override
	public String toString() {
		return "RespCapturePacket{" + "logSize=" + logSize + ", reserved='"
				+ reserved + '\'' + "\n packet='" + header + '\'' + '}';
	}

	public static class CaptureLogPacketParser implements
			Parseable<CaptureLogPacket> {

		@Override
		public CaptureLogPacket parse(byte[] data, int offset, int size) {
			// A null data array throws NullPointerException here. A range of 1 to 7 bytes passes
			// this test, but a later getInt or get then throws BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				int capMode = bb.getInt();
				byte tempReserved[] = new byte[4];
				bb.get(tempReserved);
				CaptureLogPacketBuilder builder = new CaptureLogPacketBuilder();
				builder.setLogSize(capMode);
				// new String(byte[]) decodes the reserved bytes with the platform default charset.
				builder.setReserved(new String(tempReserved));
				return builder.build();
			} else {
				// The fallback packet has logSize 0 and reserved null.
				return new CaptureLogPacketBuilder().build();
			}
		}
	}

	public static class CaptureLogPacketBuilder extends PacketHead.Builder {
		private CaptureLogPacket packet;

		public CaptureLogPacketBuilder() {
			packet = new CaptureLogPacket();
		}

		public CaptureLogPacketBuilder setReserved(String reserved) {
			packet.reserved = reserved;
			return this;
		}

		public CaptureLogPacketBuilder setLogSize(int logSize) {
			packet.logSize = logSize;
			return this;
		}

		@Override
		public byte[] toBytes() {
			return new byte[0];
		}

		/**
		 * Each call returns the one packet made in the constructor, without copying it, so a
		 * setter called afterwards changes a packet already returned.
		 */
		@Override
		public CaptureLogPacket build() {
			return packet;
		}
	}
}
