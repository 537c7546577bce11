/*
 * Parses the device's preview reply, whose payload is one little-endian int taken as the preview
 * key; getHeadSize reports those 4 bytes. The nested parser stores the key through the builder. A
 * range that fails its size check gives a packet with key 0.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply carrying the preview key
 * 
 */
public class PreviewPacket extends PacketHead {
	private int previewKey;

	public int getPreviewKey() {
		return previewKey;
	}

	@Override
	public String toString() {
		return "RespPreviewPacket{" + "previewKey=" + previewKey
				+ "\n packet='" + header + '\'' + '}';
	}

	@Override
	public int getHeadSize() {
		return 4;
	}

	public static class PreviewPacketParser implements
			Parseable<PreviewPacket> {

		@Override
		public PreviewPacket parse(byte[] data, int offset, int size) {
			// A size from 1 to 3 passes this test, but getInt then throws
			// BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				// Because of little-endian order, bytes 01 00 00 00 give a preview key of 1.
				int picSize = bb.getInt();
				PreviewPacketBuilder builder = new PreviewPacketBuilder();
				builder.setPreviewKey(picSize);
				return builder.build();
			} else {
				return new PreviewPacketBuilder().build();
			}
		}
	}

	public static class PreviewPacketBuilder extends PacketHead.Builder {
		private PreviewPacket packet;

		public PreviewPacketBuilder() {
			packet = new PreviewPacket();
		}

		public PreviewPacketBuilder setPreviewKey(int previewKey) {
			packet.previewKey = previewKey;
			return this;
		}

		@Override
		public PreviewPacket build() {
			return packet;
		}
	}
}
