package com.zenvonix.cblib.mirror.common.enums;

/**
 * No explicit codes are stored, so each constant's ordinal follows its declaration order.
 */
public enum CBFirmwareState {
	StateNotAvailable, // < 数据不可用
	StateOldVersion,   // < 版本太低
	StateSameVersion,  // < 版本相同
	StateNewVersion;   // < 发现新版本
}
