/*
 * Decodes a 48-byte little-endian block of twelve integers into exposure, gain, red gain and blue
 * gain for three light channels, in the order UV, PL, WL. The nested parser reads the ints one
 * after another and copies each into the packet through the builder's setters. getHeadSize reports
 * the same 48 bytes, and toString prints one line per channel. A range that fails the size check
 * gives a packet whose twelve values are all zero.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device reply carrying exposure and gain values for the UV, PL and WL lights
 * 
 */
public class ExposureCalibrationPacket extends PacketHead {
	private int uvExposure;
	private int uvGain;
	private int uvRGain;
	private int uvBGain;
	private int plExposure;
	private int plGain;
	private int plRGain;
	private int plBGain;
	private int wlExposure;
	private int wlGain;
	private int wlRGain;
	private int wlBGain;

	public int getUvGain() {
		return uvGain;
	}

	public int getUvRGain() {
		return uvRGain;
	}

	public int getWlBGain() {
		return wlBGain;
	}

	public int getWlExposure() {
		return wlExposure;
	}

	public int getWlGain() {
		return wlGain;
	}

	public int getWlRGain() {
		return wlRGain;
	}

	@Override
	public String toString() {
		// Each channel's four values are grouped and ended with "\n", so the output has three
		// lines in UV, PL, WL order.
		return "{" + "UV_Exposure=" + uvExposure + ", UV_Gain=" + uvGain
				+ ", UV_RGain=" + uvRGain + ", UV_BGain=" + uvBGain + ", \n"
				+ "PL_Exposure=" + plExposure + ", PL_Gain=" + plGain
				+ ", PL_RGain=" + plRGain + ", PL_BGain=" + plBGain + ", \n"
				+ "WL_Exposure=" + wlExposure + ", WL_Gain=" + wlGain
				+ ", WL_RGain=" + wlRGain + ", WL_BGain=" + wlBGain + "}";
	}

	public int getPlBGain() {
		return plBGain;
	}

	public int getPlExposure() {
		return plExposure;
	}

	public int getPlGain() {
		return plGain;
	}

	public int getPlRGain() {
		return plRGain;
	}

	public int getUvBGain() {
		return uvBGain;
	}

	public int getUvExposure() {
		return uvExposure;
	}

	@Override
	public int getHeadSize() {
		// Twelve ints of four bytes each, 12 * 4 = 48, which matches exactly what the parser
		// consumes.
		return 12 * 4;
	}

	public static class ExposureCalibrationPacketParser implements
			Parseable<ExposureCalibrationPacket> {

		@Override
		public ExposureCalibrationPacket parse(byte[] data, int offset, int size) {
			// A size from 1 to 47 passes this test, yet the buffer runs out before the twelfth
			// getInt, which then throws BufferUnderflowException.
			if (data.length >= (offset + size) && size > 0) {
				ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				// Within the range, UV occupies bytes 0-15, PL 16-31 and WL 32-47, each channel as
				// exposure, gain, R gain, B gain. The setter calls below have to pair each local
				// with its matching field.
				int uvExp = bb.getInt();
				int uvG = bb.getInt();
				int uvR = bb.getInt();
				int uvB = bb.getInt();
				int plExp = bb.getInt();
				int plG = bb.getInt();
				int plR = bb.getInt();
				int plB = bb.getInt();
				int wlExp = bb.getInt();
				int wlG = bb.getInt();
				int wlR = bb.getInt();
				int wlB = bb.getInt();
				ExposureCalibrationPacketBuilder builder = new ExposureCalibrationPacketBuilder();
				builder.setUvExposure(uvExp);
				builder.setUvGain(uvG);
				builder.setUvRGain(uvR);
				builder.setUvBGain(uvB);
				builder.setPlExposure(plExp);
				builder.setPlGain(plG);
				builder.setPlRGain(plR);
				builder.setPlBGain(plB);
				builder.setWlExposure(wlExp);
				builder.setWlGain(wlG);
				builder.setWlRGain(wlR);
				builder.setWlBGain(wlB);
				return builder.build();
			} else {
				return new ExposureCalibrationPacketBuilder().build();
			}
		}
	}

	public static class ExposureCalibrationPacketBuilder extends
			PacketHead.Builder {
		/**
		 * This builder owns a single packet that build returns without copying, so later setter
		 * calls mutate that returned object.
		 */
		private ExposureCalibrationPacket packet;

		public ExposureCalibrationPacketBuilder() {
			packet = new ExposureCalibrationPacket();
		}

		public ExposureCalibrationPacketBuilder setPlBGain(int plBGain) {
			packet.plBGain = plBGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setPlExposure(int plExposure) {
			packet.plExposure = plExposure;
			return this;
		}

		public ExposureCalibrationPacketBuilder setPlGain(int plGain) {
			packet.plGain = plGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setPlRGain(int plRGain) {
			packet.plRGain = plRGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setUvBGain(int uvBGain) {
			packet.uvBGain = uvBGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setUvExposure(int uvExposure) {
			packet.uvExposure = uvExposure;
			return this;
		}

		public ExposureCalibrationPacketBuilder setUvGain(int uvGain) {
			packet.uvGain = uvGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setUvRGain(int uvRGain) {
			packet.uvRGain = uvRGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setWlBGain(int wlBGain) {
			packet.wlBGain = wlBGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setWlExposure(int wlExposure) {
			packet.wlExposure = wlExposure;
			return this;
		}

		public ExposureCalibrationPacketBuilder setWlGain(int wlGain) {
			packet.wlGain = wlGain;
			return this;
		}

		public ExposureCalibrationPacketBuilder setWlRGain(int wlRGain) {
			packet.wlRGain = wlRGain;
			return this;
		}

		@Override
		public ExposureCalibrationPacket build() {
			return packet;
		}
	}
}
