/*
 * Turns the device's reply to a picture capture into a CapturePicPacket holding picture size,
 * capture mode and flags. The nested parser reads these as three little-endian 4-byte integers and
 * stores them through the builder. The repeat flag comes from the inherited head extension, not
 * from this payload. A range that fails the size check yields a packet whose fields are all zero.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply to capture picture
 * 
 */
public class CapturePicPacket extends PacketHead {
	private int picSize;
	private int capMode;
	private int flags;
	private String reserved;

	public int getCapMode() {
		return capMode;
	}

	public int getFlags() {
		return flags;
	}

	/** Non-zero when the mirror sends a picture again: the head's extension byte. */
	public int getRepeatFlag() {
		return getExtension();
	}

	public int getPicSize() {
		return picSize;
	}

	@Override
	public String toString() {
		return "RespCapturePacket{" + "picSize=" + picSize + ", capMode="
				+ capMode + ", reserved='" + reserved + '\'' + "\n packet='"
				+ header + '\'' + '}';
	}

	public static class CapturePicPacketParser implements
			Parseable<CapturePicPacket> {

		@Override
		public CapturePicPacket parse(byte[] data, int offset, int size) {
			// At least 12 bytes are needed from offset, since fewer pass this test but make a
			// later getInt throw BufferUnderflowException. For example, with size 12, bytes 0-3
			// become picSize, 4-7 capMode and 8-11 flags.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				int picSize = bb.getInt();
				int capMode = bb.getInt();
				int flags = bb.getInt();
				CapturePicPacketBuilder builder = new CapturePicPacketBuilder();
				builder.setPicSize(picSize);
				builder.setCapMode(capMode);
				// reserved is never set on this path, so toString prints it as null.
				builder.setFlags(flags);
				return builder.build();
			} else {
				return new CapturePicPacketBuilder().build();
			}
		}
	}

	public static class CapturePicPacketBuilder extends PacketHead.Builder {
		private CapturePicPacket packet;

		public CapturePicPacketBuilder() {
			packet = new CapturePicPacket();
		}

		public CapturePicPacketBuilder setCapMode(int capMode) {
			packet.capMode = capMode;
			return this;
		}

		public CapturePicPacketBuilder setFlags(int flags) {
			packet.flags = flags;
			return this;
		}

		public CapturePicPacketBuilder setPicSize(int picSize) {
			packet.picSize = picSize;
			return this;
		}

		/**
		 * Returns the same instance on every call, so setters used after build alter the packet
		 * already handed out.
		 */
		@Override
		public CapturePicPacket build() {
			return packet;
		}

		@Override
		public byte[] toBytes() {
			return new byte[0];
		}
	}

}
