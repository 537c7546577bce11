/*
 * Holds the details of one mirror device as plain fields set one at a time; both keys start at -1
 * until a setter replaces them, and toString prints every field for logging.
 */
package com.zenvonix.cblib.mirror.device2;

/** 镜子设备信息类 */
public class DeviceInfo {
	private int userKey = -1; //用户密钥
	private int previewKey = -1; //预览密钥
	private String devName;
	private String devUUID;
	private String firmVer;
	private String softVer;
	/**
	 * Stays false until setAdmin is called.
	 */
	private boolean isAdmin;
	
	public int getPreviewKey() {	return previewKey;	}
	public void setUserKey(int userKey) {	this.userKey = userKey;	}
	public int getUserKey() {	return userKey;	}
	public void setSoftVer(String softVer) {	this.softVer = softVer;	}
	@Override
	public String toString() {
		// Strings that were never set print as null here, and keys that were never set print as
		// -1.
		return "CBMirrorDeviceInfo{"
				+ "userKey=" + userKey
				+ ", previewKey=" + previewKey
				+ ", devName='" + devName + '\''
				+ ", devUUID='" + devUUID + '\''
				+ ", firmVer='" + firmVer + '\''
				+ ", softVer='" + softVer + '\''
				+ ", isAdmin=" + isAdmin
				+ '}';
	}
	public void setPreviewKey(int previewKey) {
		this.previewKey = previewKey;
	}
	public void setDevUUID(String devUUID) {
		this.devUUID = devUUID;
	}
	public void setFirmVer(String firmVer) {
		this.firmVer = firmVer;
	}
	public void setDevName(String devName) {
		this.devName = devName;
	}
	public String getSoftVer() {
		return softVer;
	}
	public void setAdmin(boolean admin) {
		isAdmin = admin;
	}
}
