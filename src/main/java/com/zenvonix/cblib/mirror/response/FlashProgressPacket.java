/*
 * Reads the device's flash progress reply, which is one progress byte followed by three reserved
 * bytes. The nested parser decodes it and stores it in a FlashProgressPacket through the builder.
 * A range that fails the size check produces a packet with progress 0 and reserved null.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply reporting flash progress
 * 
 */
public class FlashProgressPacket extends PacketHead {
	private byte progress;
	private String reserved;// 保留3字节

	/**
	 * Java bytes are signed, so a raw value above 127 comes back negative. For example, a raw 200
	 * reads as -56.
	 */
	public byte getProgress() {
		return progress;
	}

	@Override
	public String toString() {
		return "RespFlashProgressPacket{" + "progress=" + progress
				+ ", reserved='" + reserved + '\'' + "\n packet='" + header
				+ '\'' + '}';
	}

	public static class FlashProgressPacketParser implements
			Parseable<FlashProgressPacket> {

		@Override
		public FlashProgressPacket parse(byte[] data, int offset, int size) {
			// At least 4 bytes are needed, since a size from 1 to 3 passes this test but the array
			// get then throws BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				// Byte order has no effect on this payload, because only single bytes are read.
				bb.order(ByteOrder.LITTLE_ENDIAN);
				byte progress = bb.get();
				byte tempReserved[] = new byte[3];
				bb.get(tempReserved);
				FlashProgressPacketBuilder builder = new FlashProgressPacketBuilder();
				builder.setProgress(progress);
				// The reserved bytes are decoded with the platform default charset.
				builder.setReserved(new String(tempReserved));
				return builder.build();
			} else {
				return new FlashProgressPacketBuilder().build();
			}
		}
	}

	public static class FlashProgressPacketBuilder extends PacketHead.Builder {
		private FlashProgressPacket packet;

		public FlashProgressPacketBuilder() {
			packet = new FlashProgressPacket();
		}

		public FlashProgressPacketBuilder setProgress(byte progress) {
			packet.progress = progress;
			return this;
		}

		public FlashProgressPacketBuilder setReserved(String reserved) {
			packet.reserved = reserved;
			return this;
		}

		@Override
		public FlashProgressPacket build() {
			// The same packet instance is returned on every call.
			return packet;
		}

		@Override
		public byte[] toBytes() {
			return new byte[0];
		}
	}
}
