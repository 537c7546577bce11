/*
 * Decodes the device's 136-byte little-endian answer to a login into a LoginPacket. The layout is
 * four 32-byte text fields (device name, UUID, firmware version, app version), then a 4-byte user
 * key, an admin byte and three reserved bytes. The parser reads these in that fixed order and
 * passes each text field through CommandCodes.trimTrailingZeros before building a String. The
 * builder writes into one packet that build returns, and invalid input yields null strings, key 0
 * and admin false.
 */
package com.zenvonix.cblib.mirror.response;

import com.zenvonix.cblib.mirror.image.CommandCodes;
import com.zenvonix.cblib.mirror.packet.Parseable;
import com.zenvonix.cblib.mirror.packet.PacketHead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Device returns in answer to login
 * 
 */
public class LoginPacket extends PacketHead {
	private int userKey;
	private boolean admin;// login user is admin
	private String reserved; // only reserved
	/** device name */
	private String devName;
	/** device uuid */
	private String devUUID;
	/** device firmware version */
	private String firmVer;
	/** mirror app software version */
	private String softVer;

	public LoginPacket() {

	}

	public String getDevName() {
		return devName;
	}

	public String getDevUUID() {
		return devUUID;
	}

	public String getSoftVer() {
		return softVer;
	}

	public int getUserKey() {
		return userKey;
	}

	public boolean isAdmin() {
		return admin;
	}

	@Override
	public String toString() {
		return "RespLoginPacket{" + "packet='" + header + '\'' + '\n'
				+ " userKey=" + userKey + ", isAdmin=" + admin + ", reserved='"
				+ reserved + '\'' + '\n' + "devName='" + devName + '\''
				+ ", devUUID='" + devUUID + '\'' + ", firmVer='" + firmVer
				+ '\'' + ", softVer='" + softVer + '\'' + '}';
	}

	@Override
	public int getHeadSize() {
		// 34 * 4 = 136 bytes: four 32-byte strings (128), plus the 4-byte key, 1 admin byte and 3
		// reserved bytes.
		return 34 * 4;
	}

	public static class LoginPacketParser implements Parseable<LoginPacket> {

		@Override
		public LoginPacket parse(byte[] data, int offset, int size) {
			// A null array or a bad range returns an empty packet. A size from 1 to 135 passes,
			// but a later get then throws BufferUnderflowException.
			if (null == data || data.length < offset + size || size <= 0) {
				return new LoginPacketBuilder().build();
			}
			ByteBuffer bb = ByteBuffer.wrap(data, offset, size);
			bb.order(ByteOrder.LITTLE_ENDIAN);
			// Offsets within the range are name 0-31, UUID 32-63, firmware 64-95, software 96-127,
			// key 128-131, admin 132 and reserved 133-135.
			byte[] tempName = new byte[32];
			bb.get(tempName);
			byte[] tempUuid = new byte[32];
			bb.get(tempUuid);
			byte[] tempFirmVer = new byte[32];
			bb.get(tempFirmVer);
			byte[] tempSoftVer = new byte[32];
			bb.get(tempSoftVer);
			int userKey = bb.getInt();
			byte isAdmin = bb.get();
			byte tempReserved[] = new byte[3];
			bb.get(tempReserved);
			LoginPacketBuilder builder = new LoginPacketBuilder();
			// new String(byte[]) decodes with the platform default charset.
			builder.setDevName(new String(CommandCodes.trimTrailingZeros(tempName)));
			builder.setDevUUID(new String(CommandCodes.trimTrailingZeros(tempUuid)));
			builder.setFirmVer(new String(CommandCodes.trimTrailingZeros(tempFirmVer)));
			builder.setSoftVer(new String(CommandCodes.trimTrailingZeros(tempSoftVer)));
			// Only a byte of exactly 1 means admin, so 0, 2 or any other value gives false.
			builder.setAdmin(isAdmin == 1);
			builder.setUserKey(userKey);
			builder.setReserved(new String(tempReserved));
			return builder.build();
		}
	}

	public static class LoginPacketBuilder extends PacketHead.Builder {
		private LoginPacket packet;

		public LoginPacketBuilder() {
			packet = new LoginPacket();
		}

		public LoginPacketBuilder setDevName(String devName) {
			this.packet.devName = devName;
			return this;
		}

		public LoginPacketBuilder setAdmin(boolean isAdmin) {
			this.packet.admin = isAdmin;
			return this;
		}

		public LoginPacketBuilder setDevUUID(String devUUID) {
			this.packet.devUUID = devUUID;
			return this;
		}

		public LoginPacketBuilder setFirmVer(String firmVer) {
			this.packet.firmVer = firmVer;
			return this;
		}

		public LoginPacketBuilder setReserved(String reserved) {
			this.packet.reserved = reserved;
			return this;
		}

		public LoginPacketBuilder setSoftVer(String softVer) {
			this.packet.softVer = softVer;
			return this;
		}

		public LoginPacketBuilder setUserKey(int userKey) {
			this.packet.userKey = userKey;
			return this;
		}

		@Override
		public LoginPacket build() {
			return packet;
		}
	}

}
